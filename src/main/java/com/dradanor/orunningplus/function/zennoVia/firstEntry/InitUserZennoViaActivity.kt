package com.dradanor.orunningplus.function.zennoVia.firstEntry

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.event.MessageEvent
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.view.NoScrollViewPager
import com.dradanor.reflexactive.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The women's-health set-up, opened until `first_womens_health` is set: the last period's date,
 * then the goals page, whose Start opens the settings screen. The set-up closes itself then (the
 * goals page posts `event_first_menstrual_cycle`).
 */
class InitUserZennoViaActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_init_user_info

    override fun initView() {
        val pages = listOf<Fragment>(PhysiologicalCycleLastFragment(), PhysiologyGoalsFragment())
        findViewById<NoScrollViewPager>(R.id.vp_welcome).adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = pages.size
                override fun getItem(position: Int) = pages[position]
            }
        EventBus.getDefault().register(this)
    }

    override fun initData() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "event_first_menstrual_cycle") finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
