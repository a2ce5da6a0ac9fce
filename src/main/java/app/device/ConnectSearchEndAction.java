/*
 * Runs when the paired-device search stream finishes. It logs the shared searched flag and reports
 * a timeout when the device was never found.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Ref;
import org.greenrobot.eventbus.EventBus;

public final class ConnectSearchEndAction implements Action {
  public final Ref.BooleanRef searched;

  public ConnectSearchEndAction(Ref.BooleanRef booleanRef) {
    this.searched = booleanRef;
  }

  public final void run() {
    Ref.BooleanRef searched = this.searched;
    AppLogger.Logger logger = AppLogger.Logger;
    AppHelpers.appendBooleanAndLog(new StringBuilder("connectPairedDevice: 搜索完毕searched = "), searched.element, logger);
    // searched is only set true by PairedDeviceScanConsumer on an address match, so a false value
    // means the target never appeared.
    if (!searched.element) {
      AppHelpers.postStringEvent("scan_overstep_time", EventBus.getDefault());
    }
  }
}
