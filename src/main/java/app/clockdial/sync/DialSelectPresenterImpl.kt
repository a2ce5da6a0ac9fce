/*
 * Builds the dial selection list and fetches dial data from the server for the dial selection
 * screen. getDialItems merges the dial ids saved from the watch with cached PrefabDialBean
 * previews and saved ZdDialModel previews. It can also start both network requests as a side
 * effect. Both requests run on the io scheduler and deliver on the main thread to consumer objects
 * that receive this presenter, so their results arrive after getDialItems has returned. Both read
 * OSportApplciation.commonServerParameter and the platform code from BluetoothConnectionManager,
 * and they send nothing when the platform code is null.
 */
package app.clockdial.sync

import g.t.b.m.s.m.api.FirmwareApi
import app.device.BluetoothConnectionManager
import app.device.DeviceRepository
import app.device.HealthDataStore
import app.device.QueryEmpty
import app.net.dial.CheckDialFixedApi
import app.util.AppHelper
import app.util.AppLogger
import app.util.NetworkClient
import app.util.PrefsHelper
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.PrefabDialBean
import com.dradanor.orunningplus.bean.ZdDialEntity
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst

/**
 * 实现类
 */
class DialSelectPresenterImpl(mView: DialSelectView) : DialSelectPresenter {

    /**
     * 创建时记录的时间（秒）
     */
    @JvmField var accessTimeLimit: Long

    @JvmField val view: DialSelectView?

    init {
        this.view = mView
        accessTimeLimit = System.currentTimeMillis() / 1000
        mView.setPresenter(this)
        DeviceRepository.getInstance().deviceInfo
    }
    /**
     * Returns without a request when the shared server parameters are missing, because
     * requestFixedDials dereferences them with !!.
     */
    override fun loadFixedDials() {
        if (OSportApplciation.commonServerParameter == null) {
            return
        }
        requestFixedDials()
    }
    override fun selectDial(dialId: Long) {
        // Upserts the single stored ZdDialInfo with the chosen id. When none is stored, a new one
        // gets the next incremental id, so the first selection creates the row.
        var zdDialInfo = ZdDialInfo().queryFirst()
        if (zdDialInfo == null) {
            zdDialInfo = ZdDialInfo().apply { id = incrementaID() }
        }
        zdDialInfo?.apply { this.dialId = dialId }?.let { it.createOrUpdate() }
    }



    override fun loadPrefabDials(success: (position: Int) -> Unit) {
        // Same guard as loadFixedDials. success is passed on to the request's consumers and is not
        // called when this guard or the checks in requestPrefabDials stop the request.
        if (OSportApplciation.commonServerParameter == null) {
            return
        }
        requestPrefabDials(success)
    }
    /**
     * 获取表盘集合
     */
    override fun getDialItems(): List<ItemDialSelect> {
        // Ten icons, one per list position; they also cap the list length.
        val dialMaterial = listOf(
            R.mipmap.dial_design_mark1, R.mipmap.dial_design_mark2, R.mipmap.dial_design_mark3,
            R.mipmap.dial_design_mark4, R.mipmap.dial_design_mark5, R.mipmap.dial_design_mark6,
            R.mipmap.dial_design_mark7, R.mipmap.dial_design_mark8, R.mipmap.dial_design_mark9,
            R.mipmap.dial_design_mark10
        )


        val deviceDialInfo = HealthDataStore.getZdDialInfo()
        AppLogger.debug("手环表盘总个数：" + deviceDialInfo.dialCount)
        AppLogger.debug("手环表盘固定表盘个数：" + deviceDialInfo.dialCustomizeCount)
        AppLogger.debug("手环表盘自定义表盘个数：" + deviceDialInfo.dialPrefabCount)
        val sportConfig = HealthDataStore.getZdDialList()
        AppLogger.debug("自定义表盘信息：" + sportConfig)
        // Fixed-dial previews cached from an earlier fetch. An empty cache always triggers a new
        // fetch.
        val dialBeanRealm = PrefabDialBean().queryAll()
        var requestFixedDials = false
        if (dialBeanRealm.isNotEmpty()) {
            val dialFixedTimeValue = PrefsHelper.getLong("clock_dial_fixed_time", 0)
            val shieldingTime = OSportApplciation.getRemoteConfig().getString("clock_dial_fixed_shielding_time")
            // Refetch window in hours from remote config, 24 when the value is empty. A
            // non-numeric value makes toInt throw NumberFormatException.
            val shieldingHours = if (shieldingTime.isNotEmpty()) shieldingTime.toInt() else 24
            val dialAdapterId = PrefsHelper.getInt("dial_adapter_id", -1)
            // True only when the current platform code equals the adapter id saved under
            // dial_adapter_id; the default -1 is compared as the string "-1".
            val stringAdapterId = BluetoothConnectionManager.getInstance3().getPlatformCode2() == dialAdapterId.toString()
            val currentTimeSeconds = System.currentTimeMillis() / 1000
            // Refetches when the platform differs or the window has passed. For example, with 24
            // hours the limit is 86400 s, so a fetch 90000 s ago triggers a request and one 3600 s
            // ago does not.
            if (!stringAdapterId || currentTimeSeconds - dialFixedTimeValue > shieldingHours * 3600) {
                // The flag keeps cached previews out of the items below, since fresh ones are
                // still being fetched.
                requestFixedDials = true
                requestFixedDials()
            }
        } else {
            requestFixedDials = true
            requestFixedDials()
        }
        // The prefab-dial request always starts here, with a callback that ignores its position,
        // and its result is not awaited.
        requestPrefabDials { position ->
        }
        val zdDialModelList = HealthDataStore.getZdDialModelList()
        AppLogger.debug("自定表盘列表："+zdDialModelList)
        val dialSelectItem = ArrayList<ItemDialSelect>()
        // Takes the smaller size. For example, 12 saved dials and 10 icons give 10 items.
        val dialNum = if (sportConfig.size > dialMaterial.size) dialMaterial.size else sportConfig.size
        for (i in 0 until dialNum)  {
            AppLogger.debug("getItemDialList " + sportConfig[i])
            AppLogger.debug("表盘预支表盘id：" + sportConfig[i].dialId)
            AppLogger.debug("表盘类型：" + sportConfig[i].dialType)
            // Each item starts unselected, with an empty name and preview and a serial equal to
            // its index.
            val itemDialSelect = ItemDialSelect(false, sportConfig[i].dialType, "", i, dialMaterial[i],
                sportConfig[i].dialId, "")
            // Type 0 dials take a preview only from the cache, and only when no refetch started in
            // this call. If several cache rows match, the last one wins because the loop does not
            // break.
            if (sportConfig[i].dialType == 0) {
                if (dialBeanRealm.isNotEmpty()) {
                    if (!requestFixedDials) {
                        for (activityDialInfo in dialBeanRealm) {
                            // Cache ids are strings, so the numeric dial id is compared in decimal
                            // string form.
                            if (activityDialInfo.id == sportConfig[i].dialId.toString()) {
                                itemDialSelect.apply { dialPreviewPath = activityDialInfo.dialPreviewPath }
                            }
                        }
                    }
                }
            } else if (sportConfig[i].dialType == 1) {
                if (dialBeanRealm.isNotEmpty()) {
                    if (!requestFixedDials) {
                        for (activityDialInfo in dialBeanRealm) {
                            if (activityDialInfo.id == sportConfig[i].dialId.toString()) {
                                itemDialSelect.apply { dialPreviewPath = activityDialInfo.dialPreviewPath }
                            }
                        }
                    }
                }
                // For type 1, a matching saved model's preview is applied after the cache, so it
                // overrides a cached path. Dial types other than 0 and 1 keep an empty preview.
                zdDialModelList.forEach { item ->
                    if (item.dialId == sportConfig[i].dialId) {
                        AppLogger.debug("匹配预览图ID：" + item.dialId)
                        itemDialSelect.apply { dialPreviewPath = item.previewImgPath }
                    }
                }
            }
            dialSelectItem.add(itemDialSelect)
        }
        AppLogger.debug("表盘数据：" + dialSelectItem)
        return dialSelectItem
    }

    /**
     * 查找与手环记录不一致的表盘项
     */
    override fun findChangedItem(list: List<ItemDialSelect>): ItemDialSelect? {
        // Compares the stored ZdDialEntity rows with list by position and stops at the first
        // differing dial id. The list must be at least as long as the stored rows, or list[i]
        // throws. The differing item is changed in place: it takes the stored id and the preview
        // of the first ZdDialModel with that id, or an empty path if none matches. Returns that
        // item, or null when every position agrees or nothing is stored.
        var tempItemDialSelect: ItemDialSelect? = null
        val zdDialModelRealm = ZdDialEntity().query(QueryEmpty)
        for (i in zdDialModelRealm.indices) {
            if (zdDialModelRealm[i].dialId != list[i].dialId) {
                list[i].dialId = zdDialModelRealm[i].dialId
                HealthDataStore.getZdDialInfo()
                val zdDialModelList = HealthDataStore.getZdDialModelList()
                list[i].dialPreviewPath = ""
                for (zdDialModel in zdDialModelList) {
                    if (list[i].dialId == zdDialModel.dialId) {
                        list[i].dialPreviewPath = zdDialModel.previewImgPath
                        break
                    }
                }
                tempItemDialSelect = list[i]
                break
            }
        }
        return tempItemDialSelect
    }

    /**
     * 拉取固定表盘
     */
    private fun requestFixedDials() {
        val requestContext = OSportApplciation.commonServerParameter
        AppLogger.debug("=>>>请求固定表盘!!!")
        // Without a platform code the method returns and no request is sent.
        val platformCode = BluetoothConnectionManager.getInstance3().getPlatformCode2()
        if (platformCode == null) {
            return
        } else {
            AppLogger.debug("=>>>手环适配号："+platformCode)
        }
        val dialBaseUrl = OSportApplciation.getRemoteConfig().getString("otav2_url")
        val info1 = DeviceRepository.getInstance().deviceInfo
        // Maps the device type to the code sent to the server: FUNDO, OPLAYER and unknown types
        // give 0, FITCLOUD gives 1 and CRP gives 2. A null deviceInfo throws at !!.
        val deviceType: String = when (info1!!.deviceType) {
            "DEVICE_FUNDO" -> {
                "0"
            }
            "DEVICE_OPLAYER" -> {
                "0"
            }
            "DEVICE_FITCLOUD" -> {
                "1"
            }
            "DEVICE_CRP" -> {
                "2"
            }
            else -> {
                AppLogger.error("未知设备类型")
                "0"
            }
        }
        // Local seconds plus the stored time_deviation_value offset, which is 0 when unset. For
        // example, local 1000 s with an offset of 30 gives 1030.
        val current = PrefsHelper.getLong("time_deviation_value", 0)
        val serverTime = System.currentTimeMillis() / 1000 + current
        val localRequest = AppHelper.getPackageName2(OSportApplciation.getContext())
        val crcSeed = OSportApplciation.getRemoteConfig().getString("crcSeed")
        // An empty remote crcSeed is replaced by a fixed fallback string, so the checksum input
        // always has a seed part.
        val localRemoteConfig = if (crcSeed.isEmpty()) "CRC_SEED_PLACEHOLDER" else crcSeed
        // The checksum input is the package name, server time and seed joined without separators.
        // The same serverTime is sent beside its crc32Hex value.
        val crcSb = StringBuilder().append(localRequest).append(serverTime).append(localRemoteConfig)
        var localRequest1Requestresponse = crcSb.toString()
        localRequest1Requestresponse = AppHelper.crc32Hex(localRequest1Requestresponse)
        // An empty checksum logs the input and aborts before any request.
        if (localRequest1Requestresponse.isEmpty()) {
            AppLogger.error("请求表盘预览图服務器參數拼接错误： $crcSb")
            return
        }
        // A new Retrofit service is built from otav2_url on every call.
        val service = NetworkClient.createRetrofit(dialBaseUrl).create(CheckDialFixedApi::class.java)
        // requestContext!! throws when the shared parameters are null, which loadFixedDials checks
        // first. Results go to PrefabDialPreviewConsumer with this presenter, errors go to
        // PreviewErrorConsumer, and completion goes to DialRequestCompleteAction with the platform
        // code.
        service.checkClockDialFixed(requestContext!!.androidId,
            requestContext.phoneModel, requestContext.phoneOsVersion, requestContext.btAddress2,
            requestContext.btDevice, requestContext.fiId,
            requestContext.lang, requestContext.clientType, AppHelper.getPackageName2(OSportApplciation.getContext()),
            AppHelper.getVersionCode(OSportApplciation.getContext()).toString(), deviceType, platformCode,
            serverTime.toString(), localRequest1Requestresponse)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( PrefabDialPreviewConsumer(this), PreviewErrorConsumer.INSTANCE,
                    DialRequestCompleteAction(platformCode)
                )
    }

    /**
     * Nothing starts here; requests begin from loadFixedDials, loadPrefabDials or getDialItems.
     */
    override fun start() {
    }

    /**
     * 请求海量表盘
     */
    private fun requestPrefabDials(success: (position: Int) -> Unit) {
        val context = OSportApplciation.commonServerParameter
        val platformCode = BluetoothConnectionManager.getInstance3().getPlatformCode2()
        // Without a platform code no request starts, so success is never called.
        if (platformCode == null){
            return
        }
        val dialBaseUrl = OSportApplciation.getRemoteConfig().getString("otav2_url")
        AppLogger.debug("=>>>请求海量表盘!!!")
        // Only a non-empty URL starting with http, which includes https, is used. Otherwise
        // nothing is sent and success is not called here.
        if (dialBaseUrl.isNotEmpty() && (dialBaseUrl.startsWith("https") || dialBaseUrl.startsWith("http"))) {
            val service =  NetworkClient.createRetrofit(dialBaseUrl).create(FirmwareApi::class.java)
            // context!! throws when the shared parameters are null, which loadPrefabDials checks
            // before calling here.
            val requestDialId = service.getServerTime(context!!.androidId, context.phoneModel, 
                    context.phoneOsVersion,
                    context.btAddress2, context.btDevice, context.fiId, context.lang,
                    context.clientType, AppHelper.getPackageName2(OSportApplciation.getContext()),
                    AppHelper.getVersionCode(OSportApplciation.getContext()).toString())
            // requestDialId!! throws if the service returned null. Success goes to
            // DialAuthorizationConsumer, errors go to DialRequestErrorConsumer with the same
            // callback, and completion goes to ClockDialSyncTask with the platform code, presenter
            // and parameters.
            requestDialId!!.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe( DialAuthorizationConsumer(this, success),
                DialRequestErrorConsumer(success), ClockDialSyncTask(platformCode, this,context))
        }
    }
}
