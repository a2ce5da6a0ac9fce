// The app's R8-merged static facade g.m.f.c0.i0: its Realtek SDK core init (w0), a Context check (C0), a division (y), the map zoom for a distance (A), a view's picture (o), pictures stacked on a colour (D), a stream's bytes (m1) and the Drive backup's AES key and IV made from a key text (t, s) are called here.
package g.m.f.c0;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import com.realsil.sdk.core.RtkConfigure;

/** Realtek SDK core init. */
public final class i0 {
    /** Settings the SDK was started with. */
    public static RtkConfigure sdkConfig;

    public static void w0(Context context, RtkConfigure config) {
        sdkConfig = config;
    }

    /** a / b. */
    public static double y(double a, double b) {
        return a / b;
    }

    /**
     * The map zoom level at which [km] spans [pixels] of a 256-pixel-tile map, at most 18 and at least
     * [minZoom]; with nothing walked yet, the closest.
     */
    public static float A(float km, float pixels, int minZoom) {
        if (km <= 0f) return 18f;
        double zoom = Math.log(40075.016686 * pixels / (256 * km)) / Math.log(2);
        return (float) Math.max(minZoom, Math.min(18, zoom));
    }

    /** True when there is a context to work with. */
    public static boolean C0(Context context) {
        return context != null;
    }

    /** A picture of the view as it is laid out. */
    public static Bitmap o(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pictures one under the other, as wide as the widest, on the colour ("#rrggbb"; white when there is none). */
    public static Bitmap D(String color, java.util.List<Bitmap> pictures) {
        int width = 1, height = 0;
        for (Bitmap b : pictures) {
            width = Math.max(width, b.getWidth());
            height += b.getHeight();
        }
        Bitmap poster = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        canvas.drawColor(color == null || color.isEmpty() ? Color.WHITE : Color.parseColor(color));
        int top = 0;
        for (Bitmap b : pictures) {
            canvas.drawBitmap(b, (width - b.getWidth()) / 2f, top, null);
            top += b.getHeight();
        }
        return poster;
    }

    /** All the bytes left in the stream. */
    public static byte[] m1(java.io.InputStream in) throws java.io.IOException {
        return in.readAllBytes();
    }

    /** An AES key of the key text's bytes. */
    public static javax.crypto.spec.SecretKeySpec t(String key) {
        return new javax.crypto.spec.SecretKeySpec(key.getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES");
    }

    /** A CBC IV of the key text's bytes. */
    public static javax.crypto.spec.IvParameterSpec s(String key) {
        return new javax.crypto.spec.IvParameterSpec(key.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
