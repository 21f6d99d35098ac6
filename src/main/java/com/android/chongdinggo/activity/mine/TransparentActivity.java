package com.android.chongdinggo.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.android.chongdinggo.R;
import com.android.chongdinggo.app.BaseActivity;
import com.elbbbird.android.socialsdk.SocialSDK;
import com.elbbbird.android.socialsdk.model.SocialShareScene;

/**
 * Edits one profile field, or shows the share panel (written with the sign-in issue).
 */
public class TransparentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra("show_type", 0) == 1) {
            ShareView();
        }
    }

    /** show_type 1: the share panel for share_title, share_content, share_imgurl and share_link. */
    private void ShareView() {
        setContentView(R.layout.activity_transparent_share);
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
                finish();
            }
        };
        for (int id : new int[]{R.id.share_wechat, R.id.share_wechat_timeline, R.id.share_qq, R.id.share_weibo,
                R.id.share_cancel, R.id.share_outside}) {
            findViewById(id).setOnClickListener(listener);
        }
    }
}
