/*
 * Click handler that opens CalenderPhysiologyActivity through the circle fragment's
 * startTo(Intent). The Intent carries no extras, so unlike the details listeners it sends neither
 * a date nor a data type.
 */
package app.today.circle;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;
import com.dradanor.orunningplus.function.zennoVia.CalenderPhysiologyActivity;

import org.jetbrains.annotations.NotNull;

public final class OpenCalendarClickListener implements View.OnClickListener {

    @NotNull
    public final TodayCircleFragment fragment;

    @Override
    public final void onClick(View it) {
        TodayCircleFragment this$0 = fragment;
        this$0.startTo(new Intent(this$0.getActivity(), CalenderPhysiologyActivity.class));
    }

    public OpenCalendarClickListener(@NotNull TodayCircleFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
