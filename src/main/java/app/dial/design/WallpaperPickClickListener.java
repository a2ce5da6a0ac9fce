package app.dial.design;

import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.dradanor.orunningplus.bean.ZdDialInfo;
import com.dradanor.orunningplus.function.dialDesign.WallpaperFragment;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.util.ImageLoader;
import g.s.a.a.p0;
import g.s.a.a.q0;

/**
 * Opens the image picker for a dial wallpaper, sized from the stored dial info.
 */
public final class WallpaperPickClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public WallpaperPickClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WallpaperFragment wallpaperFragment = fragment;
        // Falls back to a fresh instance with a new id when no dial info is stored.
        ZdDialInfo dialInfo = RealmExtensionsKt.queryFirst(
            new ZdDialInfo());
        if (dialInfo == null) {
            dialInfo = new ZdDialInfo();
            dialInfo.setId(dialInfo.incrementaID());
        }

        // Each side is 1.5 times the dial, truncated. A 240 dial gives 360, and 233 gives 349
        // (349.5).
        int dialWidth = (int) (((double) dialInfo.getDialWidth()) * 1.5d);
        int dialHeight = (int) (((double) dialInfo.getDialHeight()) * 1.5d);
        p0 pictureSelector = new p0(new q0(wallpaperFragment), 1);

        pictureSelector.a.r = 1;
        // Lazily create the shared image loader.
        if (ImageLoader.instance == null) {
            // Checked again under the lock, so two clicks racing here create only one loader.
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = new ImageLoader(null);
                }
            }
        }

        pictureSelector.d(ImageLoader.instance);


        PictureSelectionConfig config = pictureSelector.a;
        config.s = 1;
        config.F = 4;
        config.q = 1;
        config.v0 = true;
        config.w0 = false;
        config.x0 = false;
        config.r0 = true;
        pictureSelector.e(".png");

        config = pictureSelector.a;
        config.o0 = true;
        config.X0 = 0.5F;
        config.i1 = "";
        config.A0 = true;
        config.p0 = true;
        pictureSelector.c(200, 200);
        config = pictureSelector.a;
        config.I0 = true;
        config.s0 = false;
        config.B0 = true;
        config.C0 = false;
        config.G0 = true;
        config.H0 = true;
        pictureSelector.f(false);

        config = pictureSelector.a;
        config.L0 = true;
        config.E = 100;
        config.M0 = true;
        config.J0 = true;
        config.K0 = true;
        config.O0 = false;

        // Both calls take the same scaled width and height.
        pictureSelector.a(dialWidth, dialHeight);
        pictureSelector.g(dialWidth, dialHeight);
        pictureSelector.b(188);
    }
}
