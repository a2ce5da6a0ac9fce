/*
 * Runs one reconnection attempt for a stored device along one of two paths chosen by restart. With
 * restart set, it replaces the manager's connectDisposable with a timed RxJava sequence whose
 * subscribe, finally and complete actions do the scanning and connecting. Otherwise it checks
 * Bluetooth state, runtime permissions and any pending reconnect, then hands the address to the
 * device-specific manager or falls back to a full BLE scan.
 */
package app.device

import android.bluetooth.BluetoothAdapter
import android.os.Build
import androidx.core.content.ContextCompat
import app.util.AppLogger
import app.util.PrefsHelper
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.DeviceInfo
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import java.util.concurrent.TimeUnit

class ReconnectTask(  val restart: Boolean,   val manager: BluetoothConnectionManager,   val deviceInfo: DeviceInfo) : Runnable {
    public override fun run() {
        if (restart) {
            AppLogger.d("checkConnState 检查连接 蓝牙重启扫描重连 ")
            val deviceMac = deviceInfo.bleAddress
            // Holding the manager's lock makes disposing and replacing connectDisposable one step
            // with respect to any other code that locks the same manager.
            synchronized(manager) {
                if (manager.connectDisposable != null) {
                    manager.connectDisposable!!.dispose()
                }
                manager.connectDisposable = null
                // The same flag object goes to both the subscribe action and the finally action,
                // so they share one boolean.
                val hasDeviceMatched = kotlin.jvm.internal.Ref.BooleanRef()

                // intervalRange(0, 20, 0, 1, SECONDS) emits 0 to 19, the first at once and then
                // one per second, so it completes after about 19 seconds; doOnComplete runs only
                // then, while doFinally also runs if the sequence is disposed or fails.
                manager.connectDisposable = io.reactivex.Flowable.intervalRange(0, 20, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .doFinally(ScanTimeoutAction(hasDeviceMatched))
                     .doOnSubscribe(PairedDeviceScanAction( manager,  deviceMac,  hasDeviceMatched))
                        .doOnComplete(ConnectCompleteAction(manager))
                        .subscribe()

            }
        } else {
            AppLogger.d("checkConnState 检查连接 重连直接连接 ")
            AppLogger.d("BleDeviceManager reScanDevice!!!")
            if (!manager.isEndable()) {
                AppLogger.d("reScanDevice 蓝牙未开启")
                return
            }

            val packageManager = manager.context.packageManager
            var permissionGranted = false
            // checkPermission returns 0 for a granted permission; from API level S scanning and
            // connecting each need their own permission, while earlier levels need fine location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionGranted = packageManager.checkPermission("android.permission.BLUETOOTH_SCAN", manager.context.packageName) == 0
                if (!permissionGranted) {
                    AppLogger.e("缺少蓝牙权限BLUETOOTH_SCAN！！！！")
                    return
                }
                permissionGranted = packageManager.checkPermission("android.permission.BLUETOOTH_CONNECT", manager.context.packageName) == 0
                if (!permissionGranted) {
                    AppLogger.e("缺少蓝牙权限BLUETOOTH_CONNECT！！！！")
                    return
                }
            } else {
                permissionGranted = packageManager.checkPermission("android.permission.ACCESS_FINE_LOCATION", manager.context.packageName) == 0
                if (!permissionGranted) {
                    AppLogger.e("缺少蓝牙权限！！！！")
                    return
                }
            }

            AppLogger.d("reScanDevice: deviceType " + deviceInfo.deviceType)
            AppLogger.d("reScanDevice: currManager " +  manager.currentManager)
            AppLogger.d("reScanDevice: isConnecting " + manager.reconnectPending)
            // A pending reconnect makes this run do nothing, so overlapping tasks do not start a
            // second attempt.
            if ( manager.reconnectPending) {
                AppLogger.d("reScanDevice 正在连接中...")
                return
            }
            // Each branch needs both the device type string and the current manager's class to
            // match; a device whose manager is of another class falls through to the generic scan.
            if (deviceInfo.deviceType == "DEVICE_FUNDO" &&  manager.currentManager is BluetoothService) {
                // A device in DFU mode gets no connection attempt on this path.
                if (!deviceInfo.isDFU()) {
                    val fundoManager =  manager.currentManager !! as BluetoothService
                    manager.isBondedDevice(deviceInfo)
                    AppLogger.d("reScanDevice: FunDo重连")
                    val address = deviceInfo.bleAddress
                    val bluetoothDevice =  BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                    // The flag makes the listener register once per BluetoothService, however often
                    // this runs.
                    if (!fundoManager.listenerRegistered) {
                        fundoManager.listenerRegistered = true
                        BluetoothService.getManager().registerListener(fundoManager.connectListener)
                    }
                    // The connect type and pairing flag come from preferences, defaulting to 1 and
                    // false when unset.
                    val fundoType = PrefsHelper.getInt("FUNDO_TYPE", 1)
                    val needPair = PrefsHelper.getBoolean("FUNDO_NEED_PAIR", false)
                    AppLogger.d("重连设备  $fundoType $needPair")
                    // On API level S and above the connect permission is checked again through
                    // ContextCompat, and connect is skipped without logging when it is missing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val hasPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(OSportApplciation.getContext(), "android.permission.BLUETOOTH_CONNECT") == 0
                        if (hasPermission) {
                            BluetoothService.getManager().connect(bluetoothDevice, fundoType, needPair, true, true)
                        }
                    } else {
                        BluetoothService.getManager().connect(bluetoothDevice, fundoType, needPair, true, true)
                    }
                }
            } else if (deviceInfo.deviceType == "DEVICE_OPLAYER" &&  manager.currentManager is DeviceManager) {
                val oplayerManager =  manager.currentManager !! as DeviceManager
                manager.isBondedDevice(deviceInfo)
                AppLogger.d("reScanDevice: OPLAYER重连")
                oplayerManager.pairWithDelay(deviceInfo.bleAddress)
            } else if (deviceInfo.deviceType == "DEVICE_CRP" &&  manager.currentManager is DeviceFirmwareManager) {
                AppLogger.d("reScanDevice: CRP 重连")
                val crpManager =  manager.currentManager !! as DeviceFirmwareManager
                crpManager.connect(deviceInfo.bleAddress)
            } else {
                AppLogger.d("reScanDevice  重新搜索蓝牙方法 根据设备名称  mac地址构建搜索过滤器搜索")
                // An active scan makes this run return without starting another.
                if (manager.isScanning) {
                    AppLogger.d("reScanDevice 正在搜索中...")
                    return
                }

                // The empty filter lets every advertisement through to ReScanConsumer, which gets
                // deviceInfo and the manager.
                val filter = ScanFilter.Builder().build()
                val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build()
                 // The subscription is kept on the manager so it can be disposed;
                 // ReScanDisposeAction runs in doFinally on completion, error or disposal.
                 manager.scanDisposable = OSportApplciation.rxBleClient.scanBleDevices(settings, filter)
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .doOnSubscribe(ReScanSubscribeConsumer.INSTANCE)
                        .doFinally(ReScanDisposeAction( manager))
                        .subscribe(ReScanConsumer( deviceInfo,  manager), ReScanErrorConsumer.INSTANCE, ReScanCompleteAction.INSTANCE)
            }
        }
    }
}
