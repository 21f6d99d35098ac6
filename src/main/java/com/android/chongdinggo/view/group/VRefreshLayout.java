/*
 * Pull-to-refresh container: a header view sits just above one content child, and both are shifted
 * down together by mOffset. Touches are taken over only when the content is at its top and the
 * finger moves down past the touch slop; dragging then moves both at half the finger's speed. On
 * release, an offset of at least the header's height slides to that height and calls the refresh
 * listeners, otherwise it slides back to 0; refreshComplete shows the finished state and slides
 * back after a delay. Status changes, and each offset while dragging, are pushed to the header as
 * an UpdateHandler.
 */
package com.android.chongdinggo.view.group;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新: 包住一个内容 View, 头部默认为 DefaultHeaderView.
 * 状态: 0 默认, 1 下拉中, 2 松手开始刷新, 3 刷新中, 4 取消刷新, 5 刷新完成
 */
public class VRefreshLayout extends ViewGroup {
    /**
     * Offset per pixel of finger travel: dragging 200 px down moves header and content 100 px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Milliseconds the finished status stays visible before sliding back.
     */
    private static final int COMPLETE_DELAY = 500;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface UpdateHandler {
        void onProgressUpdate(VRefreshLayout layout, Progress progress, int status);
    }

    /**
     * Passed to the header on each notify: the current offset and the offset at which release
     * starts a refresh, which is the header's measured height.
     */
    public static class Progress {
        private int currentY;
        private int refreshY;

        public int getCurrentY() {
            return currentY;
        }

        public int getRefreshY() {
            return refreshY;
        }
    }

    private final View mHeaderView;
    private View mContentView;
    /**
     * One instance is reused, so the header always gets the same object with updated fields.
     */
    private final Progress mProgress = new Progress();
    private final List<OnRefreshListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private int mStatus;
    /**
     * Pixels that header and content are shifted down from rest; 0 keeps the header above the
     * content.
     */
    private int mOffset;
    private float mLastY;
    private boolean mDragging;
    /**
     * Duration of every slide started by animateTo, not only the refresh one.
     */
    private int mAutoRefreshDuration = 300;
    /**
     * At most one slide runs; animateTo cancels the previous one.
     */
    private ValueAnimator mAnimator;

    public VRefreshLayout(Context context) {
        this(context, null);
    }

    public VRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = new DefaultHeaderView(context);
        // Added in the constructor, before any inflated children, so it is child 0.
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every child other than the header counts as content; with several, the last one wins.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                mContentView = getChildAt(i);
            }
        }
    }

    public void addOnRefreshListener(OnRefreshListener listener) {
        mListeners.add(listener);
    }

    public void setAutoRefreshDuration(int duration) {
        mAutoRefreshDuration = duration;
    }

    public void refreshComplete() {
        setStatus(5);
        // After COMPLETE_DELAY, slides back to offset 0 and status 0, after which the layout can
        // be pulled again.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateTo(0, 0);
            }
        }, COMPLETE_DELAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The header is measured with no height limit, so its full height becomes the refresh
        // threshold.
        measureChild(mHeaderView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mProgress.refreshY = mHeaderView.getMeasuredHeight();
        if (mContentView != null) {
            // Content gets exactly the space inside the padding, e.g. 1080x1920 with 20 px on
            // every side gives 1040x1880.
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            mContentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // The header's bottom edge meets the content's top edge, so at offset 0 the header ends
        // where the top padding ends.
        int top = getPaddingTop() + mOffset;
        mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), top);
        if (mContentView != null) {
            mContentView.layout(left, top, left + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No takeover before content is found or while any status other than 0 is active, e.g.
        // during a refresh the content gets touches as usual.
        if (mContentView == null || mStatus != 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // canScrollVertically(-1) false means the content is at its top; only then does a
                // downward move beyond the slop start a drag, and mLastY is reset so the offset
                // starts from 0.
                if (ev.getY() - mLastY > mTouchSlop && !ViewCompat.canScrollVertically(mContentView, -1)) {
                    mLastY = ev.getY();
                    mDragging = true;
                }
                break;
            default:
                // Up, cancel and any other action end a drag that had not been taken over.
                mDragging = false;
                break;
        }
        // true takes the gesture from the content and sends the following events to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once release has started a slide or refresh (statuses 2 to 5), touches are ignored.
        if (mStatus != 0 && mStatus != 1) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                // Claims the gesture from its start, so moves reach this view when no child took
                // the down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getY() - mLastY > mTouchSlop) {
                    mLastY = ev.getY();
                    mDragging = true;
                }
                if (mDragging) {
                    setStatus(1);
                    // Measured from where the drag began and clamped at 0 above it; e.g. 60 px
                    // down gives offset 30.
                    setOffset((int) Math.max(0, (ev.getY() - mLastY) * DRAG_RATE));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // e.g. with a 150 px header, offset 160 starts a refresh and offset 100 slides
                    // back.
                    if (mOffset >= mProgress.refreshY) {
                        setStatus(2);
                        animateTo(mProgress.refreshY, 3);
                    } else {
                        setStatus(4);
                        animateTo(0, 0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void setOffset(int offset) {
        // Shifts children by the difference instead of laying out again; onLayout also adds
        // mOffset, so a later layout keeps them in the same place.
        int delta = offset - mOffset;
        mOffset = offset;
        mProgress.currentY = offset;
        mHeaderView.offsetTopAndBottom(delta);
        if (mContentView != null) {
            mContentView.offsetTopAndBottom(delta);
        }
        invalidate();
        // Only while dragging does each new offset reach the header; during slides it hears only
        // status changes.
        if (mStatus == 1) {
            notifyHeader();
        }
    }

    private void setStatus(int status) {
        // Repeated values do not notify again, so setStatus(1) on every move notifies once.
        if (mStatus != status) {
            mStatus = status;
            notifyHeader();
        }
    }

    /**
     * The header must implement UpdateHandler for this cast to succeed.
     */
    private void notifyHeader() {
        ((UpdateHandler) mHeaderView).onProgressUpdate(this, mProgress, mStatus);
    }

    /**
     * 滑到 target 后进入 endStatus; 进入 3 时通知刷新
     */
    private void animateTo(int target, final int endStatus) {
        // cancel fires onAnimationEnd, so listeners are removed first to keep the old slide from
        // applying its end status.
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        // Starts from the current offset, so a slide that interrupts another continues from where
        // it stopped.
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(mAutoRefreshDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setStatus(endStatus);
                // Status 3 then blocks touches until refreshComplete is called.
                if (endStatus == 3) {
                    for (OnRefreshListener listener : mListeners) {
                        listener.onRefresh();
                    }
                }
            }
        });
        mAnimator.start();
    }
}
