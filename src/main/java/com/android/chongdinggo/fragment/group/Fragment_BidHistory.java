/*
 * Shows the bid (join log) history of one order as a paged list, sending page requests through
 * WebSocketService and receiving the replies as broadcasts. The order number comes in as the
 * fragment argument. initPrepare builds the adapter and registers the receiver, while initData,
 * pull-to-refresh, the retry button and load-more each send a join_log request for 10 rows per
 * page. The receiver turns each reply into adapter rows, replacing the list when page is 1 and
 * appending otherwise, so page is state shared between the senders and the receiver.
 * GetDataListData fetches the same log over HTTP, and onDestroy unregisters the receiver.
 */
package com.android.chongdinggo.fragment.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.adapt.MyDateViewHolder;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.auction.Auction_DetailRecentlyData;
import com.android.chongdinggo.model.auction.Auction_DetailRecentlySendData;
import com.android.chongdinggo.model.auction.Auction_pastedturnover;
import com.android.chongdinggo.model.auction.Auction_pastedturnoverCallback;
import com.android.chongdinggo.service.WebSocketService;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.recycleview.CustomLoadMoreView;
import com.android.chongdinggo.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_BidHistory extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private FragmentActivity mcontext;
    private View view;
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


    /**
     * Holds rows built by GetDataListData from the HTTP reply; the on-screen list uses bh_listdata
     * instead.
     */
    private ArrayList<Auction_pastedturnover.ListBean> listdata = new ArrayList<>();
    private AdaptList adapter;
    private String mParam1;
    String order_sn;
    private boolean networkConnected;
    private WebSocketService service;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * One request object reused by every sender; each sender overwrites type, order_sn, page and
     * per_page before serializing, so no field carries over from an earlier request.
     */
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    /**
     * Rows handed to the adapter; the receiver replaces this list with a new one on every reply,
     * so it holds only the most recent page.
     */
    private ArrayList<Auction_DetailRecentlyData.ListBean> bh_listdata = new ArrayList<>();
    /**
     * 1-based page number written by the senders and read by the receiver when a reply arrives, to
     * choose between replacing and appending rows.
     */
    private int page = 1;
    private Gson gson = new Gson();
    private String gsonstring = "";

    /**
     * Stores the order number in the fragment arguments so it survives recreation; onCreate reads
     * it back into order_sn.
     */
    public static Fragment_BidHistory newInstance(String param1) {
        Fragment_BidHistory fragment = new Fragment_BidHistory();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments order_sn stays null and goes into every request as null.
            order_sn = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Connectivity is checked once; offline, no request is sent and the status layout is
        // switched through GetDataNet instead.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());

        if (networkConnected) {
            recentlySendData.setType("join_log");
            recentlySendData.setOrder_sn(order_sn);
            // Sends whatever page currently holds, which is 1 on the first load.
            recentlySendData.setPage(page);
            recentlySendData.setPer_page(10);
            gsonstring = gson.toJson(recentlySendData);
            WebSocketService.sendMsg(gsonstring);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_recycle_bidhistory, container, false);
        mcontext = getActivity();
        //绑定框架
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLoadMoreRequested() {//上拉加载更多.
        // The increment comes first, so from page 1 this requests page 2; because page is then no
        // longer 1, the receiver appends the reply instead of replacing the list.
        page++;
        recentlySendData.setType("join_log");
        recentlySendData.setOrder_sn(order_sn);
        recentlySendData.setPage(page);
        recentlySendData.setPer_page(10);
        gsonstring = gson.toJson(recentlySendData);
        WebSocketService.sendMsg(gsonstring);
    }

    /**
     * 装载数据.
     */

    private void ReFreshData() {
        // The adapter starts on bh_listdata, which is empty here; rows arrive only through the
        // receiver.
        adapter = new AdaptList(mcontext, bh_listdata, "");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Attaching the listener to the RecyclerView lets the adapter call onLoadMoreRequested
        // when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // The receiver is registered here, so a join_log reply broadcast before this call does not
        // reach this fragment.
        broadcastReceive();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        //设置下拉监听事件后才有刷新图标.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    // Reset to 1 so the receiver replaces the list with the fresh first page
                    // rather than appending it.
                    page = 1;
                    recentlySendData.setType("join_log");
                    recentlySendData.setOrder_sn(order_sn);
                    recentlySendData.setPage(page);
                    recentlySendData.setPer_page(10);
                    gsonstring = gson.toJson(recentlySendData);
                    WebSocketService.sendMsg(gsonstring);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    // The spinner is stopped here because no reply will come to stop it.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Switches the status layout through GetDataNet and re-requests the first page; unlike
        // pull-to-refresh, no connectivity check is made before sending.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        recentlySendData.setType("join_log");
        recentlySendData.setOrder_sn(order_sn);
        recentlySendData.setPage(page);
        recentlySendData.setPer_page(10);
        gsonstring = gson.toJson(recentlySendData);
        WebSocketService.sendMsg(gsonstring);

    }

    /**
     * Renders each bid as one row with layout item_bidhistory, registered only for item type 3, so
     * every bean shown must carry type 3. The row at layout position 0 gets the leading label and
     * red text, every other row a different label in gray. The label is chosen from the position,
     * not from the text stored in the bean.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<Auction_DetailRecentlyData.ListBean, MyDateViewHolder> {
        private FragmentActivity mcontext;
        private int limitposition;
        private String type;

        public AdaptList(FragmentActivity context, List<Auction_DetailRecentlyData.ListBean> data, String type) {
            super(data);
            mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_bidhistory);
        }

        @Override
        protected void convert(MyDateViewHolder holder, Auction_DetailRecentlyData.ListBean mainlistdata) {
            switch (holder.getItemViewType()) {
                case 3:
                    ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), (ImageView) holder.getView((R.id.item_detail_bidhistoryimg)));
                    // The position counts from the top of the whole list, so only the first row of
                    // page 1 is highlighted; the first row of an appended page is drawn gray.
                    if (holder.getLayoutPosition() == 0) {
                        holder.setTextColor(R.id.aishang_username, getResources().getColor(R.color.red));
                        holder.setText(R.id.aishang_isFirst, "抢先");
                        TextView mTextView = (TextView) holder.getView(R.id.aishang_isFirst);
                        holder.setTextColor(R.id.aishang_isFirst, getResources().getColor(R.color.red));
                        holder.setTextColor(R.id.aishang_city, getResources().getColor(R.color.red));
                        holder.setTextColor(R.id.aishang_price, getResources().getColor(R.color.red));
                    } else {
                        holder.setTextColor(R.id.aishang_username, getResources().getColor(R.color.gray_text_color));
                        holder.setText(R.id.aishang_isFirst, "出局");
                        holder.setTextColor(R.id.aishang_isFirst, getResources().getColor(R.color.gray_text_color));
                        holder.setTextColor(R.id.aishang_city, getResources().getColor(R.color.gray_text_color));
                        holder.setTextColor(R.id.aishang_price, getResources().getColor(R.color.gray_text_color));
                    }

                    holder.setText(R.id.aishang_username, mainlistdata.getUsername());

                    holder.setText(R.id.aishang_city, mainlistdata.getCity());
                    // The price is shown as received with a yuan sign in front, e.g. price 12.5
                    // displays as ¥12.5.
                    holder.setText(R.id.aishang_price, "¥" + mainlistdata.getPrice());
                    break;
            }
        }
    }

    /**
     * 获取数据
     */

    private void broadcastReceive() {
        // Creates the receiver for join_log replies and registers it on the activity, so it must
        // run before any reply is expected.
        service = WebSocketService.getInstance();
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only this action is handled, and the filter below registers only this action.
                if (action.equals(WebSocketService.ACTION_JOINLOG)) {
                    Bundle bundle = intent.getBundleExtra("bundle5");
                    recentlyData = (Auction_DetailRecentlyData) bundle.getSerializable("AuctionJoinLog");
                    // Any reply, with or without rows, clears the loading state and the refresh
                    // spinner.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    mRefreshLayout.setRefreshing(false);
                    // A missing or empty list means there are no more pages: the no-data view
                    // appears only for page 1, and load-more is ended in both cases. E.g. page 3
                    // returning zero rows keeps earlier rows on screen and stops further load-more
                    // calls.
                    if (recentlyData.getList() == null || recentlyData.getList().size() <= 0) {
                        if (page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        adapter.loadMoreEnd();
                    } else {
                        noData.setVisibility(View.GONE);
                        // Reply rows are copied into fresh beans with item type 3, the only type
                        // AdaptList has a layout for; the first row gets one label and the rest
                        // another.
                        bh_listdata = new ArrayList<>();
                        for (int i = 0; i < recentlyData.getList().size(); i++) {
                            if (i == 0) {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "抢先", recentlyData.getList().get(i).getMid(), recentlyData.getList().get(i).getUsername(), recentlyData.getList().get(i).getPhoto(), recentlyData.getList().get(i).getType(), recentlyData.getList().get(i).getIp(), recentlyData.getList().get(i).getCity(), recentlyData.getList().get(i).getC_time(), recentlyData.getList().get(i).getPrice()));
                            } else {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "出局", recentlyData.getList().get(i).getMid(), recentlyData.getList().get(i).getUsername(), recentlyData.getList().get(i).getPhoto(), recentlyData.getList().get(i).getType(), recentlyData.getList().get(i).getIp(), recentlyData.getList().get(i).getCity(), recentlyData.getList().get(i).getC_time(), recentlyData.getList().get(i).getPrice()));
                            }
                        }
                        // page 1 covers first load, refresh and retry, so the list is replaced;
                        // any other page is appended and load-more is re-armed with
                        // loadMoreComplete.
                        if (page == 1) {
                            adapter.setNewData(bh_listdata);
                        } else {
                            adapter.addData(bh_listdata);
                            adapter.loadMoreComplete();
                        }
                    }
                }
            }
        };
        //注册所有涉及到的Action，还可以使用intentFilter.addAction动态添加Action
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WebSocketService.ACTION_JOINLOG);
        // Registered on the activity context, so onDestroy must unregister on that same context.
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Fetches one page of the join log over HTTP with page, a size of 15 and order_sn, and
     * rebuilds listdata from the reply rows with item type 3. Errors and replies both stop the
     * refresh spinner. When offline, the no-data views and a toast are shown instead.
     */
    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        //每一页显示的数据数量.
        map.put("size", "15");
        map.put("order_sn", order_sn);
        MyLog.e("order_sn", order_sn);
        if (networkConnected) {
            HttpUtils.get("https://www.auction-shop.example/api/auction/joinlog", map, new Auction_pastedturnoverCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(Auction_pastedturnover response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Rows are read only when code is 0; any other code leaves listdata as it was.
                    if (response.getCode() == 0) {
                        listdata = new ArrayList<>();
                        if (response.getList() == null || response.getList().size() <= 0) {
                            adapter.loadMoreEnd();
                        } else {
                            for (int i = 0; i < response.getList().size(); i++) {
                                listdata.add(new Auction_pastedturnover.ListBean(3, response.getList().get(i).getId(), response.getList().get(i).getOrder_id(), response.getList().get(i).getMid(), response.getList().get(i).getType(), response.getList().get(i).getPrice(), response.getList().get(i).getC_time(), response.getList().get(i).getUsername(), response.getList().get(i).getMobile(), response.getList().get(i).getNickname(), response.getList().get(i).getPhoto(), response.getList().get(i).getCity()));
                            }
                        }

                    }
                }
            });

        } else {
            noData.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.VISIBLE);
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in broadcastReceive, so replies arriving after
        // destruction no longer touch this fragment's views.
        service = null;
        mcontext.unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
    }
}
