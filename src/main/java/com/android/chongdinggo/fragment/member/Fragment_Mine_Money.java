/*
 * Shows the balance and free-coin figures passed in as arguments, above a paged list of balance
 * log entries from member/money_log. The list follows the same flow as the other member lists.
 * Restarts set page to 1 and load-more increments it; getData requests that page with headers, and
 * one shared callback hands rows to ObjectUtils.showPage. The money_cash button swaps this
 * fragment for Fragment_Mine_Money_Cash in the same container and adds the change to the back
 * stack, so back returns to this list.
 */
package com.android.chongdinggo.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.member.MoneyList;
import com.android.chongdinggo.model.member.MoneyListCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.recycleview.CustomLoadMoreView;
import com.android.chongdinggo.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import okhttp3.Call;

/*余额明细 */
public class Fragment_Mine_Money extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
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
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    private View view;
    private FragmentActivity mcontext;
    /**
     * Both figures are read from the arguments in onCreate and stay null if no arguments were
     * given.
     */
    private String coin_num;
    private String free_coin_num;
    private int page = 1;
    private MoneyAdapt adapter;

    /**
     * The values go into arguments so they survive the fragment being recreated; onCreate reads
     * them back.
     */
    public static Fragment_Mine_Money newInstance(String coin_num, String free_coin_num) {
        Fragment_Mine_Money fragment = new Fragment_Mine_Money();
        Bundle args = new Bundle();
        args.putString("coin_num", coin_num);
        args.putString("free_coin_num", free_coin_num);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            coin_num = getArguments().getString("coin_num");
            free_coin_num = getArguments().getString("free_coin_num");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_money, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        ((TextView) view.findViewById(R.id.money_coin)).setText(coin_num);
        ((TextView) view.findViewById(R.id.money_free_coin)).setText(free_coin_num);
        // @OnClick covers only the retry button, so money_cash is wired by hand into the same
        // onClick switch.
        view.findViewById(R.id.money_cash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Mine_Money.this.onClick(v);
            }
        });
        adapter = new MoneyAdapt(R.layout.item_mine_money, null);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    protected void initPrepare() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(page);
            }
        });
    }

    @Override
    protected void initData() {
        // The assignment resets page to 1 and passes that value in the same step.
        getData(page = 1);
    }

    @Override
    protected void onInvisible() {
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                getData(page);
                break;
            case R.id.money_cash:
                // getId() is the container this fragment sits in, so the cash fragment takes its
                // place and receives only coin_num.
                getFragmentManager().beginTransaction().replace(getId(),
                        Fragment_Mine_Money_Cash.newInstance(coin_num)).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before fetching; the callback reads the field to place the rows.
        page = page + 1;
        getData(page);
    }

    private void getData(int page) {
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            // e.g. page 2 requests .../money_log?page=2.
            String url = "https://www.bidshop.example/api/member/money_log?page=" + page;
            HttpUtils.get(url, ObjectUtils.getHeader(mcontext), null, listCallback);
        } else {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    MoneyListCallback listCallback = new MoneyListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(MoneyList response, int id) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // A non-zero code shows the no-data view with the server message and returns before
            // showPage.
            if (response.getCode() != 0) {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                return;
            }
            // getData() is not checked here, so a code-0 response must carry a data object.
            List<MoneyList.DataBean.ListBean> list = response.getData().getList();
            ObjectUtils.showPage(adapter, page, list, noData);
            // Restores the empty label after a first-page response, since an earlier failure may
            // have replaced it.
            if (page == 1) {
                noDataTv.setText("暂无明细");
            }
        }
    };

    private class MoneyAdapt extends BaseQuickAdapter<MoneyList.DataBean.ListBean, BaseViewHolder> {

        public MoneyAdapt(int layoutResId, List<MoneyList.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MoneyList.DataBean.ListBean data) {
            holder.setText(R.id.item_money_title, data.getTitle());
            holder.setText(R.id.item_money_time, data.getC_time());
            // The amount is shown as the raw string, with no currency prefix.
            holder.setText(R.id.item_money_num, data.getMoney());
        }
    }
}
