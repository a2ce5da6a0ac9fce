/*
 * Opens a picture selector for one image when clicked. The crop is locked to the stored dial's
 * proportions, scaled by 1.5. Settings go partly through the PictureSelectionModel builder and
 * partly straight into the PictureSelectionConfig singleton, which is fetched again before each
 * group. The selection result is requested with code 188.
 */
package app.dial.design;

import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.dradanor.orunningplus.bean.ZdDialInfo;
import com.dradanor.orunningplus.function.dialDesign.WallpaperFragment;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.util.ImageLoader;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

public final class WallpaperPickClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public WallpaperPickClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WallpaperFragment wallpaperFragment = fragment;
        // This takes the first stored ZdDialInfo record, or null when none exists.
        ZdDialInfo dialInfo = RealmExtensionsKt.queryFirst(
            new ZdDialInfo());
        // Without a stored record, a fresh object with a new id supplies the dial size instead.
        if (dialInfo == null) {
            dialInfo = new ZdDialInfo();
            dialInfo.setId(dialInfo.incrementaID());
        }

        // Example: a 240×320 dial gives 360×480. Casting truncates, so a width of 241 gives 361.
        int dialWidth = (int) (((double) dialInfo.getDialWidth()) * 1.5d);
        int dialHeight = (int) (((double) dialInfo.getDialHeight()) * 1.5d);
        PictureSelectionModel pictureSelector = new PictureSelectionModel(PictureSelector.create(wallpaperFragment), 1);

        PictureSelectionConfig.getInstance().maxSelectNum = 1;
        // Lazily create the shared image loader.
        if (ImageLoader.instance == null) {
            // Double-checked locking means that two racing clicks still create only one loader.
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = new ImageLoader(null);
                }
            }
        }

        pictureSelector.imageEngine(ImageLoader.instance);


        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        config.minSelectNum = 1;
        config.imageSpanCount = 4;
        config.selectionMode = 1;
        config.enablePreview = true;
        config.enPreviewVideo = false;
        config.enablePreviewAudio = false;
        config.isCamera = true;
        pictureSelector.imageFormat(".png");

        config = PictureSelectionConfig.getInstance();
        config.zoomAnim = true;
        config.outPutCameraPath = "";
        config.enableCrop = true;
        config.isCompress = true;
        config = PictureSelectionConfig.getInstance();
        config.hideBottomControls = true;
        config.isGif = false;
        config.freeStyleCropEnabled = true;
        config.circleDimmedLayer = false;
        config.showCropFrame = true;
        config.showCropGrid = true;
        pictureSelector.isOpenClickSound(false);

        config = PictureSelectionConfig.getInstance();
        config.previewEggs = true;
        config.minimumCompressSize = 100;
        config.synOrAsy = true;
        config.rotateEnabled = true;
        config.scaleEnabled = true;
        config.isDragFrame = false;

        // The same scaled values set both the crop frame ratio and the output size, so the image
        // fits the dial's shape.
        pictureSelector.withAspectRatio(dialWidth, dialHeight);
        pictureSelector.cropImageWideHigh(dialWidth, dialHeight);
        pictureSelector.forResult(188);
    }
}
