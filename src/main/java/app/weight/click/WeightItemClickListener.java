/*
 * Handles a click on one row of WeightAllAdapter. It is bound to that row's WeightBean and
 * forwards the bean to the adapter's OnWeightClickListener.
 */
package app.weight.click;

import android.view.View;

import com.dradanor.orunningplus.bean.WeightBean;
import com.dradanor.orunningplus.function.weight.WeightAllAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class WeightItemClickListener implements View.OnClickListener {
    public final WeightAllAdapter adapter;
    public final WeightBean bean;

    public WeightItemClickListener(WeightAllAdapter weightAllAdapter, WeightBean weightBean) {
        this.adapter = weightAllAdapter;
        this.bean = weightBean;
    }

    @Override
    public final void onClick(View it) {
        WeightAllAdapter weightAllAdapter = this.adapter;
        WeightBean m = this.bean;
        Intrinsics.checkNotNullParameter(weightAllAdapter, "this$0");
        // The listener is read at click time, so a listener set after the row was bound still gets
        // the click; if none is set, the click is ignored.
        WeightAllAdapter.OnWeightClickListener listener = weightAllAdapter.listener;
        if (listener != null) {
            listener.onWeightClick(m);
        }
    }
}
