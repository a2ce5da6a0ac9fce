/*
 * Starts WeeklyNewspaperActivity on a click through the fragment's own startActivity. The bare
 * Intent carries no date or extras, unlike the details listeners, which route through startTo or a
 * helper and post the shown date.
 */
package app.miraRio;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity;

public final class MiraRioWeeklyClickListener implements View.OnClickListener {

    public final MiraRioFragment fragment;

    public MiraRioWeeklyClickListener(MiraRioFragment miraRioFragment) {
        this.fragment = miraRioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MiraRioFragment miraRioFragment = this.fragment;
        int companion = MiraRioFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miraRioFragment, "this$0");
        // getActivity() is read at click time and serves as the Intent's context.
        miraRioFragment.startActivity(new Intent(miraRioFragment.getActivity(), WeeklyNewspaperActivity.class));
    }
}
