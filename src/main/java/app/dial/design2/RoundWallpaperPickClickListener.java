package app.dial.design2;

import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.dradanor.orunningplus.bean.ZdDialInfo;
import com.dradanor.orunningplus.function.dialDesignRound.WallpaperFragment;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import g.s.a.a.PictureSelectionModel;
import g.s.a.a.PictureSelector;

import app.util.ImageLoader;

/**
 * Opens the image picker to choose a round-dial wallpaper. The output size comes from the stored
 * dial info.
 */
public final class RoundWallpaperPickClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    @Override
    public final void onClick(View view) {
        WallpaperFragment wallpaperFragment = this.fragment;
        ZdDialInfo info = RealmExtensionsKt.queryFirst(new ZdDialInfo());
        // When nothing comes back, a default record with a newly generated id supplies the dial
        // size.
        if (info == null) {
            info = new ZdDialInfo();
            info.setId(info.incrementaID());
        }
        // The size is 1.5 times the dial size, truncated to int. For example, a 240 by 240 dial
        // gives 360 by 360.
        int width = (int) (info.getDialWidth() * 1.5);
        int height = (int) (info.getDialHeight() * 1.5);
        PictureSelector pictureSelector = new PictureSelector(wallpaperFragment);
        PictureSelectionModel model = new PictureSelectionModel(pictureSelector, 1);
        model.a.r = 1;
        // Lazily create the shared image engine
        if (ImageLoader.instance == null) {
            // The inner check stops two threads that both passed the outer check from each
            // creating an instance.
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = new ImageLoader(null);
                }
            }
        }
        model.d(ImageLoader.instance);
        PictureSelectionConfig config = model.a;
        config.s = 1;
        config.F = 4;
        config.q = 1;
        config.v0 = true;
        config.w0 = false;
        config.x0 = false;
        config.r0 = true;
        model.e(".png");
        config = model.a;
        config.o0 = true;
        config.X0 = 0.5F;
        config.i1 = "";
        config.A0 = true;
        config.p0 = true;
        model.c(200, 200);
        config = model.a;
        config.I0 = true;
        config.s0 = false;
        config.B0 = true;
        config.C0 = false;
        config.G0 = true;
        config.H0 = true;
        model.f(false);
        config = model.a;
        config.L0 = true;
        config.E = 100;
        config.M0 = true;
        config.J0 = true;
        config.K0 = true;
        config.O0 = false;
        // Both calls get the same scaled dial size computed above.
        model.a(width, height);
        model.g(width, height);
        model.b(188);
    }

    public RoundWallpaperPickClickListener(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }
}
