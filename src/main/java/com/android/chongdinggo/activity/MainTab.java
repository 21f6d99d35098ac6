/*
 * Shows one of the member lists as tabbed pages, choosing the page set from the tabsort_type extra
 * and the first page from tabsort_id. initData() reads the intent and sets the title and the
 * titles array. It then builds a fresh FragmentPagerAdapter over that array, links the TabLayout
 * to it and fills the jump grid with the same titles. onCreate, onNewIntent and the retry button
 * all call initData(). The adapter, the tabs and the grid are all built from the same titles
 * within one run, so they show the same count and order.
 */
package com.android.chongdinggo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.chongdinggo.fragment.member.Fragment_Mine_Order;
import com.android.chongdinggo.fragment.member.Fragment_Mine_Team;
import com.android.chongdinggo.fragment.member.Fragment_Record_List;
import com.android.chongdinggo.utils.ObjectUtils;

import java.util.Arrays;

/**
 * 我的各类列表的分页: tabsort_type 选哪一组页, tabsort_id 选开始的那一页. sort_list 打开全部页的格子
 */
public class MainTab extends BaseActivity {
    @BindView(R.id.sort_tab)
    TabLayout sortTab;
    @BindView(R.id.sort_list)
    ImageView sortList;
    @BindView(R.id.sort_viewpager)
    ViewPager sortViewpager;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.gridView_sort)
    GridView gridView_sort;
    @BindView(R.id.pop_sort)
    LinearLayout popSort;

    /**
     * Chooses both the page set and the fragment type; values not listed fall into the default
     * branch of initData().
     */
    private int tabsort_type;
    /**
     * Index of the page opened first; ViewPager clamps it into 0..count-1, so for the single-page
     * types any value lands on page 0.
     */
    private int tabsort_id;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * setIntent must come before initData(), because initData() reads its extras through
     * getIntent(); without it, the old extras would be read again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    private void initData() {
        // A missing tabsort_type means 4, which gives five pages. Example: tabsort_type 9 gives
        // the title 我的商家券 and the single page 全部.
        tabsort_type = getIntent().getIntExtra("tabsort_type", 4);
        tabsort_id = getIntent().getIntExtra("tabsort_id", 0);
        switch (tabsort_type) {
            case 4:
                initTitle(0, "我的拍卖");
                titles = new String[]{"全部", "正在拍", "我拍中", "未拍中", "待付款"};
                break;
            case 5:
                initTitle(0, "我的拼团");
                titles = new String[]{"全部"};
                break;
            case 6:
                initTitle(0, "我的收藏");
                titles = new String[]{"全部"};
                break;
            case 7:
                initTitle(0, "我的优惠券");
                titles = new String[]{"全部"};
                break;
            case 8:
                initTitle(0, "我的订单");
                titles = new String[]{"全部"};
                break;
            case 9:
                initTitle(0, "我的商家券");
                titles = new String[]{"全部"};
                break;
            case 10:
                initTitle(0, "消息");
                titles = new String[]{"全部"};
                break;
            default:
                initTitle(0, "我的晒单");
                titles = new String[]{"全部"};
                break;
        }
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        // The empty-state view is hidden for types 4, 5, 8, 9, 10 and 11, and shown for every
        // other type, including 6 and 7.
        noData.setVisibility(Arrays.asList(4, 5, 8, 9, 10, 11).contains(tabsort_type) ? View.GONE : View.VISIBLE);
        sortViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Type 4 passes the position through. Type 11 always shows Fragment_Mine_Order
                // page 5, whatever the position. Types 6, 7 and any other unmatched value get an
                // empty Fragment.
                if (tabsort_type == 4) {
                    return Fragment_Mine_Order.newInstance(position);
                } else if (tabsort_type == 8) {
                    return Fragment_Mine_DirectBuy_Order.newInstance();
                } else if (tabsort_type == 5) {
                    return Fragment_Mine_Team.newInstance();
                } else if (tabsort_type == 9 || tabsort_type == 10) {
                    return Fragment_Record_List.newInstance(tabsort_type == 9 ? "我的商家券" : "消息");
                } else if (tabsort_type == 11) {
                    return Fragment_Mine_Order.newInstance(5);
                }
                return new Fragment();
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter tags and reuses fragments by this id, so mixing the type
                // into it stops a rebuild for a different type from returning cached pages.
                // Example: type 4, position 2 gives 402; type 11, position 0 gives 1100.
                return tabsort_type * 100 + position;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Must follow setAdapter, since the tabs are created from the adapter's count and page
        // titles.
        sortTab.setupWithViewPager(sortViewpager);
        sortViewpager.setCurrentItem(tabsort_id);
        // The grid is the popup page picker: tapping an entry jumps to the page with the same
        // index and hides pop_sort.
        gridView_sort.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        gridView_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sortViewpager.setCurrentItem(position);
                popSort.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.sort_list, R.id.click_resetnetwork_refresh, R.id.close_img, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sort_list:
                popSort.setVisibility(View.VISIBLE);
                break;
            // Retry re-runs initData(), which rebuilds the adapter and selects tabsort_id again.
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                initData();
                break;
            case R.id.close_img:
            case R.id.close:
                popSort.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A separate no-argument handler for the back button; it only closes the activity.
     */
    @OnClick(R.id.main_top_back)
    public void onClick() {
        finish();
    }
}
