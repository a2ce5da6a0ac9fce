// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart on x and y axes: lays out the drawing area inside the axis labels, draws grid lines,
 * axis lines and labels (through each axis's formatter), the legend, and maps values to pixels
 * for the bars or lines that subclasses draw.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected int mMaxVisibleCount = 100;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDrawGridBackground = false;
    protected final RectF mContent = new RectF();
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridBackgroundPaint = new Paint();
    private float mViewMin;
    private float mViewMax;

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mGridPaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    /** Value labels are drawn only while the data has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    /**
     * This only stores the flag, because this stub has no touch handling, so the chart never zooms
     * or pans, unlike MPAndroidChart, where pinch zoom and dragging work.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** The x extremes the data takes up; bar charts widen them by half a bar. */
    protected float dataXMin() {
        return mData.getXMin();
    }

    protected float dataXMax() {
        return mData.getXMax();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mXAxis.calculate(dataXMin(), dataXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        invalidate();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // Axes are recomputed from the data on every draw in this stub, so changed data shows even
        // without notifyDataSetChanged; MPAndroidChart recomputes them only in
        // notifyDataSetChanged unless auto-scaling is on.
        notifyAxesQuietly();
        computeWindow();
        computeContent();
        if (mDrawGridBackground) canvas.drawRect(mContent, mGridBackgroundPaint);
        drawGridLines(canvas);
        int save = canvas.save();
        canvas.clipRect(mContent.left, mContent.top - dp(12f), mContent.right, mContent.bottom);
        drawData(canvas);
        canvas.restoreToCount(save);
        drawZeroLine(canvas, mAxisLeft);
        drawZeroLine(canvas, mAxisRight);
        drawAxisLines(canvas);
        drawXLabels(canvas);
        drawYLabels(canvas, mAxisLeft);
        drawYLabels(canvas, mAxisRight);
        drawLegend(canvas);
    }

    private void notifyAxesQuietly() {
        mXAxis.calculate(dataXMin(), dataXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    private void computeWindow() {
        // The visible x window is always the whole axis range, since this stub keeps no zoom or
        // scroll state, while MPAndroidChart's viewport can show only part of it.
        mViewMin = mXAxis.mAxisMinimum;
        mViewMax = mXAxis.mAxisMaximum;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) return 0f;
        applyText(axis);
        float width = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return width + dp(axis.getXOffset()) * 2;
    }

    private void applyText(AxisBase axis) {
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTypeface(axis.getTypeface());
    }

    private float textHeight(AxisBase axis) {
        applyText(axis);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private void computeContent() {
        float pad = dp(8f);
        float left = getPaddingLeft() + pad + mExtraLeft + labelWidth(mAxisLeft);
        float right = getWidth() - getPaddingRight() - pad - mExtraRight - labelWidth(mAxisRight);
        float top = getPaddingTop() + pad + mExtraTop;
        float bottom = getHeight() - getPaddingBottom() - pad - mExtraBottom;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = textHeight(mXAxis) + dp(mXAxis.getYOffset());
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) bottom -= h;
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) top += h;
        }
        if (mLegend.isEnabled() && hasLegendEntries()) bottom -= dp(mLegend.getTextSize()) + dp(6f);
        mContent.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
    }

    /** The pixel column of an x value. */
    protected float xPx(float x) {
        float range = mViewMax - mViewMin;
        return mContent.left + (range == 0f ? 0f : (x - mViewMin) / range * mContent.width());
    }

    /** The pixel row of a y value on the given axis. */
    protected float yPx(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float range = axis.mAxisRange;
        return mContent.bottom - (range == 0f ? 0f : (y - axis.mAxisMinimum) / range * mContent.height());
    }

    protected boolean inWindow(float x) {
        return x >= mViewMin && x <= mViewMax;
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas canvas);

    private void drawGridLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            styleGrid(mXAxis);
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float x = mXAxis.mEntries[i];
                if (!inWindow(x)) continue;
                float px = xPx(x);
                drawLine(canvas, px, mContent.top, px, mContent.bottom, mGridPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            styleGrid(axis);
            for (int i = 0; i < axis.mEntryCount; i++) {
                float py = yPx(axis.mEntries[i], axis.getAxisDependency());
                drawLine(canvas, mContent.left, py, mContent.right, py, mGridPaint);
            }
        }
    }

    private void styleGrid(AxisBase axis) {
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setStrokeWidth(axis.getGridLineWidth());
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawLine(Canvas canvas, float x0, float y0, float x1, float y1, Paint paint) {
        Path path = new Path();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        canvas.drawPath(path, paint);
    }

    private void drawZeroLine(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawZeroLineEnabled()) return;
        if (0f < axis.mAxisMinimum || 0f > axis.mAxisMaximum) return;
        mLinePaint.setColor(axis.getZeroLineColor());
        mLinePaint.setStrokeWidth(axis.getZeroLineWidth());
        float py = yPx(0f, axis.getAxisDependency());
        canvas.drawLine(mContent.left, py, mContent.right, py, mLinePaint);
    }

    private void drawAxisLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            mLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p != XAxis.XAxisPosition.BOTTOM && p != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mLinePaint);
            }
            if (p != XAxis.XAxisPosition.TOP && p != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisLeft.getAxisLineColor());
            mLinePaint.setStrokeWidth(mAxisLeft.getAxisLineWidth());
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisRight.getAxisLineColor());
            mLinePaint.setStrokeWidth(mAxisRight.getAxisLineWidth());
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mLinePaint);
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        applyText(mXAxis);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float offset = dp(mXAxis.getYOffset());
        XAxis.XAxisPosition p = mXAxis.getPosition();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = mXAxis.mEntries[i];
            if (!inWindow(x)) continue;
            String label = mXAxis.getFormattedLabel(i);
            if (label == null) continue;
            float px = xPx(x);
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = mTextPaint.measureText(label) / 2f;
                px = Math.max(mContent.left + half, Math.min(mContent.right - half, px));
            }
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawText(label, px, mContent.bottom + offset - fm.ascent, mTextPaint);
            }
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawText(label, px, mContent.top - offset - fm.descent, mTextPaint);
            }
            if (p == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawText(label, px, mContent.bottom - offset - fm.descent, mTextPaint);
            }
            if (p == XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawText(label, px, mContent.top + offset - fm.ascent, mTextPaint);
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        applyText(axis);
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float offset = dp(axis.getXOffset());
        float x;
        if (left) {
            mTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mContent.left - offset : mContent.left + offset;
        } else {
            mTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mContent.right + offset : mContent.right - offset;
        }
        float middle = -(mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            String label = axis.getFormattedLabel(i);
            if (label == null) continue;
            canvas.drawText(label, x, yPx(axis.mEntries[i], axis.getAxisDependency()) + middle, mTextPaint);
        }
    }

    private boolean hasLegendEntries() {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) return true;
        }
        return false;
    }

    /**
     * The legend is always one unwrapped row of square boxes at the bottom left in this stub;
     * MPAndroidChart's Legend follows its alignment, orientation, form and word-wrap settings.
     */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || !hasLegendEntries()) return;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
        float size = dp(mLegend.getTextSize());
        float x = mContent.left;
        float y = getHeight() - getPaddingBottom() - dp(4f);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) continue;
            box.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, box);
            x += size + dp(4f);
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + dp(10f);
        }
    }

    /** Draws a value label centred at this point, through the set's formatter. */
    protected void drawValue(Canvas canvas, String text, float x, float y, int color, float textSizeDp) {
        if (text == null) return;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(color);
        mTextPaint.setTextSize(dp(textSizeDp));
        canvas.drawText(text, x, y, mTextPaint);
    }
}
