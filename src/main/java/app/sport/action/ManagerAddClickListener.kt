/*
 * Handles taps on the selected-sports list. The tapped sport is removed from the adapter and from
 * the activity's selected list, then stored in the option list, whose adapter is refreshed.
 */
package app.sport.action

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.main.startSport.ManagerSportActivity
import com.dradanor.reflexactive.R
import app.util.AppLogger

//移除
class ManagerAddClickListener(
    private val activity: ManagerSportActivity
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // At least one selected sport must remain, so tapping the only item shows a toast and
        // changes nothing.
        if (adapter.data.size > 1) {
            if (position >= 0) {
                val data = adapter.data[position] as Int
                adapter.remove(position)
                activity.selectedSports.remove(data)
                // removed entries go back to the option list as negative values
                activity.optionSports.add("-$data".toInt())
                activity.optionAdapter?.notifyDataSetChanged()
            } else {
                AppLogger.log("position $position")
            }
        } else {
            activity.showToast(activity.getString(R.string.last_one_tip))
        }
    }
}
