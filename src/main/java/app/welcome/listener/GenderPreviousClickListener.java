/*
 * Click handler for the gender step's back control: on each click it calls the held fragment's
 * showWelecomPrevious and changes no user data.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.GenderFragment;

public final class GenderPreviousClickListener implements View.OnClickListener {
    public final GenderFragment fragment;

    public GenderPreviousClickListener(GenderFragment genderFragment) {
        this.fragment = genderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showWelecomPrevious();
    }
}
