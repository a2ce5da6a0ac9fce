/*
 * Posts a dial page event with arguments 0 and 2 on the default EventBus, but only while
 * MainFragment's firstButtonEnabled flag is set. Otherwise the click is ignored.
 */
package app.dial.design;

import android.view.View;

import com.dradanor.orunningplus.function.dialDesign.MainFragment;

import app.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class FirstButtonClickListener implements View.OnClickListener {
  public final MainFragment fragment;



  @Override public final void onClick(View view) {
    MainFragment mainFragment = this.fragment;
    int requestCode = MainFragment.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(mainFragment, "this$0");
    if (mainFragment.firstButtonEnabled) {
      // The second argument 2 is what sets this button apart from SecondButtonClickListener, which
      // posts 1; subscribers decide what each value means.
      AppHelpers.postDialPageEvent(0, 2, org.greenrobot.eventbus.EventBus.getDefault());
    }
  }





  public FirstButtonClickListener(MainFragment mainFragment) {
    this.fragment = mainFragment;
  }





}
