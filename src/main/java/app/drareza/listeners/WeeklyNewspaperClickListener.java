/*
 * Click handler that opens WeeklyNewspaperActivity from the IcMiraRioFragment it was built with,
 * passing no extras.
 */
package app.drareza.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment;
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WeeklyNewspaperClickListener implements View.OnClickListener {
    public final IcMiraRioFragment fragment;
    
    @Override
    public final void onClick(View view) {
        Fragment owner = this.fragment;
        int classInit = IcMiraRioFragment.classInit;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // This calls the fragment's own startActivity rather than the startTo helper used
        // elsewhere. The intent is built from getActivity(), so the fragment must be attached when
        // clicked.
        owner.startActivity(new Intent(owner.getActivity(), WeeklyNewspaperActivity.class));
    }

    public WeeklyNewspaperClickListener(IcMiraRioFragment icMiraRioFragment) {
        this.fragment = icMiraRioFragment;
    }
}
