/*
 * Toggles a dial element in the main fragment and keeps the fragment's selected list matching each
 * item's flag. Selection is capped by a limit chosen by pointer or number mode. After a change it
 * refreshes the tapped row and passes the list to the presenter.
 */
package app.dial.design2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesignRound.MainFragment;

import app.dial.design.DialDesignEntity;
import app.dial.design.DialElementItem;
import app.helpers.AppHelpers;
import app.util.AppLogger;

public final class MainElementClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MainFragment fragment;

    public MainElementClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DialElementItem item = fragment.dialElementList.get(position);
        boolean isSelected = !item.selected;
        AppLogger.Logger logger = AppLogger.Logger;
        StringBuilder builder = AppHelpers.newBuilderWithString("点击事件：");
        AppHelpers.appendListAndLog(builder, fragment.dialElementList, logger);
        if (isSelected) {
            // The logged maxCount is the value from before the recomputation below.
            StringBuilder sizeBuilder = AppHelpers.appendIntLogAndNewBuilder(AppHelpers.newBuilderWithString("initList "), fragment.maxCount, logger, "initList ");
            AppHelpers.appendListSizeAndLog(fragment.selectedElements, sizeBuilder, logger);
            DialDesignEntity dialDesignEntity = fragment.dialDesignEntity;
            // A pointer entity uses dialPointerElementCount as the cap and a number entity uses
            // dialNumberElementCount. fragment.dialDesignEntity must be set here.
            fragment.maxCount = !dialDesignEntity.isPointer ? dialDesignEntity.dialNumberElementCount : dialDesignEntity.dialPointerElementCount;
            // Once the cap is reached the tap changes nothing. Example: a cap of 2 with 2 selected
            // rejects a third item. Deselecting is never limited.
            if (fragment.maxCount <= fragment.selectedElements.size()) return;
            fragment.selectedElements.add(item);
        } else {
            fragment.selectedElements.remove(item);
        }
        item.selected = isSelected;
        fragment.dialElementAdapter.notifyItemChanged(position);
        fragment.presenter.updateSelectedElements(fragment.selectedElements);
    }
}
