/*
 * Click handler for the birthday step's back control: it keeps the fragment it was built with and,
 * on each click, calls that fragment's showWelecomPrevious without touching any user data.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.BirthdayFragment;

public final class BirthdayPreviousClickListener implements View.OnClickListener {
    public final BirthdayFragment fragment;

    public BirthdayPreviousClickListener(BirthdayFragment birthdayFragment) {
        this.fragment = birthdayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showWelecomPrevious();
    }
}
