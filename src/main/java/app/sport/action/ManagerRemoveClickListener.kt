/*
 * Moves a tapped sport from the option list back into the selected list, reversing the sign change
 * made on removal, and refreshes the selected adapter.
 */
package app.sport.action

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.main.startSport.ManagerSportActivity
import app.agps.ViewIds
import kotlin.math.abs

class ManagerRemoveClickListener(
    private val activity: ManagerSportActivity
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is looked up from rv_option_motion for the tapped view itself; the position
        // parameter is not used.
        val newPosition =
            activity.findViewById<RecyclerView>(ViewIds.rv_option_motion).getChildAdapterPosition(view)
        val data = adapter.data[newPosition] as Int
        adapter.remove(newPosition)
        activity.optionSports.remove(data)
        // abs restores the stored value, so -5 is added to the selected list as 5.
        activity.selectedSports.add(abs(data))
        activity.selectedAdapter?.notifyDataSetChanged()
    }


}
