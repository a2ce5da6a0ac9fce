/*
 * Click handler for the photo step's next control: like the continue handler, each click only
 * calls the held fragment's showWelecomNext and stores nothing.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.UserPhotoFragment;

public final class UserPhotoNextClickListener implements View.OnClickListener {
    public final UserPhotoFragment fragment;

    public UserPhotoNextClickListener(UserPhotoFragment userPhotoFragment) {
        this.fragment = userPhotoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showWelecomNext();
    }
}
