/*
 * Wraps the Realsil DFU SDK to update a watch's firmware over Bluetooth GATT. Construction
 * configures the SDK's logging and obtains the GattDfuAdapter. A caller then connects by address,
 * loads a firmware file into config, can set the work mode from the device's banks with
 * selectFirstBank, and finally starts the upgrade. address, config and callback are shared between
 * calls: loadFile copies the address set by connect, and startUpgrade passes on the config built
 * by loadFile together with callback.
 */
package g.t.b.m.s.ota

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.ApplicationInfo
import app.util.AppLogger
import com.realsil.sdk.core.RtkConfigure
import com.realsil.sdk.dfu.DfuException
import com.realsil.sdk.dfu.RtkDfu
import com.realsil.sdk.dfu.image.FirmwareLoaderX
import com.realsil.sdk.dfu.image.LoadParams
import com.realsil.sdk.dfu.model.DfuConfig
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.model.OtaModeInfo
import com.realsil.sdk.dfu.utils.ConnectParams
import com.realsil.sdk.dfu.utils.GattDfuAdapter

class OtaManager(context: Context) {
    val dfuManager: GattDfuAdapter

    var config: DfuConfig? = null
    /**
     * Device info passed to the loader and to startOtaProcedure. This class only reads it, so it
     * stays null unless a caller sets it.
     */
    var callback: OtaDeviceInfo? = null
    var address: String = ""

    init {
        BluetoothAdapter.getDefaultAdapter()
        // Debug logging follows the app's debuggable flag; if reading the flag throws, logging
        // stays off.
        val debug = try {
            val applicationInfo: ApplicationInfo = context.applicationInfo
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            false
        }
        val config = RtkConfigure.Builder()
        config.debugEnabled(debug)
        config.printLog(debug)
        config.logTag("OTA")
        g.m.f.c0.i0.w0(context, config.build())
        RtkDfu.initialize(context, debug)
        dfuManager = GattDfuAdapter.getInstance(context)
    }

    fun connect(address: String) {
        // The address is kept because loadFile copies it into the DFU config, so connect has to
        // run before loadFile.
        this.address = address
        val request = ConnectParams.Builder()
        request.address(address)
        request.b = false
        // Up to three reconnect attempts are requested.
        request.reconnectTimes(3)
        dfuManager.connectDevice(request.build())
    }

    fun loadFile(context: Context, filePath: String) {
        try {
            // Each call builds a fresh config. If a DfuException occurs, config is reset to null
            // instead of keeping a partly filled one.
            config = DfuConfig()
            config!!.fileLocation = 0
            config!!.address = address
            config!!.filePath = filePath
            config!!.j = config!!.j and 2.inv()
            val builder = LoadParams.Builder()
            builder.with(context)
            builder.setFilePath(filePath)
            builder.setOtaDeviceInfo(callback)
            // Any value returned by the loader is discarded; only a thrown DfuException changes
            // state here.
            FirmwareLoaderX.loadImageBinInfo(builder.build())
        } catch (e: DfuException) {
            e.printStackTrace()
            AppLogger.error("loadFile error $e")
            config = null
        }
    }

    /**
     * Without loadFile (or after one that failed), config is null, the assignments below do
     * nothing, and startOtaProcedure receives a null config. With no callback, protocolType is 0.
     */
    fun startUpgrade() {
        val callback = this.callback
        if (callback != null) {
            // Copies the device's protocolType into the config before the procedure starts.
            config?.protocolType = callback.protocolType
        } else {
            config?.protocolType = 0
        }
        // The boolean tells whether the procedure was started, and it is only logged.
        val result: Boolean = dfuManager.startOtaProcedure(callback, config, null, true)
        AppLogger.info("是否开始升级   $result")
    }

    /**
     * This picks the bank whose workmode is 0, else the first bank, else a new OtaModeInfo(0) when
     * there is no session or no banks. For example, workmode values [2, 0] give otaWorkMode = 0 and
     * [3, 1] give 3. Nothing is written when config is null.
     */
    fun selectFirstBank() {
        var dfuBank: OtaModeInfo? = null
        val dfuSession: g.w.a.b.m.a? = dfuManager.C
        var banks: List<OtaModeInfo>? = null
        if (dfuSession != null) {
            banks = dfuSession.i
            if (banks != null && banks.size > 0) {
                for (i in banks) {
                    if (i.workmode == 0) {
                        dfuBank = i
                        break
                    }
                }
                if (dfuBank == null) {
                    dfuBank = banks[0]
                }
            } else {
                dfuBank = OtaModeInfo(0)
            }
        } else {
            if (dfuSession != null) {
                banks = dfuSession.i
            } else {
                banks = ArrayList()
            }
            if (banks != null && banks.size > 0) {
                for (i in banks) {
                    if (i.workmode == 0) {
                        dfuBank = i
                        break
                    }
                }
                if (dfuBank == null) {
                    dfuBank = banks[0]
                }
            } else {
                dfuBank = OtaModeInfo(0)
            }
        }
        // The !! on dfuBank cannot throw, because every branch above assigns it a bank or a new
        // OtaModeInfo(0).
        if (config != null) {
            config!!.otaWorkMode = dfuBank!!.workmode
        }
    }
}
