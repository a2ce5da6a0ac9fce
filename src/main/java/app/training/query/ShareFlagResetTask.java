/*
 * Clears the shared isShare flag when run. ShareScreenshotClickListener posts it one second after
 * a share, so the share button responds again.
 */
package app.training.query;

import com.dradanor.orunningplus.function.plan.share.PlanShareActivity;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class ShareFlagResetTask implements Runnable {

    public final BooleanRef isShare;

    public ShareFlagResetTask(BooleanRef booleanRef) {
        this.isShare = booleanRef;
    }

    @Override
    public final void run() {
        BooleanRef booleanRef = this.isShare;
        int defaultCode = PlanShareActivity.defaultCode;
        Intrinsics.checkNotNullParameter(booleanRef, "$isShare");
        // Runs on the main looper, the same thread that sets the flag, so no locking is involved.
        booleanRef.element = false;
    }
}
