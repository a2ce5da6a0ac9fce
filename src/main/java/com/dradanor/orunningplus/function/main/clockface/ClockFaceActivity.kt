package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** The watch-face market as a screen of its own (from the saved custom dials): ClockFaceFragment. */
class ClockFaceActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_clock_face

    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.dial_fragment_container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.dial_fragment_container, ClockFaceFragment()).commitNow()
        }
    }

    override fun initData() {}
}
