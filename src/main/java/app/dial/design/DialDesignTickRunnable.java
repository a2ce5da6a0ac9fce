/*
 * Acts as a watchdog for a dial push, run each timer tick. It compares the activity's tickCount
 * with the value stored on the previous tick, and a count that has not moved ends the push with an
 * error.
 */
package app.dial.design;

import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity;

import app.util.TimerHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DialDesignTickRunnable implements TimerHelper.Callback {
  public final DialDesignActivity activity;



  @Override public final void run() {
    DialDesignActivity dialDesignActivity = this.activity;
    Intrinsics.checkNotNullParameter(dialDesignActivity, "this$0");
    if (dialDesignActivity.lastTickCount == dialDesignActivity.tickCount) {
      // Counter unchanged since the last check: show the push error and stop the timer.
      dialDesignActivity.runOnUiThread(new PushErrorRunnable(dialDesignActivity));
      // Cancelling here means the error is posted at most once per stall; without it every later
      // unchanged tick would show another toast.
      dialDesignActivity.timerHelper.cancel();
    } else {
      // Storing the current count means the next tick must see fresh progress. Example: counts 4
      // then 7 store 7, and a following tick still at 7 triggers the error.
      dialDesignActivity.lastTickCount = dialDesignActivity.tickCount;
    }
  }





  public DialDesignTickRunnable(DialDesignActivity dialDesignActivity) {
    this.activity = dialDesignActivity;
  }



}
