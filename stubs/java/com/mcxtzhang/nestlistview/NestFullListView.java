package com.mcxtzhang.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Stand-in for NestFullListView V1.0 (com.mcxtzhang.nestlistview), which no registry serves: a
 * LinearLayout that draws one row per item of its adapter's list, for lists nested in a scroll view.
 * The layout XML sets the orientation.
 */
public class NestFullListView extends LinearLayout {
    private NestFullListViewAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NestFullListViewAdapter adapter) {
        mAdapter = adapter;
        updateUI();
    }

    /** Read at click time, so it may be set before or after the adapter. */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /** Rebuilds every row from the adapter's list (the list the caller keeps and changes). */
    @SuppressWarnings("unchecked")
    public void updateUI() {
        removeAllViews();
        if (mAdapter == null || mAdapter.getDatas() == null) {
            return;
        }
        List<Object> datas = mAdapter.getDatas();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < datas.size(); i++) {
            View row = inflater.inflate(mAdapter.getItemLayoutId(), this, false);
            mAdapter.onBind(i, datas.get(i), new NestFullViewHolder(row));
            final int position = i;
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(NestFullListView.this, v, position);
                    }
                }
            });
            addView(row);
        }
    }
}
