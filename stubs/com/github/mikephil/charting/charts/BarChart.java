// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Draws each entry as a bar from the zero line (or the axis edge) to its value. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mBarPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setColor(Color.rgb(215, 215, 215));
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public BarData getBarData() {
        return mData;
    }

    @Override
    protected float dataXMin() {
        // The x range is always widened by half a bar, which MPAndroidChart does only after
        // setFitBars(true); by default it keeps the range at the entries' x extremes.
        return mData.getXMin() - mData.getBarWidth() / 2f;
    }

    @Override
    protected float dataXMax() {
        return mData.getXMax() + mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        boolean drawValues = mData.getEntryCount() < mMaxVisibleCount;
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            float base = Math.max(getAxis(set.getAxisDependency()).mAxisMinimum,
                    Math.min(0f, getAxis(set.getAxisDependency()).mAxisMaximum));
            float basePx = yPx(base, set.getAxisDependency());
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (!inWindow(e.getX() - half) && !inWindow(e.getX() + half)) continue;
                float left = xPx(e.getX() - half);
                float right = xPx(e.getX() + half);
                if (mDrawBarShadow) canvas.drawRect(left, mContent.top, right, mContent.bottom, mShadowPaint);
                float topPx = yPx(base + (e.getY() - base) * mPhaseY, set.getAxisDependency());
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(topPx, basePx), right, Math.max(topPx, basePx), mBarPaint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    boolean up = e.getY() >= base;
                    float gap = dp(4f);
                    float y = (up == mDrawValueAboveBar) ? Math.min(topPx, basePx) - gap
                            : Math.max(topPx, basePx) + gap + dp(set.getValueTextSize());
                    drawValue(canvas, set.getValueFormatter().getBarLabel(e), (left + right) / 2f, y,
                            set.getValueTextColor(), set.getValueTextSize());
                }
            }
        }
    }
}
