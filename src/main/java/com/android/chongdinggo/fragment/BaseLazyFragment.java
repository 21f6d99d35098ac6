/*
 * Subclasses supply the view and three hooks, and this class decides when to call them.
 * onActivityCreated marks the fragment prepared, runs initPrepare, then tries a load. lazyLoad
 * runs initData at most once per created view, and only while the fragment is prepared,
 * user-visible and not hidden. Visibility changes from a pager or from show/hide retry the load,
 * and going invisible calls onInvisible only after preparation. onDestroyView resets both flags so
 * a rebuilt view loads again.
 */
package com.android.chongdinggo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载 Fragment: initView 建界面, initPrepare 在界面建好后执行一次, initData 在第一次可见时执行
 * (ViewPager 的 setUserVisibleHint 或 show/hide), onInvisible 在不可见时执行
 */
public abstract class BaseLazyFragment extends Fragment {
    private boolean isPrepared;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        initPrepare();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else if (isPrepared) {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        } else if (isPrepared) {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }

    /**
     * A pager can report visibility before the view exists; the isPrepared check defers that load
     * until onActivityCreated tries again.
     */
    private void lazyLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            initData();
        }
    }

    protected abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initPrepare();

    protected abstract void initData();

    protected abstract void onInvisible();
}
