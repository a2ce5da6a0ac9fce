/*
 * Manages one BLE GATT link to a device that exposes the GattUuids service. Stack callbacks arrive
 * in gattCallback, which passes connection, discovery and data events to handler; handler runs on
 * the main looper and drives the connection steps and listener calls. A connection proceeds as
 * connectGatt, then an MTU request of 512, then service discovery from onMtuChanged, then
 * GATT_FIND_SERVICE, which enables notifications, cancels timeoutTask, reports onConnectDevice and
 * sets state 2. writeData sends payloads in chunks of at most mtuPayloadSize bytes, and
 * onCharacteristicWrite sends each remainder from pendingData until writeCallback is told the
 * write finished.
 */
package ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dradanor.oplayerlibrary.bluetooth.BluetoothCleanReceiver;

import app.protocol.codec.ByteUtils;
import app.protocol.codec.DebugLog;
import app.protocol.codec.PacketCodec;
import ble.listener.ConnectListener;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 与设备连接等处理类
 */
public class BleConnection {
    /**
     * Used for getSystemService in initialize, for registering cleanReceiver, and by
     * ConnectGattTask for connectGatt.
     */
    public Context context;
    /**
     * Holds the caller's own list as passed to setListeners; the notify loops iterate it by index.
     */
    public ArrayList<ConnectListener> listeners = null;
    public BluetoothManager bluetoothManager = null;
    public BluetoothAdapter bluetoothAdapter = null;
    /**
     * Assigned by ConnectGattTask and set to null by closeGatt; setRxNotification, writeData and
     * disconnect return early while it is null.
     */
    public BluetoothGatt gatt = null;
    /**
     * 1 is set by the connect task while it connects. writeData refuses to send unless this is 2.
     */
    public int connectionState = 0;//0 初始  2 已连接  3 已断开

    /**
     * GATT_FIND_SERVICE passes this to onConnectDevice; disconnect clears it, so a success
     * reported after a disconnect passes null.
     */
    public BluetoothDevice device = null;
    /**
     * Told onFinished after every descriptor write, after the last chunk of a characteristic
     * write, and after a failed characteristic write.
     */
    public CommandState writeCallback = null;
    /**
     * Removed from handler on both a successful connect and a dropped link, so it only runs if
     * neither happens first.
     */
    public OvertimeDisconnectTask timeoutTask = null; //超时处理任务
    /**
     * Non-null exactly while registered; setListeners registers it for a non-empty list and
     * unregisters it for an empty one.
     */
    public BluetoothCleanReceiver cleanReceiver = null;
    /**
     * Standard Bluetooth client characteristic configuration descriptor, written to switch device
     * notifications on or off.
     */
    public static final UUID CLIENT_CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Largest chunk writeData sends per write. It is static, so all instances share it, and within
     * this class it only shrinks: onMtuChanged lowers it to the negotiated MTU minus the 3-byte
     * ATT header, and a size parsed from device notifications can lower it further.
     */
    public static int mtuPayloadSize = 200;

    /**
     * Only stores the context; initialize must run before disconnect can act, since disconnect
     * returns early while bluetoothAdapter is null.
     */
    public BleConnection(Context context) {
        DebugLog.info("Nimbus Bluetooth version is ___");
        this.context = context;
    }


    /**
     * 关闭gatt本地资源
     */
    public void closeGatt() {
        if (gatt == null) {
            return;
        }
        DebugLog.info("mBluetoothGatt closed");
        // gatt is cleared in finally, so even when close throws, later calls see null and
        // writeData refuses to send.
        try {
            gatt.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            gatt = null;//close()后，本地资源回收
        }
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // device is cleared before the null checks, so it is dropped even when there is no GATT to
        // disconnect.
        device = null;

        if (bluetoothAdapter == null || gatt == null) {
            DebugLog.info("disconnect BluetoothAdapter not initialized  disconnect ");
            return;
        }
        // When the stack then reports STATE_DISCONNECTED, the GATT_DISCONNECT handler closes the
        // GATT, and its updateConnectionState(3) returns at once because the state is already 3.
        gatt.disconnect();
        updateConnectionState(3);
    }


    /**
     * @description:  开启或关闭设备通知特征的监听，使设备的数据能发送给手机
     */
    public void setRxNotification( boolean enabled) {
        if (gatt == null) {
            Log.d("[BLEBluetooth]", "Bluetooth device not connected. mBluetoothGatt = null");
            return;
        }

        // A missing service or notify characteristic posts SHOW_NOT_SUPPORTED_UART, whose handler
        // calls disconnect.
        BluetoothGattService rxService = gatt.getService(GattUuids.SERVICE_UUID);
        if (rxService == null) {
            logError(">>>enableRXNotification  Rx service not found!<<<<<<<<<");
            handler.sendEmptyMessage(SHOW_NOT_SUPPORTED_UART);
            return;
        }

        BluetoothGattCharacteristic txChar = rxService.getCharacteristic(GattUuids.NOTIFY_CHARACTERISTIC_UUID);
        if (txChar == null) {
            logError(">>>>enableRXNotification  Tx characteristic not found!<<<<<<<<");
            handler.sendEmptyMessage(SHOW_NOT_SUPPORTED_UART);
            return;
        }
        // A characteristic without the notify property is left alone.
        // setCharacteristicNotification only routes notifications locally; writing the descriptor
        // is what makes the device start or stop sending them.
        if ((txChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0x00) {
            gatt.setCharacteristicNotification(txChar, enabled);
            BluetoothGattDescriptor descriptor = txChar.getDescriptor(CLIENT_CONFIG_DESCRIPTOR_UUID);
            if (enabled) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else {
                descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            }

            // The result arrives in onDescriptorWrite, which calls writeCallback.onFinished
            // whatever the status.
            boolean success = gatt.writeDescriptor(descriptor); // 写入 writeDescriptor
            DebugLog.info("writeDescriptor -> " + success);
        }
    }


    /**
     * 初始化 BluetoothManager 和 BluetoothAdapter
     */
    public boolean initialize() {
        // The manager is fetched once and reused, but the adapter is re-read on every call.
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                logError("Unable to initialize BluetoothManager.");
                return false;
            }
        }

        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            logError("Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    /**
     * 回调类接口监听状态
     *
     * @param connectionState 断开 还是 连接
     */
    public final void notifyConnectionState(int connectionState) {
        // A null or empty list means no callbacks; the size is read once before the loop.
        if (listeners != null && !listeners.isEmpty()) {
            final int size = listeners.size();
            for (int j = 0; j < size; j++) {
                listeners.get(j).onConnectionState(connectionState);
            }
        }
    }


    /**
     * 注册或 移除 监听
     */
    public void setListeners(ArrayList<ConnectListener> listeners) {
        // listeners must be non-null, since isEmpty is called on it. An empty list that replaces a
        // non-empty one unregisters the receiver, so the receiver lives only while someone is
        // listening.
        if (listeners.isEmpty() && this.listeners != null && !this.listeners.isEmpty()) {
            //移除
            DebugLog.info("unregisterReceiver");
            if (cleanReceiver != null) {
                context.unregisterReceiver(cleanReceiver);
                cleanReceiver = null;
            }
        }
        // The receiver is registered only when a non-empty list arrives while no receiver is
        // registered.
        if (!listeners.isEmpty() && cleanReceiver == null) {
            DebugLog.info("registerReceiver");
            //注册清除receiver
            cleanReceiver = new BluetoothCleanReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
            context.registerReceiver(cleanReceiver, filter);
        }
        // Stores the reference, so later changes the caller makes to that list change who gets
        // notified.
        this.listeners = listeners;
    }


    /*打印错误信息*/
    public final void logError(String msg) {
        Log.e("[BLEBluetooth]", "Error:" + msg);
    }

    /**
     * @param newState 更新这个蓝牙连接的状态值
     */
    public final void updateConnectionState(int newState) {
        DebugLog.info("updateConnectionState: mConnectionState " + connectionState + "  state " + newState);
        // Repeated states are dropped. Example: disconnect sets 3 and notifies; the following
        // GATT_DISCONNECT calls updateConnectionState(3) again and returns here, so listeners hear
        // 3 only once.
        if (connectionState == newState) {
            return;
        }
        connectionState = newState;
        notifyConnectionState(newState);
    }


    /**
     * The value writeData requires before it sends anything.
     */
    private static final int STATE_CONNECTED = 2;

    /**
     * Message codes for handler; GATT_LOST_SERVICE is posted when the link comes up and only logs.
     */
    public final static int GATT_LOST_SERVICE = 1000;
    public final static int GATT_DISCONNECT = 1001;
    public final static int GATT_FIND_SERVICE = 1002;
    public final static int SHOW_RXSERVICE_DATA = 1003;
    public final static int SHOW_NOT_SUPPORTED_UART = 1004;


    /**
     * Bound to the main looper, so listener callbacks and state changes posted from the GATT
     * callback thread run on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case GATT_LOST_SERVICE:
                    DebugLog.info("_____________ 蓝牙已连接OK ");
                    break;
                case GATT_DISCONNECT:
                    DebugLog.info("____________ 蓝牙异常断开!");
                    //处理断开链接
                    if (timeoutTask != null) {
                        handler.removeCallbacks(timeoutTask);
                        timeoutTask = null;
                    }
                    updateConnectionState(3);
                    DebugLog.info("connectFail");
                    closeGatt();
                    break;
                case GATT_FIND_SERVICE:
                    DebugLog.info("_____________ 连接上并可通讯");

                    // 蓝牙连接上 并且可以通讯  需要在这进行  能收到广播消息 开启
                    DebugLog.info("connectSuccess: ");
                    // Notifications are enabled before listeners hear of the device. Listeners get
                    // onConnectDevice before the state becomes 2, so a writeData call made inside
                    // onConnectDevice returns false.
                    setRxNotification(true);  //开启通知监听

                    if (timeoutTask != null) {
                        handler.removeCallbacks(timeoutTask);
                        timeoutTask = null;
                    }

                    // Reads the field as it is now; if disconnect ran meanwhile this is null.
                    BluetoothDevice device = BleConnection.this.device;

                    //回调成功  
                    DebugLog.info("sendCallbackConnectDeivce  " + (listeners == null));
                    if (listeners != null && !listeners.isEmpty()) {
                        final int size = listeners.size();

                        for (int j = 0; j < size; j++) {
                            listeners.get(j).onConnectDevice(device);
                        }
                    }
                    updateConnectionState(STATE_CONNECTED);
                    // The variant restarts at 0 on each connect; onCharacteristicChanged then sets
                    // it from incoming packets.
                    PacketCodec.variant = 0; //当连接上了，需要重置variant
                    break;
                case SHOW_RXSERVICE_DATA:
                    // Only byte-array payloads reach listeners; any other message object is
                    // ignored.
                    if (msg.obj != null && msg.obj instanceof byte[]) {
                        byte[] value = (byte[]) msg.obj;
                        DebugLog.info("____________ 接收到数据 ");
                        //设备有数据回复过来  
                        if (listeners != null && !listeners.isEmpty()) {
                            final int size = listeners.size();
                            for (int j = 0; j < size; j++) {
                                listeners.get(j).onCommand_d2a(value);
                            }
                        }

                    }
                    break;

                case SHOW_NOT_SUPPORTED_UART:
                    // disconnect sets state 3 and notifies listeners; the GATT itself is closed
                    // later by the GATT_DISCONNECT path.
                    disconnect();
                    DebugLog.info("Device doesn't support UART. Disconnecting");
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Runs on the stack's callback thread. Connection, discovery and received data are handed to
     * handler, while MTU handling, the variant and size parsing, and write chunking run directly
     * here.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                int mtu = 512;   //设置mtu
                // Service discovery is not started here; it waits for onMtuChanged.
                gatt.requestMtu(mtu);
                DebugLog.info(
                        "Connected to GATT server.");
                handler.sendEmptyMessage(GATT_LOST_SERVICE);

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.i("[BLEBluetooth]", "Disconnected from GATT server.");
                handler.sendEmptyMessage(GATT_DISCONNECT);
            }

        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery only logs, so no success is reported and the state never becomes
            // 2.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                handler.sendEmptyMessage(GATT_FIND_SERVICE);  //发现服务  去做 通讯的事
            } else {
                DebugLog.info("onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt,
                                      final BluetoothGattDescriptor descriptor, final int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            DebugLog.info("onDescriptorWrite: Descriptor 写入");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                DebugLog.info("onDescriptorWrite: GATT_SUCCESS!!!");
            } else {
                DebugLog.info("onDescriptorWrite: GATT_FAILURE!!!");
            }
            // Called on success and failure alike, so a waiting command is released either way.
            if (writeCallback != null) {
                writeCallback.onFinished();
            }


        }


        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt,
                                            final BluetoothGattCharacteristic characteristic) {
            DebugLog.info(" 远程特征通知而触发  " + ByteUtils.toHexString(characteristic.getValue()));  //这里得到哦返回数据 啊

            //--------------------------处理消息----------------------------
            byte[] value = characteristic.getValue();

            //通过主线程 发射
            Message message = new Message();
            message.what = SHOW_RXSERVICE_DATA;
            message.obj = value;
            // The raw array goes to the main thread while the parsing below continues on this
            // thread.
            handler.sendMessage(message);

            // The variant is the low nibble of byte 1; for example 0x35 gives 5.
            if (value.length > 1) {
                PacketCodec.variant = value[1] & 0xFF & 0x0F;  //得到报文变量
            }

            // A packet longer than 16 bytes whose byte 8 is 1 and byte 10 is 21 carries a size in
            // bytes 14 and 15, and a positive size can only lower mtuPayloadSize. Example: with
            // 200 current, a parsed 120 gives 120, while a parsed 300 leaves 200.
            if (value.length > 16) {
                if (value[8] == 1) {
                    if (value[10] == 21) {
                        byte[] mlenth = new byte[2];
                        mlenth[0] = value[14];
                        mlenth[1] = value[15];
                        int mtuPayloadSize = ByteUtils.bytesToInt(mlenth); //获得mtu
                        if (mtuPayloadSize > 0) {
                            BleConnection.mtuPayloadSize = Math.min(mtuPayloadSize, BleConnection.mtuPayloadSize);
                        }
                    }
                }
                int currentPayloadSize = BleConnection.mtuPayloadSize;
            }
            //---------------------------处理完成--------------------------

        }


        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic
                                                 characteristic, int status) {
            // Successful reads are delivered to listeners as SHOW_RXSERVICE_DATA, just like
            // notifications.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                DebugLog.info(
                        "onCharacteristicRead: 特征读取操作的结果 " + ByteUtils.toHexString(characteristic.getValue()));

                byte[] value = characteristic.getValue();

                //通过主线程 发射
                Message message = new Message();
                message.what = SHOW_RXSERVICE_DATA;
                message.obj = value;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt,
                                          final BluetoothGattCharacteristic charac, final int status) {
            super.onCharacteristicWrite(gatt, charac, status);
            // Writes to any other characteristic are ignored here.
            if (GattUuids.WRITE_CHARACTERISTIC_UUID.equals(charac.getUuid())) {
                DebugLog.info(
                        "onCharacteristicWrite: 写入成功 ");
                if (status == BluetoothGatt.GATT_SUCCESS) {

                        // pendingData holds the chunk just written plus the unsent tail. Example
                        // with 450 bytes and size 200: 200 are written, the 250-byte tail goes to
                        // writeData, which writes 200 more, then the 50-byte tail is written
                        // whole, and the next callback finds 50 minus 200 not positive and
                        // finishes.
                        if(pendingData.length-mtuPayloadSize>0){  //如果超过了mtu 每次都发接口
                                DebugLog.info("接口中....sendValue.lenth ="+pendingData.length);
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // writeData replaces pendingData with this tail, so the next
                                // callback measures only what is still unsent.
                                byte[] end = new byte[(pendingData.length - mtuPayloadSize)];
                                System.arraycopy(pendingData, mtuPayloadSize, end, 0, pendingData.length - mtuPayloadSize);
                                //发送剩余数据
                                writeData(end);
                        }
                        else {

                            if(writeCallback!=null){
                                writeCallback.onFinished();
                            }
                        }
                } else {
                    DebugLog.error(
                            "onCharacteristicWrite: 写入失败");

                    // After a failed write the rest of the payload is dropped, but the command
                    // still finishes.
                    if(writeCallback!=null){
                        writeCallback.onFinished();
                    }

                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);

            // Example: an MTU of 512 gives 509, and the minimum with 200 keeps 200; an MTU of 23
            // gives 20.
            BleConnection.mtuPayloadSize = Math.min(mtu - 3, BleConnection.mtuPayloadSize);
            final String mtuStatusMessage = "onMtuChanged:" + mtu + "  status  " + status;
            DebugLog.info(mtuStatusMessage);
            DebugLog.info(
                    "Attempting to start service discovery:");
            // Discovery starts only from this callback, and GATT_FIND_SERVICE follows from its
            // success.
            BleConnection.this.gatt.discoverServices();
        }
    };


    /**
     * The last payload passed to writeData: the chunk in flight plus any tail still to be sent.
     */
    public byte[] pendingData;

    /**
     * The return value reflects only queuing the first chunk; later chunks go out from
     * onCharacteristicWrite and their results are not returned.
     */
    public boolean writeData(byte[] sendValue) {
        boolean success = false;
        if (gatt == null) {
            DebugLog.info(
                    "Bluetooth device not connected. mBluetoothGatt = null");
            return false;
        }

        // Sending is refused until GATT_FIND_SERVICE has set state 2, and again after any
        // disconnect sets 3.
        if (connectionState != STATE_CONNECTED) {
            DebugLog.info("Bluetooth device not connected. mConnectionState = " + connectionState);
            return false;
        }
        // A missing service or write characteristic posts SHOW_NOT_SUPPORTED_UART, which
        // disconnects.
        BluetoothGattService txService = gatt.getService(GattUuids.SERVICE_UUID);
        if (txService == null) {
            logError("writeRXCharacteristic Rx service not found!");
            handler.sendEmptyMessage(SHOW_NOT_SUPPORTED_UART);  //直接断开
            return false;
        }
        BluetoothGattCharacteristic rxChar = txService
                .getCharacteristic(GattUuids.WRITE_CHARACTERISTIC_UUID); //用于写入数据
        if (rxChar == null) {
            logError("writeRXCharacteristic Rx characteristic not found!");
            handler.sendEmptyMessage(SHOW_NOT_SUPPORTED_UART);
            return false;
        }
        // Stored before writing so onCharacteristicWrite can compute the remainder.
        pendingData = new byte[sendValue.length];
        pendingData = sendValue; //保存下来

        // A payload of up to mtuPayloadSize bytes goes in one write; a longer one sends only its
        // first mtuPayloadSize bytes now.
        if(sendValue.length <= BleConnection.mtuPayloadSize){
            rxChar.setValue(sendValue);
            success = gatt.writeCharacteristic(rxChar);  //发送写入的指令
            DebugLog.info("write TXchar - status=" + success);
        }
        else if(sendValue.length>BleConnection.mtuPayloadSize){
               //第一次发送
            byte[] sendValueSmall = new byte[BleConnection.mtuPayloadSize];
            System.arraycopy(sendValue,0,sendValueSmall,0,BleConnection.mtuPayloadSize);
            rxChar.setValue(sendValueSmall);  //发送写入的指令
            success = gatt.writeCharacteristic(rxChar);

        }

        return success;
    }
}
