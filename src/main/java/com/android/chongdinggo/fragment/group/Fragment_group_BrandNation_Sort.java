/*
 * Lists goods categories from /api/goods/getcat under a "品牌分类" toolbar and opens BaseObject for
 * the tapped one. initView binds views with ButterKnife, initPrepare sets up a one-line text
 * adapter and pull-to-refresh, and initData fetches the whole list with no paging. Pull-to-refresh
 * and the retry button both route back to initData. Each outcome stops the refresh spinner and
 * updates the network-state views through ObjectUtils.GetDataNet.
 */
package com.android.chongdinggo.fragment.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.group.MainSearchSortData;
import com.android.chongdinggo.model.group.MainSearchSortDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 品牌/国家分类: /api/goods/getcat 的分类列表, 下拉刷新
 */
public class Fragment_group_BrandNation_Sort extends BaseLazyFragment {

    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    private Context mcontext;
    /**
     * Created in initPrepare with null data, so it shows nothing until a successful response calls
     * setNewData.
     */
    private BaseQuickAdapter<MainSearchSortData.DataBean, BaseViewHolder> adapter;

    public static Fragment_group_BrandNation_Sort newInstance() {
        return new Fragment_group_BrandNation_Sort();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_brandnation_sort, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        ((TextView) mainTopBg.findViewById(R.id.main_top_title)).setText("品牌分类");
        return view;
    }

    @Override
    protected void initPrepare() {
        adapter = new BaseQuickAdapter<MainSearchSortData.DataBean, BaseViewHolder>(android.R.layout.simple_list_item_1, null) {
            @Override
            protected void convert(BaseViewHolder helper, final MainSearchSortData.DataBean item) {
                helper.setText(android.R.id.text1, item.getName());
                // The listener is set on every bind so that it captures the item currently shown
                // in a recycled row.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mcontext, BaseObject.class);
                        intent.putExtra("title", item.getName());
                        // BaseObject receives the category name as its title and the category id
                        // as sort_id.
                        intent.putExtra("sort_id", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Offline path: stops the spinner and passes 4 to GetDataNet, a different value from the 2
        // used on request error.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        HttpUtils.get("https://www.shop.example/api/goods/getcat", null, new MainSearchSortDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mRefreshLayout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(MainSearchSortData response, int id) {
                mRefreshLayout.setRefreshing(false);
                // Passes 1 as soon as any response arrives, before the code is checked.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // A non-zero code keeps the previous list and no-data visibility as they were.
                if (response.getCode() == 0) {
                    adapter.setNewData(response.getData());
                    // Read after setNewData so the count reflects the new list; an empty list
                    // shows the no-data view.
                    noData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    protected void onInvisible() {

    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // The retry button runs the same load as the first visit.
        initData();
    }
}
