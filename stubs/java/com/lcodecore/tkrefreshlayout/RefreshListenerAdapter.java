package com.lcodecore.tkrefreshlayout;

/**
 * Stand-in for TwinklingRefreshLayout 1.0's listener adapter (com.lcodecore.tkrefreshlayout), which
 * no registry serves: override what you need; both do nothing here.
 */
public abstract class RefreshListenerAdapter {
    /** Pulled down past the top; call finishRefreshing when done. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Pulled up at the bottom; call finishLoadmore when done. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
