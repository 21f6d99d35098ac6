package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Stand-in for TwinklingRefreshLayout 1.0 (com.lcodecore.tkrefreshlayout), which no registry serves:
 * wraps one scrolling child (its first child in the layout XML). Pulling the child down when it is at
 * its top calls onRefresh, pulling it up when it is at its bottom calls onLoadMore; the child stays
 * moved aside with a spinner until finishRefreshing or finishLoadmore.
 */
public class TwinklingRefreshLayout extends RelativeLayout {
    private final int mTouchSlop;
    private final int mSpinnerHeight;
    private View mChildView;
    private ProgressBar mProgress;
    private RefreshListenerAdapter mListener;
    private boolean mEnableRefresh = true;
    private boolean mBusy;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPull;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSpinnerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mChildView = getChildAt(0);
        mProgress = new ProgressBar(getContext());
        mProgress.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(mSpinnerHeight, mSpinnerHeight);
        lp.addRule(CENTER_HORIZONTAL);
        addView(mProgress, lp);
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void finishRefreshing() {
        finish();
    }

    public void finishLoadmore() {
        finish();
    }

    private void finish() {
        mBusy = false;
        mProgress.setVisibility(GONE);
        mChildView.animate().translationY(0);
    }

    private boolean startPull(float dy) {
        if (dy > mTouchSlop && mEnableRefresh && !mChildView.canScrollVertically(-1)) {
            mPull = 1;
        } else if (dy < -mTouchSlop && !mChildView.canScrollVertically(1)) {
            mPull = -1;
        }
        return mPull != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mBusy || mChildView == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startPull(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mBusy || mChildView == null) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull != 0 || startPull(dy)) {
                    // Half the finger's way, at most twice the spinner's height, in the pull's direction.
                    float offset = mPull > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    mChildView.setTranslationY(Math.max(-2 * mSpinnerHeight, Math.min(2 * mSpinnerHeight, offset / 2)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0 && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(mChildView.getTranslationY()) >= mSpinnerHeight) {
                    hold();
                } else {
                    mChildView.animate().translationY(0);
                }
                mPull = 0;
                break;
        }
        return true;
    }

    /** Keeps the child one spinner's height aside, shows the spinner there and calls the listener. */
    private void hold() {
        mBusy = true;
        mChildView.animate().translationY(mPull * mSpinnerHeight);
        LayoutParams lp = (LayoutParams) mProgress.getLayoutParams();
        lp.removeRule(ALIGN_PARENT_TOP);
        lp.removeRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(mPull > 0 ? ALIGN_PARENT_TOP : ALIGN_PARENT_BOTTOM);
        mProgress.setLayoutParams(lp);
        mProgress.setVisibility(VISIBLE);
        if (mListener != null) {
            if (mPull > 0) {
                mListener.onRefresh(this);
            } else {
                mListener.onLoadMore(this);
            }
        }
    }
}
