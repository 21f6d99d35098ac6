/*
 * Runs a home screen for timed auctions: a banner carousel, a category menu, one voucher card, a
 * grid of direct-buy goods, a headline ticker that rotates every three seconds, and a grid of
 * auctions with per-item countdowns. Data arrives two ways. HTTP calls through HttpUtils return to
 * typed callbacks, and JSON requests sent over the shared WebSocketService come back as broadcasts
 * to a single receiver. That receiver fills two parallel row lists: listdata, which the adapter
 * draws, and temporaryf1_listdata, which the one-second tick counts down. It also fills per-id
 * maps of start state, top-bidder state, latest bid and last-period result. handler1 turns message
 * codes into AdaptList methods that patch cached row views in place, and every tab switch,
 * refresh, login return or retry clears this state and sends a fresh get_auctions query.
 */
package com.android.chongdinggo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.MainActivity;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.activity.DirectBuyGoodsDetailActivity;
import com.android.chongdinggo.activity.GoodsDetailActivity;
import com.android.chongdinggo.activity.mine.BuyTicketActivity;
import com.android.chongdinggo.activity.mine.LoginActivity;
import com.android.chongdinggo.activity.mine.NewGuideActivity;
import com.android.chongdinggo.adapt.GridMainMarketAdapt;
import com.android.chongdinggo.model.MainTabData;
import com.android.chongdinggo.model.auction.AuctionActivityData;
import com.android.chongdinggo.model.auction.AuctionActivitySendData;
import com.android.chongdinggo.model.auction.AuctionActivitySendData1;
import com.android.chongdinggo.model.auction.AuctionBannerData;
import com.android.chongdinggo.model.auction.AuctionRecentlyOrder;
import com.android.chongdinggo.model.auction.AuctionRecentlyOrderCallback;
import com.android.chongdinggo.model.auction.AuctionResultData;
import com.android.chongdinggo.model.auction.Auction_DetailRecentlyData;
import com.android.chongdinggo.model.auction.Auction_DetailRecentlySendData;
import com.android.chongdinggo.model.auction.Auction_JoinBackData;
import com.android.chongdinggo.model.auction.Auction_NavData;
import com.android.chongdinggo.model.auction.UpdateAuctionBean;
import com.android.chongdinggo.model.detail.Banner;
import com.android.chongdinggo.model.detail.MainBannerData;
import com.android.chongdinggo.model.detail.MainBannerDataCallback;
import com.android.chongdinggo.model.group.BusinessVoucherListData;
import com.android.chongdinggo.model.group.BusinessVoucherListDataCallback;
import com.android.chongdinggo.model.group.DirectBuyGoodsList;
import com.android.chongdinggo.model.group.DirectBuyGoodsListCallback;
import com.android.chongdinggo.service.WebSocketService;
import com.android.chongdinggo.service.WebSocketService3;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.LoginState;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.AutoVerticalScrollTextView;
import com.android.chongdinggo.view.MyGridView;
import com.android.chongdinggo.view.group.VRefreshLayout;
import com.android.chongdinggo.view.group.ViewPagerIndicator;
import com.google.gson.Gson;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 爱上
 */

public class Fragment11 extends Fragment {
    private LayoutInflater inflater;
    private View         view;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    /**
     * Host activity, captured in onCreateView and used as the context for intents, toasts,
     * adapters and the broadcast receiver registration; it is null until onCreateView runs.
     */
    private FragmentActivity mcontext;
    @BindView(R.id.bannerpager_fragment)//顶部轮播图片
            ViewPager             bannerpager;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;//轮播图片分割圆点
    /**
     * Menu rows for main_fragment_grid_sort1. Both the GetMenus HTTP response and the ACTION_Nav
     * broadcast clear and refill this list, so whichever arrives last decides the menu. A row's
     * second field is its position plus one as a string, so the first row gets "1".
     */
    private ArrayList<MainTabData>                  griddata1  = new ArrayList<>();//分类网格数据
    @BindView(R.id.main_voucher_grid)
    NestFullListView                  main_voucher_grid;
    /**
     * Holds at most one voucher, because GetVoucher clears it and adds only the first entry of
     * each successful response.
     */
    private ArrayList<BusinessVoucherListData.DataBean.ListBean> voucherlist  = new ArrayList<>();//优惠券数据
    @BindView(R.id.auction_topline_tv)
    AutoVerticalScrollTextView        auction_topline_tv;//头条消息滚动
    @BindView(R.id.main_fragment_grid_sort1)
    NestFullListView       main_fragment_grid_sort1;//Nest分类
    @BindView(R.id.detail_like_grid1)
    MyGridView             gridview;//今日头条竞价金额
    @BindView(R.id.progress)
    RelativeLayout         progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout           clickResetnetwork;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView               clickResetnetworkRefresh;
    @BindView(R.id.scroll)
    ScrollView             scroll;//抢购列表
    /**
     * Replaced with a new AdaptList by AdapterListData on every non-empty auction broadcast;
     * handler1 always calls whichever instance is current.
     */
    private AdaptList      adapter;//主页抢购列表
    @BindView(R.id.no_data_tv)
    TextView               noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout         noData;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout         mRefreshLayout;//下拉刷新
    /**
     * Assigned from each ACTION_BANNER broadcast; the visible carousel is built from Bannerlist in
     * GetBanner.
     */
    private AuctionBannerData auctionBannerData;//爱上首页轮播

    private AuctionActivityData auctionactivitydata;                //爱上列表数据
    @BindView(R.id.auctioning_v)
    View  auctioning_v;   //分割线
    @BindView(R.id.newerprefecture_v)
    View  newerprefecture_v; //新手特区底线
    @BindView(R.id.mine_auction_v)
    View  mine_auction_v; //最爱分割线
    @BindView(R.id.auctioning_lt)
    RelativeLayout auctioning_lt; //拍卖中
    @BindView(R.id.newerprefecture_lt)
    RelativeLayout newerprefecture_lt; //新手特区
    @BindView(R.id.mine_auction_lt)
    RelativeLayout mine_auction_lt; //最爱

    @BindView(R.id.type_ll)
    LinearLayout type_ll; //菜单层

    /**
     * Rows drawn by AdaptList and read by position when an auction tile is tapped. The
     * ACTION_AUCTION handler points this field at a fresh list for every message, which is why
     * AdapterListData builds a new adapter rather than notifying the old one.
     */
    private ArrayList<AuctionActivityData.ListBean> listdata       = new ArrayList<>();                 //主listdata;
    /**
     * Separate ListBean copies of the same rows. mRunnable decrements their start and time every
     * second, and the join-back and result handlers overwrite them. Because these are separate
     * objects, ticking never changes the values in listdata that getView uses for a row's first
     * paint.
     */
    private ArrayList<AuctionActivityData.ListBean> temporaryf1_listdata = new ArrayList<>();                 //临时listdata

    /**
     * Latest join_log reply from the ACTION_JOINLOG broadcast; notifyMostPrice compares each row
     * against its first entry.
     */
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();    //获取最新成交

    private boolean isVisible;
    @BindView(R.id.mine_sign_in)
    TextView               mine_sign_in;       //右上图标
    @BindView(R.id.detail_like_grid)
    MyGridView             detail_like_grid;
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();
    private GridMainMarketAdapt          adapter_like;

    private GridLayoutManager mLayoutManager = new GridLayoutManager(mcontext, 2);
    /**
     * Page index for auction queries; every reload sets it to 1, and the receiver empties
     * temporaryf1_listdata only when it is 1 so that later pages would append.
     */
    private int               page           = 1;//page-->1
    private BroadcastReceiver mBroadcastReceiver;
    private int[] location = new int[2];
    /**
     * Current user's numeric id, parsed from LoginState when a non-empty id is stored; it stays 0
     * otherwise. The receiver compares server mids against the string "" + mid.
     */
    private int mid; //用户id
    /**
     * Auction id to the ViewHolder first bound for that id in getView. The notify methods write
     * straight into these holders instead of rebinding rows, so every reload clears the map before
     * new rows are drawn.
     */
    private HashMap<String, ViewHolder>        myViewHolderList = new HashMap<>();
    /**
     * Auction id to true while the auction has not started yet (start was non-zero when the row
     * arrived or a new period was announced); notifyTimeData sets it to false when the start
     * countdown reaches 0.
     */
    private HashMap<String, Boolean>           isStartMap = new HashMap<>();
    /**
     * Auction id to whether the current user holds the highest bid; notifyTimeData uses it to
     * choose between the bid button and the disabled "你已最高" label.
     */
    private HashMap<String, Boolean>           isMostMap = new HashMap<>();
    /**
     * Latest bidder username and price per auction id, written by the join-back handler and shown
     * by notifyUsernameData; each new auction row starts with a fresh empty bean.
     */
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();      //刷新用户名
    /**
     * Previous-period outcome per auction id, either the winner's username or a pass-in flag,
     * written by DealWithResult and shown by notifyLastPeriod.
     */
    private HashMap<String, UpdateAuctionBean> lastperiodBean = new HashMap<>();  //刷新上次竞拍
    /**
     * Shared request and reply objects; each request object is reused, so fields set for one tab
     * stay set until another code path overwrites them.
     */
    private Auction_NavData                    navData=new Auction_NavData();            //导航数据
    private Auction_DetailRecentlySendData     recentlySendData=new Auction_DetailRecentlySendData(); //发送查询最新记录数据
    private AuctionActivitySendData            auctionActivitySendData=new AuctionActivitySendData(); //发送列表查询数据
    private AuctionActivitySendData1           auctionActivitySendData1=new AuctionActivitySendData1();//发送列表查询数据1
    private Auction_JoinBackData               auction_joinBackData=new Auction_JoinBackData(); //返回用户名和价格数据
    private AuctionResultData                  auctionResultData=new AuctionResultData();        //处理结果数据
    private WebSocketService service;

    /**
     * One of "auctioning", "for_new" or "mine_auctioning". It picks which fields the get_auctions
     * query fills, makes the receiver skip result handling in the mine tab, and is checked by
     * notifyTimeData.
     */
    private String   auction_style = "auctioning";//初始为拍卖中
    private String   token;//用户token
    /**
     * Loop condition of the ticker thread started in initData; onDestroy sets it to false, and the
     * thread exits after its current three-second sleep.
     */
    private boolean  isRunning     = false;//轮播线程开关
    /**
     * Keeps mRunnable from being posted twice when the view is recreated on the same fragment
     * instance; two copies would count every row down two seconds per second.
     */
    private boolean  isStartThread = false;//倒计线程开关
    /**
     * Grows by one on every ticker step; count_topline % 3 walks the headline slots 0, 1, 2, 0 and
     * so on.
     */
    private int      count_topline = 0;
    /**
     * Three HTML headline strings. GetRecentlyQuery fills them from recent orders, DealWithResult
     * shifts them left and appends new results, and empty responses reset them to the placeholder
     * text.
     */
    private String[] auction_toplines = new String[3];//滚动消息

    private Gson   gson      = new Gson();
    /**
     * Holds the most recently serialized request before it is passed to service.sendMsg.
     */
    private String gsonstring="";

    @BindView(R.id.custom_ll)
    LinearLayout custom_ll;

    private int y,lastPosition, lastOffset;


    /**
     * Raw JSON messages sent over the WebSocket; get_banner is resent on pull-to-refresh and on
     * the retry button.
     */
    private String get_banner = "{\"type\":\"get_banner\"}"; //获取轮播发送数据

    private String get_menus = "{\"type\":\"get_menus\"}";   //获取菜单发送数据

    /**
     * Rechecked through ObjectUtils.isNetworkConnected right before each request, so it only
     * reflects the latest check.
     */
    private boolean networkConnected;//网络连接开关


    /**
     * Message slots reused by the runnables below; the first use allocates with new Message, later
     * uses take a pooled one from Message.obtain, and each is handed to handler1.
     */
    private Message message,message2,message3,message4;

    /**
     * Callback for the direct-buy goods request in GetListData. An error calls GetDataNet with
     * code 2 and a response calls it with code 1. The grid adapter is replaced only when the code
     * is 0 and the list is non-empty, so an empty reply keeps whatever the grid showed before.
     */
    DirectBuyGoodsListCallback listCallback = new DirectBuyGoodsListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);              //请求服务器错误动画
        }

        @Override
        public void onResponse(DirectBuyGoodsList response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);              //请求服务器错误动画消失
            if (response.getCode() == 0) {
                if (response.getList() != null && response.getList().size() > 0) {
                    adapter_like = new GridMainMarketAdapt(mcontext, response.getList());
                    detail_like_grid.setAdapter(adapter_like);
                }
            }
        }
    };
    //爱上列表初始画面与Runnable

    private Handler  handler1 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //时间倒计时
                    adapter.notifyTimeData();
                    break;
                case 2:
                    //普通刷新
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    //顶部自己操作状态改变
                    adapter.notifyUsernameData();
                    break;
                case 4:
                    adapter.notifyLastPeriod();
                    break;
                case 5:
                    adapter.notifyMostPrice();
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Advances the headline ticker on the main thread for the background ticker thread. next()
     * moves the view on, then the text is set from slot (count_topline + 1) % 3; starting at 0 the
     * slots shown are 1, 2, 0, 1 and so on.
     */
    private Handler  handler2 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    auction_topline_tv.next();
                    count_topline++;
                    auction_topline_tv.setText(Html.fromHtml(auction_toplines[count_topline % 3]));

                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Asks handler1 to run notifyLastPeriod; DealWithResult posts this after storing a result in
     * lastperiodBean.
     */
    private Runnable mRunnable4 = new Runnable() {
        public void run() {
            if(message4==null){
                message4 = new Message();
            }else{
                message4 = Message.obtain();
            }
            message4.what = 4;
            handler1.sendMessage(message4);
        }
    };

    /**
     * Asks handler1 to run notifyUsernameData; the join-back handler posts this once per broadcast
     * after storing a new bid in updateBean.
     */
    private Runnable mRunnable3 = new Runnable() {
        public void run() {
            if(message3==null){
                message3 = new Message();
            }else{
                message3 = Message.obtain();
            }
            message3.what = 3;
            handler1.sendMessage(message3);
        }
    };

    /**
     * Asks handler1 for a full notifyDataSetChanged of the auction grid.
     */
    private Runnable mRunnable2 = new Runnable() {
        public void run() {
            if(message2==null){
                message2 = new Message();
            }else{
                message2 = Message.obtain();
            }
            message2.what = 2;
            handler1.sendMessage(message2);
        }
    };

    /**
     * One-second countdown driver that keeps running until onDestroy removes it. Each tick lowers
     * start and time by one for every row, but not below 0, then sends code 1 and schedules itself
     * again. Example: a row with start 2 and time 10 becomes 1 and 9, then 0 and 8. At start 0
     * notifyTimeData clears the row's not-started flag, and later ticks show the remaining time.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            if(temporaryf1_listdata!=null) {
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    int time = temporaryf1_listdata.get(i).getTime();
                    int start = temporaryf1_listdata.get(i).getStart();
                    // The positive checks stop both counters at 0, so a finished row keeps showing
                    // 00 instead of going negative.
                    if (start > 0) {
                        start--;
                        temporaryf1_listdata.get(i).setStart(start);
                    }
                    if (time > 0) {
                        time--;
                        temporaryf1_listdata.get(i).setTime(time);
                    }
                }
            }
            if(message==null) {
                message = new Message();
            }else{
                message = Message.obtain();
            }
            message.what = 1;
            handler1.sendMessage(message);
            // Rescheduling happens after the code-1 message is queued, so each redraw sees the
            // values this tick just decremented.
            handler1.postDelayed(mRunnable, 1000);

        }
    };

    /**
     * Order matters here: views are bound before initUI attaches adapters and listeners, and
     * broadcastReceive assigns service before initData calls service.sendMsg. The countdown
     * runnable is posted only once per fragment instance, and the row caches are emptied so
     * holders from an earlier view are not written to.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_fragment11, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);

        String appName = getResources().getString(R.string.app_name);
        mainTopTitle.setText(appName);
        mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
        mainTopBg.setBackgroundResource(R.color.app_title);
        initUI();
        // Loads the user id and token only when a non-empty id is stored; logged-out users keep
        // mid at 0, which never matches a bidder mid in the receiver's checks.
        if(!(LoginState.getInstance().getid(mcontext)).equals("")&&LoginState.getInstance().getid(mcontext)!=null){
            mid= Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token=LoginState.getInstance().getUserInfo(mcontext,2);
        }
        Refreshdata();
        // Guards against a second copy of mRunnable when onCreateView runs again on the same
        // instance.
        if(!isStartThread) {
            handler1.post(mRunnable);
            isStartThread=true;
        }
        myViewHolderList.clear();
        temporaryf1_listdata.clear();
        // Must run before initData, because it assigns service and registers the receiver that
        // handles replies to the get_auctions request sent there.
        broadcastReceive();
        initData();

        return view;
    }

    /**
     * Reloads mid and token on every resume, so a login finished in another screen is used in the
     * next top-bidder comparison.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!(LoginState.getInstance().getid(mcontext)).equals("")&&LoginState.getInstance().getid(mcontext)!=null){
            mid= Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token=LoginState.getInstance().getUserInfo(mcontext,2);
        }
    }

    /**
     * Sets up pull-to-refresh, fills the ticker with placeholders, sends the first get_auctions
     * query when online, starts the three-second ticker thread, then requests the voucher and the
     * goods grid over HTTP.
     */
    protected void initData() {

        if (mRefreshLayout != null) {
            //下拉刷新样式
            mRefreshLayout.setBackgroundColor(0);
            mRefreshLayout.setAutoRefreshDuration(400);
            //添加刷新监听器
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolderList.clear();
                                temporaryf1_listdata.clear();
                                if(listdata!=null) {
                                    listdata.clear();
                                }
                                service = WebSocketService.getInstance();
                                service.sendMsg(get_banner);
                                auctioning_v.setVisibility(View.VISIBLE);
                                newerprefecture_v.setVisibility(View.INVISIBLE);
                                mine_auction_v.setVisibility(View.INVISIBLE);
                                auction_style = "auctioning";
                                page = 1;
                                mRefreshLayout.refreshComplete();
                                auctionActivitySendData.setType("get_auctions");
                                auctionActivitySendData.setPage(1);
                                auctionActivitySendData.setPer_page(8);
                                // auction_style was set to "auctioning" just above, so only the
                                // cid branch runs here.
                                switch (auction_style) {
                                    case "auctioning":
                                        auctionActivitySendData.setCid(0);
                                        break;
                                    case "mine_auctioning":
                                        String mid =  LoginState.getInstance().getid(mcontext);
                                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                                        break;
                                    case "for_new":
                                        auctionActivitySendData.setFor_new(0);
                                        break;
                                }
                                gsonstring=gson.toJson(auctionActivitySendData);
                                service.sendMsg(gsonstring);
                                GetVoucher();
                                GetListData();

                            }
                        }, 1000);


                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }

                }
            });
        }
        // Placeholder headlines, so handler2 has text to rotate before GetRecentlyQuery answers or
        // when it returns nothing.
        for (int i = 0; i < 3; i++) {
            auction_toplines[i] = "暂无竞买消息";
        }

        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(1);
            auctionActivitySendData.setPer_page(8);
            // On a new instance auction_style is "auctioning", but a recreated view keeps whatever
            // tab the instance last used. For the mine tab the user id is applied only when one is
            // stored.
            switch (auction_style) {
                case "auctioning":
                    auctionActivitySendData.setCid(0);
                    break;
                case "mine_auctioning":
                    String mid =  LoginState.getInstance().getid(mcontext);
                    if(mid!=null&&!mid.equals(""))
                    auctionActivitySendData.setMid(Integer.parseInt(mid));
                    break;
                case "for_new":
                    auctionActivitySendData.setFor_new(0);
                    break;
            }
            gsonstring=gson.toJson(auctionActivitySendData);
            service.sendMsg(gsonstring);
        } else {
            // Offline: no auction request is sent and GetDataNet is called with code 4.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
        // The background thread only sleeps and sends an empty message; handler2 does the view
        // work on the main thread. isRunning is set before start(), so a second initData call on
        // the same instance does not start another loop.
        if (!isRunning) {
            isRunning = true;
            new Thread() {
                public void run() {
                    while (isRunning) {
                        SystemClock.sleep(3000);
                        handler2.sendEmptyMessage(1);
                    }
                }


            }.start();
        }
        // These two HTTP calls do their own connectivity checks and run whether or not the
        // WebSocket request above was sent.
        GetVoucher();
        GetListData();
    }
//获取优惠券
    private void GetVoucher() {
        // Posts page 1 with size 3 but shows only the first voucher. A tap opens
        // BuyTicketActivity. A non-zero reply code resets the headline slots to the placeholder
        // text, and a network error shows the exception message as a toast.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        final String address = "https://www.shop.example/api/voucher/index";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("page", "1");
            map.put("size", "3");

            HttpUtils.post(address, map, new BusinessVoucherListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(final BusinessVoucherListData response, int id) {
                    if (response.getCode() == 0) {
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            voucherlist.clear();
                            voucherlist.add(response.getData().getList().get(0));
                            main_voucher_grid.setAdapter(new NestFullListViewAdapter<BusinessVoucherListData.DataBean.ListBean>(R.layout.item_mainvoucher, voucherlist) {
                                @Override
                                public void onBind(int pos, BusinessVoucherListData.DataBean.ListBean bean, NestFullViewHolder holder) {
                                    // An end time of "0" shows foreveruse_ll; otherwise the start
                                    // and end times are read as Unix seconds and formatted
                                    // yyyy-MM-dd in the device time zone. Each value is cast to
                                    // long before multiplying by 1000, because an int seconds
                                    // value around 1,700,000,000 times 1000 would overflow int.
                                    // Integer.parseInt throws on non-numeric text.
                                    if (bean.getEnd_time().equals("0")) {
                                        holder.setVisible(R.id.foreveruse_ll, true);
                                        holder.setVisible(R.id.usetime_ll, false);
                                    } else {
                                        holder.setVisible(R.id.foreveruse_ll, false);
                                        holder.setVisible(R.id.usetime_ll, true);
                                        int s_time = Integer.parseInt(bean.getStart_time());
                                        long msl = (long) s_time * 1000;
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                        String text = format.format((msl));
                                        holder.setText(R.id.start_time, text);

                                        int e_time = Integer.parseInt(bean.getEnd_time());
                                        long msl1 = (long) e_time * 1000;
                                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                                        String text1 = format1.format((msl1));
                                        holder.setText(R.id.end_time, text1);
                                    }

                                    // The coin label is set only when the value is non-empty, so
                                    // an empty value leaves the layout's own text.
                                    if (!TextUtils.isEmpty(bean.getCoin())) {
                                        holder.setText(R.id.auction_bean, bean.getCoin());
                                    }
                                    holder.setText(R.id.voucher_price, bean.getPrice());
                                    holder.setText(R.id.voucher_title, bean.getTitle());
                                    holder.setText(R.id.voucher_summary, bean.getSummary());
                                    ObjectUtils.photo2(mcontext, bean.getThumb(), (ImageView) holder.getView(R.id.main_voucher_iv));
                                }
                            });
                            main_voucher_grid.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                                @Override
                                public void onItemClick(NestFullListView parent, View view, int position) {
                                    Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                                    startActivity(intent_voucher);

                                }
                            });

                        }
                    }else{
                        for (int i = 0; i < 3; i++) {
                            auction_toplines[i] = "暂无竞买消息";
                        }
                    }
                }
            });

        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
//获取商品列表
    private void GetListData() {
        // Fetches page 1 of the direct-buy goods with size 4 and id 0 through an HTTP GET handled
        // by listCallback. When offline on the first page it calls GetDataNet with code 2, and it
        // always shows a toast.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        final String address = "https://www.shop.example/api/goods/lists";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", "1");//从第1页开始
        map.put("size", "4");//抢购设置每页4条
        map.put("id", "0");
        if (networkConnected) {
            HttpUtils.get(address, map, listCallback);

        } else {
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常，无积分换购产品");
        }
    }

    /**
     * Refreshing here only reloads the recent-order headlines.
     */
    private void Refreshdata() {
        GetRecentlyQuery();

    }


    private void initUI() {
        // The adapter is bound to the still-empty listdata so the grid exists before any
        // broadcast; each tab listener then resets the caches, moves the underline to its tab, and
        // sends its own query.
        adapter = new AdaptList(mcontext, listdata);
        gridview.setAdapter(adapter);
        scroll.smoothScrollTo(0, 0);

        //拍卖中点击
        auctioning_lt.setOnClickListener(new View.OnClickListener() {
            // Auctioning tab. cid, mid and for_new are reset to 0 first, because
            // auctionActivitySendData is shared with the mine tab and would otherwise keep that
            // tab's user id.
            @Override
            public void onClick(View v) {
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                listdata.clear();
                auctioning_v.setVisibility(View.VISIBLE);
                newerprefecture_v.setVisibility(View.INVISIBLE);
                mine_auction_v.setVisibility(View.INVISIBLE);
                page = 1;
                auction_style = "auctioning";
                auctionActivitySendData.setCid(0);
                auctionActivitySendData.setMid(0);
                auctionActivitySendData.setFor_new(0);

                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(1);
                auctionActivitySendData.setPer_page(8);
                switch (auction_style) {
                    case "auctioning":
                        auctionActivitySendData.setCid(0);
                        break;
                    case "mine_auctioning":
                        String mid =  LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        break;
                    case "for_new":
                        auctionActivitySendData.setFor_new(0);
                        break;
                }
                gsonstring=gson.toJson(auctionActivitySendData);
                service.sendMsg(gsonstring);
            }
        });
        //新手特区点击
        newerprefecture_lt.setOnClickListener(new View.OnClickListener() {
            // New-user tab. It sends a separate AuctionActivitySendData1 with for_new 1, so the
            // shared query object's fields stay as they are.
            @Override
            public void onClick(View v) {
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                listdata.clear();
                auctioning_v.setVisibility(View.INVISIBLE);
                newerprefecture_v.setVisibility(View.VISIBLE);
                mine_auction_v.setVisibility(View.INVISIBLE);
                page = 1;
                auction_style = "for_new";
                auctionActivitySendData1.setType("get_auctions");
                auctionActivitySendData1.setPage(1);
                auctionActivitySendData1.setPer_page(8);
                auctionActivitySendData1.setFor_new(1);
                gsonstring=null;
                gsonstring=gson.toJson(auctionActivitySendData1);
                service.sendMsg(gsonstring);

            }
        });
        //我的爱上点击
        mine_auction_lt.setOnClickListener(new View.OnClickListener() {
            // Mine tab, available only when logged in; otherwise it opens LoginActivity with
            // request code 2, whose result sends the screen back to the auctioning tab. The user
            // id is set only when one is stored; otherwise mid stays 0 from the reset above.
            @Override
            public void onClick(View v) {
                if(LoginState.getInstance().isLogin(mcontext)) {
                    myViewHolderList.clear();
                    temporaryf1_listdata.clear();
                    listdata.clear();
                    auctioning_v.setVisibility(View.INVISIBLE);
                    newerprefecture_v.setVisibility(View.INVISIBLE);
                    mine_auction_v.setVisibility(View.VISIBLE);
                    page = 1;
                    auction_style = "mine_auctioning";
                    auctionActivitySendData.setCid(0);
                    auctionActivitySendData.setMid(0);
                    auctionActivitySendData.setFor_new(0);
                    auctionActivitySendData.setType("get_auctions");
                    auctionActivitySendData.setPage(1);
                    auctionActivitySendData.setPer_page(8);

                    switch (auction_style) {
                        case "auctioning":
                            auctionActivitySendData.setCid(0);
                            break;
                        case "mine_auctioning":
                            String mid =  LoginState.getInstance().getid(mcontext);
                            if(mid!=null&&!mid.equals(""))
                            auctionActivitySendData.setMid(Integer.parseInt(mid));
                            break;
                        case "for_new":
                            auctionActivitySendData.setFor_new(0);
                            break;
                    }
                    gsonstring=gson.toJson(auctionActivitySendData);
                    service.sendMsg(gsonstring);

                }else{
                    startActivityForResult(new Intent(mcontext, LoginActivity.class),2);
                }
            }
        });

        // detail_like_grid gets its adapter only in listCallback, so by the time a tile can be
        // tapped adapter_like holds the list whose ListBean id is passed on as "detailid".
        detail_like_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mcontext, DirectBuyGoodsDetailActivity.class);
                intent.putExtra("detailid", ((DirectBuyGoodsList.ListBean) adapter_like.getItem(position)).getId());
                startActivity(intent);
            }

        });

        // Tapping an auction opens GoodsDetailActivity with request code 1 and the row's id from
        // listdata. Logged-out users go to login with code 2 instead. The detail screen's result
        // is handled in onActivityResult.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
                    intent.putExtra("ischecking_det", 1);
                    intent.putExtra("detailid", listdata.get(position).getId());//将  id  数据传到详情
                    intent.putExtra("common_id", "");
                    startActivityForResult(intent, 1);
                }else{
                    startActivityForResult(new Intent(mcontext, LoginActivity.class),2);
                }

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // The indicator's visible flag is on between onStart and onPause.
        viewPagerIndicator1.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPagerIndicator1.setVisible(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2 is the return from LoginActivity (both login launches use it) and reloads the
        // auctioning tab. onResume runs after this callback and picks up the new user id for later
        // comparisons.
        switch (requestCode) {
            case 2:
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                listdata.clear();
                auctioning_v.setVisibility(View.VISIBLE);
                newerprefecture_v.setVisibility(View.INVISIBLE);
                mine_auction_v.setVisibility(View.INVISIBLE);
                page = 1;
                auction_style = "auctioning";
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(1);
                auctionActivitySendData.setPer_page(8);

                switch (auction_style) {
                    case "auctioning":
                        //为0默认拍卖中
                        break;
                    case "mine_auctioning":
                        String mid =  LoginState.getInstance().getid(mcontext);
                        if(mid!=null&&!mid.equals(""))
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        break;
                    case "for_new":
                        auctionActivitySendData.setFor_new(0);
                        break;
                }
                gsonstring=gson.toJson(auctionActivitySendData);
                service.sendMsg(gsonstring);
                break;

            // Code 1 is the return from GoodsDetailActivity. The order number is "id_period", so
            // auction_id "12" and auction_period "5" give "12_5". It asks for two join_log
            // entries, and the reply comes back as ACTION_JOINLOG.
            case 1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String id = bundle.getString("auction_id");
                    String period = bundle.getString("auction_period");
                    recentlySendData.setType("join_log");
                    String order_sn = id + "_" + period;
                    recentlySendData.setOrder_sn(order_sn);
                    recentlySendData.setPage(1);
                    recentlySendData.setPer_page(2);
                    gsonstring=gson.toJson(recentlySendData);
                    service.sendMsg(gsonstring);
                }
                break;
        }
    }

    @OnClick({R.id.topline_ll, R.id.mine_sign_in,R.id.big_market,R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        // The retry button clears the row caches and resends the banner and page 1 of the current
        // tab; in the "auctioning" case no extra field is set.
        switch (view.getId()) {

            case R.id.topline_ll:
                Intent intent_topline_ll = new Intent(mcontext, BaseObject.class);
                intent_topline_ll.putExtra("title", "最新成交");
                startActivity(intent_topline_ll);
                break;
            case R.id.mine_sign_in:
                Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                startActivity(intent_voucher);
                break;
            case R.id.big_market:
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "积分换购");
                startActivity(intent);
                break;
            case R.id.click_resetnetwork_refresh:
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                service.sendMsg(get_banner);
                page = 1;
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(1);
                auctionActivitySendData.setPer_page(8);
                switch (auction_style) {
                    case "auctioning":
                        //为0默认拍卖中
                        break;
                    case "mine_auctioning":
                        String mid =  LoginState.getInstance().getid(mcontext);
                        if(mid!=null&&!mid.equals(""))
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        break;
                    case "for_new":
                        auctionActivitySendData.setFor_new(0);
                        break;
                }
                gsonstring=gson.toJson(auctionActivitySendData);
                service.sendMsg(gsonstring);
                break;
        }
    }

    /**
     * Grid adapter for auction rows. getView paints each row from listdata and registers its
     * holder under the auction id. The notify methods then update those holders from
     * temporaryf1_listdata and the per-id maps, so the per-second redraw changes only text and
     * visibility without rebinding the grid.
     */
    public class AdaptList extends BaseAdapter {
        private Context                      context;
        private List<AuctionActivityData.ListBean> listdata;
        private LayoutInflater Inflater;

        public AdaptList(Context context, List<AuctionActivityData.ListBean> listdata) {
            this.listdata = listdata;
            this.context = context;
            Inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return listdata == null ? 0 : listdata.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.item_grid_aishangmainpage, null);
                holder.time_position = position;
                holder.kill_minute = (TextView) convertView.findViewById(R.id.kill_minute);
                holder.kill_second = (TextView) convertView.findViewById(R.id.kill_second);
                holder.kill_millsecond = (TextView) convertView.findViewById(R.id.kill_millsecond);
                holder.item_rightnow_price = (TextView) convertView.findViewById(R.id.item_rightnow_price);
                holder.rightnow_openteam = (TextView) convertView.findViewById(R.id.rightnow_openteam);
                holder.item_lastperiod_person = (TextView) convertView.findViewById(R.id.item_lastperiod_person);
                holder.item_lastperiod_person = (TextView) convertView.findViewById(R.id.item_lastperiod_person);
                holder.item_grid_detail_like_title = (TextView) convertView.findViewById(R.id.item_grid_detail_like_title);

                holder.item_lastperiod_failed = (LinearLayout) convertView.findViewById(R.id.item_lastperiod_failed);
                holder.item_lastperiod_ll = (LinearLayout) convertView.findViewById(R.id.item_lastperiod_ll);
                holder.item_rightnow_ll = (LinearLayout) convertView.findViewById(R.id.item_rightnow_ll);
                holder.item_rightnow_default = (TextView) convertView.findViewById(R.id.item_rightnow_default);
                holder.item_grid_aishang_img = (ImageView) convertView.findViewById(R.id.item_grid_aishang_img);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            AuctionActivityData.ListBean mainlistdata = listdata.get(position);
            // An id keeps the first holder bound for it until a reload clears the map.
            if (!myViewHolderList.containsKey(mainlistdata.getId())) {
                myViewHolderList.put(mainlistdata.getId(), holder);
            }
            // Seconds are split into hours, minutes and seconds, shown in kill_minute, kill_second
            // and kill_millsecond. Example: 3725 gives 3725 / 3600 = 1 → "01", 3725 % 3600 / 60 =
            // 2 → "02", 3725 % 60 = 5 → "05". %02d pads to two digits but does not cut longer
            // values, so 100 hours show as "100".
            int time1 = mainlistdata.getTime();
            String minute1 = String.format("%02d", time1 / 3600);
            String second1 = String.format("%02d", time1 % 3600 / 60);
            String millsecond1 = String.format("%02d", time1 % 60);
            holder.kill_millsecond.setText((millsecond1));
            holder.kill_minute.setText((minute1));
            holder.kill_second.setText((second1));

            ObjectUtils.photo2(context, mainlistdata.getThumb(), holder.item_grid_aishang_img);

            // The first paint uses the list price; notifyUsernameData and notifyLastPeriod later
            // overwrite this label.
            holder.item_rightnow_price.setText("成交价: ￥" + mainlistdata.getPrice());

            holder.item_grid_detail_like_title.setText(mainlistdata.getTitle());


            return convertView;
        }

        /**
         * For every row with a holder whose stored join-back price is positive, it clears the
         * user's top-bidder flag, shows the bidder username and price, and turns the bid button
         * back on. Rows without a positive stored price are left unchanged.
         */
        public void notifyUsernameData() {
            if (temporaryf1_listdata != null) {
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    String id = temporaryf1_listdata.get(i).getId();
                    if (myViewHolderList.containsKey(id)) {
                        if (updateBean.get(id).getPrice() > 0) {
                            isMostMap.put(id, false);
                            myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).item_lastperiod_person.setText("ID: " + updateBean.get(id).getUsername());
                            myViewHolderList.get(id).item_rightnow_price.setText("成交价: ￥" + updateBean.get(id).getPrice());
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                        }
                    }
                }
            }
        }

        /**
         * Runs after a join_log reply whose first entry belongs to the current user. Each row
         * whose bidder mid equals that entry's mid is marked as top bid, shows that entry's
         * username and price, and gets a grey, disabled "你已最高" button. Rows with an empty mid are
         * skipped.
         */
        public void notifyMostPrice() {
            if (temporaryf1_listdata != null) {
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    Auction_DetailRecentlyData detailRecently = recentlyData;
                    String id = temporaryf1_listdata.get(i).getId();
                    if (myViewHolderList.containsKey(id)) {
                        if (temporaryf1_listdata.get(i).getMid() != null && !temporaryf1_listdata.get(i).getMid().equals("")) {
                            if (temporaryf1_listdata.get(i).getMid().equals(detailRecently.getList().get(0).getMid())) {
                                isMostMap.put(id, true);
                                myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                                myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                                myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.VISIBLE);
                                myViewHolderList.get(id).item_lastperiod_person.setText("ID: " + detailRecently.getList().get(0).getUsername());
                                myViewHolderList.get(id).item_rightnow_price.setText("成交价: ￥" + detailRecently.getList().get(0).getPrice());
                                myViewHolderList.get(id).rightnow_openteam.setText("你已最高");
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Updates only the row whose id matches the latest result: the price resets to 0 and
         * bidding is turned back on. A pass-in shows the failed layout; otherwise the last-period
         * layout shows the winner's username.
         */
        public void notifyLastPeriod() {
            if (temporaryf1_listdata != null) {
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    String id = temporaryf1_listdata.get(i).getId(); //当前print id
                    if (auctionResultData.getId().equals(id)) {
                        if (myViewHolderList.containsKey(id)) {
                            myViewHolderList.get(id).item_rightnow_price.setText("成交价: ￥0");
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                            if (lastperiodBean.get(id).ispass_in()) {
                                myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                                myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.VISIBLE);
                                myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.GONE);
                            } else {
                                myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                                myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                                myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.VISIBLE);
                                myViewHolderList.get(id).item_lastperiod_person.setText("上期拼购到: " + lastperiodBean.get(id).getUsername());
                            }
                        }
                    }
                }
            }
        }

        /**
         * Per-second redraw of each row that has a holder. Both branches of the style check apply
         * the same steps. A not-started row shows the start countdown with a yellow, disabled
         * "即将开始" button. A started row shows the remaining time with either the bid button or
         * "你已最高". A finished row shows 00:00:00 with a disabled "出价结束".
         */
        public void notifyTimeData() {
            if (temporaryf1_listdata != null) {
                if (auction_style.equals("mine_auctioning")) {
                    for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                        int time = temporaryf1_listdata.get(i).getTime();
                        int start = temporaryf1_listdata.get(i).getStart();
                        if (myViewHolderList.containsKey(temporaryf1_listdata.get(i).getId())) {
                            // Both maps are filled for every id the receiver adds, so listed rows
                            // have entries to unbox here.
                            boolean isstart = isStartMap.get(temporaryf1_listdata.get(i).getId());
                            boolean isMost = isMostMap.get(temporaryf1_listdata.get(i).getId());
                            if (isstart) {
                                /*还没开始*/
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("即将开始");
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_yellow_bg2);
                                String minute = String.format("%02d", start / 3600);
                                String second = String.format("%02d", start % 3600 / 60);
                                String millsecond = String.format("%02d", start % 60);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText((millsecond));
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText((minute));
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText((second));
                                // When start reaches 0 the row switches to bidding and its
                                // not-started flag is cleared, so from the next tick it takes the
                                // started path and counts down time.
                                if (start == 0) {
                                    //开始拍卖
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_failed.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_ll.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                    isStartMap.put(temporaryf1_listdata.get(i).getId(), false);
                                }
                            } else {
                                /*已经开始*/
                                String minute = String.format("%02d", time / 3600);
                                String second = String.format("%02d", time % 3600 / 60);
                                String millsecond = String.format("%02d", time % 60);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText((millsecond));
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText((minute));
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText((second));
                                if (time > 0) {
                                    if (!isMost) {
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                    } else {
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("你已最高");
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                    }
                                }
                                // mRunnable holds time at 0, so this ended state is repainted
                                // every second, and the top-bidder flag is cleared each time.
                                if (time == 0) {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(("00"));
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(("00"));
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(("00"));
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("出价结束");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                    isMostMap.put(temporaryf1_listdata.get(i).getId(), false);
                                }
                            }
                        }
                    }
                } else {
                    // Same per-row steps as the mine-tab branch above, used for the auctioning and
                    // new-user tabs.
                    for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                        int time = temporaryf1_listdata.get(i).getTime();
                        int start = temporaryf1_listdata.get(i).getStart();
                        if (myViewHolderList.containsKey(temporaryf1_listdata.get(i).getId())) {
                            boolean isstart = isStartMap.get(temporaryf1_listdata.get(i).getId());
                            boolean isMost = isMostMap.get(temporaryf1_listdata.get(i).getId());
                            if (isstart) {
                                /*还没开始*/
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("即将开始");
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_yellow_bg2);
                                String minute = String.format("%02d", start / 3600);
                                String second = String.format("%02d", start % 3600 / 60);
                                String millsecond = String.format("%02d", start % 60);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText((millsecond));
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText((minute));
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText((second));
                                if (start == 0) {
                                    //开始拍卖
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_failed.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_ll.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                    isStartMap.put(temporaryf1_listdata.get(i).getId(), false);
                                }
                            } else {
                                /*已经开始*/
                                String minute = String.format("%02d", time / 3600);
                                String second = String.format("%02d", time % 3600 / 60);
                                String millsecond = String.format("%02d", time % 60);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText((millsecond));
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText((minute));
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText((second));
                                if (time > 0) {
                                    if (!isMost) {
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                    } else {
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("你已最高");
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                    }
                                }
                                if (time == 0) {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(("00"));
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(("00"));
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(("00"));
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("出价结束");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                    isMostMap.put(temporaryf1_listdata.get(i).getId(), false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Cached views of one auction tile, shared with the notify methods through myViewHolderList;
     * time_position records the position at the time the view was inflated.
     */
    static class ViewHolder {
        TextView     kill_minute;
        TextView     kill_second;
        int          time_position;
        TextView     kill_millsecond;
        TextView     item_rightnow_price;
        TextView     rightnow_openteam;
        TextView     item_lastperiod_person;
        TextView     item_grid_detail_like_title;
        TextView     item_rightnow_default;
        ImageView    item_grid_aishang_img;
        LinearLayout item_lastperiod_failed;
        LinearLayout item_lastperiod_ll;
        LinearLayout item_rightnow_ll;
    }
    @Override
    public void onDestroy() {
        // Stops the ticker thread, removes the countdown and last-period runnables, unregisters
        // the receiver and empties the row caches. Messages already queued on handler1 are not
        // removed here.
        super.onDestroy();
        isRunning = false;
        service = null;
        handler1.removeCallbacks(mRunnable);
        handler1.removeCallbacks(mRunnable4);

        getActivity().unregisterReceiver(mBroadcastReceiver);
        listdata.clear();
        myViewHolderList.clear();
        temporaryf1_listdata.clear();
        mBroadcastReceiver = null;
    }
    /**
     * Menu click handler that chooses by the row's displayed name. "拼购" and "全部商品" both switch
     * MainActivity to tab 2, "免费获豆" needs login, and the rest open activities with a title extra.
     * Names not listed do nothing. The cast assumes MainActivity is the host.
     */
    class MainSortStartTo implements NestFullListView.OnItemClickListener {
        ArrayList<MainTabData> griddata;

        public MainSortStartTo(ArrayList<MainTabData> griddata) {
            this.griddata = griddata;
        }

        @Override
        public void onItemClick(NestFullListView nestFullListView, View view, int position) {
            switch (griddata.get(position).getName()) {
                case "拼购":
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.ChangeMainFragment(2);
                    break;
                case "免费获豆":
                    //检查是否登陆登陆跳转
                    if (LoginState.getInstance().isLogin(getContext())) {
                        Intent intentY = new Intent(getActivity(), BaseObject.class);
                        intentY.putExtra("title", "邀请好友");
                        startActivity(intentY);
                    } else {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                    break;
                case "购券/送豆":
                    Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                    startActivity(intent_voucher);
                    break;
                case "新手指南":
                    Intent intent_q = new Intent(getActivity(), NewGuideActivity.class);
                    intent_q.putExtra("web_url", "https://www.guide.example//home/www/#/guide");
                    intent_q.putExtra("title", "新手指南");
                    startActivity(intent_q);
                    break;
                case "全部商品":
                    MainActivity mainActivity1 = (MainActivity) getActivity();
                    mainActivity1.ChangeMainFragment(2);
                    break;
                case "积分换购":
                    Intent intent_market = new Intent(mcontext, BaseObject.class);
                    intent_market.putExtra("title", "积分换购");
                    startActivity(intent_market);
                    break;
                case "帮助":
                    Intent intent_service = new Intent(mcontext, BaseObject.class);
                    intent_service.putExtra("title", "客服中心");
                    startActivity(intent_service);
                    break;

            }

        }

    }
    private void broadcastReceive() {
        // Assigns the shared service used by later sendMsg calls and starts the HTTP banner and
        // menu requests before the receiver is rebuilt.
        service = WebSocketService.getInstance();
        GetBanner();
        GetMenus();
        // When the view is rebuilt, the earlier receiver is unregistered first, so each broadcast
        // is handled only once.
        if (mBroadcastReceiver != null) {
            //视图重建时先注销上一个
            mcontext.unregisterReceiver(mBroadcastReceiver);
        }
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Auction results update rows and headlines, except in the mine tab, where they
                // are ignored.
                if (action.equals(WebSocketService.ACTION_NOT)) {
                    Intent intent4 = mcontext.getIntent();
                    Bundle bd4 = intent.getBundleExtra("bundle");
                    auctionResultData = (AuctionResultData) bd4.getSerializable("AuctionResult");
                    if (auctionResultData != null && !auction_style.equals("mine_auctioning")) {
                        DealWithResult();
                    }
                }
                // Navigation reply: rebuilds the menu the same way GetMenus does, replacing any
                // menu already shown.
                if (action.equals(WebSocketService.ACTION_Nav)) {
                    Bundle bd6 = intent.getBundleExtra("bundle6");
                    navData = (Auction_NavData) bd6.getSerializable("AuctionNav");
                    griddata1.clear();
                    for (int i = 0; i < navData.getList().size(); i++) {
                        griddata1.add(new MainTabData(navData.getList().get(i).getTitle(), (i + 1) + "", navData.getList().get(i).getSrc()));
                    }
                    main_fragment_grid_sort1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata1) {
                        @Override
                        public void onBind(int pos, MainTabData bean, NestFullViewHolder holder) {
                            holder.setText(R.id.item_grid_fragment_sort_tv, bean.getName());
                            ObjectUtils.photo2(mcontext, bean.getSrc(), (ImageView) holder.getView(R.id.item_grid_fragment_sort_img));
                        }
                    });
                    main_fragment_grid_sort1.setOnItemClickListener(new MainSortStartTo(griddata1));

                }
                if (action.equals(WebSocketService.ACTION_BANNER)) {
                    Bundle bd1 = intent.getBundleExtra("bundle1");
                    auctionBannerData = (AuctionBannerData) bd1.getSerializable("AuctionBanner");

                }
                // Auction page reply. Each row is copied twice, into a new listdata and into
                // temporaryf1_listdata, which is first emptied when page is 1. Each id's start
                // flag, top-bidder flag and empty bid and result beans are recorded, then the grid
                // is rebuilt. An empty reply hides the grid and shows the no-data view.
                if (action.equals(WebSocketService.ACTION_AUCTION)) {
                    Bundle bd2 = intent.getBundleExtra("bundle2");
                    auctionactivitydata = (AuctionActivityData) bd2.getSerializable("AuctionGetAuctions");
                    if (auctionactivitydata.getList() != null && auctionactivitydata.getList().size() > 0) {
                        listdata = new ArrayList<AuctionActivityData.ListBean>();
                        if (page == 1) {
                            temporaryf1_listdata.clear();
                        }
                        for (int i = 0; i < auctionactivitydata.getList().size(); i++) {
                            temporaryf1_listdata.add(new AuctionActivityData.ListBean(3, auctionactivitydata.getList().get(i).getId(),
                                    auctionactivitydata.getList().get(i).getPeriod(),
                                    auctionactivitydata.getList().get(i).getTitle(), auctionactivitydata.getList().get(i).getThumb(),
                                    auctionactivitydata.getList().get(i).getPrice(), auctionactivitydata.getList().get(i).getTime(),
                                    auctionactivitydata.getList().get(i).getStart(), auctionactivitydata.getList().get(i).getMid(),
                                    auctionactivitydata.getList().get(i).getUsername()));
                            listdata.add(new AuctionActivityData.ListBean(3, auctionactivitydata.getList().get(i).getId(),
                                    auctionactivitydata.getList().get(i).getPeriod(),
                                    auctionactivitydata.getList().get(i).getTitle(), auctionactivitydata.getList().get(i).getThumb(),
                                    auctionactivitydata.getList().get(i).getPrice(), auctionactivitydata.getList().get(i).getTime(),
                                    auctionactivitydata.getList().get(i).getStart(), auctionactivitydata.getList().get(i).getMid(),
                                    auctionactivitydata.getList().get(i).getUsername()));
                            if (auctionactivitydata.getList().get(i).getStart() != 0) {
                                isStartMap.put(auctionactivitydata.getList().get(i).getId(), true);
                            } else {
                                isStartMap.put(auctionactivitydata.getList().get(i).getId(), false);
                            }
                            if (auctionactivitydata.getList().get(i).getMid() != null && !auctionactivitydata.getList().get(i).getMid().equals("")) {
                                // Example: with mid 42 the user string is "42", so a row whose
                                // bidder mid is "42" starts as top bid; any other non-empty mid,
                                // or an empty one, starts as false.
                                if (auctionactivitydata.getList().get(i).getMid().equals("" + mid)) {
                                    isMostMap.put(auctionactivitydata.getList().get(i).getId(), true);
                                } else {
                                    isMostMap.put(auctionactivitydata.getList().get(i).getId(), false);
                                }
                            } else {
                                isMostMap.put(auctionactivitydata.getList().get(i).getId(), false);
                            }
                            updateBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());
                            lastperiodBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());
                        }
                        //请求显示
                        AdapterListData();
                    } else {
                        gridview.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
                // A join_log reply whose newest entry is the current user's bid sends code 5, so
                // notifyMostPrice marks the matching rows as top bid.
                if (action.equals(WebSocketService3.ACTION_JOINLOG)) {
                    Bundle bd5 = intent.getBundleExtra("bundle5");
                    recentlyData = (Auction_DetailRecentlyData) bd5.getSerializable("AuctionJoinLog");
                    if (recentlyData.getList() != null) {
                        if (recentlyData.getList().size() > 0) {
                            if (recentlyData.getList().get(0).getMid().equals("" + mid)) {
                                //更新
                                Message message=new Message();
                                message.what=5;
                                handler1.sendMessage(message);//我处于最高价，刷用户名
                            }
                        }
                    }
                }
                // Join-back reply. A numeric code above 0 shows the server message as a toast.
                // Then the first row with a matching numeric id and a non-empty username and
                // positive price gets the new bid stored, loses its top-bidder flag, and takes any
                // positive time or mid from the reply. Only then is mRunnable3 posted.
                if (action.equals(WebSocketService.ACTION_JOINBACK)) {
                    Bundle bd3 = intent.getBundleExtra("bundle3");
                    auction_joinBackData = (Auction_JoinBackData) bd3.getSerializable("AuctionJoinBack");
                    String code = auction_joinBackData.getCode();
                    if (code != null) {
                        if (!code.equals("")) {
                            int status = Integer.parseInt(code);
                            if (status > 0) {
                                ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
                            }
                        }
                    }
                    //到价刷新用户名
                    if (temporaryf1_listdata != null) {
                        boolean isupdateusername = false;
                        for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                            // Row ids are strings while the reply id is an int, so each row id is
                            // parsed before comparing; non-numeric ids throw.
                            int id = Integer.parseInt(temporaryf1_listdata.get(i).getId());
                            if (auction_joinBackData.getId() == id) {
                                /**直接刷新用户名和价格**/
                                if (!(auction_joinBackData.getUsername()).equals("") && auction_joinBackData.getPrice() > 0) {
                                    /*更新用户名和价格数据，记录于hashmap：updateBean*/
                                    isupdateusername = true;
                                    isMostMap.put(temporaryf1_listdata.get(i).getId(), false);
                                    UpdateAuctionBean update = new UpdateAuctionBean();
                                    update.setUsername(auction_joinBackData.getUsername());
                                    update.setPrice(auction_joinBackData.getPrice());
                                    updateBean.put(temporaryf1_listdata.get(i).getId(), update);
                                    if (auction_joinBackData.getTime() > 0) {
                                        temporaryf1_listdata.get(i).setTime(auction_joinBackData.getTime());
                                    }
                                    if (auction_joinBackData.getMid() > 0) {
                                        temporaryf1_listdata.get(i).setMid("" + auction_joinBackData.getMid());
                                    }
                                    break;
                                }
                            }
                        }
                        if (isupdateusername) {
                            handler1.post(mRunnable3);
                        }
                        return;
                    }
                }
            }
        };
        // Six actions from the two WebSocket services; any action not listed here never reaches
        // the receiver.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WebSocketService3.ACTION_JOINLOG);
        myIntentFilter.addAction(WebSocketService.ACTION_NOT);
        myIntentFilter.addAction(WebSocketService.ACTION_BANNER);
        myIntentFilter.addAction(WebSocketService.ACTION_AUCTION);
        myIntentFilter.addAction(WebSocketService.ACTION_JOINBACK);
        myIntentFilter.addAction(WebSocketService.ACTION_Nav);
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
    //请求最新成交
    private void GetRecentlyQuery() {
        // Posts page 1 with size 3 and turns up to three recent orders into HTML headlines.
        // Example: with two orders, slots 0 and 1 are replaced and slot 2 keeps its earlier text.
        // A null list or a non-zero code resets all three slots to the placeholder.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        final String address = "https://www.shop.example/api/auction/order";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("page", "1");
            map.put("size", "3");

            HttpUtils.post(address, map, new AuctionRecentlyOrderCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(final AuctionRecentlyOrder response, int id) {
                    if (response.getCode() == 0) {
                        if (response.getData().getList() != null) {
                            int size = 3;
                            if (response.getData().getList().size() < 3) {
                                size = response.getData().getList().size();
                            }
                            for (int i = 0; i < size; i++) {
                                // Server values are HTML-escaped before they are placed inside the
                                // markup that Html.fromHtml reads, so a username containing "<" is
                                // shown as text instead of being read as a tag.
                                String content = "恭喜" + htmlText(response.getData().getList().get(i).getUsername()) + "以<font color='#FF0000'>¥"
                                        + htmlText(response.getData().getList().get(i).getPrice()) + "</font>拼购到<font color='#99ccff'>"
                                        + htmlText(response.getData().getList().get(i).getTitle()) + "</font>";
                                auction_toplines[i] = content;
                            }
                            auction_topline_tv.setText(Html.fromHtml(auction_toplines[0]));
                        } else {
                            for (int i = 0; i < 3; i++) {
                                auction_toplines[i] = "暂无竞买消息";
                            }
                        }
                    }else{
                        for (int i = 0; i < 3; i++) {
                            auction_toplines[i] = "暂无竞买消息";
                        }
                    }
                }
            });

        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
//获取首页轮播
    private void GetBanner() {
        // Posts with no parameters. On code 0 with at least one entry, it rebuilds Bannerlist
        // (image from each entry's path, its link, and an empty path field), calls GetDataNet with
        // code 1, and starts auto-scrolling the pager. An empty list leaves the current carousel
        // unchanged.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        final String address = "https://www.shop.example/api/home/banner";
        MyLog.e("地址", address);
        if (networkConnected) {

            HttpUtils.post(address, null, new MainBannerDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(final MainBannerData response, int id) {

                    if (response.getCode() == 0) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            Bannerlist.clear();
                            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);              //请求服务器错误动画
                            for (int i = 0; i < response.getData().size(); i++) {
                                Banner.Bannerdata data = new Banner.Bannerdata();
                                data.setThumb(response.getData().get(i).getPath());
                                data.setLink(response.getData().get(i).getLink());
                                data.setPath("");
                                Bannerlist.add(data);
                            }

                            if (Bannerlist != null) {
                                viewPagerIndicator1.autoScroll(getChildFragmentManager(), bannerpager, 1);
                                viewPagerIndicator1.setViewPager(Bannerlist);
                                viewPagerIndicator1.setNotifyDataSetChanged();
                            }
                        }

                    }

                }
            });

        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    private void GetMenus() {
        // Uses the same response type as the banner request but reads title and src for each menu
        // row. On code 0 with non-null data the menu is rebuilt, so an empty list gives an empty
        // menu.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        final String address = "https://www.shop.example/api/home/get_menus";
        MyLog.e("地址", address);
        if (networkConnected) {

            HttpUtils.post(address, null, new MainBannerDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(final MainBannerData response, int id) {

                    if (response.getCode() == 0) {
                        if (response.getData() != null) {
                            griddata1.clear();
                            for (int i = 0; i < response.getData().size(); i++) {
                                griddata1.add(new MainTabData(response.getData().get(i).getTitle(), (i + 1) + "", response.getData().get(i).getSrc()));
                            }
                            main_fragment_grid_sort1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata1) {
                                @Override
                                public void onBind(int pos, MainTabData bean, NestFullViewHolder holder) {
                                    holder.setText(R.id.item_grid_fragment_sort_tv, bean.getName());
                                    ObjectUtils.photo2(mcontext, bean.getSrc(), (ImageView) holder.getView(R.id.item_grid_fragment_sort_img));
                                }
                            });
                            main_fragment_grid_sort1.setOnItemClickListener(new MainSortStartTo(griddata1));

                        }

                    }

                }
            });

        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    //成交结果处理
    private void DealWithResult() {

        // If both time and start are positive, a next period is scheduled: the row gets the new
        // counters, is flagged not started and loses its top-bidder flag. In either case a
        // positive mid means a winner, which shifts the ticker and stores the username; zero or
        // less stores a pass-in. mRunnable4 is then posted so notifyLastPeriod shows the outcome.
        if (auctionResultData.getTime() > 0 && auctionResultData.getStart() > 0) {
            //**1.更新下期当前开始时间跟时间***/
            if (temporaryf1_listdata != null) {
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    String id = temporaryf1_listdata.get(i).getId();//当前print id
                    if (auctionResultData.getId().equals(id)) {
                        temporaryf1_listdata.get(i).setTime(auctionResultData.getTime());
                        temporaryf1_listdata.get(i).setStart(auctionResultData.getStart());
                        if (auctionResultData.getStart() > 0) {    //更新开启进行到倒计时开关
                            isStartMap.put(temporaryf1_listdata.get(i).getId(), true);
                        }
                        isMostMap.put(temporaryf1_listdata.get(i).getId(), false);
                        break;
                    }
                }
            }
            if (auctionResultData.getMid() > 0) {
                String content = "恭喜" + htmlText(auctionResultData.getUsername()) + "以<font color='#FF0000'>¥" + htmlText(auctionResultData.getLast_price()) + "</font>拼购到<font color='#99ccff'>" + htmlText(auctionResultData.getTitle()) + "</font>";
                // Shifts slots left so the newest result sits in slot 2: [a, b, c] becomes [b, c,
                // new], and a is dropped.
                for (int i = 0; i < 2; i++) {
                    auction_toplines[i] = auction_toplines[i + 1];
                }
                auction_toplines[2] = content;
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setUsername(auctionResultData.getUsername());
                update.setIspass_in(false);//没流拍
                // Key is the result id as a string, matching the row ids that notifyLastPeriod
                // looks up.
                lastperiodBean.put(auctionResultData.getId() + "", update);
                handler1.post(mRunnable4);
            } else {//流拍设置
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setIspass_in(true);//流拍
                lastperiodBean.put(auctionResultData.getId() + "", update);
                handler1.post(mRunnable4);
            }
        } else {
            // With no new period, only the headline and last-period record change; the row's
            // counters stay as mRunnable leaves them.
            if (auctionResultData.getMid() > 0) {
                String content = "恭喜" + htmlText(auctionResultData.getUsername()) + "以<font color='#FF0000'>¥" + htmlText(auctionResultData.getLast_price()) + "</font>拼购到<font color='#99ccff'>" + htmlText(auctionResultData.getTitle()) + "</font>";
                for (int i = 0; i < 2; i++) {
                    auction_toplines[i] = auction_toplines[i + 1];
                }
                auction_toplines[2] = content;
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setUsername(auctionResultData.getUsername());
                update.setIspass_in(false);//没流拍
                lastperiodBean.put(auctionResultData.getId() + "", update);
                handler1.post(mRunnable4);
            } else {
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setIspass_in(true);//流拍
                lastperiodBean.put(auctionResultData.getId() + "", update);
                handler1.post(mRunnable4);
            }
        }
    }
    private static String htmlText(Object value) {
        // String.valueOf turns null into "null" before escaping, and htmlEncode escapes markup
        // characters, so "<b>" becomes "&lt;b&gt;".
        return TextUtils.htmlEncode(String.valueOf(value));
    }
//广播发送后适配数据
    private void AdapterListData() {
        // A new adapter is needed because the receiver has just pointed listdata at a fresh list,
        // and the previous AdaptList still holds the old one. GetDataNet is called with code 1
        // before the grid is rebound.
        gridview.setVisibility(View.VISIBLE);
        noData.setVisibility(View.INVISIBLE);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);              //请求服务器错误动画
        adapter = new AdaptList(mcontext, listdata);
        gridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }
}
