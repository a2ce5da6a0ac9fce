/*
 * Keeps one process-wide link between the app and a watch: it classifies scanned BLE
 * advertisements into device families, picks the matching BleCallback manager from the stored
 * device type, and forwards connect, dial, sport, reminder and reset requests to whichever manager
 * is current. A connection goes scan result to parseScanResult to BluetoothDeviceInfo to
 * connectBle, which saves the device record, stops scanning, reports CONNECTIONNTING and one
 * second later calls initManager and the family's connectDevice. State changes pass through
 * onConnectStateChanged, which posts BLUETOOTH_MESSAGE events on EventBus and arms or clears a
 * 9-second pending timer. Shared mutable state is currentManager, currentDeviceInfo, the scan
 * disposable and reconnectPending. Lost links are retried by checkConnState, which schedules a
 * ReconnectTask three seconds later.
 */
package app.device

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.ble.BleCallback
import app.constant.DeviceUuids
import app.event.MessageEvent
import app.protocol.codec.ByteUtils
import app.protocol.command.CommandManager
import app.util.AppLogger
import app.util.FileUtils
import app.util.PrefsHelper
import app.weather.model.DeviceGroup
import app.util.setContactAllowShowTip
import app.util.setDeviceSupportDial
import app.util.setDeviceSupportHr
import app.util.setDialSyncTime
import app.util.setFirmCheckNewVersion
import app.util.setFirmCheckTime
import app.util.setHomeFirstEntry
import app.util.setIsWrist
import app.util.setNotificationSwitch
import app.util.setOplayerDeviceFunction
import app.util.setPointerSupportNot
import app.util.setSpecificModel
import com.caltenex.ble.conn.bean.CRPCustomizeWatchFaceInfo
import com.valbelia.bluetooth.bean.CustomClockDialItem
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.ContactBean
import com.dradanor.orunningplus.bean.DeviceInfo
import com.dradanor.orunningplus.bean.RemindBean
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanResult
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.UUID
import org.greenrobot.eventbus.EventBus

/**
 * Reached through getInstance3. Fields are plain vars with no locking; only connectBle is
 * synchronized, and its delayed block runs later on the main thread outside that lock.
 */
class BluetoothConnectionManager {


    /**
     * Read once, when the singleton is first built.
     */
    val context: Context = OSportApplciation.getContext()


    /**
     * 扫描结果
     */
    @JvmField
    var scanResults: MutableList<ScanResult> = mutableListOf()


    /**
     * 扫描
     */
    @JvmField
    var scanDisposable: io.reactivex.disposables.Disposable? = null
    @JvmField
    var connectDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Main-looper handler used only for reconnectRunnable, so the pending timeout always fires on
     * the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * True while a connection attempt is in flight. CONNECTIONNTING sets it; success, either
     * failure state, or the 9-second reconnectRunnable clear it.
     */
    @JvmField
    var reconnectPending = false
    /**
     * The family manager chosen by initManager. It is null before the first initManager call and
     * after resetDevice, so every routing method either null-checks it or tests its runtime type
     * and does nothing for other types.
     */
    @JvmField
    var currentManager: BleCallback? = null
    /**
     * Timeout for a connect attempt. If no state change clears the flag within 9 s, it is cleared
     * here, and removeCallbacks(this) drops any second posting still queued.
     */
    val reconnectRunnable = object : Runnable {
        override fun run() {
            setReconnectPending(false)
            mainHandler.removeCallbacks(this)
        }
    }
    /**
     * Working copy of the stored device record. connectBle, the success branch and checkConnState
     * re-read it from getDeviceInfo before changing and saving it.
     */
    var currentDeviceInfo: DeviceInfo? = null


    companion object {

        /**
         * Built on the first getInstance3 call; the SYNCHRONIZED mode lets only one thread create
         * it.
         */
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BluetoothConnectionManager() }

        @JvmStatic
        fun getInstance3(): BluetoothConnectionManager {
            return instance
        }


    }



    /**
     * The old manager is stopped first and the new one started last. The choice comes from the
     * stored deviceType, not from a scan result. An empty type counts as the default family. For
     * any other unmatched type, including "DEVICE_UNKNOWN" and "device_fundo_dfu", only a log line
     * is written and currentManager keeps the manager just stopped, which is then started again.
     */
    fun initManager(): BleCallback? {
        currentManager?.stop()
        when (getDeviceInfo().deviceType) {
            // No watch stored yet: the default family's manager.
            "DEVICE_OPLAYER", "" -> {
                currentManager = DeviceManager.getInstance()
            }

            "DEVICE_FITCLOUD" -> {
                currentManager = HealthDataService.wristbandServiceLazy.value
            }

            "DEVICE_FUNDO" -> {
                currentManager = BluetoothService.instance
            }

            "DEVICE_CRP"->{
                currentManager= DeviceFirmwareManager.getInstance2()
            }
            "DEVICE_POINTER" -> {
                currentManager = WatchSyncManager.instance
            }
            "DEVICE_UET" -> {
                // This is the only place the UET manager is chosen; connectBle has no DEVICE_UET
                // branch, so no connectDevice call follows for it.
                currentManager = com.dradanor.orunningplus.manager.UETManager.instanceLazy.value as BleCallback
            }

            else -> {
                AppLogger.log("未知设备类型")
            }
        }
        currentManager?.start()
        AppLogger.log("getManager  currManager  $currentManager")
        return currentManager
    }

    /**
     * Walks the raw advertisement as AD structures (one length byte, then a type byte and length−1
     * data bytes), collects every 16- and 128-bit service UUID, and maps the set to a family
     * string. The name comes from the system device, or from the record's local-name field when
     * the family is known.
     */
    fun parseScanResult(scanResult: ScanResult): BluetoothDeviceInfo {

        var device: RxBleDevice? = scanResult.bleDevice
        var deviceName2: String? = device?.name

        var uuidsList: MutableList<UUID> = mutableListOf()
        val scanRecordBytes = scanResult.scanRecord.bytes
        val inputBuffer: ByteBuffer =
            ByteBuffer.wrap(scanRecordBytes).order(ByteOrder.LITTLE_ENDIAN)
        var deviceType: String = "DEVICE_UNKNOWN"
        var newDevice: Boolean =false
        // An empty record gives length 0, which skips the loop and leaves the type DEVICE_UNKNOWN.
        var length: Int = if (inputBuffer.hasRemaining()) inputBuffer.get().toInt() and 0xFF else 0
        // remaining > length requires one byte after each structure, so the read of the next
        // length byte cannot underflow. As a result, a structure that ends exactly at the buffer
        // end is not parsed. For example, a 3-byte record 02 01 06 gives length 2 with 2 bytes
        // remaining, and the loop never runs.
        while (inputBuffer.remaining() > length && length != 0) {
            // end marks the first byte after this structure, counted from the type byte.
            val end = inputBuffer.position() + length
            val type = inputBuffer.get()
            when (type) {
                // AD types 0x02 and 0x03 list 16-bit UUIDs. Each little-endian short is placed
                // into the Bluetooth base UUID, so bytes 0D 18 become
                // 0000180d-0000-1000-8000-00805f9b34fb.
                0x02.toByte(), 0x03.toByte() -> {
                    while (end - inputBuffer.position() >= 2) {
                        val uuid: UUID = UUID
                            .fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", inputBuffer.short))
                        uuidsList.add(uuid)
                        length -= 2
                    }
                }

                // AD types 0x06 and 0x07 list 128-bit UUIDs stored least-significant byte first.
                // The first eight bytes read here are therefore the low half.
                0x06.toByte(), 0x07.toByte() -> {
                    while (end - inputBuffer.position() >= 16) {
                        val lsb: Long = inputBuffer.long
                        val msb: Long = inputBuffer.long
                        uuidsList.add(UUID(msb, lsb))
                        length -= 16
                    }
                }

                // 厂商自定义数据
                0xFF.toByte() -> {
                    // A manufacturer field with length 9 (type byte plus 8 data bytes) has its
                    // first two data bytes read as a 16-bit UUID. Any other length is skipped.
                    if (length == 9) {
                        uuidsList.add(
                            UUID.fromString(
                                String.format(
                                    "%08x-0000-1000-8000-00805f9b34fb",
                                    inputBuffer.short
                                )
                            )
                        )
                        inputBuffer.position(inputBuffer.position() + 6)
                    } else {
                        inputBuffer.position(inputBuffer.position() + length - 1)
                    }
                }

                else -> {
                    inputBuffer.position(inputBuffer.position() + length - 1)
                }
            }
            // Realigns to the structure boundary whatever a branch consumed. For example, a 0x03
            // field with 3 data bytes leaves one byte unread, and this step skips it.
            inputBuffer.position(end)
            length = inputBuffer.get().toInt() and 0xFF
        }

        AppLogger.log("解析設備 ${scanResult.bleDevice.name} ${scanResult.bleDevice.macAddress}  $uuidsList")
        // Only the first matching test decides. FITCLOUD needs its UUID without the FUNDO or
        // OPLAYER UUID. FUNDO is checked before FUNDO DFU, OPLAYER, CRP and POINTER.
        if (uuidsList.contains(DeviceUuids.fitCloudUuid)  && uuidsList.contains(DeviceUuids.fundoUuid).not()&& uuidsList.contains(DeviceUuids.oplayerUuid).not()) {
            AppLogger.log(" 识别设备 FITCLOUD 设备 ")
            deviceType = "DEVICE_FITCLOUD"
        } else if (uuidsList.contains(DeviceUuids.fundoUuid)) {
            AppLogger.log(" 识别设备 FUNDO 设备  ${scanResult.bleDevice.name}  ${scanResult.bleDevice.macAddress}")
            deviceType = "DEVICE_FUNDO"
        }
        else if (uuidsList.contains(DeviceUuids.fundoDfuUuid)) {
        AppLogger.log(" 识别设备 FUNDO DFU 设备  ${scanResult.bleDevice.name}  ${scanResult.bleDevice.macAddress}")
        // This lower-case type string matches no branch in initManager or connectBle.
        deviceType = "device_fundo_dfu"
    } else if (uuidsList.contains(DeviceUuids.oplayerUuid)) {
            AppLogger.log(" 识别设备 OPLAYER 设备 ")
            deviceType = "DEVICE_OPLAYER"
            // newDevice is true only for OPLAYER adverts that also carry oplayerSecondUuid.
            newDevice = uuidsList.contains(DeviceUuids.oplayerSecondUuid)
        }else if (uuidsList.contains(DeviceUuids.crpUuid)){
            AppLogger.log(" 识别设备 CRP 设备 ")
            deviceType = "DEVICE_CRP"
        }else if (uuidsList.contains(DeviceUuids.pointerUuid)){
            AppLogger.log(" 识别设备 POINTER 设备 ")
            deviceType = "DEVICE_POINTER"
        }
          // The record is parsed a second time, for the local name, only for recognised families.
          // An unknown device with no system name stays unnamed.
          if (deviceName2.isNullOrEmpty()&& deviceType != "DEVICE_UNKNOWN") {
            val deviceGroup = scanRecordBytesParser(scanResult.scanRecord.bytes)
            deviceName2 = deviceGroup.name
        }
        if (deviceName2.isNullOrEmpty()) {
            // The name argument is passed only when it is non-empty; otherwise the constructor
            // without a name is used.
            return BluetoothDeviceInfo(scanResult, deviceType, newDevice)

        }else{
            return BluetoothDeviceInfo(scanResult, deviceType, newDevice,deviceName2)
        }

    }



    /**
     * Nothing happens while no manager exists. If the link is down or the adapter is off, a
     * reconnect is scheduled through checkConnState(false) instead of querying.
     */
    fun queryDate(date: Date) {
        if (currentManager != null) {
            if (currentManager?.isConnected() == true && isEndable()) {
                AppLogger.log("首页查询指令  $date")
                currentManager?.queryData(date)
            } else {
                AppLogger.log("设备未连接 ")
                checkConnState(false)
            }
        }

    }
    /**
     * Routes a dial file by manager type. WatchSyncManager and any other manager receive nothing.
     */
    fun sendDial(path: String) {
        AppLogger.log("snedDial  $path")
        when (val manager = currentManager) {
            is DeviceManager -> {
                manager.also {
                    it.connected = false
                    it.sendDialFile(path)
                }
            }

            is HealthDataService -> {
                AppLogger.log("-- snedDial")
                // Only one upgrade runs at a time. A second dial while upgradeInProgress is true is
                // dropped, not queued.
                if (manager.upgradeInProgress) {
                    AppLogger.log("snedDial 正在升级中")
                } else {
                    manager.upgradeInProgress = true
                    manager.dialSecondStage = false
                    manager.updateFirmwareOrDial(true, path)
                }
            }


            is BluetoothService -> {
                // For FUNDO, only the listed braceletType values push the file; any other value
                // sends nothing and logs nothing.
                when (DeviceRepository.getInstance().deviceInfo.braceletType) {
                    "0", "4","10","20","21" -> manager.pushDialFile(path)
                }
            }

            is DeviceFirmwareManager ->  {
                val targetFile = File(path)
                // A missing file sends nothing and gives the listener no callback.
                if (targetFile.exists()) {
                    manager.connection?.sendWatchFace(
                        CRPCustomizeWatchFaceInfo(0, targetFile),
                        DialTransListener(),
                        30
                    )
                }
            }

        }


    }

    /**
     * Unlike sendDial, this leaves DeviceManager's connected flag alone and does not check the
     * FUNDO braceletType.
     */
    fun sendWatchFile(filePath: String) {
        when (currentManager) {
            is DeviceManager -> {
                (currentManager as? DeviceManager)?.sendDialFile(filePath)

            }

            is BluetoothService -> {
                (currentManager as? BluetoothService)?.let {
                    it.pushDialFile(filePath)
                }
            }

        }


    }

    /**
     * Looks for a bonded system device whose name and address both equal the stored ones. An empty
     * bonded set gives false.
     */
    fun isBondedDevice(deviceInfo: DeviceInfo): Boolean {
        val mBluetoothManager: BluetoothManager =
            OSportApplciation.getContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // Below API 31, the SDK test inside the loop is never true, so only the name and address
        // comparison decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val pairedDevices: Set<BluetoothDevice> = mBluetoothManager.adapter.bondedDevices
            for (bleDevice in pairedDevices) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                        OSportApplciation.getContext(), Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // On API 31 and above, a missing BLUETOOTH_CONNECT grant returns true at the
                    // first bonded device, without any comparison.
                    return true
                }
                if (bleDevice.name == deviceInfo.bleName && bleDevice.address == deviceInfo.bleAddress) {
                    return true
                }
            }
        } else {
            // If BLUETOOTH_SCAN is denied, the bonded list is not read and the result is false.
            if (ContextCompat.checkSelfPermission(
                    OSportApplciation.getContext(), Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_DENIED
            ) {
                val pairedDevices: Set<BluetoothDevice> = mBluetoothManager.adapter.bondedDevices
                for (bleDevice in pairedDevices) {
                    if (ContextCompat.checkSelfPermission(
                            OSportApplciation.getContext(), Manifest.permission.BLUETOOTH_CONNECT
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return true
                    }
                    if (bleDevice.name == deviceInfo.bleName && bleDevice.address == deviceInfo.bleAddress) {
                        return true
                    }
                }
            }
        }
        return false
    }



    /**
     * The lock covers only the bookkeeping here. The connect itself runs later, in the posted
     * block.
     */
    @Synchronized
    fun connectBle(bluetoothDeviceInfo: BluetoothDeviceInfo) {
        var device: RxBleDevice? = bluetoothDeviceInfo.scanResult.bleDevice
        AppLogger.log("connBle  $bluetoothDeviceInfo")
        val bluetoothDevice: BluetoothDevice? = device?.bluetoothDevice
        // The system name is preferred; the scan-derived deviceName fills in when that name is
        // null or empty.
        var name: String = if (bluetoothDevice?.name != null) bluetoothDevice.name else ""
        val address: String? = bluetoothDevice?.address
        if (name.isEmpty()) {
            name = bluetoothDeviceInfo.deviceName
        }

        AppLogger.log("连接设备 name $name  address $address")
        currentDeviceInfo = getDeviceInfo()
        // For FITCLOUD, a name starting with "H" is stored without that letter, so "HW12" is saved
        // as "W12".
        if (name.isNotEmpty() && name.substring(0, 1) == "H" && bluetoothDeviceInfo.deviceType == "DEVICE_FITCLOUD") {
            currentDeviceInfo?.let { it.bleName = name.substring(1) }
        } else {
            currentDeviceInfo?.let { it.bleName = name }
        }

        if (address != null) {
            currentDeviceInfo?.bleAddress = address
        }
        currentDeviceInfo?.isHandDisConnect = false
        // The type is written before the delayed initManager call, which picks the manager from
        // getDeviceInfo().deviceType.
        currentDeviceInfo?.deviceType = bluetoothDeviceInfo.deviceType
        currentDeviceInfo?.let {
            it.save()
        }
        // Scanning stops before the connect, and stopScan also clears the collected results.
        stopScan()

        AppLogger.log("连接分发  bluetoothDeviceInfo = $bluetoothDeviceInfo")
        // Reporting CONNECTIONNTING here starts the 9-second pending timer before the connect
        // begins.
        onConnectStateChanged("CONNECTIONNTING")
        // Runs 1000 ms later on the main thread. Dispatch uses the scan-derived type, and each as?
        // cast skips the call if initManager chose a different manager. DEVICE_UET and unknown
        // types get no connect call.
        Handler(Looper.getMainLooper()).postDelayed({
            initManager()
            when (bluetoothDeviceInfo.deviceType) {
                "DEVICE_FITCLOUD" -> {
                    (currentManager as? HealthDataService)?.let {
                        it.connectDevice(
                            bluetoothDeviceInfo
                        )
                    }
                }

                "DEVICE_OPLAYER" -> {
                    (currentManager as? DeviceManager)?.let {
                        it.connectDevice(
                            bluetoothDeviceInfo
                        )
                    }
                }

                "DEVICE_CRP"->{
                    (currentManager as? DeviceFirmwareManager)?.connectDevice(
                        bluetoothDeviceInfo
                    )
                }
                "DEVICE_FUNDO" -> {
                    (currentManager as? BluetoothService)?.let {
                        it.connectDevice(
                            bluetoothDeviceInfo
                        )
                    }
                }

                "DEVICE_POINTER"->{
                    (currentManager as? WatchSyncManager)?.connectDevice(bluetoothDeviceInfo)
                }


            }
        }, 1000)

    }

    /**
     * 设备连接状态变化
     */
    fun onConnectStateChanged(state: String) {
        // Translates state strings into EventBus MessageEvents tagged BLUETOOTH_MESSAGE.
        // "state_bond_bonded" and unlisted strings post nothing.
        when (state) {
            "CONNECTIONNTING" -> {//连接中
                AppLogger.log("connectStatus: 连接中。。。")
                setReconnectPending(true)
                EventBus.getDefault().post(MessageEvent("BLUETOOTH_MESSAGE", "CONNECTIONNTING"))
            }

            "CONNECTION_SUCCESS" -> {
                AppLogger.log("--- 当前点击连接设备  $currentDeviceInfo  \n   DeviceInfo().queryFirst() ${DeviceInfo().queryFirst()}")
                // On success the stored record is re-read, marked bound and not hand-disconnected,
                // and written back with createOrUpdate before the event is posted.
                currentDeviceInfo = getDeviceInfo()
                currentDeviceInfo!!.isBind = true
                currentDeviceInfo!!.isHandDisConnect = false
                currentDeviceInfo!!.createOrUpdate()

                setReconnectPending(false)
                AppLogger.log("connectStatus: CONNECTION_SUCCESS  $currentDeviceInfo")
                EventBus.getDefault().post(MessageEvent("BLUETOOTH_MESSAGE", "CONNECTION_SUCCESS"))

                when (currentDeviceInfo!!.deviceType) {
                    "DEVICE_OPLAYER" -> {
                    }

                    "DEVICE_FITCLOUD" -> {

                    }

                    "DEVICE_CRP" -> {

                    }

                    "DEVICE_FUNDO" -> {

                    }
                }

            }

            "CONNECTION_FAILED" -> {
                AppLogger.log("connectStatus: 断开连接 btIsEndable  ${isEndable()}  devices ${getDeviceInfo()}")
                setReconnectPending(false)
                EventBus.getDefault().post(MessageEvent("BLUETOOTH_MESSAGE", "CONNECTION_FAILED"))
            }

            "CONNECTION_FAILED_RECONNECT" -> {
                AppLogger.log("connectStatus: 断开连接重连 btIsEndable  ${isEndable()}  devices ${getDeviceInfo()}")
                setReconnectPending(false)
                EventBus.getDefault().post(MessageEvent("BLUETOOTH_MESSAGE", "CONNECTION_FAILED_RECONNECT"))
                // Scanning stops only when the user disconnected by hand or the adapter is off.
                if (getDeviceInfo().isHandDisConnect || !isEndable()) {
                    stopScan()
                }

            }

            "state_bond_bonded" -> {
            }

            "state_bond_none" -> {

                EventBus.getDefault().post(MessageEvent("BLUETOOTH_MESSAGE", "state_bond_none"))


            }

        }
    }

    /**
     * Passing true re-arms a fresh 9000 ms timeout; removing the callback first keeps repeated
     * calls from stacking timers. Passing false only cancels it.
     */
    fun setReconnectPending(value: Boolean) {
        reconnectPending = value
        if (value) {
            mainHandler.removeCallbacks(reconnectRunnable)
            mainHandler.postDelayed(reconnectRunnable, 9000)
        } else {
            mainHandler.removeCallbacks(reconnectRunnable)
        }
    }

    fun reconnectDfuDevice(filePath: String) {
        AppLogger.log("reConnDfuDevice  $filePath")
        // When the "kct_device_dfu_state" preference is true, the request goes to
        // BluetoothService.instance whatever manager is current.
        val isDfuDevice = PrefsHelper.getBoolean("kct_device_dfu_state", false)
        if (isDfuDevice) {
            BluetoothService.instance.reconnectDfu(filePath)
        } else {
            currentManager?.reconnectDfu(filePath)
        }

    }

    /**
     * Acts only for DeviceManager: it builds command 0x16/0x03 with a 6-byte payload.
     */
    fun changeDial(id: Long) {
        when (currentManager) {

            is DeviceManager -> {
                var commandManager: CommandManager = CommandManager.getInstance()
                var content: ByteArray = ByteArray(6)
                content[0] = 0x01
                content[1] = 0x00
                val idbyte: ByteArray? = ByteUtils.longToBytes(id)
                // The payload is 2 header bytes and the id's low 4 bytes (longToBytes gives 8,
                // high byte first).
                System.arraycopy(idbyte!!, idbyte.size - 4, content, 2, 4)
                // With longToBytes giving 8 bytes, high byte first, id 0x12345678 yields the
                // payload 01 00 12 34 56 78. Bits above 32 are dropped.
                val bs =
                    commandManager.buildCommand(0x16.toByte(), 0x03.toByte(), content)

                (currentManager as? DeviceManager)?.sendCommand((bs))

            }

        }


    }

    /**
     * Only DeviceManager receives the dial request built with argument 0x00.
     */
    fun requestDialState() {
        AppLogger.log("获取表盘信息！！！")
        when (currentManager) {

            is DeviceManager -> {
                var bs: ByteArray =
                    CommandManager.getInstance().buildDialRequest(0x00.toByte())
                (currentManager as? DeviceManager)?.sendCommand((bs))
            }

        }

    }


    /**
     * Does nothing unless isScanning (a non-null scanDisposable). It disposes the scan, clears the
     * results and nulls the field.
     */
    fun stopScan() {
        if (isScanning) {
            AppLogger.log("停止搜索 ")
            scanDisposable?.dispose()
            scanResults.clear()
            scanDisposable = null
        }
    }

    /**
     * Same disposal as stopScan, but scanResults are kept.
     */
    fun cleanupScan() {
        if (scanDisposable != null) {
            if (!scanDisposable!!.isDisposed) {
                scanDisposable?.dispose()
            }
            scanDisposable = null
        }
    }

    fun release() {
        currentManager?.release()

    }

    /**
     * Reports whether the default adapter is enabled. queryDate, the reconnect failure branch and
     * ReconnectTask use it as a precondition.
     */
    fun isEndable(): Boolean {
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
        return defaultAdapter.isEnabled
    }
    /**
     * False when no manager is set.
     */
    fun isConnected(): Boolean {
        return currentManager?.isConnected() == true
    }
    /**
     * Resets every per-device preference and flag, asks the manager to clear its data, and deletes
     * all stored DeviceInfo and ContactBean records.
     */
    fun resetDevice() {
        PrefsHelper.putValue("FIRM_CHECK_TIME", 0L)
        setFirmCheckTime(0L)
        setDialSyncTime(0L)
        setDeviceSupportDial(false)
        setFirmCheckNewVersion(false)
        setIsWrist(false)
        setContactAllowShowTip(false)
        PrefsHelper.putValue("contact_shown_complete_tip", false)
        setDeviceSupportHr(false)
        setSpecificModel(0)
        setHomeFirstEntry(false)
        setPointerSupportNot(false)
        setOplayerDeviceFunction(0)
        setNotificationSwitch(0)
        PrefsHelper.putValue("notification_switch_support", false)
        PrefsHelper.putValue("sport_push_support", false)
        currentManager?.clearData()

        DeviceInfo().deleteAll()
        ContactBean().deleteAll()
        // The link is checked before the manager is destroyed and nulled; checked afterwards,
        // isConnected would always be false.
        if (!isConnected()) {
            EventBus.getDefault()
                .post(MessageEvent("BLUETOOTH_MESSAGE", "CONNECTION_FAILED"))

        }
        currentManager?.onDestroy()
        currentManager = null
        stopScan()
    }

    /**
     * DeviceManager, HealthDataService and BluetoothService all read the same repository value.
     * Any other manager, or no manager, gives null.
     */
    fun getPlatformCode2(): String? {
        var platformCode: String? = null
        when (currentManager) {
            is DeviceManager -> {
                platformCode = DeviceRepository.getInstance().deviceInfo.platformCode.toString()
            }

            is HealthDataService -> {
                platformCode = DeviceRepository.getInstance().deviceInfo.platformCode.toString()
            }

            is BluetoothService -> {
                platformCode = DeviceRepository.getInstance().deviceInfo.platformCode.toString()
            }

        }
        return platformCode
    }

    fun getDeviceInfo(): DeviceInfo {
        return DeviceRepository.getInstance().deviceInfo
    }

    fun setDeviceEnabled(enabled: Boolean) {
        currentManager?.setEnabled(enabled)
    }

    /** When the hands calibration was last started (PointerFirstActivity's Start). */
    var pointerStartDate: Date? = null

    /**
     * Unlike parseScanResult, the loop stops on a zero or overlong length rather than requiring a
     * trailing byte, so the last structure is parsed too. It also reads the complete local name.
     */
    private fun scanRecordBytesParser(scanRecord: ByteArray?): DeviceGroup {
        var deviceName: String? = null
        val uuidsList: MutableList<UUID> = mutableListOf()
        // A null record yields an empty UUID list and a null name.
        if (scanRecord == null) {
            return DeviceGroup(uuidsList, null)
        }

        val inputBuffer = ByteBuffer.wrap(scanRecord).order(ByteOrder.LITTLE_ENDIAN)
        var length = 0
        // Stops once fewer than three bytes remain, since a structure needs a length byte, a type
        // byte and data.
        while (inputBuffer.remaining() > 2) {
            length = inputBuffer.get().toInt() and 0xFF
            // Length is zero, possibly padding at the end
            if (length == 0) break
            // A length running past the buffer, as in a truncated record, ends parsing and keeps
            // what was found so far.
            if (length > inputBuffer.remaining()) break
            val end = inputBuffer.position() + length

            when (inputBuffer.get()) {
                0x02.toByte(), 0x03.toByte() -> while (end - inputBuffer.position() >= 2) {
                    uuidsList.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", inputBuffer.short)))
                    length -= 2
                }

                0x06.toByte(), 0x07.toByte() -> while (end - inputBuffer.position() >= 16) {
                    val lsb = inputBuffer.long
                    val msb = inputBuffer.long
                    uuidsList.add(UUID(msb, lsb))
                    length -= 16
                }

                // Only type 0x09, the complete local name, is read. A shortened name (0x08) falls
                // to the skip branch. If several 0x09 fields appear, the last one wins.
                0x09.toByte() -> {
                    // Holds the length−1 data bytes after the type byte. Each byte becomes one
                    // char until a 0x00 byte, so bytes 57 31 00 give "W1".
                    val value = ByteArray(length - 1)
                    inputBuffer[value]
                    try {
                        deviceName =
                            StringBuffer().apply {
                                for (byte in value) {
                                    if (byte.toInt() == 0x00) break
                                    this.append(byte.toChar())
                                }
                            }.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    inputBuffer.position(inputBuffer.position() + length - 1)
                }
            }
            inputBuffer.position(end)
        }

        return DeviceGroup(uuidsList, deviceName)

    }

    /**
     *  是否搜索中
     */
    val isScanning: Boolean
        get() = scanDisposable != null


    /**
     * Stored reminders that match the current device address and this type are deleted before the
     * new one is saved. The reminder is then pushed to the manager, if one exists.
     */
    fun  updateRemind(remind: RemindBean){
        RemindBean().delete {
            equalTo("bleMac", getDeviceInfo().bleAddress)
            equalTo("type", remind.type)
        }
        remind.save()
        currentManager?.updateRemind(remind)
    }

    /**
     * Only DeviceManager pushes the file. An unreadable file (null bytes) sends nothing, and
     * flashType is set to 0 only after the send.
     */
    fun pushAgpsFile(filePath: String) {
        when (currentManager) {
            is BluetoothService -> {
            }

            is DeviceManager -> {
                (currentManager as? DeviceManager)?.let {
                    val bytes: ByteArray? = FileUtils.readFileBytes(filePath)
                    if (bytes != null) {
                        AppLogger.log("AGPS文件推送开始")
                        it.sendFlashData(bytes, 0)
                        it.flashType = 0
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread after checkConnState's delay. The conditions are checked again at
     * run time against the device record captured when the task was scheduled.
     */
    private inner class ReconnectTask(
        private val restart: Boolean,
        private val manager: BluetoothConnectionManager,
        private val deviceInfo: DeviceInfo
    ) : Runnable {
        override fun run() {
            if (restart) {
                // A restart re-initialises the manager and calls handleAppRestart only if the new
                // manager is a DeviceManager.
                AppLogger.log("checkConnState   重新启动")
                (manager.initManager() as? DeviceManager)?.handleAppRestart()
            } else if (deviceInfo.isHandDisConnect == false && manager.isEndable()) {
                AppLogger.log("checkConnState   重新连接")
                // Non-CRP devices first re-send the stored watch face through changeDial, which
                // acts only for DeviceManager. Reconnection then goes through the manager's
                // reconnectDfu with the stored address, and CONNECTIONNTING arms the 9-second
                // timeout.
                if (deviceInfo.deviceType != "DEVICE_CRP") manager.changeDial(deviceInfo.watchFaceId.toLong())
                manager. currentManager?.reconnectDfu(deviceInfo.bleAddress)
                manager. onConnectStateChanged("CONNECTIONNTING")
            }
        }
    }

    /**
     * Each qualifying call posts a new task 3000 ms ahead, and nothing cancels earlier ones, so
     * repeated calls give repeated attempts. For example, queryDate on a dropped link leads here,
     * then to ReconnectTask three seconds later, then to CONNECTIONNTING with its 9-second timer.
     */
    fun  checkConnState(restart: Boolean=false){
        val  current  = getDeviceInfo()
        // Reconnect needs a bound device with a known address and no live link; otherwise the
        // failure state is raised at once.
        // No reconnect while the link is not to be re-opened on its own (a firmware update owns the watch).
        if (!DeviceManager.getBluetoothManager().isAutoConnect()) return
        if (current.isBind && !isConnected()&&
            current.bleAddress.length > 0) {
            AppLogger.log("checkConnState 检查连接   $current ")
            currentDeviceInfo = getDeviceInfo()
            currentDeviceInfo!!.isBind = true
            currentDeviceInfo!!.isHandDisConnect = false
            // The record is marked bound and not hand-disconnected and saved before the task is
            // posted.
            currentDeviceInfo!!.save()
            AppLogger.log("--- setBind   $currentDeviceInfo")
            Handler(Looper.getMainLooper()).postDelayed(ReconnectTask(restart, this, current), 3000)



        } else {
            EventBus.getDefault().post(
                MessageEvent(
                    "BLUETOOTH_MESSAGE",
                    "CONNECTION_FAILED"
                )
            )
            AppLogger.log(" 重新连接条件不足   $current ")

        }
    }

    fun sendCustomDial(custom: CustomClockDialItem) {
        when (currentManager) {
            is BluetoothService -> {
                AppLogger.log("kct snedDial  ${custom}")
            }

        }
    }

    /**
     * Codes map to sport commands in group 0x81: 0 start (0x01), 1 end (0x08), 2 pause (0x04), 3
     * resume (0x06). Other codes, and managers other than DeviceManager, send nothing.
     */
    fun controlSport(code: Int) {
        when (currentManager) {

            is DeviceManager -> {
                (currentManager as? DeviceManager)?.let {
                    if (code == 0) {
                        // Start clears the command state and sets isSportStarted before the packet
                        // is queued.
                        it.resetCommandState()
                        it.isSportStarted = true
                        var bs: ByteArray = CommandManager.getInstance()
                            .buildCommand(0x81.toByte(), 0x01.toByte())

                        it.sendDelayedPacket(bs)
                    } else if (code == 1) {
                        // End is sent only while the manager's isSportStarted flag is set. Pause
                        // and resume have no such check.
                        if (it.isSportStarted) {

                            var bs: ByteArray = CommandManager.getInstance()
                                .buildCommand(0x81.toByte(), 0x08.toByte())
                            it.sendDelayedPacket(bs)

                        }
                    } else if (code == 2) {
                        /*暂停运动*/
                        var bs: ByteArray = CommandManager.getInstance()
                            .buildCommand(0x81.toByte(), 0x04.toByte())
                        it.sendDelayedPacket(bs)
                    } else if (code == 3) {/*则立即继续运动*/

                        var bs: ByteArray = CommandManager.getInstance()
                            .buildCommand(0x81.toByte(), 0x06.toByte())

                        it.sendDelayedPacket(bs)
                    }

                }
            }

        }

    }

}
