/*
 * Signs a user in with a phone number and password. onClick checks that both fields are filled,
 * then PostLogin posts them to the login endpoint. A reply with code 0 stores the returned user
 * data in the "userthreedata" preferences and finishes with RESULT_OK. Any other code shows the
 * server's message, and a failed request or a missing network shows a toast and leaves the screen
 * open. The static instance field points at the live activity while it exists.
 */
package com.android.chongdinggo.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.model.member.LoginResultData;
import com.android.chongdinggo.model.member.LoginResultDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 手机号密码登录; 登录成功后回到打开它的界面
 */
public class LoginActivity extends BaseActivity {

    /**
     * Set in onCreate, and cleared in onDestroy only if it still points at this activity, so an
     * older instance finishing does not wipe a newer one.
     */
    public static LoginActivity instance;

    @BindView(R.id.ll_login_phone)
    EditText llLoginPhone;
    @BindView(R.id.ll_login_pd)
    EditText llLoginPd;

    private boolean networkConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        instance = this;
        ButterKnife.bind(this);
        initTitle(0, "登录");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.login, R.id.login_to_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                // Input is trimmed, so spaces alone count as empty. The phone is checked before
                // the password, and only the first missing one is reported.
                String lgphone = llLoginPhone.getText().toString().trim();
                String lgpd = llLoginPd.getText().toString().trim();
                if ("".equals(lgphone)) {
                    ObjectUtils.toast(this, "请输入手机号");
                } else if ("".equals(lgpd)) {
                    ObjectUtils.toast(this, "请输入密码");
                } else {
                    PostLogin(lgphone, lgpd);
                }
                break;
            case R.id.login_to_sign:
                startActivity(new Intent(this, SignActivity.class));
                break;
        }
    }

    private void PostLogin(String phone, String pd) {
        // Without a network, no request is sent and only a toast is shown.
        networkConnected = ObjectUtils.isNetworkConnected(this);
        final String loginurl = "https://api.shop.example/api/login/act_login";
        MyLog.e("地址", loginurl);
        if (networkConnected) {
            HashMap<String, String> params = new HashMap<>();
            params.put("username", phone);
            params.put("password", pd);
            HttpUtils.post(loginurl, params, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(LoginActivity.this, "请求服务器失败");
                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    if (response.getCode() == 0) {
                        LoginResultData.DataBean data = response.getData();
                        // User data is written only on code 0 and saved with commit, which writes
                        // synchronously before the toast and finish run.
                        SharedPreferences.Editor edit = getSharedPreferences("userthreedata", Activity.MODE_PRIVATE).edit();
                        edit.putString("threename", data.getUNAME());
                        edit.putString("threephoto", data.getAvatar());
                        edit.putString("threeid", data.getUID());
                        edit.putString("threepd", data.getUPSW());
                        edit.putInt("threeplogintype", 0);
                        edit.commit();
                        ObjectUtils.toast(LoginActivity.this, "登录成功");
                        // RESULT_OK tells a caller that started this screen for a result that
                        // sign-in succeeded.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // On a non-zero code, the server's message is shown and the screen stays
                        // open with the fields kept for another try.
                        ObjectUtils.toast(LoginActivity.this, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }
}
