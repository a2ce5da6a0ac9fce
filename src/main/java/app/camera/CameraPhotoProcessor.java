/*
 * Turns the JPEG bytes of a capture into a saved, rotated bitmap on a worker thread. It decodes
 * the bytes, rotates them by the activity's cameraPosition, passes the result to saveBitmap and
 * restarts the preview, then marks the picture as processed.
 */
package app.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.dradanor.orunningplus.function.camera.CameraActivity;

import app.helpers.AppHelpers;
import app.util.AppLogger;

public final class CameraPhotoProcessor implements Runnable {
    public final byte[] jpegData;
    public final CameraActivity activity;

    public CameraPhotoProcessor(byte[] data, CameraActivity cameraActivity) {
        this.jpegData = data;
        this.activity = cameraActivity;
    }

    @Override
    public final void run() {
        byte[] jpegData = this.jpegData;
        CameraActivity activity = this.activity;
        try {
            // decodeByteArray returns null for bytes it cannot decode; getWidth below then throws
            // and the catch handles it.
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
            Matrix matrix = new Matrix();
            Log.d("CameraActivity", "run:  cameraPosition  " + activity.cameraPosition);
            int cameraPosition = activity.cameraPosition;
            // Position 0 rotates by 90 degrees; any position other than 0 or 1 leaves the matrix
            // as identity, so that image is saved unrotated.
            if (cameraPosition != 0) {
                if (cameraPosition == 1) {
                    // Front camera: rotate back and mirror horizontally.
                    matrix.preRotate(-90.0F);
                    matrix.postScale(-1.0F, 1.0F);
                }
            } else {
                matrix.preRotate(90.0F);
            }
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Context baseContext = activity.getBaseContext();
            activity.saveBitmap(baseContext, rotated);
            // With this camera API the preview stops after a capture, so it is stopped and started
            // again.
            activity.camera.stopPreview();
            activity.camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            AppHelpers.concatExceptionAndCallback("\u56fe\u7247\u5904\u7406\u9519\u8bef  ", e, AppLogger.Logger);
        }
        // This sits outside the try, so a failed picture is still marked as handled.
        activity.pictureProcessed = true;
    }
}
