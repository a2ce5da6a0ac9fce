// Stand-in for the HighLight guide library (zhy.com.highlight), not served by Maven Central.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.view.HightLightView;

/**
 * A first-use guide: dims the anchor view (the activity's content) except for the highlighted
 * targets, and shows a tip layout beside each. Built with {@code addHighLight(..)} per target,
 * then {@link #show()}; a tap removes it.
 */
public class HighLight {
    /** One highlighted target: the tip layout, the target's rectangle, its view and how to draw it. */
    public static class ViewPosInfo {
        public int layoutId = -1;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public OnPosCallback onPosCallback;
        public LightShape lightShape;
    }

    /** Where a tip goes inside the overlay. */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    /** Places a tip from the target's rectangle and its distance to the anchor's right and bottom. */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** Draws the light over a target into the mask bitmap. */
    public interface LightShape {
        void shape(Bitmap bitmap, ViewPosInfo viewPosInfo);
    }

    private View mAnchor;
    private final List<ViewPosInfo> mViewRects = new ArrayList<>();
    private final Context mContext;
    private HightLightView mHightLightView;
    private boolean intercept = true;
    private int maskColor = 0xCC000000;
    private HighLightInterface.OnClickCallback clickCallback;
    private HighLightInterface.OnLayoutCallback layoutCallback;

    public HighLight(Context context) {
        mContext = context;
        if (context instanceof Activity) {
            mAnchor = ((Activity) context).findViewById(android.R.id.content);
        }
    }

    /** Calls back once the anchor is laid out, when targets can be measured. */
    public HighLight setOnLayoutCallback(HighLightInterface.OnLayoutCallback callback) {
        layoutCallback = callback;
        if (mAnchor != null) {
            mAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mAnchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (layoutCallback != null) layoutCallback.onLayouted();
                }
            });
        }
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight maskColor(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback callback) {
        clickCallback = callback;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        return addHighLight(((ViewGroup) mAnchor).findViewById(viewId), decorLayoutId, onPosCallback, lightShape);
    }

    /** Adds a target (skipped while it has no size), placing its tip through the callback. */
    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        if (view == null || mAnchor == null) return this;
        RectF rect = new RectF(locationInAnchor(view));
        if (rect.isEmpty()) return this;
        ViewPosInfo info = new ViewPosInfo();
        info.layoutId = decorLayoutId;
        info.rectF = rect;
        info.view = view;
        MarginInfo marginInfo = new MarginInfo();
        if (onPosCallback != null) {
            onPosCallback.getPos(mAnchor.getWidth() - rect.right, mAnchor.getHeight() - rect.bottom, rect, marginInfo);
        }
        info.marginInfo = marginInfo;
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        mViewRects.add(info);
        return this;
    }

    private android.graphics.Rect locationInAnchor(View view) {
        int[] anchorPos = new int[2];
        int[] viewPos = new int[2];
        mAnchor.getLocationInWindow(anchorPos);
        view.getLocationInWindow(viewPos);
        int left = viewPos[0] - anchorPos[0];
        int top = viewPos[1] - anchorPos[1];
        return new android.graphics.Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    public HightLightView getHightLightView() {
        if (mHightLightView != null) return mHightLightView;
        return mAnchor == null ? null : (HightLightView) mAnchor.findViewById(R.id.high_light_view);
    }

    /** Puts the overlay over the anchor (wrapping it in a FrameLayout when it is not one). */
    public HighLight show() {
        if (getHightLightView() != null) {
            mHightLightView = getHightLightView();
            return this;
        }
        if (mViewRects.isEmpty() || mAnchor == null) return this;
        HightLightView view = new HightLightView(mContext, maskColor, mViewRects);
        view.setId(R.id.high_light_view);
        if (mAnchor instanceof FrameLayout) {
            ((ViewGroup) mAnchor).addView(view, ((ViewGroup) mAnchor).getChildCount(),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            FrameLayout frame = new FrameLayout(mContext);
            ViewGroup parent = (ViewGroup) mAnchor.getParent();
            parent.removeView(mAnchor);
            parent.addView(frame, mAnchor.getLayoutParams());
            frame.addView(mAnchor, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(view);
        }
        if (intercept) {
            view.setOnClickListener(v -> {
                remove();
                if (clickCallback != null) clickCallback.onClick();
            });
        }
        view.addViewForTip();
        mHightLightView = view;
        return this;
    }

    public HighLight remove() {
        HightLightView view = getHightLightView();
        if (view == null) return this;
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) parent.removeView(view);
        mHightLightView = null;
        return this;
    }
}
