/*
 * Builds a watch-face background from an image file once the device reports its face layout, then
 * sends it over the firmware manager's connection. The image is scaled to the layout's width and
 * height. When the layout asks for a thumbnail, a scaled copy is made as well and both images are
 * cropped to circles.
 */
package app.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPWatchFaceBackgroundInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.caltenex.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback;

import app.helpers.AppHelpers;
import app.util.ShareUtils;

public final class WatchFaceLayoutCallback implements CRPDeviceWatchFaceLayoutCallback {
    public final DeviceFirmwareManager firmwareManager;
    /**
     * File path of the image that is decoded and scaled.
     */
    public final String path;

    public WatchFaceLayoutCallback(DeviceFirmwareManager deviceFirmwareManager, String str) {
        this.firmwareManager = deviceFirmwareManager;
        this.path = str;
    }

    @Override // com.caltenex.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback
    public final void onWatchFaceLayoutChange(CRPWatchFaceLayoutInfo cRPWatchFaceLayoutInfo) {
        DeviceFirmwareManager deviceFirmwareManager = this.firmwareManager;
        String str = this.path;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceFirmwareManager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$path");
        int height = cRPWatchFaceLayoutInfo.getHeight();
        int width = cRPWatchFaceLayoutInfo.getWidth();
        // decodeFile returns null for a missing or undecodable file, and the Kotlin non-null check
        // on the next line then throws a NullPointerException.
        Bitmap decodeFile = BitmapFactory.decodeFile(str);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decodeFile, "bitmap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decodeFile, "bitmap");
        int width2 = decodeFile.getWidth();
        // Width and height are scaled separately, so the aspect ratio can change; for example, a
        // 480x480 image on a 240x280 face gets factors 0.5 and about 0.583.
        int height2 = decodeFile.getHeight();
        // scale the picture to the watch face size
        Bitmap createBitmap = Bitmap.createBitmap(decodeFile, 0, 0, width2, height2, AppHelpers.createScaleMatrix(((float) width) / width2, ((float) height) / height2), true);
        int thumWidth = cRPWatchFaceLayoutInfo.getThumWidth();
        int thumHeight = cRPWatchFaceLayoutInfo.getThumHeight();
        Bitmap bitmap = null;
        // A thumbnail is made only when both thumbnail sizes are positive; otherwise the thumbnail
        // stays null and the main image is sent uncropped.
        if (thumHeight > 0 && thumWidth > 0) {
            int sourceWidth = AppHelpers.getBitmapWidth(createBitmap, "bitmap", createBitmap, "bitmap");
            int height3 = createBitmap.getHeight();
            // The thumbnail is scaled from the already scaled face image; for example, 240x280 to
            // 120x140 uses factors 0.5 and 0.5.
            Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, sourceWidth, height3, AppHelpers.createScaleMatrix(((float) thumWidth) / sourceWidth, ((float) thumHeight) / height3), true);
            if (createBitmap2 != null) {
                ShareUtils.Companion companion = ShareUtils.Companion;
                // The circle crop is applied to both images only inside this branch.
                createBitmap = companion.toCircleBitmap(createBitmap);
                bitmap = companion.toCircleBitmap(createBitmap2);
            } else {
                throw new NullPointerException("Expression 'thumBitmap' must not be null");
            }
        }
        // The compression type is copied from the layout reported by the device.
        CRPWatchFaceBackgroundInfo cRPWatchFaceBackgroundInfo = new CRPWatchFaceBackgroundInfo(createBitmap, bitmap, cRPWatchFaceLayoutInfo.getCompressionType());
        CRPBleConnection cRPBleConnection = deviceFirmwareManager.connection;
        // Without a connection nothing is sent; DialTransListener receives the transfer callbacks.
        if (cRPBleConnection != null) {
            cRPBleConnection.sendWatchFaceBackground(cRPWatchFaceBackgroundInfo, new DialTransListener());
        }
    }
}
