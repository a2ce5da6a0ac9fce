// Stand-in for SmartRefreshLayout 2.x (com.scwang.smart): the Maven Central build needs the old support library.
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Pulling the content down (while it is at its top) past the header
 * height starts a refresh, pulling it up (while it is at its end) past the footer height asks for
 * more; the content stays shifted with a spinner shown until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final int SETTLE_DURATION = 250;

    private final int mTouchSlop;
    private final float mTriggerHeight;
    private final Paint mSpinnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mSpinnerRect = new RectF();
    private boolean mEnableLoadMore = false;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mDownY;
    private boolean mDragging;
    private float mOffset;
    private float mSpin;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = 60 * getResources().getDisplayMetrics().density;
        mSpinnerPaint.setStyle(Paint.Style.STROKE);
        mSpinnerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mSpinnerPaint.setColor(Color.GRAY);
        setWillNotDraw(false);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Every child is measured to the full inner size here, as if each were the content,
        // whereas the library measures header and footer children apart from the content.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mRefreshing || mLoading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && mEnableLoadMore && !content.canScrollVertically(1)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - mDownY) * DRAG_RATE;
                if (dy < 0 && !mEnableLoadMore) dy = 0;
                moveTo(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mOffset >= mTriggerHeight) {
                    startRefresh();
                } else if (mOffset <= -mTriggerHeight) {
                    startLoadMore();
                } else {
                    settleTo(0f);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float offset) {
        mOffset = offset;
        View content = content();
        if (content != null) content.setTranslationY(offset);
        invalidate();
    }

    private void settleTo(float target) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(SETTLE_DURATION);
        mAnimator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
        mAnimator.start();
    }

    private void startRefresh() {
        mRefreshing = true;
        settleTo(mTriggerHeight);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        invalidate();
    }

    private void startLoadMore() {
        mLoading = true;
        settleTo(-mTriggerHeight);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        invalidate();
    }

    /**
     * This stub draws a plain gray arc itself while the content is shifted, whereas the library
     * shows refresh header and footer views in that space, falling back to its default header and
     * footer when none are set.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mOffset == 0f) return;
        float radius = mTriggerHeight / 5f;
        float cx = getWidth() / 2f;
        float cy = mOffset > 0 ? getPaddingTop() + mOffset / 2f : getHeight() - getPaddingBottom() + mOffset / 2f;
        mSpinnerRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        boolean busy = mRefreshing || mLoading;
        float sweep = busy ? 270f : Math.min(1f, Math.abs(mOffset) / mTriggerHeight) * 300f;
        canvas.drawArc(mSpinnerRect, mSpin, sweep, false, mSpinnerPaint);
        if (busy) {
            mSpin = (mSpin + 10f) % 360f;
            postInvalidateOnAnimation();
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // Passing null turns load-more off in this stub, whereas in the library a load-more
        // listener can only switch it on, so a null listener leaves the setting as it was.
        mEnableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    /** Ends the refresh after the delay (ms) and slides the content back. */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            mRefreshing = false;
            if (!mLoading) settleTo(0f);
        }, Math.max(0, delayed));
        return this;
    }

    /** Ends the load-more after the delay (ms) and slides the content back. */
    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            mLoading = false;
            if (!mRefreshing) settleTo(0f);
        }, Math.max(0, delayed));
        return this;
    }

    /** Starts a refresh as if the user had pulled. */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) return false;
        startRefresh();
        return true;
    }
}
