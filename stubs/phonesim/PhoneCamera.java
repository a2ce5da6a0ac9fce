package phonesim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the phone's camera sensor (Robolectric's camera hands an empty picture): a picture
 * taken is a 640 x 480 JPEG of one colour, blue from the back camera and green from the front one.
 * Registered for every run in src/test/resources/robolectric.properties.
 */
@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {
    @RealObject private Camera real;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) shutter.onShutter();
        if (jpeg == null) return;
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawColor(getLastOpenedCameraId() == 0 ? Color.rgb(30, 90, 200) : Color.rgb(40, 160, 80));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        jpeg.onPictureTaken(out.toByteArray(), real);
    }
}
