/*
 * Drives one Bluetooth link through disconnected, connecting, connected, initializing,
 * disconnecting and ready-check states, for either a classic connector or a GATT controller. The
 * constructor registers one listener or callback on the controller. Those callbacks turn link
 * events into integer messages posted to the machine, and each state's processMessage turns
 * messages into controller calls, host notifications or transitions. A state that transitions
 * stores a follow-up code in pendingCode, and exit and enter pass it through handoffCode so the
 * next state receives it as its first message. The host must be a DeviceHost.ControllerHost, since
 * every host access casts to it.
 */
package app.bluetooth.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.util.Map;

import app.ble.model.BleAttribute;
import app.ble.model.GattServiceInfo;
import app.bluetooth.host.DeviceHost;
import app.bluetooth.host.HostListener;
import app.bluetooth.host.ListenerManager;
import app.bluetooth.host.TaskRunner;
import app.bluetooth.link.BaseConnector;
import app.ble.connect.ClassicConnector;
import app.ble.connect.ConnectionListener;
import app.ble.connect.ListenerRegistry;
import app.ble.gatt.GattCallback;
import app.ble.gatt.GattCallbackRegistry;
import app.ble.gatt.GattController;
import app.ble.gatt.MtuRequest;
import app.ble.gatt.Operation;
import app.ble.gatt.PriorityRequest;
import app.log.Logger;

/**
 * A typical connect: 1 becomes 11 in ConnectingState, service discovery posts 12 into
 * ConnectedState, 3 hands 31 to InitializingState, and a write completion 32 returns to
 * ConnectedState and reports the host ready.
 */
public class ConnectionStateMachine extends StateMachine {
    public State disconnectedState;
    public State connectingState;
    public State connectedState;
    public State initializingState;
    public State checkReadyState;
    public State disconnectingState;
    public StateHost host;
    public Logger logger;
    public BaseConnector controller;
    public ConnectionListener controllerListener;
    public GattCallback gattCallback;
    /**
     * Must be set before a connect is requested, since ConnectingState dereferences its device and
     * the GATT onConnected callback casts it to GattServiceInfo.
     */
    public BleAttribute attribute;
    /**
     * Compared with retryTime > maxRetries, so with 2 the disconnect is attempted up to three
     * times.
     */
    public int maxRetries = 2;
    /** Code handed from the state being left to the state being entered. */
    private int handoffCode = -1;

    public ConnectionStateMachine(String name, BaseConnector connector, StateHost host) {
        super(name);
        this.logger = Logger.INSTANCE;
        this.disconnectedState = new DisconnectedState();
        this.connectingState = new ConnectingState();
        this.connectedState = new ConnectedState();
        this.initializingState = new InitializingState();
        this.checkReadyState = new CheckReadyState();
        this.disconnectingState = new DisconnectingState();
        this.controllerListener = new ConnectionListener() {
            @Override
            public void onConnected() {
                // DisconnectedState starts a connect on 1, and CheckReadyState releases the
                // controller and reconnects on it.
                sendMessage(obtainMessage(1));
            }

            @Override
            public void onDisconnected(int error) {
                // Message 0 is handled only by CheckReadyState, so it is posted only then; in
                // every state the host listeners still hear of the disconnect.
                if (((State) getCurrentState()).getName().equals("CheckReadyState")) {
                    sendMessage(obtainMessage(0));
                }
                ((DeviceHost.ControllerHost) host).getHost().listenerManager.notifyDisconnected(error);
            }

            @Override
            public void onLinkLost() {
                ((DeviceHost.ControllerHost) host).onLinkLost();
            }
        };
        this.gattCallback = new GattCallback() {
            @Override
            public void onNameResolved(String name) {
                // The name is stored before 1 is posted, so the state handling 1 sees it.
                attribute.name = name;
                sendMessage(obtainMessage(1));
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                DeviceHost deviceHost = ((DeviceHost.ControllerHost) host).getHost();
                // ATT header takes 3 bytes of the MTU
                int payloadSize = mtu - 3;
                // Only shrinks the host's packet size: an MTU of 247 gives 244, which replaces a
                // larger limit but never raises a smaller one.
                if (payloadSize < deviceHost.maxPacketSize) {
                    deviceHost.maxPacketSize = payloadSize;
                }
                ((GattController) controller).continueSetup();
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic receivedCharacteristic) {
                byte[] receivedValue = receivedCharacteristic.getValue();

                ((DeviceHost.ControllerHost) host).onDataReceived(receivedValue);
            }

            @Override
            public void onConnected(BluetoothGatt gatt, int status) {
                GattController gattController = (GattController) controller;
                GattServiceInfo serviceInfo = (GattServiceInfo) attribute;

                // Above LOLLIPOP a connection priority and an MTU request are queued and setup
                // resumes in onMtuChanged; otherwise setup continues at once.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    // Each enqueue checks isConnected under the controller's lock, so an operation
                    // is only queued while the controller reports a connection.
                    synchronized (gattController) {
                        if (!gattController.isConnected()) {
                            gattController.logger.error("GattController", gattController.attribute.name + " is not connected!");
                        } else {
                            BluetoothGatt connectedGatt = gattController.gatt;
                            gattController.enqueue(new Operation<>(Operation.Type.SET_CONNECTION_PRIORITY, connectedGatt,
                                    new PriorityRequest(connectedGatt, 2)));
                        }
                    }
                    int mtu = serviceInfo.mtu;
                    synchronized (gattController) {
                        if (!gattController.isConnected()) {
                            gattController.logger.error("GattController", gattController.attribute.name + " is not connected!");
                        } else {
                            BluetoothGatt connectedGatt = gattController.gatt;
                            // Clamps the requested MTU to the ATT range 23 to 517; for example 600
                            // is requested as 517 and 0 as 23.
                            if (mtu < 23) {
                                mtu = 23;
                            } else if (mtu > 517) {
                                mtu = 517;
                            }
                            gattController.enqueue(new Operation<>(Operation.Type.SET_MTU, connectedGatt,
                                    new MtuRequest(connectedGatt, mtu)));
                        }
                    }
                } else {
                    gattController.continueSetup();
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt) {
                // Message 12 is what moves ConnectingState to ConnectedState.
                sendMessage(obtainMessage(12));
            }

            @Override
            public void onConnectionFailed(BluetoothGatt gatt) {
                // 22 is handed on by ConnectedState and InitializingState, and DisconnectedState
                // tears the host down on it.
                sendMessage(obtainMessage(22));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic writtenCharacteristic, boolean success, int status) {
                // Every write completion posts 32; InitializingState hands it to ConnectedState,
                // which restarts the host worker and reports ready.
                sendMessage(32);
            }

            @Override
            public void onDisconnected(BluetoothGatt gatt, String address, int reason) {
                if (((State) getCurrentState()).getName().equals("CheckReadyState")) {
                    sendMessage(obtainMessage(0));
                }
                ((DeviceHost.ControllerHost) host).getHost().listenerManager.notifyDisconnected(reason);
            }

            @Override
            public void onTimeout(BluetoothGatt gatt, String address, int reason) {
                ((DeviceHost.ControllerHost) host).onError(3020);
            }

            @Override
            public void onLinkLost() {
                ((DeviceHost.ControllerHost) host).onLinkLost();
            }
        };
        this.controller = connector;
        this.host = host;
        // Every state is added with a null parent, and the machine starts in DisconnectedState.
        addState(this.disconnectedState, null);
        addState(this.connectingState, null);
        addState(this.connectedState, null);
        addState(this.initializingState, null);
        addState(this.disconnectingState, null);
        addState(this.checkReadyState, null);
        smHandler.initialState = this.disconnectedState;

        // Registers under a fixed key only when absent, so a second machine on the same controller
        // keeps the first registration.
        if (ClassicConnector.class.isInstance(controller)) {
            ClassicConnector classicConnector = (ClassicConnector) controller;
            ConnectionListener listener = this.controllerListener;
            ListenerRegistry registry = classicConnector.listenerRegistry;
            synchronized (registry) {
                if (listener != null && !registry.listeners.contains("AirohaStateMachine")) {
                    registry.listeners.put("AirohaStateMachine", listener);
                }
            }
        } else if (GattController.class.isInstance(controller)) {
            GattController gattController = (GattController) controller;
            GattCallback callback = this.gattCallback;
            GattCallbackRegistry registry = gattController.callbackRegistry;
            synchronized (registry) {
                if (callback != null && !registry.callbacks.contains("AirohaStateMachine")) {
                    registry.callbacks.put("AirohaStateMachine", callback);
                }
            }
        }

        // Start the machine: size the state stacks, load the initial state chain and post the init message.
        SmHandler handler = smHandler;
        if (handler != null) {
            // Measures the longest parent chain so both stacks can hold any state's full chain.
            int maxDepth = 0;
            for (SmHandler.StateInfo stateInfo : handler.stateInfoMap.values()) {
                int depth = 0;
                while (stateInfo != null) {
                    stateInfo = stateInfo.parent;
                    depth++;
                }
                if (maxDepth < depth) {
                    maxDepth = depth;
                }
            }
            handler.stateStack = new SmHandler.StateInfo[maxDepth];
            handler.tempStateStack = new SmHandler.StateInfo[maxDepth];
            SmHandler.StateInfo current = handler.stateInfoMap.get(handler.initialState);
            handler.tempStateStackCount = 0;
            // Pushes the initial state and then each parent into the temp stack, child first, for
            // applyTempStateStack; a top index of -1 marks stateStack as empty.
            while (current != null) {
                SmHandler.StateInfo[] tempStack = handler.tempStateStack;
                int count = handler.tempStateStackCount;
                tempStack[count] = current;
                current = current.parent;
                handler.tempStateStackCount = count + 1;
            }
            handler.stateStackTopIndex = -1;
            handler.applyTempStateStack();
            // The init message goes to the front of the queue so it is handled before any message
            // the callbacks registered above may already have posted.
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage(-2, SmHandler.INIT_TOKEN));
        }
    }

    /**
     * pendingCode doubles as a busy flag: -1 means idle, and a positive value means a transition
     * is under way and names the message the next state starts with.
     */
    public class BaseState extends State {
        public String stateName = "BaseState";
        public int retryTime = 0;
        public int pendingCode = -1;

        @Override
        public void enter() {
            // Replays the code that led into this state.
            int code = handoffCode;
            // Cleared before sending, so a later enter without a handoff posts nothing.
            handoffCode = -1;
            if (code >= 0) {
                sendMessage(obtainMessage(code));
            }
        }

        @Override
        public void exit() {
            handoffCode = pendingCode;
            pendingCode = -1;
            // Resetting retryTime on exit gives each visit to a state a fresh retry count.
            retryTime = 0;
        }
    }

    public class DisconnectedState extends BaseState {
        public DisconnectedState() {
            super();
            stateName = "DisconnectedState";
        }

        @Override
        public boolean processMessage(Message msg) {
            // Every state checks this: once a transition is set up, further messages are deferred
            // rather than handled by the state being left.
            if (this.pendingCode > 0) {
                deferMessage(msg);
                return true;
            }

            switch (msg.what) {
                case 1:
                    // Through the handoff, 1 becomes 11 in ConnectingState and 5 becomes 51 in
                    // CheckReadyState.
                    pendingCode = 11;
                    transitionTo(connectingState);
                    break;
                case 5:
                    pendingCode = 51;
                    transitionTo(checkReadyState);
                    break;
                case 22:
                    // Teardown releases the controller, cancels the host's current task, tells
                    // listeners and stops the worker; 22 arrives here from DisconnectingState,
                    // ConnectedState, CheckReadyState or directly from onConnectionFailed.
                    controller.release();
                    DeviceHost deviceHost = ((DeviceHost.ControllerHost) host).getHost();
                    TaskRunner taskRunner = deviceHost.taskRunner;
                    synchronized (taskRunner.lock) {
                        taskRunner.cancel();
                        taskRunner.currentTask = null;
                    }
                    ListenerManager listenerManager = deviceHost.listenerManager;
                    synchronized (listenerManager) {
                        for (Map.Entry<String, HostListener> entry : listenerManager.listeners.entrySet()) {
                            entry.getValue().onHostDisconnected();
                        }
                    }
                    deviceHost.stopWorker();
                    break;
            }
            return true;
        }
    }

    public class ConnectingState extends BaseState {
        public ConnectingState() {
            super();
            stateName = "ConnectingState";
        }

        @Override
        public boolean processMessage(Message msg) {
            if (this.pendingCode > 0) {
                deferMessage(msg);
                return true;
            }

            switch (msg.what) {
                case 11:
                    // throws when no device has been set
                    attribute.device.toString();
                    // A nonzero result hands 1 back to DisconnectedState, which turns it into 11
                    // again, so the connect is attempted again.
                    if (controller.connect(attribute) != 0) {
                        pendingCode = 1;
                        transitionTo(disconnectedState);
                    }
                    break;
                // Handing 12 on lets ConnectedState notify onHostConnected as its first message.
                case 12:
                    pendingCode = 12;
                    transitionTo(connectedState);

                    break;
                default:
                    break;
            }

            return true;
        }
    }

    public class ConnectedState extends BaseState {
        public ConnectedState() {
            super();
            stateName = "ConnectedState";
        }

        @Override
        public boolean processMessage(Message msg) {
            if (this.pendingCode > 0) {
                deferMessage(msg);
                return true;
            }

            switch (msg.what) {
                case 2:
                    pendingCode = 21;
                    transitionTo(disconnectingState);
                    break;
                case 3:
                    pendingCode = 31;
                    // The 3 is deferred along with the transition, while 31 is handed to
                    // InitializingState to run initialize.
                    deferMessage(msg);
                    transitionTo(initializingState);
                    break;
                case 4:
                    // msg.obj must be a byte array; anything else fails the cast.
                    byte[] req = (byte[]) msg.obj;
                    controller.send(req);
                    break;
                case 12: {
                    ListenerManager listenerManager = ((DeviceHost.ControllerHost) host).getHost().listenerManager;
                    synchronized (listenerManager) {
                        for (Map.Entry<String, HostListener> entry : listenerManager.listeners.entrySet()) {
                            entry.getValue().onHostConnected();
                        }
                    }
                    break;
                }
                case 22:
                    pendingCode = 22;
                    transitionTo(disconnectedState);
                    break;
                case 32: {
                    DeviceHost deviceHost = ((DeviceHost.ControllerHost) host).getHost();
                    // The worker is stopped before both queues are cleared and a new Worker
                    // started, so the new worker begins with empty queues before listeners hear
                    // onHostReady.
                    deviceHost.stopWorker();
                    synchronized (deviceHost.commandQueue) {
                        try {
                            deviceHost.commandQueue.clear();
                        } catch (Exception ex) {
                            Log.e("AbstractHost", ex.getMessage());
                        }
                    }
                    synchronized (deviceHost.requestQueue) {
                        try {
                            deviceHost.requestQueue.clear();
                        } catch (Exception ex) {
                            deviceHost.logger.error("AbstractHost", ex.getMessage());
                        }
                    }
                    (deviceHost.worker = deviceHost.new Worker()).start();
                    ListenerManager listenerManager = deviceHost.listenerManager;
                    synchronized (listenerManager) {
                        for (Map.Entry<String, HostListener> entry : listenerManager.listeners.entrySet()) {
                            entry.getValue().onHostReady();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            return true;
        }
    }

    public class InitializingState extends BaseState {
        public InitializingState() {
            super();
            stateName = "InitializingState";
        }

        @Override
        public boolean processMessage(Message msg) {
            if (this.pendingCode > 0) {
                deferMessage(msg);
                return true;
            }

            switch (msg.what) {
                case 2:
                    pendingCode = 21;
                    transitionTo(disconnectingState);
                    break;
                case 22:
                    pendingCode = 22;
                    // CheckReadyState has no case for 22, so the handed-over code is ignored
                    // there.
                    transitionTo(checkReadyState);
                    break;
                case 31:
                    // On a nonzero status the error goes to the host and the machine returns to
                    // ConnectedState with no handoff; on zero it stays here until 32 or 22.
                    int status = controller.initialize();
                    if (status != 0) {
                        ((DeviceHost.ControllerHost) host).onError(status);
                        transitionTo(connectedState);
                    }
                    break;
                case 32:
                    pendingCode = 32;
                    transitionTo(connectedState);

                    break;
                default:
                    break;
            }
            return true;
        }
    }

    public class DisconnectingState extends BaseState {
        public DisconnectingState() {
            super();
            stateName = "DisconnectingState";
        }

        @Override
        public boolean processMessage(Message msg) {
            if (this.pendingCode > 0) {
                deferMessage(msg);
                return true;
            }

            switch (msg.what) {
                case 21:
                    // With maxRetries 2, disconnect is called at retryTime 0, 1 and 2; the fourth
                    // 21 hands 22 to DisconnectedState for teardown.
                    if (this.retryTime > maxRetries) {
                        pendingCode = 22;
                        transitionTo(disconnectedState);
                    } else {
                        int status = controller.disconnect();
                        if (status != 0) {
                            // A failed disconnect blocks the handler thread for 100 ms and
                            // re-posts 21; a successful one posts nothing and waits here for 22.
                            SystemClock.sleep(100);
                            sendMessage(obtainMessage(msg.what));
                        }
                        this.retryTime++;
                    }
                    break;
                case 22:
                    pendingCode = 22;
                    transitionTo(disconnectedState);
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    public class CheckReadyState extends BaseState {
        public CheckReadyState() {
            super();
            stateName = "CheckReadyState";
        }

        @Override
        public boolean processMessage(Message msg) {
            if (this.pendingCode > 0) {
                deferMessage(msg);
                return true;
            }

            switch (msg.what) {
                // The machine returns to DisconnectedState with no handoff.
                case 0:
                    controller.release();
                    transitionTo(disconnectedState);
                    break;
                // Each exit from here releases the controller first; 1 reconnects through 11 in
                // ConnectingState and 2 tears down through 22 in DisconnectedState.
                case 1:
                    controller.release();
                    pendingCode = 11;
                    transitionTo(connectingState);
                    break;
                case 2:
                    controller.release();
                    pendingCode = 22;
                    transitionTo(disconnectedState);

                    break;
                case 51:
                    // Handles the 51 handed over by DisconnectedState's case 5, then waits here
                    // for 0, 1 or 2.
                    controller.checkConnection();
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
