// Stand-in for the HighLight guide library (zhy.com.highlight), not served by Maven Central.
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** A rectangular light with corners rounded by rx and ry. */
public class RectLightShape extends BaseLightShape {
    private float rx = 6;
    private float ry = 6;

    public RectLightShape() {
    }

    public RectLightShape(float dx, float dy, float blurRadius, float rx, float ry) {
        super(dx, dy, blurRadius);
        this.rx = rx;
        this.ry = ry;
    }

    @Override
    protected void drawShape(Bitmap bitmap, Canvas canvas, Paint paint, RectF rect) {
        canvas.drawRoundRect(rect, rx, ry, paint);
    }
}
