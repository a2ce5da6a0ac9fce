/*
 * Handles a click on a scale item. Unlike the other item listeners, it toggles the selection, so
 * clicking the selected scale leaves none selected. Any other selected item is cleared. The
 * resulting serial, or -1 for none, goes into dialScaleSerial on every entity and on the
 * activity's current entity, with a picker refresh in between. When the current entity exists and
 * is not a pointer dial, it is also marked as one.
 */
package app.dial.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialDesign.ScaleFragment;
import com.dradanor.orunningplus.view.scrollPickerView.view.ScrollPickerHorizontalView;

import java.util.List;

import app.agps.ViewIds;

public final class ScaleClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ScaleFragment fragment;
    public final List itemList;
    public final DialScaleAdapter adapter;

    public ScaleClickListener(List itemList, DialScaleAdapter adapter, ScaleFragment fragment) {
        this.itemList = itemList;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List list = this.itemList;
        DialScaleAdapter dialAdapter = adapter;
        ScaleFragment scaleFragment = fragment;

        DialDesignActivity dialDesignActivity;

        // This starts at the clicked position, so with no other selection both notify calls hit
        // the same row.
        int selectedPosition = position;

        // Clicking the selected scale again unselects it.
        DialScaleItem scaleItemDial = (DialScaleItem) list.get(position);
        // Example: item 1 is selected and item 1 is clicked. It turns false, the loop finds
        // nothing, and the serial becomes -1. If item 2 is clicked instead, item 2 turns true,
        // item 1 is cleared and selectedPosition becomes 1.
        scaleItemDial.selected = scaleItemDial.selected ^ true;

        int size = list.size();
        for (int index = 0; index < size; index++) {
            DialScaleItem dialScaleItem = (DialScaleItem) list.get(index);
            // The clicked index is skipped so its freshly toggled state survives.
            if (dialScaleItem.selected && index != position) {
                dialScaleItem.selected = false;
                selectedPosition = index;
            }
        }

        dialAdapter.notifyItemChanged(selectedPosition);
        dialAdapter.notifyItemChanged(position);

        dialDesignActivity = scaleFragment.activity;

        // isPointer is false only when a current entity exists and is not a pointer dial. It is
        // read only by the check below, which then sets that entity's flag to true.
        boolean isPointer;
        DialDesignEntity dialDesignEntity = dialDesignActivity.dialDesignEntity;
        if ((dialDesignEntity != null && dialDesignEntity.isPointer == false)) {
            isPointer = false;
        } else {
            isPointer = true;
        }

        if (!isPointer) {
            if (dialDesignEntity != null) {
                dialDesignEntity.isPointer = true;
            }
        }

        List dialEntityList = dialDesignActivity.getDialDesignData().getDialEntityList();
        // -1 when no scale is selected.
        int serial = scaleItemDial.selected ? scaleItemDial.serial : -1;
        for (Object dialEntity : dialEntityList) {
            ((DialDesignEntity) dialEntity).dialScaleSerial = serial;
        }

        ScrollPickerHorizontalView picker =
            (ScrollPickerHorizontalView) dialDesignActivity._$_findCachedViewById(ViewIds.scroll_picker_dial_design);
        RecyclerView.Adapter adapter = picker.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        DialDesignEntity dialDesignEntity2 = dialDesignActivity.dialDesignEntity;
        if (dialDesignEntity2 != null) {
            // The current entity gets the same serial as the listed entities, or -1 when the scale
            // was unselected.
            dialDesignEntity2.dialScaleSerial = serial;
        }
    }
}
