/*
 * Click handler that opens DetailsActivity with data type 7. It passes the explicit Intent, the
 * TodayDataType key, the value 7 and the fragment to AppHelpers.startTodayCircleWithExtra.
 */
package app.today.circle;

import android.content.Intent;
import android.view.View;

import app.helpers.AppHelpers;
import app.event.MessageEvent;

import com.dradanor.orunningplus.function.details.DetailsActivity;
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;

import org.jetbrains.annotations.NotNull;

public final class OpenDetailsType7ClickListener implements View.OnClickListener {

    @NotNull
    public final TodayCircleFragment fragment;

    @Override
    public final void onClick(View it) {
        TodayCircleFragment this$0 = fragment;
        Intent intent = new Intent(this$0.getActivity(), DetailsActivity.class);
        // postSticky is called on the helper's return value once the helper has run, sending a
        // MessageEvent keyed TodayDate with the fragment's current date.
        AppHelpers.startTodayCircleWithExtra(intent, "TodayDataType", 7, fragment, intent).postSticky(new MessageEvent("TodayDate", fragment.date));
    }

    public OpenDetailsType7ClickListener(@NotNull TodayCircleFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
