/*
 * Runnable that stores one StepBean in a TodayData entry of the fragment's items list, then asks
 * the RecyclerView adapter to redraw only that row, logging the data and the row position.
 */
package app.today.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLogger;
import app.zennovia.cycle.TodayData;

import com.dradanor.orunningplus.bean.StepBean;
import com.dradanor.orunningplus.function.main.today.TodayFragment;

import org.jetbrains.annotations.NotNull;

public final class NotifyItemChangedTask implements Runnable {

    @NotNull
    public final TodayFragment fragment;

    @NotNull
    public final StepBean stepBean;

    @NotNull
    public final TodayData todayData;

    @Override
    public final void run() {
        TodayFragment this$0 = fragment;
        TodayData $todayData = todayData;
        StepBean $it = stepBean;

        // indexOf compares with equals, so the position is that of the first entry equal to
        // todayData; it is looked up before itemData is changed.
        int index = this$0.items.indexOf($todayData);
        $todayData.itemData = $it;
        AppLogger.Logger.log("设置数据 " + $it + "  刷新视图");
        AppLogger.Logger.log("坐标查询   " + index + " ");
        RecyclerView.Adapter adapter = fragment.adapter;
        // With a null adapter the entry is still updated; only the redraw request is skipped.
        if (adapter != null) {
            adapter.notifyItemChanged(index);
        }

    }

    public NotifyItemChangedTask(@NotNull TodayFragment fragment, @NotNull TodayData $todayData, @NotNull StepBean $it) {
        super();
        this.fragment = fragment;
        this.todayData = $todayData;
        this.stepBean = $it;
    }

}
