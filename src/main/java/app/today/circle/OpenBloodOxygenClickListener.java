/*
 * Click handler that opens BloodOxygenActivity through the circle fragment's startTo(Intent),
 * passing the fragment's date as its getTime() value under the TodayDate extra.
 */
package app.today.circle;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;
import com.dradanor.osportplus.function.bloodoxygen.BloodOxygenActivity;

import org.jetbrains.annotations.NotNull;

public final class OpenBloodOxygenClickListener implements View.OnClickListener {

    @NotNull
    public final TodayCircleFragment fragment;

    @Override
    public final void onClick(View it) {
        TodayCircleFragment this$0 = fragment;
        Intent intent = new Intent(this$0.getActivity(), BloodOxygenActivity.class);
        // The date is read at click time, so the value sent is the fragment's current date.
        intent.putExtra("TodayDate", fragment.date.getTime());
        this$0.startTo(intent);
    }

    public OpenBloodOxygenClickListener(@NotNull TodayCircleFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
