package com.elbbbird.android.socialsdk.model;

/**
 * Plain stand-in for ESSocialSDK's SocialShareScene (com.elbbbird.android.socialsdk), which no
 * registry serves: what one share carries.
 */
public class SocialShareScene {
    private final String title;
    private final String desc;
    private final String url;

    public SocialShareScene(int id, String appName, String title, String desc, String thumbnail, String url) {
        this.title = title;
        this.desc = desc;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
