/*
 * Click handler that shares a screenshot through ShareUtils, using the activity and context of the
 * IcMiraRioFragment it was built with.
 */
package app.drareza.listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment;

import app.util.ShareUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ContextActionClickListener implements View.OnClickListener {
    public final IcMiraRioFragment fragment;
    
    @Override
    public final void onClick(View view) {
        Fragment owner = this.fragment;
        int classInit = IcMiraRioFragment.classInit;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ShareUtils.Companion shareUtils = ShareUtils.Companion;
        FragmentActivity activity = owner.getActivity();
        // Both the activity and the context are required, and each is checked on its own. If the
        // fragment is detached and either is null, the check throws before shareScreenshot runs.
        Intrinsics.checkNotNull(activity);
        Context context = owner.getContext();
        Intrinsics.checkNotNull(context);
        shareUtils.shareScreenshot(activity, context);
    }

    public ContextActionClickListener(IcMiraRioFragment icMiraRioFragment) {
        this.fragment = icMiraRioFragment;
    }
}
