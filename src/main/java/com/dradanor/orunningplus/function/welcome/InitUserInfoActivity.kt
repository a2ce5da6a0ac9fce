/*
 * Builds the sixteen onboarding pages in a fixed list and serves them to `vp_welcome` through a
 * FragmentPagerAdapter. A page-change listener records the selected position in `currentPage`.
 * Positions follow the list order: 0 units, 1 gender, 2 birthday, 3 height, 4 weight, 5 walk
 * stride, 6 run stride, 7 blood pressure, 8 photo, 9 goals intro, 10 to 13 the step, distance,
 * calorie and sleep goals, 14 connect and 15 success. The REQUEST_CODE constants of the goal and
 * connect pages equal these positions.
 */
package com.dradanor.orunningplus.function.welcome

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.welcome.connect.ConnectDeviceFragment
import com.dradanor.orunningplus.function.welcome.connect.ConnectSuccessFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsCaloricesFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsDistanceFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsSleepFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsStepFragment
import com.dradanor.orunningplus.view.NoScrollViewPager
import com.dradanor.reflexactive.R

/**
 * The onboarding pager (`vp_welcome`, not swipeable): the profile pages, the goals and the watch
 * connection, one page each, moved by the pages' Next/Previous buttons. The goals intro's second
 * button jumps to page 13.
 */
class InitUserInfoActivity : BaseActivity() {

    /** The page shown. */
    var currentPage = 0

    override fun getLayoutId() = R.layout.activity_init_user_info

    override fun initView() {
        // List order is page order; inserting a page shifts every later position.
        val pages = listOf<Fragment>(
            UnitSetFragment(), GenderFragment(), BirthdayFragment(), HeightFragment(), WeightFragment(),
            WalkStrideFragment(), RunStrideFragment(), BloodpressureFragment(), UserPhotoFragment(),
            GoalsFragment(), GoalsStepFragment(), GoalsDistanceFragment(), GoalsCaloricesFragment(),
            GoalsSleepFragment(), ConnectDeviceFragment(), ConnectSuccessFragment()
        )
        val pager = findViewById<NoScrollViewPager>(R.id.vp_welcome)
        // With this behavior only the page on screen is resumed. ConnectDeviceFragment's onResume
        // check therefore runs when that page is shown.
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            // Returns the instance built above. FragmentPagerAdapter asks for it only when no
            // fragment for that position is already held by the manager.
            override fun getItem(position: Int) = pages[position]
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // ViewPager does not report the first page on attach, so `currentPage` stays 0 until
            // the first move.
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
    }

    override fun initData() {}
}
