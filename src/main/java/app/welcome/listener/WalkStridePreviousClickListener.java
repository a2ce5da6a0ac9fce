/*
 * Click handler for the walk stride step's back control: each click calls the held fragment's
 * showWelecomPrevious, changing no user data and no unit preference.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.WalkStrideFragment;

public final class WalkStridePreviousClickListener implements View.OnClickListener {
    public final WalkStrideFragment fragment;

    public WalkStridePreviousClickListener(WalkStrideFragment walkStrideFragment) {
        this.fragment = walkStrideFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showWelecomPrevious();
    }
}
