/*
 * Calls ShareUtils.shareScreenshot on a click, passing the fragment's host activity and its
 * context. Both are read at click time.
 */
package app.miraRio;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.ShareUtils;

import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;

public final class ShareClickListener implements View.OnClickListener {

    public final MiraRioFragment fragment;

    public ShareClickListener(MiraRioFragment miraRioFragment) {
        this.fragment = miraRioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MiraRioFragment miraRioFragment = this.fragment;
        int companion = MiraRioFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miraRioFragment, "this$0");
        ShareUtils.Companion shareUtils = ShareUtils.Companion;
        FragmentActivity activity = miraRioFragment.getActivity();
        // Both checkNotNull calls throw a NullPointerException when the fragment is not attached,
        // because getActivity and getContext return null then. In that case the share call is
        // never reached.
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
        Context context = miraRioFragment.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        shareUtils.shareScreenshot(activity, context);
    }
}
