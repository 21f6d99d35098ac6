/*
 * Runs the sign-up screen. The user enters a phone number, requests an SMS code, then submits
 * phone, code, password and an optional inviter id. The "openid" and "type" intent extras read in
 * onCreate choose the flow. A non-empty type sends the third-party openid along and returns result
 * 1 to the caller. Otherwise the returned account data is written to the "userthreedata"
 * preferences before the screen closes. A 60-second TimeCount locks the send-code button after a
 * code is accepted, and the agreement dialog's confirm button ticks the protocol checkbox, which
 * drives the register button's enabled state.
 */
package com.android.chongdinggo.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.model.auction.Auction_detail_rule;
import com.android.chongdinggo.model.auction.Auction_detail_ruleCallback;
import com.android.chongdinggo.model.member.LoginResultData;
import com.android.chongdinggo.model.member.LoginResultDataCallback;
import com.android.chongdinggo.model.member.SendCodeData;
import com.android.chongdinggo.model.member.SendCodeDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.baidu.mobstat.StatService;

import java.util.HashMap;

import okhttp3.Call;

public class SignActivity extends BaseActivity {

    @BindView(R.id.main_top_back)
    ImageView back;
    @BindView(R.id.ll_sign_phone)
    EditText llSignPhone;
    @BindView(R.id.ll_sign_code)
    EditText llSignCode;
    @BindView(R.id.ll_sign_code_send)
    TextView llSignCodeSend;
    @BindView(R.id.ll_sign_pd)
    EditText llSignPd;
    @BindView(R.id.ll_sign_inviter)
    EditText Inviter;
    @BindView(R.id.main_top_login)
    TextView main_top_login;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.cb_user_protocol)
    CheckBox cbUserProtocol;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;

    /**
     * Refreshed by each request method just before it decides whether to post, so it only reflects
     * the most recent check.
     */
    private boolean networkConnected;
    /**
     * Created in onCreate and cancelled in onDestroy, so a countdown still running when the screen
     * closes stops touching the views.
     */
    private TimeCount time;
    /**
     * openid and type come from the intent extras and stay null when absent; rule holds the
     * agreement HTML from the last successful fetch.
     */
    private String openid,type,rule;
    /**
     * Kept as a field so the confirm button's listener can dismiss it; each showRuleDialog call
     * replaces it.
     */
    AlertDialog dialog;
    private boolean isCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        openid = getIntent().getStringExtra("openid");
        type = getIntent().getStringExtra("type");
        initUI();
        // 60000 ms in total with a tick every 1000 ms, which gives about sixty label updates
        // before onFinish re-enables the button.
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        time.cancel();
    }

    private void initUI() {
        cbUserProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Register is enabled only while the checkbox is ticked; this also fires when
                // showRuleDialog ticks it from code.
                register.setEnabled(isChecked);
            }
        });
    }

    @OnClick({R.id.tv_user_protocol, R.id.main_top_back, R.id.ll_sign_code_send, R.id.register, R.id.main_top_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_protocol:
                getAgreeMentData();
                break;
            case R.id.main_top_back:
                finish();
                break;
            case R.id.ll_sign_code_send:
                // Trimming makes a whitespace-only entry count as empty, so no request is sent for
                // it.
                String sign_phone = llSignPhone.getText().toString().trim();
                if ("".equals(sign_phone)) {
                    ObjectUtils.toast(this, "请输入手机号码");
                } else {
                    SendCode(sign_phone);
                }
                break;
            case R.id.register:
                String sgphone = llSignPhone.getText().toString().trim();
                String sgcode = llSignCode.getText().toString().trim();
                String sgpd = llSignPd.getText().toString().trim();
                // Fields are checked in the order phone, code, password, and only the first empty
                // one is reported; the inviter field is optional and is not checked here.
                if ("".equals(sgphone)) {
                    ObjectUtils.toast(this, "请输入手机号");
                } else if ("".equals(sgcode)) {
                    ObjectUtils.toast(this, "请输入验证码");
                } else if ("".equals(sgpd)) {
                    ObjectUtils.toast(this, "请输入密码");
                } else {
                    PostSign(sgphone, sgcode, sgpd);
                }
                break;
            case R.id.main_top_login:
                Intent loginintent = new Intent(this, LoginActivity.class);
                // The login screen starts with NEW_TASK, and this screen then finishes, so back
                // does not return to sign-up.
                loginintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               startActivity(loginintent);
                finish();
                break;
        }
    }



    private void PostSign(String phone, String code, String pd) {
        // Without a connection only a toast is shown and no request is made.
        networkConnected = ObjectUtils.isNetworkConnected(this);
        final String signurl = "https://api.shop.example/api/login/register";
        MyLog.e("地址", signurl);
        if (networkConnected) {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("verifycode", code);
            params.put("password", pd);
            // Not trimmed, unlike the other fields; the value is captured as final so the callback
            // can reuse it for the inviter statistics event.
            final String inviter_id = Inviter.getText().toString();
            if (!TextUtils.isEmpty(inviter_id)) {
                params.put("inviter_id", inviter_id);
            }
            // a non-empty type means a third-party account is being activated
            if (!TextUtils.isEmpty(type)){
                params.put("openid",openid);
                params.put("type",type);
            }
            HttpUtils.post(signurl, params, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(SignActivity.this, "网络连接出错了");
                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    // Only code 0 counts as success; any other code shows the server's message and
                    // leaves the screen open.
                    if (response.getCode() == 0) {
                        if (!TextUtils.isEmpty(type)){
                            StatService.onEvent(getBaseContext(), "active", "激活数");
                        }else {
                            StatService.onEvent(getBaseContext(), "register", "注册");
                        }

                        if (!TextUtils.isEmpty(inviter_id)) {
                            StatService.onEvent(getBaseContext(), "share", "邀请码分销数据");
                        }
                        // Activation hands result code 1 back to the caller without storing
                        // anything; plain registration stores the returned account through
                        // PostLoginTwo.
                        if (!TextUtils.isEmpty(type)){
                            setResult(1);
                            finish();
                        }else {
                            PostLoginTwo(response.getData().getUNAME(), response.getData().getAvatar(), response.getData().getUID(), response.getData().getUPSW());
                        }
                    } else {
                        ObjectUtils.toast(SignActivity.this, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }

    /**
     * Stores the registered account under the same "userthreedata" keys that PostLoginThree uses,
     * with login type 0. commit writes synchronously, so the values are saved before finish runs.
     */
    private void PostLoginTwo(String uname, String avatar, String uid, String upsw) {
        SharedPreferences sp = getSharedPreferences("userthreedata", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putInt("threeplogintype", 0);
        edit.commit();
        ObjectUtils.toast(SignActivity.this, "注册成功");
        finish();
    }

    /**
     * Posts the phone as "username" with the password to the login endpoint and, on code 0, passes
     * the returned account fields to PostLoginThree.
     */
    private void PostLogin(String phone, String pd) {
        networkConnected = ObjectUtils.isNetworkConnected(this);
        final String signurl = "https://api.shop.example/api/login/act_login";
        HashMap<String, String> params = new HashMap<>();
        MyLog.e("地址", signurl);
        params.put("username", phone);
        params.put("password", pd);
        if (networkConnected) {
            HttpUtils.post(signurl, params, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(SignActivity.this, "网络连接出错了");
                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    if (response.getCode() == 0) {
                        PostLoginThree(response.getData().getUNAME(), response.getData().getAvatar(), response.getData().getUID(), response.getData().getUPSW());

                    } else {
                        ObjectUtils.toast(SignActivity.this, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }

    /**
     * Saves the same preferences as PostLoginTwo, then closes both the login screen and this one.
     * It expects the static LoginActivity.instance to refer to a live login activity.
     */
    private void PostLoginThree(String uname, String avatar, String uid, String upsw) {
        SharedPreferences sp = getSharedPreferences("userthreedata", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putInt("threeplogintype", 0);
        edit.commit();
        ObjectUtils.toast(SignActivity.this, "登录成功");
        LoginActivity.instance.finish();
        finish();

    }


    /**
     * Requests a registration SMS code ("act" = "sms_register"). The server message is shown for
     * every response, but the countdown starts only on code 0, so after a failed send the button
     * stays clickable.
     */
    private void SendCode(String phone) {
        final String signurl = "https://api.shop.example/api/login/send_verify_code";
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("act", "sms_register");
        networkConnected = ObjectUtils.isNetworkConnected(this);
        if (networkConnected) {
            HttpUtils.post(signurl, params, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(SignActivity.this, "网络连接出错了");
                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    ObjectUtils.toast(SignActivity.this, response.getMsg());
                    if (response.getCode() == 0) {
                        time.start();
                    }
                }
            });

        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }

    }

    // Countdown shown on the resend-code button after a code was sent
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the red, clickable state that onTick replaced.
            llSignCodeSend.setText("重新获取验证码");
            llSignCodeSend.setTextColor(Color.parseColor("#ffffff"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_red_bg);
            llSignCodeSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick re-disables the button and greys it. Integer division shows whole seconds
            // left, for example 45300 ms gives 45.
            llSignCodeSend.setClickable(false);
            llSignCodeSend.setTextColor(Color.parseColor("#5a5a5a"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_gray_bg);
            llSignCodeSend.setText("重新发送(" + millisUntilFinished / 1000 + ")秒");
        }
    }
    private void getAgreeMentData() {
        networkConnected = ObjectUtils.isNetworkConnected(this);
        final String url = "https://api.shop.example/api/home/block";
        MyLog.e("地址", url);
        if (networkConnected) {
            // Unlike the sign-up calls, this GET sends the headers from ObjectUtils.getHeader, and
            // a non-zero reply is reported as an expired token.
            HashMap<String, String> header = ObjectUtils.getHeader(this);
            HashMap<String, String> params = new HashMap<>();
            params.put("mark", "agreement");
            HttpUtils.get(url, header, params, dataCallback);
        } else {
            ObjectUtils.toast(this, "网络连接出现异常");
        }
    }
    /**
     * Created with the activity and shared by every agreement request; success stores the HTML in
     * rule before showing the dialog that reads it.
     */
    Auction_detail_ruleCallback dataCallback = new Auction_detail_ruleCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(SignActivity.this, "网络连接出现异常");
        }
        @Override
        public void onResponse(Auction_detail_rule response, int id) {
            if (response.getCode() == 0) {
                rule = response.getData();
                showRuleDialog();
            } else {
                ObjectUtils.toast(SignActivity.this, "token过期,无法查看");
            }
        }
    };
    /**
     * Must run after rule is set, because the dialog renders it through Html.fromHtml.
     */
    private void showRuleDialog() {
        View dialogview = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.detail_signin_rule, null);
        TextView tv_sure = (TextView) dialogview.findViewById(R.id.dialog_sure);
        TextView tv_content = (TextView) dialogview.findViewById(R.id.dialog_content);
        tv_content.setText(Html.fromHtml(rule));
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ticking here triggers the checkbox listener, which enables register, so reading
                // the agreement and confirming it also unlocks sign-up.
                cbUserProtocol.setChecked(true);
                dialog.dismiss();
            }
        });
        // The listener reads dialog only on click, and by then this assignment has already
        // happened.
        dialog = new AlertDialog.Builder(this).
                setView(dialogview).setCancelable(true).show();

    }
}
