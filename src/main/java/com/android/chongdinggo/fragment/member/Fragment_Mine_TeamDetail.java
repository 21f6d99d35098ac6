/*
 * Shows one group-buy team, fetched by the id given to newInstance, and lays out the page
 * according to the team's status. getData requests the detail and, on code 0, passes it to show.
 * show stores the detail in team and fills the goods block, member count, progress bar, avatar
 * grid and collapsible member list from one shared members list. Status 0 shows the
 * remaining-members message, starts the countdown and shows the invite and join rows, while status
 * 1 and 2 show the finish label and the succed_order or fail_kai row. The click handlers read
 * team, and the countdown is stopped in onDestroyView.
 */
package com.android.chongdinggo.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.MainTab;
import com.android.chongdinggo.activity.mine.TransparentActivity;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.member.TeamDetailData;
import com.android.chongdinggo.model.member.TeamDetailDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.MyGridView;
import com.android.chongdinggo.view.group.CountDownTimerView;
import com.android.chongdinggo.view.group.ViewPagerIndicator;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.List;

import okhttp3.Call;

/*拼团详情 */
public class Fragment_Mine_TeamDetail extends BaseLazyFragment {
    @BindView(R.id.top)
    View top;
    @BindView(R.id.ll_tuan_goods_stuats)
    ImageView llTuanGoodsStuats;
    @BindView(R.id.ll_tuan_goods_title)
    TextView llTuanGoodsTitle;
    @BindView(R.id.ll_tuan_goods_price_before)
    TextView llTuanGoodsPriceBefore;
    @BindView(R.id.ll_tuan_goods_tip)
    TextView llTuanGoodsTip;
    @BindView(R.id.ll_tuan_goods_price_after)
    TextView llTuanGoodsPriceAfter;
    @BindView(R.id.ll_tuan_goods_img)
    ImageView llTuanGoodsImg;
    @BindView(R.id.ll_tuan_goods_ll)
    RelativeLayout llTuanGoodsLl;
    @BindView(R.id.ll_tuan_detail_num)
    TextView llTuanDetailNum;
    @BindView(R.id.ll_tuan_detail_grid_avatar)
    MyGridView llTuanDetailGridAvatar;
    @BindView(R.id.ll_tuan_detail_msg)
    TextView llTuanDetailMsg;
    @BindView(R.id.ll_tuan_detail_time_finish)
    TextView llTuanDetailTimeFinish;
    @BindView(R.id.ll_tuan_detail_time_time)
    CountDownTimerView llTuanDetailTimeTime;
    @BindView(R.id.ll_tuan_detail_time_ll)
    LinearLayout llTuanDetailTimeLl;
    @BindView(R.id.ll_tuan_detail_info_isopen_tv)
    TextView llTuanDetailInfoIsopenTv;
    @BindView(R.id.ll_tuan_detail_info_isopen_ll)
    LinearLayout llTuanDetailInfoIsopenLl;
    @BindView(R.id.ll_tuan_detail_info_isopen_listview)
    NestFullListView llTuanDetailInfoIsopenListview;
    @BindView(R.id.ll_tuan_bottom_common_invite_tv)
    TextView llTuanBottomCommonInviteTv;
    @BindView(R.id.ll_tuan_bottom_common_invite)
    LinearLayout llTuanBottomCommonInvite;
    @BindView(R.id.ll_tuan_bottom_common_can)
    LinearLayout llTuanBottomCommonCan;
    @BindView(R.id.ll_tuan_bottom_fail_kai)
    LinearLayout llTuanBottomFailKai;
    @BindView(R.id.ll_tuan_bottom_succed_order)
    LinearLayout llTuanBottomSuccedOrder;
    @BindView(R.id.ll_liucheng)
    LinearLayout llLiucheng;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    ViewPagerIndicator indicator;
    @BindView(R.id.detail_like_grid)
    MyGridView detailLikeGrid;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_tuan_detail_jieti_num)
    TextView llTuanDetailJietiNum;
    @BindView(R.id.team_max)
    TextView teamMax;
    @BindView(R.id.main_top_right)
    ImageView main_top_right;
    @BindView(R.id.team_seekbar)
    SeekBar teamSeekbar;
    @BindView(R.id.ll_tuan_detail_grid_jieti)
    MyGridView llTuanDetailGridJieti;
    @BindView(R.id.ll_jieti)
    LinearLayout llJieti;
    private FragmentActivity mcontext;
    /**
     * Team id from the arguments, appended to the detail URL as the id query value.
     */
    private String team_id;
    /**
     * Latest detail set by show; it is null until the first code 0 reply, and the share handlers
     * check for that.
     */
    private TeamDetailData.DataBean team;

    public static Fragment_Mine_TeamDetail newInstance(String team_id) {
        Fragment_Mine_TeamDetail fragment = new Fragment_Mine_TeamDetail();
        Bundle args = new Bundle();
        args.putString("team_id", team_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_teamdetail, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        team_id = getArguments().getString("team_id");
        // The top view acts as a scroll-to-top control for the whole page.
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scroll.smoothScrollTo(0, 0);
            }
        });
        return view;
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        // Stopped before the views are released; this pairs with the start() call in show for
        // status 0 teams.
        llTuanDetailTimeTime.stop();
        super.onDestroyView();
    }

    private void getData() {
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            // When offline, no request is sent; the retry button's onClick calls getData again.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        String url = "https://www.bidshop.example/api/member/team_detail?id=" + team_id;
        HttpUtils.get(url, ObjectUtils.getHeader(mcontext), null, new TeamDetailDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(TeamDetailData response, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                if (response.getCode() == 0) {
                    show(response.getData());
                } else {
                    // A non-zero code shows the server message in the empty view and does not call
                    // show, so team keeps its previous value.
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                }
            }
        });
    }

    private void show(TeamDetailData.DataBean data) {
        team = data;
        int status = data.getStatus();
        llTuanGoodsTitle.setText(data.getTitle());
        llTuanGoodsPriceBefore.setText("¥" + data.getPrice_before());
        llTuanGoodsPriceAfter.setText("¥" + data.getPrice_after());
        llTuanGoodsTip.setText(data.getTip());
        ObjectUtils.photo(mcontext, data.getThumb(), llTuanGoodsImg);
        // The status badge is hidden for status 0, drawn with colorPrimary for status 1 and with
        // text_gray for any other status.
        llTuanGoodsStuats.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        llTuanGoodsStuats.setBackgroundResource(status == 1 ? R.color.colorPrimary : R.color.text_gray);
        llTuanDetailNum.setText("已有" + data.getNum() + "人参团");
        // Example: max 5, num 3 and status 0 give a message that 2 more members are needed. Status
        // 1 reads as success, and every other value, not only 2, reads as failed.
        llTuanDetailMsg.setText(status == 0 ? "还差" + (data.getMax() - data.getNum()) + "人成团"
                : status == 1 ? "拼团成功" : "拼团失败");
        teamMax.setText(data.getMax() + "人团");
        // The bar's max is the team size and its progress is the joined count, so 3 of 5 fills
        // three fifths.
        teamSeekbar.setMax(data.getMax());
        teamSeekbar.setProgress(data.getNum());
        final List<TeamDetailData.DataBean.MemberBean> members = data.getMembers();
        // The avatar grid and the member list below share one members list, and getView reads that
        // same list by position.
        llTuanDetailGridAvatar.setAdapter(new ArrayAdapter<TeamDetailData.DataBean.MemberBean>(mcontext, R.layout.item_team_avatar, members) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled view when one is given, otherwise inflates item_team_avatar.
                // The root is cast to ImageView, so that layout's root must be an ImageView.
                ImageView avatar = (ImageView) (convertView != null ? convertView
                        : LayoutInflater.from(mcontext).inflate(R.layout.item_team_avatar, parent, false));
                ObjectUtils.photoCircle(mcontext, members.get(position).getPhoto(), avatar);
                return avatar;
            }
        });
        // Member list showing nickname, join time and avatar for each member; the isopen toggle in
        // onClick shows or hides it.
        llTuanDetailInfoIsopenListview.setAdapter(new NestFullListViewAdapter<TeamDetailData.DataBean.MemberBean>(R.layout.item_mine_invitation, members) {
            @Override
            public void onBind(int pos, TeamDetailData.DataBean.MemberBean member, NestFullViewHolder holder) {
                holder.setText(R.id.item_invitation_name, member.getNickname());
                holder.setText(R.id.item_invitation_time, "参团时间：" + member.getC_time());
                ObjectUtils.photoCircle(mcontext, member.getPhoto(), (ImageView) holder.getView(R.id.item_invitation_img));
            }
        });
        llTuanDetailTimeLl.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        llTuanDetailTimeFinish.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        // The countdown is set and started only for status 0, matching the visibility set just
        // above.
        if (status == 0) {
            llTuanDetailTimeTime.setTime(data.getTime());
            llTuanDetailTimeTime.start();
        }
        // Invite and join rows show only for status 0, fail_kai only for status 2 and succed_order
        // only for status 1, so a reply with any other status shows none of them.
        llTuanBottomCommonInvite.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        llTuanBottomCommonCan.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        llTuanBottomFailKai.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        llTuanBottomSuccedOrder.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_tuan_goods_ll, R.id.ll_tuan_detail_info_isopen_ll, R.id.ll_tuan_bottom_common_invite, R.id.ll_tuan_bottom_common_can,
            R.id.ll_tuan_bottom_fail_kai, R.id.ll_tuan_bottom_succed_order, R.id.main_top_right, R.id.main_top_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tuan_goods_ll:
                // Opens the goods detail using the loaded team's goods id.
                ObjectUtils.ToDetailActivity(mcontext, 1, team.getGoods_id(), "");
                break;
            case R.id.ll_tuan_detail_info_isopen_ll:
                // Toggles based on the list's current visibility: a visible list is hidden and the
                // label switches to the expand text, and the reverse happens for a hidden list.
                boolean open = llTuanDetailInfoIsopenListview.getVisibility() == View.VISIBLE;
                llTuanDetailInfoIsopenListview.setVisibility(open ? View.GONE : View.VISIBLE);
                llTuanDetailInfoIsopenTv.setText(open ? "展开" : "收起");
                break;
            case R.id.ll_tuan_bottom_common_invite:
            case R.id.main_top_right:
                // Sharing needs a loaded team, so taps before the first successful reply do
                // nothing.
                if (team != null) {
                    Intent intent = new Intent(mcontext, TransparentActivity.class);
                    intent.putExtra("show_type", 1);
                    intent.putExtra("share_title", team.getTitle());
                    // The share content is the current status message text, for example the
                    // remaining-members sentence for a status 0 team.
                    intent.putExtra("share_content", llTuanDetailMsg.getText().toString());
                    intent.putExtra("share_imgurl", team.getThumb());
                    intent.putExtra("share_link", team.getLink());
                    startActivity(intent);
                    // Called right after startActivity, so the share screen enters with
                    // es_snack_in and the current screen gets no exit animation.
                    mcontext.overridePendingTransition(R.anim.es_snack_in, 0);
                }
                break;
            case R.id.ll_tuan_bottom_succed_order:
                Intent intent = new Intent(mcontext, MainTab.class);
                intent.putExtra("tabsort_id", 0);
                intent.putExtra("tabsort_type", 5);
                startActivity(intent);
                break;
            case R.id.main_top_back:
                // Pops the top back-stack entry, such as the one Fragment_Mine_Team adds when it
                // opens this detail.
                getFragmentManager().popBackStack();
                break;
        }
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Resets the network-state views before requesting the detail again.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        getData();
    }
}
