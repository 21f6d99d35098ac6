/*
 * Lists the user's direct-buy orders ten per page, with pull-to-refresh, load-more at the list end
 * and a retry button. Each path that restarts the list sets page to 1 before GetData, while
 * load-more increments it. GetData sends headers from ObjectUtils.getHeader and hands each page to
 * ObjectUtils.showPage along with the current page number. A receiver registered on the activity
 * in initPrepare reloads from page 1 whenever the DIRECTBUY_ORDER_PAY broadcast arrives, and
 * onDestroy unregisters it.
 */
package com.android.chongdinggo.fragment.member;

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

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.DirectBuyPayOrderActivity;
import com.android.chongdinggo.activity.mine.RefundDetailActivity;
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
 * 我的直购订单: MainTab 类型 8 的一页. 支付页付款成功后发 DIRECTBUY_ORDER_PAY, 这一页收到后重新加载
 */
public class Fragment_Mine_DirectBuy_Order extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Action the receiver filters on; a sender must use this exact value to trigger a reload.
     */
    public static final String DIRECTBUY_ORDER_PAY = "com.android.chongdinggo.DIRECTBUY_ORDER_PAY";

    private FragmentActivity mcontext;
    private View view;
    private CustomRecycleView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    private RelativeLayout noData;
    private int page = 1;
    private OrderAdapt adapter;
    /**
     * Registered on the activity rather than the fragment, so onDestroy has to unregister it.
     */
    private BroadcastReceiver mBroadcastReceiver;

    public static Fragment_Mine_DirectBuy_Order newInstance() {
        return new Fragment_Mine_DirectBuy_Order();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_order, container, false);
        mcontext = getActivity();
        mRecyclerView = (CustomRecycleView) view.findViewById(R.id.listView);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        clickResetnetwork = (LinearLayout) view.findViewById(R.id.click_resetnetwork);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        noData = (RelativeLayout) view.findViewById(R.id.no_data);
        view.findViewById(R.id.click_resetnetwork_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 3 to GetDataNet before the retry request starts.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetData();
            }
        });
        return view;
    }

    @Override
    protected void initPrepare() {
        // Starts with null data; showPage fills it once the first response comes in.
        adapter = new OrderAdapt(R.layout.item_mine_order, null);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter calls onLoadMoreRequested when the list scrolls to its end.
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
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                page = 1;
                GetData();
            }
        };
        // Runs in initPrepare, so the receiver exists only after preparation; onDestroy checks for
        // null in case this never ran.
        mcontext.registerReceiver(mBroadcastReceiver, new IntentFilter(DIRECTBUY_ORDER_PAY));
    }

    @Override
    protected void initData() {
        // An offline first load only updates the state views; it does not toast as GetData does.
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
        // page is bumped before the request, and showPage later receives the new number.
        page++;
        GetData();
    }

    private void GetData() {
        // Offline stops the spinner and toasts; page keeps any increment already made.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            return;
        }
        String address = "https://www.shop.example/api/member/directbuy_order";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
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
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // Code 40001 sends the user to reLogin and leaves the list alone; any other
                // non-zero code toasts the server message.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                } else if (response.getCode() == 0) {
                    // A null data list becomes an empty one, so showPage always gets a non-null
                    // list.
                    List<MineOrderListData.ListBean> list = response.getData() == null ? new ArrayList<MineOrderListData.ListBean>() : response.getData();
                    ObjectUtils.showPage(adapter, page, list, noData);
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
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //待付款的去付款, 已付款的看退款
                    Intent intent = new Intent(mcontext, data.getStatus() == 0 ? DirectBuyPayOrderActivity.class : RefundDetailActivity.class);
                    // Either target activity receives the order_sn under the key order_id.
                    intent.putExtra("order_id", data.getOrder_sn());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if initPrepare never ran, in which case nothing was registered.
        if (mBroadcastReceiver != null) {
            mcontext.unregisterReceiver(mBroadcastReceiver);
        }
    }
}
