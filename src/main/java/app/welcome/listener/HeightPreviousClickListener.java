/*
 * Click handler for the height step's back control: on each click it calls the held fragment's
 * showWelecomPrevious and changes no user data.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.HeightFragment;

public final class HeightPreviousClickListener implements View.OnClickListener {
    public final HeightFragment fragment;

    public HeightPreviousClickListener(HeightFragment heightFragment) {
        this.fragment = heightFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showWelecomPrevious();
    }
}
