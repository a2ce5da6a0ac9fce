/*
 * Applies the first entry of the activity's dial item list to the dial being designed when
 * clicked, then starts a repeating timer that runs DialSettleCallback on each tick. A click does
 * nothing while the activity has no dial view.
 */
package app.dial.design2;

import android.view.View;

import com.dradanor.orunningplus.function.dialDesignRound.DialDesignRoundActivity;
import com.dradanor.orunningplus.view.CircleDialCustomView;

import app.dial.design.DialDesignEntity;

import java.util.List;

public final class ApplyFirstDialListener implements View.OnClickListener {
    public final DialDesignRoundActivity activity;

    public ApplyFirstDialListener(DialDesignRoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CircleDialCustomView dialView = activity.dialView;
        if (dialView != null) {
            List<DialDesignEntity> dialItems = activity.getDialItemSource().getDialItems();
            // Index 0 is read directly, so the dial item list must hold at least one entry; an
            // empty list throws here.
            long dialId = dialItems.get(0).getDialId();
            long dataId = dialItems.get(0).getDataId();
            DialDesignEntity dialDesignEntity = activity.dialDesignEntity;
            if (dialDesignEntity != null) {
                dialDesignEntity.setDataId(dataId);
            }
            if (dialDesignEntity != null) {
                dialDesignEntity.setDialId(dialId);
            }
            // The entity is read once above, so all three writes go to the same object or are all
            // skipped.
            if (dialDesignEntity != null) {
                dialDesignEntity.isPointer = dialView.isPointer();
            }
            activity.updateDialView(dialView, dialId);
            activity.timerHelper.scheduleRepeating(5000L, 8000L, new DialSettleCallback(activity));
        }
    }
}
