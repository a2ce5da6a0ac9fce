package com.dradanor.orunningplus.function.help.suggestion

import android.view.View
import app.feedback.GiveSuggestionClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** Sends a suggestion (et_message) by e-mail to the remote config's support_email_feedback. */
class GiveSuggestionActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_give_suggestion

    override fun initView() {
        initToolbar(getString(R.string.help_suggestion), true)
        findViewById<View>(R.id.help_send).setOnClickListener(GiveSuggestionClickListener(this))
    }

    override fun initData() {}
}
