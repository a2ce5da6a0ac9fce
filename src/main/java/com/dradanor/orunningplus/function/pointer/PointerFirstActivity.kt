package com.dradanor.orunningplus.function.pointer

import android.view.View
import app.pointer.span.PointerFirstNextClickListener
import app.pointer.span.PointerStartClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** After an analog watch's first connect: Start calibrates its hands (PointerActivity), Next skips to the main screen. */
class PointerFirstActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_pointer_first

    override fun initView() {
        initToolbar(getString(R.string.settings_pointer), false)
        findViewById<View>(R.id.tv_pointer_start).setOnClickListener(PointerStartClickListener(this))
        findViewById<View>(R.id.tv_pointer_next).setOnClickListener(PointerFirstNextClickListener(this))
    }

    override fun initData() {}
}
