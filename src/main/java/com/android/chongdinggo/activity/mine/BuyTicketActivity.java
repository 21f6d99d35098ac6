/*
 * Shows voucher packs fetched from the server, lets the user pick one pack and a quantity, shows
 * the price and bean totals for that choice, and hands the choice to PayActivity. onCreate builds
 * the list and the quantity stepper, then GetData loads the packs. Row taps and the add/reduce
 * buttons change pos and number, and each change calls SetTotal. listdata is shared between the
 * adapter and the network callback, and pos must be a valid index into it whenever it is read.
 */
package com.android.chongdinggo.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.MainTab;
import com.android.chongdinggo.activity.PayActivity;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.model.group.BusinessVoucherListData;
import com.android.chongdinggo.model.group.BusinessVoucherListDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.LoginState;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

/**
 * 购券/送豆: the voucher packs; the chosen pack times the quantity gives the price and the beans that
 * come with it, and goes on to pay (PayActivity).
 */
public class BuyTicketActivity extends BaseActivity {
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.really_price)
    TextView really_price;
    @BindView(R.id.really_bean)
    TextView really_bean;
    @BindView(R.id.buy_number)
    TextView buy_number;
    /**
     * Same object as this; kept so the inner listeners and callbacks can pass the activity as a
     * Context.
     */
    private BuyTicketActivity mcontext;
    private boolean networkConnected;
    /**
     * This list object is handed to the adapter itself, so new packs reach the screen by refilling
     * it in place and calling notifyDataSetChanged.
     */
    private ArrayList<BusinessVoucherListData.DataBean.ListBean> listdata = new ArrayList<>();
    private BaseQuickAdapter<BusinessVoucherListData.DataBean.ListBean, BaseViewHolder> adapter;
    /**
     * Index of the selected pack in listdata; starts on the first row and is reset to 0 when a
     * reload returns fewer rows.
     */
    private int pos = 0;
    /**
     * Quantity to buy; starts at 1, and the reduce button never takes it below 1.
     */
    private int number = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_ticket);
        ButterKnife.bind(this);
        mcontext = this;
        findViewById(R.id.main_top_back).setVisibility(View.VISIBLE);
        mainTopTitle.setText("购券/送豆");
        // initUI must run before GetData so the adapter exists when the response arrives and calls
        // notifyDataSetChanged.
        initUI();
        GetData();
    }

    private void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new BaseQuickAdapter<BusinessVoucherListData.DataBean.ListBean, BaseViewHolder>(
                R.layout.item_buy_ticket, listdata) {
            @Override
            protected void convert(final BaseViewHolder holder, BusinessVoucherListData.DataBean.ListBean item) {
                holder.setText(R.id.item_ticket_title, item.getTitle());
                holder.setText(R.id.item_ticket_summary, item.getSummary());
                holder.setText(R.id.item_ticket_price, "￥" + item.getPrice());
                holder.setText(R.id.item_ticket_coin, "送" + item.getCoin() + "豆");
                // Highlights only the row whose position equals pos; every row is re-bound on
                // notifyDataSetChanged, so the highlight follows the selection.
                holder.itemView.setBackgroundResource(holder.getLayoutPosition() == pos
                        ? R.color.pay_chosen : R.color.white);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the click happens, not when the row is bound,
                        // because the holder may since have been reused for another row.
                        pos = holder.getLayoutPosition();
                        // A full refresh is used so the old row loses its highlight and the new
                        // one gains it.
                        adapter.notifyDataSetChanged();
                        SetTotal();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
            }
        });
        // The totals are not computed here; SetTotal fills them in once data has loaded or the
        // user changes the pack or quantity.
        buy_number.setText("" + number);
    }

    @OnClick({R.id.click_resetnetwork_refresh, R.id.main_top_back, R.id.mine_voucher, R.id.add, R.id.reduce, R.id.gotopay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                GetData();
                break;
            case R.id.main_top_back:
                finish();
                break;
            case R.id.mine_voucher:
                // Logged-in users go to MainTab with these two tab extras; anyone else is sent to
                // LoginActivity instead.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intentOrder = new Intent(this, MainTab.class);
                    intentOrder.putExtra("tabsort_id", 0);
                    intentOrder.putExtra("tabsort_type", 9);
                    startActivity(intentOrder);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.add:
                number++;
                buy_number.setText("" + number);
                SetTotal();
                break;
            case R.id.reduce:
                // This guard keeps number at 1 or more, so a tap at 1 changes nothing and skips
                // the total update.
                if (number > 1) {
                    number--;
                    buy_number.setText("" + number);
                    SetTotal();
                }
                break;
            case R.id.gotopay:
                // This check runs before the login check, so an empty list never reaches
                // listdata.get(pos).
                if (listdata.size() == 0) {
                    ObjectUtils.toast(mcontext, "暂无可购买的券");
                    return;
                }
                if (!LoginState.getInstance().isLogin(mcontext)) {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                    return;
                }
                // The chosen pack's own values go to PayActivity unchanged, plus the quantity, so
                // it receives the unit price and coin rather than the totals shown here.
                BusinessVoucherListData.DataBean.ListBean bean = listdata.get(pos);
                Intent intent = new Intent(mcontext, PayActivity.class);
                intent.putExtra("voucher_id", bean.getId());
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("thumb", bean.getThumb());
                intent.putExtra("price", bean.getPrice());
                intent.putExtra("coin", bean.getCoin());
                intent.putExtra("qty", number);
                startActivity(intent);
                break;
        }
    }

    // 价格和送豆合计
    private void SetTotal() {
        // With no packs, pos has nothing to index, so zero totals are shown.
        if (listdata.size() == 0) {
            really_price.setText("￥0.00");
            really_bean.setText("0豆");
            return;
        }
        BusinessVoucherListData.DataBean.ListBean bean = listdata.get(pos);
        // Multiplies the unit price by the quantity and formats the result with two decimals;
        // Locale.US keeps a dot as the separator. For example, price "12.5" with number 3 gives
        // 37.5, shown as ￥37.50. The price must parse as a double and the coin as an int.
        really_price.setText("￥" + String.format(Locale.US, "%.2f", Double.parseDouble(bean.getPrice()) * number));
        // For example, coin "100" with number 3 shows 300豆.
        really_bean.setText(Integer.parseInt(bean.getCoin()) * number + "豆");
    }

    // 券包列表
    private void GetData() {
        // The network is checked first; without it no request is sent and only the offline state
        // is shown.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/voucher/index";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            // This is a single request for page 1 with size 20; no further pages are loaded.
            map.put("page", "1");
            map.put("size", "20");
            HttpUtils.post(address, map, new BusinessVoucherListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Both callbacks stop the pull-to-refresh spinner before updating the state
                    // views through ObjectUtils.GetDataNet.
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(BusinessVoucherListData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Only a zero code with a non-null list replaces the rows; any other reply
                    // keeps the old rows and shows the no-data view.
                    if (response.getCode() == 0 && response.getData() != null && response.getData().getList() != null) {
                        listdata.clear();
                        listdata.addAll(response.getData().getList());
                        // pos is clamped when the new list is shorter, so SetTotal and the pay
                        // button never index past the end; for example, pos 4 with 3 new rows
                        // becomes 0.
                        if (pos >= listdata.size()) {
                            pos = 0;
                        }
                        // A valid but empty list shows the no-data view, and SetTotal then shows
                        // zero totals.
                        noData.setVisibility(listdata.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        SetTotal();
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }
}
