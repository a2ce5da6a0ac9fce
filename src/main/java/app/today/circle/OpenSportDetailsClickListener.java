/*
 * Click handler that opens SportDetailsActivity for the circle fragment's current SportBean. It
 * hands the bean over as a sticky EventBus event rather than as an Intent extra.
 */
package app.today.circle;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.bean.SportBean;
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;

import app.event.MessageEvent;

import org.jetbrains.annotations.NotNull;

public final class OpenSportDetailsClickListener implements View.OnClickListener {

    @NotNull
    public final TodayCircleFragment fragment;

    @Override
    public final void onClick(View it) {
        TodayCircleFragment this$0 = fragment;
        SportBean sportBean = this$0.sportBean;
        // With no sportBean the tap does nothing. The event is posted before the activity starts,
        // and because it is sticky, EventBus keeps it and also delivers it to subscribers that
        // register afterwards.
        if (sportBean != null) {
            Intent intent = new Intent(this$0.getActivity(), SportDetailsActivity.class);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent("SPORT_DATE", sportBean));
            this$0.startTo(intent);
        }

    }

    public OpenSportDetailsClickListener(@NotNull TodayCircleFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
