/*
 * Click handler in the goals fragment that moves the welcome pager to page 13, after first storing
 * that page in the host activity's currentPage.
 */
package app.welcome.goal

import android.view.View
import app.agps.ViewIds
import com.dradanor.orunningplus.function.welcome.InitUserInfoActivity
import com.dradanor.orunningplus.function.welcome.goal.GoalsFragment
import com.dradanor.orunningplus.view.NoScrollViewPager

class GoalsFragmentClickListener(val goalsFragment: GoalsFragment): View.OnClickListener {

    override fun onClick(v: View) {
        // The cast throws if the fragment is detached (activity is null) or hosted by another
        // activity type.
        var initUserInfoActivity = goalsFragment.activity as InitUserInfoActivity
        initUserInfoActivity.currentPage = 13
        initUserInfoActivity.findViewById<NoScrollViewPager>(ViewIds.vp_welcome)
            .setCurrentItem(initUserInfoActivity.currentPage)
    }
}
