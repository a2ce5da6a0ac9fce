/*
 * Opens a one-image picker from the round designer's wallpaper fragment, with the crop box sized
 * from the stored dial. onClick takes the first stored ZdDialInfo, or a new one, and multiplies
 * its width and height by 1.5. It sets picker options through PictureSelectionModel calls and
 * through fields of the instance from PictureSelectionConfig.getInstance, then launches the
 * picker.
 */
package app.dial.design2;

import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.dradanor.orunningplus.bean.ZdDialInfo;
import com.dradanor.orunningplus.function.dialDesignRound.WallpaperFragment;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import app.util.ImageLoader;

public final class RoundWallpaperPickClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    @Override
    public final void onClick(View view) {
        WallpaperFragment wallpaperFragment = this.fragment;
        // When no ZdDialInfo is stored, queryFirst returns null; the new object gets an id from
        // incrementaID and is not saved here.
        ZdDialInfo info = RealmExtensionsKt.queryFirst(new ZdDialInfo());
        if (info == null) {
            info = new ZdDialInfo();
            info.setId(info.incrementaID());
        }
        // The product is truncated: a 320-wide dial gives 480, while 233 gives 349.5, cast to 349.
        int width = (int) (info.getDialWidth() * 1.5);
        int height = (int) (info.getDialHeight() * 1.5);
        PictureSelector pictureSelector = PictureSelector.create(wallpaperFragment);
        PictureSelectionModel model = new PictureSelectionModel(pictureSelector, 1);
        PictureSelectionConfig.getInstance().maxSelectNum = 1;
        // Lazily create the shared image engine
        if (ImageLoader.instance == null) {
            // The null check is repeated under the lock so that two threads passing the outer
            // check cannot each build an engine.
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = new ImageLoader(null);
                }
            }
        }
        model.imageEngine(ImageLoader.instance);
        // Min and max select counts are both 1, so the picker always returns exactly one image.
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        config.minSelectNum = 1;
        config.imageSpanCount = 4;
        config.selectionMode = 1;
        config.enablePreview = true;
        config.enPreviewVideo = false;
        config.enablePreviewAudio = false;
        config.isCamera = true;
        model.imageFormat(".png");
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
        model.isOpenClickSound(false);
        config = PictureSelectionConfig.getInstance();
        config.previewEggs = true;
        config.minimumCompressSize = 100;
        config.synOrAsy = true;
        config.rotateEnabled = true;
        config.scaleEnabled = true;
        config.isDragFrame = false;
        // Both the ratio and the output size use the scaled values, so the crop keeps the dial's
        // proportions.
        model.withAspectRatio(width, height);
        model.cropImageWideHigh(width, height);
        // The picked image is delivered to the fragment with request code 188, so its result
        // handling must match that code.
        model.forResult(188);
    }

    public RoundWallpaperPickClickListener(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }
}
