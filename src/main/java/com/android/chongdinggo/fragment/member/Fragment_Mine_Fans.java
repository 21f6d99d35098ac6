/*
 * Shows the user's fans with avatar, nickname and follow time, paged through member/fans with
 * pull-to-refresh, load-more and a retry button. initView builds the adapter and list, initPrepare
 * adds refresh, and initData requests the current page. Restarts set page to 1 and load-more
 * increments it; getData puts that number in the URL, and all requests share the single
 * listCallback. The callback reads the page field when the response arrives and passes it to
 * ObjectUtils.showPage with the rows.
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

import java.util.List;

import okhttp3.Call;

/*我的粉丝 */
public class Fragment_Mine_Fans extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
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
     * Current page; the callback reads this field, not getData's argument, when it places results.
     */
    private int page = 1;
    private FansAdapt adapter;

    public static Fragment_Mine_Fans newInstance() {
        return new Fragment_Mine_Fans();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_list, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // The adapter is built here rather than in initPrepare, so it exists as soon as the view
        // does.
        adapter = new FansAdapt(R.layout.item_mine_invitation, null);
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
        // Uses page as it stands, which is 1 on the first load.
        getData(page);
    }

    @Override
    protected void onInvisible() {
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Passes 3 to GetDataNet before the retry request starts.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        getData(page);
    }

    /**
     * The parameter shadows the field and only builds the URL, e.g. page 3 requests
     * .../fans?page=3.
     */
    private void getData(int page) {
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            String url = "https://www.bidshop.example/api/member/fans?page=" + page;
            HttpUtils.get(url, ObjectUtils.getHeader(mcontext), null, listCallback);
        } else {
            // Offline stops the spinner and passes 4 to the state views; page keeps any increment
            // already made.
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * One shared instance handles the responses for every page.
     */
    InvitationListCallback listCallback = new InvitationListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(InvitationList response, int id) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // A non-zero code shows the no-data view with the server message and skips showPage,
            // leaving rows already listed.
            if (response.getCode() != 0) {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                return;
            }
            // getData() is dereferenced without a check, so a code-0 response must carry a data
            // object.
            List<InvitationList.DataBean.ListBean> list = response.getData().getList();
            ObjectUtils.showPage(adapter, page, list, noData);
            // Restores the empty label after a first-page response, since an earlier failure may
            // have replaced it with a server message.
            if (page == 1) {
                noDataTv.setText("还没有粉丝");
            }
        }
    };

    private class FansAdapt extends BaseQuickAdapter<InvitationList.DataBean.ListBean, BaseViewHolder> {

        public FansAdapt(int layoutResId, List<InvitationList.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, InvitationList.DataBean.ListBean data) {
            holder.setText(R.id.item_invitation_name, data.getNickname());
            // c_time is shown as received, after the "关注时间：" prefix.
            holder.setText(R.id.item_invitation_time, "关注时间：" + data.getC_time());
            ObjectUtils.photoCircle(mContext, data.getPhoto(), (ImageView) holder.getView(R.id.item_invitation_img));
        }
    }
}
