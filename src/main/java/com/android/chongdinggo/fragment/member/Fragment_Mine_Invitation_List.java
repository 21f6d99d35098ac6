/*
 * Lists the users this member has invited, page by page, with pull-to-refresh, loading on scroll
 * to the end, and a retry button. initView builds the adapter, initPrepare wires the refresh
 * gesture and initData fetches the first page. Refresh, retry and load-more all end in getData,
 * which puts the page number in the URL and hands the reply to listCallback. The page field is the
 * state they share: callers set it before calling getData, and the callback reads the field, not
 * the request, to decide whether to replace or append rows and whether to step back after a
 * failure.
 */
package com.android.chongdinggo.fragment.member;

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
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.member.InvitationList;
import com.android.chongdinggo.model.member.InvitationListCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.recycleview.CustomLoadMoreView;
import com.android.chongdinggo.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/*被邀请列表 */
public class Fragment_Mine_Invitation_List extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.top)
    ImageView top;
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
    @BindView(R.id.detail_rate_tip)
    RelativeLayout detailRateTip;
    @BindView(R.id.tv_norecord)
    TextView norecord;
    private View view;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    /**
     * Page number of the latest request, starting at 1. Refresh and retry reset it to 1, and each
     * load-more adds one: the first scroll to the end asks for page=2, the second for page=3. A
     * load-more that fails takes its one back, so the next try asks for the same page.
     */
    private int page = 1;
    /**
     * Built once in initRecycle; setNewData replaces its rows on page 1, and addData appends the
     * rows of later pages.
     */
    private InvitationAdapt adapter;

    public static Fragment_Mine_Invitation_List newInstance() {
        return new Fragment_Mine_Invitation_List();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initPrepare() {
        // Uses mRefreshLayout, so it depends on initView having bound the views first.
        ReFreshData();
    }

    private void initRecycle() {
        // Starts with null data, which the adapter base class treats as an empty list.
        adapter = new InvitationAdapt(R.layout.item_mine_invitation, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment so that onLoadMoreRequested runs when the list is scrolled to
        // its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop(top, 0);

    }


    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Checks the network here and again inside getData; when offline, GetDataNet gets state 4
        // and no request is made.
        networkConnected = ObjectUtils.isNetworkConnected(
                getActivity());
        if (networkConnected) {
            // Passes the field's current value, which is 1 unless a load-more has already raised
            // it.
            getData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain every id bound below, because each binding is required and
        // throws otherwise.
        view = inflater.inflate(
                R.layout.fragment_directbuy_goodsdtail_comment, container,
                false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        norecord.setText("还没有被邀请人");
        initRecycle();
        return view;
    }

    private void ReFreshData() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        networkConnected = ObjectUtils.isNetworkConnected(
                                mcontext);
                        if (networkConnected) {
                            // page is reset only when online; an offline refresh stops the spinner
                            // and leaves page and the rows unchanged.
                            page = 1;
                            getData(page);
                        } else {
                            ObjectUtils.toast(mcontext, "网络连接出现异常");
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }


    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Retry sets state 3 and then restarts from page 1; getData repeats the network check.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        getData(page);
    }


    private class InvitationAdapt extends BaseQuickAdapter<InvitationList.DataBean.ListBean, BaseViewHolder> {

        public InvitationAdapt(int layoutResId, List<InvitationList.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, InvitationList.DataBean.ListBean data) {
            // Each row shows the nickname, the registration time and the coin reward; for example,
            // free_coin 5 is shown as +5赠币.
            holder.setText(R.id.item_invitation_name, data.getNickname());
            holder.setText(R.id.item_invitation_time, "注册时间：" + data.getC_time());
            holder.setText(R.id.item_invitation_prize, "+" + data.getFree_coin() + "赠币");

            // mContext is the adapter base class's context field.
            ObjectUtils.photoCircle(mContext,data.getPhoto(), (ImageView) holder.getView(R.id.item_invitation_img));
        }
    }




    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        getData(page);
    }

    /**
     * The parameter page shadows the field: reads use the parameter, and the one write goes
     * through this.page.
     */
    private void getData(final int page) {
        String url = "https://www.bidshop.example/api/member/myivt_list?page=" + page;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> head = ObjectUtils.getHeader(
                    mcontext);

            HttpUtils.get(url, head, null, listCallback);
        } else {
            // Only the first page passes state 2 to GetDataNet; later pages step the page back
            // and fail the load-more footer.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                // Example: a load-more while offline with page 3 sets the field back to 2.
                this.page = page - 1;
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            // Also runs on page 1, after the toast, so the footer is marked failed in either case.
            adapter.loadMoreFail();
        }
    }

    InvitationListCallback listCallback = new InvitationListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Stops the refresh spinner whether the failed request came from refresh or from
            // load-more; a failed later page, as offline, steps back and fails the footer.
            mRefreshLayout.setRefreshing(false);
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
            } else {
                page--;
                adapter.loadMoreFail();
            }
        }

        @Override
        public void onResponse(InvitationList response, int id) {
            // Stops the refresh spinner on every reply, then sets state 1 before the code is
            // checked.
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
            if (response.getCode()==0){
                // A fresh list for each reply, so the adapter gets its own list of rows rather
                // than the reply's list.
                ArrayList<InvitationList.DataBean.ListBean> list_invitation = new ArrayList<>();
                // Null data or an empty list on page 1 clears the rows and shows the empty tip. A
                // non-empty list replaces the rows on page 1 and is appended on later pages. An
                // empty list, or null data after page 1, ends paging.
                if (page == 1 && (response.getData() == null || response.getData().getList().size() == 0)) {
                    adapter.setNewData(null);
                    detailRateTip.setVisibility(View.VISIBLE);
                } else if (response.getData() != null && response.getData().getList().size() > 0) {
                    list_invitation.addAll(response.getData().getList());
                    if (page == 1) {
                        adapter.setNewData(list_invitation);
                    } else {
                        adapter.addData(list_invitation);
                        // Tells the footer that the page arrived, so later scrolls can request the
                        // next one.
                        adapter.loadMoreComplete();
                    }
                    detailRateTip.setVisibility(View.GONE);
                } else {
                    // Example: page 4 returns an empty list, so the footer switches to its no-more
                    // state and page stays 4.
                    adapter.loadMoreEnd();
                }
            }else {
                // A non-zero code shows the no-data view with the server message and leaves the
                // rows and the footer unchanged.
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };

}
