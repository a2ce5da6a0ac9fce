package g.t.b.m.s.ota

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.ApplicationInfo
import app.util.AppLogger
import com.realsil.sdk.dfu.DfuException
import com.realsil.sdk.dfu.model.DfuConfig
import g.w.a.b.n.d_2
import g.w.a.b.w.b_2
import g.w.a.b.w.e_2

/**
 * Call connect, then loadFile, then startUpgrade. loadFile copies the address that connect stored,
 * so a file loaded before connect has an empty address.
 */
class OtaManager(context: Context) {
    val dfuManager: e_2

    var config: DfuConfig? = null
    var callback: d_2? = null
    var address: String = ""

    init {
        BluetoothAdapter.getDefaultAdapter()
        // The debug value written into the config comes from FLAG_DEBUGGABLE. Any failure while
        // reading it gives false.
        val debug = try {
            val applicationInfo: ApplicationInfo = context.applicationInfo
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            false
        }
        val config = g.w.a.a.a(null)
        config.a_4 = debug
        config.b = debug
        config.c = "OTA"
        g.m.f.c0.i0.w0(context, config)
        g.w.a.b.a.a(context, debug)
        // dfuManager is created only after the config and init calls above have run.
        dfuManager = e_2.q(context)
    }

    fun connect(address: String) {
        this.address = address
        val request = b_2()
        request.a_4 = address
        request.b = false
        request.c = 3
        dfuManager.p(request)
    }

    fun loadFile(context: Context, filePath: String) {
        try {
            config = DfuConfig()
            // The config is rebuilt on every loadFile, so settings from an earlier load don't
            // carry over.
            config!!.a_4 = 0
            config!!.e = address
            config!!.g_4 = filePath
            // This clears only the bit with value 2 in j: for example 7 becomes 5, and 5 stays 5.
            config!!.j = config!!.j and 2.inv()
            val builder = g.w.a.b.i.c_2.b_2()
            builder.a = context
            builder.c = filePath
            builder.k = callback
            g.w.a.b.i.b_2.l(builder.a())
        } catch (e: DfuException) {
            e.printStackTrace()
            AppLogger.error("loadFile error $e")
        }
    }

    /**
     * Without loadFile, config is null, the assignments below do nothing, and t receives a null
     * config. With no callback, b is 0.
     */
    fun startUpgrade() {
        val callback = this.callback
        if (callback != null) {
            config?.b = callback.a_4
        } else {
            config?.b = 0
        }
        val result: Boolean = dfuManager.t(callback, config, null, true)
        AppLogger.info("是否开始升级   $result")
    }

    /**
     * This picks the bank whose a is 0, else the first bank, else a new e_2(0) when there is no
     * session or no banks. For example, a values [2, 0] give c = 0 and [3, 1] give c = 3. Nothing
     * is written when config is null.
     */
    fun selectFirstBank() {
        var dfuBank: g.w.a.b.n.e_2? = null
        val dfuSession: g.w.a.b.m.a? = dfuManager.C
        var banks: List<g.w.a.b.n.e_2>? = null
        if (dfuSession != null) {
            banks = dfuSession.i
            if (banks != null && banks.size > 0) {
                for (i in banks) {
                    if (i.a == 0) {
                        dfuBank = i
                        break
                    }
                }
                if (dfuBank == null) {
                    dfuBank = banks[0]
                }
            } else {
                dfuBank = g.w.a.b.n.e_2(0)
            }
        } else {
            if (dfuSession != null) {
                banks = dfuSession.i
            } else {
                banks = ArrayList()
            }
            if (banks != null && banks.size > 0) {
                for (i in banks) {
                    if (i.a == 0) {
                        dfuBank = i
                        break
                    }
                }
                if (dfuBank == null) {
                    dfuBank = banks[0]
                }
            } else {
                dfuBank = g.w.a.b.n.e_2(0)
            }
        }
        if (config != null) {
            config!!.c = dfuBank!!.a
        }
    }
}
