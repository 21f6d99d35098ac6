/*
 * Shows one auction item in either a live bidding mode or an order-detail mode, chosen by the
 * "ischecking_det" intent extra. In live mode it asks the shared WebSocketService3 for the
 * auction, and a broadcast receiver takes its replies for detail, bid log, join results and end
 * results. A 40 ms Runnable on handler1 counts down the start and end times held inside
 * auction_detail. In order-detail mode it loads the order over HTTP and then asks the socket for
 * the bid log only. Both modes end in handler1 messages, which rebuild the recent-bid and
 * bid-ranking lists and the bid button's text and state.
 */
package com.android.chongdinggo.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.KeyEvent;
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
import com.android.chongdinggo.activity.mine.LoginActivity;
import com.android.chongdinggo.activity.mine.NewGuideActivity;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.fragment.detail.Fragment_AuctioningRule;
import com.android.chongdinggo.fragment.group.Fragment_Orderts_History;
import com.android.chongdinggo.fragment.group.Fragment_PastedTurnover;
import com.android.chongdinggo.model.auction.AuctionDetailSendData;
import com.android.chongdinggo.model.auction.AuctionResultData;
import com.android.chongdinggo.model.auction.Auction_DetailRecentlyData;
import com.android.chongdinggo.model.auction.Auction_DetailRecentlySendData;
import com.android.chongdinggo.model.auction.Auction_JoinBackData;
import com.android.chongdinggo.model.auction.Auction_JoinSendData;
import com.android.chongdinggo.model.auction.Auction_OrderDetailData;
import com.android.chongdinggo.model.auction.Auction_OrderDetailDataCallback;
import com.android.chongdinggo.model.auction.Auction_detail;
import com.android.chongdinggo.model.auction.Auction_detail_rule;
import com.android.chongdinggo.model.auction.Auction_detail_ruleCallback;
import com.android.chongdinggo.model.detail.Banner;
import com.android.chongdinggo.model.group.MainList;
import com.android.chongdinggo.service.WebSocketService3;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.LoginState;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.CustomViewpager;
import com.android.chongdinggo.view.RY_Scrollview;
import com.android.chongdinggo.view.group.ViewPagerIndicator;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class GoodsDetailActivity extends BaseActivity {
    private FragmentActivity mcontext;
    private String notify_title;
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata;
    /**
     * Plain thumbnail strings; the banner is built from Bannerlist.
     */
    private ArrayList<String> Banner = new ArrayList<String>();
    private boolean isRunning = true;
    /**
     * Banner entries rebuilt from thumbnail URLs by GetBanner or GetBanner1; link and path are
     * always left empty.
     */
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<Banner.Bannerdata>();
    /**
     * Rows for the recent-bid grid; handler1 case 2 rebuilds them, with at least three entries
     * whenever the log is non-empty.
     */
    private ArrayList<Auction_DetailRecentlyData.ListBean> bh_listdata = new ArrayList<>();
    /**
     * Rows for the bid-ranking grid, rebuilt by handler1 case 3 from at most three entries of the
     * last join-back sort list.
     */
    private ArrayList<Auction_JoinBackData.SortBean> br_listdata = new ArrayList<>();
    private LinearLayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
    /**
     * Request payloads are reused: each send mutates the same object and serializes it again with
     * gson.
     */
    private AuctionDetailSendData auctionDetailSendData = new AuctionDetailSendData();
    private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private AuctionResultData auctionResultData = new AuctionResultData();
    private Auction_detail auction_detail = new Auction_detail();
    private BroadcastReceiver mBroadcastReceiver;
    private Gson gson = new Gson();
    /**
     * Holds the JSON most recently sent through the socket service.
     */
    private String gsonstring = "";
    /**
     * Logged-in member id parsed in onCreate; it stays 0 when no id is stored, and DealWithResult
     * relies on this to skip the win dialog.
     */
    private int mid;
    private boolean isFirst_notify = true;
    /**
     * Number of join-back broadcasts for the current auction, shown in have_consumered_money.
     */
    private int count = 0;
    private float summary_price = 0;
    /**
     * Read from the intent extra; the default 0 and any value other than 2 take the live-auction
     * path.
     */
    private int DETAIL_SHOW;//1代表详情，2代表开奖
    /**
     * Set from the order-detail response in mode 2; in live mode the bid-history click rebuilds it
     * as auction id plus "_" plus period.
     */
    private String order_sn;


    @BindView(R.id.reutrns_rate)
    TextView reutrns_rate;
    @BindView(R.id.rightnow_price)
    TextView rightnow_price;
    @BindView(R.id.market_price)
    TextView market_price;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.begin_price)
    TextView begin_price;
    @BindView(R.id.addprice_range)
    TextView addprice_range;
    @BindView(R.id.brokerage)
    TextView brokerage;
    @BindView(R.id.auctioning_counttime)
    TextView auctioning_counttime;
    @BindView(R.id.have_consumered_money)
    TextView have_consumered_money;
    @BindView(R.id.bid_history)
    LinearLayout bid_history;
    @BindView(R.id.bid_range)
    LinearLayout bid_range;


    @BindView(R.id.viewpager)
    CustomViewpager viewpager;
    @BindView(R.id.kill_millsecond)
    TextView kill_millsecond;
    @BindView(R.id.kill_minute)
    TextView kill_minute;
    @BindView(R.id.kill_second)
    TextView kill_second;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.scollview)
    RY_Scrollview scrollview;
    @BindView(R.id.detail_goods_ll)
    LinearLayout detail_goods_ll;
    @BindView(R.id.detail_grid_sort)
    NestFullListView detail_grid_sort;
    @BindView(R.id.detail_grid_sort_range)
    NestFullListView detail_grid_sort_range;
    @BindView(R.id.bid_auction)
    TextView bidauction;

    @BindView(R.id.shareing_order_lt)
    RelativeLayout shareing_order_lt;
    @BindView(R.id.past_turnover_lt)
    RelativeLayout past_turnover_lt;
    @BindView(R.id.auction_rule_lt)
    RelativeLayout auction_rule_lt;
    @BindView(R.id.shareing_order_v)
    View shareing_order_v;
    @BindView(R.id.past_turnover_v)
    View past_turnover_v;
    @BindView(R.id.auction_rule_v)
    View auction_rule_v;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;
    @BindView(R.id.bannerpager_fragment)
    ViewPager bannerpager_fragment;
    @BindView(R.id.no_bidhistory)
    TextView no_bidhistory;
    @BindView(R.id.no_bidrange)
    TextView no_bidrange;
    @BindView(R.id.top_price)
    TextView top_price;
    @BindView(R.id.safe_price)
    TextView safe_price;
    @BindView(R.id.bid_range_ll)
    LinearLayout bid_range_ll;


    private TextView history_trending_chart;


    /**
     * These flags, together with isshareing_order, track which tab is shown; they are set in one
     * place for page swipes and in another for tab taps, and onLoadMore uses them to pick the
     * handler.
     */
    private boolean ispast_turnover;
    private boolean isauction_rule;


    //倒计时相关
    private int time;
    private int start;

    /**
     * Milliseconds left in bidding and before the start, copied from auction_detail on each tick;
     * a negative currenttime stops notifyTimeData from drawing anything.
     */
    private int currenttime;
    private int currentstart;
    private String token;
    /**
     * True while the auction has a positive start countdown; notifyTimeData clears it once start
     * reaches 0.
     */
    private boolean isstart;


    private String minute;
    private String second;
    private String millsecond;
    private boolean isMost;//是否最高人

    /**
     * Handlers supplied from outside through setHandler, setHandler1 and setHandler2; load-more
     * sends what 1, 2 or 3 to the one for the active tab.
     */
    private Handler mHandler;
    private Handler mHandler1;
    private Handler mHandler2;


    /**
     * The "detailid" extra: in mode 2 it is sent as order_id, otherwise it is parsed as the
     * auction id for get_auction and join_auction.
     */
    private String id;
    /**
     * Auction id passed to each pager fragment; it must be set before GroupFragmentPagerAdapters
     * is created, and both response paths do this.
     */
    private String auction_id;
    /**
     * HTML rule text from the agreement request, shown by showRuleDialog.
     */
    private String rule;
    private WebSocketService3 service;


    private GroupFragmentPagerAdapters pagerAdapter;
    /**
     * Reused tick message; the first tick creates it and later ticks take one from Message.obtain.
     */
    private Message message;
    AlertDialog dialog;


    /**
     * Builds the banner from an array of thumbnail URLs returned by the order-detail request;
     * GetBanner does the same for the live auction's thumbnail list.
     */
    private void GetBanner1(String[] thumbs) {
        Bannerlist.clear();
        for (int i = 0; i < thumbs.length; i++) {
            Banner.Bannerdata data = new Banner.Bannerdata();
            data.setThumb(thumbs[i]);
            data.setLink("");
            data.setPath("");
            Bannerlist.add(data);
        }
        if (Bannerlist != null) {
            // Restarts auto-scrolling on the banner pager before the new list is handed over and
            // the indicator is told to refresh.
            viewPagerIndicator1.autoScroll(mcontext.getSupportFragmentManager(), bannerpager_fragment, 1);
            viewPagerIndicator1.setViewPager(Bannerlist);
            viewPagerIndicator1.setNotifyDataSetChanged();
        }
    }


    /**
     * Stores the handler that receives what 1 on load-more while the first tab is active.
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setHandler1(Handler handler) {
        mHandler1 = handler;
    }

    public void setHandler2(Handler handler) {
        mHandler2 = handler;
    }


    private boolean networkConnected;

    /**
     * Ends the load-more spinner; whoever handled the load-more message is expected to call it
     * when done.
     */
    public void notifyFinish() {
        refreshLayout.finishLoadmore();
    }

    /**
     * Reads the mode and login state before init and initData, because both of them branch on
     * DETAIL_SHOW and the bid path needs mid and token.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail_goods);
        mcontext = this;
        ButterKnife.bind(this);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        DETAIL_SHOW = getIntent().getIntExtra("ischecking_det", 0);// 1 代表详情，2代表开奖
        // The id is parsed with Integer.parseInt, so a stored non-numeric id would throw here; an
        // empty or null id leaves mid at 0 and token null.
        if (LoginState.getInstance().getid(mcontext) != null && !LoginState.getInstance().getid(mcontext).equals("")) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        // init attaches the list adapters and pager listeners before initData starts requests
        // whose replies fill those lists.
        init();
        initData();
    }


    /**
     * Wires the two nested lists, the tab pager and, only in live mode, the load-more dispatch.
     */
    private void init() {
        if (DETAIL_SHOW == 2) {
            bidauction.setText("立即参与");
            bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);
        }
        // The ranking adapter always shows the filled row layout; only row 0 gets a username, so
        // other rows keep whatever the layout holds.
        detail_grid_sort_range.setAdapter(new NestFullListViewAdapter<Auction_JoinBackData.SortBean>(R.layout.item_detail_br_grid, br_listdata) {
            @Override
            public void onBind(int position, Auction_JoinBackData.SortBean bean, NestFullViewHolder holder) {
                holder.setVisible(R.id.item_grid_detail_like_ll, false);
                holder.setVisible(R.id.item_grid_detail_like_ll1, true);
                ObjectUtils.photoCircle(mcontext, bean.getPhoto(), (ImageView) (holder.getView(R.id.item_detail_bidhistoryimg1)));
                if (position == 0) {
                    holder.setText(R.id.username, bean.getUsername());
                }
                holder.setText(R.id.count, "出价次数:" + bean.getCount());


            }
        });


        // The recent-bid adapter draws either a placeholder or a filled row, depending on whether
        // the entry has a username.
        detail_grid_sort.setAdapter(new NestFullListViewAdapter<Auction_DetailRecentlyData.ListBean>(R.layout.item_detail_bh_grid, bh_listdata) {

            @Override
            public void onBind(int position, Auction_DetailRecentlyData.ListBean bean, NestFullViewHolder holder) {
                // Padding rows added by handler1 case 2 have an empty username, so they show the
                // placeholder layout.
                if (bean.getUsername() == null || bean.getUsername().equals("")) {
                    holder.setVisible(R.id.item_grid_detail_like_ll, true);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, false);

                } else {
                    holder.setVisible(R.id.item_grid_detail_like_ll, false);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, true);
                    holder.setText(R.id.getting_tv, bean.getGetting());
                    ObjectUtils.photoCircle(mcontext, bean.getPhoto(), (ImageView) (holder.getView(R.id.item_detail_bidhistoryimg1)));
                    // Row 0 is the latest bid and gets the red badge, while older rows get gray.
                    if (position == 0) {
                        holder.setBackgroundRes(R.id.getting_ll, R.drawable.corner_red_bg2);

                    } else {
                        holder.setBackgroundRes(R.id.getting_ll, R.drawable.corner_gray_bg2);
                    }
                    holder.setText(R.id.username, bean.getUsername());
                    holder.setText(R.id.city, bean.getCity());
                    // c_time is in Unix seconds; multiplying by 1000 gives the millisecond Number
                    // that SimpleDateFormat.format expects, formatted in the device time zone
                    // (e.g. "1000" becomes 1,000,000 ms).
                    int time = Integer.parseInt(bean.getC_time());
                    long msl = (long) time * 1000;
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    String text = format.format(msl);
                    holder.setText(R.id.time, text);

                    holder.setText(R.id.money, "\u00A5" + bean.getPrice());

                }
            }
        });
        // Keeps the tab underline views and the three tab flags in step when the user swipes
        // pages.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The custom pager is asked to resize to the height of the newly selected page.
                viewpager.resetHeight(position);

                switch (position) {
                    case 0:
                        isshareing_order = true;
                        ispast_turnover = false;
                        isauction_rule = false;

                        shareing_order_v.setVisibility(View.VISIBLE);
                        past_turnover_v.setVisibility(View.INVISIBLE);
                        auction_rule_v.setVisibility(View.INVISIBLE);

                        break;
                    case 1:
                        isshareing_order = false;
                        ispast_turnover = true;
                        isauction_rule = false;
                        shareing_order_v.setVisibility(View.INVISIBLE);
                        past_turnover_v.setVisibility(View.VISIBLE);
                        auction_rule_v.setVisibility(View.INVISIBLE);

                        break;
                    case 2:
                        isshareing_order = false;
                        ispast_turnover = false;
                        isauction_rule = true;
                        shareing_order_v.setVisibility(View.INVISIBLE);
                        past_turnover_v.setVisibility(View.INVISIBLE);
                        auction_rule_v.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sizes the pager to page 0 before the first selection event arrives.
        viewpager.resetHeight(0);

        // Blocking descendant focus stops child views from taking focus when they load.
        scrollview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Order-detail mode returns here with pull-to-refresh left on and no refresh listener;
        // live mode turns off pull-down refresh but keeps load-more.
        if (DETAIL_SHOW != 2) {
            refreshLayout.setEnableRefresh(false);
        } else {
            return;
        }
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh just dismisses itself after one second; it loads nothing.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refreshLayout.finishRefreshing();


                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                // Load-more goes to the handler registered for the active tab: what 1 to mHandler,
                // 2 to mHandler1, 3 to mHandler2 for the rule tab.
                if (isshareing_order) {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } else if (ispast_turnover) {
                    Message msg = new Message();
                    msg.what = 2;
                    mHandler1.sendMessage(msg);

                } else {
                    Message msg = new Message();
                    msg.what = 3;
                    mHandler2.sendMessage(msg);

                }


            }
        });
    }

    /**
     * Back closes the activity and then still hands the key to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Fetches the agreement block by sending mark=agreement with the shared headers; the reply
     * goes to dataCallback, which opens the rule dialog.
     */
    private void getAgreeMentData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/home/block";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);

            HashMap<String, String> map = new HashMap<>();
            map.put("mark", "agreement");


            HttpUtils.get(address, header, map, dataCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }


    /**
     * A non-zero code is shown as an expired token; only code 0 stores the text and opens the
     * dialog.
     */
    Auction_detail_ruleCallback dataCallback = new Auction_detail_ruleCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(Auction_detail_rule response, int id) {
            if (response.getCode() == 0) {
                rule = response.getData();
                showRuleDialog();
            } else {
                ObjectUtils.toast(mcontext, "token过期,无法查看");
            }
        }
    };

    /**
     * Starts loading for the selected mode and attaches the tab-header click handlers, which set
     * the same flags and underlines as a swipe.
     */
    private void initData() {
        id = getIntent().getStringExtra("detailid");
        // Order-detail mode listens only for the bid-log broadcast and starts with the HTTP order
        // request; the socket join_log request follows from its response.
        if (DETAIL_SHOW == 2) {
            service = WebSocketService3.getInstance();
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action.equals(WebSocketService3.ACTION_JOINLOG)) {
                        recentlyData = (Auction_DetailRecentlyData) intent.getBundleExtra("bundle5").getSerializable("AuctionJoinLog");
                        // An empty or missing list sends no message, so the recent-bid grid keeps
                        // its earlier rows.
                        if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
                            Message message = new Message();
                            message.what = 2;
                            handler1.sendMessage(message);
                        }

                    }
                }
            };
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction(WebSocketService3.ACTION_JOINLOG);
            // Registered on the activity itself; onDestroy unregisters it in both modes.
            mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
            GetOrder_Detail();
        } else {
            // Live mode registers for all four socket broadcasts before sending get_auction, so
            // the detail reply cannot arrive unheard.
            broadcastReceive();
            auctionDetailSendData.setType("get_auction");
            // Without a detailid no request is sent, but the tab click handlers below are still
            // skipped because of this early return.
            if (id == null) {
                return;
            }
            auctionDetailSendData.setId(Integer.parseInt(id));
            gsonstring = gson.toJson(auctionDetailSendData);
            // The detail reply comes back as an ACTION_DETAIL broadcast handled in
            // broadcastReceive.
            service.sendMsg(gsonstring);
        }

        shareing_order_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isshareing_order = true;
                ispast_turnover = false;
                isauction_rule = false;
                shareing_order_v.setVisibility(View.VISIBLE);
                past_turnover_v.setVisibility(View.INVISIBLE);
                auction_rule_v.setVisibility(View.INVISIBLE);
                viewpager.setCurrentItem(0);
            }
        });
        past_turnover_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isshareing_order = false;
                ispast_turnover = true;
                isauction_rule = false;
                shareing_order_v.setVisibility(View.INVISIBLE);
                past_turnover_v.setVisibility(View.VISIBLE);
                auction_rule_v.setVisibility(View.INVISIBLE);

                viewpager.setCurrentItem(1);
            }
        });
        auction_rule_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isshareing_order = false;
                ispast_turnover = false;
                isauction_rule = true;
                shareing_order_v.setVisibility(View.INVISIBLE);
                past_turnover_v.setVisibility(View.INVISIBLE);
                auction_rule_v.setVisibility(View.VISIBLE);

                viewpager.setCurrentItem(2);
            }
        });

    }

    /**
     * Requests the order by order_id, using the shared headers; without a network it only shows a
     * toast.
     */
    private void GetOrder_Detail() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/auction/order_detail";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", id);
            HttpUtils.get(address, header, map, order_detailCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * On code 0 it fills the price panel, keeps order_sn and auction_id, then builds the banner
     * and pager and asks for the last three bids.
     */
    Auction_OrderDetailDataCallback order_detailCallback = new Auction_OrderDetailDataCallback() {
        @Override

        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(Auction_OrderDetailData response, int id) {
            if (response.getCode() == 0) {

                rightnow_price.setText("￥" + response.getData().getPrice());
                String markprice = response.getData().getMarket_price();
                // The strike-through flag marks the market price as a crossed-out reference price.
                market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                market_price.setText("￥" + markprice);
                product_name.setText(response.getData().getTitle());
                begin_price.setText("￥" + response.getData().getStart_price());
                addprice_range.setText("￥" + response.getData().getPer_price());
                String appDou = getString(R.string.app_mine_currencyname);
                brokerage.setText(response.getData().getBrokerage() + appDou);
                auctioning_counttime.setText(response.getData().getFirst_countdown() + "秒");
                // The returns rate appears twice, e.g. a rate of 2 reads "2 (1个<currency>退2个积分)".
                reutrns_rate.setText(response.getData().getReturns_rate() + " (1个" + appDou + "退" + response.getData().getReturns_rate() + "个积分)");
                order_sn = response.getData().getOrder_sn();
                auction_id = response.getData().getAuction_id();
                GetBanner1(response.getData().getThumbs());
                // auction_id was set just above, so each fragment created by this adapter gets the
                // order's auction id.
                pagerAdapter = new GroupFragmentPagerAdapters(getSupportFragmentManager());
                viewpager.setAdapter(pagerAdapter);
                viewpager.setCurrentItem(0);

                // Requests page 1 with 3 items of the bid log; the reply arrives as an
                // ACTION_JOINLOG broadcast and goes to handler1 case 2.
                recentlySendData.setType("join_log");

                recentlySendData.setOrder_sn(order_sn);
                recentlySendData.setPage(1);
                recentlySendData.setPer_page(3);
                gsonstring = gson.toJson(recentlySendData);
                service.sendMsg(gsonstring);
            }
        }
    };


    /**
     * Registers the live-mode receiver; each action unpacks a Serializable from its own bundle key
     * and updates state or sends work to handler1.
     */
    private void broadcastReceive() {
        service = WebSocketService3.getInstance();
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // An auction-end broadcast; DealWithResult decides whether it concerns this
                // auction and this member.
                if (action.equals(WebSocketService3.ACTION_NOT)) {
                    Intent intent1 = mcontext.getIntent();
                    auctionResultData = (AuctionResultData) intent.getBundleExtra("bundle").getSerializable("AuctionResult");
                    if (auctionResultData != null) {
                        DealWithResult();
                    }
                }
                // The full auction snapshot fills the price panel, starts the countdown, requests
                // the bid log, and rebuilds the pager and banner.
                if (action.equals(WebSocketService3.ACTION_DETAIL)) {
                    auction_detail = (Auction_detail) intent.getBundleExtra("bundle4").getSerializable("AuctionGetAuction");
                    rightnow_price.setText("￥" + auction_detail.getAuction().getPrice());
                    String markprice = auction_detail.getAuction().getMarket_price();
                    market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    market_price.setText("￥" + markprice);
                    product_name.setText(auction_detail.getAuction().getTitle());
                    begin_price.setText("￥" + auction_detail.getAuction().getStart_price());
                    addprice_range.setText("￥" + auction_detail.getAuction().getPer_price());
                    String appDou = getString(R.string.app_mine_currencyname);
                    brokerage.setText(auction_detail.getAuction().getBrokerage() + appDou);
                    auctioning_counttime.setText(auction_detail.getAuction().getFirst_countdown() + "秒");
                    reutrns_rate.setText(auction_detail.getAuction().getReturns_rate() + " (1个" + appDou + "退" + auction_detail.getAuction().getReturns_rate() + "个积分)");
                    safe_price.setText("￥" + auction_detail.getAuction().getSafe_price());
                    top_price.setText("￥" + auction_detail.getAuction().getTop_price());

                    // The server sends seconds and the countdown works in milliseconds, e.g. time
                    // 10 becomes 10000 and start 3 becomes 3000.
                    currenttime = auction_detail.getAuction().getTime() * 1000;
                    currentstart = auction_detail.getAuction().getStart() * 1000;
                    // A positive start means bidding has not opened yet, so notifyTimeData shows
                    // the start countdown.
                    if (currentstart > 0) {
                        isstart = true;
                    }
                    // The millisecond values are written back into the model because mRunnable1
                    // reads and decrements the model, not the fields.
                    auction_detail.getAuction().setTime(currenttime);
                    auction_detail.getAuction().setStart(currentstart);
                    auction_id = auction_detail.getAuction().getId();
                    // Starts the 40 ms tick chain; each ACTION_DETAIL posts mRunnable1 again.
                    handler1.post(mRunnable1);
                    recentlySendData.setType("join_log");
                    // The bid-log key is auction id and period joined by an underscore, e.g. id 15
                    // and period 7 give "15_7".
                    String order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
                    recentlySendData.setOrder_sn(order_sn);
                    recentlySendData.setPage(1);
                    recentlySendData.setPer_page(3);
                    gsonstring = gson.toJson(recentlySendData);
                    service.sendMsg(gsonstring);
                    // auction_id was set a few lines above, so the new fragments receive this
                    // auction's id.
                    pagerAdapter = new GroupFragmentPagerAdapters(getSupportFragmentManager());
                    viewpager.setAdapter(pagerAdapter);
                    viewpager.setCurrentItem(0);
                    GetBanner();
                }
                if (action.equals(WebSocketService3.ACTION_JOINLOG)) {
                    recentlyData = (Auction_DetailRecentlyData) intent.getBundleExtra("bundle5").getSerializable("AuctionJoinLog");
                    if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
                        Message message = new Message();
                        message.what = 2;
                        handler1.sendMessage(message);
                    }
                }
                // Sent after any bid; the code and message are checked for every join-back, but
                // the panel is only updated when the id matches this auction.
                if (action.equals(WebSocketService3.ACTION_JOINBACK)) {
                    auction_joinBackData = (Auction_JoinBackData) intent.getBundleExtra("bundle3").getSerializable("AuctionJoinBack");
                    String code = auction_joinBackData.getCode();
                    // A positive numeric code is treated as an error and its message is shown;
                    // "0", empty or null show nothing.
                    if (code != null && !code.equals("") && Integer.parseInt(code) > 0) {
                        ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
                    }
                    // Join-backs for other auctions are ignored; getAuction() is null until a
                    // detail snapshot has arrived.
                    if (auction_detail.getAuction() != null && auction_joinBackData.getId() == Integer.parseInt(auction_detail.getAuction().getId())) {

                        // Each matching join-back adds one to the shown count and asks for a fresh
                        // three-item bid log.
                        count++;
                        summary_price = summary_price + 1;
                        have_consumered_money.setText("" + count);
                        recentlySendData.setType("join_log");
                        String order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
                        recentlySendData.setOrder_sn(order_sn);
                        recentlySendData.setPage(1);
                        recentlySendData.setPer_page(3);
                        gsonstring = gson.toJson(recentlySendData);
                        service.sendMsg(gsonstring);
                        // A bid by any other member clears isMost; handler1 case 2 sets it again
                        // when the newest log entry is this member.
                        if (auction_joinBackData.getMid() != mid) {
                            isMost = false;
                        }
                        // A positive price re-enables bidding and shows the new price; a positive
                        // time restarts the countdown in milliseconds, e.g. 10 becomes 10000.
                        if (auction_joinBackData.getPrice() > 0) {
                            String appDou = getString(R.string.app_mine_currencyname);
                            bidauction.setText("出价(1" + appDou + "或1赠豆一次)");
                            bidauction.setEnabled(true);
                            bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);
                            rightnow_price.setText(auction_joinBackData.getPrice() + "");
                            if (auction_joinBackData.getTime() > 0) {
                                auction_detail.getAuction().setTime(auction_joinBackData.getTime() * 1000);
                            }
                        }
                        // Only the first three ranking entries are shown, e.g. a sort list of 5
                        // gives sortlength 3 and a list of 2 gives 2.
                        if (auction_joinBackData.getSort() != null && auction_joinBackData.getSort().size() > 0) {
                            if (auction_joinBackData.getSort().size() < 3) {
                                sortlength = auction_joinBackData.getSort().size();
                            } else {
                                sortlength = 3;
                            }
                            Message message = new Message();
                            message.what = 3;
                            handler1.sendMessage(message);
                        }
                    }
                }


            }
        };
        // The filter has to list each action the receiver's branches check, or those broadcasts
        // never reach it.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WebSocketService3.ACTION_NOT);
        myIntentFilter.addAction(WebSocketService3.ACTION_DETAIL);
        myIntentFilter.addAction(WebSocketService3.ACTION_JOINLOG);
        myIntentFilter.addAction(WebSocketService3.ACTION_JOINBACK);
        //注册广播
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * The bid button's current text acts as its state: it decides between opening another detail
     * screen and sending a join_auction bid.
     */
    @OnClick({R.id.main_top_back, R.id.bid_auction, R.id.detail_goods_ll, R.id.bid_history, R.id.history_trending_ll, R.id.contact_aishang
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.bid_auction://竞拍
                // Logged-out users are sent to login for any bid-button press.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // After an end result the button reads "进入最新一期" and reopens the detail screen
                    // with the same id; in mode 2 it reads "立即参与" and opens the auction by
                    // auction_id.
                    if (bidauction.getText().toString().equals("进入最新一期")) {
                        ObjectUtils.ToDetailActivity(mcontext, 1, id, "");
                        finish();
                    } else if (bidauction.getText().toString().equals("立即参与")) {

                        ObjectUtils.ToDetailActivity(mcontext, 1, auction_id, "");
                        finish();
                    } else {
                        // A bid sends the auction id, the member id and the token; the result
                        // comes back as an ACTION_JOINBACK broadcast.
                        auction_joinSendData.setType("join_auction");
                        auction_joinSendData.setId(Integer.parseInt(id));
                        auction_joinSendData.setMid(mid);
                        auction_joinSendData.setToken(token);
                        gsonstring = gson.toJson(auction_joinSendData);
                        service.sendMsg(gsonstring);
                    }
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.bid_history://竞拍记录
                Intent intent_bid_history = new Intent(mcontext, BaseObject.class);
                intent_bid_history.putExtra("title", "出价记录");
                // In live mode the order_sn is built from the loaded auction; this needs
                // auction_detail to hold an auction, or getAuction() returns null.
                if (DETAIL_SHOW != 2) {
                    order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
                }
                intent_bid_history.putExtra("order_sn", order_sn);

                startActivity(intent_bid_history);
                break;
            case R.id.contact_aishang:
                getAgreeMentData();
                break;

            case R.id.history_trending_ll:
                Intent intent_q = new Intent(mcontext, NewGuideActivity.class);
                // The auction id is appended to the chart page address, which is opened in the web
                // view screen.
                intent_q.putExtra("web_url", "https://h5.shop.example/home/www/?/#/auction-charts/" + id);
                intent_q.putExtra("title", "历史成交走势图");
                startActivity(intent_q);
                break;
            case R.id.detail_goods_ll:
                Intent intent_goods_detail = new Intent(mcontext, BaseObject.class);
                intent_goods_detail.putExtra("title", "商品详情");
                intent_goods_detail.putExtra("detail_goodsid", id);
                startActivity(intent_goods_detail);
                break;
        }


    }


    private String top_fee;

    /**
     * How many ranking rows handler1 case 3 copies, capped at 3 by the join-back branch.
     */
    private int sortlength;

    /**
     * Shows the agreement HTML in a cancelable dialog; the sure button dismisses the dialog stored
     * in the shared dialog field.
     */
    private void showRuleDialog() {
        final View v = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.detail_signin_rule, null);
        final TextView sure;
        final TextView content;
        sure = (TextView) v.findViewById(R.id.dialog_sure);
        content = (TextView) v.findViewById(R.id.dialog_content);
        content.setText(Html.fromHtml(rule));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // Assigns the shared dialog field, which the sure listener above dismisses.
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();

    }

    /**
     * Shows the win dialog for notify_title; confirming opens MainTab with tab extras 2 and 4 when
     * logged in, and opens login otherwise.
     */
    private void NotifyDialog() {
        final View v = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_notify_congraturation, null);
        final TextView sure;
        final TextView dialog_cancel;
        final TextView content;
        sure = (TextView) v.findViewById(R.id.dialog_sure);
        dialog_cancel = (TextView) v.findViewById(R.id.dialog_cancel);
        content = (TextView) v.findViewById(R.id.dialog_content);
        // The title is passed through Html.fromHtml to strip markup before it is joined into the
        // message.
        content.setText("恭喜您，获得" + Html.fromHtml(notify_title) + "\n马上领取吗？");
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent = new Intent(mcontext, MainTab.class);
                    intent.putExtra("tabsort_id", 2);
                    intent.putExtra("tabsort_type", 4);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }
            }
        });
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();

    }


    /**
     * Handles an auction-end result: shows the win dialog when the logged-in member won this
     * auction, and ends the countdown when the result is for this auction.
     */
    private void DealWithResult() {
        // mid > 0 keeps logged-out users, whose mid stays 0, from matching a winner id.
        if (mid > 0 && auctionResultData.getMid() == mid && auctionResultData.getId().equals(id)) {
            notify_title = auctionResultData.getTitle();
            NotifyDialog();
        }

        // Setting time to 0 and calling notifyTimeData runs the end-of-bidding branch; the button
        // text set afterwards replaces its "计算中" text.
        if (auctionResultData.getTime() > 0) {
            if (auction_detail != null) {
                if (auctionResultData.getId().equals(id)) {
                    auction_detail.getAuction().setTime(0);
                    notifyTimeData();
                    bidauction.setText("进入最新一期");
                    bidauction.setEnabled(true);
                    bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);


                }

            }
        }
    }

    /**
     * Builds the banner from the live auction's thumbnail list; it is called after ACTION_DETAIL
     * has filled auction_detail.
     */
    private void GetBanner() {
        Bannerlist.clear();
        if (auction_detail != null) {
            for (int i = 0; i < auction_detail.getAuction().getThumbs().size(); i++) {
                Banner.Bannerdata data = new Banner.Bannerdata();
                data.setThumb(auction_detail.getAuction().getThumbs().get(i));
                data.setLink("");
                data.setPath("");
                Bannerlist.add(data);
            }
            if (Bannerlist != null) {
                viewPagerIndicator1.autoScroll(mcontext.getSupportFragmentManager(), bannerpager_fragment, 1);
                viewPagerIndicator1.setViewPager(Bannerlist);
                viewPagerIndicator1.setNotifyDataSetChanged();
            }
        }
    }

    /**
     * The banner indicator is told it is visible while the activity is started and hidden on
     * pause.
     */
    @Override
    public void onStart() {
        super.onStart();
        viewPagerIndicator1.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPagerIndicator1.setVisible(false);
    }

    /**
     * Draws the countdown and bid-button state from the times stored in auction_detail; it runs on
     * every tick and when an end result arrives.
     */
    public void notifyTimeData() {
        String appDou = getString(R.string.app_mine_currencyname);
        // Nothing is drawn once currenttime is negative.
        if (currenttime >= 0) {
            time = auction_detail.getAuction().getTime();
            start = auction_detail.getAuction().getStart();

            // Before the start the button is disabled and the digits count down to opening; when
            // start reaches 0 the button turns into the bid button and isstart is cleared.
            if (isstart) {
                bidauction.setText("即将开始");
                bidauction.setEnabled(false);
                bidauction.setBackgroundResource(R.drawable.corner_gray_bg);
                // The last field shows hundredths in steps of 4, e.g. start 125960 gives "02",
                // "05" and 960/40*4 = "96".
                minute = String.format("%02d", start / 1000 / 60);
                second = String.format("%02d", start / 1000 % 60);
                millsecond = String.format("%02d", start % 1000 / 40 * 4);
                kill_millsecond.setText(millsecond);
                kill_minute.setText(minute);
                kill_second.setText(second);
                if (start == 0) {
                    bidauction.setText("出价(1" + appDou + "或1赠豆一次)");
                    bidauction.setEnabled(true);
                    bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);
                    isstart = false;
                }

            } else {
                // The same minute, second and hundredths split as above, applied to the bidding
                // time.
                minute = String.format("%02d", time / 1000 / 60);
                second = String.format("%02d", time / 1000 % 60);
                millsecond = String.format("%02d", time % 1000 / 40 * 4);
                kill_millsecond.setText(millsecond);
                kill_minute.setText(minute);
                kill_second.setText(second);
                // While this member holds the newest bid, bidding is disabled so they cannot
                // outbid themselves.
                if (isMost) {
                    bidauction.setText("你已最高");
                    bidauction.setEnabled(false);
                    bidauction.setBackgroundResource(R.drawable.corner_gray_bg);
                } else {
                    bidauction.setText("出价(1" + appDou + "或1赠豆一次)");
                    bidauction.setEnabled(true);
                    bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);
                }
                // Times come from whole seconds times 1000 and tick down by 40, so they reach
                // exactly 0 and this branch runs.
                if (time == 0) {

                    // The newest bidder's row is relabeled as the winner before the ranking area
                    // is shown.
                    if (bh_listdata != null && bh_listdata.size() > 0) {
                        bh_listdata.get(0).setGetting("获得者");
                        detail_grid_sort.updateUI();
                    }

                    bid_range_ll.setVisibility(View.VISIBLE);
                    bidauction.setText("出价结束,计算中....");
                    bidauction.setEnabled(false);
                    bidauction.setBackgroundResource(R.drawable.corner_gray_bg);
                    // Removes the pending tick that mRunnable1 posted before this message was
                    // handled, which ends the 40 ms chain.
                    handler1.removeCallbacks(mRunnable1);
                }
            }

        }
    }

    /**
     * Each run takes 40 ms off start while it is positive and off time while it is positive,
     * writes both back into auction_detail, sends a what-0 draw message and reposts itself after
     * 40 ms.
     */
    private Runnable mRunnable1 = new Runnable() {
        @Override
        public void run() {

            if (currenttime >= 0) {

                currenttime = auction_detail.getAuction().getTime();
                currentstart = auction_detail.getAuction().getStart();
                // Start and time are decremented separately, so time also counts down during the
                // pre-start phase.
                if (currentstart > 0) {
                    currentstart = currentstart - 40;
                    auction_detail.getAuction().setStart(currentstart);
                }


                if (currenttime > 0) {
                    currenttime = currenttime - 40;
                    auction_detail.getAuction().setTime(currenttime);
                }


            }


            // The first tick creates the message; later ticks take a new one from Message.obtain.
            if (message == null) {
                message = new Message();
            } else {
                message = Message.obtain();
            }
            message.what = 0;
            handler1.sendMessage(message);
            // The tick reposts itself unconditionally; only removeCallbacks in notifyTimeData or
            // onDestroy stops it.
            handler1.postDelayed(mRunnable1, 40);
        }
    };

    /**
     * Runs on the main thread so broadcast results can touch views: what 0 draws the countdown, 2
     * rebuilds the recent bids and 3 rebuilds the ranking.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:

                    notifyTimeData();
                    break;
                case 2:
                    // The newest log entry decides isMost, comparing its string mid with this
                    // member's id.
                    if (recentlyData.getList().get(0).getMid().equals(mid + "")) {
                        isMost = true;
                    }
                    // The row list is cleared and refilled in place, because the adapter keeps a
                    // reference to this same list.
                    bh_listdata.clear();
                    if (recentlyData.getList() == null || recentlyData.getList().size() <= 0) {
                        no_bidhistory.setVisibility(View.VISIBLE);
                        detail_grid_sort.setVisibility(View.INVISIBLE);
                    } else {
                        for (int i = 0; i < recentlyData.getList().size(); i++) {
                            // Entry 0 is labeled as leading and the rest as outbid; the first
                            // constructor argument is 3 for every row.
                            if (i == 0) {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "抢先", recentlyData.getList().get(i).getMid(), recentlyData.getList().get(i).getUsername(), recentlyData.getList().get(i).getPhoto(), recentlyData.getList().get(i).getType(), recentlyData.getList().get(i).getIp(), recentlyData.getList().get(i).getCity(), recentlyData.getList().get(i).getC_time(), recentlyData.getList().get(i).getPrice()));
                            } else {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "出局", recentlyData.getList().get(i).getMid(), recentlyData.getList().get(i).getUsername(), recentlyData.getList().get(i).getPhoto(), recentlyData.getList().get(i).getType(), recentlyData.getList().get(i).getIp(), recentlyData.getList().get(i).getCity(), recentlyData.getList().get(i).getC_time(), recentlyData.getList().get(i).getPrice()));
                            }

                        }
                        // Short logs are padded to three rows with blank entries, e.g. one bid
                        // gives one filled row and two placeholder rows.
                        if (recentlyData.getList().size() < 3) {
                            for (int i = recentlyData.getList().size(); i < 3; i++) {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "出局", "", "", "", "", "", "", "", ""));
                            }
                        }
                        detail_grid_sort.updateUI();
                        no_bidhistory.setVisibility(View.INVISIBLE);
                        detail_grid_sort.setVisibility(View.VISIBLE);
                    }
                    break;
                // Copies sortlength entries from the last join-back sort list; zero or less shows
                // the empty-ranking text instead.
                case 3:
                    br_listdata.clear();
                    if (sortlength <= 0) {
                        no_bidrange.setVisibility(View.VISIBLE);
                        detail_grid_sort_range.setVisibility(View.INVISIBLE);
                    } else {
                        for (int i = 0; i < sortlength; i++) {
                            br_listdata.add(new Auction_JoinBackData.SortBean(3, auction_joinBackData.getSort().get(i).getMid(), auction_joinBackData.getSort().get(i).getPhoto(), auction_joinBackData.getSort().get(i).getUsername(), auction_joinBackData.getSort().get(i).getCount()));
                        }
                        detail_grid_sort_range.updateUI();
                        no_bidrange.setVisibility(View.INVISIBLE);
                        detail_grid_sort_range.setVisibility(View.VISIBLE);
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Starts true because page 0 is the first tab shown.
     */
    private boolean isshareing_order = true;

    /**
     * Supplies the three tab pages; each fragment gets the pager, its position and the current
     * auction_id so it can report its height and load its data.
     */
    private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {


        public GroupFragmentPagerAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            BaseLazyFragment fragment;

            // Position 2 is the rule page, 0 the order history and any other position the past
            // turnover.
            if (position == 2) {
                Fragment_AuctioningRule fragment_auctioningRule = new Fragment_AuctioningRule();
                fragment = fragment_auctioningRule;
                fragment_auctioningRule.setPager(viewpager, position, auction_id);
            } else if (position == 0) {
                Fragment_Orderts_History fragment_orderts_history = new Fragment_Orderts_History();
                fragment_orderts_history.setPager(viewpager, position, auction_id);
                fragment = fragment_orderts_history;
            } else {
                Fragment_PastedTurnover fragment_pastedTurnover = new Fragment_PastedTurnover();
                fragment_pastedTurnover.setPager(viewpager, position, auction_id);
                fragment = fragment_pastedTurnover;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at three pages, to match the three tab headers.
            return 3;
        }



    }


    /**
     * Unregisters the receiver in both modes; only live mode stops the tick chain, since only live
     * mode starts it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DETAIL_SHOW == 2) {
            service = null;
            mcontext.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;

        } else {
            service = null;
            mcontext.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
            handler1.removeCallbacks(mRunnable1);
        }
    }
}
