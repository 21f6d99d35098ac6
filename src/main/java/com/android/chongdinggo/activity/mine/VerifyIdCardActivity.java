/*
 * Real-name verification screen: the user types a name and an ID number, onClick checks that both
 * are non-blank after trimming, and PostVerify sends them to the server with the shared request
 * headers. The response's message is always shown as a toast. The screen closes on code 0 and goes
 * to re-login on code 40001.
 */
package com.android.chongdinggo.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.model.member.SendCodeData;
import com.android.chongdinggo.model.member.SendCodeDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 实名认证: 真实姓名和身份证号
 */
public class VerifyIdCardActivity extends BaseActivity {

    @BindView(R.id.verify_name)
    EditText verifyName;
    @BindView(R.id.verify_idcard)
    EditText verifyIdcard;

    /**
     * Refreshed on every PostVerify call and read only there.
     */
    private boolean networkConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_idcard);
        ButterKnife.bind(this);
        // Type 0 makes the title bar's back button visible and makes it close this screen.
        initTitle(0, "实名认证");
    }

    @OnClick({R.id.verify_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verify_post:
                String name = verifyName.getText().toString().trim();
                String idcard = verifyIdcard.getText().toString().trim();
                // The name is checked first, so with both fields empty only the name prompt shows;
                // whitespace-only input counts as empty because of trim.
                if ("".equals(name)) {
                    ObjectUtils.toast(this, "请输入真实姓名");
                } else if ("".equals(idcard)) {
                    ObjectUtils.toast(this, "请输入身份证号");
                } else {
                    PostVerify(name, idcard);
                }
                break;
        }
    }

    private void PostVerify(String name, String idcard) {
        networkConnected = ObjectUtils.isNetworkConnected(this);
        final String url = "https://www.app.example/api/member/verifyIdCard";
        MyLog.e("地址", url);
        // Without a connection no request is made and only a toast is shown.
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(this);
            HashMap<String, String> params = new HashMap<>();
            // The request body sends the fields as real_name and id_card; both values are already
            // trimmed.
            params.put("real_name", name);
            params.put("id_card", idcard);
            HttpUtils.post(url, header, params, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(VerifyIdCardActivity.this, "请求服务器失败");
                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    ObjectUtils.toast(VerifyIdCardActivity.this, response.getMsg());
                    // Any other code leaves the screen open with the server's message shown, so
                    // the user can edit the input and send again.
                    if (response.getCode() == 0) {
                        finish();
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(VerifyIdCardActivity.this);
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }
}
