// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each set as a line through its entries, with circles on the points. */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean drawValues = mData.getEntryCount() < mMaxVisibleCount;
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            int count = Math.max(1, (int) Math.ceil(set.getEntryCount() * mPhaseX));
            YAxis.AxisDependency dep = set.getAxisDependency();
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = xPx(e.getX());
                ys[i] = yPx(e.getY() * mPhaseY, dep);
            }
            Path line = linePath(set, xs, ys);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                // Every point gets a plain filled circle, with no hole and whatever the set's
                // draw-circles setting is; MPAndroidChart's line renderer follows both the hole
                // and draw-circles settings.
                mRenderPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), mRenderPaint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    drawValue(canvas, set.getValueFormatter().getPointLabel(set.getEntryForIndex(i)), xs[i],
                            ys[i] - dp(set.getCircleRadius() + 3f), set.getValueTextColor(), set.getValueTextSize());
                }
            }
        }
    }

    private Path linePath(ILineDataSet set, float[] xs, float[] ys) {
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        LineDataSet.Mode mode = set.getMode();
        for (int i = 1; i < xs.length; i++) {
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(xs[i], ys[i - 1]);
                path.lineTo(xs[i], ys[i]);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER || mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                // Horizontal bezier matches MPAndroidChart's midpoint control points; cubic bezier
                // here only scales the x gap by twice the intensity, while MPAndroidChart derives
                // its control points from the slopes of neighbouring points.
                float dx = (xs[i] - xs[i - 1]) * (mode == LineDataSet.Mode.HORIZONTAL_BEZIER ? 0.5f : set.getCubicIntensity() * 2f);
                path.cubicTo(xs[i - 1] + dx, ys[i - 1], xs[i] - dx, ys[i], xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        return path;
    }
}
