/*
 * Opens DialBgActivity from the wallpaper fragment's host activity when clicked.
 */
package app.dial.design;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.dialBg.DialBgActivity;
import com.dradanor.orunningplus.function.dialDesign.WallpaperFragment;

public final class WallpaperOpenClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public WallpaperOpenClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WallpaperFragment wallpaperFragment = fragment;

        // The activity is started through the fragment with request code 0, so its result returns
        // to the fragment.
        wallpaperFragment.startActivityForResult(new Intent(wallpaperFragment.getActivity(), DialBgActivity.class), 0);
    }
}
