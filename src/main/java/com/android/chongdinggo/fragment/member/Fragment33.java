/*
 * Shows a two-pane points exchange screen, with a category list on one side and a grid of that
 * category's goods on the other. Loading and selection are handed to SortGoods, which receives the
 * list, refresh layout and state views; its showGoods hook is overridden here to fill the grid. As
 * a plain Fragment, it starts loading in onCreateView, each time the view is created. Tapping a
 * grid cell opens the direct-buy detail for that item's id.
 */
package com.android.chongdinggo.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.adapt.GridMainMarketAdapt;
import com.android.chongdinggo.fragment.SortGoods;
import com.android.chongdinggo.model.group.DirectBuyGoodsList;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.MyGridView;

import java.util.List;


/**
 * 积分换购: 左边分类, 右边该分类商品的网格
 */
public class Fragment33 extends Fragment {
    @BindView(R.id.sort_listview)
    ListView listview;
    @BindView(R.id.listView)
    MyGridView gridview;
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

    private FragmentActivity mcontext;
    private SortGoods sortGoods;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment33, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        mainTopTitle.setText("积分换购");
        mainTopBg.setVisibility(mcontext instanceof BaseObject ? View.GONE : View.VISIBLE);   // BaseObject has its own
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid adapter holds DirectBuyGoodsList.ListBean items, so this cast matches
                // what showGoods puts in.
                ObjectUtils.ToDirectBuyDetailActivity(mcontext, ((DirectBuyGoodsList.ListBean) parent.getItemAtPosition(position)).getId());
            }
        });
        sortGoods = new SortGoods(mcontext, listview, mRefreshLayout, clickResetnetwork, progress, noData) {
            @Override
            protected void showGoods(List<DirectBuyGoodsList.ListBean> list) {
                // A null list clears the grid by removing its adapter instead of showing an empty
                // one.
                gridview.setAdapter(list == null ? null : new GridMainMarketAdapt(mcontext, list));
            }
        };
        // Must come after sortGoods is built; the retry button calls the same method again.
        sortGoods.GetSortData();
        return view;
    }

    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                // Retry reloads from the categories, the same entry point as the first load.
                sortGoods.GetSortData();
                break;
        }
    }
}
