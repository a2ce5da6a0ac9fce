/*
 * Keeps exactly one item selected in the number list: all flags are cleared and the tapped one is
 * set. The adapter is then told to redraw the previously selected row and the tapped row.
 */
package app.dial.custom2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;

import app.dial.design.DialScaleItem;

import java.util.List;

public final class NumberItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final List itemNumberList;
    public final DialScaleAdapter numberAdapter;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List list = this.itemNumberList;
        DialScaleAdapter dialScaleAdapter = this.numberAdapter;
        int size = list.size();
        // This remains 0 if no item was selected, so row 0 also gets a redraw call; only the last
        // selected index found is kept.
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

    public NumberItemClickListener(List list, DialScaleAdapter dialScaleAdapter) {
        this.itemNumberList = list;
        this.numberAdapter = dialScaleAdapter;
    }
}
