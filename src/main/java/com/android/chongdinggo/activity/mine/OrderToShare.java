/*
 * Shows the order's image, title and price taken from the intent, and collects a text and a star
 * rating. On release it hands them, with need_id, to Fragment_OrderToShare.Release. The extras are
 * read once, in onCreate, after ButterKnife.bind so the views exist.
 */
package com.android.chongdinggo.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.fragment.group.Fragment_OrderToShare;
import com.android.chongdinggo.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * 晒单 (Fragment_OrderToShare 的 activity 形式): 显示订单的图、标题和价格, 发布时检查内容和评分后发出
 */
public class OrderToShare extends BaseActivity {
    @BindView(R.id.ll_orderdetail_goods_img)
    ImageView ll_orderdetail_goods_img;
    @BindView(R.id.ll_orderdetail_goods_title)
    TextView ll_orderdetail_goods_title;
    @BindView(R.id.ll_orderdetail_goods_price)
    TextView ll_orderdetail_goods_price;
    @BindView(R.id.ll_content_edit)
    EditText ll_content_edit;
    @BindView(R.id.item_item_detail_comment_star)
    RatingBar item_item_detail_comment_star;
    @BindView(R.id.order_grid_sort)
    NestFullListView order_grid_sort;

    /**
     * Order id from the intent, read in onCreate and passed unchanged to Release.
     */
    private String need_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordertoshare);
        ButterKnife.bind(this);
        initTitle(0, "晒单");
        need_id = getIntent().getStringExtra("need_id");
        ObjectUtils.photo2(this, getIntent().getStringExtra("order_thumbs"), ll_orderdetail_goods_img);
        ll_orderdetail_goods_title.setText(getIntent().getStringExtra("order_title"));
        ll_orderdetail_goods_price.setText(getIntent().getStringExtra("order_price"));
    }

    @OnClick({R.id.release, R.id.main_top_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.release:
                String content = ll_content_edit.getText().toString().trim();
                // The text is trimmed, so whitespace alone counts as empty. Content is checked
                // before the rating, and only the first problem is shown.
                if (content.equals("")) {
                    ObjectUtils.toast(this, "请输入分享内容");
                } else if (item_item_detail_comment_star.getRating() == 0) {
                    ObjectUtils.toast(this, "请输入评分");
                } else {
                    Fragment_OrderToShare.Release(this, need_id, content, item_item_detail_comment_star.getRating());
                }
                break;
        }
    }
}
