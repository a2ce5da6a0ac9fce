// Stand-in for the FITCLOUD watch SDK's dial image helper (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.dial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** Fits a photo to the band's dial and draws the dial preview. */
public final class DialDrawer {
    private DialDrawer() {
    }

    /** The band's dial size in pixels. */
    public static final class Shape {
        private final int width;
        private final int height;

        public Shape(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int width() {
            return width;
        }

        public int height() {
            return height;
        }
    }

    /** Where the time style is drawn on the dial. */
    public enum Position {
        TOP
    }

    /** How a photo is fitted: CENTER scales it to cover the dial and crops the overflow evenly. */
    public enum ScaleType {
        CENTER
    }

    /** The photo fitted to the dial's size. */
    public static Bitmap createDialBackground(Bitmap source, Shape shape, ScaleType scaleType) {
        return fit(source, shape.width(), shape.height());
    }

    /**
     * The preview the band lists: the photo fitted to width x height, with the style image drawn on
     * it at the position, scaled to styleWidthPermille thousandths of the preview width.
     */
    public static Bitmap createDialPreview(Bitmap source, Bitmap style, Shape shape, ScaleType scaleType,
                                           Position position, int styleWidthPermille, int width, int height) {
        Bitmap preview = fit(source, width, height);
        if (style != null && style.getWidth() > 0) {
            float scale = width * styleWidthPermille / 1000f / style.getWidth();
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postTranslate((width - style.getWidth() * scale) / 2f, 0f);
            new Canvas(preview).drawBitmap(style, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return preview;
    }

    private static Bitmap fit(Bitmap source, int width, int height) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        new Canvas(out).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
