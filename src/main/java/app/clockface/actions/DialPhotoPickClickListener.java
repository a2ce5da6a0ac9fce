/*
 * Opens the image picker for a custom dial photo on CustomClockFaceActivity. It first works out
 * the dial's pixel size from the current Bluetooth manager. A HealthDataService reports its own
 * dial shape, a DeviceManager uses a dial type stored in preferences, and any other manager, or
 * none, gets 240 by 240. That size fixes both the crop aspect ratio and the crop output size of a
 * single-image picker with camera, crop and compression turned on. The result returns to the
 * activity under request code 188.
 */
package app.clockface.actions;

import android.view.View;

import com.garmetor.wristband2.bean.DialBinInfo;
import com.garmetor.wristband2.dial.DialDrawer;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.dradanor.orunningplus.bean.DeviceDialInfo;
import com.dradanor.orunningplus.function.main.clockface.CustomClockFaceActivity;

import app.ble.BleCallback;
import app.device.BluetoothConnectionManager;
import app.device.DeviceManager;
import app.device.HealthDataService;
import app.util.AppLogger;
import app.util.ImageLoader;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DialPhotoPickClickListener implements View.OnClickListener {
    public final CustomClockFaceActivity activity;

    public DialPhotoPickClickListener(CustomClockFaceActivity customClockFaceActivity) {
        this.activity = customClockFaceActivity;
    }

    @Override
    public final void onClick(View view) {
        int width;
        int high;
        CustomClockFaceActivity customClockFaceActivity = this.activity;
        int i = CustomClockFaceActivity.TAG;
        Intrinsics.checkNotNullParameter(customClockFaceActivity, "this$0");
        // Filled by one of the branches below; the reads after the branches fall back to 240 for
        // any dimension while it is still null.
        DeviceDialInfo deviceDialInfo = null;
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        BleCallback bleCallback = BluetoothConnectionManager.getInstance3().currentManager;
        if (!(bleCallback instanceof HealthDataService)) {
            if (bleCallback instanceof DeviceManager) {
                DeviceManager deviceManager = (DeviceManager) bleCallback;
                if (deviceManager != null) {
                    // Dial and preview sizes by the stored dial type.
                    int i2 = PrefsHelper.INSTANCE.getInt("device_dial_type", 0);
                    // Example: type 2 gives a 240 by 280 dial with a 160 by 187 preview; type 3
                    // gives 128 by 220 for both; any other value, including the default 0, gives
                    // 240 by 240 with a 160 by 160 preview. Only the dial width and height are
                    // read below; the preview sizes set here do not reach the picker.
                    if (i2 == 2) {
                        DeviceDialInfo deviceDialInfo2 = new DeviceDialInfo(240, 280);
                        deviceDialInfo2.setPreviewWidth(160);
                        deviceDialInfo2.setPreviewHigh(187);
                        deviceDialInfo = deviceDialInfo2;
                    } else if (i2 == 3) {
                        DeviceDialInfo deviceDialInfo3 = new DeviceDialInfo(128, 220);
                        deviceDialInfo3.setPreviewWidth(128);
                        deviceDialInfo3.setPreviewHigh(220);
                        deviceDialInfo = deviceDialInfo3;
                    } else {
                        DeviceDialInfo deviceDialInfo4 = new DeviceDialInfo(240, 240);
                        deviceDialInfo4.setPreviewWidth(160);
                        deviceDialInfo4.setPreviewHigh(160);
                        deviceDialInfo = deviceDialInfo4;
                    }
                }
            } else {
                deviceDialInfo = new DeviceDialInfo(240, 240);
            }
        } else {
            HealthDataService healthDataService = (HealthDataService) bleCallback;
            if (healthDataService != null) {
                // Width and height are read separately, and each falls back to 240 when dialInfo
                // or its shape is null; a missing shape therefore gives 240 by 240.
                DialBinInfo dialBinInfo = healthDataService.dialInfo;
                DialDrawer.Shape shape;
                if (dialBinInfo != null && (shape = dialBinInfo.getShape()) != null) {
                    width = shape.width();
                } else {
                    width = 240;
                }
                DialBinInfo dialBinInfo2 = healthDataService.dialInfo;
                DialDrawer.Shape shape2;
                if (dialBinInfo2 != null && (shape2 = dialBinInfo2.getShape()) != null) {
                    high = shape2.height();
                } else {
                    high = 240;
                }
                deviceDialInfo = new DeviceDialInfo(width, high);
            }
        }
        // These two values feed both withAspectRatio and cropImageWideHigh, so the crop box
        // matches the dial; type 2, for example, gives a 240:280 ratio and a 240 by 280 crop.
        int width2 = deviceDialInfo != null ? deviceDialInfo.getWidth() : 240;
        int high2 = deviceDialInfo != null ? deviceDialInfo.getHigh() : 240;
        AppLogger.Logger.debug("自定义表盘 选择照片 " + width2 + " " + high2);
        PictureSelector pictureSelector = PictureSelector.create(customClockFaceActivity);
        PictureSelectionModel pictureSelectorOpenForResult = new PictureSelectionModel(pictureSelector, 1);
        // The settings are written into the PictureSelectionConfig instance, which is fetched
        // again by getInstance before each group below.
        PictureSelectionConfig.getInstance().maxSelectNum = 1;
        // Creates the shared ImageLoader on first use; the second null check inside the lock stops
        // two threads from each creating one.
        if (ImageLoader.instance == null) {
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = new ImageLoader();
                }
            }
        }
        pictureSelectorOpenForResult.imageEngine(ImageLoader.instance);
        PictureSelectionConfig pictureSelectionConfig = PictureSelectionConfig.getInstance();
        // Minimum and maximum selection are both 1, so exactly one image is picked, shown four per
        // grid row, with image preview on, video and audio preview off, and a camera entry.
        pictureSelectionConfig.minSelectNum = 1;
        pictureSelectionConfig.imageSpanCount = 4;
        pictureSelectionConfig.selectionMode = 1;
        pictureSelectionConfig.enablePreview = true;
        pictureSelectionConfig.enPreviewVideo = false;
        pictureSelectionConfig.enablePreviewAudio = false;
        pictureSelectionConfig.isCamera = true;
        // Picked images use the .png format, and crop and compression are turned on below.
        pictureSelectorOpenForResult.imageFormat(".png");
        PictureSelectionConfig pictureSelectionConfig2 = PictureSelectionConfig.getInstance();
        pictureSelectionConfig2.zoomAnim = true;
        pictureSelectionConfig2.outPutCameraPath = "";
        pictureSelectionConfig2.enableCrop = true;
        pictureSelectionConfig2.isCompress = true;
        PictureSelectionConfig pictureSelectionConfig3 = PictureSelectionConfig.getInstance();
        pictureSelectionConfig3.hideBottomControls = true;
        pictureSelectionConfig3.isGif = false;
        // The crop screen shows its frame and grid, with no circular dim layer and free-style
        // cropping on.
        pictureSelectionConfig3.freeStyleCropEnabled = true;
        pictureSelectionConfig3.circleDimmedLayer = false;
        pictureSelectionConfig3.showCropFrame = true;
        pictureSelectionConfig3.showCropGrid = true;
        pictureSelectorOpenForResult.isOpenClickSound(false);
        PictureSelectionConfig pictureSelectionConfig4 = PictureSelectionConfig.getInstance();
        pictureSelectionConfig4.previewEggs = true;
        pictureSelectionConfig4.minimumCompressSize = 100;
        pictureSelectionConfig4.synOrAsy = true;
        pictureSelectionConfig4.rotateEnabled = true;
        pictureSelectionConfig4.scaleEnabled = true;
        pictureSelectionConfig4.isDragFrame = false;
        // Ratio and output size both come from the dial size computed above, so the cropped image
        // already has the dial's dimensions.
        pictureSelectorOpenForResult.withAspectRatio(width2, high2);
        pictureSelectorOpenForResult.cropImageWideHigh(width2, high2);
        // Launches the picker; the chosen image comes back to the activity's result handling with
        // request code 188.
        pictureSelectorOpenForResult.forResult(188);
    }
}
