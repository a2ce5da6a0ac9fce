package com.dradanor.orunningplus.function.themeColor

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.constants.ActivityStackManager
import app.util.PrefsHelper
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.queryAll

/**
 * The theme-colour screen (display settings; opened only with a network): the stored colour themes,
 * the app's one marked. OK makes the picked one the app's theme (pref THEME, its place in the store,
 * as HealthDataStore.getDataColor reads it) and starts the main screen again in it, as night mode does.
 */
class DisplaySetThemeActivity : BaseActivity() {

    private var picked = 0
    private lateinit var rows: LinearLayout

    override fun getLayoutId() = R.layout.activity_display_set_theme

    override fun initView() {
        initToolbar(getString(R.string.display_theme_colour), true)
        picked = PrefsHelper.getInt("THEME", 2)
        rows = findViewById(R.id.ll_theme_list)
        DataColorBean().queryAll().forEachIndexed { index, theme ->
            val row = layoutInflater.inflate(R.layout.item_theme_color, rows, false)
            row.findViewById<TextView>(R.id.tv_theme).text = theme.themeName
            row.findViewById<View>(R.id.iv_img_theme_color).setBackgroundColor(
                try { Color.parseColor(theme.navBackColor) } catch (e: RuntimeException) { Color.GRAY })
            row.setOnClickListener { pick(index) }
            rows.addView(row)
        }
        pick(picked)
        findViewById<View>(R.id.tv_display_set_theme_negtive_positive).setOnClickListener {
            PrefsHelper.putValue("THEME", picked)
            OSportApplciation.refreshTheme()
            ActivityStackManager.instance.finishAll()
            startToNewTask(MainActivity::class.java)
        }
    }

    override fun initData() {}

    private fun pick(index: Int) {
        picked = index
        for (i in 0 until rows.childCount) {
            rows.getChildAt(i).findViewById<View>(R.id.img_theme_color_checked).visibility = if (i == index) View.VISIBLE else View.GONE
        }
    }
}
