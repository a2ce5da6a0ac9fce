/*
 * Handles a tap in the direction fragment's color list. The selected flag moves to the tapped
 * DialScaleItem, and the old and new rows are redrawn through the fragment's dialAdapter. If the
 * fragment's funcColor callback is set, it then receives the tapped item's itemValue.
 */
package app.dial.custom2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialNewDesign.DirectionFragment;

import app.dial.design.DialScaleItem;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DirectionColorItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final List itemColorList;
    public final DirectionFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List list = this.itemColorList;
        DirectionFragment directionFragment = this.fragment;
        int size = list.size();
        // This stays 0 when nothing was selected, so row 0 is redrawn as well. If several items
        // were selected, only the last one cleared is redrawn.
        int previous = 0;
        for (int index = 0; index < size; index++) {
            DialScaleItem item = (DialScaleItem) list.get(index);
            if (item.selected) {
                item.selected = false;
                previous = index;
            }
        }
        ((DialScaleItem) list.get(position)).selected = true;
        RecyclerView.Adapter dialAdapter = directionFragment.dialAdapter;
        dialAdapter.notifyItemChanged(previous);
        dialAdapter = directionFragment.dialAdapter;
        dialAdapter.notifyItemChanged(position);
        Function1 funcColor = directionFragment.funcColor;
        // funcColor may be unset; the selection change and redraw still happen.
        if (funcColor != null) {
            funcColor.invoke(((DialScaleItem) list.get(position)).itemValue);
        }
    }

    public DirectionColorItemClickListener(List list, DirectionFragment directionFragment) {
        this.itemColorList = list;
        this.fragment = directionFragment;
    }
}
