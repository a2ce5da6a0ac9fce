/*
 * Handles a click on a color item in the number-color list. It moves the single selection mark in
 * itemList to the clicked item and refreshes both affected rows. It then copies that item's color
 * into dialNumberTintColor on every entity in the activity's dial design data and on the
 * activity's current entity. Finally it refreshes the scroll picker so the previews redraw with
 * the new tint.
 */
package app.dial.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialDesign.NumberFragment;
import com.dradanor.orunningplus.view.scrollPickerView.view.ScrollPickerHorizontalView;

import java.util.List;

import app.agps.ViewIds;

public final class NumberItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final NumberFragment fragment;
    public final DialScaleAdapter adapter;
    public final List itemList;

    public NumberItemClickListener2(List itemList, DialScaleAdapter adapter, NumberFragment fragment) {
        this.itemList = itemList;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List list = this.itemList;
        DialScaleAdapter dialAdapter = adapter;
        NumberFragment numberFragment = fragment;

        // Unselect the previous item and remember where it was.
        int size = list.size();
        // Starting at 0 means that when nothing was selected, row 0 is also refreshed, which is
        // harmless. If several items were selected, the last such index wins.
        int selectedPosition = 0;
        for (int index = 0; index < size; index++) {
            DialScaleItem dialScaleItem = (DialScaleItem) list.get(index);
            if (dialScaleItem.selected) {
                dialScaleItem.selected = false;
                selectedPosition = index;
            }
        }
        DialScaleItem selectedItem = (DialScaleItem) list.get(position);
        selectedItem.selected = true;
        dialAdapter.notifyItemChanged(selectedPosition);
        dialAdapter.notifyItemChanged(position);

        DialDesignActivity dialDesignActivity = numberFragment.activity;

        // Every entity gets the same color, so every dial in the picker shows the chosen number
        // tint.
        for (DialDesignEntity dialDesignEntity : dialDesignActivity.getDialDesignData().getDialEntityList()) {
            dialDesignEntity.dialNumberTintColor = selectedItem.color;
        }
        // The current entity is updated on its own, and is skipped when null.
        DialDesignEntity dialDesignEntity2 = dialDesignActivity.dialDesignEntity;
        if (dialDesignEntity2 != null) {
            dialDesignEntity2.dialNumberTintColor = selectedItem.color;
        }

        // The picker only rebinds from the entities here, so this refresh must come after the
        // color writes above.
        ScrollPickerHorizontalView picker =
            (ScrollPickerHorizontalView) dialDesignActivity._$_findCachedViewById(ViewIds.scroll_picker_dial_design);

        RecyclerView.Adapter adapter = picker.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
