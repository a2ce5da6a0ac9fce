package app.camera;

import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.dradanor.orunningplus.function.camera.CameraActivity;

import app.util.ImageLoader;
import g.s.a.a.p0;
import g.s.a.a.q0;

public final class CameraPickClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CameraPickClickListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;
        q0 selector = new q0(activity);
        p0 model = new p0(selector, 1);
        model.a.F = 4;
        // Lazy singleton, checked again inside the lock so two first clicks at once still create
        // one ImageLoader.
        if (ImageLoader.instance == null) {
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = new ImageLoader(null);
                }
            }
        }
        model.d(ImageLoader.instance);
        PictureSelectionConfig config = model.a;
        config.r = 1;
        config.s = 0;
        config.r0 = false;
        config.q = 1;
        config.v0 = true;
        config.o0 = true;
        model.b(188);
    }
}
