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

/**
 * Opens the photo picker for a custom dial, sized to the connected watch's dial.
 */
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
        Intrinsics.f(customClockFaceActivity, "this$0");
        DeviceDialInfo deviceDialInfo = null;
        BluetoothConnectionManager companion = BluetoothConnectionManager.Companion;
        // The size depends on the type of currentManager. HealthDataService reads the shape from
        // its dialInfo. DeviceManager uses the stored dial type. Any other manager, or a null one,
        // gets 240 by 240.
        BleCallback bleCallback = BluetoothConnectionManager.getInstance3().currentManager;
        if (!(bleCallback instanceof HealthDataService)) {
            if (bleCallback instanceof DeviceManager) {
                DeviceManager deviceManager = (DeviceManager) bleCallback;
                if (deviceManager != null) {
                    // Dial and preview sizes by the stored dial type.
                    int i2 = PrefsHelper.INSTANCE.getInt("device_dial_type", 0);
                    // Type 2 is 240 by 280 with a 160 by 187 preview, which keeps the ratio:
                    // 240/280 ≈ 0.857 and 160/187 ≈ 0.856. Type 3 previews at full size. An unset
                    // type reads as 0 and takes the last branch.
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
                DialBinInfo dialBinInfo = healthDataService.dialInfo;
                DialDrawer.Shape shape;
                // Width and height fall back to 240 separately, so a missing dialInfo or shape
                // gives 240 by 240.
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
        // 240 is used for a side when no DeviceDialInfo was built. Example: type 3 logs 128 220.
        int width2 = deviceDialInfo != null ? deviceDialInfo.getWidth() : 240;
        int high2 = deviceDialInfo != null ? deviceDialInfo.getHigh() : 240;
        AppLogger.Logger.debug("自定义表盘 选择照片 " + width2 + " " + high2);
        PictureSelector pictureSelector = new PictureSelector(customClockFaceActivity);
        PictureSelectionModel pictureSelectorOpenForResult = new PictureSelectionModel(pictureSelector, 1);
        pictureSelectorOpenForResult.a.r = 1;
        // Creates the shared ImageLoader on first use. The second null check inside the lock keeps
        // two threads that both saw null from creating two loaders.
        if (ImageLoader.instance == null) {
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = new ImageLoader(null);
                }
            }
        }
        pictureSelectorOpenForResult.d(ImageLoader.instance);
        PictureSelectionConfig pictureSelectionConfig = pictureSelectorOpenForResult.a;
        pictureSelectionConfig.s = 1;
        pictureSelectionConfig.F = 4;
        pictureSelectionConfig.q = 1;
        pictureSelectionConfig.v0 = true;
        pictureSelectionConfig.w0 = false;
        pictureSelectionConfig.x0 = false;
        pictureSelectionConfig.r0 = true;
        pictureSelectorOpenForResult.e(".png");
        PictureSelectionConfig pictureSelectionConfig2 = pictureSelectorOpenForResult.a;
        pictureSelectionConfig2.o0 = true;
        pictureSelectionConfig2.X0 = 0.5f;
        pictureSelectionConfig2.i1 = "";
        pictureSelectionConfig2.A0 = true;
        pictureSelectionConfig2.p0 = true;
        pictureSelectorOpenForResult.c(200, 200);
        PictureSelectionConfig pictureSelectionConfig3 = pictureSelectorOpenForResult.a;
        pictureSelectionConfig3.I0 = true;
        pictureSelectionConfig3.s0 = false;
        pictureSelectionConfig3.B0 = true;
        pictureSelectionConfig3.C0 = false;
        pictureSelectionConfig3.G0 = true;
        pictureSelectionConfig3.H0 = true;
        pictureSelectorOpenForResult.f(false);
        PictureSelectionConfig pictureSelectionConfig4 = pictureSelectorOpenForResult.a;
        pictureSelectionConfig4.L0 = true;
        pictureSelectionConfig4.E = 100;
        pictureSelectionConfig4.M0 = true;
        pictureSelectionConfig4.J0 = true;
        pictureSelectionConfig4.K0 = true;
        pictureSelectionConfig4.O0 = false;
        // The dial width and height found above are passed to both calls below.
        pictureSelectorOpenForResult.a(width2, high2);
        pictureSelectorOpenForResult.g(width2, high2);
        pictureSelectorOpenForResult.b(188);
    }
}
