/*
 * Shows one paged list of three-column text rows and picks its backend request by the title given
 * to newInstance. initView reads the title and builds the adapter. Pull-to-refresh resets to page
 * 1 and reaching the list end moves to the next page. Both paths call getData, which fetches
 * records, turns each one into a title/time/amount array and ends in show or failed. The page
 * field is shared by these callbacks and is read again when results are shown.
 */
package com.android.chongdinggo.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.chongdinggo.R;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.auction.AuctionRecentlyOrder;
import com.android.chongdinggo.model.auction.AuctionRecentlyOrderCallback;
import com.android.chongdinggo.model.member.MessageIndexData;
import com.android.chongdinggo.model.member.MessageIndexDataCallback;
import com.android.chongdinggo.model.member.MoneyList;
import com.android.chongdinggo.model.member.MoneyListCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.recycleview.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/* 最新成交, 积分明细, 我的商家券, 消息: 按页的记录, 每行 标题 时间 数目 */
public class Fragment_Record_List extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    private View noData;
    private String title;
    /**
     * Current page, starting at 1. onRefresh sets it back to 1, onLoadMoreRequested adds one
     * before fetching, and show passes it to ObjectUtils.showPage with the rows.
     */
    private int page = 1;
    /**
     * Each row is a String array: index 0 fills the title view, 1 the time view and 2 the amount
     * view.
     */
    private BaseQuickAdapter<String[], BaseViewHolder> adapter;

    /**
     * initView reads the "title" argument set here and compares it with equals, so the fragment
     * must be created through this factory.
     */
    public static Fragment_Record_List newInstance(String title) {
        Fragment_Record_List fragment = new Fragment_Record_List();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_list, container, false);
        title = getArguments().getString("title");
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        clickResetnetwork = (LinearLayout) view.findViewById(R.id.click_resetnetwork);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        noData = view.findViewById(R.id.no_data);
        view.findViewById(R.id.click_resetnetwork_refresh).setOnClickListener(this);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.listView);
        // The adapter starts with no data. convert reads entries 0 to 2 of each array, so every
        // row builder must produce at least three entries.
        adapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_mine_money, null) {
            @Override
            protected void convert(BaseViewHolder holder, String[] row) {
                holder.setText(R.id.item_money_title, row[0]).setText(R.id.item_money_time, row[1])
                        .setText(R.id.item_money_num, row[2]);
            }
        };
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Without a load-more listener, page stays 1 for this title, since only
        // onLoadMoreRequested ever raises it.
        if (!title.equals("消息")) {   // 消息 comes as one list
            adapter.setOnLoadMoreListener(this, list);
        }
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    protected void initPrepare() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void onClick(View view) {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        getData();
    }

    /**
     * With no connection it stops the spinner, updates the network and progress views and sends no
     * request. Otherwise 最新成交 posts page and size 10, and 消息 gets one unpaged list with the header
     * from ObjectUtils.getHeader. Any other title gets one page with that header. Every reply ends
     * in show or failed.
     */
    private void getData() {
        if (!ObjectUtils.isNetworkConnected(getActivity())) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        } else if (title.equals("最新成交")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("size", "10");
            HttpUtils.post("https://www.shop.example/api/auction/order", map, new AuctionRecentlyOrderCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    failed();
                }

                @Override
                public void onResponse(AuctionRecentlyOrder response, int id) {
                    List<String[]> rows = new ArrayList<>();
                    for (AuctionRecentlyOrder.DataBean.ListBean deal : response.getData().getList()) {
                        // Username fills the time column here and the price gets a ¥ prefix, so a
                        // price of "12.50" shows as "¥12.50".
                        rows.add(new String[]{deal.getTitle(), deal.getUsername(), "¥" + deal.getPrice()});
                    }
                    show(rows);
                }
            });
        } else if (title.equals("消息")) {
            HttpUtils.get("https://www.app.example/api/message/index", ObjectUtils.getHeader(getActivity()), null,
                    new MessageIndexDataCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            failed();
                        }

                        @Override
                        public void onResponse(MessageIndexData response, int id) {
                            show(rows(response.getList()));
                        }
                    });
        } else {
            // For 积分明细 the path ends in score_log, and every other title reaching this branch,
            // such as 我的商家券, gets voucher. The page goes in the query string, so page 2 adds
            // ?page=2.
            String url = "https://www.bidshop.example/api/member/" + (title.equals("积分明细") ? "score_log" : "voucher");
            HttpUtils.get(url + "?page=" + page, ObjectUtils.getHeader(getActivity()), null, new MoneyListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    failed();
                }

                @Override
                public void onResponse(MoneyList response, int id) {
                    // A reply without data is passed on as a null list, which rows turns into zero
                    // rows instead of throwing.
                    show(rows(response.getData() == null ? null : response.getData().getList()));
                }
            });
        }
    }

    /**
     * Maps records to title, c_time and money in that order. A null list yields an empty list, so
     * show still runs with zero rows.
     */
    private static List<String[]> rows(List<MoneyList.DataBean.ListBean> list) {
        List<String[]> rows = new ArrayList<>();
        for (MoneyList.DataBean.ListBean row : list == null ? new ArrayList<MoneyList.DataBean.ListBean>() : list) {
            rows.add(new String[]{row.getTitle(), row.getC_time(), row.getMoney()});
        }
        return rows;
    }

    /**
     * Shared error path for all three requests. It stops the spinner before updating the network
     * and progress views, so a failed pull-to-refresh does not keep spinning.
     */
    private void failed() {
        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
    }

    /**
     * Success path: stops the spinner, updates the network and progress views, then gives the
     * rows, the current page and the noData view to ObjectUtils.showPage.
     */
    private void show(List<String[]> rows) {
        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        ObjectUtils.showPage(adapter, page, rows, noData);
    }
}
