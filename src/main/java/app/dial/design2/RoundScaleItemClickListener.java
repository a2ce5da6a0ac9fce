/*
 * Handles a tap in the round dial designer's scale list. The tapped scale toggles, any other
 * selected scale is cleared, and both rows are redrawn. The tapped item's itemValue, or -1 after a
 * deselect, is then written as dialScaleSerial. It goes into every dial item from the activity's
 * item source and into the activity's current dialDesignEntity. Finally the horizontal scroll
 * picker is refreshed.
 */
package app.dial.design2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialDesignRound.DialDesignRoundActivity;
import com.dradanor.orunningplus.function.dialDesignRound.ScaleFragment;
import com.dradanor.orunningplus.view.scrollPickerView.view.ScrollPickerHorizontalView;

import app.agps.ViewIds;
import app.dial.design.DialDesignEntity;
import app.dial.design.DialScaleItem;

import java.util.Iterator;
import java.util.List;

public final class RoundScaleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final List itemScaleList;
    public final DialScaleAdapter scaleAdapter;
    public final ScaleFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List list = this.itemScaleList;
        DialScaleAdapter dialScaleAdapter = this.scaleAdapter;
        ScaleFragment scaleFragment = this.fragment;
        // Toggle the tapped scale and clear any other selected one
        DialScaleItem dialScaleItem = (DialScaleItem) list.get(position);
        // This flips the flag; tapping the selected scale turns it off, which leads to the -1
        // value below.
        dialScaleItem.selected ^= true;
        int size = list.size();
        // This starts at position, so when no other scale was on, the tapped row is redrawn twice.
        int previous = position;
        for (int index = 0; index < size; index++) {
            DialScaleItem item = (DialScaleItem) list.get(index);
            if (item.selected && index != position) {
                item.selected = false;
                previous = index;
            }
        }
        dialScaleAdapter.notifyItemChanged(previous);
        dialScaleAdapter.notifyItemChanged(position);
        DialDesignRoundActivity dialDesignRoundActivity = scaleFragment.activity;
        DialDesignEntity dialDesignEntity = dialDesignRoundActivity.dialDesignEntity;
        // When a scale is tapped, the current design is marked as a pointer dial. This method sets
        // the flag to true and never clears it.
        if (dialDesignEntity != null && !dialDesignEntity.isPointer) {
            dialDesignEntity.isPointer = true;
        }
        Iterable elements = dialDesignRoundActivity.getDialItemSource().getDialItems();
        // -1 means no scale is selected
        int dialScaleSerial = dialScaleItem.selected ? dialScaleItem.itemValue : -1;
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            ((DialDesignEntity) iterator.next()).dialScaleSerial = dialScaleSerial;
        }
        // getAdapter may return null; the refresh is then skipped, but the serials have already
        // been updated.
        RecyclerView.Adapter pickerAdapter = ((ScrollPickerHorizontalView) dialDesignRoundActivity
                ._$_findCachedViewById(ViewIds.scroll_picker_round_dial_design)).getAdapter();
        if (pickerAdapter != null) {
            pickerAdapter.notifyDataSetChanged();
        }
        // The current entity is updated apart from the loop. If it is also one of the dial items,
        // it just gets the same value again.
        DialDesignEntity currentEntity = dialDesignRoundActivity.dialDesignEntity;
        if (currentEntity != null) {
            currentEntity.dialScaleSerial = dialScaleSerial;
        }
    }

    public RoundScaleItemClickListener(List list, DialScaleAdapter dialScaleAdapter, ScaleFragment scaleFragment) {
        this.itemScaleList = list;
        this.scaleAdapter = dialScaleAdapter;
        this.fragment = scaleFragment;
    }
}
