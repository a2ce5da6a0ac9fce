package com.dradanor.orunningplus.function.settings

import android.view.View
import android.widget.TextView
import app.device.query.HealthFirstTabListener
import app.device.query.HealthFourthTabListener
import app.device.query.HealthSecondTabListener
import app.device.query.HealthThirdTabListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * The watch's health monitoring (it needs the watch connected), in four tabs: heart rate, blood
 * oxygen, blood pressure and temperature. The tab listeners name their tab by the numbers 0, 10,
 * 2 and 9, in that order.
 */
class HealthActivity : BaseActivity() {

    companion object {
        /** Read by the tab listeners; carries no state. */
        @JvmField val STATE = 0

        /** The numbers the tab listeners pass, in the order of the tabs. */
        private val TAB_NUMBERS = intArrayOf(0, 10, 2, 9)
    }

    private val tabIds = intArrayOf(R.id.tv_health_tab_1, R.id.tv_health_tab_2, R.id.tv_health_tab_3, R.id.tv_health_tab_4)

    /** The shown tab's place (0 to 3). */
    var selectedTab = 0
        private set

    override fun getLayoutId() = R.layout.activity_health

    override fun initView() {
        initToolbar(getString(R.string.settings_health_monitor), true)
        findViewById<View>(R.id.tv_health_tab_1).setOnClickListener(HealthFirstTabListener(this))
        findViewById<View>(R.id.tv_health_tab_2).setOnClickListener(HealthSecondTabListener(this))
        findViewById<View>(R.id.tv_health_tab_3).setOnClickListener(HealthThirdTabListener(this))
        findViewById<View>(R.id.tv_health_tab_4).setOnClickListener(HealthFourthTabListener(this))
    }

    override fun initData() = selectTab(TAB_NUMBERS[0])

    /** Shows the tab the listener names: its header is marked and the page shows its measure. */
    fun selectTab(number: Int) {
        selectedTab = TAB_NUMBERS.indexOf(number).coerceAtLeast(0)
        tabIds.forEachIndexed { place, id ->
            findViewById<TextView>(id).setBackgroundColor(if (place == selectedTab) getIconColor() else 0)
        }
        findViewById<TextView>(R.id.tv_health_page).text = findViewById<TextView>(tabIds[selectedTab]).text
    }
}
