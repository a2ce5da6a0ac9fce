/*
 * Handles taps on the sport-type list. It records the chosen type on the fragment, marks the
 * matching entries as selected and persists the choice. It then asks the fragment to switch type
 * and refresh its sport data and date list, in that order.
 */
package app.sport.action

import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.navigation.NavigationView
import com.dradanor.orunningplus.bean.SportTypeBean
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment
import app.agps.ViewIds
import app.util.AppLogger
import app.util.PrefsHelper

class SportTypeClickListener(
    private val fragment: StartSportFragment
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val sportTypeBean = adapter.data[position] as SportTypeBean
        // This must be assigned before the loop, which compares every entry's type against it.
        fragment.currentSportType = sportTypeBean.type
        for (sportTypeBeannew in fragment.sportTypeList) {
            sportTypeBeannew.isSelect = sportTypeBeannew.type == fragment.currentSportType
        }
        // Both views are hidden for every type. The add button is shown again only for type 100
        // when initialize_plan is true.
        fragment.requireView().findViewById<ImageView>(ViewIds.iv_add_sport).isGone = true
        fragment.requireView().findViewById<NavigationView>(ViewIds.bnv_plan).isGone = true
        if (fragment.currentSportType == 100 && PrefsHelper.getBoolean("initialize_plan", false)) {
            fragment.requireView().findViewById<ImageView>(ViewIds.iv_add_sport).isGone = false
        }
        PrefsHelper.putValue("SPORT_CURR_MODEL", fragment.currentSportType)
        // This redraws the list so that the updated isSelect flags become visible.
        adapter.notifyDataSetChanged()
        fragment.switchSportType(fragment.currentSportType)
        fragment.refreshSportData()
        AppLogger.log("dateList=  $position+${fragment.currentSportType}")
        fragment.refreshDateList()
    }

}
