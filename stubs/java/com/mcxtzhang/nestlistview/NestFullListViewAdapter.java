package com.mcxtzhang.nestlistview;

import java.util.List;

/**
 * Stand-in for NestFullListView V1.0's adapter (com.mcxtzhang.nestlistview), which no registry
 * serves: the item layout, the list (kept by reference, so the caller's later changes show on
 * NestFullListView.updateUI) and the bind hook.
 */
public abstract class NestFullListViewAdapter<T> {
    private final int mItemLayoutId;
    private final List<T> mDatas;

    public NestFullListViewAdapter(int mItemLayoutId, List<T> mDatas) {
        this.mItemLayoutId = mItemLayoutId;
        this.mDatas = mDatas;
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);

    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    public List<T> getDatas() {
        return mDatas;
    }
}
