package com.elbbbird.android.socialsdk;

import android.content.Context;

/**
 * Plain stand-in for ESSocialSDK's SocialSDK (com.elbbbird.android.socialsdk), which no registry
 * serves: no Weibo, WeChat or QQ sign-in is held here, so there is nothing to revoke on logout.
 */
public class SocialSDK {
    public static void revokeWeibo(Context context) {
    }

    public static void revokeWeChat(Context context) {
    }

    public static void revokeQQ(Context context) {
    }
}
