/*
 * Posts a dial page event with arguments 0 and 1 to the default EventBus when the main fragment
 * allows going left; otherwise the click does nothing.
 */
package app.dial.design2;

import android.view.View;

import com.dradanor.orunningplus.function.dialDesignRound.MainFragment;

import app.helpers.AppHelpers;

public final class MainTabOneClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainTabOneClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.canGoLeft) {
            AppHelpers.postDialPageEvent(0, 1, org.greenrobot.eventbus.EventBus.getDefault());
        }
    }
}
