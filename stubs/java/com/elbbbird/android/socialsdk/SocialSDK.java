package com.elbbbird.android.socialsdk;

import android.content.Context;
import android.content.Intent;

import com.elbbbird.android.socialsdk.model.SocialShareScene;

/**
 * Plain stand-in for ESSocialSDK's SocialSDK (com.elbbbird.android.socialsdk), which no registry
 * serves: no Weibo, WeChat or QQ sign-in is held here, so there is nothing to revoke on logout, and
 * a share to any of them goes to the system's share sheet as title, text and link.
 */
public class SocialSDK {
    public static void revokeWeibo(Context context) {
    }

    public static void revokeWeChat(Context context) {
    }

    public static void revokeQQ(Context context) {
    }

    public static void shareToWeChat(Context context, String appId, SocialShareScene scene) {
        share(context, scene);
    }

    public static void shareToWeChatTimeline(Context context, String appId, SocialShareScene scene) {
        share(context, scene);
    }

    public static void shareToQQ(Context context, String appId, SocialShareScene scene) {
        share(context, scene);
    }

    public static void shareToWeibo(Context context, String appKey, SocialShareScene scene) {
        share(context, scene);
    }

    private static void share(Context context, SocialShareScene scene) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, scene.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, scene.getDesc() + " " + scene.getUrl());
        context.startActivity(Intent.createChooser(send, scene.getTitle()));
    }
}
