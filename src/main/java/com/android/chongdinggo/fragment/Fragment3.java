/*
 * Builds the all-goods page: a ListView beside a RecyclerView of goods. onCreateView binds the
 * views, sets the title, and creates a BaseQuickAdapter that shows each item's title, score and
 * thumbnail and opens its detail page on tap. It then hands the list view, refresh layout, error,
 * progress and empty panels to a SortGoods whose showGoods hook replaces the adapter's data.
 * GetSortData runs once at creation and again from the retry button; the top bar's search and sort
 * buttons open other screens.
 */
package com.android.chongdinggo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.SearchActivity;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.model.group.DirectBuyGoodsList;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;


/**
 * 全部商品: 左边分类, 右边该分类的商品
 */
public class Fragment3 extends Fragment {
    @BindView(R.id.sort_listview)
    ListView listview;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;

    /**
     * Set in onCreateView from getActivity, and used afterwards by the adapter and the click
     * handlers.
     */
    private FragmentActivity mcontext;
    private SortGoods sortGoods;
    private BaseQuickAdapter<DirectBuyGoodsList.ListBean, BaseViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment3, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        mainTopTitle.setText("全部商品");
        // Starts with null data; setNewData, called through showGoods, supplies the items later.
        adapter = new BaseQuickAdapter<DirectBuyGoodsList.ListBean, BaseViewHolder>(R.layout.item_fragment3_goods, null) {
            @Override
            protected void convert(BaseViewHolder helper, final DirectBuyGoodsList.ListBean item) {
                helper.setText(R.id.item_goods_title, item.getTitle());
                helper.setText(R.id.item_goods_score, item.getScore() + "积分");
                ObjectUtils.photo2(mcontext, item.getThumb(), (ImageView) helper.getView(R.id.item_goods_img));
                // The listener is set again on every bind, so a recycled row always opens the item
                // it currently shows; item is final so the listener can capture it.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ObjectUtils.ToDirectBuyDetailActivity(mcontext, item.getId());
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        // The adapter must exist before this point, since showGoods writes into it.
        sortGoods = new SortGoods(mcontext, listview, mRefreshLayout, clickResetnetwork, progress, noData) {
            @Override
            protected void showGoods(List<DirectBuyGoodsList.ListBean> list) {
                adapter.setNewData(list);
            }
        };
        // Called after the adapter is attached, so results that arrive through showGoods have a
        // list to fill.
        sortGoods.GetSortData();
        return view;
    }

    @OnClick({R.id.click_resetnetwork_refresh, R.id.main_top_search, R.id.main_top_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                // Retry repeats the GetSortData call made at creation, on the same SortGoods.
                sortGoods.GetSortData();
                break;
            case R.id.main_top_search:
                startActivity(new Intent(mcontext, SearchActivity.class));
                break;
            case R.id.main_top_sort:
                // Opens BaseObject with the title extra set to 品牌分类.
                Intent intent_sort = new Intent(mcontext, BaseObject.class);
                intent_sort.putExtra("title", "品牌分类");
                startActivity(intent_sort);
                break;
        }
    }
}
