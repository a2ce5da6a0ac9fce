/*
 * Starts one connection attempt to the BLE device at the given address, using the shared
 * BleConnection held by DeviceManager's Bluetooth manager. The attempt stops early if the address
 * is empty, if there is no connection object, or if the connection state is already 1 or 2.
 * Otherwise it cancels any pending timeout task, refreshes and closes the old GATT, and checks the
 * adapter, the address and the platform Bluetooth permission. It then either starts bonding or
 * opens a GATT connection. Once a connect has started, the state is set to 1 and a timeout task is
 * posted 15 seconds later on the connection's handler.
 */
package app.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dradanor.oplayerlibrary.bluetooth.BluetoothCleanReceiver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import ble.gatt.BleConnection;
import ble.gatt.ConnectGattTask;
import ble.gatt.OvertimeDisconnectTask;
import app.protocol.codec.DebugLog;
import ble.manager.BluetoothManager2;

public final class BluetoothConnectTask implements Runnable {
    public final String address;
    /**
     * When true and the device is not yet bonded, run only starts bonding and does not open a GATT
     * connection.
     */
    public final boolean pair;

    public BluetoothConnectTask(String str, boolean pair) {
        this.address = str;
        this.pair = pair;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.address;
        boolean pairFlag = this.pair;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$address");
        BluetoothManager2 value = DeviceManager.bluetoothManager.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "<get-bluetoothManager>(...)");
        String deviceAddress = str;
        Boolean isPair = Boolean.valueOf(pairFlag);
        if (TextUtils.isEmpty(deviceAddress)) {
            Log.d("[FundoBluetoothManager]", "address is null!");
            return;
        }
        BleConnection bleConnection = value.bleConnection;
        if (bleConnection == null) {
            Log.d("[FundoBluetoothManager]", "BLEBluetooth is null");
            return;
        }
        // The adapter is initialized only when it is missing, so the adapter checks further down
        // see the initialized value.
        if (bleConnection.bluetoothAdapter == null) {
            bleConnection.initialize();
        }
        DebugLog.log("connect " + deviceAddress + "  " + isPair);
        // This task sets state 1 once it starts a connect, so running it again during an attempt
        // or an open link returns here and does not restart it.
        if (bleConnection.connectionState == 1 || bleConnection.connectionState == 2) {
            DebugLog.log("connect: 设备已连接 ");
            return;
        }
        // Removes an earlier timeout so it cannot fire during this new attempt; a fresh timeout is
        // posted once the connect has started.
        OvertimeDisconnectTask reconnectTask = bleConnection.timeoutTask;
        if (reconnectTask != null) {
            bleConnection.handler.removeCallbacks(reconnectTask);
            bleConnection.timeoutTask = null;
        }
        try {
            boolean debugEnabled = DebugLog.enabled;
            // Calls the GATT object's refresh method by reflection before it is closed; any of the
            // three reflection exceptions is printed and the attempt continues.
            BluetoothGatt bluetoothGatt = bleConnection.gatt;
            if (bluetoothGatt != null) {
                Method method = bluetoothGatt.getClass().getMethod("refresh", new Class[0]);
                if (method != null) {
                    method.setAccessible(true);
                    Boolean bool = (Boolean) method.invoke(bluetoothGatt, new Object[0]);
                    method.setAccessible(false);
                    bool.booleanValue();
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        }
        bleConnection.closeGatt();
        BluetoothAdapter bluetoothAdapter = bleConnection.bluetoothAdapter;
        if (bluetoothAdapter == null) {
            DebugLog.log("mBluetoothAdapter ==null ");
        } else if (!bluetoothAdapter.isEnabled()) {
            DebugLog.log("BluetoothAdapter is not enable.");
        } else if (TextUtils.isEmpty(deviceAddress)) {
            DebugLog.log("Unspecified address.");
        } else if (!BluetoothAdapter.checkBluetoothAddress(deviceAddress)) {
            DebugLog.log("invalid BT address");
        } else {
            // On each early exit in this branch chain nothing is posted and the connection state
            // is not changed.
            BluetoothDevice remoteDevice = bleConnection.bluetoothAdapter.getRemoteDevice(deviceAddress);
            if (remoteDevice == null) {
                DebugLog.log("Device not found.  Unable to connect.");
                return;
            }
            // The pair flag is handed to the clean receiver before bonding or connecting starts.
            BluetoothCleanReceiver bluetoothCleanReceiver = bleConnection.cleanReceiver;
            if (bluetoothCleanReceiver != null) {
                bluetoothCleanReceiver.isPair = isPair;
            }
            bleConnection.device = remoteDevice;
            DebugLog.log("Trying to create a new connection. isPair " + isPair);
            PackageManager packageManager = bleConnection.context.getPackageManager();
            // From API 31 the BLUETOOTH_CONNECT permission is required, and below that the
            // BLUETOOTH permission; 0 is PERMISSION_GRANTED, and any other result returns without
            // connecting.
            if (Build.VERSION.SDK_INT >= 31) {
                if (packageManager.checkPermission("android.permission.BLUETOOTH_CONNECT", bleConnection.context.getPackageName()) != 0) {
                    DebugLog.warn("缺少蓝牙权限BLUETOOTH_CONNECT！！！！！");
                    return;
                }
            } else if (packageManager.checkPermission("android.permission.BLUETOOTH", bleConnection.context.getPackageName()) != 0) {
                DebugLog.warn("缺少蓝牙权限BLUETOOTH！！！！！");
                return;
            }
            Set<BluetoothDevice> bondedDevices = bleConnection.bluetoothAdapter.getBondedDevices();
            Boolean isBonded = Boolean.FALSE;
            // An address counts as bonded only if it equals, character for character, the address
            // of a bonded device, because String.equals is case-sensitive.
            for (BluetoothDevice bluetoothDevice : bondedDevices) {
                if (bluetoothDevice.getAddress().equals(deviceAddress)) {
                    isBonded = Boolean.TRUE;
                }
            }
            // Bonding is started and the method returns, so no state change and no timeout are
            // set; connecting has to be triggered again after the bond forms.
            if (isPair.booleanValue() && !isBonded.booleanValue()) {
                DebugLog.log("开始配对");
                remoteDevice.createBond();
                return;
            }
            DebugLog.log("正常连接 isPairSuccess = " + isBonded);
            if (isBonded.booleanValue()) {
                // A bonded device connects through ConnectGattTask after 1000 ms, on a Handler
                // tied to the current thread's Looper; the gatt field is not set here.
                new Handler().postDelayed(new ConnectGattTask(bleConnection, remoteDevice), 1000);
            } else if (Build.VERSION.SDK_INT >= 23) {
                // On API 23 and above, transport 2 is TRANSPORT_LE, which forces a BLE link;
                // autoConnect is false in both branches.
                bleConnection.gatt = remoteDevice.connectGatt(bleConnection.context, false, bleConnection.gattCallback, 2);
            } else {
                bleConnection.gatt = remoteDevice.connectGatt(bleConnection.context, false, bleConnection.gattCallback);
            }
            bleConnection.updateConnectionState(1);
            // The timeout task fires 15000 ms after the connect starts; for example, a connect
            // started at t = 0 s runs OvertimeDisconnectTask at t = 15 s unless the task is
            // removed first.
            if (bleConnection.timeoutTask == null) {
                bleConnection.timeoutTask = new OvertimeDisconnectTask(bleConnection);
            }
            bleConnection.handler.postDelayed(bleConnection.timeoutTask, 15000);
        }
    }
}
