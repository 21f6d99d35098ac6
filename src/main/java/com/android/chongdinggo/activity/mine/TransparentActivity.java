/*
 * Reads show_type once in onCreate and builds one of two screens: a share sheet for type 1, or an
 * edit panel that showEdit titles and each type then adjusts. The confirm button validates the
 * fields for the current type and hands a parameter map to PostEdit, which posts it with the login
 * header and, on code 0, finishes with RESULT_OK and the display value in data_result. SendCode
 * only requests an SMS code for the typed phone number.
 */
package com.android.chongdinggo.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.elbbbird.android.socialsdk.SocialSDK;
import com.elbbbird.android.socialsdk.model.SocialShareScene;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 底部弹出的透明界面, 按 "show_type": 1 分享, 3 昵称, 4 手机号, 5 密码, 6 性别; 改好后带 "data_result" 返回
 */
public class TransparentActivity extends BaseActivity {

    @BindView(R.id.transparent_edit_ll)
    LinearLayout transparentEditLl;
    @BindView(R.id.transparent_title)
    TextView transparentTitle;
    @BindView(R.id.transparent_edit)
    EditText transparentEdit;
    @BindView(R.id.transparent_code_ll)
    LinearLayout transparentCodeLl;
    @BindView(R.id.transparent_code)
    EditText transparentCode;
    @BindView(R.id.transparent_edit2)
    EditText transparentEdit2;
    @BindView(R.id.transparent_sex)
    RadioGroup transparentSex;
    @BindView(R.id.transparent_sex_man)
    RadioButton transparentSexMan;
    @BindView(R.id.transparent_sex_woman)
    RadioButton transparentSexWoman;

    /**
     * Defaults to 0 when the extra is missing; 0 falls to the default case, so showEdit is not
     * called.
     */
    private int show_type;
    private boolean networkConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show_type = getIntent().getIntExtra("show_type", 0);
        // Type 1 returns before the edit layout is set and before ButterKnife.bind, so the bound
        // fields stay null on the share screen and only ShareView's own listeners run.
        if (show_type == 1) {
            ShareView();
            return;
        }
        setContentView(R.layout.activity_transparent);
        ButterKnife.bind(this);
        switch (show_type) {
            case 3://昵称
                showEdit("修改昵称", "请输入昵称", InputType.TYPE_CLASS_TEXT);
                // The current nickname from member_data is prefilled; types 4 and 5 start empty.
                transparentEdit.setText(getIntent().getStringExtra("member_data"));
                break;
            case 4://手机号
                showEdit("修改手机号", "请输入新手机号", InputType.TYPE_CLASS_PHONE);
                // The phone type also shows the verification code row, which onClick reads back.
                transparentCodeLl.setVisibility(View.VISIBLE);
                break;
            case 5://密码
                // The first field takes the old password, and transparentEdit2, shown here, the
                // new one.
                showEdit("修改密码", "请输入原密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                transparentEdit2.setVisibility(View.VISIBLE);
                break;
            case 6://性别
                // The edit field is hidden for this type, so the title comes from showEdit and the
                // value from the radio group; sexyString 1 checks man, anything else woman.
                showEdit("修改性别", "", InputType.TYPE_NULL);
                transparentEdit.setVisibility(View.GONE);
                transparentSex.setVisibility(View.VISIBLE);
                if ("1".equals(getIntent().getStringExtra("sexyString"))) {
                    transparentSexMan.setChecked(true);
                } else {
                    transparentSexWoman.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    private void showEdit(String title, String hint, int inputType) {
        transparentEditLl.setVisibility(View.VISIBLE);
        transparentTitle.setText(title);
        transparentEdit.setHint(hint);
        transparentEdit.setInputType(inputType);
    }

    @OnClick({R.id.transparent_cancel, R.id.transparent_code_send, R.id.transparent_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transparent_cancel:
                finish();
                break;
            case R.id.transparent_code_send:
                // Uses the main field as the phone number, which must be non-blank after trimming.
                String phone = transparentEdit.getText().toString().trim();
                if ("".equals(phone)) {
                    ObjectUtils.toast(this, "请输入手机号码");
                } else {
                    SendCode(phone);
                }
                break;
            case R.id.transparent_sure:
                // Read for every type, though type 6 ignores it.
                String value = transparentEdit.getText().toString().trim();
                HashMap<String, String> params = new HashMap<>();
                // A failed check only shows a toast, and the panel stays open.
                if (show_type == 3) {
                    if ("".equals(value)) {
                        ObjectUtils.toast(this, "请输入昵称");
                        return;
                    }
                    params.put("nickname", value);
                    PostEdit(params, value, null);
                } else if (show_type == 4) {
                    String code = transparentCode.getText().toString().trim();
                    if ("".equals(value)) {
                        ObjectUtils.toast(this, "请输入手机号");
                    } else if ("".equals(code)) {
                        ObjectUtils.toast(this, "请输入验证码");
                    } else {
                        params.put("mobile", value);
                        params.put("verifycode", code);
                        PostEdit(params, value, null);
                    }
                } else if (show_type == 5) {
                    String newpd = transparentEdit2.getText().toString().trim();
                    if ("".equals(value) || "".equals(newpd)) {
                        ObjectUtils.toast(this, "请输入密码");
                    } else {
                        params.put("old_password", value);
                        params.put("password", newpd);
                        // An empty data_result is returned for passwords, so no password goes back
                        // to the caller.
                        PostEdit(params, "", null);
                    }
                } else if (show_type == 6) {
                    // Sex is sent as 1 for man and 2 for woman, and the caller gets the label as
                    // data_result plus the code as sexy.
                    String sexy = transparentSexMan.isChecked() ? "1" : "2";
                    params.put("sex", sexy);
                    PostEdit(params, transparentSexMan.isChecked() ? "男" : "女", sexy);
                }
                break;
        }
    }

    private void SendCode(String phone) {
        final String codeurl = "https://api.shop.example/api/login/send_verify_code";
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("act", "sms_mobile");
        networkConnected = ObjectUtils.isNetworkConnected(this);
        if (networkConnected) {
            // No login header is sent here, unlike PostEdit; a failed request is silent and any
            // reply only shows its message.
            HttpUtils.post(codeurl, params, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    ObjectUtils.toast(TransparentActivity.this, response.getMsg());
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }

    /**
     * 提交修改, 成功后把新值带回 DataEditActivity
     */
    private void PostEdit(HashMap<String, String> params, final String data_result, final String sexy) {
        networkConnected = ObjectUtils.isNetworkConnected(this);
        final String url = "https://www.app.example/api/member/edit";
        MyLog.e("地址", url);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(this);
            HttpUtils.post(url, header, params, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(TransparentActivity.this, "请求服务器失败");
                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    ObjectUtils.toast(TransparentActivity.this, response.getMsg());
                    if (response.getCode() == 0) {
                        Intent data = new Intent();
                        data.putExtra("data_result", data_result);
                        // sexy is set only by the sex type, so the other types return just
                        // data_result.
                        if (sexy != null) {
                            data.putExtra("sexy", sexy);
                        }
                        setResult(RESULT_OK, data);
                        finish();
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(TransparentActivity.this);
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }

    /** show_type 1: the share panel for share_title, share_content, share_imgurl and share_link. */
    private void ShareView() {
        setContentView(R.layout.activity_transparent_share);
        // Title, text, image and link come from the intent extras; the app name is passed as the
        // scene's second argument.
        final SocialShareScene scene = new SocialShareScene(0, getString(R.string.app_name),
                getIntent().getStringExtra("share_title"), getIntent().getStringExtra("share_content"),
                getIntent().getStringExtra("share_imgurl"), getIntent().getStringExtra("share_link"));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.share_wechat:
                        SocialSDK.shareToWeChat(TransparentActivity.this, "YOUR_WECHAT_APP_ID", scene);
                        break;
                    case R.id.share_wechat_timeline:
                        SocialSDK.shareToWeChatTimeline(TransparentActivity.this, "YOUR_WECHAT_APP_ID", scene);
                        break;
                    case R.id.share_qq:
                        SocialSDK.shareToQQ(TransparentActivity.this, "YOUR_QQ_APP_ID", scene);
                        break;
                    case R.id.share_weibo:
                        SocialSDK.shareToWeibo(TransparentActivity.this, "YOUR_WEIBO_APP_KEY", scene);
                        break;
                }
                // Every click here closes the screen, after sharing for the four share buttons, or
                // right away for cancel and the area outside.
                finish();
            }
        };
        // Cancel and outside get the same listener; the switch has no case for them, so they only
        // reach finish.
        for (int id : new int[]{R.id.share_wechat, R.id.share_wechat_timeline, R.id.share_qq, R.id.share_weibo,
                R.id.share_cancel, R.id.share_outside}) {
            findViewById(id).setOnClickListener(listener);
        }
    }
}
