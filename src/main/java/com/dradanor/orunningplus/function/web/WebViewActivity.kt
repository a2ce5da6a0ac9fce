package com.dradanor.orunningplus.function.web

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.constants.AppConfig
import app.web.WebBackClickListener
import app.web.WebBackKeyListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import com.just.agentweb.AgentWeb

/**
 * The in-app browser: shows the page whose URL comes in extra [AppConfig.urlKey] under the title
 * of extra `activity_action_title`. The toolbar's back and the back key step back through the
 * page history before they close the screen.
 */
class WebViewActivity : BaseActivity() {

    companion object {
        /** Request code of this screen. */
        @JvmField val code = 0x57EB
    }

    @JvmField var agentWeb: AgentWeb? = null

    override fun getLayoutId(): Int = R.layout.activity_web_view

    override fun initView() {
        initToolbar(intent.getStringExtra("activity_action_title").orEmpty(), true)
        findViewById<TextView>(R.id.iv_back).setOnClickListener(WebBackClickListener(this))
    }

    override fun initData() {
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById<FrameLayout>(R.id.web_parent_layout_id), LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(intent.getStringExtra(AppConfig.urlKey))
        agentWeb!!.webCreator.webView.setOnKeyListener(WebBackKeyListener(this))
    }

    /** Stops the page and frees the web view. */
    fun clearWebView() {
        agentWeb?.clearWebCache()?.destroy()
        agentWeb = null
    }

    override fun onDestroy() {
        clearWebView()
        super.onDestroy()
    }
}
