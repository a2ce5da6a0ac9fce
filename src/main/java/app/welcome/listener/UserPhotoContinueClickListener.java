/*
 * Click handler for the photo step's continue control: each click calls the fragment's
 * showWelecomNext, moving on without saving anything in this listener.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.UserPhotoFragment;

public final class UserPhotoContinueClickListener implements View.OnClickListener {
    public final UserPhotoFragment fragment;

    public UserPhotoContinueClickListener(UserPhotoFragment userPhotoFragment) {
        this.fragment = userPhotoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showWelecomNext();
    }
}
