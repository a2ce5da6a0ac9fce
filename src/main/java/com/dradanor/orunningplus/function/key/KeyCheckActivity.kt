package com.dradanor.orunningplus.function.key

import android.view.View
import app.keycheck.KeyCheckClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** The tester-key screen: a key typed in et_key is checked with the vendor server (KeyCheckClickListener). */
class KeyCheckActivity : BaseActivity() {
    /** The server's time in seconds, set by ServiceTimeConsumer before the key check is signed. */
    @JvmField var serverTime = 0L

    override fun getLayoutId() = R.layout.activity_key_check

    override fun initView() {
        initToolbar(getString(R.string.key_check_title), true)
        findViewById<View>(R.id.btn_key_check).setOnClickListener(KeyCheckClickListener(this))
    }

    override fun initData() {}
}
