/*
 * Keeps exactly one scale item selected in the element fragment's list after each tap, and passes
 * the tapped item to the fragment's presenter.
 */
package app.dial.design2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialDesignRound.ElementSelectFragment;

import app.dial.design.DialScaleItem;

import java.util.List;

public final class ElementScaleSelectListener implements BaseQuickAdapter.OnItemClickListener {
    public final List<DialScaleItem> itemColorList;
    public final DialScaleAdapter colorAdapter;
    public final ElementSelectFragment fragment;

    public ElementScaleSelectListener(List<DialScaleItem> itemColorList, DialScaleAdapter colorAdapter, ElementSelectFragment fragment) {
        this.itemColorList = itemColorList;
        this.colorAdapter = colorAdapter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // If no item was selected, row 0 is still refreshed. If several were selected, all are
        // cleared but only the last of them is refreshed.
        int lastSelectedPosition = 0;
        for (int i = 0; i < itemColorList.size(); i++) {
            DialScaleItem item = itemColorList.get(i);
            if (item.selected) {
                item.selected = false;
                lastSelectedPosition = i;
            }
        }
        // Tapping the row that is already selected clears it and sets it again, and that row is
        // then notified twice. Example: with row 2 selected, tapping row 5 refreshes rows 2 and 5.
        DialScaleItem selectedItem = itemColorList.get(position);
        selectedItem.selected = true;
        colorAdapter.notifyItemChanged(lastSelectedPosition);
        colorAdapter.notifyItemChanged(position);
        fragment.presenter.selectScaleItem(selectedItem);
    }
}
