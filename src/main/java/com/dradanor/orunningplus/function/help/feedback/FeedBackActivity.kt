package com.dradanor.orunningplus.function.help.feedback

import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * The problem-report form: description, firmware version and brand. Its picking and sending
 * (app.help.feedback.listeners) are not joined yet; see README "Files out of the build".
 */
class FeedBackActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val classInit = 0
    }

    override fun getLayoutId() = R.layout.activity_feedback

    override fun initView() {
        initToolbar(getString(R.string.help_feedback), true)
    }

    override fun initData() {}
}
