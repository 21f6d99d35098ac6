package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's LoadMoreView (a library no registry serves): the
 * footer row a BaseQuickAdapter shows under its items while load more is on. A subclass names the
 * footer layout and its three children (loading, failed, no more), and the footer shows the one that
 * fits the current status.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /** Shows the child that fits the status (the loading one for STATUS_DEFAULT too). */
    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), mLoadMoreStatus == STATUS_DEFAULT || mLoadMoreStatus == STATUS_LOADING);
        show(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    private void show(BaseViewHolder holder, int viewId, boolean visible) {
        holder.getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The footer layout (public: the adapter inflates it). */
    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
