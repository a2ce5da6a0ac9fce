/*
 * Sets the pointer colour. A tap in the pointer fragment's colour list moves the highlight and
 * copies the tapped item's value into dialPinterTintColor on every dial item and on the current
 * entity, with the round dial picker rebound between the two writes.
 */
package app.dial.design2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialDesignRound.DialDesignRoundActivity;
import com.dradanor.orunningplus.function.dialDesignRound.PointerFragment;
import com.dradanor.orunningplus.view.scrollPickerView.view.ScrollPickerHorizontalView;

import app.agps.ViewIds;
import app.dial.design.DialDesignEntity;
import app.dial.design.DialScaleItem;

import java.util.List;

/**
 * Holds the colour list and its adapter for the highlight, plus the fragment whose activity
 * provides the dial items, the picker and the current entity.
 */
public final class PointerScaleSelectListener implements BaseQuickAdapter.OnItemClickListener {
    public final List<DialScaleItem> itemColorList;
    public final DialScaleAdapter dialAdapter;
    public final PointerFragment fragment;

    public PointerScaleSelectListener(List<DialScaleItem> itemColorList, DialScaleAdapter dialAdapter, PointerFragment fragment) {
        this.itemColorList = itemColorList;
        this.dialAdapter = dialAdapter;
        this.fragment = fragment;
    }

    /**
     * Pointer-mode counterpart of the number scale picker. After moving the single-choice
     * highlight, it copies the colour (the hands' tint) to every dial item and to the entity being designed.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing every flag and remembering the last selected index, or 0 when none was
        // selected, limits the redraw to two rows. Example: with row 2 selected, tapping row 0
        // redraws rows 2 and 0.
        int lastSelectedPosition = 0;
        for (int i = 0; i < itemColorList.size(); i++) {
            DialScaleItem item = itemColorList.get(i);
            if (item.selected) {
                item.selected = false;
                lastSelectedPosition = i;
            }
        }
        DialScaleItem selectedItem = itemColorList.get(position);
        selectedItem.selected = true;
        dialAdapter.notifyItemChanged(lastSelectedPosition);
        dialAdapter.notifyItemChanged(position);
        DialDesignRoundActivity activity = fragment.activity;
        // Apply the chosen scale to every dial item and to the entity being designed.
        for (DialDesignEntity entity : activity.getDialItemSource().getDialItems()) {
            entity.dialPinterTintColor = selectedItem.itemValue;
        }
        // Rebinding the whole picker redraws every item with the new value; a null adapter skips
        // this step.
        RecyclerView.Adapter pickerAdapter = ((ScrollPickerHorizontalView) activity._$_findCachedViewById(ViewIds.scroll_picker_round_dial_design))
                .getAdapter();
        if (pickerAdapter != null) {
            pickerAdapter.notifyDataSetChanged();
        }
        // The current entity is written after the rebind, and skipped when it is null.
        DialDesignEntity dialDesignEntity = activity.dialDesignEntity;
        if (dialDesignEntity != null) {
            dialDesignEntity.dialPinterTintColor = selectedItem.itemValue;
        }
    }
}
