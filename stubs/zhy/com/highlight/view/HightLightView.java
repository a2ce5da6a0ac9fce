// Stand-in for the HighLight guide library (zhy.com.highlight), not served by Maven Central.
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import zhy.com.highlight.HighLight;

/**
 * The guide overlay: a mask of the given colour with a light cut out over each target, and each
 * target's tip layout placed where its position callback put it.
 */
public class HightLightView extends FrameLayout {
    private final int maskColor;
    private final List<HighLight.ViewPosInfo> mViewRects;
    private Bitmap mMaskBitmap;

    public HightLightView(Context context, int maskColor,
                          List<HighLight.ViewPosInfo> viewRects) {
        super(context);
        this.maskColor = maskColor;
        this.mViewRects = viewRects;
        setWillNotDraw(false);
    }

    /** Adds the tips of all targets. */
    public void addViewForTip() {
        for (HighLight.ViewPosInfo info : mViewRects) addViewForEveryTip(info);
        invalidate();
    }

    private void addViewForEveryTip(HighLight.ViewPosInfo info) {
        if (info.layoutId == 0) return;
        View tip = LayoutInflater.from(getContext()).inflate(info.layoutId, this, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        HighLight.MarginInfo margin = info.marginInfo;
        if (margin != null) {
            lp.leftMargin = (int) margin.leftMargin;
            lp.topMargin = (int) margin.topMargin;
            lp.rightMargin = (int) margin.rightMargin;
            lp.bottomMargin = (int) margin.bottomMargin;
            lp.gravity = (margin.rightMargin != 0 ? android.view.Gravity.END : android.view.Gravity.START)
                    | (margin.bottomMargin != 0 ? android.view.Gravity.BOTTOM : android.view.Gravity.TOP);
        }
        addView(tip, lp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() <= 0 || getHeight() <= 0) return;
        if (mMaskBitmap == null || mMaskBitmap.getWidth() != getWidth() || mMaskBitmap.getHeight() != getHeight()) {
            mMaskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        mMaskBitmap.eraseColor(maskColor);
        for (HighLight.ViewPosInfo info : mViewRects) {
            if (info.lightShape != null) info.lightShape.shape(mMaskBitmap, info);
        }
        canvas.drawBitmap(mMaskBitmap, 0, 0, null);
    }
}
