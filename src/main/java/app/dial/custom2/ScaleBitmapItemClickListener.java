/*
 * Handles a tap in the scale list as a toggle: the tapped item flips its selected flag and any
 * other selected item is cleared. Both affected rows are redrawn. The tapped item's resId drawable
 * is then decoded and passed to the fragment's activity through setScaleBitmap.
 */
package app.dial.custom2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity;
import com.dradanor.orunningplus.function.dialNewDesign.ScaleFragment;

import app.dial.design.DialScaleItem;

import java.util.List;

public final class ScaleBitmapItemClickListener implements BaseQuickAdapter.OnItemClickListener {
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
        // XOR with true flips the flag, so tapping the selected item deselects it and leaves no
        // item selected.
        dialScaleItem.selected ^= true;
        int size = list.size();
        int previous = position;
        for (int index = 0; index < size; index++) {
            DialScaleItem item = (DialScaleItem) list.get(index);
            // Skipping position keeps the new toggled value. previous becomes the other item that
            // was on, or stays position if there was none.
            if (item.selected && index != position) {
                item.selected = false;
                previous = index;
            }
        }
        dialScaleAdapter.notifyItemChanged(previous);
        dialScaleAdapter.notifyItemChanged(position);
        // The bitmap is decoded and sent even when the tap only deselected the item, so the
        // activity still gets that item's picture.
        Bitmap bitmap = BitmapFactory.decodeResource(scaleFragment.getResources(), dialScaleItem.resId);
        CustomDialActivity customDialActivity = scaleFragment.activity;
        customDialActivity.setScaleBitmap(bitmap);
    }

    public ScaleBitmapItemClickListener(List list, DialScaleAdapter dialScaleAdapter, ScaleFragment scaleFragment) {
        this.itemScaleList = list;
        this.scaleAdapter = dialScaleAdapter;
        this.fragment = scaleFragment;
    }
}
