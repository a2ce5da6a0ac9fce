/*
 * Keeps exactly one color selected in MainFragment's color list when a row is tapped. It redraws
 * the previously selected row and the tapped row, then reports the new choice to the dial design
 * activity.
 */
package app.dial.design;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialDesign.MainFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainColorClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final List colorList;
  public final DialScaleAdapter colorAdapter;
  public final MainFragment fragment;



  @Override public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    List<DialScaleItem> list = this.colorList;
    DialScaleAdapter dialScaleAdapter = this.colorAdapter;
    MainFragment mainFragment = this.fragment;
    int requestCode = MainFragment.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(list, "$itemColorList");
    Intrinsics.checkNotNullParameter(dialScaleAdapter, "$colorAdapter");
    Intrinsics.checkNotNullParameter(mainFragment, "this$0");
    // Unselects all entries and remembers the last index found selected. With no selection,
    // previousPosition stays 0. Example: 1 was selected, tap 4 leaves 4 selected and notifies rows
    // 1 and 4.
    int size = list.size();
    int previousPosition = 0;
    for (int index = 0; index < size; index++) {
      DialScaleItem dialScaleItem = list.get(index);
      if (dialScaleItem.selected) {
        dialScaleItem.selected = false;
        previousPosition = index;
      }
    }
    // Assumes position lies inside the list. Re-tapping the current color unselects and reselects
    // it, notifying that row twice.
    DialScaleItem dialScaleItem2 = list.get(position);
    dialScaleItem2.selected = true;
    dialScaleAdapter.notifyItemChanged(previousPosition);
    dialScaleAdapter.notifyItemChanged(position);
    // The activity gets the selected item object itself.
    mainFragment.dialDesignActivity.setSelectedScale(dialScaleItem2);
  }





  public MainColorClickListener(List list, DialScaleAdapter dialScaleAdapter, MainFragment mainFragment) {
    this.colorList = list;
    this.colorAdapter = dialScaleAdapter;
    this.fragment = mainFragment;
  }



}
