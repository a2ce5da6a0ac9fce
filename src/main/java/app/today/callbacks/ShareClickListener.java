/*
 * Share button handler that starts a screenshot share through ShareUtils and ignores further taps
 * for one second. It does this with a boolean in a Ref.BooleanRef that it shares with
 * ClearShareFlagTask.
 */
package app.today.callbacks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.ShareUtils;

import com.dradanor.orunningplus.function.main.today.TodayFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class ShareClickListener implements View.OnClickListener {

    /**
     * Mutable box, so this listener and the later ClearShareFlagTask read and write the same flag.
     */
    @NotNull
    public final Ref.BooleanRef shareFlag;

    @NotNull
    public final TodayFragment fragment;

    @Override
    public final void onClick(View it) {
        Ref.BooleanRef $isShare = shareFlag;
        TodayFragment this$0 = fragment;
        // While the flag is true a tap returns at once; the flag is set before the share starts,
        // so taps during the share are also dropped.
        if ($isShare.element) {
            return;
        }
        $isShare.element = true;
        ShareUtils.Companion companion = ShareUtils.Companion;
        FragmentActivity activity = this$0.getActivity();
        Intrinsics.checkNotNull(activity);
        Context context = this$0.getContext();
        Intrinsics.checkNotNull(context);
        companion.shareScreenshot(activity, context);
        (new Handler(Looper.getMainLooper())).postDelayed(new ClearShareFlagTask($isShare), 1000);
    }

    public ShareClickListener(@NotNull Ref.BooleanRef $isShare, @NotNull TodayFragment fragment) {
        super();
        this.shareFlag = $isShare;
        this.fragment = fragment;
    }
}
