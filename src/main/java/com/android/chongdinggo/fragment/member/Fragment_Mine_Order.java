/*
 * Shows a paged list of the member's auction orders, filtered by the status passed to newInstance
 * and loaded ten per request. Pull-to-refresh, the retry button and initData all reset page to 1
 * before calling GetData, while load-more increments it. The page field is shared: the response
 * callback reads it when the reply arrives and passes it to ObjectUtils.showPage along with the
 * rows. A reply with code 40001 sends the user to log in again. Tapping a row hands its bean to
 * ToOrder, which picks the next screen from the tab's status and the order's own status.
 */
package com.android.chongdinggo.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.MainActivity;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.AuctioningPayOrderActivity;
import com.android.chongdinggo.activity.mine.OrderToShare;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.member.MineOrderListData;
import com.android.chongdinggo.model.member.MineOrderListDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.recycleview.CustomLoadMoreView;
import com.android.chongdinggo.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的拍卖订单: MainTab 类型 4 的一页, status 0 全部, 1 正在拍, 2 我拍中, 3 未拍中, 4 待付款;
 * status 5 是 MainTab 类型 11 我的晒单: 拍中的订单和晒的内容
 */
public class Fragment_Mine_Order extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the status filter that onCreate reads.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.gotowander_fm)
    FrameLayout gotowander_fm;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    private FragmentActivity mcontext;
    private View view;
    /**
     * Status filter sent with every request; it stays 0 when no arguments were set.
     */
    private int status;
    /**
     * 1-based page number of the latest request. The refresh, load-more and retry paths all set
     * it, and the response callback reads it again.
     */
    private int page = 1;
    private OrderAdapt adapter;

    public static Fragment_Mine_Order newInstance(int status) {
        Fragment_Mine_Order fragment = new Fragment_Mine_Order();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_order, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initPrepare() {
        // Starts with no rows; rows are added as pages arrive through showPage.
        adapter = new OrderAdapt(R.layout.item_mine_order, null);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment as the load-more listener on the recycler, so scrolling to the
        // end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                GetData();
            }
        });
        gotowander_fm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity forward and
                // removes the activities above it, instead of stacking a new instance; TabSelect 0
                // is passed along.
                Intent intent = new Intent(mcontext, MainActivity.class);
                intent.putExtra("TabSelect", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // When offline, no request is made and the network-state views are switched through
        // GetDataNet instead.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            page = 1;
            GetData();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before fetching, so once page 1 has loaded the next request asks for page 2,
        // still with size 10.
        page++;
        GetData();
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetData();
    }

    /**
     * 点一行: 我的晒单里还没晒的去晒单, 正在拍的去拍品详情, 拍中的去订单详细 (付款或看状态),
     * 其余的去往期详情 (ischecking_det 2)
     */
    private void ToOrder(MineOrderListData.ListBean bean) {
        // The share branch is checked first, so in the status 5 tab an order without content goes
        // to OrderToShare even when its own status would match a later branch.
        if (status == 5 && bean.getContent() == null) {
            Intent intent = new Intent(mcontext, OrderToShare.class);
            intent.putExtra("need_id", bean.getId());
            intent.putExtra("order_thumbs", bean.getThumb());
            intent.putExtra("order_title", bean.getTitle());
            // Price is passed already formatted, matching the row display: for example, 12.5
            // becomes ¥12.5.
            intent.putExtra("order_price", "¥" + bean.getPrice());
            startActivity(intent);
        } else if (bean.getStatus() == 1) {
            ObjectUtils.ToDetailActivity(mcontext, 1, bean.getAuction_id(), "");
        } else if (bean.getStatus() == 2) {
            Intent intent = new Intent(mcontext, AuctioningPayOrderActivity.class);
            intent.putExtra("order_id", bean.getId());
            intent.putExtra("address_id", "");
            startActivity(intent);
        } else {
            ObjectUtils.ToDetailActivity(mcontext, 2, bean.getId(), "");
        }
    }

    private void GetData() {
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            // Stops the refresh spinner here as well, since onRefresh may have started it and no
            // callback will run.
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            return;
        }
        String address = "https://www.shop.example/api/member/auction_order";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        // Values are sent as strings: status 2 and page 3 become "2" and "3".
        map.put("status", status + "");
        map.put("page", page + "");
        map.put("size", "10");
        HttpUtils.get(address, ObjectUtils.getHeader(mcontext), map, new MineOrderListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mRefreshLayout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(MineOrderListData response, int id) {
                mRefreshLayout.setRefreshing(false);
                // Every reply, whatever its code, first clears the spinner and resets the
                // network-state views.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                } else if (response.getCode() == 0) {
                    // A null data list is replaced with an empty one, so showPage always receives
                    // a list rather than null.
                    List<MineOrderListData.ListBean> list = response.getData() == null ? new ArrayList<MineOrderListData.ListBean>() : response.getData();
                    ObjectUtils.showPage(adapter, page, list, noData);
                    // Must run after showPage: the browse button copies the empty view's
                    // visibility, so it appears exactly when noData is shown.
                    gotowander_fm.setVisibility(noData.getVisibility());
                } else {
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        });
    }

    private class OrderAdapt extends BaseQuickAdapter<MineOrderListData.ListBean, BaseViewHolder> {

        public OrderAdapt(int layoutResId, List<MineOrderListData.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final MineOrderListData.ListBean data) {
            ObjectUtils.photo2(mContext, data.getThumb(), (ImageView) holder.getView(R.id.item_order_img));
            holder.setText(R.id.item_order_title, data.getTitle());
            holder.setText(R.id.item_order_price, "¥" + data.getPrice());
            holder.setText(R.id.item_order_status, data.getStatus_name());
            // The listener is set again on every bind with the bound item, so a recycled row view
            // opens the order it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToOrder(data);
                }
            });
        }
    }
}
