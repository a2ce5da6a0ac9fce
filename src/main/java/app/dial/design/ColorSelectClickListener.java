/*
 * Makes a tapped color the only selected entry in the element-select fragment's color list. It
 * redraws the old and new rows, then hands the chosen item to the dial design activity.
 */
package app.dial.design;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialDesign.ElementSelectFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ColorSelectClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final List colorList;
  public final DialScaleAdapter colorAdapter;
  public final ElementSelectFragment fragment;



  @Override public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    List<DialScaleItem> list = this.colorList;
    DialScaleAdapter dialScaleAdapter = this.colorAdapter;
    ElementSelectFragment elementSelectFragment = this.fragment;
    int requestCode = ElementSelectFragment.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(list, "$itemColorList");
    Intrinsics.checkNotNullParameter(dialScaleAdapter, "$colorAdapter");
    Intrinsics.checkNotNullParameter(elementSelectFragment, "this$0");
    // Clears every selected flag. If several were set, only the last index is kept. If none were
    // set, previousPosition stays 0 and row 0 is redrawn at no cost. Example: 3 selected, tap 5
    // gives flags 3 false and 5 true, with rows 3 and 5 notified.
    int size = list.size();
    int previousPosition = 0;
    for (int index = 0; index < size; index++) {
      DialScaleItem dialScaleItem = list.get(index);
      if (dialScaleItem.selected) {
        dialScaleItem.selected = false;
        previousPosition = index;
      }
    }
    // position must be a valid index into this list. Tapping the already selected color clears it
    // and sets it again, notifying the same row twice.
    DialScaleItem dialScaleItem2 = list.get(position);
    dialScaleItem2.selected = true;
    dialScaleAdapter.notifyItemChanged(previousPosition);
    dialScaleAdapter.notifyItemChanged(position);
    // The activity receives the item object itself, not a copy or an index.
    elementSelectFragment.dialDesignActivity.setSelectedScale(dialScaleItem2);
  }





  public ColorSelectClickListener(List list, DialScaleAdapter dialScaleAdapter, ElementSelectFragment elementSelectFragment) {
    this.colorList = list;
    this.colorAdapter = dialScaleAdapter;
    this.fragment = elementSelectFragment;
  }



}
