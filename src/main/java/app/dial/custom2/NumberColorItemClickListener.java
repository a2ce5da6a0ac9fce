/*
 * Moves the selected flag in a DialScaleItem list to the tapped position, so after each tap
 * exactly that item is selected. The adapter then redraws the previously selected row and the
 * tapped row.
 */
package app.dial.custom2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;

import app.dial.design.DialScaleItem;

import java.util.List;

public final class NumberColorItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final List itemColorList;
    public final DialScaleAdapter dialAdapter;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List list = this.itemColorList;
        DialScaleAdapter dialScaleAdapter = this.dialAdapter;
        int size = list.size();
        // This defaults to 0 when nothing was selected, so row 0 is redrawn too. Tapping the item
        // that is already selected clears it, sets it again and redraws that row twice.
        int previous = 0;
        for (int index = 0; index < size; index++) {
            DialScaleItem item = (DialScaleItem) list.get(index);
            if (item.selected) {
                item.selected = false;
                previous = index;
            }
        }
        ((DialScaleItem) list.get(position)).selected = true;
        dialScaleAdapter.notifyItemChanged(previous);
        dialScaleAdapter.notifyItemChanged(position);
    }

    public NumberColorItemClickListener(List list, DialScaleAdapter dialScaleAdapter) {
        this.itemColorList = list;
        this.dialAdapter = dialScaleAdapter;
    }
}
