/*
 * Runs a firmware update over Bluetooth LE GATT for a device that offers either a pair of ISP
 * command characteristics or command and data characteristic pairs. findCharacteristics records
 * which characteristics are present. performUpload then enables notifications and takes one of two
 * paths. On the ISP path it asks for the ISP address, sends the entry command and restarts the
 * service against that address. Otherwise it hands the image bytes to an OtaEngine running on a
 * worker thread. Notifications reach MicroGattCallback, which passes command and data bytes
 * through MicroDfuHandler into the engine's queues; the same handler turns engine messages into
 * 20-byte characteristic writes and progress updates. The uploading thread and the callbacks share
 * the inherited lock, writeDone, connected, errorCode, aborted and busy fields, and each wait loop
 * relies on notifyWaiters being called when one of them changes.
 */
package app.dfu.airoha;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dfu.airoha.support.DfuImageStream;
import app.dfu.airoha.support.scanner.DfuModeScanner;
import app.helpers.AppHelpers;
import app.ota.OtaBytes;
import app.ota.OtaChannel;
import app.ota.OtaCodec;
import app.ota.OtaEngine;
import app.ota.OtaState;
import app.util.AddressConverter;

import com.obvelio.fundo.dfu.DfuBaseService;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuErrorCodeException;
import com.obvelio.fundo.dfu.internal.exception.DfuException2;
import com.obvelio.fundo.dfu.internal.exception.DfuResponseException;
import com.valbelia.bluetooth.le.scanner.ScanResult;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.StreamUtils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

/**
 * One instance holds the found characteristics, the per-image sizes and the progress counters;
 * packetSizes is only appended to in this class.
 */
public class MicroDfuImpl extends BaseDfuTransport {
    /**
     * findCharacteristics matches these UUIDs. onCharacteristicChanged also uses the command RX
     * and data RX UUIDs to send notifications to the handler with arg1 1 or 2.
     */
    public static final UUID cmdTxUuid = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID dataTxUuid = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static final UUID cmdRxUuid = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb");
    public static final UUID dataRxUuid = UUID.fromString("0000ff04-0000-1000-8000-00805f9b34fb");

    /**
     * When both ISP characteristics are found, findCharacteristics returns true whatever else is
     * present, and performUpload takes the ISP path.
     */
    public static final UUID ispCmdTxUuid = UUID.fromString("6e40ff02-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID ispCmdRxUuid = UUID.fromString("6e40ff03-b5a3-f393-e0a9-e50e24dcca9e");

    /**
     * getGattCallback returns this single instance, so GATT events land in the inner class, which
     * reads and writes this object's fields.
     */
    public final MicroGattCallback callback = new MicroGattCallback();
    /**
     * Created lazily in uploadImages; until then onCharacteristicChanged drops command and data
     * notifications because it checks this field for null.
     */
    public MicroDfuHandler handler;
    /**
     * Created lazily in uploadImages and kept for later calls; reset and writeChunks stop it and
     * clear its resetLink, verify and interval flags.
     */
    public OtaEngine loader;

    /**
     * Set by handler messages 1002 and 1003 on the handler thread and read by the wait loop in
     * uploadImages; both are reset to 0 before each upload, and equal values count as a finished
     * transfer.
     */
    public int maxProgress;
    public int progress;
    /**
     * Set by writeChunks, by message 1001 and by the result switch in uploadImages, which throws
     * it only after the device has disconnected.
     */
    public Throwable error;

    /**
     * Each stays null until findCharacteristics sees its UUID; performUpload chooses its path from
     * which of them are non-null.
     */
    public BluetoothGattCharacteristic dataTxCharacteristic = null;
    public BluetoothGattCharacteristic dataRxCharacteristic = null;
    public BluetoothGattCharacteristic cmdTxCharacteristic = null;
    public BluetoothGattCharacteristic cmdRxCharacteristic = null;
    public BluetoothGattCharacteristic ispCmdTxCharacteristic = null;
    public BluetoothGattCharacteristic ispCmdRxCharacteristic = null;

    /**
     * One size per image, in the order chunks, application, configuration, patch; message 1003
     * reads the next part's size from here by tracker.currentPart.
     */
    public List<Integer> packetSizes = new ArrayList<>();
    /**
     * Four-byte command frames written to the ISP command TX characteristic; only the first byte
     * differs between the two.
     */
    public static final byte[] inquireIspCommand = new byte[]{0x63, 0x00, 0x00, 0x00};  // inquire isp address
    public static final byte[] entryIspCommand = new byte[]{0x64, 0x00, 0x00, 0x00};    // enter ISP mode
    /**
     * Written to the command TX characteristic by resetTarget.
     */
    public static final byte[] resetTargetCommand = {0x00, 0x00, 0x00, 0x00};

    /**
     * Only the service is passed to the base class; characteristics are assigned later by
     * findCharacteristics.
     */
    public MicroDfuImpl(@NonNull Intent intent, @NonNull DfuBaseService service) {
        super(service);
    }

    @Override
    public DfuCallbackHost.DfuCallback2 getGattCallback() {
        return callback;
    }

    @Override
    public boolean prepareTransfer(@NonNull Intent intent, @NonNull BluetoothGatt gatt, int fileType, @NonNull InputStream is1, @Nullable InputStream is2) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        super.prepareTransfer(intent, gatt, fileType, is1, is2);
        DfuImageStream.ImageChunk[] chunks = null;
        byte[] application = null;
        byte[] configuration = null;
        byte[] patch = null;
        int imgCount = 0;
        if (is1 instanceof DfuImageStream) {
            DfuImageStream eis = (DfuImageStream) is1;
            chunks = eis.chunks;
            application = eis.application;
            configuration = eis.configuration;
            patch = eis.patch;
        }

        // This order matches the order in which uploadImages sends the images, so the tracker's
        // part index points at the right size.
        if (chunks != null) {
            for (DfuImageStream.ImageChunk chunk : chunks) {
                packetSizes.add(chunk.data.length);
                imgCount++;
            }
        }
        if (application != null) {
            packetSizes.add(application.length);
            imgCount++;
        }
        if (configuration != null) {
            packetSizes.add(configuration.length);
            imgCount++;
        }
        if (patch != null) {
            packetSizes.add(patch.length);
            imgCount++;
        }


        // A plain stream counts as one part whose size is tracker.partSize, and imgCount is forced
        // to 1.
        if (!(is1 instanceof DfuImageStream)) {
            packetSizes.add(tracker.partSize);
            imgCount = 1;
        }

        // The arguments are the first part's size, the current part number starting at 1, and the
        // total part count.
        tracker.start(packetSizes.get(0), 1, imgCount);
        return true;
    }

    @Override
    public void performUpload(Intent intent) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        // Local copy, so the catch clause terminates the same connection the upload used.
        BluetoothGatt gatt = this.gatt;
        try {
            tracker.setState(-2);
            if (ispCmdRxCharacteristic != null) {
                // Notifications are enabled on each RX characteristic that exists before any
                // command is written, so replies to the first command are delivered to the
                // callback.
                setNotification(ispCmdRxCharacteristic, 0x01);
                logInfo("ISP_CMD RX Characteristic " + ispCmdRxCharacteristic.getUuid() + " Notifications enabled");
                service.log(1, "ISP_CMD RX Characteristic " + ispCmdRxCharacteristic.getUuid() + " Notifications enabled");
            }
            if (cmdRxCharacteristic != null) {
                setNotification(cmdRxCharacteristic, 0x01);
                logInfo("CMD RX Characteristic " + cmdRxCharacteristic.getUuid() + " Notifications enabled");
                service.log(1, "CMD RX Characteristic " + cmdRxCharacteristic.getUuid() + " Notifications enabled");
            }
            if (dataRxCharacteristic != null) {
                setNotification(dataRxCharacteristic, 0x01);
                logInfo("DATA RX Characteristic " + dataRxCharacteristic.getUuid() + " Indications enabled");
                service.log(1, "DATA RX Characteristic " + dataRxCharacteristic.getUuid() + " Indications enabled");
            }


            // the ISP flow takes precedence over the OTA upload
            if (ispCmdTxCharacteristic != null && ispCmdRxCharacteristic != null) {
                enterIspMode(intent, gatt);
            } else if (cmdTxCharacteristic != null && cmdRxCharacteristic != null) {
                // The OTA upload runs only when all four command and data characteristics exist;
                // otherwise nothing is sent, and only the reset in the finally block runs.
                if (dataTxCharacteristic != null && dataRxCharacteristic != null) {
                    uploadImages(intent, gatt);
                }
            }


        } catch (DfuResponseException e) {
            // An invalid ISP response is logged and the connection is terminated with 4104 instead
            // of being rethrown, so performUpload returns normally.
            String msg = e.getMessage();
            Log.e(TAG, msg);
            service.log(1, e.getMessage());
            service.terminateConnection(gatt, 4104);
        } catch (DfuErrorCodeException | DfuException2 | DfuAbortedException e) {
            throw e;
        } catch (Exception e) {
            throw new DfuErrorCodeException(e.getMessage(), 4105);
        } catch (Throwable t) {
            throw new DfuErrorCodeException(t.getMessage(), 8191);
        } finally {
            try {
                resetTarget();
            } catch (Throwable t) {
                String msg = "Send reset target command " + t;
                Log.e(TAG, msg, t);
                service.log(15, "Send reset target command " + t);
            }
        }
    }
    /**
     * Up to three attempts are counted across service restarts. Each attempt sends the inquire
     * command, reads the ISP address from the reply, sends the entry command, waits for the link
     * to drop, closes GATT and starts the service again with the updated extras. The loop ends
     * either with that restart or with an exception.
     */
    public final void enterIspMode(@NonNull Intent intent, @NonNull BluetoothGatt gatt) throws DfuErrorCodeException, DfuException2, DfuAbortedException, DfuResponseException {
        // With the default of 0, attempts 0, 1 and 2 proceed, and the call that reads 3 fails with
        // 7936 before anything is sent.
        final int attempt = intent.getIntExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", 0);
        if(attempt >= 3)
        {
            Log.w(TAG, "Enter DFU mode failure");
            throw AppHelpers.createDfuException(service, 15, "Enter DFU mode failure", "Unable enter DFU mode", 7936);
        }
        // Captured while the GATT object still holds the device; it is used for the scan and
        // stored as the app device address.
        String otaAddr = gatt.getDevice().getAddress();
        {
            // Each counter allows exactly one retry. The first timeout decrements it to 0 and
            // loops, and the second takes it to -1 and throws. The counters are independent and
            // never reset, so the whole loop tolerates one send timeout and one response timeout.
            int sendRetry = 1;
            int responseRetry = 1;
            while (true)
            {
                byte[] cmd = inquireIspCommand;
                // The response carries the ISP MAC address in reverse byte order
                String value0 = AppHelpers.newBuilderWithString("Sending inquire ISP address command, value 0x").append(toHex(cmd)).toString();

                Log.i(TAG, value0);
                service.log(1, "Sending inquire ISP address command, value 0x" + toHex(cmd));
                // The deadline is absolute on the elapsedRealtime clock, not a duration.
                final long timeout = SystemClock.elapsedRealtime() + 1500;   // Provide 1,5 sec for these operations
                try
                {
                    writeCommandWithTimeout(ispCmdTxCharacteristic, 0x01, cmd, false, timeout);
                }catch (TimeoutException e)
                {
                    sendRetry--;
                    if (sendRetry < 0) {
                        Log.w(TAG, "Sending inquire ISP address response timeout");
                        throw AppHelpers.createDfuException(service, 15, "Sending inquire ISP address response timeout", "Sending ISP address timeout", 7939);
                    } else {
                        Log.i(TAG, "Sending inquire ISP address response timeout, retry");
                        service.log(1, "Sending inquire ISP address response timeout, retry");
                    }
                    // A send timeout restarts the loop, which rebuilds and resends the inquire
                    // command from scratch.
                    continue;
                }
                value0 = AppHelpers.newBuilderWithString("inquire ISP address command sent, value 0x").append(toHex(cmd)).toString();

                Log.i(TAG, value0);
                service.log(1, "inquire ISP address command sent, value 0x" + toHex(cmd));
                final byte[] response;
                // The response gets its own 1.5 s deadline, measured from after the write
                // finished.
                final long next = SystemClock.elapsedRealtime() + 1500;
                try
                {
                    // A notification from the ISP RX characteristic falls into the else branch of
                    // onCharacteristicChanged, which stores lastValue and calls notifyWaiters.
                    response = awaitResponse(next);
                }catch (TimeoutException e)
                {
                    responseRetry--;
                    if (responseRetry < 0) {
                        Log.w(TAG, "Waiting inquire ISP address response timeout");
                        throw AppHelpers.createDfuException(service, 15, "Waiting inquire ISP address response timeout", "inquire ISP address timeout", 7939);
                    } else {
                        Log.i(TAG, "Waiting inquire ISP address response timeout, retry");
                        service.log(1, "Waiting inquire ISP address response timeout, retry");
                    }
                    continue;
                }

                // A reply shorter than 6 bytes throws DfuResponseException. Exactly 6 bytes uses
                // offset 0, and anything longer skips the first byte. For example, a 7-byte reply
                // r0..r6 yields r6:r5:r4:r3:r2:r1, and bytes after the sixth address byte are
                // ignored.
                if(response.length >= 6)
                {
                    int responseOffset = 0;
                    if(response.length > (responseOffset + 6))
                    {
                        responseOffset = 1;
                    }
                    // Formatter prints a negative byte as its unsigned value, so a byte of -91
                    // appears as A5.
                    String ispAddr = String.format(Locale.US, "%02X:%02X:%02X:%02X:%02X:%02X",
                            response[5 + responseOffset],
                            response[4 + responseOffset],
                            response[3 + responseOffset],
                            response[2 + responseOffset],
                            response[1 + responseOffset],
                            response[0 + responseOffset]);

                    String str = AppHelpers.concatTwoStrings("Got ISP address = ", ispAddr);
                    Log.i(TAG, str);
                    service.log(1, "Got ISP address = " + ispAddr);
                    // The address is stored on the tracker before the two state changes, which are
                    // made in this order.
                    tracker.ispAddress = ispAddr;
                    tracker.setState(-8);
                    tracker.setState(-3);

                    byte[] cmd1 = entryIspCommand;
                    String value1 = AppHelpers.newBuilderWithString("Sending ENTRY ISP command, value 0x").append(toHex(cmd1)).toString();

                    Log.i(TAG, value1);
                    service.log(1, "Sending ENTRY ISP command, value 0x" + toHex(cmd1));
                    // Unlike the inquire write, this write passes true as its last argument and
                    // has no timeout wrapper.
                    writeCommand(ispCmdTxCharacteristic, 0x01, cmd1, true);
                    value1 = "ENTRY ISP command sent, value 0x" + toHex(cmd1);
                    Log.i(TAG, value1);
                    service.log(1, "ENTRY ISP command sent, value 0x" + toHex(cmd1));

                    // The device is expected to disconnect after entering ISP mode.
                    // If it does not within 1500 ms, we disconnect from our side.

                    Log.i(TAG, "DFU ISP mode entered");

                    Log.i(TAG, "Wait disconnect or 1500ms...");
                    service.log(5, "Wait disconnect or 1500ms...");

                    // A true result takes the timeout path: the app disconnects by itself and
                    // blocks until the disconnect completes.
                    if(service.waitForDisconnection(SystemClock.elapsedRealtime() + 1500))
                    {
                        value1 = AppHelpers.concatStringLongString("Wait disconnect timeout (", 1500L, "ms), disconnecting the remote device...");

                        Log.i(TAG, value1);
                        service.log(5, "Wait disconnect timeout, disconnecting the remote device...");
                        gatt.disconnect();
                        service.waitUntilDisconnected();
                        Log.i(TAG, "Disconnected by the remote device");
                        service.log(1, "Disconnected by the remote device");
                    }

                    // GATT is closed before the restart, so the next service run opens its own
                    // connection.
                    service.close(gatt);
                    // restart self

                    intent.putExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", attempt + 1);
                    // Both addresses travel in the intent that is copied into the restart intent
                    // below.
                    intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_APP_DEVICE_ADDRESS", otaAddr);
                    intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_ISP_DEVICE_ADDRESS", ispAddr);
                    Log.i(TAG, "Restarting service that will upload application");
                    service.log(1, "Restarting service that will upload application");

                    // fillIn into an empty Intent copies the action, data, extras and, because of
                    // the two flags, the component and package. startService therefore targets the
                    // same service with the updated attempt count and addresses.
                    final Intent newIntent = new Intent();
                    newIntent.fillIn(intent, Intent.FILL_IN_COMPONENT | Intent.FILL_IN_PACKAGE);

                    Log.i(TAG, "Scanning for the DFU ISP mode device...");
                    service.log(1, "Scanning for the DFU ISP mode device...");
                    final DfuModeScanner scanner = new DfuModeScanner();
                    // Searches using both the original and the ISP address; a null result means no
                    // device was found.
                    final ScanResult result = scanner.findDevice(otaAddr, ispAddr);
                    String newAddress = null;
                    if (result != null) {
                        newAddress = result.getDevice().getAddress();
                    }
                    str = AppHelpers.concatTwoStrings("Scanning for the DFU ISP mode device finished with: ", newAddress);
                    Log.i(TAG, str);
                    service.log(1, "Scanning for the DFU ISP mode device finished with: " + newAddress);

                    if (newAddress != null) {
                        str = AppHelpers.concatTwoStrings("DFU ISP mode device found with address ", newAddress);
                        Log.i(TAG, str);
                        service.log(1, "DFU ISP mode device found with address " + newAddress);
                    } else {
                        str = AppHelpers.concatThreeStrings("DFU ISP mode device not found. Trying directly ", ispAddr, " ...");
                        Log.i(TAG, str);
                        service.log(1, "DFU ISP mode device not found. Trying directly " + ispAddr + " ...");
                    }

                    // When the scan finds nothing, EXTRA_DEVICE_ADDRESS keeps whatever value was
                    // copied from the incoming intent.
                    if (newAddress != null)
                    {
                        newIntent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_DEVICE_ADDRESS", newAddress);
                    }
                    service.startService(newIntent);

                    // Leaves the loop after the restart request; performUpload's finally block
                    // then calls resetTarget, which writes only while still connected.
                    break;
                }else
                {
                    // performUpload catches this exception and terminates the connection with
                    // 4104.
                    throw new DfuResponseException("Invalid response received", response, cmd);
                }
            }
        }
    }
    /**
     * Loads the images into OtaEngine on a new thread and blocks on the shared lock until that
     * thread publishes a result code and progress reaches maxProgress, or the link fails. It then
     * maps the code to an exception, resets the target and waits for the disconnect. The call
     * counts as a success only when no error is recorded and progress equals maxProgress.
     */
    public final void uploadImages(@NonNull Intent intent, @NonNull BluetoothGatt gatt) throws Throwable {
        // The handler is passed into the engine; that is how the engine posts command, data and
        // progress messages back to this object.
        if (handler == null) {
            handler = new MicroDfuHandler(this);
        }
        if (loader == null) {
            loader = new OtaEngine(service.getApplicationContext(), handler);
        }

        DfuImageStream.ImageChunk[] chunks = null;
        byte[] application = null;
        byte[] configuration = null;
        byte[] patch = null;

        byte[] data = null;
        // imageStream is the inherited stream; a DfuImageStream supplies its images already split.
        final InputStream fis = imageStream;
        if(fis instanceof DfuImageStream)
        {
            DfuImageStream eis = (DfuImageStream) imageStream;
            chunks = eis.chunks;
            application = eis.application;
            configuration = eis.configuration;
            patch = eis.patch;
        }else
        {
            // A plain stream is read whole, and flags choose its slot. Bit 0x10000 is checked
            // before 0x20000, so flags 0x30000 make the data the configuration image.
            data = StreamUtils.readAll(fis);
            if((flags & 0x10000) != 0)
            {
                configuration = data;
            }else if((flags & 0x20000) != 0)
            {
                patch = data;
            }else
            {
                application = data;
            }
        }

        // Reset before the worker starts, because the wait loop below compares progress with
        // maxProgress.
        maxProgress = 0;
        progress = 0;
        error = null;
        // The upload runs on a worker thread; this thread waits for its result.
        final Integer[] results = new Integer[]{null};
        final DfuImageStream.ImageChunk[] userChunks = chunks;
        final byte[] applicationImage = application;
        final byte[] configurationImage = configuration;
        final byte[] patchImage = patch;
        new Thread(new Runnable() {

            @Override
            public void run() {

                OtaEngine engine = loader;
                // Each run gets a fresh receive queue. rxAvailable holds one permit per queued
                // byte, sendLock holds a single permit around each transaction, and encrypted
                // starts false, so type-2 notifications are not XORed at first.
                engine.rxQueue = new LinkedBlockingQueue<>();
                engine.rxAvailable = new Semaphore(0);
                engine.sendLock = new Semaphore(1);
                engine.encrypted = false;

                int ret = 0;
                // Chunks are written one by one before any whole image. A chunk with null or empty
                // data yields -1 and stops the loop.
                if(userChunks != null && userChunks.length > 0)
                {
                    for(DfuImageStream.ImageChunk chunk : userChunks)
                    {
                        OtaEngine userEngine = loader;
                        byte[] chunkData = chunk.data;
                        // The address is formatted with %X and parsed back with radix 16 below;
                        // the pattern then accepts 1 to 12 hex digits.
                        String address = String.format(Locale.ENGLISH, "%X", chunk.address);
                        // The label lets an interrupted lock acquire leave with -1 and skip the
                        // transaction.
                        writeUserData:
                        {
                            if (chunkData == null || chunkData.length <= 0) {
                                ret = -1;
                            } else {
                                android.util.Log.e("jdoe", "interval:" + userEngine.interval + "  reset link:" + userEngine.resetLink
                                        + "   verify:" + userEngine.verify);
                                int userAddress = Integer.parseInt(address, 16);
                                if (!Pattern.matches("[a-f0-9A-F]{1,12}", address)) {
                                    ret = -1404;
                                } else {
                                    // prepare must return a non-negative value before the send
                                    // lock is taken.
                                    ret = userEngine.prepare();
                                    if (ret >= 0) {
                                        try {
                                            // The single permit is held across the header exchange
                                            // and the data send, and is released on both the
                                            // normal and the interrupted path.
                                            userEngine.sendLock.acquire();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                            Semaphore sendLock = userEngine.sendLock;
                                            if (sendLock != null) {
                                                sendLock.release();
                                            }
                                            ret = -1;
                                            break writeUserData;
                                        }
                                        OtaCodec codec = userEngine.codec;
                                        OtaChannel channel = userEngine.channel;
                                        Handler progressHandler = userEngine.handler;
                                        int length = chunkData.length;
                                        byte[] type = new byte[1];
                                        byte[] value = new byte[4];
                                        // header: command 12, 4-byte address, 4-byte length
                                        byte[] txBuffer = codec.txBuffer;
                                        txBuffer[0] = 12;
                                        txBuffer[1] = (byte) 4;
                                        // putInt returns the offset just past the value it wrote,
                                        // so end ends up as the frame length given to transact.
                                        int offset = codec.putInt(userAddress, txBuffer, 2);
                                        int end = codec.putInt(length, codec.txBuffer, offset);
                                        byte[] rxBuffer = codec.rxBuffer;
                                        // Sends end bytes of the frame and reads the reply into
                                        // rxBuffer, allowing 5000 for the exchange.
                                        ret = codec.transact(channel, end, codec.txBuffer, rxBuffer.length, rxBuffer, 5000);
                                        if (ret >= 0) {
                                            // The reply must start with type 12, otherwise -1205.
                                            // The following value goes through OtaBytes.toInt: a
                                            // negative value becomes the result, and a
                                            // non-negative one is passed as sendData's first
                                            // argument.
                                            int next = codec.readByte(type, codec.rxBuffer, 0);
                                            if (type[0] != 12) {
                                                ret = -1205;
                                            } else {
                                                codec.readBytes(value, codec.rxBuffer, next);
                                                ret = OtaBytes.toInt(value);
                                                if (ret >= 0) {
                                                    ret = codec.sendData(channel, ret, length, chunkData, progressHandler);
                                                    // A full-length send becomes 0, and -8 becomes
                                                    // -1402; any other result is kept unchanged.
                                                    if (chunkData.length == ret) {
                                                        ret = 0;
                                                    } else if (ret == -8) {
                                                        ret = -1402;
                                                    }
                                                }
                                            }
                                        }
                                        Semaphore sendLock = userEngine.sendLock;
                                        if (sendLock != null) {
                                            sendLock.release();
                                        }
                                        // On failure the engine's resetLink, verify and interval
                                        // flags are cleared.
                                        if (ret < 0) {
                                            userEngine.resetLink = false;
                                            userEngine.verify = false;
                                            userEngine.interval = false;
                                        }
                                    }
                                }
                            }
                        }
                        Log.i(TAG, String.format(Locale.ENGLISH, "WorkOnBoads.writeUserData to 0x%X return %d", chunk.address, ret));
                        // The first negative result stops the remaining chunks and also skips
                        // every loadBinary call below.
                        if(ret < 0)
                        {
                            break;
                        }
                    }
                }
                // Images are loaded in the order application, configuration, patch, with 3, 4 and
                // 5 as the second argument; each runs only if everything before it returned a
                // non-negative value.
                if(ret >= 0 && applicationImage != null)
                {
                    ret = loader.loadBinary(applicationImage, 3);
                    Log.i(TAG, String.format(Locale.ENGLISH, "WorkOnBoads.loadBinary for application return %d", ret));
                }
                if(ret >= 0 && configurationImage != null)
                {
                    ret = loader.loadBinary(configurationImage, 4);
                    Log.i(TAG, String.format(Locale.ENGLISH, "WorkOnBoads.loadBinary for configuration return %d", ret));
                }
                if(ret >= 0 && patchImage != null)
                {
                    ret = loader.loadBinary(patchImage, 5);
                    Log.i(TAG, String.format(Locale.ENGLISH, "WorkOnBoads.loadBinary for patch return %d", ret));
                }
                // The code is published first and the waiter woken afterwards, so the wait loop
                // sees the new value when it rechecks.
                results[0] = ret;
                notifyWaiters();
            }
        }).start();

        try {
            synchronized (lock) {
                // 这里的wait必须注意更新状态，避免死锁。
                while ((results[0] == null || (results[0] == 0 && progress != maxProgress)) && connected && errorCode == 0 && !aborted || busy) {
                    lock.wait();
                }
            }
        } catch (final InterruptedException e) {
            // After an interrupt, control falls through to the checks below, and results[0] may
            // still be null.
            Log.e(TAG, "Sleeping interrupted", e);
        }

        // whether the device is still connected
        if (aborted) {
            // Abort, disconnect and error code are checked in that order and take precedence over
            // the worker's result.
            throw new DfuAbortedException();
        }
        if (!connected) {
            throw new DfuException2("Unable to write firmware: device disconnected");
        }
        if (errorCode != 0) {
            throw new DfuErrorCodeException("Unable to write write firmware", errorCode);
        }

        //normal exit
        boolean zip = false;
        // Only an interrupted wait reaches here with a null result; then no error is recorded, and
        // completion is judged by progress alone.
        if (results[0] != null) {
            switch (results[0]) {
                // A result of 0 clears error, including one set earlier by writeChunks or by
                // message 1001.
                case 0:
                    Log.i(TAG, "OTA has been successful!");
                    service.log(1, "OTA has been successful!");
                    error = null;
                    break;

                // Each known negative code maps to a DFU exception with its own error code;
                // unlisted codes fall to the default and are wrapped with 8191.
                case -1201:
                    Log.e(TAG, "OTA is not response!");
                    error = AppHelpers.createDfuException(service, 1, "OTA is not response!", "OTA is not response", 7939);
                    break;
                case -1202:
                    Log.e(TAG, "Send parameter error!");
                    error = AppHelpers.createDfuException(service, 1, "Send parameter error!", "Send parameter error", 7938);
                    break;
                case -1203:
                    Log.e(TAG, "Too large a file to send!");
                    error = AppHelpers.createDfuException(service, 1, "Too large a file to send!", "Too large a file to send", 7940);
                    break;
                case -1402:
                    Log.e(TAG, "Send load binary file error!");
                    error = AppHelpers.createDfuException(service, 1, "Send load binary file error!", "Send load binary file error", 4098);
                    break;
                case -1403:
                    Log.e(TAG, "Error sending upgrade package format!");
                    error = AppHelpers.createDfuException(service, 1, "Error sending upgrade package format!", "Error sending upgrade package format", 7941);
                    break;
                case -1404:
                    Log.e(TAG, "User Addr error!");
                    error = AppHelpers.createDfuException(service, 1, "User Addr error!", "User Addr error", 7942);
                    break;
                default:
                    String msg1 = AppHelpers.concatStringInt("unknown error: ", results[0]);

                    Log.e(TAG, msg1);
                    service.log(1, "unknown error: " + results[0]);
                    error = new DfuErrorCodeException(AppHelpers.concatStringInt("unknown error: ", results[0]), 8191);
                    break;
            }
        }

        // The reset is sent before waiting, and the wait blocks until the link drops; only then is
        // a recorded error thrown.
        resetTarget();
        service.waitUntilDisconnected();
        service.log(5, "Disconnected by the remote device");
        //error always set in exceptional condition
        if (error != null) {
            throw error;
        }

        //if the data upgrade is incomplete, report the failure
        if (progress == maxProgress)
        {
            zip = true;
        }
        // Reaching here means the result was 0 or missing. Incomplete progress still fails, for
        // example 150 of 200 throws 4104.
        if (!zip)
        {
            throw new DfuErrorCodeException("Unable to write write firmware", 4104);
        }
        // With the default false, refreshDeviceCache receives true.
        final boolean keepBond = intent.getBooleanExtra("com.obvelio.fundo.dfu.extra.EXTRA_KEEP_BOND", false);
        service.refreshDeviceCache(this.gatt, !keepBond);

        // The connection is closed, then there is a fixed 1400 ms pause before the final state -6
        // is set.
        service.close(this.gatt);
        service.waitFor(1400L);
        tracker.setState(-6);
        return;
    }

    /**
     * Does nothing, and raises no error, unless the link is up and the command TX characteristic
     * was found; state -5 is set before the write.
     */
    public final void resetTarget() throws DfuException2, DfuErrorCodeException, DfuAbortedException {
        byte[] cmd = resetTargetCommand;
        if (connected) {
            if (cmdTxCharacteristic != null) {
                tracker.setState(-5);
                String msg1 = "Sending reset target command, value 0x" + toHex(cmd);
                Log.i(TAG, msg1);
                service.log(1, "Sending reset target command, value 0x" + toHex(cmd));
                writeCommand(cmdTxCharacteristic, 0x01, cmd, true);

                msg1 = "Reset target command sent, value 0x" + toHex(cmd);
                Log.i(TAG, msg1);
                service.log(1, "reset target command sent, value 0x" + toHex(cmd));
                Log.i(TAG, "Reset target command sent");
            }
        }
    }

    /**
     * Splits count bytes into writes of at most 20 bytes, so 45 bytes are sent as 20, 20 and 5
     * from offsets 0, 20 and 40, and a count of 0 sends nothing. It runs on the handler thread, so
     * failures are stored in error instead of thrown.
     */
    public final void writeChunks(BluetoothGattCharacteristic characteristic, byte[] data, int count) {
        int left = 0;
        try {
            while (left < count) {
                writeChunk(characteristic, data, left, Math.min(count - left, 20));
                left += 20;
            }
        } catch (DfuAbortedException dae) {
            error = dae;
        } catch (DfuErrorCodeException dece) {
            error = dece;
        } catch (DfuException2 de) {
            error = de;
        }
        // The check reads the field, so an error left over from an earlier call also stops the
        // engine and sets the global OtaState.stopped.
        if (error != null) {
            OtaEngine engine = loader;
            engine.stop();
            engine.resetLink = false;
            engine.verify = false;
            engine.interval = false;
            OtaState.stopped = true;
        }
    }
    /**
     * Writes one slice and blocks until onCharacteristicWrite, a disconnect, an error code or the
     * end of busy. While paused, nothing is written; unless aborted, disconnected or an error code
     * is set, the call then returns without sending.
     */
    public void writeChunk(BluetoothGattCharacteristic characteristic, byte[] data, int offset, int count) throws DfuException2, DfuErrorCodeException, DfuAbortedException {
        // checkState runs before any flag is inspected, so its exceptions come first.
        checkState();

        if (!aborted && errorCode == 0 && !paused) {
            // Clearing writeDone before the write makes the wait below track this write's callback
            // and not an earlier one.
            lastValue = null;
            errorCode = 0;
            writeDone = false;

            byte[] d = data;
            // Copies only when the slice is not the whole array; for example, offset 40 and count
            // 5 copy data[40..44].
            if (offset != 0 || data.length != count) {
                d = new byte[count];
                System.arraycopy(data, offset, d, 0, count);
            }
            // Write without response; onCharacteristicWrite still reports completion and sets
            // writeDone.
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            characteristic.setValue(d);

            logDebug("Writing to characteristic " + characteristic.getUuid() + ", value 0x" + toHex(d));
            service.log(1, "Writing to characteristic " + characteristic.getUuid() + ", value 0x" + toHex(d));

            logDebug("gatt.writeCharacteristic(" + characteristic.getUuid() + ")");
            service.log(1, "gatt.writeCharacteristic(" + characteristic.getUuid() + ")");

            gatt.writeCharacteristic(characteristic);

            try {
                synchronized (lock) {
                    while ((!writeDone && connected && errorCode == 0) || busy)
                        lock.wait();
                }
            } catch (final InterruptedException e) {
                Log.e(TAG, "Sleeping interrupted", e);
            }
        } else {
            Log.w(TAG, "Upload terminated");
            service.log(1, "Upload terminated");
            if (aborted) {
                throw new DfuAbortedException();
            }
        }

        if (errorCode != 0) {
            // The message shows the whole source array in hex, not only the slice that failed.
            throw new DfuErrorCodeException("Unable to write 0x" + toHex(data), errorCode);
        }
        if (!connected) {
            throw new DfuException2("Unable to write 0x" + toHex(data) + ": device disconnected");
        }
    }

    /**
     * Scans every service and characteristic, and a later match for the same UUID replaces an
     * earlier one. Both ISP characteristics are enough for true; otherwise all four command and
     * data characteristics are required. For example, command TX and RX with only data TX present
     * gives false.
     */
    public boolean findCharacteristics(@NonNull Intent intent, @NonNull BluetoothGatt gatt) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        final List<BluetoothGattService> services = gatt.getServices();
        if (services != null && !services.isEmpty()) {
            for (final BluetoothGattService gattService : services) {
                final List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
                if (characteristics != null && !characteristics.isEmpty())
                    for (final BluetoothGattCharacteristic characteristic : characteristics) {
                        final UUID uuid = characteristic.getUuid();
                        if (uuid.equals(dataTxUuid)) {
                            logInfo("found OTA Data TX Characteristic: " + uuid);
                            service.log(1, "found OTA Data TX Characteristic: " + uuid);
                            dataTxCharacteristic = characteristic;
                        } else if (uuid.equals(dataRxUuid)) {
                            logInfo("found OTA Data RX Characteristic: " + uuid);
                            service.log(1, "found OTA Data RX Characteristic: " + uuid);
                            dataRxCharacteristic = characteristic;
                        } else if (uuid.equals(cmdTxUuid)) {
                            logInfo("found OTA CMD TX Characteristic: " + uuid);
                            service.log(1, "found OTA CMD TX Characteristic: " + uuid);
                            cmdTxCharacteristic = characteristic;
                        } else if (uuid.equals(cmdRxUuid)) {
                            logInfo("found OTA CMD RX Characteristic: " + uuid);
                            service.log(1, "found OTA CMD RX Characteristic: " + uuid);
                            cmdRxCharacteristic = characteristic;
                        }else if (uuid.equals(ispCmdTxUuid))
                        {
                            logInfo("found OTA ISP_CMD TX Characteristic: " + uuid);
                            service.log(1, "found OTA ISP_CMD TX Characteristic: " + uuid);
                            ispCmdTxCharacteristic = characteristic;
                        }else if (uuid.equals(ispCmdRxUuid))
                        {
                            logInfo("found OTA ISP_CMD RX Characteristic: " + uuid);
                            service.log(1, "found OTA ISP_CMD RX Characteristic: " + uuid);
                            ispCmdRxCharacteristic = characteristic;
                        }
                    }
            }
        }

        if(ispCmdTxCharacteristic != null && ispCmdRxCharacteristic != null)
        {
            return true;
        }

        if (cmdTxCharacteristic == null || cmdRxCharacteristic == null) {
            return false;
        }

        if (dataTxCharacteristic == null || dataRxCharacteristic == null) {
            return false;
        }

        return true;
    }
    /**
     * The GATT layer calls these methods; they update the outer object's shared flags and wake
     * waiters.
     */
    public class MicroGattCallback extends BaseGattCallback {
        @Override
        public void reset() {
            // Besides the base reset, this stops any engine and sets the global OtaState.stopped,
            // so a running transfer ends.
            super.reset();
            OtaEngine engine = loader;
            if (engine != null) {
                engine.stop();
                engine.resetLink = false;
                engine.verify = false;
                engine.interval = false;
                OtaState.stopped = true;
            }
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            // Success sets writeDone and wakes writeChunk. A failure while paused also counts as
            // done, so the writer does not block.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                logDebug("Data written to " + characteristic.getUuid() + ", value 0x" + characteristicHex(characteristic));
                service.log(1, "Data written to " + characteristic.getUuid() + ", value 0x" + characteristicHex(characteristic));
                writeDone = true;
                notifyWaiters();
            } else {
                if (paused) {
                    writeDone = true;
                } else {
                    String msg = AppHelpers.concatStringInt("Characteristic write error: ", status);
                    Log.e(TAG, msg);
                    service.log(1, "Characteristic write error: " + status);
                    // writeDone stays false, but a non-zero errorCode ends the wait in writeChunk;
                    // for example, status 0x85 becomes 0x4085.
                    errorCode = status | 0x4000;
                }
                notifyWaiters();
            }
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            final UUID uuid = characteristic.getUuid();
            final byte[] data = characteristic.getValue();


            logDebug("Notification received from " + characteristic.getUuid() + ", value 0x" + characteristicHex(characteristic));
            service.log(1, "Notification received from " + characteristic.getUuid() + ", value 0x" + characteristicHex(characteristic));
            // Data RX bytes go to the handler with arg1 2 and command RX bytes with arg1 1. Null
            // or empty values, and notifications that arrive before the handler exists, are
            // dropped. Any other characteristic's value becomes lastValue for the waiting thread.
            if (uuid.equals(dataRxUuid)) {
                if(handler != null && data != null && data.length > 0) handler.obtainMessage(1, 2, 0, data).sendToTarget();
            } else if (uuid.equals(cmdRxUuid)) {
                if(handler != null && data != null && data.length > 0) handler.obtainMessage(1, 1, 0, data).sendToTarget();
            } else {
                lastValue = data;
                notifyWaiters();
            }
        }

    }

    /**
     * Every instance shares one HandlerThread, created lazily under the class lock and started
     * once. The WeakReference stops the handler from keeping the transport alive; once the owner
     * is collected, messages are ignored.
     */
    public static class MicroDfuHandler extends Handler {

        public static HandlerThread handlerThread;
        public WeakReference<MicroDfuImpl> ownerRef;

        public MicroDfuHandler(MicroDfuImpl owner) {
            super(getHandlerThread().getLooper());
            ownerRef = new WeakReference<>(owner);
        }

        private static HandlerThread getHandlerThread() {
            synchronized (MicroDfuHandler.class) {
                if (handlerThread == null) {
                    Log.v("OnMicroDfuImpl", "Creating new handler thread");
                    handlerThread = new HandlerThread("OnMicroDfuImpl.HandlerOther");
                    handlerThread.start();
                }
                return handlerThread;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            final MicroDfuImpl own = ownerRef.get();
            // Drops the message if the owner has been collected or has no service.
            if(own == null || own.service == null) return;

            // Type 1 carries received bytes. Bytes are dropped until the worker in uploadImages
            // has created the queue and semaphore.
            if (msg.what == 1) {
                int rxType = msg.arg1;
                byte[] data = (byte[]) msg.obj;
                if (own.loader != null && own.loader.rxQueue != null && own.loader.rxAvailable != null)
                {
                    switch (rxType) {
                        case 1: {
                            // One permit is released per byte, so a consumer that acquires n
                            // permits can take n bytes.
                            for (int i = 0; i < data.length; i++) {
                                try {
                                    own.loader.rxQueue.put(data[i]);
                                    own.loader.rxAvailable.release(1);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        }
                        case 2: {
                            // When encrypted, bytes are XORed with the key indexed by the global
                            // AddressConverter.counter modulo 32. The counter advances across
                            // notifications, so the key must hold at least 32 bytes; for example,
                            // a counter of 33 uses key[1].
                            if (own.loader.encrypted) {
                                int i = 0;
                                final int count = data.length;
                                final byte[] token = own.loader.key;
                                while (i < count) {
                                    data[i] ^= token[AddressConverter.counter++ % 32];
                                    i++;
                                }
                            }
                            // Decoded data bytes go into the channel's queue, with one
                            // writeAvailable permit per byte.
                            for (int i = 0; i < data.length; i++) {
                                try {
                                    own.loader.channel.writeQueue.put(data[i]);
                                    own.loader.channel.writeAvailable.release(1);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            } else if (msg.what == 1005) {
                // the payload is not used
                ((Integer) msg.obj).intValue();
            }

            // Other messages are dispatched on arg1, with arg2 and obj as payload; a 1005 message
            // also reaches this switch.
            switch (msg.arg1) {
                // The command frame is arg2 bytes long. Writing it blocks this handler thread
                // until each slice completes, so later messages, including incoming notifications,
                // queue behind it.
                case 1000: {
                    byte[] cmd = (byte[]) msg.obj;
                    int cmdLen = msg.arg2;

                    own.logInfo("Sending command, size= " + cmdLen + ", value 0x" + own.toHexRange(cmd, 0, cmdLen));
                    own.service.log(1, "Sending command, size= " + cmdLen + ", value 0x" + own.toHexRange(cmd, 0, cmdLen));
                    own.writeChunks(own.cmdTxCharacteristic, cmd, cmdLen);
                    return;
                }

                // uploadImages throws this error after the disconnect, unless the worker's result
                // is 0, which clears it.
                case 1001: {
                    own.error = new DfuErrorCodeException("Exchange encrypt key failed", 7937);
                    return;
                }

                // Starts a new part: the maximum comes from arg2, and progress and the tracker are
                // reset to 0.
                case 1002: {
                    final int progress = msg.arg2;
                    String msg1 = AppHelpers.concatStringInt("DFU max progress: ", progress);
                    Log.i(own.TAG, msg1);
                    own.service.log(1, "DFU max progress: " + progress);
                    own.maxProgress = progress;
                    own.progress = 0;
                    own.tracker.setProgress(0);
                    return;
                }

                // Tracker progress is scaled by integer math as partSize * progress / maxProgress;
                // for example, 5000 * 50 / 200 = 1250. A maxProgress of 0 throws
                // ArithmeticException.
                case 1003: {
                    final int progress = msg.arg2;
                    String msg1 = AppHelpers.concatStringInt("DFU progress: ", progress);
                    Log.i(own.TAG, msg1);
                    own.service.log(1, "DFU progress: " + progress);
                    own.progress = progress;
                    own.tracker.setProgress(own.tracker.partSize * progress / own.maxProgress);
                    // At the end of the last part this wakes the upload wait. Otherwise, because
                    // tracker.start numbers the first part 1, packetSizes.get(currentPart) is the
                    // next image's size; for example, part 1 moves to part 2 with
                    // packetSizes.get(1).
                    if (own.progress == own.maxProgress) {
                        if (own.tracker.isLastPart()) {
                            own.notifyWaiters();
                        } else {
                            own.tracker.nextPart(own.packetSizes.get(own.tracker.currentPart), own.tracker.currentPart + 1);
                        }
                    }
                    return;
                }

                // Same as 1000, but the frame goes to the data TX characteristic.
                case 1004: {
                    byte[] data = (byte[]) msg.obj;
                    int dataLen = msg.arg2;

                    own.logInfo("Sending data, size= " + dataLen + ", value 0x" + own.toHexRange(data, 0, dataLen));
                    own.service.log(1, "Sending data, size= " + dataLen + ", value 0x" + own.toHexRange(data, 0, dataLen));
                    own.writeChunks(own.dataTxCharacteristic, data, dataLen);
                    return;
                }

                // The speed arrives as a Float in obj and is only logged.
                case 1008: {
                    float speed = (Float) msg.obj;
                    String msg1 = "DFU speed: " + speed + "kB/s";
                    Log.i(own.TAG, msg1);
                    own.service.log(1, "DFU speed: " + speed + "kB/s");
                    return;
                }

                // Any other arg1 value is ignored.
                default:
                    return;
            }
        }
    }
}
