package com.dradanor.orunningplus.function.display

import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.ui.display.DisplayPopupOpenClickListener
import app.ui.display.NetworkCheckClickListener
import app.ui.display.NightModeSwitchListener
import app.util.AppCustomConfig
import app.util.PrefsHelper
import app.util.getTodayType
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton

/**
 * The display screen (app settings, advanced hub): the Today tab's layout, picked in a popup of
 * previews (pref TODAY_TYPE), night mode (IS_NIGHT, THEME) and, online, the theme colours.
 */
class DisplaySetActivity : BaseActivity() {

    /** The layout picked in the popup; stored as TODAY_TYPE when the popup is confirmed. */
    @JvmField var currType = 0
    lateinit var popupWindow: PopupWindow
    @JvmField var ivRow: ImageView? = null
    @JvmField var ivCircle: ImageView? = null
    @JvmField var ivSquares: ImageView? = null
    @JvmField var ivSpecific: ImageView? = null
    @JvmField var ivRowIc: ImageView? = null
    /** The app's build names a colour theme of its own (appCustom.properties): light mode goes back to it. */
    @JvmField var customTheme = AppCustomConfig.instance.properties.containsKey("themeName")

    fun getThemeColor(): DataColorBean? = OSportApplciation.themeColor

    override fun getLayoutId() = R.layout.activity_display_set

    override fun initView() {
        initToolbar(getString(R.string.settings_display), true)
        currType = getTodayType()
        popupWindow = PopupWindow(this)
        findViewById<View>(R.id.ll_display_unit).setOnClickListener(DisplayPopupOpenClickListener(this))
        val night = PrefsHelper.getBoolean("IS_NIGHT", false)
        (`_$_findCachedViewById`(R.id.tv_them) as ThemeTextView).setText(if (night) R.string.display_night else R.string.display_light)
        findViewById<SwitchButton>(R.id.sb_them).apply {
            isChecked = night
            setOnCheckedChangeListener(NightModeSwitchListener(this@DisplaySetActivity))
        }
        findViewById<View>(R.id.ll_display_set_theme_bgk).setOnClickListener(NetworkCheckClickListener(this))
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        findViewById<TextView>(R.id.tv_display_layout).text = resources.getStringArray(R.array.display_layouts).getOrNull(getTodayType())
    }

    /** Marks the preview of layout [type] (row 0, circle 1, squares 2, specific 3, row icon 4) and names it. */
    fun updateType(type: Int) {
        listOf(ivRow, ivCircle, ivSquares, ivSpecific, ivRowIc).forEachIndexed { i, image -> image?.isSelected = i == type }
        val popup = popupWindow.contentView ?: return
        popup.findViewById<TextView>(R.id.tv_pop_display_type)?.apply {
            text = resources.getStringArray(R.array.display_layouts).getOrNull(type)
            setTextColor(popup.findViewById<TextView>(R.id.tv_pop_display_positive_title).currentTextColor)
        }
    }

    /** Dims the screen behind the popup (0.5) and brings it back (1.0). */
    fun setWindowAlpha(alpha: Float) {
        window.attributes = window.attributes.apply { this.alpha = alpha }
    }
}
