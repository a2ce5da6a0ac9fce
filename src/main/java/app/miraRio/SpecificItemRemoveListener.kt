/*
 * Moves a tapped hidden entry back to the shown list. Its absolute value undoes the stored minus
 * sign, so -5 comes back as 5. The shown adapter is then refreshed.
 */
package app.miraRio

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificActivity
import kotlin.math.abs

class SpecificItemRemoveListener(private val activity: ManagerSpecificActivity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as Int
        adapter.remove(position)
        activity.hiddenItems.remove(item)
        activity.shownItems.add(abs(item))
        activity.shownAdapter?.notifyDataSetChanged()
    }
}
