/*
 * Loads watch-face lists for the connected device, picking a path by the device type string in
 * DeviceRepository. For "DEVICE_CRP" it pages through the store query of the current
 * DeviceFirmwareManager, and pageIndex tracks the next page. For "DEVICE_FITCLOUD" it fetches a
 * list over Retrofit using three saved prefs values. Any other type first requests the server time
 * and then starts DialListRequestTask. The view is held from attachView until detachView, and
 * every consumer receives this presenter.
 */
package app.clockface.dial.sync

import app.device.BluetoothConnectionManager
import app.device.BluetoothService
import app.device.DeviceRepository
import app.device.DeviceFirmwareManager
import app.device.DialListCallback
import app.helpers.AppHelpers
import app.net.dial.DialInfoApi
import g.t.b.m.s.m.api.FirmwareApi
import app.util.AppHelper
import app.util.AppLogger
import app.util.NetworkClient
import app.util.PrefsHelper
import app.zennovia.cycle.DialPresenter
import app.zennovia.cycle.DialView
import com.dradanor.orunningplus.OSportApplciation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DialListPresenter : DialPresenter {
    @JvmField var dialView: DialView? = null
    /**
     * The server's time in seconds (getTime.php, TimeSyncConsumer); until it answers, the phone's
     * time when the presenter was created, e.g. 12_345_678 ms becomes 12_345 s.
     */
    @JvmField var serverTime = System.currentTimeMillis() / 1000
    /**
     * This is the next page to request. Every loadDialPage call increments it, so after refresh
     * loads page 1 it is 2, and showEmpty then requests 2, then 3.
     */
    private var pageIndex = 1
    override fun attachView(view: DialView) {
        dialView = view
    }

    override fun refresh() {
        when (DeviceRepository.getInstance().deviceInfo.deviceType) {
            "DEVICE_CRP" -> {
                // The reset comes before loading so that the increment inside loadDialPage leaves
                // pageIndex at 2.
                pageIndex = 1
                loadDialPage(1)
            }

            "DEVICE_FITCLOUD" -> {
                // These values were saved elsewhere. They default to 0 and the empty string when
                // never stored, and they are still sent.
                val lcd = PrefsHelper.getInt("fit_cloud_lcd", 0)
                val ft = PrefsHelper.getString("fit_cloud_tool_version", "")
                val fr = PrefsHelper.getString("fit_cloud_raw_version", "")
                val baseUrl = kotlin.run {
                    val result = AppHelpers.getConfigString(OSportApplciation, "hetangsmart_diallist_url", "firebaseRemoteConfig.getString(key)")
                    // Retrofit requires a base URL ending in "/", so one is appended to the
                    // configured value.
                    result.ifEmpty { "" } + "/" }
                val dialList = NetworkClient.createRetrofit(baseUrl).create(DialInfoApi::class.java)
                // The request runs on the io scheduler, and the results are delivered on the
                // Android main thread.
                val dialrequest = dialList.fetchDialFitCloudBean(
                    fr.trim().toString(),
                    lcd, ft
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                dialrequest.subscribe(MoreWatchFacesConsumer(this), MoreWatchFacesErrorConsumer(this))
            }

            "DEVICE_FUNDO" -> {
                val connection = BluetoothConnectionManager.getInstance3().currentManager as? BluetoothService
                connection?.let {
                }
            }

            else -> {
                // The request starts only when both the common server parameters and the platform
                // code are non-null. Otherwise nothing happens and nothing is logged.
                OSportApplciation.commonServerParameter?.let { para ->
                    BluetoothConnectionManager.getInstance3().getPlatformCode2()?.let { platformCode ->
                        val baseUrl = kotlin.run {
                            val result = AppHelpers.getConfigString(OSportApplciation, "otav2_url", "firebaseRemoteConfig.getString(key)")
                            result
                        }
                        AppLogger.Logger.info("requestDialNet $baseUrl")
                        // An empty URL or one not starting with "http" skips the request entirely.
                        if (baseUrl.isNotEmpty() && (baseUrl.startsWith("https") || baseUrl.startsWith("http"))) {
                            val oloudApi = NetworkClient.createRetrofit(baseUrl).create(FirmwareApi::class.java)
                            val dialrequest =
                                oloudApi.getServerTime(
                                    para.androidId,
                                    para.phoneModel,
                                    para.phoneOsVersion,
                                    para.btAddress2,
                                    para.btDevice,
                                    para.fiId,
                                    para.lang,
                                    para.clientType,
                                    AppHelper.getPackageName2(OSportApplciation.getContext()),
                                    AppHelper.getAppName(OSportApplciation.getContext())
                                )!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            // In RxJava's three-argument subscribe, the third argument runs on
                            // completion and never after an error. So DialListRequestTask starts
                            // only once the time request finishes without failing.
                            dialrequest.subscribe(
                                TimeSyncConsumer(this),
                                DialErrorSilentConsumer(this),
                                DialListRequestTask(platformCode, this, para)
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Only the view reference is cleared. Requests already subscribed keep running and still hold
     * this presenter.
     */
    override fun detachView() {
        dialView = null
    }

    /**
     * Requests whatever page pageIndex points at, which is the page after the last requested one.
     */
    override fun showEmpty() {
        AppLogger.Logger.info("onLoadMore: 上拉加载更多")
        loadDialPage(pageIndex)
    }


    /**
     * The query is sent only when the current manager is a DeviceFirmwareManager with a non-empty
     * versionNumber and the page is in range. The page size of 10 is passed to both the query and
     * the callback.
     */
    private fun loadDialPage(pageNum: Int) {
        BluetoothConnectionManager.getInstance3().currentManager?.let {

            if (it is DeviceFirmwareManager) {
                AppLogger.Logger.debug("getDialList: versionNumber ${it.versionNumber}")
                AppLogger.Logger.debug("getDialList: maxPageIndex ${it.maxPageIndex}")
                AppLogger.Logger.debug("getDialList: pageNumber $pageNum")
                if (it.versionNumber.isNotEmpty()) {
                    // Pages are 1-based and limited by the store's page count
                    if (pageNum in 1..it.maxPageIndex) {
                        // A null connection skips the query.
                        it.connection?.queryWatchFaceStore(
                            it.heartRates,
                            it.versionNumber,
                            10,
                            pageNum,
                            DialListCallback(it, 10)
                        )
                    } else {
                        AppLogger.Logger.debug("getDialList: pageNumber 超出 = $pageNum")
                    }
                }
            }
        }
        // This runs even when no query was sent. With maxPageIndex 3, loading page 3 leaves
        // pageIndex at 4, and each later call logs out-of-range and keeps counting up.
        pageIndex++
    }


}
