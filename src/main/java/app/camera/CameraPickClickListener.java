/*
 * Opens the PictureSelector gallery to pick one existing image, with the result going back to the
 * camera activity under request code 188.
 */
package app.camera;

import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.dradanor.orunningplus.function.camera.CameraActivity;

import app.util.ImageLoader;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

public final class CameraPickClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CameraPickClickListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;
        PictureSelector selector = PictureSelector.create(activity);
        PictureSelectionModel model = new PictureSelectionModel(selector, 1);
        PictureSelectionConfig.getInstance().imageSpanCount = 4;
        // Creates the shared ImageLoader on first use; the second null check inside the lock stops
        // two threads from both creating one.
        if (ImageLoader.instance == null) {
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = new ImageLoader();
                }
            }
        }
        model.imageEngine(ImageLoader.instance);
        // All settings go into the shared config before forResult launches the picker: at most one
        // image, none required, no camera entry, with preview and zoom animation on.
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        config.maxSelectNum = 1;
        config.minSelectNum = 0;
        config.isCamera = false;
        config.selectionMode = 1;
        config.enablePreview = true;
        config.zoomAnim = true;
        model.forResult(188);
    }
}
