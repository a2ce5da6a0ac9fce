/*
 * Handles a tap on a number style in NumberFragment. It makes that item the only selected number
 * and switches every entity to non-pointer mode with the tapped number serial. It then scrolls the
 * dial picker to the tap and refreshes the main fragment and the picker. Element lists are cleared
 * when the activity's current entity was a pointer dial, or when there is no current entity. The
 * activity's linearLayoutManager must be set, or Kotlin's uninitialized-property exception is
 * thrown after the entities have already been changed.
 */
package app.dial.design;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity;
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter;
import com.dradanor.orunningplus.function.dialDesign.MainFragment;
import com.dradanor.orunningplus.function.dialDesign.NumberFragment;
import com.dradanor.orunningplus.view.scrollPickerView.adapter.ScrollPickerAdapter;
import com.dradanor.orunningplus.view.scrollPickerView.view.ScrollPickerHorizontalView;

import app.agps.ViewIds;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NumberItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final List numberList;
  public final DialScaleAdapter numberAdapter;
  public final NumberFragment fragment;



  @Override public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    List<DialScaleItem> list = this.numberList;
    DialScaleAdapter dialScaleAdapter = this.numberAdapter;
    NumberFragment numberFragment = this.fragment;
    int requestCode = NumberFragment.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(list, "$itemNumberList");
    Intrinsics.checkNotNullParameter(dialScaleAdapter, "$numberAdapter");
    Intrinsics.checkNotNullParameter(numberFragment, "this$0");
    // Clears all selected flags and keeps the last selected index, or 0 if none was selected, for
    // the redraw below.
    int size = list.size();
    int previousPosition = 0;
    for (int index = 0; index < size; index++) {
      DialScaleItem dialScaleItem = list.get(index);
      if (dialScaleItem.selected) {
        dialScaleItem.selected = false;
        previousPosition = index;
      }
    }
    DialScaleItem dialScaleItem2 = list.get(position);
    dialScaleItem2.selected = true;
    dialScaleAdapter.notifyItemChanged(previousPosition);
    dialScaleAdapter.notifyItemChanged(position);
    DialDesignActivity dialDesignActivity = numberFragment.dialDesignActivity;
    // The tapped item's scale value becomes the number serial written onto the entities.
    int scaleValue = dialScaleItem2.scaleValue;
    // Starts true, so with no current entity the flag stays true and all provider entities lose
    // their elements.
    boolean clearElements = true;
    DialDesignEntity dialDesignEntity = dialDesignActivity.dialDesignEntity;
    if (dialDesignEntity != null) {
      clearElements = dialDesignEntity.isPointer;
    }
    // Cases: current entity pointer gives true, and its isPointer is cleared and its element list
    // emptied. Current entity non-pointer gives false, and elements are kept.
    if (clearElements) {
      if (dialDesignEntity != null) {
        dialDesignEntity.isPointer = false;
      }
      if (dialDesignEntity != null) {
        List<DialElementItem> list2 = dialDesignEntity.dialElementList;
        if (list2 != null) {
          list2.clear();
        }
      }
      clearElements = true;
    } else {
      clearElements = false;
    }
    List<DialDesignEntity> entities = dialDesignActivity.getEntityProvider().getEntities();
    // Every provider entity becomes non-pointer and takes scaleValue. Its elements are cleared
    // only when clearElements is true, and that list must be non-null.
    for (DialDesignEntity dialDesignEntity2 : entities) {
      dialDesignEntity2.isPointer = false;
      dialDesignEntity2.dialNumberSerial = scaleValue;
      if (clearElements) {
        dialDesignEntity2.dialElementList.clear();
      }
    }
    LinearLayoutManager linearLayoutManager = dialDesignActivity.linearLayoutManager;
    if (linearLayoutManager != null) {
      // Zero offset aligns the tapped position with the layout's start edge.
      linearLayoutManager.scrollToPositionWithOffset(position, 0);
      DialDesignEntity dialDesignEntity3 = dialDesignActivity.dialDesignEntity;
      if (dialDesignEntity3 != null) {
        dialDesignEntity3.dialNumberSerial = scaleValue;
      }
      if (dialDesignEntity3 != null) {
        // The element count is set to the tapped position, not to scaleValue. Example: tapping row
        // 2 stores 2 here even if its scale value is different.
        dialDesignEntity3.dialNumberElementCount = position;
      }
      MainFragment mainFragment = dialDesignActivity.mainFragment;
      if (mainFragment != null) {
        // The main fragment is refreshed after the entity fields are written, so it reads the new
        // serial and count.
        mainFragment.refreshView();
      }
      ScrollPickerAdapter<DialDesignEntity> scrollPickerAdapter =
          dialDesignActivity.scrollPickerAdapter;
      if (scrollPickerAdapter != null) {
        // The picker adapter receives the same entity list the provider returned.
        scrollPickerAdapter.setNewList(entities);
      }
      // The view is found by id and cast to ScrollPickerHorizontalView; notifyDataSetChanged
      // redraws every picker item.
      RecyclerView.Adapter adapter = ((ScrollPickerHorizontalView) dialDesignActivity._$_findCachedViewById(ViewIds.scroll_picker_dial_design)).getAdapter();
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
      throw null;
    }
  }





  public NumberItemClickListener(List list, DialScaleAdapter dialScaleAdapter, NumberFragment numberFragment) {
    this.numberList = list;
    this.numberAdapter = dialScaleAdapter;
    this.fragment = numberFragment;
  }


}
