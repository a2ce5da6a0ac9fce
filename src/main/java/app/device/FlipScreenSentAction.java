/*
 * Completion action that logs the outcome of sending the wrist-flip screen setting, using the
 * boolean captured at construction.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class FlipScreenSentAction implements Action {
  public final boolean success;

  public FlipScreenSentAction(boolean z) {
    this.success = z;
  }

  public final void run() {
    boolean z = this.success;
    AppHelpers.concatBooleanAndCallback("翻腕亮屏发送成功 ", z, AppLogger.Logger);
  }
}
