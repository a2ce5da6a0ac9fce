/*
 * Switches the detail pager to the tapped select-bar tab, without animation because smoothScroll
 * is false.
 */
package app.quavovel.ui

import com.dradanor.orunningplus.function.quavoVel.QuavoVelActivity
import com.dradanor.orunningplus.view.NoScrollViewPager
import com.dradanor.orunningplus.view.SelectBar

import app.agps.ViewIds

class QuavoVelTabClickListener(val activity: QuavoVelActivity) : SelectBar.OnClickListener {
    override fun onClick(position: Int) {
        (activity.`_$_findCachedViewById`(ViewIds.nvp_detail) as NoScrollViewPager).setCurrentItem(position, false)
    }
}
