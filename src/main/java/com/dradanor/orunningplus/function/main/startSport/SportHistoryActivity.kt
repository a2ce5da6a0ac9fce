package com.dradanor.orunningplus.function.main.startSport

import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.main.sport.SportFragment
import com.dradanor.reflexactive.R

/** The Sport tab's history: the History tab's page (SportFragment) on a screen of its own. */
class SportHistoryActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_sport_history

    override fun initView() {
        initToolbar(getString(R.string.main_tab_history), true)
        if (supportFragmentManager.findFragmentById(R.id.fl_sport_history) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_sport_history, SportFragment()).commitNow()
        }
    }

    override fun initData() {}
}
