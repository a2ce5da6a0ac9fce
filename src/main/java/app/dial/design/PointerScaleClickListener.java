/*
 * Handles a click on a pointer color item. It moves the selection mark to the clicked item and
 * refreshes the old and new rows. It writes the item's color into dialPinterTintColor on every
 * entity in the dial design data. It then refreshes the scroll picker and finally sets the same
 * color on the activity's current entity, if there is one.
 */
package app.dial.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialDesign.PointerFragment;
import com.dradanor.orunningplus.view.scrollPickerView.view.ScrollPickerHorizontalView;

import java.util.List;

import app.agps.ViewIds;

public final class PointerScaleClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PointerFragment fragment;
    public final DialScaleAdapter adapter;
    public final List itemList;

    public PointerScaleClickListener(List itemList, DialScaleAdapter adapter, PointerFragment fragment) {
        this.itemList = itemList;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List list = this.itemList;
        DialScaleAdapter dialAdapter = adapter;
        PointerFragment pointerFragment = fragment;

        // Unselect the previous item and remember where it was.
        int size = list.size();
        // Starting at 0 means that when nothing was selected, row 0 gets an extra refresh. If
        // several items were selected, the highest index is kept.
        int selectedPosition = 0;
        for (int index = 0; index < size; index++) {
            DialScaleItem dialScaleItem = (DialScaleItem) list.get(index);
            if (dialScaleItem.selected) {
                dialScaleItem.selected = false;
                selectedPosition = index;
            }
        }

        DialScaleItem scaleItemDial = (DialScaleItem) list.get(position);
        scaleItemDial.selected = true;
        dialAdapter.notifyItemChanged(selectedPosition);
        dialAdapter.notifyItemChanged(position);
        DialDesignActivity dialDesignActivity = pointerFragment.activity;
        // Each entity gets the same pointer tint, so the whole picker shows the chosen color.
        for (DialDesignEntity dialDesignEntity : dialDesignActivity.getDialDesignData().getDialEntityList()) {
            dialDesignEntity.dialPinterTintColor = scaleItemDial.color;
        }


        ScrollPickerHorizontalView picker =
            (ScrollPickerHorizontalView) dialDesignActivity._$_findCachedViewById(ViewIds.scroll_picker_dial_design);
        RecyclerView.Adapter adapter = picker.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        DialDesignEntity dialDesignEntity2 = dialDesignActivity.dialDesignEntity;
        if (dialDesignEntity2 != null) {
            dialDesignEntity2.dialPinterTintColor = scaleItemDial.color;
        }
    }
}
