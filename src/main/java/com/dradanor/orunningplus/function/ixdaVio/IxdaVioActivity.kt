package com.dradanor.orunningplus.function.ixdaVio

import app.agps.ViewIds
import app.event.MessageEvent
import app.ixdavio.IxdaVioDialogErrorConsumer
import app.ixdavio.IxdaVioDownloadClickListener
import app.ixdavio.IxdaVioFinishClickListener
import app.ixdavio.IxdaVioListConsumer
import app.ixdavio.IxdaVioLoadingTimeoutRunnable
import app.net.dial.DialInfoApi
import app.util.NetworkClient
import app.util.PrefsHelper
import app.util.TimerHelper
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Sport push: the sport-mode packages that the server offers for this watch (remote config
 * `hetangsmart_sportlist_url`) as a grid; the one picked is downloaded and handed to the watch's
 * DFU (IxdaVioDownloadClickListener). While a push runs the screen does not close.
 */
class IxdaVioActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val companion = 0
    }

    /** Set once the package has gone to the watch: the progress timer then gives the screen back. */
    @JvmField var progressStatus = false
    /** The picked package's address. */
    @JvmField var downloadUrl: String? = null
    @JvmField var timerHelper: TimerHelper? = null
    @JvmField var isPushing = false
    @JvmField var timerDisposable: Disposable? = null
    @JvmField var adapter: IxdaVioAdapter? = null
    private var listRequest: Disposable? = null

    override fun getLayoutId() = R.layout.activity_ixda_vio

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        initToolbar(getString(R.string.settings_sport_push), true)
        findViewById<android.view.View>(ViewIds.iv_back).setOnClickListener(IxdaVioFinishClickListener(this))
        findViewById<android.view.View>(ViewIds.tv_sport_push).setOnClickListener(IxdaVioDownloadClickListener(this))
        (findViewById<LoadingView>(ViewIds.lv_view)).start()
        val url = OSportApplciation.getRemoteConfig().getString("hetangsmart_sportlist_url") + "/"
        listRequest = NetworkClient.createRetrofit(url).create(DialInfoApi::class.java)
            .fetchSportBinItem(PrefsHelper.getString("fit_cloud_raw_version", "").trim())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(IxdaVioListConsumer(this) as Consumer<Any>, IxdaVioDialogErrorConsumer(this) as Consumer<Throwable>,
                IxdaVioLoadingTimeoutRunnable(this))
    }

    override fun initData() {
        EventBus.getDefault().register(this)
    }

    /** The download's timer handed the package to the watch ("sport_push_end"). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "sport_push_end") {
            progressStatus = true
            isPushing = false
        }
    }

    override fun onBackPressed() = IxdaVioFinishClickListener(this).onClick(window.decorView)

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        listRequest?.dispose()
        timerDisposable?.dispose()
        timerHelper?.cancel()
        findViewById<LoadingView>(ViewIds.lv_view).b()
        super.onDestroy()
    }
}
