/*
 * Click handler for the clock-face back control that refuses to leave while the fragment's
 * isSending flag is set and shows the dial_send_tip toast instead; otherwise it finishes the
 * hosting activity.
 */
package app.clockface.actions;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClockFaceBackListener implements View.OnClickListener {
    public final ClockFaceFragment clockFaceFragment;

    @Override
    public final void onClick(View view) {
        ClockFaceFragment fragment = clockFaceFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.isSending) {
            String string = fragment.getString(R.string.dial_send_tip);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dial_send_tip)");
            fragment.showToast(string);
            return;
        }
        // getActivity returns null once the fragment is detached, and the click then does nothing.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public ClockFaceBackListener(ClockFaceFragment clockFaceFragment) {
        this.clockFaceFragment = clockFaceFragment;
    }
}
