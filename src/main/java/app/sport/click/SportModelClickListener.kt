/*
 * Handles picks in the sport-mode popup. It stores the chosen mode on the fragment and shows its
 * label. The presenter then clears and reloads the list for the selected date, filtered by that
 * mode, and the popup closes.
 */
package app.sport.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.SportModelItem
import com.dradanor.orunningplus.function.main.sport.SportFragment
import com.dradanor.orunningplus.view.them.ToolbarTextView
import app.agps.ViewIds
import app.util.AppLogger

class SportModelClickListener(
    private val fragment: SportFragment
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val sportModelItem = adapter.data[position] as SportModelItem
        fragment.currentModelType = sportModelItem.modelType
        AppLogger.log("当前选中  position $position   sportModelItem $sportModelItem ")
        fragment.requireView().findViewById<ToolbarTextView>(ViewIds.tv_sport_mode)
            .setText(sportModelItem.modelTypeStr)
        // clearSports runs before loadSportsOnDate, and both calls go through the fragment's
        // presenter.
        fragment.getSportPresenter().clearSports()
        fragment.getSportPresenter().loadSportsOnDate(fragment.selectedDate, fragment.currentModelType)
        // The isShowing check ensures dismiss is called only on a popup that is open.
        if (fragment.modePopup.isShowing) fragment.modePopup.dismiss()
    }
}
