/*
 * Loads one goods item, named by the detailid extra, from /api/goods/detail. When the data
 * arrives, showData builds the whole screen: image pager with a position indicator, title,
 * category, store, unit price and points, totals, a buy or sold-out bar, and a two-page pager with
 * the HTML description and the comments. qty starts at 1 and rises through the add button up to
 * the stock, and each change recomputes the totals in setTotal. The buy button sends detailid and
 * qty to the payment screen, or sends a user who is not logged in to login. Failures and non-zero
 * codes show the no_data panel, whose refresh button calls getData again.
 */
package com.android.chongdinggo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.mine.DirectBuyPayOrderActivity1;
import com.android.chongdinggo.activity.mine.LoginActivity;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.model.group.DirectBuyGoodsDetailData;
import com.android.chongdinggo.model.group.DirectBuyGoodsDetailDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.LoginState;
import com.android.chongdinggo.utils.ObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 直购商品详情: 轮播图, 单价 (金额 + 积分), 数量, 购买; 商品详情与评论两个标签
 */
public class DirectBuyGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.detail_bottom_buy)
    LinearLayout detailBottomBuy;
    @BindView(R.id.detail_bottom_shouwan_tv)
    TextView detailBottomShouwanTv;
    @BindView(R.id.detail_bottom_shouwan)
    LinearLayout detailBottomShouwan;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.title_type)
    TextView titleType;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.banner)
    RelativeLayout banner;
    @BindView(R.id.store_logo)
    ImageView storeLogo;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_msg)
    LinearLayout storeMsg;
    @BindView(R.id.direct_goods_detail_money)
    TextView singleMoney;
    @BindView(R.id.goods_list_item_add)
    TextView goods_list_item_add;
    @BindView(R.id.direct_goods_detail_score)
    TextView singleScore;
    @BindView(R.id.direct_goods_detail_bottom_score)
    TextView totalScore;
    @BindView(R.id.direct_goods_detail_bottom_money)
    TextView totalMoney;
    @BindView(R.id.tv_tab_goods_detail)
    TextView tvTabDetail;
    @BindView(R.id.tv_tab_comment)
    TextView tvTabComment;
    @BindView(R.id.rl_tab_goods_detail)
    RelativeLayout tabDetail;
    @BindView(R.id.rl_tab_comment)
    RelativeLayout tabComment;
    @BindView(R.id.line_tab_goods_detail)
    View lineTabDetail;
    @BindView(R.id.line_tab_comment)
    View lineTabComment;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private Context mcontext;
    private String detailid;
    /**
     * Null until a successful response; the add button checks it before reading the stock.
     */
    private DirectBuyGoodsDetailData.DataBean data;
    /**
     * Quantity to buy, sent as the qty extra. It starts at 1, and the add button never raises it
     * past data.getStock().
     */
    private int qty = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directbuy_goods_detail);
        mcontext = this;
        initTitle(0, "商品详情");
        ButterKnife.bind(this);
        // The add button is wired by hand because it is not in the @OnClick list; without this
        // line its case in onClick would never run.
        goods_list_item_add.setOnClickListener(this);
        detailid = getIntent().getStringExtra("detailid");
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator is 1-based: the third of five images shows "3/5".
                indicator.setText((position + 1) + "/" + pager.getAdapter().getCount());
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the tab pager recolours the tab headers. A tap on a header moves the
                // pager, which then also lands here.
                setTab(position);
            }
        });
        getData();
    }

    private void getData() {
        // When offline, shows the no_data panel with a network message and sends no request.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            clickResetnetworkMsg.setText("网络连接失败");
            noData.setVisibility(View.VISIBLE);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", detailid);
        HttpUtils.get("https://www.shop.example/api/goods/detail", params, new DirectBuyGoodsDetailDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                clickResetnetworkMsg.setText("请求服务器失败");
                noData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(DirectBuyGoodsDetailData response, int id) {
                // Success needs code 0 and a data object. Otherwise the server's msg text is shown
                // in the no_data panel.
                if (response.getCode() == 0 && response.getData() != null) {
                    noData.setVisibility(View.GONE);
                    data = response.getData();
                    showData();
                } else {
                    noDataTv.setText(response.getMsg());
                    noData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showData() {
        List<View> images = new ArrayList<>();
        // Builds one cropped image view per thumb URL, with bg_gray set behind each image.
        for (String thumb : data.getThumbs()) {
            ImageView image = new ImageView(mcontext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundResource(R.color.bg_gray);
            ObjectUtils.photo(mcontext, thumb, image);
            images.add(image);
        }
        pager.setAdapter(new ViewsAdapter(images));
        // A new pager shows its first page, so the indicator starts at 1.
        indicator.setText("1/" + images.size());
        detailTitle.setText(data.getTitle());
        titleType.setText(data.getCat_name());
        storeName.setText(data.getStore_name());
        ObjectUtils.photo(mcontext, data.getStore_logo(), storeLogo);
        singleMoney.setText("￥" + data.getPrice());
        singleScore.setText(data.getScore() + "积分");
        setTotal();
        // Stock picks the bottom bar: stock above 0 shows the buy bar, and 0 or less shows the
        // sold-out bar with 已售完.
        if (data.getStock() > 0) {
            detailBottomBuy.setVisibility(View.VISIBLE);
            detailBottomShouwan.setVisibility(View.GONE);
        } else {
            detailBottomBuy.setVisibility(View.GONE);
            detailBottomShouwan.setVisibility(View.VISIBLE);
            detailBottomShouwanTv.setText("已售完");
        }

        List<View> tabs = new ArrayList<>();
        ScrollView detail = new ScrollView(mcontext);
        TextView content = new TextView(mcontext);
        content.setPadding(20, 20, 20, 20);
        // The description is HTML rendered as styled text; null content is rendered as an empty
        // string.
        content.setText(Html.fromHtml(data.getContent() == null ? "" : data.getContent()));
        detail.addView(content);
        tabs.add(detail);
        List<String> comments = new ArrayList<>();
        for (DirectBuyGoodsDetailData.CommentsBean comment : data.getComments()) {
            // One row per comment: user name, a full-width colon and the text, then the time on a
            // second line.
            comments.add(comment.getUsername() + "：" + comment.getContent() + "\n" + comment.getC_time());
        }
        // A placeholder row, so the comment page is never blank.
        if (comments.isEmpty()) {
            comments.add("暂无评论");
        }
        ListView commentList = new ListView(mcontext);
        commentList.setAdapter(new ArrayAdapter<>(mcontext, android.R.layout.simple_list_item_1, comments));
        tabs.add(commentList);
        mViewPager.setAdapter(new ViewsAdapter(tabs));
        // The headers start on the description page, matching the new pager's first page.
        setTab(0);
    }

    /**
     * 合计 = 单价 × 数量
     */
    private void setTotal() {
        // The money total is price × qty shown with two decimals, so price 12.5 and qty 3 give
        // "￥37.50". The points total has no fixed scale, so 200 × 3 gives "600积分".
        totalMoney.setText("￥" + new BigDecimal(data.getPrice()).multiply(new BigDecimal(qty)).setScale(2));
        totalScore.setText(new BigDecimal(data.getScore()).multiply(new BigDecimal(qty)) + "积分");
    }

    /**
     * Position 0 is the description page and 1 is the comment page. The active header gets
     * colorPrimary and a visible underline; the other turns black, and its underline keeps its
     * space but is hidden.
     */
    private void setTab(int position) {
        tvTabDetail.setTextColor(getResources().getColor(position == 0 ? R.color.colorPrimary : R.color.text_black));
        tvTabComment.setTextColor(getResources().getColor(position == 1 ? R.color.colorPrimary : R.color.text_black));
        lineTabDetail.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        lineTabComment.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.detail_bottom_buy, R.id.detail_bottom_shouwan, R.id.click_resetnetwork_refresh, R.id.store_msg,
            R.id.rl_tab_goods_detail, R.id.rl_tab_comment, R.id.main_top_back, R.id.main_top_right, R.id.store_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.click_resetnetwork_refresh:
                getData();
                break;
            case R.id.goods_list_item_add:
                // Raises qty only while it is below the stock. With stock 3, taps go 1 → 2 → 3,
                // and further taps do nothing; taps before the data arrives are ignored.
                if (data != null && qty < data.getStock()) {
                    qty++;
                    setTotal();
                }
                break;
            case R.id.detail_bottom_buy:
                // A logged-in user goes to the payment screen with the chosen quantity. Anyone
                // else goes to login, and this screen stays open.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent = new Intent(mcontext, DirectBuyPayOrderActivity1.class);
                    intent.putExtra("detailid", detailid);
                    intent.putExtra("qty", qty);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.detail_bottom_shouwan:
                ObjectUtils.toast(mcontext, "商品已售完");
                break;
            case R.id.rl_tab_goods_detail:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab_comment:
                mViewPager.setCurrentItem(1);
                break;
            // These ids are bound to the listener, but no action runs for them.
            case R.id.store_msg:
            case R.id.store_in:
            case R.id.main_top_right:
                break;
        }
    }

    /**
     * 轮播图与标签页: 每页一个已建好的 View
     */
    private static class ViewsAdapter extends PagerAdapter {
        /**
         * Pages are built in advance. The adapter only attaches and detaches them, so the same
         * view is added again when its page returns.
         */
        private final List<View> views;

        ViewsAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its view, because instantiateItem returns the view it adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching leaves the view in views, so instantiateItem can attach it again later.
            container.removeView((View) object);
        }
    }
}
