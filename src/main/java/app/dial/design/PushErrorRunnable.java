/*
 * Shows the push error after DialDesignTickRunnable posts it to the UI thread on a stalled push.
 * If watchPusher's b() returns true, its a() is called first. The watchpusherror toast is then
 * shown whether or not a() ran.
 */
package app.dial.design;

import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;

public final class PushErrorRunnable implements Runnable {
  public final DialDesignActivity activity;



  @Override public final void run() {
    DialDesignActivity dialDesignActivity = this.activity;
    Intrinsics.checkNotNullParameter(dialDesignActivity, "this$0");
    DialFacePusher watchPusher = dialDesignActivity.watchPusher;
    // watchPusher must be non-null here; checkNotNull throws otherwise, before any toast appears.
    Intrinsics.checkNotNull(watchPusher);
    if (watchPusher.b()) {
      // The field is read again rather than reusing the earlier local, and is checked a second
      // time.
      DialFacePusher watchPusher2 = dialDesignActivity.watchPusher;
      Intrinsics.checkNotNull(watchPusher2);
      watchPusher2.a();
    }
    String string = dialDesignActivity.getString(R.string.watchpusherror);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.watchpusherror)");
    dialDesignActivity.showToast(string);
  }



  public PushErrorRunnable(DialDesignActivity dialDesignActivity) {
    this.activity = dialDesignActivity;
  }

}
