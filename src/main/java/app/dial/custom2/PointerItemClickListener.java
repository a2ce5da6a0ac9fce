/*
 * Handles a tap in the pointer style list. The tapped DialScaleItem becomes the only selected
 * item, and the previous and tapped rows are redrawn. The item's itemValue is then sent to the
 * fragment's activity through setPointer.
 */
package app.dial.custom2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialNewDesign.PointerFragment;

import app.dial.design.DialScaleItem;

import java.util.List;

public final class PointerItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PointerFragment fragment;
    public final List itemColorList;
    public final DialScaleAdapter dialAdapter;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List list = this.itemColorList;
        DialScaleAdapter dialScaleAdapter = this.dialAdapter;
        PointerFragment pointerFragment = this.fragment;
        int size = list.size();
        // This is 0 when nothing was selected before, so row 0 gets a redraw call as well.
        int previous = 0;
        for (int index = 0; index < size; index++) {
            DialScaleItem item = (DialScaleItem) list.get(index);
            if (item.selected) {
                item.selected = false;
                previous = index;
            }
        }
        DialScaleItem dialScaleItem = (DialScaleItem) list.get(position);
        dialScaleItem.selected = true;
        dialScaleAdapter.notifyItemChanged(previous);
        dialScaleAdapter.notifyItemChanged(position);
        // The activity gets the item's itemValue, not its position, so the list order need not
        // match the values setPointer expects.
        pointerFragment.activity.setPointer(dialScaleItem.itemValue);
    }

    public PointerItemClickListener(List list, DialScaleAdapter dialScaleAdapter, PointerFragment pointerFragment) {
        this.itemColorList = list;
        this.dialAdapter = dialScaleAdapter;
        this.fragment = pointerFragment;
    }
}
