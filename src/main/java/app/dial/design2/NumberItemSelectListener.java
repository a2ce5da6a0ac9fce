/*
 * Handles a tap in the number fragment's list. It moves the single-choice highlight and switches
 * the design out of pointer mode. It writes the tapped item's value as the number serial to every
 * dial item and to the current entity, scrolls the activity's list to the tapped position, and
 * rebinds the round dial picker.
 */
package app.dial.design2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialDesignRound.DialDesignRoundActivity;
import com.dradanor.orunningplus.function.dialDesignRound.NumberFragment;
import com.dradanor.orunningplus.view.scrollPickerView.view.ScrollPickerHorizontalView;

import app.agps.ViewIds;
import app.dial.design.DialDesignEntity;
import app.dial.design.DialScaleItem;

import java.util.List;

public final class NumberItemSelectListener implements BaseQuickAdapter.OnItemClickListener {

    public final List<DialScaleItem> itemNumberList;
    public final DialScaleAdapter numberAdapter;
    public final NumberFragment fragment;

    public NumberItemSelectListener(List<DialScaleItem> itemNumberList, DialScaleAdapter numberAdapter, NumberFragment fragment) {
        this.itemNumberList = itemNumberList;
        this.numberAdapter = numberAdapter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Starting from 0 means row 0 is refreshed when nothing was selected before.
        int lastSelectedPosition = 0;
        for (int i = 0; i < itemNumberList.size(); i++) {
            DialScaleItem item = itemNumberList.get(i);
            if (item.selected) {
                item.selected = false;
                lastSelectedPosition = i;
            }
        }
        DialScaleItem selectedItem = itemNumberList.get(position);
        selectedItem.selected = true;
        numberAdapter.notifyItemChanged(lastSelectedPosition);
        numberAdapter.notifyItemChanged(position);
        DialDesignRoundActivity activity = fragment.activity;
        int numberSerial = selectedItem.itemValue;
        DialDesignEntity dialDesignEntity = activity.dialDesignEntity;
        // Only a pointer-mode entity is changed here; either way the entity ends up with isPointer
        // false.
        if (dialDesignEntity != null && dialDesignEntity.isPointer) {
            dialDesignEntity.isPointer = false;
        }
        for (DialDesignEntity number : activity.getDialItemSource().getDialItems()) {
            number.isPointer = false;
            number.dialNumberSerial = numberSerial;
        }
        // Scrolls the activity's list so the row at the tapped index sits at its start edge, with
        // offset 0.
        activity.getLayoutManager().scrollToPositionWithOffset(position, 0);
        DialDesignEntity currentEntity = activity.dialDesignEntity;
        if (currentEntity != null) {
            currentEntity.dialNumberSerial = numberSerial;
        }
        if (currentEntity != null) {
            // The element count takes the row index, not the item value. Example: tapping row 4
            // whose value is 12 sets dialNumberSerial to 12 and dialNumberElementCount to 4.
            currentEntity.dialNumberElementCount = position;
        }
        RecyclerView.Adapter pickerAdapter = ((ScrollPickerHorizontalView) activity._$_findCachedViewById(ViewIds.scroll_picker_round_dial_design))
                .getAdapter();
        // A null picker adapter skips the rebind.
        if (pickerAdapter != null) {
            pickerAdapter.notifyDataSetChanged();
        }
    }


}
