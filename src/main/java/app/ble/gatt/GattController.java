/*
 * Runs one Bluetooth LE GATT link behind the connector interface: it scans for a configured
 * device, connects to it, and runs GATT requests one at a time. Each request is wrapped as an
 * Operation and offered to operationQueue by enqueue(). processNext() then polls it into
 * currentOperation, and execute() starts it under a timeout timer. Each gattCallback method either
 * posts processNext() to the main looper on success, or calls retryCurrent(). When no retry is
 * left, it reports the status to the shared GattCallbackRegistry and calls closeGatt(), which also
 * empties the queue. The lock object guards the queue, the current operation, the timers and the
 * scanning flag, while listener loops synchronize on the registry.
 */
package app.ble.gatt;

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
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.core.ble.connector.BaseConnector;
import app.core.ble.constants.GattUuids;
import app.ble.model.BleAttribute;
import app.ble.model.GattServiceInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GattController extends BaseConnector {

    /**
     * Used for the Bluetooth system service lookup and as the context passed to every connectGatt
     * call.
     */
    public Context context;

    /**
     * Fetched once in the constructor; isConnected() asks it for the GATT connection state of the
     * linked device.
     */
    public BluetoothManager bluetoothManager;

    /**
     * Set by connect() from the default adapter and null until then; isConnected() reports false
     * while it is null.
     */
    public BluetoothAdapter adapter;

    /**
     * Guarded by lock. It turns true as soon as startScan() is called, before the delayed start
     * runs, so a stopScan() during that delay can cancel the start.
     */
    public boolean scanning = false;

    /**
     * The same instance is passed to startLeScan and stopLeScan, because stopping a scan needs the
     * callback it was started with.
     */
    public BluetoothAdapter.LeScanCallback scanCallback;

    /**
     * Monitor for the queue, currentOperation, both timers and the scanning flag; retryCurrent,
     * enqueue, processNext and closeGatt all take it.
     */
    public Object lock = new Object();

    /**
     * GATT callbacks post processNext() through this handler, so the next operation starts on the
     * main looper rather than inside the callback that ended the previous one.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by connect(); its name is used as the device address, and its service, read and write
     * UUIDs drive characteristic lookup after discovery.
     */
    public GattServiceInfo linkParam;

    /**
     * Set by connect() or connectGatt() and cleared by closeGatt(); a non-null value without a
     * live connection is closed on the next connect().
     */
    public BluetoothGatt gatt;

    /**
     * Process-wide registry shared by every controller; each listener loop here holds its monitor
     * while iterating.
     */
    public GattCallbackRegistry callbackHub;

    /**
     * FIFO of operations waiting to run; closeGatt() clears it without telling anyone.
     */
    public ConcurrentLinkedQueue<Operation> operationQueue;

    /**
     * Null means idle, which lets enqueue() start work at once; failing callbacks read its type to
     * label the status they report.
     */
    public Operation currentOperation;

    /**
     * One Timer per running operation: execute() replaces it, processNext() cancels it, and
     * retryCurrent() cancels it once retries are spent.
     */
    public Timer operationTimer;

    /**
     * Bounds a running scan; stopScan() cancels it.
     */
    public Timer scanTimer;

    /**
     * Chosen by ServiceDiscoverThread from the characteristic matching readUuid; write() queues
     * its data for this characteristic.
     */
    public BluetoothGattCharacteristic txCharacteristic;

    /**
     * Chosen by ServiceDiscoverThread from the characteristic matching writeUuid; notifications
     * are enabled on it.
     */
    public BluetoothGattCharacteristic rxCharacteristic;

    /**
     * The single callback handed to every connectGatt call, so every GATT event of this controller
     * arrives here.
     */
    public final BluetoothGattCallback gattCallback;

    /**
     * Builds the scan and GATT callbacks and binds to the shared registry; no radio work starts
     * until connect(), startScan() or a queued CONNECT.
     */
    public GattController(Context context) {
        // Shared registry instance, created on first use
        synchronized (GattCallbackRegistry.lock) {
            // Checked and created under the registry's class lock, so controllers built on
            // different threads end up sharing one registry.
            if (GattCallbackRegistry.instance == null) {
                GattCallbackRegistry.instance = new GattCallbackRegistry();
            }
        }
        this.callbackHub = GattCallbackRegistry.instance;
        this.operationQueue = new ConcurrentLinkedQueue<Operation>();
        this.currentOperation = null;
        this.operationTimer = null;
        this.scanTimer = null;
        this.txCharacteristic = null;
        this.rxCharacteristic = null;
        this.scanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                // Matches the configured address, or a scan without a record
                if (device.getAddress().equals(linkParam.name) || Arrays.equals(scanRecord, null)) {
                    // The scan stops at the first match; listeners hear the address one second
                    // later on the main looper.
                    stopScan();

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String address = device.getAddress();
                            // Iterated under the registry's monitor, like every other listener
                            // loop in this controller.
                            synchronized (callbackHub) {
                                for (Map.Entry<String, GattEventListener> entry : callbackHub.listeners.entrySet()) {
                                    entry.getValue().onDeviceFound(address);
                                }
                            }
                        }
                    }, 1000);
                }
            }
        };
        // Each handler is synchronized on this callback object, so GATT events are handled one at
        // a time; success advances the queue and failure goes through retryCurrent().
        this.gattCallback = new BluetoothGattCallback() {
            // This starts as DISCONNECTED. A repeated state report with a success status is
            // dropped by the check below, while one with an error status is still handled.
            private int lastState = BluetoothGatt.STATE_DISCONNECTED;

            @Override
            public synchronized void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                for (Map.Entry<String, GattEventListener> entry : callbackHub.listeners.entrySet()) {
                    entry.getValue().onCharacteristicChanged(gatt, characteristic);
                }
            }

            @Override
            public synchronized void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);

                // Any nonzero status counts as a failure. The same operation is retried first, and
                // only when that cannot start is the status reported and the link torn down.
                if (status != 0) {
                    if (!retryCurrent(GattController.this)) {
                        if (currentOperation != null) {
                            callbackHub.notifyDeviceStatus(gatt, currentOperation.type.toString(), status);
                        }
                        closeGatt();
                    }
                } else {
                    // Continue with queue
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            processNext();
                        }
                    });
                }
            }

            @Override
            public synchronized void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);

                // Same pattern as reads: on failure retry, else report and close; on success post
                // processNext() to send the next queued operation.
                if (status != 0) {
                    if (!retryCurrent(GattController.this)) {
                        if (currentOperation != null) {
                            callbackHub.notifyDeviceStatus(gatt, currentOperation.type.toString(), status);
                        }
                        closeGatt();
                    }
                } else {
                    // Continue with queue
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            processNext();
                        }
                    });
                }
            }

            @Override
            public synchronized void onConnectionStateChange(BluetoothGatt gatt,int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);

                if (this.lastState == newState && status == BluetoothGatt.GATT_SUCCESS) {
                    return;
                }

                this.lastState = newState;
                // A disconnect from either side closes and releases the GATT and drops every
                // queued operation before listeners are told.
                if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    closeGatt();
                    callbackHub.notifyDisconnected(gatt);
                } else if (newState == BluetoothGatt.STATE_CONNECTED) {
                    // Listeners only learn of the connection; nothing here queues service
                    // discovery.
                    synchronized (callbackHub) {
                        for (Map.Entry<String, GattEventListener> entry : callbackHub.listeners.entrySet()) {
                            entry.getValue().onConnected(gatt);
                        }
                    }
                } else {
                    // Intermediate states such as connecting or disconnecting are acted on only
                    // when they carry an error status.
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        if (!retryCurrent(GattController.this)) {
                            if (currentOperation != null) {
                                callbackHub.notifyDeviceStatus(gatt, currentOperation.type.toString(), status);
                            }
                            closeGatt();

                            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                                callbackHub.notifyDisconnected(gatt);
                            }
                        }
                    }
                }
            }

            @Override
            public synchronized void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);

                // GATT_INVALID_ATTRIBUTE_LENGTH is handled like success and passed on to listeners
                // as the status.
                if ((status == BluetoothGatt.GATT_SUCCESS) || (status == BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH)) {

                    // Descriptor writes are started only by SET_NOTIFICATION operations, so the
                    // current operation's param is the NotificationRequest. The enabled flag
                    // reported comes from it, not from the descriptor.
                    final BluetoothGattCharacteristic characteristic = ((NotificationRequest) GattController.this.currentOperation.param).characteristic;
                    final boolean enabled = ((NotificationRequest) GattController.this.currentOperation.param).enabled;

                    // Callback succesfull notification change!
                    synchronized (callbackHub) {
                        for (Map.Entry<String, GattEventListener> entry : callbackHub.listeners.entrySet()) {
                            entry.getValue().onNotificationChanged(gatt, characteristic, enabled, status);
                        }
                    }

                    // Continue with queue
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            processNext();
                        }
                    });
                } else {
                    if (!retryCurrent(GattController.this)) {
                        if (currentOperation != null) {
                            callbackHub.notifyDeviceStatus(gatt, currentOperation.type.toString(), status);
                        }
                        closeGatt();
                    }
                }
            }

            @Override
            public synchronized void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                super.onMtuChanged(gatt, mtu, status);

                // A failed MTU request goes through the retry path. On success, listeners get the
                // negotiated mtu before the queue moves on.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    if (!retryCurrent(GattController.this)) {
                        if (currentOperation != null) {
                            callbackHub.notifyDeviceStatus(gatt, currentOperation.type.toString(), status);
                        }
                        closeGatt();
                    }
                } else {
                    synchronized (callbackHub) {
                        for (Map.Entry<String, GattEventListener> entry : callbackHub.listeners.entrySet()) {
                            entry.getValue().onMtuChanged(gatt, mtu, status);
                        }
                    }

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            processNext();
                        }
                    });
                }
            }

            @Override
            public synchronized void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);

                // Discovery failures retry or close like the other handlers. On success, listeners
                // are told before processNext() is posted, so they run before the next operation
                // starts.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    if (!retryCurrent(GattController.this)) {
                        if (currentOperation != null) {
                            callbackHub.notifyDeviceStatus(gatt, currentOperation.type.toString(), status);
                        }
                        closeGatt();
                    }
                } else {
                    synchronized (callbackHub) {
                        for (Map.Entry<String, GattEventListener> entry : callbackHub.listeners.entrySet()) {
                            entry.getValue().onServicesDiscovered(gatt, status);
                        }
                    }

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            processNext();
                        }
                    });
                }
            }
        };
        this.context = context;
        // Fetched after the callbacks are built; isConnected() depends on it.
        this.bluetoothManager = (BluetoothManager)this.context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /**
     * retry operation again when error occured
     * @return  true when the retry was started, false otherwise
     */
    public static boolean retryCurrent(GattController gattController) {
        // Retrying re-executes the same Operation object, and execute() restarts its timeout.
        // Each operation is tried again at most three times, so one the device keeps rejecting
        // ends in the caller's failure path. With nothing current or no retry left, any leftover
        // timer is cancelled and false is returned.
        synchronized (gattController.lock) {
            // The post-increment compares the old count, so counts 0, 1 and 2 retry and a count of
            // 3 stops. When a retry runs, the result of execute() is returned as is.
            if (gattController.currentOperation != null && gattController.currentOperation.retryCount++ < 3) {
                // Try again
                return gattController.execute(gattController.currentOperation);
            } else if (gattController.operationTimer != null) {
                gattController.operationTimer.cancel();
                gattController.operationTimer = null;
            }
            return false;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////     Interface          ///////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////

    @Override
    public int connect(BleAttribute attribute) {
        // Codes used here: 3001 for a bad parameter or a failed start, 3003 when the device is
        // already connected.
        if (attribute == null) {
            logger.error("GattController", "linkParam is invalid");
            return 3001;
        }
        this.linkParam = (GattServiceInfo)attribute;
        // The default adapter is read again on every connect.
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        String address = this.linkParam.name;
        if (this.adapter == null || address == null) {
            logger.error("GattController", "BluetoothAdapter not initialized or invalid parameter.");
            return 3001;
        }

        // Keep a connected GATT, otherwise close the old one
        if (this.gatt != null) {
            // isConnected() already uses the newly stored linkParam address at this point, so the
            // check is about the device now being connected to.
            if (isConnected()) {
                return 3003;
            } else {
                // Refresh
                closeGatt();
            }
        }

        // Get Access to GATT device driver
        final BluetoothDevice device = this.adapter.getRemoteDevice(address);
        // getRemoteDevice builds a device object from the address; this branch only guards a null
        // result.
        if (device == null) {
            logger.error("GattController", "Device not found.  Unable to connect.");
            return 3001;
        }

        // Stop scanning before connecting
        stopScan();

        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Android M connectGatt takes no transport argument; from M on, TRANSPORT_LE
            // asks for an LE link even on dual-mode devices.
            this.gatt = device.connectGatt(this.context, false, this.gattCallback);
        } else {
            this.gatt = device.connectGatt(this.context, false, this.gattCallback, BluetoothDevice.TRANSPORT_LE);
        }

        // check returned value of connectGatt()
        if (this.gatt == null) {
            logger.error("GattController", "connectGatt return null");
            return 3001;
        }
        // Zero only means the connection attempt started; the outcome arrives in
        // onConnectionStateChange.
        return 0;
    }

    @Override
    public int disconnect() {
        // 3002 is the code used for "not connected".
        if (!this.isConnected()) {
            return 3002;
        }
        // The disconnect waits behind pending operations instead of running at once. Its param is
        // null because the DISCONNECT case uses operation.gatt.
        this.enqueue(new Operation<Void>(Operation.RequestType.DISCONNECT, this.gatt, null));
        return 0;
    }

    @Override
    public boolean isConnected() {
        // Before connect() has set adapter and linkParam, this reports not connected. The state
        // comes from the system BluetoothManager, not from the callbacks seen here.
        if (this.adapter == null || this.linkParam == null) {
            return false;
        }
        // Connection state comes from the address in linkParam, so a different GATT object for the
        // same device would report the same way.
        BluetoothDevice device = this.adapter.getRemoteDevice(this.linkParam.name);
        if (device == null) {
            return false;
        }
        return this.bluetoothManager.getConnectionState(device, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public synchronized int write(byte[] data) {
        // Holds whatever ServiceDiscoverThread last chose. The data is sent only when the queued
        // operation reaches the head of the queue.
        BluetoothGattCharacteristic characteristic = this.txCharacteristic;

        if (!this.isConnected()) {
            this.logger.error("GattController", (this.linkParam == null ? null : this.linkParam.name) + " is not connected!");
            return 3002;
        }
        // Returns 0 once the write is queued; whether it reached the device shows only through the
        // callbacks.
        this.enqueue(new Operation<WriteRequest>(Operation.RequestType.WRITE_CHARACTERISTIC,
            this.gatt, new WriteRequest(this.gatt, characteristic, data)));

        return 0;
    }

    @Override
    public int discover() {
        // Service discovery here bypasses the queue and starts at once.
        return this.discoverServices();
    }

    @Override
    public void startScan() {
        synchronized (this.lock) {

            // A second call while a scan is running or pending does nothing.
            if (!this.scanning) {

                // Set flag
                this.scanning = true;

                // Start scanning after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task runs on the main looper and re-checks the flag under
                        // the same lock stopScan() uses.
                        synchronized (GattController.this.lock) {
                            // A stopScan() during the start delay cancels this start
                            if (!GattController.this.scanning) {
                                return;
                            }

                            // Start scanning
                            GattController.this.adapter.startLeScan(GattController.this.scanCallback);

                            // start timer - limits the duration of the scan
                            GattController.this.scanTimer = new Timer();
                            // 4 * 60 * 1000 = 240000 ms, so a scan runs at most four minutes
                            // before ScanTimeoutTask stops it and reports.
                            GattController.this.scanTimer.schedule(new ScanTimeoutTask(), (4 * 60 * 1000));
                        }

                        // Listeners are told outside the controller lock, holding only the
                        // registry's monitor.
                        synchronized (GattController.this.callbackHub) {
                            for (Map.Entry<String, GattEventListener> entry : GattController.this.callbackHub.listeners.entrySet()) {
                                entry.getValue().onScanStarted();
                            }
                        }
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void stopScan() {
        synchronized (this.lock) {

            // A no-op when nothing is scanning. If the delayed start has not run yet, clearing the
            // flag is enough to cancel it.
            if (this.scanning) {
                this.scanning = false;

                // Cancel scan timeout
                if (this.scanTimer != null) {
                    this.scanTimer.cancel();
                    this.scanTimer = null;
                }

                // Stopped with the same callback instance that startLeScan received.
                this.adapter.stopLeScan(this.scanCallback);
            }
        }
    }

    /**
     * Connect to a GATT server
     */
    public final int connectGatt(DeviceRequest request) {
        // The CONNECT path: unlike connect(), it does not check or close an existing GATT and
        // simply replaces the field.
        BluetoothDevice device = request.device;

        this.stopScan();
        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.gatt = device.connectGatt(this.context, false, this.gattCallback);
        } else {
            this.gatt = device.connectGatt(this.context, false, this.gattCallback, BluetoothDevice.TRANSPORT_LE);
        }
        // check returned value of connectGatt()
        if (this.gatt == null) {
            this.logger.error("GattController", "connectGatt return null");
            return 3001;
        }
        return 0;
    }

    ///////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////     GATT operation     //////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////

    /**
     * Enqueue with operation timeout
     */
    public final void enqueue(Operation operation) {
        // The offer and the idle check share one lock, so two callers cannot both start
        // processNext() for the same idle queue.
        synchronized (this.lock) {
            // Enqueue
            this.operationQueue.offer(operation);

            // If nothing is going on - process this immediately
            if (this.currentOperation == null) {
                // When idle, the operation starts on the caller's thread, inside this lock.
                processNext();
            }
        }
    }

    /**
     * Enable/Disable Notification send request
     */
    public final boolean enableNotification(NotificationRequest request) {
        // Two steps are needed: setCharacteristicNotification routes incoming notifications to
        // gattCallback, and the CCCD write tells the device to send them. True means the
        // descriptor write started; its result arrives in onDescriptorWrite.
        if (!this.isConnected()) {
            this.logger.error("GattController", "GATT is not connected");
            return false;
        }
        // call setCharacteristicNotification
        if (!this.gatt.setCharacteristicNotification(request.characteristic, request.enabled)) {
            this.logger.error("GattController", "setCharacteristicNotification return false");
            return false;
        }
        // get descriptor of CCCD
        BluetoothGattDescriptor descriptor = request.characteristic.getDescriptor(GattUuids.CLIENT_CONFIG);
        if (descriptor == null) {
            this.logger.error("GattController", "getDescriptor return null");
            return false;
        }
        // write value to write
        descriptor.setValue(request.enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        // write the descriptor with the default write type, then restore the old one
        BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
        // The characteristic's write type is saved and set to default for the descriptor write,
        // then put back whether or not the write has started.
        int writeType = characteristic.getWriteType();
        // The descriptor write is issued while the characteristic is set to the default write
        // type.
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        if (!this.gatt.writeDescriptor(descriptor)) {
            this.logger.error("GattController", "writeDescriptor return false");
            characteristic.setWriteType(writeType);
            return false;
        }
        characteristic.setWriteType(writeType);
        return true;
    }

    /**
     * Write values to a GATT Characteristic Attribute
     */
    public final boolean performWrite(WriteRequest request) {
        if (!this.isConnected()) {
            this.logger.error("GattController", "GATT is not connected");
            return false;
        }
        // set value to write
        final BluetoothGattCharacteristic characteristic = request.characteristic;
        // A false from setValue ends the request before anything is sent.
        if (!characteristic.setValue(request.value)) {
            this.logger.error("GattController", "characteristic.setValue return false");
            return false;
        }
        // True only means the write started; onCharacteristicWrite later reports the result and
        // advances the queue.
        return this.gatt.writeCharacteristic(characteristic);
    }

    /**
     * Starts the operation timeout timer and runs the operation on GATT.
     */
    public final boolean execute(final Operation operation) {
        // Returns true when a request was handed to the stack and a callback is expected, and
        // false when it could not start.
        boolean result = false;
        try {
            // Ensure that no old operation timer is running
            if (this.operationTimer != null) {
                operationTimer.cancel();
                this.operationTimer = null;
            }

            // Start the timer
            this.operationTimer = new Timer();
            // The timer is armed before the request is made, so a request whose callback never
            // comes is reported by OperationTimeoutTask after timeoutMillis.
            this.operationTimer.schedule(new OperationTimeoutTask(), operation.timeoutMillis);

            switch (operation.type) {
            case CONNECT:
                if (connectGatt((DeviceRequest)operation.param) != 0) {
                    return false;
                }
                break;
            case DISCONNECT:
                // A disconnect does not advance the queue: its state callback calls closeGatt(),
                // which clears whatever is still queued.
                operation.gatt.disconnect();
                break;
            case DISCOVER:
                if (discoverServices() != 0) {
                    return false;
                }
                break;
            case MTU:
                MtuRequest mtuRequest = (MtuRequest)operation.param;

                if (!this.isConnected()) {
                    this.logger.error("GattController", "GATT is not connected");
                    return false;
                }
                this.gatt.requestMtu(mtuRequest.mtu);
                break;
            case PRIORITY:
                PriorityRequest priority = (PriorityRequest)operation.param;

                if (!this.isConnected()) {
                    this.logger.error("GattController", "GATT is not connected");
                    return false;
                }
                this.gatt.requestConnectionPriority(priority.priority);
                break;
            case SET_NOTIFICATION:
                // Notification and write cases return their start result directly rather than
                // falling through to the shared success path.
                return this.enableNotification((NotificationRequest)operation.param);
            case WRITE_CHARACTERISTIC:
                return this.performWrite((WriteRequest)operation.param);
            case READ_CHARACTERISTIC:
                DisconnectRequest disconnectRequest = (DisconnectRequest)operation.param;

                if (!this.isConnected()) {
                    this.logger.error("GattController", "GATT is not connected");
                    return false;
                }

                return this.gatt.readCharacteristic(null);
            case READ:
                ReadRequest readRequest = (ReadRequest)operation.param;

                if (!this.isConnected()) {
                    this.logger.error("GattController", "GATT is not connected");
                    return false;
                }
                // always fails; handled by the catch below
                throw new NullPointerException();
            // An unknown operation type is treated as one that cannot start.
            default:
                return false;
            }
            result = true;
        } catch (Exception e) {
            // An exception from any case is logged and turned into false, so processNext() moves
            // on to the next operation.
            this.logger.error("GattController", e.getMessage());
        }
        return result;
    }

    /**
     * clear pending gatt object and its related information
     */
    public final void closeGatt() {
        // Disconnect then close releases the client. Nulling gatt makes later discovery return
        // 3002 until a new connection is made.
        synchronized (this.lock) {
            if (this.gatt != null) {
                this.gatt.disconnect();
                this.gatt.close();
                this.gatt = null;
            }

            // Pending operations are dropped silently; their callers get no failure report.
            this.currentOperation = null;
            this.operationQueue.clear();
        }
    }

    /**
     * Discover services after connection established.
     */
    public final int discoverServices() {
        // 3002 is returned for both a missing GATT and a lost link; 3011 when discoverServices
        // refuses to start.
        if (this.gatt == null) {
            this.logger.error("GattController", "gatt is null");
            return 3002;
        } else if (!this.isConnected()) {
            this.logger.error("GattController", "gatt is not connected");
            return 3002;
        }
        return this.gatt.discoverServices() ? 0 : 3011;
    }

    /**
     * Service discover thread after connection
     */
    public synchronized void startServiceDiscovery() {
        // Hands the GATT's current service list to a worker thread; the list is meaningful only
        // after onServicesDiscovered has reported success.
        new ServiceDiscoverThread(this.gatt.getServices()).start();
    }

    /**
     * Cancels the operation timer and runs the next queued operation.
     */
    public final void processNext() {
        // An operation that fails to start is dropped without a retry and the next one is polled.
        // For example, two failing operations followed by a good one recurse twice before the
        // third runs.
        synchronized (this.lock) {
            // Stop timer
            if (operationTimer != null) {
                operationTimer.cancel();
                operationTimer = null;
            }
            // Polling an empty queue leaves currentOperation null, which marks the controller idle
            // for enqueue().
            this.currentOperation = this.operationQueue.poll();
            if (this.currentOperation == null) {
                return;
            }
            // Operate on GATT, or go on with the next one if it cannot start
            if (!execute(this.currentOperation)) {
                processNext();
            }
        }
    }

    /**
     * Finds the Tx/Rx characteristics and enables notification on Rx
     */
    public class ServiceDiscoverThread extends Thread {

        /**
         * A snapshot of the services handed over by startServiceDiscovery().
         */
        public final List<BluetoothGattService> services;

        public ServiceDiscoverThread(List<BluetoothGattService> services) {
            this.services = services;
        }

        @Override
        public void run() {
            // check Tx and Rx character UUID are found
            boolean isTxFound = false;
            boolean isRxFound = false;
            // Scans every service, but only the one whose UUID matches linkParam.serviceUuid is
            // searched for characteristics.
            for (BluetoothGattService service : this.services) {
                // find UUID in GattService
                if (service.getUuid().equals(GattController.this.linkParam.serviceUuid)) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        UUID uuid = characteristic.getUuid();
                        // The readUuid match becomes txCharacteristic and the writeUuid match
                        // becomes rxCharacteristic. A later matching service would overwrite an
                        // earlier one.
                        if (uuid.equals(linkParam.readUuid)) {
                            GattController.this.txCharacteristic = characteristic;
                            isTxFound = true;
                        } else if (uuid.equals(linkParam.writeUuid)) {
                            GattController.this.rxCharacteristic = characteristic;
                            isRxFound = true;
                        }
                    }
                }
            }
            // Both characteristics are required; if either is missing, listeners get status 3010
            // with a null type and no notification is queued.
            if (!(isTxFound && isRxFound)) {
                logger.error("GattController", "failed in isTxRxCharcFound");
                GattController.this.callbackHub.notifyDeviceStatus(GattController.this.gatt, null, 3010);
                return;
            }
            // set Notification
            boolean isSetNotification = false;
            BluetoothGattCharacteristic characteristic = GattController.this.rxCharacteristic;
            // Synchronizes on the controller itself, the same monitor held by write() and
            // startServiceDiscovery().
            synchronized (GattController.this) {
                if (GattController.this.isConnected()) {
                    // The enable request is queued only when the characteristic advertises NOTIFY.
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        GattController.this.enqueue(new Operation<>(Operation.RequestType.SET_NOTIFICATION,
                            GattController.this.gatt, new NotificationRequest(GattController.this.gatt, characteristic, true)));
                        isSetNotification = true;
                    } else {
                        logger.error("GattController", "Cannot find PROPERTY_NOTIFY");
                    }
                } else {
                    logger.error("GattController", GattController.this.linkParam.name + " is not connected!");
                }
            }
            // Covers both the lost link and the missing NOTIFY property with the same 3010 report.
            if (!isSetNotification) {
                logger.error("GattController", "failed in setNotification");
                GattController.this.callbackHub.notifyDeviceStatus(GattController.this.gatt, null, 3010);
            }
        }
    }

    /**
     * Operation Timeout - reports an operation that got no GATT callback in time.
     */
    public class OperationTimeoutTask extends TimerTask {
        /**
         * Runs on the Timer's own thread. It only notifies listeners: the operation stays current,
         * and nothing is retried, cancelled or advanced here.
         */
        @Override
        public void run() {
            synchronized (GattController.this.lock) {
                // If the operation already finished and the queue ran empty, currentOperation is
                // null and the timeout passes silently.
                if (GattController.this.currentOperation != null) {
                    GattCallbackRegistry registry = GattController.this.callbackHub;
                    BluetoothGatt operationGatt = GattController.this.currentOperation.gatt;
                    String type = GattController.this.currentOperation.type.toString();
                    int timeout = GattController.this.currentOperation.timeoutMillis;
                    synchronized (registry) {
                        for (Map.Entry<String, GattEventListener> entry : registry.listeners.entrySet()) {
                            entry.getValue().onOperationTimeout(operationGatt, type, timeout);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fires on scanTimer's thread after 240000 ms. It stops the scan, then reports a "SCAN" status
     * of 3001 with a null GATT.
     */
    public class ScanTimeoutTask extends TimerTask {
        @Override
        public void run() {
            GattController.this.stopScan();
            GattController.this.callbackHub.notifyDeviceStatus(null, "SCAN",
                3001);
        }
    }
}
