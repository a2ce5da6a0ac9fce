/*
 * Wires the consent checkbox and Agree to listeners given this activity. Disagree goes to this
 * activity's own onClick. The activity builds the agreement text with the policy title inside it
 * made into a PolicyLinkSpan.
 */
package com.dradanor.orunningplus.function.welcome

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.welcome.listener.PolicyLinkSpan
import app.welcome.listener.PrivacyAgreeClickListener
import app.welcome.listener.PrivacyCheckChangeListener
import com.dradanor.reflexactive.R
import com.dradanor.orunningplus.base.BaseActivity

/**
 * First-run consent: the tick enables Agree, the link opens the policy page, Agree stores the
 * policy version (`PP_VERSION`) and opens PermissionActivity; Disagree leaves.
 */
class PrivacyPolicyActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_privacy_policy

    override fun initView() {
        findViewById<CheckBox>(R.id.cb_privacy_agree).setOnCheckedChangeListener(PrivacyCheckChangeListener(this))
        findViewById<View>(R.id.bt_agree).setOnClickListener(PrivacyAgreeClickListener(this))
        // This activity is the listener; onClick below handles only Disagree.
        findViewById<View>(R.id.bt_disagree).setOnClickListener(this)
        val text = getString(R.string.privacy_policy_agree_text)
        val link = getString(R.string.settings_privacy_policy)
        // If the title is not found in the text, indexOf gives -1 and the span starts at 0.
        val start = text.indexOf(link).coerceAtLeast(0)
        val span = SpannableString(text)
        // The end is capped at the text length. A 20-character text with a 30-character title that
        // is not found gets a span over 0..20, the whole text.
        span.setSpan(PolicyLinkSpan(this), start, (start + link.length).coerceAtMost(text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_privacypolicy).apply {
            setText(span)
            // Without LinkMovementMethod, taps on the span are not delivered to it.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun initData() {}

    override fun onClick(v: View) {
        // Any other id is ignored.
        if (v.id == R.id.bt_disagree) finish()
    }
}
