/*
 * Reads the title extra, shows it in the title bar and maps it to a fragment in pageFor. The
 * fragment is added to base_object_content only on a fresh start. Several pages take further
 * extras from the same intent: web_url, coin_num and free_coin_num, order_sn, detail_goodsid and
 * sort_id. A title that matches no case and comes without sort_id gives null, and nothing is
 * added.
 */
package com.android.chongdinggo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.fragment.group.Fragment_Main_Type_Result;
import com.android.chongdinggo.fragment.group.Fragment_group_BrandNation_Sort;
import com.android.chongdinggo.fragment.group.Fragment_Main_WebView;
import com.android.chongdinggo.fragment.member.Fragment_FeedBack;
import com.android.chongdinggo.fragment.member.Fragment_Mine_AboutUs;
import com.android.chongdinggo.fragment.member.Fragment_Mine_Fans;
import com.android.chongdinggo.fragment.member.Fragment_Mine_Invitation;
import com.android.chongdinggo.fragment.member.Fragment_Mine_Invitation_List;
import com.android.chongdinggo.fragment.member.Fragment_Mine_Money;
import com.android.chongdinggo.fragment.member.Fragment_Mine_Team;
import com.android.chongdinggo.fragment.member.Fragment_Record_List;
import com.android.chongdinggo.fragment.member.Fragment33;
import com.android.chongdinggo.fragment.member.Fragment_Setting;
import com.android.chongdinggo.fragment.group.Fragment_BidHistory;
import com.android.chongdinggo.fragment.group.Fragment_NewerGuideWeb;

/**
 * One-fragment host: shows under its title bar the page that the "title" extra names; a title whose
 * page the app doesn't hold shows the title bar alone.
 */
public class BaseObject extends BaseActivity implements Fragment_Main_WebView.CallBackValue {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_object);
        String title = getIntent().getStringExtra("title");
        initTitle(0, title);
        // A missing title is mapped like an empty one, because a switch on a null String throws
        // NullPointerException. It therefore selects the web page case.
        Fragment fragment = pageFor(title == null ? "" : title);
        // On recreation the fragment manager restores the fragment it held before, so adding again
        // when savedInstanceState is set would stack a second copy.
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.base_object_content, fragment).commit();
        }
    }

    private Fragment pageFor(String title) {
        switch (title) {
            case "设置":
                return Fragment_Setting.newInstance();
            case "关于我们":
            case "客服中心":
                return Fragment_Mine_AboutUs.newInstance();
            case "意见反馈":
                return Fragment_FeedBack.newInstance();
            case "邀请好友":
                return Fragment_Mine_Invitation.newInstance();
            case "我的邀请":
                return Fragment_Mine_Invitation_List.newInstance();
            // Empty or missing title: a web page for the web_url extra.
            case "":
                return Fragment_Main_WebView.newInstance(getIntent().getStringExtra("web_url"), "");
            case "余额明细":
                // Both balance extras come from the intent as strings and are passed through
                // unchanged.
                return Fragment_Mine_Money.newInstance(getIntent().getStringExtra("coin_num"),
                        getIntent().getStringExtra("free_coin_num"));
            case "我的粉丝":
                return Fragment_Mine_Fans.newInstance();
            case "拼团王":
                return Fragment_Mine_Team.newInstance();
            case "积分换购":
                return new Fragment33();
            case "最新成交":
            // The title is passed through, so one fragment serves both lists.
            case "积分明细":
                return Fragment_Record_List.newInstance(title);
            case "品牌分类":
                return Fragment_group_BrandNation_Sort.newInstance();
            case "出价记录":
                return Fragment_BidHistory.newInstance(getIntent().getStringExtra("order_sn"));
            case "商品详情":
                // The goods id is appended to the content URL; if the detail_goodsid extra is
                // absent, the concatenation writes "null".
                return Fragment_NewerGuideWeb.newInstance("https://www.shop.example/api/auction/content?id=" + getIntent().getStringExtra("detail_goodsid"), "");
            default:
                // 分类结果: 标题是分类名
                return getIntent().hasExtra("sort_id") ? Fragment_Main_Type_Result.newInstance(getIntent().getStringExtra("sort_id")) : null;
        }
    }

    /**
     * Required by Fragment_Main_WebView.CallBackValue; this host takes no action on the WebView it
     * receives.
     */
    @Override
    public void SendMessageValue(WebView web) {
    }
}
