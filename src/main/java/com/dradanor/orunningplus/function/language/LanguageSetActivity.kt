package com.dradanor.orunningplus.function.language

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.LocaleConfig
import app.language.LanguageAutoClickListener
import app.language.LanguageClickListener
import app.util.PrefsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * The language screen (app settings, advanced hub): "follow the system" (pref APP_LANGUAGE "auto")
 * or one of the app's languages (LocaleConfig.localeList, stored as "lang_COUNTRY"), the one in use
 * marked. A new language is applied to the app, which starts again in it.
 */
class LanguageSetActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_language_set

    override fun initView() {
        initToolbar(getString(R.string.settings_language), true)
        val current = PrefsHelper.getString("APP_LANGUAGE", "auto")
        findViewById<View>(R.id.iv_select).visibility = if (current == "auto") View.VISIBLE else View.GONE
        findViewById<View>(R.id.rl_auto).setOnClickListener(LanguageAutoClickListener(this))
        val adapter = object : BaseQuickAdapter<Array<String>, BaseViewHolder>(R.layout.item_language, LocaleConfig.localeList) {
            override fun convert(helper: BaseViewHolder, item: Array<String>) {
                helper.setText(R.id.tv_language, item[0])
                helper.setGone(R.id.iv_select2, current == item[1] + "_" + item[2])
            }
        }
        adapter.setOnItemClickListener(LanguageClickListener(this))
        findViewById<RecyclerView>(R.id.rv_language).apply {
            layoutManager = LinearLayoutManager(this@LanguageSetActivity)
            this.adapter = adapter
        }
    }

    override fun initData() {}
}
