package com.android.chongdinggo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.chongdinggo.R;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.fragment.group.Fragment_BidHistory;
import com.android.chongdinggo.fragment.group.Fragment_NewerGuideWeb;

/**
 * One-fragment host: shows under its title bar the page that the "title" extra names; a title whose
 * page the app doesn't hold shows the title bar alone.
 */
public class BaseObject extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_object);
        String title = getIntent().getStringExtra("title");
        initTitle(0, title);
        Fragment fragment = pageFor(title == null ? "" : title);
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.base_object_content, fragment).commit();
        }
    }

    private Fragment pageFor(String title) {
        switch (title) {
            case "出价记录":
                return Fragment_BidHistory.newInstance(getIntent().getStringExtra("order_sn"));
            case "商品详情":
                return Fragment_NewerGuideWeb.newInstance("http://www.shop.example/api/auction/content?id=" + getIntent().getStringExtra("detail_goodsid"), "");
            default:
                return null;
        }
    }
}
