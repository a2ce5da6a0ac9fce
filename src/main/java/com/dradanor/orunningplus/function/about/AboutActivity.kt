package com.dradanor.orunningplus.function.about

import android.widget.TextView
import app.about.AboutClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * The about screen: the app's name and version. Tapping the version [clickCount] times within
 * [timeWindow] ms opens the tester-key screen (AboutClickListener).
 */
class AboutActivity : BaseActivity() {
    @JvmField var clickCount = 5
    @JvmField var timeWindow = 2000L
    @JvmField var clickTimes = LongArray(clickCount)

    override fun getLayoutId() = R.layout.activity_about

    override fun initView() {
        initToolbar(getString(R.string.settings_about), true)
        val version = findViewById<TextView>(R.id.tv_about_version)
        version.text = getString(R.string.about_version, packageManager.getPackageInfo(packageName, 0).versionName)
        version.setOnClickListener(AboutClickListener(this))
    }

    override fun initData() {}
}
