/*
 * Opens DialBgActivity from the wallpaper fragment when its view is tapped.
 */
package app.dial.custom2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dradanor.orunningplus.function.dialBg.DialBgActivity;
import com.dradanor.orunningplus.function.dialNewDesign.WallpaperFragment;

public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperFragment wallpaperFragment;

    public WallpaperClickListener(WallpaperFragment wallpaperFragment2) {
        this.wallpaperFragment = wallpaperFragment2;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.wallpaperFragment;
        // Starting from the fragment with request code 0 routes the result to the fragment's own
        // onActivityResult, not only to the host activity.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), DialBgActivity.class), 0);
    }
}
