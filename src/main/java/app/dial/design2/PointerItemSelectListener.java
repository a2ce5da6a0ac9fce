/*
 * Handles a tap in the pointer fragment. It moves the highlight in one list and reads the pointer
 * value from a second list at the same index. It then puts the design and every dial item into
 * pointer mode with that dialPointerSerial, rebinds the round dial picker, and finally updates the
 * current entity's serial.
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

public final class PointerItemSelectListener implements BaseQuickAdapter.OnItemClickListener {
    public final List<DialScaleItem> appPointerList;
    public final DialScaleAdapter pointerAdapter;
    public final PointerFragment fragment;
    /**
     * Read at the same index as appPointerList, so it must hold an entry for every position that
     * can be tapped.
     */
    public final List<DialScaleItem> itemPointerList;

    public PointerItemSelectListener(List<DialScaleItem> appPointerList, DialScaleAdapter pointerAdapter, PointerFragment fragment, List<DialScaleItem> itemPointerList) {
        this.appPointerList = appPointerList;
        this.pointerAdapter = pointerAdapter;
        this.fragment = fragment;
        this.itemPointerList = itemPointerList;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike the scale listeners, this starts at the tapped position. When nothing was
        // selected, the tapped row is notified twice instead of row 0 being refreshed.
        int lastSelectedPosition = position;
        for (int i = 0; i < appPointerList.size(); i++) {
            DialScaleItem item = appPointerList.get(i);
            if (item.selected) {
                item.selected = false;
                lastSelectedPosition = i;
            }
        }
        appPointerList.get(position).selected = true;
        pointerAdapter.notifyItemChanged(lastSelectedPosition);
        pointerAdapter.notifyItemChanged(position);

        DialDesignRoundActivity activity = fragment.activity;
        DialScaleItem selectedItem = itemPointerList.get(position);
        DialDesignEntity dialDesignEntity = activity.dialDesignEntity;
        // Only a non-pointer entity is changed here; either way the entity ends up in pointer
        // mode.
        if (dialDesignEntity != null && !dialDesignEntity.isPointer) {
            dialDesignEntity.isPointer = true;
        }
        for (DialDesignEntity entity : activity.getDialItemSource().getDialItems()) {
            entity.isPointer = true;
            entity.dialPointerSerial = selectedItem.itemValue;
        }
        // The dial items are updated before this rebind, but the current entity's serial is
        // written only after it.
        RecyclerView.Adapter pickerAdapter = ((ScrollPickerHorizontalView) activity._$_findCachedViewById(ViewIds.scroll_picker_round_dial_design))
                .getAdapter();
        if (pickerAdapter != null) {
            pickerAdapter.notifyDataSetChanged();
        }
        DialDesignEntity currentEntity = activity.dialDesignEntity;
        if (currentEntity != null) {
            currentEntity.dialPointerSerial = selectedItem.itemValue;
        }
    }
}
