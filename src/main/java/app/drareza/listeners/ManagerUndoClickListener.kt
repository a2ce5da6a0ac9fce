/*
 * Moves a tapped item from the hidden list back into the shown list, restoring its positive number
 * with Math.abs, then refreshes the shown list's adapter.
 */
package app.drareza.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.main.icMiraRio.ManagerSpecificActivity

class ManagerUndoClickListener(private val activity: ManagerSpecificActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val intValue: Int = adapter.data[i] as Int
        adapter.remove(i)
        activity.hiddenItems.remove(Integer.valueOf(intValue))
        // Example: -3 in the hidden list comes back to the shown list as 3.
        activity.shownItems.add(Integer.valueOf(Math.abs(intValue)))
        activity.shownAdapter?.notifyDataSetChanged()
    }
}
