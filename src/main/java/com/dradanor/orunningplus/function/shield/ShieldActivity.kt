package com.dradanor.orunningplus.function.shield

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.agps.ViewIds
import app.shield.actions.OpenWebClickListener
import app.shield.actions.ShieldLinkSpan
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * The notice shown instead of connecting a blocked watch (ConnectItemClickListener): the maker
 * from the "CompanyName" extra and a link to the "CompanyUrl" page, opened in the app's web view.
 */
class ShieldActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_shield

    override fun initView() {}

    override fun initData() {
        val company = intent.getStringExtra("CompanyName") ?: ""
        val url = intent.getStringExtra("CompanyUrl") ?: ""
        findViewById<TextView>(ViewIds.tv_title).setText(R.string.shield_warning)
        findViewById<TextView>(ViewIds.tv_content).text = getString(R.string.shield_device_notice, company)
        val link = findViewById<TextView>(R.id.tv_shield_url)
        link.text = SpannableString(url).apply {
            setSpan(ShieldLinkSpan(this@ShieldActivity, url), 0, url.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        link.movementMethod = LinkMovementMethod.getInstance()
        findViewById<View>(R.id.bt_shield_open).setOnClickListener(OpenWebClickListener(this, url))
    }
}
