/*
 * Shares an image of the share card. On tap, the share layout is drawn into a bitmap of its
 * measured size and passed to ShareUtils.shareBitmap. The BooleanRef isShare, shared with
 * ShareFlagResetTask, acts as a one-second lock against repeated taps.
 */
package app.training.query;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.dradanor.orunningplus.function.plan.share.PlanShareActivity;

import app.agps.ViewIds;
import app.util.ShareUtils;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class ShareScreenshotClickListener implements View.OnClickListener {

    public final BooleanRef isShare;

    public final PlanShareActivity activity;

    public ShareScreenshotClickListener(BooleanRef booleanRef, PlanShareActivity planShareActivity) {
        this.isShare = booleanRef;
        this.activity = planShareActivity;
    }

    @Override
    public final void onClick(View view) {
        BooleanRef booleanRef = this.isShare;
        PlanShareActivity planShareActivity = this.activity;
        int defaultCode = PlanShareActivity.defaultCode;
        Intrinsics.checkNotNullParameter(booleanRef, "$isShare");
        Intrinsics.checkNotNullParameter(planShareActivity, "this$0");
        // While the flag is set, taps are ignored. It is set before the capture starts, so a
        // second tap during the work is dropped too. The click and the reset both run on the main
        // thread, so a plain boolean is enough.
        if (!booleanRef.element) {
            booleanRef.element = true;
            int share_layout = ViewIds.share_layout;
            // The measured width and height are 0 before the layout has been measured, and
            // createBitmap throws for a zero size, so the screen must be laid out by the time of
            // the tap. ARGB_8888 keeps transparency in the capture.
            Bitmap bitmap = Bitmap.createBitmap(((RelativeLayout) planShareActivity._$_findCachedViewById(share_layout)).getMeasuredWidth(), ((RelativeLayout) planShareActivity._$_findCachedViewById(share_layout)).getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((RelativeLayout) planShareActivity._$_findCachedViewById(share_layout)).draw(canvas);
            ShareUtils.Companion shareUtils = ShareUtils.Companion;
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            shareUtils.shareBitmap(bitmap, planShareActivity);
            // block repeated sharing for one second
            new Handler(Looper.getMainLooper()).postDelayed(new ShareFlagResetTask(booleanRef), 1000);
        }
    }
}
