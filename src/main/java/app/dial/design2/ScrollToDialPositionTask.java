/*
 * Scrolls the activity's list to its stored elementPosition and records that index as the current
 * entity's pointer or number element count. It then has the main fragment, if present, refresh its
 * elements.
 */
package app.dial.design2;

import com.dradanor.orunningplus.function.dialDesignRound.DialDesignRoundActivity;
import com.dradanor.orunningplus.function.dialDesignRound.MainFragment;

import app.dial.design.DialDesignEntity;

public final class ScrollToDialPositionTask implements Runnable {
    public final DialDesignRoundActivity activity;
    public final DialDesignEntity entity;

    public ScrollToDialPositionTask(DialDesignRoundActivity activity, DialDesignEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public final void run() {
        activity.getLayoutManager().scrollToPositionWithOffset(activity.elementPosition, 0);
        // The branch follows the entity given to the constructor, while the write goes to the
        // activity's current entity. Example: an elementPosition of 5 with a pointer entity sets
        // dialPointerElementCount to 5.
        if (entity.isPointer) {
            DialDesignEntity dialDesignEntity = activity.dialDesignEntity;
            if (dialDesignEntity != null) {
                dialDesignEntity.dialPointerElementCount = activity.elementPosition;
            }
        } else {
            DialDesignEntity dialDesignEntity = activity.dialDesignEntity;
            if (dialDesignEntity != null) {
                dialDesignEntity.dialNumberElementCount = activity.elementPosition;
            }
        }
        MainFragment mainFragment = activity.mainFragment;
        if (mainFragment != null) {
            mainFragment.refreshElements();
        }
    }
}
