/*
 * Shows the member's invitation page. initData requests the invitation info, and a successful
 * reply renders the explanation as HTML and stores the share data for later. Requests go through
 * getData, which checks connectivity first and hands the reply to dataCallback; the retry button
 * repeats the same call. The share button reads the stored link, so sharing only proceeds after a
 * successful reply has filled it, and until then it shows a wait message. Views are bound in
 * initView, which also stores the hosting activity that the other methods use.
 */
package com.android.chongdinggo.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.activity.mine.TransparentActivity;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.member.InvitationData;
import com.android.chongdinggo.model.member.InvitationDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/*我的邀请 */
public class Fragment_Mine_Invitation extends BaseLazyFragment {

    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.invitation_content)
    TextView content;
    private View view;
    /**
     * The hosting activity, assigned in initView; getData, onClick and ToShare call through it, so
     * they need initView to have run first.
     */
    private FragmentActivity mcontext;
    /**
     * Overwritten by each getData call with the connectivity at that moment.
     */
    private boolean networkConnected;
    private String shareTitle;
    private String shareContent;
    /**
     * Stays null until a reply with code 0 sets it; ToShare treats null as meaning the data has
     * not arrived yet.
     */
    private String shareUrl;
    private String sharePic;

    public static Fragment_Mine_Invitation newInstance() {
        return new Fragment_Mine_Invitation();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        String url = "https://www.bidshop.example/api/member/myivt";
        // When offline, no request is made and GetDataNet gets state 4 for the retry and progress
        // views.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> head = ObjectUtils.getHeader(
                    mcontext);
            HttpUtils.get(url, head, null, dataCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_mine_invitation, container, false);
        mcontext=getActivity();
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.click_resetnetwork_refresh, R.id.tv_my_invitation, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                getData();
                break;
            case R.id.tv_my_invitation:
                Intent intent=new Intent(mcontext, BaseObject.class);
                // BaseObject is opened with only a title extra.
                intent.putExtra("title","我的邀请");
                mcontext.startActivity(intent);
                break;
            case R.id.tv_share:
                ToShare();
                break;
        }
    }

    /**
     * Created together with the fragment; an error reply sets state 2, and every reply sets state
     * 1 before its code is checked.
     */
    InvitationDataCallback dataCallback = new InvitationDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
        }

        @Override
        public void onResponse(InvitationData response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
            // Code 0 fills the share fields and the explanation; any other code shows the no-data
            // view with the server's message instead.
            if (response.getCode() == 0) {
                InvitationData.DataBean data = response.getData();
                String explain = data.getExplain();
                InvitationData.DataBean.CommentBean comment = data.getComment();
                shareTitle = comment.getSite_name();
                shareContent= comment.getText();
                shareUrl = comment.getUrl();
                sharePic = comment.getPic();
                // explain holds HTML markup, so it is parsed into styled text rather than shown
                // raw.
                content.setText(Html.fromHtml(explain));
            }else {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };

    //分享
    private void ToShare() {
        // A tap before the first successful reply only shows a toast and starts nothing.
        if (shareUrl==null){
            ObjectUtils.toast(mcontext,"正在加载，请稍后再试！");
        }else {
            // The title and text are fixed strings; only the picture and the link come from the
            // reply.
            String title="老铁，我刚刚领到了500元的大礼包，快进来和我一起领！";
            String content="苹果手机、笔记本、55寸液晶电视.......冲顶竞拍狂送不停！";
            Intent intent = new Intent(mcontext, TransparentActivity.class);//显示分享界面
            intent.putExtra("show_type", 1);
            intent.putExtra("share_title", title);
            intent.putExtra("share_content",content);
            intent.putExtra("share_imgurl", sharePic);
            intent.putExtra("share_link", shareUrl);
            mcontext.startActivity(intent);
            // Plays es_snack_in as the enter animation and no exit animation when the share screen
            // opens.
            mcontext.overridePendingTransition(R.anim.es_snack_in, 0);
        }

    }
}
