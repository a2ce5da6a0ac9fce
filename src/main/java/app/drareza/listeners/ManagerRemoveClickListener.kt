/*
 * Moves a tapped item from the shown list to the hidden list of the manager screen, but never
 * removes the last shown item.
 */
package app.drareza.listeners

import android.view.View
import app.helpers.AppHelpers
import app.util.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.main.icMiraRio.ManagerSpecificActivity
import com.dradanor.reflexactive.R

class ManagerRemoveClickListener(private val activity: ManagerSpecificActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // At least one item must stay shown; with only one left, a toast explains why nothing
        // happens.
        if (adapter.data.size > 1) {
            // A negative position only gets logged, and nothing is removed.
            if (i >= 0) {
                val n: Int = adapter.data[i] as Int
                adapter.remove(i)
                activity.shownItems.remove(Integer.valueOf(n))
                // hidden items are kept with a negative sign
                activity.hiddenItems.add(Integer.valueOf(("-$n".toInt())))
                // adapter.remove already updates the tapped list, so only the hidden list's
                // adapter needs a refresh.
                activity.hiddenAdapter?.notifyDataSetChanged()
                return
            }
            AppHelpers.concatIntAndCallback("position ", i, AppLogger)
            return
        }
        activity.showToast(activity.getString(R.string.last_one_tip))
    }
}
