/*
 * Handles a tap in the pointer picture list. It moves the selected flag within appPointerList and
 * redraws the old and new rows. It then decodes two drawables, resId and secondResId, from the
 * item at the same position in itemPointerList. Both bitmaps go to the fragment's activity through
 * setPointerBitmaps, together with the position.
 */
package app.dial.custom2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity;
import com.dradanor.orunningplus.function.dialNewDesign.PointerFragment;

import app.dial.design.DialScaleItem;

import java.util.List;

public final class PointerBitmapItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final List appPointerList;
    public final DialScaleAdapter pointerAdapter;
    public final PointerFragment fragment;
    public final List itemPointerList;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List list = this.appPointerList;
        DialScaleAdapter dialScaleAdapter = this.pointerAdapter;
        PointerFragment pointerFragment = this.fragment;
        List pointerList = this.itemPointerList;
        int size = list.size();
        // This starts at position, so with no earlier selection the tapped row is simply redrawn
        // twice.
        int previous = position;
        for (int index = 0; index < size; index++) {
            DialScaleItem item = (DialScaleItem) list.get(index);
            if (item.selected) {
                item.selected = false;
                previous = index;
            }
        }
        ((DialScaleItem) list.get(position)).selected = true;
        dialScaleAdapter.notifyItemChanged(previous);
        dialScaleAdapter.notifyItemChanged(position);
        // Both lists are read with the same position, so itemPointerList must have an item at
        // every position the adapter can report.
        Bitmap hourBitmap = BitmapFactory.decodeResource(pointerFragment.getResources(), ((DialScaleItem) pointerList.get(position)).resId);
        // decodeResource returns null for a resource it cannot decode, and that null is passed on
        // to the activity as is.
        Bitmap secondBitmap = BitmapFactory.decodeResource(pointerFragment.getResources(), ((DialScaleItem) pointerList.get(position)).secondResId);
        CustomDialActivity customDialActivity = pointerFragment.activity;
        customDialActivity.setPointerBitmaps(hourBitmap, secondBitmap, position);
    }

    public PointerBitmapItemClickListener(List list, DialScaleAdapter dialScaleAdapter, PointerFragment pointerFragment, List list2) {
        this.appPointerList = list;
        this.pointerAdapter = dialScaleAdapter;
        this.fragment = pointerFragment;
        this.itemPointerList = list2;
    }
}
