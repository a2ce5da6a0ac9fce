package com.dradanor.orunningplus.function.connect

import android.widget.TextView
import app.connect.SyncLoadingPoster
import app.util.TimerHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * Shown after a watch connects while its data is read; after a few seconds SyncLoadingPoster
 * hands over to the main screen in a new task.
 */
class SyncLoadingActivity : BaseActivity() {

    private val timerHelper = TimerHelper()

    override fun getLayoutId(): Int = R.layout.activity_sync_loading

    override fun initView() {
        findViewById<TextView>(R.id.loading_text).setText(R.string.sync_loading_text)
    }

    override fun initData() {
        STATE = STATE_SYNCING
        timerHelper.scheduleOnce(SYNC_MILLIS, SyncLoadingPoster(this))
    }

    override fun onDestroy() {
        timerHelper.cancel()
        STATE = STATE_DONE
        super.onDestroy()
    }

    companion object {
        const val STATE_SYNCING = 1
        const val STATE_DONE = 0
        /** STATE_SYNCING while the screen is up, else STATE_DONE. */
        @JvmField var STATE = STATE_DONE
        private const val SYNC_MILLIS = 5000L
    }
}
