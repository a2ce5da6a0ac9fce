/*
 * Opens DialBgActivity from the round designer's wallpaper fragment with startActivityForResult
 * and request code 0. The result is delivered to the fragment, not its host activity, so the
 * fragment must check code 0.
 */
package app.dial.design2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dradanor.orunningplus.function.dialBg.DialBgActivity;
import com.dradanor.orunningplus.function.dialDesignRound.WallpaperFragment;

public final class RoundWallpaperBgClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment wallpaperFragment = this.fragment;
        wallpaperFragment.startActivityForResult(new Intent(wallpaperFragment.getActivity(), DialBgActivity.class), 0);
    }

    public RoundWallpaperBgClickListener(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }
}
