/*
 * Handles a tap in the number fragment's colour list. It moves the single-choice highlight, copies
 * the tapped item's value as dialNumberTintColor to every dial item and to the current entity,
 * then rebinds the round dial picker.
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

public final class NumberScaleSelectListener implements BaseQuickAdapter.OnItemClickListener {
    public final List<DialScaleItem> itemColorList;
    public final DialScaleAdapter dialAdapter;
    public final NumberFragment fragment;

    public NumberScaleSelectListener(List<DialScaleItem> itemColorList, DialScaleAdapter dialAdapter, NumberFragment fragment) {
        this.itemColorList = itemColorList;
        this.dialAdapter = dialAdapter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every flag is cleared. The last selected index, or 0 if none was selected, is kept so
        // that its row can be redrawn without a full rebind.
        int lastSelectedPosition = 0;
        for (int i = 0; i < itemColorList.size(); i++) {
            DialScaleItem item = itemColorList.get(i);
            if (item.selected) {
                item.selected = false;
                lastSelectedPosition = i;
            }
        }
        // Tapping the row that is already selected selects it again and notifies that row twice.
        // Example: with row 1 selected, tapping row 3 redraws rows 1 and 3.
        DialScaleItem selectedItem = itemColorList.get(position);
        selectedItem.selected = true;
        dialAdapter.notifyItemChanged(lastSelectedPosition);
        dialAdapter.notifyItemChanged(position);
        DialDesignRoundActivity activity = fragment.activity;
        // Apply the chosen scale to every dial item and to the entity being designed.
        for (DialDesignEntity entity : activity.getDialItemSource().getDialItems()) {
            // itemValue is stored as the tint unchanged, so all dial items share the tapped value.
            // An empty dial list leaves only the current entity updated.
            entity.dialNumberTintColor = selectedItem.itemValue;
        }
        DialDesignEntity dialDesignEntity = activity.dialDesignEntity;
        if (dialDesignEntity != null) {
            dialDesignEntity.dialNumberTintColor = selectedItem.itemValue;
        }
        // Rebinding the whole picker lets every preview pick up the new number colour. A null
        // adapter just skips the refresh.
        RecyclerView.Adapter pickerAdapter = ((ScrollPickerHorizontalView) activity._$_findCachedViewById(ViewIds.scroll_picker_round_dial_design))
                .getAdapter();
        if (pickerAdapter != null) {
            pickerAdapter.notifyDataSetChanged();
        }
    }
}
