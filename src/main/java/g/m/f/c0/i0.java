// The app's R8-merged static facade g.m.f.c0.i0: its Realtek SDK core init (w0), a Context check (C0), a division (y) and the map zoom for a distance (A) are called here.
package g.m.f.c0;

import android.content.Context;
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
}
