/*
 * Lists the member's group-buy teams page by page, putting the page number in the request URL and
 * sending no parameter map. Every request shares the single listCallback field, which reads the
 * page field when the reply arrives. getData's page parameter always matches that field, because
 * every caller passes the field right after updating it. Refresh, retry and initData reset to page
 * 1, and load-more advances the page. Tapping a row adds a Fragment_Mine_TeamDetail over the whole
 * content area and puts it on the back stack.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.member.TeamList;
import com.android.chongdinggo.model.member.TeamListCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.recycleview.CustomLoadMoreView;
import com.android.chongdinggo.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import okhttp3.Call;

/*我的拼团 */
public class Fragment_Mine_Team extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private View view;
    private FragmentActivity mcontext;
    /**
     * 1-based current page, shared by the request paths and by listCallback.
     */
    private int page = 1;
    private TeamAdapt adapter;

    public static Fragment_Mine_Team newInstance() {
        return new Fragment_Mine_Team();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_list, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // The adapter starts with no rows, and this fragment is its load-more listener, so
        // reaching the end of the list calls onLoadMoreRequested.
        adapter = new TeamAdapt(R.layout.item_mine_team, null);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    protected void initPrepare() {
        swipeRefreshLayout.setColorSchemeResources(R.color.app_title);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(page);
            }
        });
    }

    @Override
    protected void initData() {
        // The assignment runs first, so the field is reset and 1 is passed in a single step.
        getData(page = 1);
    }

    @Override
    protected void onInvisible() {
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 1 this requests page 2, and listCallback then also sees page 2
        // in the field.
        page = page + 1;
        getData(page);
    }

    /**
     * The parameter shadows the field: the URL uses the parameter and the callback uses the field,
     * and every caller here passes the same number to both.
     */
    private void getData(int page) {
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            String url = "https://www.bidshop.example/api/member/team?page=" + page;
            HttpUtils.get(url, ObjectUtils.getHeader(mcontext), null, listCallback);
        } else {
            // When offline, this clears any running refresh spinner, since no callback will run.
            swipeRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * One callback object serves every page; it is initialised with the fragment instance, so it
     * exists before any request is made.
     */
    TeamListCallback listCallback = new TeamListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            swipeRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(TeamList response, int id) {
            swipeRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // A non-zero code shows the server message in the empty view and leaves the list as it
            // was.
            if (response.getCode() != 0) {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                return;
            }
            List<TeamList.DataBean.ListBean> list = response.getData().getList();
            ObjectUtils.showPage(adapter, page, list, noData);
            // Restores the default empty-view text on the first page, since an earlier failed
            // reply may have left a server message in noDataTv.
            if (page == 1) {
                noDataTv.setText("还没有拼团");
            }
        }
    };

    private class TeamAdapt extends BaseQuickAdapter<TeamList.DataBean.ListBean, BaseViewHolder> {

        public TeamAdapt(int layoutResId, List<TeamList.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final TeamList.DataBean.ListBean data) {
            holder.setText(R.id.item_team_title, data.getTitle());
            holder.setText(R.id.item_team_price, "¥" + data.getPrice());
            holder.setText(R.id.item_team_status, data.getStatus());
            ObjectUtils.photo(mContext, data.getThumb(), (ImageView) holder.getView(R.id.item_team_img));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Using add rather than replace keeps this list beneath the detail screen, and
                    // addToBackStack lets the detail's back button or system back return to it.
                    getFragmentManager().beginTransaction().add(android.R.id.content,
                            Fragment_Mine_TeamDetail.newInstance(data.getId())).addToBackStack(null).commit();
                }
            });
        }
    }
}
