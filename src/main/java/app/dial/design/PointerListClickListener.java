/*
 * Handles a click on a pointer style item. It moves the selection mark to the clicked item. It
 * then makes the current entity and every listed entity a pointer dial that uses the item's
 * serial. When the current entity was not yet a pointer dial, the element lists are emptied as
 * well. Afterwards it gives the entity list to the picker adapter and refreshes the picker.
 * switchedToPointer must be decided from the current entity before the loop below sets isPointer
 * on the list entries.
 */
package app.dial.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialDesign.PointerFragment;
import com.dradanor.orunningplus.view.scrollPickerView.adapter.ScrollPickerAdapter;
import com.dradanor.orunningplus.view.scrollPickerView.view.ScrollPickerHorizontalView;

import java.util.List;

import app.agps.ViewIds;

public final class PointerListClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PointerFragment fragment;
    public final List itemList;
    public final DialScaleAdapter adapter;

    public PointerListClickListener(List itemList, DialScaleAdapter adapter, PointerFragment fragment) {
        this.itemList = itemList;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List list = this.itemList;
        DialScaleAdapter dialAdapter = adapter;
        PointerFragment pointerFragment = fragment;

        int size = list.size();
        // This starts at the clicked position, unlike the color listeners. With no prior
        // selection, the clicked row is simply notified twice.
        int selectedPosition = position;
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

        // Turning the current dial into a pointer dial drops its existing elements.
        boolean switchedToPointer;

        DialDesignEntity dialDesignEntity;
        dialDesignEntity = dialDesignActivity.dialDesignEntity;

        // Example: the current entity has isPointer false, so it becomes true, its elements are
        // dropped and switchedToPointer is true. If it is null or already a pointer dial, nothing
        // is cleared anywhere.
        if (dialDesignEntity != null && !dialDesignEntity.isPointer) {
            dialDesignEntity.isPointer = true;
            List dialElementList = dialDesignEntity.dialElementList;
            if (dialElementList != null) {
                dialElementList.clear();
            }
            switchedToPointer = true;
        } else {
            switchedToPointer = false;
        }

        List dialEntityList = dialDesignActivity.getDialDesignData().getDialEntityList();
        for (Object dialDesignEntity2 : dialEntityList) {
            DialDesignEntity dialDesignEntity3 = (DialDesignEntity) dialDesignEntity2;
            dialDesignEntity3.isPointer = true;
            dialDesignEntity3.dialPointerSerial = scaleItemDial.serial;
            if (switchedToPointer) {
                dialDesignEntity3.dialElementList.clear();
            }
        }

        // The picker gets every entity (a view of the list, so later changes show through it).
        List dialDesignEntityList = dialEntityList.subList(0, dialEntityList.size());
        // setNewList is skipped when the activity has no picker adapter yet. The
        // notifyDataSetChanged below still runs on whatever adapter the picker view holds.
        ScrollPickerAdapter pickerAdapter = dialDesignActivity.pickerAdapter;
        if (pickerAdapter != null) {
            pickerAdapter.setNewList(dialDesignEntityList);
        }

        ScrollPickerHorizontalView picker =
            (ScrollPickerHorizontalView) dialDesignActivity._$_findCachedViewById(ViewIds.scroll_picker_dial_design);
        RecyclerView.Adapter adapter = picker.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        DialDesignEntity dialDesignEntity4 = dialDesignActivity.dialDesignEntity;
        if (dialDesignEntity4 != null) {
            dialDesignEntity4.dialPointerSerial = scaleItemDial.serial;
        }
    }
}
