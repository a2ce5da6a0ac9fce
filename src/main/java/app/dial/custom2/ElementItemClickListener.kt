/*
 * Handles taps on the element list of an ElementFragment. Each tap first records the item and its
 * position as the fragment's selection. Tapping an item that is already selected shows the
 * activity's colored dialog instead of changing anything. An unselected row past index 2 adds a
 * new element view to the dial, and its flag is then set. Rows 0 to 2 only forward their own index
 * to selectElement. Example: tapping unselected row 5, whose type has ordinal 6, calls
 * selectElement(4, item). This adds a DialElementView stored under childViews[6] and marks row 5
 * selected, so a second tap opens the dialog.
 */
package app.dial.custom2

import android.view.View
import app.util.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.dialNewDesign.DialElementView
import com.dradanor.orunningplus.function.dialNewDesign.DialTimeView
import com.dradanor.orunningplus.function.dialNewDesign.ElementFragment

class ElementItemClickListener(private val fragment: ElementFragment): BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(v: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        AppLogger.Logger.log("点击的位置：$position")
        // An index outside items throws here, before any state changes.
        val item = fragment.items[position]
        fragment.selectedItem = item
        fragment.selectedPosition = position
        if (item.selected) {
            // The dialog is colored before show(), so it appears already styled.
            fragment.dialActivity.setDiologColor(fragment.dialActivity.dialog)
            fragment.dialActivity.dialog.show()
        } else {
            if (fragment.getActivity() is CustomDialActivity) {
                if (position > 2) {
                    (fragment.getActivity() as CustomDialActivity).selectElement(4, fragment.items[position])
                    // Ordinal 3 is the time element, ordinals 4 to 11 are the other dial elements
                    when (fragment.items[position].elementType.ordinal) {
                        3 -> {
                            val dialTimeView = DialTimeView(fragment.dialActivity)
                            fragment.dialActivity.addChildView(dialTimeView)
                            // childViews is keyed by the type ordinal, so a later view of the same
                            // type replaces this entry.
                            fragment.childViews[fragment.items[position].elementType.ordinal] = dialTimeView
                        }
                        4, 5, 6, 7, 8, 9, 10, 11 -> {
                            val numberView = DialElementView(fragment.dialActivity)
                            numberView.setElementType(fragment.items[position].elementType)
                            fragment.dialActivity.addChildView(numberView)
                            fragment.childViews[fragment.items[position].elementType.ordinal] = numberView
                        }
                        else -> {
                        }
                    }
                } else {
                    (fragment.getActivity() as CustomDialActivity).selectElement(position, fragment.items[position])
                }
            }
            // This branch runs only for unselected items, so the toggle always sets selected to
            // true. notifyItemChanged then redraws that single row.
            if (position > 2) {
                item.selected = !item.selected
                v.notifyItemChanged(position)
            }
        }
    }
}
