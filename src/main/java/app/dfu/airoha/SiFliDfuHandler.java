/*
 * Drives a firmware update over one BLE characteristic that both takes write-without-response
 * frames and sends notifications. prepare loads an init packet and up to five image slots.
 * performDfu tunes the link and enables notifications, then either resumes straight into
 * transmitImages or first negotiates through enterDfuMode with init, resume or force-init
 * commands. Every command goes through sendOpCode, which splits it into framed writes via
 * writePacket and, when asked, waits for a notification that it parses into a typed response.
 * writePacket and DfuGattCallback share responseData, writeDone and writeError under the base
 * lock, and the resume position travels between steps in intent extras.
 */
package app.dfu.airoha;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dfu.airoha.archive.DfuImageStream;
import app.helpers.AppHelpers;

import com.obvelio.fundo.dfu.DfuBaseService;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuErrorCodeException;
import com.obvelio.fundo.dfu.internal.exception.DfuException2;
import com.obvelio.fundo.dfu.internal.exception.DfuResponseException;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.StreamUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

/**
 * findDfuCharacteristic must store the characteristic before performDfu runs, since every write
 * and the notification setup use it; prepare must fill the slots and imageSizes before
 * transmitImages reads them.
 */
public class SiFliDfuHandler extends BaseDfuTransport {

    /**
     * Looked up by findDfuCharacteristic on the connected device.
     */
    public static final UUID serviceUuid = UUID.fromString("00000000-0000-0000-6473-5f696c666973");
    /**
     * DfuGattCallback accepts write results and notifications only when they come from this
     * characteristic UUID.
     */
    public static final UUID characteristicUuid = UUID.fromString("00000000-0000-0200-6473-5f696c666973");

    /**
     * Images indexed 0 to 4 through getImage; a null slot is skipped by progress counting and by
     * transmitImages, and the slot index is sent to the device as the image id.
     */
    public byte[] imageSlot0;
    public byte[] imageSlot1;
    public byte[] imageSlot2;
    public byte[] imageSlot3;
    public byte[] imageSlot4;

    /**
     * Set only by findDfuCharacteristic, and only once it has both the notify and the
     * write-without-response property.
     */
    public BluetoothGattCharacteristic characteristic;
    /**
     * The single callback instance returned to the base; its events set the shared flags that
     * writePacket and sendOpCode wait on.
     */
    public final DfuGattCallback gattCallback = new DfuGattCallback();

    /**
     * Parameter block sent unchanged as the payload of the init, resume and force-init commands.
     */
    public byte[] initData;
    /**
     * Replaced in performDfu by 1220 divided by the packet buffer length, clamped to 1..10;
     * transmitImages sends it as byte 8 of the start parameters and waits for a body packet
     * response every prnInterval packets.
     */
    public int prnInterval = 5;
    /**
     * One entry per filled slot in slot order, or one fallback entry; transmitImages indexes it
     * with progress.currentPart when moving progress to the next part.
     */
    public List<Integer> imageSizes = new ArrayList<>();

    /**
     * True when the device also offers SecondaryDfuTransport's service; performDfu then skips the
     * PHY and priority requests and the 500 ms wait.
     */
    public boolean hasExtraService;

    public SiFliDfuHandler(@NonNull Intent intent, @NonNull DfuBaseService service) {
        super(service);
    }

    /**
     * Hands the base the one callback whose write and notification events drive writePacket and
     * sendOpCode.
     */
    @Override
    public DfuCallbackHost.DfuCallback2 getGattCallback() {
        return gattCallback;
    }

    /**
     * Fills initData and the slots from one of two sources, then registers progress parts. A
     * DfuImageStream supplies its fields directly, preferring the primary init packet and image 0
     * over their fallbacks; any other stream is read with StreamUtils according to flag bits in
     * fileType. A missing init file fails with 4107 and any read failure with 4098.
     */
    @Override
    public boolean prepare(@NonNull Intent intent, @NonNull BluetoothGatt gatt, int fileType, @NonNull InputStream initFile, @Nullable InputStream firmwareStream) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        // The else branch reads this.initFile and this.firmwareStream rather than the parameters,
        // so it depends on the base having set them during this call.
        super.prepare(intent, gatt, fileType, initFile, firmwareStream);

        int imageRealCount;
        if (initFile instanceof DfuImageStream) {
            DfuImageStream dfuImageStream = (DfuImageStream) initFile;
            // The primary init packet wins when present; the fallback is used only when it is
            // null, and both null fails before any slot is read.
            initData = dfuImageStream.initPacketBytes != null ? dfuImageStream.initPacketBytes : dfuImageStream.fallbackInitPacketBytes;
            if (initData == null) {
                throw new DfuErrorCodeException("Error while reading init file. Did you set the init file?", 4107);
            }
            imageSlot0 = dfuImageStream.image0Bytes != null ? dfuImageStream.image0Bytes : dfuImageStream.fallbackImage0Bytes;
            imageSlot1 = dfuImageStream.image1Bytes;
            imageSlot2 = dfuImageStream.image2Bytes;
            imageSlot3 = dfuImageStream.image3Bytes;
            imageSlot4 = dfuImageStream.image4Bytes;
            // Each non-null slot adds its length in slot order, so with slots 0 and 2 filled
            // imageSizes becomes [len0, len2] and the count is 2.
            imageRealCount = 0;
            if (imageSlot0 != null) {
                imageSizes.add(imageSlot0.length);
                ++imageRealCount;
            }
            if (imageSlot1 != null) {
                imageSizes.add(imageSlot1.length);
                ++imageRealCount;
            }
            if (imageSlot2 != null) {
                imageSizes.add(imageSlot2.length);
                ++imageRealCount;
            }
            if (imageSlot3 != null) {
                imageSizes.add(imageSlot3.length);
                ++imageRealCount;
            }
            if (imageSlot4 != null) {
                imageSizes.add(imageSlot4.length);
                ++imageRealCount;
            }
        } else {
            if (this.initFile == null) {
                throw new DfuErrorCodeException("Error while reading init file. Did you set the init file?", 4107);
            }
            int fileTypeFlag = fileType & 0x40000;
            try {
                initData = StreamUtils.readBytes(this.initFile);
                // Slot 0 is read when either bit 0x40000 or bit 0x4 is set; each later slot needs
                // its own bit (0x80000, 0x20000, 0x100000, 0x200000), and all are read from the
                // same firmwareStream in slot order.
                if (fileTypeFlag != 0 || (fileType & 0x4) != 0) {
                    imageSlot0 = StreamUtils.readBytes(this.firmwareStream);
                }
                if ((fileType & 0x80000) != 0) {
                    imageSlot1 = StreamUtils.readBytes(this.firmwareStream);
                }
                if ((fileType & 0x20000) != 0) {
                    imageSlot2 = StreamUtils.readBytes(this.firmwareStream);
                }
                if ((fileType & 0x100000) != 0) {
                    imageSlot3 = StreamUtils.readBytes(this.firmwareStream);
                }
                if ((fileType & 0x200000) != 0) {
                    imageSlot4 = StreamUtils.readBytes(this.firmwareStream);
                }
            } catch (Throwable e){
                // Any Throwable while reading, runtime errors included, is logged and reported as
                // error 4098.
                String errMsg = "Error while reading file: " + e;
                Log.w(tag, errMsg);
                throw new DfuErrorCodeException("Error while reading file. Did you set the file?", 4098);
            }
            // Progress gets one part per filled slot, in slot order as transmitImages sends them.
            // With no slot filled, a single part of progress.imageSize bytes is used.
            imageRealCount = 0;
            for (int slot = 0; slot <= 4; ++slot) {
                byte[] slotImage = getImage(slot);
                if (slotImage != null) {
                    imageSizes.add(slotImage.length);
                    ++imageRealCount;
                }
            }
            if (imageRealCount == 0) {
                imageRealCount = 1;
                imageSizes.add(progress.imageSize);
            }
        }
        // Passes the first entry of imageSizes, 1 and the part count; with slots 0 and 3 holding
        // 1000 and 500 bytes that is (1000, 1, 2).
        progress.setParts(imageSizes.get(0), 1, imageRealCount);
        return true;
    }


    @Override
    public void performDfu(@NonNull Intent intent) throws DfuErrorCodeException, DfuException2, DfuAbortedException {

        logMessage("performDfu");
        progress.setProgressState(-2);

        BluetoothGatt gatt = this.gatt;
        if (intent.hasExtra("com.obvelio.fundo.dfu.extra.EXTRA_MTU")) {
            int targetMtu = intent.getIntExtra("com.obvelio.fundo.dfu.extra.EXTRA_MTU", 247);
            // Values above 247 are lowered to 247; smaller requested values pass through
            // unchanged.
            if (targetMtu > 247) {
                targetMtu = 247;
            }
            String mtuMsg = AppHelpers.concatStringInt("Requesting MTU = ", targetMtu);
            Log.i(tag, mtuMsg);
            this.requestMtu(targetMtu);
        }

        // Skipped when the secondary transport's service is present; otherwise on API 26 and later
        // the 2M PHY is preferred, then high connection priority is requested, and 500 ms pass
        // before notifications are enabled.
        if (!this.hasExtraService) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String phyMsg = "gatt.setPreferredPhy(PHY_LE_2M_MASK, PHY_LE_2M_MASK, PHY_OPTION_NO_PREFERRED)";
                Log.i(tag, phyMsg);
                service.log(0, "gatt.setPreferredPhy(PHY_LE_2M_MASK, PHY_LE_2M_MASK, PHY_OPTION_NO_PREFERRED)");
                gatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_OPTION_NO_PREFERRED);
            }

            String priorityMsg = "gatt.requestConnectionPriority(CONNECTION_PRIORITY_HIGH)";
            Log.i(tag, priorityMsg);
            service.log(0, "gatt.requestConnectionPriority(CONNECTION_PRIORITY_HIGH)");
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);

            service.waitFor(500L);
        }

        // Notifications must be on before the first command, because sendOpCode reads every
        // response from a notification delivered to DfuGattCallback.
        enableNotifications(this.characteristic, 1);
        String notifyMsg = "Characteristic " + this.characteristic.getUuid() + " Notifications enabled";
        logMessage(notifyMsg);
        service.log(10, "Characteristic " + this.characteristic.getUuid() + " Notifications enabled");

        // Example: a 244-byte packet buffer gives 1220 / 244 = 5; a 20-byte buffer gives 61,
        // clamped to 10; a buffer longer than 1220 bytes gives 0, raised to 1.
        this.prnInterval = 1220 / this.packetBuffer.length;
        if (this.prnInterval < 1) {
            this.prnInterval = 1;
        } else if (this.prnInterval > 10) {
            this.prnInterval = 10;
        }

        // The logged MTU adds the 3-byte ATT write header to the packet buffer length.
        String mtuMsg = "MTU: " + (this.packetBuffer.length + 3) + ", PRNs (Packet Receipt Notification): " + this.prnInterval;
        Log.i(tag, mtuMsg);

        // enterDfuMode writes this extra before restarting the service after a reboot, and
        // Intent.fillIn carries extras over, so the restarted run skips negotiation and resumes
        // transmission.
        boolean isResume = intent.hasExtra("EXTRA_SiFli_DFU_RESUME_BODY_IDX");

        try {
            if (isResume) {
                this.transmitImages(intent, gatt);
            } else if (!this.enterDfuMode(intent, gatt)) {
                this.transmitImages(intent, gatt);
            }
        } catch (DfuResponseException e) {
            String errMsg = e.getMessage();
            Log.e(this.tag, errMsg);
            this.service.log(20, e.getMessage());
            this.service.terminateConnection(gatt, 4104);
        }

    }

    /**
     * Returns false, leaving the fields untouched, when the service or characteristic is absent or
     * the characteristic lacks either the notify or the write-without-response property; both are
     * needed because commands are written without response and answers arrive as notifications.
     */
    public boolean findDfuCharacteristic(@NonNull Intent intent, @NonNull BluetoothGatt gatt) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            return false;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
        if (characteristic == null) {
            return false;
        }

        if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != BluetoothGattCharacteristic.PROPERTY_NOTIFY
                || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) {
            return false;
        }

        this.characteristic = characteristic;
        // Recorded here so performDfu can decide whether to tune PHY and connection priority.
        this.hasExtraService = gatt.getService(SecondaryDfuTransport.serviceUuid) != null;
        return true;
    }

    /**
     * Negotiates the start of an update and records where transmission should begin. Init is tried
     * first; an OTA_ONGOING answer leads to a resume request whose reported position is checked
     * against the local images. Any failed or missing outcome falls back to force init. Returns
     * true when the device asked for a reboot and the service was restarted, false when
     * transmission may continue on this connection.
     */
    public final boolean enterDfuMode(Intent intent, BluetoothGatt gatt) throws DfuException2, DfuErrorCodeException, DfuAbortedException, DfuResponseException {

        int attemptNum = intent.getIntExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", 0);
        // Each reboot restart increments this extra, so after three restarts in a row the next
        // entry fails with code 7936 instead of restarting again.
        if (attemptNum >= 3) {
            Log.w(tag, "Enter DFU mode failure");
            throw AppHelpers.createDfuException(service, 15, "Enter DFU mode failure",
                    "Unable enter DFU mode", 7936);
        }

        progress.setProgressState(-3);
        InitResponse initResponse = null;
        try {
            initResponse = this.sendInitParams(gatt, this.initData);
            // Status 10 is OTA_ONGOING in getStatusName; the device is then asked for the image id
            // and body index it had reached.
            if (initResponse.status == 10) {
                Log.i(tag, "Init DFU response ongoing, then resume");
                ResumeResponse resumeResponse = this.sendResumeParams(gatt, this.initData);
                initResponse = resumeResponse;
                if (initResponse.status == 0) {
                    // restartFromFirst set means begin from the first image; otherwise the
                    // reported image must exist locally and its body index must not exceed that
                    // image's packet count. Example: a 1100-byte image has 3 body packets, so a
                    // reported bodyIdx of 4 forces init by setting status to -1.
                    if (resumeResponse.restartFromFirst == 1) {
                        resumeResponse.imageId = -1;
                        resumeResponse.bodyIdx = -1;
                    } else {
                        byte[] imageData = this.getImage(resumeResponse.imageId);
                        if (imageData == null) {
                            Log.w(tag, "Resume image not exists, will force init.");
                            initResponse.status = -1;
                        } else if (this.getBodyPacketCount(imageData) < resumeResponse.bodyIdx) {
                            Log.w(tag, "Resume image body index not valid, will force init.");
                            initResponse.status = -1;
                        }
                    }
                }
            }
        } catch (DfuErrorCodeException e) {
            // Only a response timeout (7939) is swallowed; initResponse then stays null if the
            // init itself timed out, or keeps the OTA_ONGOING init response if the resume timed
            // out, and both lead to force init below.
            if (e.getErrorCode() != 7939) {
                throw e;
            }
        }

        if (initResponse != null) {
            int status = initResponse.status;
            // FW_VERSION_ERROR, FW_INVALID and CONTROL_PACKET_INVALID fail with 4098;
            // SPACE_NOT_ENOUGH, HW_VERSION_ERROR, SDK_VERSION_ERROR and USER_REJECT fail with
            // 8191; neither group gets a force-init try.
            if (status == 7 || status == 8 || status == 9) {
                throw new DfuErrorCodeException("Unable enter DFU mode (" + initResponse.getStatusName() + ")", 4098);
            } else if (status == 3 || status == 5 || status == 6 || status == 11) {
                throw new DfuErrorCodeException("Unable enter DFU mode (" + initResponse.getStatusName() + ")", 8191);
            }
        }

        // Reached for a null response, an OTA_ONGOING init whose resume timed out, the forced -1,
        // and any other non-zero status such as 1, 2 or 4.
        if (initResponse == null || initResponse.status != 0) {
            initResponse = this.sendForceInitParams(gatt, this.initData);
        }

        int status = initResponse.status;
        if (status == 0) {
            // Only a reboot byte equal to 1 triggers the reconnect path; a missing byte leaves
            // reboot at -1.
            boolean reboot = initResponse.reboot == 1;
            if (initResponse instanceof ResumeResponse) {
                ResumeResponse resumeResponse = (ResumeResponse)initResponse;
                int resumeResult = resumeResponse.status;
                Log.i(tag, "Sending resume DFU complete...");
                try {
                    // The completion command is sent with a zero wait, so sendOpCode always throws
                    // TimeoutException after writing; that is the expected outcome and is ignored.
                    // Status is 0 here, so the single parameter byte is always 1.
                    this.sendOpCode(5, new byte[]{(byte)(((byte)resumeResult == 0) ? 1 : 0)}, 0L, reboot);
                } catch (TimeoutException e) {

                }
                Log.i(tag, "Resume DFU complete sent");
                // transmitImages resumes at body packet bodyIdx + 1 of image imageId;
                // restartFromFirst overwrites both with 0, which transmitImages turns into image
                // 0, body packet 1.
                intent.putExtra("EXTRA_SiFli_DFU_RESUME_IMAGE_ID", resumeResponse.imageId);
                intent.putExtra("EXTRA_SiFli_DFU_RESUME_BODY_IDX", resumeResponse.bodyIdx);
                if (resumeResponse.restartFromFirst == 1) {
                    intent.putExtra("EXTRA_SiFli_DFU_RESUME_IMAGE_ID", 0);
                    intent.putExtra("EXTRA_SiFli_DFU_RESUME_BODY_IDX", 0);
                }
            } else {
                Log.i(tag, "Sending init DFU complete...");
                try {
                    // Same zero-wait send as the resume completion, with op code 2 and a parameter
                    // byte of 1.
                    this.sendOpCode(2, new byte[]{(byte)(((byte)status == 0) ? 1 : 0)}, 0L, reboot);
                } catch (TimeoutException e) {

                }
                Log.i(tag, "Init DFU complete sent");
                // -1 for both makes transmitImages start at image 0, body packet 1.
                intent.putExtra("EXTRA_SiFli_DFU_RESUME_IMAGE_ID", -1);
                intent.putExtra("EXTRA_SiFli_DFU_RESUME_BODY_IDX", -1);
            }

            if (reboot) {
                Log.i(tag, "Wait disconnect or 10000ms...");
                service.log(5, "Wait disconnect or 10000ms...");
                // Waits up to 10 s for the device to drop the link; when the wait reports a
                // timeout the phone disconnects itself and blocks until the disconnection
                // completes.
                boolean disconnectTimedOut = service.waitForDisconnection(SystemClock.elapsedRealtime() + 10000L);
                if (disconnectTimedOut) {
                    String waitMsg = AppHelpers.concatStringLongString("Wait disconnect timeout (", 10000L, "ms), disconnecting the remote device...");
                    Log.i(tag, waitMsg);
                    service.log(5, "Wait disconnect timeout, disconnecting the remote device...");
                    gatt.disconnect();
                    service.waitUntilDisconnected();
                    Log.i(tag, "Disconnected by the remote device");
                    service.log(1, "Disconnected by the remote device");
                }

                service.close(gatt);

                // The new intent takes this intent's component, package and extras, including the
                // incremented attempt count and the device address under both address extras, with
                // the DFU attempt extra reset to 0 before the service is started again.
                intent.putExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", attemptNum + 1);
                String address = gatt.getDevice().getAddress();
                intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_APP_DEVICE_ADDRESS", address);
                intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_ISP_DEVICE_ADDRESS", address);
                Log.i(tag, "Restarting service that will upload application");
                service.log(1, "Restarting service that will upload application");
                Intent launchIntent = new Intent();
                launchIntent.fillIn(intent, Intent.FILL_IN_COMPONENT | Intent.FILL_IN_PACKAGE);
                launchIntent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_DFU_ATTEMPT", 0);
                this.service.startService(launchIntent);
                return true;
            }
            // No reboot: performDfu continues with transmitImages on this connection, reading the
            // resume extras just written.
            return false;
        } else if (status == 7 || status == 8 || status == 9) {
            throw new DfuErrorCodeException("Unable enter DFU mode (" + initResponse.getStatusName() + ")", 4098);
        } else {
            throw new DfuErrorCodeException("Unable enter DFU mode (" + initResponse.getStatusName() + ")", 8191);
        }
    }

    /**
     * Sends op code 0 with initData and waits 2.5 s for a notification that must parse as an
     * InitResponse (response code 1). A timeout is reported as 7939, which enterDfuMode treats as
     * recoverable, and a response too short for sendOpCode to read as 4104.
     */
    public final InitResponse sendInitParams(BluetoothGatt gatt, byte[] initData) throws DfuException2, DfuErrorCodeException, DfuAbortedException, DfuResponseException {
        Log.i(tag, "Init DFU parameters...");
        InitResponse response;
        try {
            DfuResponse dfuResponse = this.sendOpCode(0, initData, 2500L, false);
            if (!(dfuResponse instanceof InitResponse)) {
                throw new DfuResponseException("Invalid response received", dfuResponse.data, 0);
            } else {
                response = (InitResponse)dfuResponse;
                String statusMsg = "Init DFU parameters response result=" + response.status + "(" + response.getStatusName() + "), reboot=" + response.reboot;
                Log.i(tag, statusMsg);
            }
        } catch (TimeoutException e) {
            Log.i(tag, "Timeout while sending init DFU parameters");
            throw AppHelpers.createDfuException(service, 10, "Timeout while sending init DFU parameters",
                    "Unable to send init DFU parameters", 7939);
        } catch (IndexOutOfBoundsException e) {
            Log.i(tag, "Error while sending init DFU parameters");
            throw AppHelpers.createDfuException(service, 10, "Error while sending init DFU parameters",
                    "Unable to send init DFU parameters", 4104);
        }
        return response;
    }

    /**
     * Op code 3, expecting a ResumeResponse (response code 4), with the same 2.5 s wait and the
     * same 7939 and 4104 mappings as sendInitParams.
     */
    public final ResumeResponse sendResumeParams(BluetoothGatt gatt, byte[] initData) throws DfuException2, DfuErrorCodeException, DfuAbortedException, DfuResponseException {
        Log.i(tag, "Resume DFU parameters...");
        ResumeResponse response;
        try {
            DfuResponse dfuResponse = this.sendOpCode(3, initData, 2500L, false);
            if (!(dfuResponse instanceof ResumeResponse)) {
                throw new DfuResponseException("Invalid response received", dfuResponse.data, 3);
            } else {
                response = (ResumeResponse)dfuResponse;
                String msg = "Resume DFU parameters response result=" + response.status + "(" + response.getStatusName() + "), reboot=" + response.reboot + ", restartFromFirst=" + response.restartFromFirst + ", imageId=" + response.imageId + ", bodyIdx=" + response.bodyIdx;
                Log.i(tag, msg);
            }
        } catch (TimeoutException e) {
            Log.i(tag, "Timeout while sending resume DFU parameters");
            throw AppHelpers.createDfuException(service, 10, "Timeout while sending resume DFU parameters",
                    "Unable to send resume DFU parameters", 7939);
        } catch (IndexOutOfBoundsException e) {
            Log.i(tag, "Error while sending resume DFU parameters");
            throw AppHelpers.createDfuException(service, 10, "Error while sending resume DFU parameters",
                    "Unable to send resume DFU parameters", 4104);
        }

        return response;
    }

    /**
     * Op code 14, which still expects an InitResponse (response code 1). enterDfuMode does not
     * catch its 7939 timeout, so a timeout here ends the attempt.
     */
    private InitResponse sendForceInitParams(BluetoothGatt gatt, byte[] initData) throws DfuException2, DfuErrorCodeException, DfuAbortedException, DfuResponseException {
        InitResponse response = null;
        Log.i(tag, "Force init DFU parameters...");
        try {
            DfuResponse dfuResponse = this.sendOpCode(14, initData, 2500L, false);
            if (!(dfuResponse instanceof InitResponse)) {
                throw new DfuResponseException("Invalid response received", dfuResponse.data, 14);
            } else {
                response = (InitResponse)dfuResponse;
                String msg = "Force init DFU parameters response result=" + response.status + "(" + response.getStatusName() + "), reboot=" + response.reboot;
                Log.i(tag, msg);
            }
        } catch (TimeoutException e) {
            Log.i(tag, "Timeout while sending force init DFU parameters");
            throw AppHelpers.createDfuException(service, 10, "Timeout while sending force init DFU parameters",
                    "Unable to send force init DFU parameters", 7939);
        } catch (IndexOutOfBoundsException e) {
            Log.i(tag, "Error while sending force init DFU parameters");
            throw AppHelpers.createDfuException(service, 10, "Error while sending force init DFU parameters",
                    "Unable to send force init DFU parameters", 4104);
        }

        return response;
    }

    /**
     * Number of 548-byte body packets, rounded up: 1100 bytes give (1100 + 547) / 548 = 3 packets
     * of 548, 548 and 4 bytes; an empty image gives 0.
     */
    public final int getBodyPacketCount(byte[] img) {
        return (img.length + 548 - 1) / 548;
    }

    /**
     * Sends every non-null slot from 0 to 4 in order, each as a start command, numbered body
     * packets and an end command, then ends the whole update and waits for the device to restart.
     * The resume extras choose the first image and first body packet; only that image is resumed
     * mid-way, because beginBodyIdx returns to 1 after it. Any non-zero status from the device
     * fails with 8191.
     */
    public final void transmitImages(Intent intent, BluetoothGatt gatt) throws DfuException2, DfuAbortedException, DfuErrorCodeException, DfuResponseException {

        int resumeImageId = intent.getIntExtra("EXTRA_SiFli_DFU_RESUME_IMAGE_ID", -1);
        int resumeBodyIdx = intent.getIntExtra("EXTRA_SiFli_DFU_RESUME_BODY_IDX", -1);
        int imageId = resumeImageId >= 0 ? resumeImageId : 0;
        // The stored index counts as already received, so sending begins one after it: bodyIdx 5
        // resumes at packet 6, and -1 starts at packet 1.
        int beginBodyIdx = resumeBodyIdx >= 0 ? resumeBodyIdx + 1 : 1;
        // Progress skips one part for each filled slot before the resume image, matching the parts
        // registered in prepare.
        for (int i = 0; i < imageId; ++i) {
            if (this.getImage(i) != null) {
                progress.nextPart(imageSizes.get(progress.currentPart), progress.currentPart + 1);
            }
        }

        if (beginBodyIdx > 1) {
            // Example: resuming at packet 6 marks 5 * 548 = 2740 bytes of the current image as
            // sent.
            progress.setBytesSent((beginBodyIdx - 1) * 548);
        }

        while (imageId <= 4) {
            byte[] img = this.getImage(imageId);
            if (img != null) {
                int imageNextId = imageId + 1;
                boolean hasNextImage = false;
                // The end command tells the device whether another filled slot follows this one.
                for (int j = imageNextId;j <= 4;++j) {
                    if (this.getImage(j) != null) {
                        hasNextImage = true;
                        break;
                    }
                }

                String imgMsg = "Transmitting image... (imageId=" + imageId + ", length=" + img.length + ", beginBodyIdx=" + beginBodyIdx + ")";
                Log.i(tag, imgMsg);
                String paramsMsg = AppHelpers.appendIntStringAndGet(new StringBuilder()
                        .append("Start transmit image parameters: imageId=")
                        .append(imageId)
                        .append(", length="), img.length, " ...");
                Log.i(tag, paramsMsg);
                // Image size, packet count, prn interval, image id.
                byte[] startParam = new byte[10];
                // Multi-byte fields are little-endian: bytes 0-3 image length, 4-7 body packet
                // count, 8 PRN interval, 9 image id.
                startParam[0] = (byte)img.length;
                startParam[1] = (byte)(img.length >>> 8);
                startParam[2] = (byte)(img.length >>> 16);
                startParam[3] = (byte)(img.length >>> 24);
                int packetCount = this.getBodyPacketCount(img);
                startParam[4] = (byte)packetCount;
                startParam[5] = (byte)(packetCount >>> 8);
                startParam[6] = (byte)(packetCount >>> 16);
                startParam[7] = (byte)(packetCount >>> 24);
                // prnInterval is at most 10 and imageId at most 4 here, so each fits in its single
                // byte.
                startParam[8] = (byte)this.prnInterval;
                startParam[9] = (byte)imageId;
                DfuResponse dfuResponse;
                try {
                    // The start command gets a 180 s response wait, far longer than the 2.5 s or 5
                    // s given to other commands.
                    dfuResponse = this.sendOpCode(6, startParam, 180000L, false);
                    if (!(dfuResponse instanceof StartTransmitResponse)) {
                        throw new DfuResponseException("Invalid response received", dfuResponse.data, 6);
                    }

                    StartTransmitResponse response = (StartTransmitResponse)dfuResponse;
                    String responseMsg = "Start transmit image parameters complete, response result=" + response.status + "(" + response.getStatusName() + ")";
                    Log.i(tag, responseMsg);
                    if (response.status != 0) {
                        throw new DfuErrorCodeException("Unable transmit image (" + response.getStatusName() + ")", 8191);
                    }
                } catch (TimeoutException e) {
                    Log.i(tag, "Timeout while sending start transmit parameters");
                    throw AppHelpers.createDfuException(service, 10, "Timeout while sending start transmit parameters",
                            "Unable to send start transmit parameters", 7939);
                } catch (IndexOutOfBoundsException e) {
                    Log.i(tag, "Error while sending start transmit parameters");
                    throw AppHelpers.createDfuException(service, 10, "Error while sending start transmit parameters",
                            "Unable to send start transmit parameters", 4104);
                }

                packetCount = this.getBodyPacketCount(img);
                // A full packet is 6 header bytes plus 548 body bytes; the array is reused between
                // packets and replaced only for a shorter final packet.
                byte[] packet = new byte[554];
                int i = beginBodyIdx;
                while (i <= packetCount) {
                    // Body packet indices are 1-based: packet i carries image bytes from 548 * (i
                    // - 1). Example: a 1100-byte image sends packet 3 as 4 body bytes from offset
                    // 1096 in a 10-byte packet.
                    int off = 548 * (i - 1);
                    int bodyLen = Math.min(548, img.length - off);
                    if (bodyLen < 548) {
                        packet = new byte[bodyLen + 6];
                    }

                    // Header: image id, packet index and body length, each as a little-endian
                    // 16-bit value.
                    packet[0] = (byte)imageId;
                    packet[1] = (byte)(imageId >>> 8);
                    packet[2] = (byte)i;
                    packet[3] = (byte)(i >>> 8);
                    packet[4] = (byte)bodyLen;
                    packet[5] = (byte)(bodyLen >>> 8);
                    System.arraycopy(img, off, packet, 6, bodyLen);

                    try {
                        // A response is awaited only on every prnInterval-th packet and on the
                        // last; with prnInterval 5 and 12 packets that is packets 5, 10 and 12.
                        // Other packets use a zero wait, for which sendBodyPacket returns null.
                        long timeout = i % this.prnInterval == 0 || i == packetCount ? 5000L : 0L;
                        int expectedBytes = off + bodyLen;
                        BodyPacketResponse res = this.sendBodyPacket(gatt, packet, packetCount, i, timeout);
                        // Progress counts bytes up to the end of this packet's body, whether or
                        // not a response was awaited.
                        progress.setBytesSent(expectedBytes);
                        if (res != null && res.status != 0) {
                            throw new DfuErrorCodeException("Unable transmit image (" + res.getStatusName() + ")", 8191);
                        }

                        if (timeout > 0 && res != null && res.status == 0) {
                            // The DFU attempt extra is reset only after progress in this run: an
                            // acknowledged packet more than 10 past the starting index, so
                            // starting at 1 with prnInterval 5 the first reset comes at packet 15.
                            if (i > beginBodyIdx + 10) {
                                intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_DFU_ATTEMPT", 0);
                            }
                        }
                    } catch (TimeoutException e) {
                        throw AppHelpers.createDfuException(service, 10, "Timeout while sending body packet",
                                "Unable to send body packet", 7939);
                    }

                    ++i;
                }

                String endParamMsg = "Sending end transmit image parameters: imageId=" + imageId + ", hasNextImage=" + hasNextImage;
                Log.i(tag, endParamMsg);
                // Current image Id, have next image.
                byte[] endParam = new byte[]{(byte)imageId, hasNextImage ? (byte)1 : (byte)0};
                DfuResponse response;
                try {
                    // A timeout or unreadable response on the first try is logged and the end
                    // command is sent once more before failing with 7939 or 4104.
                    response = this.sendOpCode(8, endParam, 5000L, false);
                } catch (TimeoutException | IndexOutOfBoundsException e) {
                    String errMsg = "Sending end transmit parameters failure: " + e;
                    Log.i(tag, errMsg);
                    try {
                        response = this.sendOpCode(8, endParam, 5000L, false);
                    } catch (TimeoutException e1) {
                        Log.i(tag, "Timeout while sending end transmit parameters");
                        throw AppHelpers.createDfuException(service, 10, "Timeout while sending end transmit parameters",
                                "Unable to send end transmit parameters", 7939);
                    } catch (IndexOutOfBoundsException e1) {
                        Log.i(tag, "Error while sending end transmit parameters");
                        throw AppHelpers.createDfuException(service, 10, "Error while sending end transmit parameters",
                                "Unable to send end transmit parameters", 4104);
                    }
                }

                if (!(response instanceof EndTransmitResponse)) {
                    throw new DfuResponseException("Invalid response received", response.data, 8);
                }

                EndTransmitResponse endResponse = (EndTransmitResponse)response;
                String endMsg = "Send end transmit image parameters, response result=" + endResponse.status + "(" + endResponse.getStatusName() + ")";
                Log.i(tag, endMsg);
                if (endResponse.status != 0) {
                    throw new DfuErrorCodeException("Unable transmit image (" + endResponse.getStatusName() + ")", 8191);
                }

                String tmsg = AppHelpers.appendIntStringAndGet(AppHelpers.newBuilderStringIntString("Transmit image (imageId=", imageId, ", length="), img.length, ") complete");
                Log.i(tag, tmsg);
                // Progress moves to the next part only when another image follows, so it never
                // advances past the last registered part.
                if (hasNextImage) {
                    progress.nextPart(imageSizes.get(progress.currentPart), progress.currentPart + 1);
                }
            }

            // Every image after the first one handled starts at body packet 1.
            beginBodyIdx = 1;
            ++imageId;
        }

        Log.i(tag, "Sending end DFU...");
        try {
            // End DFU is sent with ignoreResponse set, so a write error or a dropped link during
            // this write does not throw, and with a zero wait, so the resulting TimeoutException
            // is expected and ignored.
            this.sendOpCode(12, new byte[]{0}, 0L, true);
        } catch (TimeoutException e) {

        }
        Log.i(tag, "Send end DFU complete");
        Log.i(tag, "All image uploaded, Restarting device...");
        service.log(15, "All image uploaded, Restarting device...");
        progress.timeoutMillis = 60000L;
        progress.setProgressState(-9);
        long startTime = SystemClock.elapsedRealtime();
        // The device gets up to 10 s to disconnect on its own before the phone disconnects and
        // waits for the link to close.
        boolean disconnectTimedOut = service.waitForDisconnection(SystemClock.elapsedRealtime() + 10000L);
        if (disconnectTimedOut) {
            String waitMsg = AppHelpers.concatStringLongString("Wait device disconnect timeout (", 10000L, "ms), force gatt.disconnect()");
            Log.i(tag, waitMsg);
            gatt.disconnect();
            service.waitUntilDisconnected();
        }

        Log.i(tag, "Disconnected by the remote device");
        long waitTime = SystemClock.elapsedRealtime() - startTime;
        // The time from the start of the disconnect wait is padded to at least 10 s: a disconnect
        // after 3 s adds a 7 s wait.
        if (waitTime < 10000L) {
            long delayTime = 10000L - waitTime;
            String logMsg = AppHelpers.concatStringLongString("Waiting ", delayTime, "ms for device ready...");
            Log.i(tag, logMsg);
            this.service.waitFor(delayTime);
        }

        boolean keepBond = intent.getBooleanExtra("com.obvelio.fundo.dfu.extra.EXTRA_KEEP_BOND", false);
        // The cache refresh receives the inverse of the keep-bond extra, which defaults to false.
        this.service.refreshDeviceCache(this.gatt, !keepBond);
        this.service.close(this.gatt);
        this.service.waitFor(1400L);
        this.progress.setProgressState(-6);
    }

    /**
     * Writes one framed body packet with op code 10 and, for a non-zero wait, expects a
     * BodyPacketResponse (response code 11). With a zero wait sendOpCode always throws
     * TimeoutException after writing, which becomes a null return; a timeout with a non-zero wait
     * is logged and rethrown. imageIndex is the body packet index and appears only in log text.
     */
    public final BodyPacketResponse sendBodyPacket(BluetoothGatt gatt, byte[] body, int packetCount, int imageIndex, long waitMillis) throws DfuException2, DfuErrorCodeException, DfuAbortedException, DfuResponseException, TimeoutException {

        String tmpMsg = AppHelpers.concatStringIntStringIntString("Transmitting image body packet ", imageIndex, "/", packetCount, " ...");
        Log.i(tag, tmpMsg);
        DfuResponse response;
        try {
            response = this.sendOpCode(10, body, waitMillis, false);
        } catch (TimeoutException e) {
            if (waitMillis != 0) {
                String errMsg = AppHelpers.appendLongStringAndGet(AppHelpers.newBuilderStringIntStringIntString("Transmitting image body packet ", imageIndex, "/", packetCount, " wait response ("), waitMillis, "ms) timeout");
                Log.w(tag, errMsg);
                throw e;
            }
            return null;
        }

        if (!(response instanceof BodyPacketResponse)) {
            throw new DfuResponseException("Invalid response received", response.data, 10);
        }

        BodyPacketResponse packetResponse = (BodyPacketResponse)response;
        String okMsg = AppHelpers.newBuilderStringIntString("Transmit image body packet ", imageIndex, " response result=")
                .append(packetResponse.status).append("(")
                .append(packetResponse.getStatusName()).append(")").toString();
        Log.i(tag, okMsg);
        return packetResponse;
    }

    /**
     * Writes one frame without response and blocks until the write callback reports success or
     * error, or the link drops. Resetting responseData and the flags before writing keeps a
     * notification or result from an earlier command from being taken for this one. With
     * ignoreError set, neither a disconnect nor a write error throws.
     */
    public final void writePacket(BluetoothGattCharacteristic characteristic, byte[] data, boolean ignoreError) throws DfuException2, DfuErrorCodeException, DfuAbortedException {
        // An aborted update stops before anything is written.
        if (this.aborted) {
            throw new DfuAbortedException();
        }

        this.responseData = null;
        this.writeError = 0;
        this.writeDone = false;
        this.ignoreWriteError = ignoreError;
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        characteristic.setValue(data);
        this.logPacket("Sending packet (Value = " + toHexString(data) + ")");
        this.service.log(1, "Writing to characteristic " + characteristic.getUuid());
        this.service.log(0, "gatt.writeCharacteristic(" + characteristic.getUuid() + ")");
        this.gatt.writeCharacteristic(characteristic);

        try {
            Object lockObj = lock;
            synchronized (lockObj) {
                // Waiting continues while paused even after the write finished, because the paused
                // term stands outside the other conditions; DfuGattCallback sets writeDone or
                // writeError and then calls notifyWaiters.
                while (!writeDone && connected && writeError == 0 || paused) {
                    lock.wait();
                }
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, and the outcome is then decided by the flags as
            // they stand.
            Log.e(tag, "Sleeping interrupted", e);
        }

        // Disconnection is checked before the write error, so a dropped link reports DfuException2
        // even when an error code was also set.
        if (!this.ignoreWriteError && !this.connected) {
            throw new DfuException2("Unable to write packet: device disconnected");
        } else if (!this.ignoreWriteError && this.writeError != 0) {
            throw new DfuErrorCodeException("Unable to write packet", this.writeError);
        }
    }

    /**
     * Sends one command as a message of a 4-byte op code header (op code and parameter length,
     * both little-endian 16-bit) followed by the parameters, split into frames no longer than
     * packetBuffer. With a positive wait it returns the parsed response; with zero or less it
     * throws TimeoutException once all frames are written, which callers use as a send-only mode.
     * A response of an unrecognised shape raises DfuResponseException.
     */
    public final StatusResponse sendOpCode(int OpCode, byte[] param, long writeTimeoutMillis, boolean ignoreResponse) throws DfuErrorCodeException, DfuException2, DfuAbortedException, TimeoutException, DfuResponseException {
        int paramLen = 0;
        if (param != null) {
            paramLen = param.length;
        }

        String logMsg = String.format(Locale.ENGLISH, "Sending OpCode 0x%04x (paramLen=%d)", OpCode, paramLen);
        Log.i(tag, logMsg);
        this.service.log(5, logMsg);
        byte[] opCodeBuf = new byte[4];
        opCodeBuf[0] = (byte) OpCode;
        opCodeBuf[1] = (byte) (OpCode >>> 8);
        opCodeBuf[2] = (byte) paramLen;
        opCodeBuf[3] = (byte) (paramLen >>> 8);

        int totalLen = paramLen + opCodeBuf.length;
        int maxLen = this.packetBuffer.length;

        // First packet: 4-byte frame header, then as much of the op code header and parameters as fits.
        byte[] buf;
        // A message that fits in one frame gets an exact-size array; otherwise the full
        // packetBuffer is reused. Frame byte 1 is 0 for a single frame and 1 for the first of
        // several; bytes 2-3 hold the message length. Example with a 244-byte buffer and a
        // 554-byte body packet: totalLen is 558, so the first frame holds 4 frame bytes, 4 header
        // bytes and 236 parameter bytes.
        if (totalLen + 4 < maxLen) {
            buf = new byte[totalLen + 4];
        } else {
            buf = this.packetBuffer;
        }
        buf[0] = 1;
        buf[1] = (byte)(totalLen + 4 <= maxLen ? 0 : 1);
        buf[2] = (byte)totalLen;
        buf[3] = (byte)(totalLen >>> 8);
        int headerCopied = AppHelpers.copyBytesBounded(buf.length, 4, 4, opCodeBuf, 0, buf, 4);
        // The copy result is used as the number of op code header bytes placed after the frame
        // header, and it also starts sentLen.
        int bufOffset = headerCopied + 4;
        int sentLen = headerCopied;
        if (param != null && bufOffset < buf.length) {
            int copyLen = Math.min(param.length, buf.length - bufOffset);
            System.arraycopy(param, 0, buf, bufOffset, copyLen);
            sentLen += copyLen;
        }

        this.writePacket(this.characteristic, buf, ignoreResponse);

        // Continuation packets: 2-byte frame header, then the remaining op code header and parameter bytes.
        for (; sentLen < totalLen; sentLen += buf.length - 2) {
            // sentLen grows by each frame's payload length. Continuing the example: 318 bytes
            // remain, so a 242-byte chunk goes out with flag 2 and the last 76 bytes follow in a
            // 78-byte frame with flag 3.
            int chunkMax = this.packetBuffer.length - 2;
            int remaining = totalLen - sentLen;
            int chunkLen = Math.min(chunkMax, remaining);
            buf = this.packetBuffer;
            if (chunkLen + 2 < buf.length) {
                buf = new byte[chunkLen + 2];
            }

            buf[0] = 1;
            // Flag 3 marks the final continuation frame and 2 any earlier one.
            buf[1] = (byte)(remaining <= chunkLen ? 3 : 2);

            int headerChunk;
            int chunkOffset;
            // While sentLen is under 4, part of the op code header is still unsent and goes first;
            // parameter bytes are then taken from param at sentLen - 4, since sentLen counts the
            // header bytes too.
            if (sentLen < 4) {
                headerChunk = Math.min(4 - sentLen, chunkLen);
                System.arraycopy(opCodeBuf, sentLen, buf, 2, headerChunk);
                chunkOffset = headerChunk + 2;
            } else {
                headerChunk = 0;
                chunkOffset = 2;
            }

            if (headerChunk != chunkLen) {
                System.arraycopy(param, sentLen - 4, buf, chunkOffset, chunkLen - headerChunk);
            }

            this.writePacket(this.characteristic, buf, ignoreResponse);
        }

        logMsg = String.format(Locale.ENGLISH, "OpCode 0x%04x (paramLen=%d) sent", OpCode, paramLen);
        Log.i(tag, logMsg);
        this.service.log(5, logMsg);
        // No wait requested: the TimeoutException is the normal signal that the command was only
        // sent.
        if (writeTimeoutMillis <= 0) {
            logMsg = String.format(Locale.ENGLISH, "OpCode 0x%04x no need response", OpCode);
            Log.i(tag, logMsg);
            this.service.log(5, logMsg);
            throw new TimeoutException(AppHelpers.newBuilderWithString("Timeout while execute ").append(Integer.toHexString(OpCode)).toString());
        }

        logMsg = String.format(Locale.ENGLISH, "Waiting OpCode 0x%04x response...", OpCode);
        Log.i(tag, logMsg);
        this.service.log(5, logMsg);

        // The deadline passed on is absolute, the current elapsed time plus the wait.
        byte[] responseData = this.waitResponse(SystemClock.elapsedRealtime() + writeTimeoutMillis);
        logMsg = String.format(Locale.ENGLISH, "Got OpCode 0x%04x response: " + toHexString(responseData), OpCode);
        Log.i(tag, logMsg);
        this.service.log(5, logMsg);

        DfuResponse dfuResponse;
        // A parseable response starts with bytes 1 and 0; bytes 4-5 then give a little-endian
        // response code that selects the type: 1 init, 4 resume, 7 start transmit, 9 end transmit,
        // 11 body packet, anything else a plain StatusResponse. Each is one above the matching
        // request's op code, while force init (14) also gets code 1. A framed response shorter
        // than 6 bytes throws IndexOutOfBoundsException.
        int status = responseData[0] & 255;
        int responseCode = responseData[1] & 255;
        if (status != 1 || responseCode != 0) {
            dfuResponse = new DfuResponse(responseData);
        } else {
            responseCode = responseData[4] & 255 | (responseData[5] & 255) << 8;
            if (responseCode != 1) {
                if (responseCode != 4) {
                    if (responseCode != 7) {
                        if (responseCode != 9) {
                            if (responseCode != 11) {
                                dfuResponse = new StatusResponse(responseData);
                            } else {
                                dfuResponse = new BodyPacketResponse(responseData);
                            }
                        } else {
                            dfuResponse = new EndTransmitResponse(responseData);
                        }
                    } else {
                        dfuResponse = new StartTransmitResponse(responseData);
                    }
                } else {
                    dfuResponse = new ResumeResponse(responseData);
                }
            } else {
                dfuResponse = new InitResponse(responseData);
            }
        }

        // Only a response not framed with bytes 1 and 0 stays a bare DfuResponse and is rejected
        // here.
        if (!(dfuResponse instanceof StatusResponse)) {
            throw new DfuResponseException("Invalid response received", responseData, OpCode);
        }
        return (StatusResponse)dfuResponse;
    }

    /**
     * Maps image ids 0 to 4 to their slots; any other id, including a -1 resume value, yields
     * null.
     */
    public final byte[] getImage(int imageId) {
        switch (imageId) {
            case 0:
                return this.imageSlot0;
            case 1:
                return this.imageSlot1;
            case 2:
                return this.imageSlot2;
            case 3:
                return this.imageSlot3;
            case 4:
                return this.imageSlot4;
            default:
                return null;
        }
    }

    /**
     * Holds the raw notification bytes; the constructor reads bytes 0 and 1, so a response needs
     * at least two bytes.
     */
    public static class DfuResponse {
        public byte[] data;

        public DfuResponse(byte[] data) {
            this.data = data;
            int type = data[0];
            int code = data[1];
            if (data.length > 3) {
                int size = (0x0000 | (data[2] & 0x000000FF) | ((data[3] & 0x000000FF) << 8)) & 0xFFFF;
            }
        }
    }

    /**
     * Status is the little-endian 16-bit value at bytes 8-9 and stays -1 when the response has 9
     * bytes or fewer, which getStatusName reports as UNKNOWN_ERROR.
     */
    public static class StatusResponse extends DfuResponse {
        public int status = -1;

        public StatusResponse(byte[] data) {
            super(data);
            if (data.length > 5) {
                int version = data[4] | (0x00 | ((data[5] & 0x000000FF) << 8)) << 8;
            }

            if (data.length > 7) {
                int fwVersion = data[6] | (0x00 | ((data[7] & 0x000000FF) << 8)) << 8;
            }

            if (data.length > 9) {
                this.status = 0x0000 | (data[8] & 0x000000FF) | ((data[9] & 0x000000FF) << 8);
            }

        }

        /**
         * Used only in log and exception text; every decision elsewhere compares the numeric
         * status.
         */
        public String getStatusName() {
            switch (this.status) {
                case 0:
                    return "OK";
                case 1:
                    return "GENERAL_ERROR";
                case 2:
                    return "PARAMETER_INVALID";
                case 3:
                    return "SPACE_NOT_ENOUGH";
                case 4:
                    return "NOT_READY";
                case 5:
                    return "HW_VERSION_ERROR";
                case 6:
                    return "SDK_VERSION_ERROR";
                case 7:
                    return "FW_VERSION_ERROR";
                case 8:
                    return "FW_INVALID";
                case 9:
                    return "CONTROL_PACKET_INVALID";
                case 10:
                    return "OTA_ONGOING";
                case 11:
                    return "USER_REJECT";
                case 64:
                    return "ERROR_INTERNAL";
                default:
                    return "UNKNOWN_ERROR";
            }
        }


    }

    /**
     * reboot is byte 10; enterDfuMode reconnects only when it equals 1, and it stays -1 when
     * absent.
     */
    public static class InitResponse extends StatusResponse {
        public int reboot = -1;

        public InitResponse(byte[] data) {
            super(data);
            if (data.length > 10) {
                this.reboot = data[10] & 255;
            }

        }
    }

    /**
     * restartFromFirst is byte 11, bodyIdx the little-endian 16-bit value at bytes 12-13, imageId
     * byte 14; each stays -1 when the response is too short to hold it. Being an InitResponse too,
     * it lets enterDfuMode tell the resume path from init with instanceof.
     */
    public static class ResumeResponse extends InitResponse {
        public int restartFromFirst = -1;
        public int bodyIdx = -1;
        public int imageId = -1;

        public ResumeResponse(byte[] data) {
            super(data);
            if (data.length > 11) {
                this.restartFromFirst = data[11] & 255;
            }

            if (data.length > 13) {
                this.bodyIdx = data[12] & 255 | (data[13] & 255) << 8;
            }

            if (data.length > 14) {
                this.imageId = data[14] & 255;
            }

        }
    }

    /**
     * This and the two subclasses below add no fields; sendOpCode picks them by response code so
     * callers can confirm, via instanceof, that the answer matches the command sent.
     */
    public static class StartTransmitResponse extends StatusResponse {
        public StartTransmitResponse(byte[] data) {
            super(data);
        }
    }

    public static class BodyPacketResponse extends StatusResponse {
        public BodyPacketResponse(byte[] data) {
            super(data);
        }
    }

    public static class EndTransmitResponse extends StatusResponse {
        public EndTransmitResponse(byte[] data) {
            super(data);
        }
    }

    /**
     * Feeds the state that writePacket and sendOpCode wait on; events from other characteristics
     * are ignored.
     */
    public class DfuGattCallback extends BaseGattCallback {
        public DfuGattCallback() {
            super();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] data = characteristic.getValue();
            UUID uuid = characteristic.getUuid();
            if (characteristicUuid.equals(uuid)) {
                logPacket("Notification received from " + uuid + ", value 0x" + bytesToHex(data));
                service.log(1, "Notification received from " + uuid + ", value 0x" + bytesToHex(data));
                // The latest notification replaces responseData, which writePacket clears before
                // each write.
                responseData = data;
                notifyWaiters();
            }

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] data = characteristic.getValue();
            UUID uuid = characteristic.getUuid();
            if (characteristicUuid.equals(uuid)) {
                // Status 0 marks success; a failure still counts as done when the current write
                // ignores errors, otherwise it is stored with bit 0x4000 added, so status 1
                // becomes 0x4001 (16385), and writePacket throws it as its error code.
                if (status == 0) {
                    logPacket("Data written to " + uuid + ", value 0x" + bytesToHex(data));
                    service.log(1, "Data written to " + uuid + ", value 0x" + bytesToHex(data));
                    writeDone = true;
                } else if (ignoreWriteError) {
                    writeDone = true;
                } else {
                    String errMsg = AppHelpers.concatStringInt("Characteristic write error: ", status);
                    Log.e(tag, errMsg);
                    service.log(1, "Characteristic write error: " + status);
                    writeError = status | 0x4000;
                }

                notifyWaiters();
            }
        }
    }
}
