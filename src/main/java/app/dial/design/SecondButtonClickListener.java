/*
 * Posts a dial page event with arguments 0 and 1 on the default EventBus when MainFragment's
 * secondButtonEnabled flag is set, and ignores the click otherwise.
 */
package app.dial.design;

import android.view.View;

import com.dradanor.orunningplus.function.dialDesign.MainFragment;

import app.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class SecondButtonClickListener implements View.OnClickListener {
  public final MainFragment fragment;



  @Override public final void onClick(View view) {
    MainFragment mainFragment = this.fragment;
    int requestCode = MainFragment.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(mainFragment, "this$0");
    if (mainFragment.secondButtonEnabled) {
      // The value 1 is the only difference from FirstButtonClickListener, which posts 2;
      // subscribers decide what each means.
      AppHelpers.postDialPageEvent(0, 1, org.greenrobot.eventbus.EventBus.getDefault());
    }
  }





  public SecondButtonClickListener(MainFragment mainFragment) {
    this.fragment = mainFragment;
  }



}
