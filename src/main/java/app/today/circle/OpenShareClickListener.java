/*
 * Share button handler for the circle fragment that passes the host activity and context to
 * ShareUtils.shareScreenshot on every tap. Unlike ShareClickListener it keeps no flag, so quick
 * repeat taps each start a share.
 */
package app.today.circle;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;

import app.util.ShareUtils;

import org.jetbrains.annotations.NotNull;

public final class OpenShareClickListener implements View.OnClickListener {

    @NotNull
    public final TodayCircleFragment fragment;

    @Override
    public final void onClick(View it) {
        Fragment this$0 = fragment;

        ShareUtils.Companion companion = ShareUtils.Companion;
        // requireActivity and requireContext throw IllegalStateException when the fragment is not
        // attached.
        FragmentActivity activity = this$0.requireActivity();
        Context context = this$0.requireContext();
        companion.shareScreenshot(activity, context);
    }

    public OpenShareClickListener(@NotNull TodayCircleFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
