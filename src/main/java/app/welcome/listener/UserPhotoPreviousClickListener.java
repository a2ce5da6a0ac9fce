/*
 * Click handler for the photo step's back control: each click calls the held fragment's
 * showWelecomPrevious and leaves any chosen photo and the user info untouched.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.UserPhotoFragment;

public final class UserPhotoPreviousClickListener implements View.OnClickListener {
    public final UserPhotoFragment fragment;

    public UserPhotoPreviousClickListener(UserPhotoFragment userPhotoFragment) {
        this.fragment = userPhotoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showWelecomPrevious();
    }
}
