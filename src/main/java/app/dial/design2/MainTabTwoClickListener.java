/*
 * Posts a dial page event with arguments 0 and 2 to the default EventBus when the main fragment
 * allows going right; otherwise the click does nothing.
 */
package app.dial.design2;

import android.view.View;

import com.dradanor.orunningplus.function.dialDesignRound.MainFragment;

import app.helpers.AppHelpers;

public final class MainTabTwoClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainTabTwoClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.canGoRight) {
            AppHelpers.postDialPageEvent(0, 2, org.greenrobot.eventbus.EventBus.getDefault());
        }
    }
}
