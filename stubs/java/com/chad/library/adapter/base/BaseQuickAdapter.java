package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's BaseQuickAdapter (a library no registry serves):
 * a RecyclerView adapter over a list (kept by reference) with one row layout, whose rows are built by
 * convert. Holders are made as the subclass's K (found by reflection, with a (View) constructor), or as
 * BaseViewHolder. With a LoadMoreView and a load-more listener set, a footer row follows the items;
 * when it is bound, the listener is asked once for more, until loadMoreComplete (ask again when the
 * footer is next bound), loadMoreEnd or loadMoreFail (a tap on the footer asks again).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;
    private static final int LOAD_MORE_VIEW = Integer.MIN_VALUE;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private LoadMoreView mLoadMoreView;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mOpenAnimation;
    private int mLastAnimatedPosition = -1;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /** Rows fade in the first time they show; ALPHAIN is the only animation there is. */
    public void openLoadAnimation(int animationType) {
        mOpenAnimation = true;
    }

    public void setLoadMoreView(LoadMoreView loadingView) {
        mLoadMoreView = loadingView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mRecyclerView = recyclerView;
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    public void loadMoreEnd() {
        setLoadMoreStatus(LoadMoreView.STATUS_END);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        if (mLoadMoreView == null) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(status);
        if (getLoadMoreCount() > 0) {
            notifyItemChanged(mData.size());
        }
    }

    private int getLoadMoreCount() {
        return mLoadMoreView != null && mRequestLoadMoreListener != null && !mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getLoadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? LOAD_MORE_VIEW : getDefItemViewType(position);
    }

    int getDefItemViewType(int position) {
        return 0;
    }

    int getItemLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType != LOAD_MORE_VIEW) {
            return createBaseViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false));
        }
        K holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(mLoadMoreView.getLayoutId(), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreComplete();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != LOAD_MORE_VIEW) {
            convert(holder, mData.get(position));
            return;
        }
        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
            // Asked after this layout pass, so the listener may change the adapter at once.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
        mLoadMoreView.convert(holder);
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (mOpenAnimation && holder.getItemViewType() != LOAD_MORE_VIEW && position > mLastAnimatedPosition) {
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300);
            mLastAnimatedPosition = position;
        }
    }

    /** Makes the K that the subclass names in its superclass's type arguments, else a BaseViewHolder. */
    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        for (Class<?> c = getClass(); c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor(View.class);
                        constructor.setAccessible(true);
                        return (K) constructor.newInstance(view);
                    } catch (ReflectiveOperationException e) {
                        return (K) new BaseViewHolder(view);
                    }
                }
            }
        }
        return (K) new BaseViewHolder(view);
    }
}
