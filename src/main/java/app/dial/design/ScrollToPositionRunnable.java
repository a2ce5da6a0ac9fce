/*
 * Scrolls the activity's list to its stored scrollPosition and records that position on the
 * activity's current entity, then refreshes MainFragment. The mode comes from the entity passed in
 * at construction, but the count is written to the activity's dialDesignEntity, which may be
 * another object. The activity's linearLayoutManager must be set, or Kotlin's
 * uninitialized-property exception is thrown.
 */
package app.dial.design;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity;
import com.dradanor.orunningplus.function.dialDesign.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionRunnable implements Runnable {
  public final DialDesignActivity activity;
  public final DialDesignEntity entity;



  @Override public final void run() {
    DialDesignActivity dialDesignActivity = this.activity;
    DialDesignEntity dialDesignEntity = this.entity;
    int requestCode = DialDesignActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(dialDesignActivity, "this$0");
    Intrinsics.checkNotNullParameter(dialDesignEntity, "$entity");
    LinearLayoutManager linearLayoutManager = dialDesignActivity.linearLayoutManager;
    if (linearLayoutManager != null) {
      // Zero offset puts that item at the layout's start edge.
      linearLayoutManager.scrollToPositionWithOffset(dialDesignActivity.scrollPosition, 0);
      // Example: scrollPosition 4 with a pointer entity sets dialPointerElementCount to 4 and
      // leaves dialNumberElementCount unchanged. A non-pointer entity does the reverse.
      if (dialDesignEntity.isPointer) {
        DialDesignEntity dialDesignEntity2 = dialDesignActivity.dialDesignEntity;
        if (dialDesignEntity2 != null) {
          dialDesignEntity2.dialPointerElementCount = dialDesignActivity.scrollPosition;
        }
      } else {
        DialDesignEntity dialDesignEntity3 = dialDesignActivity.dialDesignEntity;
        if (dialDesignEntity3 != null) {
          dialDesignEntity3.dialNumberElementCount = dialDesignActivity.scrollPosition;
        }
      }
      MainFragment mainFragment = dialDesignActivity.mainFragment;
      if (mainFragment != null) {
        // The refresh comes after the count is written, so MainFragment draws with the new value.
        mainFragment.refreshView();
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
      throw null;
    }
  }



  public ScrollToPositionRunnable(DialDesignActivity dialDesignActivity, DialDesignEntity dialDesignEntity) {
    this.activity = dialDesignActivity;
    this.entity = dialDesignEntity;
  }

}
