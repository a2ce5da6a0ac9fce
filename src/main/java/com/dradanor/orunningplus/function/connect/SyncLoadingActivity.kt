package com.dradanor.orunningplus.function.connect

import android.widget.TextView
import app.connect.SyncLoadingPoster
import app.event.MessageEvent
import app.event2.SyncController
import app.listener.IntPairListener
import app.util.TimerHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shown after a watch connects while its data is read: it shows the progress the watch manager
 * reports (SyncController.deviceState) and, when the sync ends (the manager's command round is
 * over), SyncLoadingPoster hands over to the main screen in a new task. A sync that reports
 * nothing for a few seconds (a family that gives no progress) is taken as ended.
 */
class SyncLoadingActivity : BaseActivity(), IntPairListener {

    private val timerHelper = TimerHelper()

    override fun getLayoutId(): Int = R.layout.activity_sync_loading

    override fun initView() {
        findViewById<TextView>(R.id.loading_text).setText(R.string.sync_loading_text)
    }

    override fun initData() {
        STATE = STATE_SYNCING
        SyncController.instance.deviceState = this
        EventBus.getDefault().register(this)
        timerHelper.scheduleOnce(SYNC_MILLIS, SyncLoadingPoster(this))
    }

    /** [sent] of the round's [total] commands are out (told on the manager's thread). */
    override fun onInts(int1: Int, int2: Int) {
        runOnUiThread {
            if (STATE != STATE_SYNCING || isFinishing) return@runOnUiThread
            findViewById<TextView>(R.id.loading_text).text = getString(R.string.sync_loading_progress, int1, int2)
            timerHelper.scheduleOnce(SYNC_MILLIS, SyncLoadingPoster(this))
        }
    }

    /** The manager's command queue ran empty (or the link went): the sync has ended. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "dial_main_complete_synchronously" && STATE == STATE_SYNCING && !isFinishing) {
            timerHelper.scheduleOnce(0, SyncLoadingPoster(this))
        }
    }

    override fun onDestroy() {
        if (SyncController.instance.deviceState === this) {
            SyncController.instance.deviceState = object : IntPairListener {
                override fun onInts(int1: Int, int2: Int) {}
            }
        }
        timerHelper.cancel()
        EventBus.getDefault().unregister(this)
        STATE = STATE_DONE
        super.onDestroy()
    }

    companion object {
        const val STATE_SYNCING = 1
        const val STATE_DONE = 0
        /** STATE_SYNCING while the screen is up, else STATE_DONE. */
        @JvmField var STATE = STATE_DONE
        /** A sync that reports nothing for this long has ended. */
        private const val SYNC_MILLIS = 5000L
    }
}
