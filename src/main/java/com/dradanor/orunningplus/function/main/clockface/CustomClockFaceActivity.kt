/*
 * The activity's buttons and drag view hand their work to listener objects that are given this
 * activity. The picked photo comes back through onActivityResult, and the send's progress and end
 * arrive as EventBus messages on the main thread. The EventBus registration made in initData lasts
 * until onDestroy, so these messages are handled only between the two.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import app.agps.ViewIds
import app.clockface.actions.DialPhotoPickClickListener
import app.clockface.actions.DialSendClickListener
import app.clockface.actions.TimeTextDirectionListener
import app.event.MessageEvent
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.view.ArrowDownloadButton
import com.dradanor.orunningplus.view.drag.DialDragView
import com.dradanor.reflexactive.R
import com.luck.picture.lib.PictureSelector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The custom photo watch face: a picture picked from the phone (cropped to the watch's dial), the
 * time dragged to an edge of it, then sent. While it is sent, back, send and picking wait for the
 * end (DIAL_SEND_END).
 */
class CustomClockFaceActivity : BaseActivity() {

    companion object {
        /** Log tag number the dial listeners read. */
        @JvmField val TAG = 0
    }

    /** The picked (cropped) picture; empty until one is picked. */
    @JvmField var dialPath = ""
    /** Where the time shows: 0 top, 1 right, 2 bottom, 3 left. */
    @JvmField var timeTextDirection = 0
    /**
     * While true, back only shows a tip, and DIAL_SEND_END is acted on only while it is true, so
     * an end that arrives with no send running is ignored.
     */
    @JvmField var isSending = false

    override fun getLayoutId() = R.layout.activity_custom_clock_face

    override fun initView() {
        `_$_findCachedViewById`(ViewIds.iv_back)!!.setOnClickListener { finish() }
        `_$_findCachedViewById`(ViewIds.iv_selectphoto)!!.setOnClickListener(DialPhotoPickClickListener(this))
        `_$_findCachedViewById`(ViewIds.btn_start)!!.setOnClickListener(DialSendClickListener(this))
        findViewById<DialDragView>(R.id.ddv_dial).setOnTimeTextDirectionListener(TimeTextDirectionListener(this))
    }

    override fun initData() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (isSending) showToast(R.string.dial_send_tip) else super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a picker result for request 188 with RESULT_OK is read; a cancel keeps the previous
        // picture and path.
        if (requestCode != 188 || resultCode != Activity.RESULT_OK) return
        val media = PictureSelector.obtainMultipleResult(data).firstOrNull() ?: return
        // The cropped file is preferred; a null or empty cut path falls back to the original path.
        dialPath = media.cutPath?.takeIf { it.isNotEmpty() } ?: media.path
        findViewById<DialDragView>(R.id.ddv_dial).setPicture(BitmapFactory.decodeFile(dialPath))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val send = `_$_findCachedViewById`(ViewIds.adb_send) as ArrowDownloadButton
        // Progress puts half the reported value on the button, so a message of 150 shows 75; a
        // message that is not an Int is skipped.
        when (event.messageType) {
            "DIAL_SEND_PROGRESS" -> (event.message as? Int)?.let { send.setProgress(it / 2f) }
            "DIAL_SEND_END" -> if (isSending) {
                isSending = false
                send.reset()
                send.visibility = View.GONE
                // Back, start and photo buttons are enabled again, so a new picture or send can
                // begin.
                for (id in intArrayOf(ViewIds.iv_back, ViewIds.btn_start, ViewIds.iv_selectphoto)) `_$_findCachedViewById`(id)!!.isEnabled = true
                // Only a message of true counts as success; false, null or anything else shows the
                // failure text.
                showToast(if (event.message == true) R.string.dial_send_success else R.string.dial_send_failed)
            }
        }
    }
}
