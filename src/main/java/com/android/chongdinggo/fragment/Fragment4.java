/*
 * Shows the member's profile page: name, avatar, coin balances, score and an unread-message badge,
 * plus entries that open order tabs, web pages and account screens. Each start and each
 * data-change call runs initData, which either fills the page from LoginState and two HTTP
 * requests or resets it to a signed-out look; onResume refreshes only the message badge.
 * ButterKnife binds the views after inflation, so any method that touches them needs onCreateView
 * to have run. A receiver registered on the activity keeps the sex value current, and a static
 * flag limits the real-name check to the first start in the process.
 */
package com.android.chongdinggo.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.MainActivity;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.activity.MainTab;
import com.android.chongdinggo.activity.mine.BuyTicketActivity;
import com.android.chongdinggo.activity.mine.DataEditActivity;
import com.android.chongdinggo.activity.mine.LoginActivity;
import com.android.chongdinggo.activity.mine.NewGuideActivity;
import com.android.chongdinggo.activity.mine.ScoreSignInActivity;
import com.android.chongdinggo.activity.mine.TakeOverAddressActivity;
import com.android.chongdinggo.activity.mine.VerifyIdCardActivity;
import com.android.chongdinggo.model.member.CheckIDCardData;
import com.android.chongdinggo.model.member.CheckIDCardDataCallback;
import com.android.chongdinggo.model.member.MemberInfoData;
import com.android.chongdinggo.model.member.MemberInfoDataCallback;
import com.android.chongdinggo.model.member.MessageIndexData;
import com.android.chongdinggo.model.member.MessageIndexDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.LoginState;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.dialog.MainMsg;
import com.elbbbird.android.socialsdk.SocialSDK;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Implementing MainActivity.DataChange lets the host activity ask for a reload through
 * setDataChange.
 */
public class Fragment4 extends Fragment implements MainActivity.DataChange {
    private View view;
    /**
     * Host activity captured in onCreateView and used for preferences, requests, dialogs and
     * receiver registration, so those calls need the fragment to be created and attached.
     */
    private FragmentActivity mcontext;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.mine_exit)
    Button mineExit;
    private AlertDialog dialog;

    /**
     * Connectivity is read again before each request instead of relying on the value from
     * onCreateView, because it can change between calls.
     */
    private boolean networkConnected;
    /**
     * Profile values come from LoginState or the member info reply; onClick passes them to the
     * edit screen and the balance page, so they hold whatever the last successful load set.
     */
    private String nickname;
    private String coin;
    private String free_coin;
    private String commission;
    private String photo;
    private String mobile;
    private String sexy;
    /**
     * Static, so it outlives this fragment instance: the real-name check runs on the first onStart
     * in the process and not again while the class stays loaded.
     */
    private static boolean isChecked = false;
    /**
     * Login channel read from LoginState slot 3; the logout confirmation compares it with "1", "2"
     * and "3" to choose which social account to revoke.
     */
    private String login_type;
    @BindView(R.id.money_auction)
    TextView money_auction;
    @BindView(R.id.money_sending)
    TextView money_sending;
    @BindView(R.id.myscore)
    TextView myscore;
    @BindView(R.id.num_all)
    TextView numAll;
    @BindView(R.id.num_auctioning_now)
    TextView num_Auctioning_now;
    @BindView(R.id.num_auctioning_mine)
    TextView num_Auctioning_mine;
    @BindView(R.id.num_waiting_aucton)
    TextView numWaiting_aucton;
    @BindView(R.id.num_mine_obligation)
    TextView numMine_obligation;
    @BindView(R.id.num_msg)
    TextView num_msg;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.set_setting)
    ImageView set_setting;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_fragment4, container, false);
        // Binding has to follow inflation, since the annotated fields are looked up inside this
        // view.
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sexy");
        // The receiver is registered on the activity, not the fragment, so onDestroy must
        // unregister it through the same activity reference.
        mcontext.registerReceiver(broadcastReceiver, intentFilter);
        return view;
    }

    /**
     * Takes the new sex value from a "sexy" broadcast and keeps the old value when the extra is
     * empty or absent, so the edit screen opened from the avatar gets the latest value.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction()) && "sexy".endsWith(intent.getAction())) {
                if (!TextUtils.isEmpty(intent.getStringExtra("sexy"))) {
                    sexy = intent.getStringExtra("sexy");
                }
            }
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver field is set when the fragment is constructed, so this branch runs on every
        // destroy.
        if (broadcastReceiver != null) {
            mcontext.unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // initData runs on every start, so returning from login or profile editing redraws the
        // page.
        initData();
        if (!isChecked) {
            isChecked = true;
            checkIDCard();
        }

    }

    /**
     * 更新数据
     */
    @Override
    public void setDataChange(int curr) {
        // The curr argument is ignored; any change request reloads the whole page.
        initData();
    }

    /**
     * Has two branches. When signed in, it reads name, avatar and login type from LoginState slots
     * 0, 1 and 3, draws them, and then requests balances and messages. When signed out, it gives
     * the network indicator state 1 without a request, shows the default avatar, sets the three
     * amounts to "0" and hides every count badge.
     */
    private void initData() {
        if (LoginState.getInstance().isLogin(mcontext)) {
            nickname = LoginState.getInstance().getUserInfo(mcontext, 0);
            photo = LoginState.getInstance().getUserInfo(mcontext, 1);
            login_type = LoginState.getInstance().getUserInfo(mcontext, 3);
            userName.setText(nickname);
            ObjectUtils.photoCircle(mcontext, photo, userAvatar);
            // The logout button is shown only in the signed-in branch and hidden in the other.
            mineExit.setVisibility(View.VISIBLE);
            GetDataNumber();
            GetMessageNumber();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            mineExit.setVisibility(View.GONE);
            userName.setText("未登录");
            userAvatar.setImageResource(R.mipmap.avater);
            money_auction.setText("0");
            money_sending.setText("0");
            myscore.setText("0");
            numAll.setVisibility(View.INVISIBLE);
            num_Auctioning_now.setVisibility(View.INVISIBLE);
            num_Auctioning_mine.setVisibility(View.INVISIBLE);
            numWaiting_aucton.setVisibility(View.INVISIBLE);
            numMine_obligation.setVisibility(View.INVISIBLE);
            num_msg.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 检测是否实名认证
     */
    private void checkIDCard() {
        String address = "https://www.app.example/api/member/checkIdCard";
        MyLog.e("地址", address);
        // Skipped when offline, and the callback's onError does nothing; because isChecked is
        // already true by now, the check does not run again in this process.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, callback);
        }
    }


    /**
     * The verify dialog appears only when the code is 0, data is present and status is 1; any
     * other result, including a failed request, leaves the page unchanged.
     */
    CheckIDCardDataCallback callback = new CheckIDCardDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(CheckIDCardData response, int id) {
            if (response.getCode() == 0) {
                if (response.getData() != null) {
                    if (response.getData().getStatus() == 1) {
                        showVerifyDialog();
                    }
                }
            }
        }
    };

    /**
     * Builds a dialog with a custom view in which both controls dismiss it, and the confirm
     * control first opens the ID verification screen. The dialog field is assigned by show() at
     * the end, and the listeners read it only at click time, so they dismiss the instance that is
     * shown.
     */
    private void showVerifyDialog() {
        LayoutInflater inflater = (LayoutInflater) mcontext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_verify_idcard, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        ImageView close = (ImageView) v.findViewById(R.id.dialog_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mcontext, VerifyIdCardActivity.class));
                dialog.dismiss();
            }
        });
        // Cancelable, so the back key also closes the dialog without opening verification.
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only the badge on each resume and, unlike initData, does not check the login
        // state first.
        GetMessageNumber();
    }

    /**
     * 获取站内信息条数
     */
    private void GetMessageNumber() {
        // The badge shows the size of the returned list: for example, 3 items set "3" and make it
        // visible, 0 items hide it, and a null list leaves it as it was. Code 40001 hands over to
        // ObjectUtils.reLogin, and other codes change nothing but the network indicator.
        String address = "https://www.app.example/api/message/index";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new MessageIndexDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // GetDataNet receives indicator state 2 on a failed request, 1 on any reply
                    // and 4 when offline; ObjectUtils decides how each state is displayed.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MessageIndexData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        String messagenumber;

                        if (response.getList() != null) {
                            messagenumber = response.getList().size() + "";
                            if (response.getList().size() == 0) {
                                num_msg.setVisibility(View.INVISIBLE);
                            } else {
                                num_msg.setVisibility(View.VISIBLE);
                                num_msg.setText(messagenumber);
                            }
                        }
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        }else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * 获取用户信息
     */
    private void GetDataNumber() {
        // On code 0 it copies nickname, photo, mobile and sex into the fields used by the edit
        // screen, saves name, photo and member id to preferences, and shows coin, free coin and
        // score as the server's strings. Code 40001 triggers re-login.
        String address = "https://www.app.example/api/member/info";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new MemberInfoDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MemberInfoData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // Every line in this branch reads getData, so a reply with code 0 is
                        // expected to carry data.
                        nickname = response.getData().getNickname();
                        photo = response.getData().getPhoto();
                        mobile = response.getData().getMobile();
                        sexy = response.getData().getSex();
                        UpdateInfo(nickname, photo, response.getData().getMid());
                        coin = response.getData().getCoin();
                        money_auction.setText(coin);
                        free_coin = response.getData().getFree_coin();
                        money_sending.setText(free_coin);
                        myscore.setText(response.getData().getScore());
                        // The avatar is redrawn from the server's photo, replacing the one drawn
                        // from LoginState in initData.
                        ObjectUtils.photoCircle(mcontext, photo, userAvatar);
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                }


            });
        }else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * Stores name, avatar and member id in the "userthreedata" preferences file, which the logout
     * handler clears; commit writes synchronously on the calling thread.
     */
    private void UpdateInfo(String uname, String avatar, String uid) {
        SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.commit();
    }

    @OnClick({R.id.mine_sign_in, R.id.mine_all, R.id.ll_coin, R.id.recharge, R.id.mine_shopping_address,
            R.id.mine_mer_voucher, R.id.mine_directbuy_order, R.id.mine_invitation, R.id.mine_exit,
            R.id.click_resetnetwork_refresh, R.id.mine_newer_guide, R.id.mine_auctioning_now, R.id.user_avatar,
            R.id.mine_group, R.id.user_ll, R.id.mine_about, R.id.mine_rank, R.id.mine_fans, R.id.mine_question,
            R.id.mine_verify, R.id.mine_auctioning_mine, R.id.mine_waiting_aucton, R.id.mine_obligation,
            R.id.set_setting})
    public void onClick(View view) {
        // Built on every click but started only in the avatar case.
        Intent intent_data = new Intent(mcontext, DataEditActivity.class);
        // Most entries need a login and open LoginActivity otherwise; recharge, the new-user
        // guide, customer service, questions and about open directly, and ToOrder does its own
        // login check.
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                // Sets indicator state 3 and then reruns initData, which sends the requests again
                // when the user is signed in.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                initData();
                break;
            case R.id.user_avatar:
                // Passes the cached profile fields; mobile is set only by the member info reply,
                // so it stays null until that reply has arrived.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    intent_data.putExtra("member_avatar", photo);
                    intent_data.putExtra("member_nick", nickname);
                    intent_data.putExtra("member_phone", mobile);
                    intent_data.putExtra("member_sexy", sexy);
                    startActivity(intent_data);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_sign_in:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent_q = new Intent(getActivity(), ScoreSignInActivity.class);
                    startActivity(intent_q);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.message:
                ToOrder(0, 10);
                break;
            case R.id.set_setting:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("设置", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.ll_coin:
            case R.id.ll_free_coin:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // Type 4 adds the cached coin and free-coin strings as extras for the balance
                    // page.
                    ToObject("余额明细", 4);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.ll_free_sorce:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("积分明细", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.recharge:
                Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                startActivity(intent_voucher);
                break;
            case R.id.mine_auction_all:
            case R.id.mine_all:
                // The order entries all use type 4, with the tab index from 0 to 4 chosen by the
                // tapped entry.
                ToOrder(0, 4);
                break;
            case R.id.mine_auctioning_now:
                ToOrder(1, 4);
                break;
            case R.id.mine_auctioning_mine:
                ToOrder(2, 4);
                break;
            case R.id.mine_waiting_aucton:
                ToOrder(3, 4);
                break;
            case R.id.mine_obligation:
                ToOrder(4, 4);
                break;
            case R.id.mine_share_bill:
                ToOrder(0, 11);
                break;
            case R.id.mine_shopping_address:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent_q = new Intent(getActivity(), TakeOverAddressActivity.class);
                    startActivity(intent_q);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_mer_voucher:
                ToOrder(0, 9);
                break;
            case R.id.mine_directbuy_order:
                ToOrder(0, 8);
                break;
            case R.id.mine_invitation:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("邀请好友", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_verify:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    startActivity(new Intent(mcontext, VerifyIdCardActivity.class));
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_newer_guide:
                Intent intent_q;
                intent_q = new Intent(getActivity(), NewGuideActivity.class);
                intent_q.putExtra("web_url", "https://www.app.example/home/www/#/guide");
                intent_q.putExtra("title", "新手指南");
                startActivity(intent_q);
                break;
            case R.id.mine_service_centre:
                ToObject("客服中心", 0);
                break;
            case R.id.mine_exit:
                // Logout asks for confirmation first. Only onSure revokes the social login that
                // matches login_type, clears the "userthreedata" preferences and calls initData,
                // which then draws whatever state LoginState reports.
                final MainMsg mainMsg = new MainMsg(mcontext);
                mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否退出登录？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        // login_type was read in initData's signed-in branch, and any value other
                        // than "1", "2" or "3" revokes nothing.
                        if (login_type.equals("1")) {
                            SocialSDK.revokeWeibo(getActivity());
                        } else if (login_type.equals("2")) {
                            SocialSDK.revokeWeChat(getActivity());
                        } else if (login_type.equals("3")) {
                            SocialSDK.revokeQQ(getActivity());
                        }
                        SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.clear();
                        editor.commit();
                        mineExit.setVisibility(View.GONE);
                        initData();
                        mainMsg.close();
                    }
                });
                break;
            case R.id.user_ll:
                // Tapping the user area does nothing when the user is already signed in.
                if (!LoginState.getInstance().isLogin(mcontext)) {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_group:
                ToOrder(0, 5);
                break;
            case R.id.mine_collect:
                ToOrder(0, 6);
                break;
            case R.id.mine_coupon:
                ToOrder(0, 7);
                break;
            case R.id.mine_rank:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("拼团王", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_fans:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("我的粉丝", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_question:
                // Type 1 supplies a fixed web page URL, and the title is empty.
                ToObject("", 1);
                break;
            case R.id.mine_about:
                ToObject("关于我们", 0);
                break;
        }
    }

    /**
     * Opens BaseObject with the given title, and the type picks the extras: 1 and 2 add a fixed
     * web URL, 3 adds commission as need_id, 4 adds both coin amounts, and any other type, such as
     * 0, adds none. There is no login check here, so callers must do it.
     */
    private void ToObject(String title, int type) {
        Intent intent_q;
        intent_q = new Intent(getActivity(), BaseObject.class);
        intent_q.putExtra("title", title);
        switch (type) {
            case 1:
                intent_q.putExtra("web_url", "https://pin.example/content/index/22");
                break;
            case 2:
                intent_q.putExtra("web_url", "https://pin.example/content/index/23");
                break;
            case 3:
                intent_q.putExtra("need_id", commission);
                break;
            case 4:
                intent_q.putExtra("coin_num", coin);
                intent_q.putExtra("free_coin_num", free_coin);
                break;
        }
        startActivity(intent_q);
    }

    /**
     * Opens MainTab with the tab and type extras when signed in, and the login screen otherwise;
     * for example, ToOrder(1, 4) from the auctioning-now entry sends tabsort_id 1 and tabsort_type
     * 4.
     */
    private void ToOrder(int tab, int type) {
        if (LoginState.getInstance().isLogin(mcontext)) {
            Intent intent = new Intent(mcontext, MainTab.class);
            intent.putExtra("tabsort_id", tab);
            intent.putExtra("tabsort_type", type);
            startActivity(intent);
        } else {
            startActivity(new Intent(mcontext, LoginActivity.class));
        }
    }
}
