package com.dradanor.orunningplus.function.help

import android.view.View
import app.help.listeners.DiagnosticsClickListener
import app.help.listeners.FaqClickListener
import app.help.listeners.FeedbackClickListener
import app.help.listeners.FinishClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** The help screen that the Settings list opens: feedback, diagnostics and FAQ rows, and Back. */
class HelpActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val classInit = 0
    }

    override fun getLayoutId() = R.layout.activity_help

    override fun initView() {
        initToolbar(getString(R.string.settings_help), true)
        findViewById<View>(R.id.iv_back).setOnClickListener(FinishClickListener(this))
        findViewById<View>(R.id.help_feedback).setOnClickListener(FeedbackClickListener(this))
        findViewById<View>(R.id.help_diagnostics).setOnClickListener(DiagnosticsClickListener(this))
        findViewById<View>(R.id.help_faq).setOnClickListener(FaqClickListener(this))
    }

    override fun initData() {}
}
