/*
 * Moves a tapped entry from the shown list to the hidden list on the manage screen. If it is the
 * only shown entry, it shows the last_one_tip toast instead.
 */
package app.miraRio

import android.view.View
import app.util.AppLogger.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificActivity
import com.dradanor.reflexactive.R

class SpecificItemClickListener(private val activity: ManagerSpecificActivity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // At least two entries must be present before one is removed, so the shown list never
        // becomes empty.
        if (adapter.data.size > 1) {

            if (position < 0) {
                Logger.log("position $position")
            } else {
                val item = adapter.data[position] as Int
                adapter.remove(position)
                activity.shownItems.remove(item)
                // The hidden list stores the id with a minus sign; for example, item 5 is added as
                // -5, which SpecificItemRemoveListener turns back with abs.
                activity.hiddenItems.add("-$item".toInt())
                activity.hiddenAdapter?.notifyDataSetChanged()
            }
        } else {
            val lastOneTip = activity.getString(R.string.last_one_tip)
            activity.showToast(lastOneTip)
        }
    }
}
