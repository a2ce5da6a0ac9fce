package app.welcome.listener;

import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.dradanor.orunningplus.function.welcome.UserPhotoFragment;

import app.util.ImageLoader;
import g.s.a.a.p0;
import g.s.a.a.q0;

/**
 * Photo button on the photo step; it configures and launches the picker, and nothing is saved
 * here.
 */
public final class UserPhotoPickerClickListener implements View.OnClickListener {
    public final UserPhotoFragment fragment;

    public UserPhotoPickerClickListener(UserPhotoFragment userPhotoFragment) {
        this.fragment = userPhotoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserPhotoFragment fragment = this.fragment;
        // Opens the photo picker; the result comes back with request code 188
        q0 selector = new q0(fragment);
        p0 model = new p0(selector, 1);
        model.a.r = 1;
        // Lazily create the shared image engine
        if (ImageLoader.instance == null) {
            // The second check under the lock stops two threads that both passed the first check
            // from each building an instance.
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = new ImageLoader(null);
                }
            }
        }
        model.d(ImageLoader.instance);
        // model.a is read again after each builder call instead of being held in one local, so
        // each group of writes lands on the config the builder holds at that point.
        PictureSelectionConfig config = model.a;
        config.s = 1;
        config.F = 4;
        config.q = 1;
        config.v0 = true;
        config.w0 = false;
        config.x0 = false;
        config.r0 = true;
        model.e(".png");
        PictureSelectionConfig cropConfig = model.a;
        cropConfig.o0 = true;
        cropConfig.X0 = 0.5F;
        cropConfig.i1 = "";
        cropConfig.A0 = true;
        cropConfig.p0 = false;
        model.c(200, 200);
        PictureSelectionConfig displayConfig = model.a;
        displayConfig.I0 = true;
        displayConfig.s0 = false;
        displayConfig.B0 = true;
        displayConfig.C0 = true;
        displayConfig.G0 = true;
        displayConfig.H0 = true;
        model.f(false);
        PictureSelectionConfig compressConfig = model.a;
        compressConfig.L0 = true;
        compressConfig.E = 100;
        compressConfig.M0 = true;
        compressConfig.J0 = true;
        compressConfig.K0 = true;
        compressConfig.O0 = true;
        model.b(188);
    }
}
