/*
 * Click handler that opens a single-image picker from the user photo step through the
 * PictureSelector library. It builds a selection model on the fragment, makes sure the shared
 * image engine exists, writes selection, preview, crop and compression options, then launches with
 * forResult, so the picked image goes back to the fragment rather than to this listener.
 */
package app.welcome.listener;

import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.dradanor.orunningplus.function.welcome.UserPhotoFragment;

import app.util.ImageLoader;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

public final class UserPhotoPickerClickListener implements View.OnClickListener {
    public final UserPhotoFragment fragment;

    public UserPhotoPickerClickListener(UserPhotoFragment userPhotoFragment) {
        this.fragment = userPhotoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserPhotoFragment fragment = this.fragment;
        // Opens the photo picker; the result comes back with request code 188
        PictureSelector selector = PictureSelector.create(fragment);
        PictureSelectionModel model = new PictureSelectionModel(selector, 1);
        // maxSelectNum here and minSelectNum below are both 1, so exactly one image must be
        // picked.
        PictureSelectionConfig.getInstance().maxSelectNum = 1;
        // Lazily create the shared image engine
        if (ImageLoader.instance == null) {
            // The null check is repeated under the class lock, so two threads that both pass the
            // first check still create only one ImageLoader.
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = new ImageLoader();
                }
            }
        }
        model.imageEngine(ImageLoader.instance);
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        config.minSelectNum = 1;
        config.imageSpanCount = 4;
        config.selectionMode = 1;
        config.enablePreview = true;
        config.enPreviewVideo = false;
        config.enablePreviewAudio = false;
        config.isCamera = true;
        model.imageFormat(".png");
        PictureSelectionConfig cropConfig = PictureSelectionConfig.getInstance();
        cropConfig.zoomAnim = true;
        cropConfig.outPutCameraPath = "";
        // Cropping is turned on, with a circular dimmed layer, a free-style frame and a grid set
        // below.
        cropConfig.enableCrop = true;
        cropConfig.isCompress = false;
        PictureSelectionConfig displayConfig = PictureSelectionConfig.getInstance();
        displayConfig.hideBottomControls = true;
        displayConfig.isGif = false;
        displayConfig.freeStyleCropEnabled = true;
        displayConfig.circleDimmedLayer = true;
        displayConfig.showCropFrame = true;
        displayConfig.showCropGrid = true;
        model.isOpenClickSound(false);
        PictureSelectionConfig compressConfig = PictureSelectionConfig.getInstance();
        compressConfig.previewEggs = true;
        compressConfig.minimumCompressSize = 100;
        compressConfig.synOrAsy = true;
        compressConfig.rotateEnabled = true;
        compressConfig.scaleEnabled = true;
        compressConfig.isDragFrame = true;
        // Whatever handles the returned result must match on this same request code.
        model.forResult(188);
    }
}
