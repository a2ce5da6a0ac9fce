/*
 * Opens SportDetailsActivity for the fragment's latestSport on a click. The bean is posted to the
 * default EventBus as a sticky MessageEvent keyed "SPORT_DATE" before the activity starts, so a
 * subscriber that registers later in the new screen can still receive it.
 */
package app.miraRio;

import android.content.Intent;
import android.view.View;

import app.event.MessageEvent;

import com.dradanor.orunningplus.bean.SportBean;
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;

public final class SportDetailsClickListener implements View.OnClickListener {

    public final MiraRioFragment fragment;

    public SportDetailsClickListener(MiraRioFragment miraRioFragment) {
        this.fragment = miraRioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MiraRioFragment miraRioFragment = this.fragment;
        int companion = MiraRioFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miraRioFragment, "this$0");
        SportBean sportBean = miraRioFragment.latestSport;
        // With no latest sport the click does nothing: no event is posted and no screen opens.
        if (sportBean != null) {
            Intent intent = new Intent(miraRioFragment.getActivity(), SportDetailsActivity.class);
            // EventBus keeps the most recent sticky event of each event class, so posting before
            // startTo makes the bean available when the new activity registers.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent("SPORT_DATE", sportBean));
            miraRioFragment.startTo(intent);
        }
    }
}
