/*
 * Handles a tap on a list item. While the push button is enabled, it records the item's bin URL as
 * the download URL, switches on only the matching beans, refreshes the adapter and selects the
 * push button.
 */
package app.ixdavio

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.IxdaVioBean
import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity
import com.dradanor.orunningplus.view.them.ThemeTextView

import app.agps.ViewIds

import kotlin.jvm.internal.Ref

class IxdaVioItemClickListener(
    val activity: IxdaVioActivity,
    val beans: Ref.ObjectRef<List<IxdaVioBean>>
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps are ignored while the push button is disabled, which the download listener does
        // once a push starts.
        if (activity.findViewById<ThemeTextView>(ViewIds.tv_sport_push).isEnabled) {
            val item = baseQuickAdapter.getItem(position) as IxdaVioBean
            activity.downloadUrl = item.getBinUrl()
            for (bean in beans.element) {
                // Matching is by URL, so every bean sharing the tapped URL is switched on, not
                // only the tapped position.
                bean.setOpenSwitch(bean.getBinUrl() == item.getBinUrl())
            }
            activity.adapter?.setNewData(beans.element)
            activity.findViewById<ThemeTextView>(ViewIds.tv_sport_push).isSelected = true
        }
    }
}
