/*
 * Reads the order data from four argument strings in onCreate and fills the header views in
 * initView right after binding. initPrepare, initData and onInvisible are empty, so nothing loads
 * lazily. The release click validates the input and calls the static Release, which needs only the
 * activity, the order id, the text and the rating, so it does not read this fragment's fields. The
 * post is asynchronous: the click handler returns at once and the result arrives later in the
 * dataCallback.
 */
package com.android.chongdinggo.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.adapt.ListDetailCommentAdapt;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.data;
import com.android.chongdinggo.model.dataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Share form for an order. It shows the order's thumbnail, title and price, and checks on release
 * that text and a star rating were entered, then sends them.
 */
public class Fragment_OrderToShare extends BaseLazyFragment {


    /**
     * Argument keys, in order: order id, image address, title and price.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    /**
     * Header values from the arguments; they stay null if the fragment was created without
     * arguments.
     */
    String order_thumbs, order_title, order_price;
    private View view;
    @BindView(R.id.order_grid_sort)
    NestFullListView order_grid_sort;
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

    private ListDetailCommentAdapt adapter;

    /**
     * Order id, sent as need_id when the share is posted.
     */
    private String need_id;


    private FragmentActivity mcontext;
    private boolean networkConnected;

    private int page = 1;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Fragment_OrderToShare.
     */
    public static Fragment_OrderToShare newInstance(String need_id, String order_thumbs, String order_title, String order_price) {
        // All four values travel in the arguments bundle, so onCreate can read them again when the
        // fragment is recreated.
        Fragment_OrderToShare fragment = new Fragment_OrderToShare();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        args.putString(ARG_PARAM2, order_thumbs);
        args.putString(ARG_PARAM3, order_title);
        args.putString(ARG_PARAM4, order_price);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            need_id = getArguments().getString(ARG_PARAM1);
            order_thumbs = getArguments().getString(ARG_PARAM2);
            order_title = getArguments().getString(ARG_PARAM3);
            order_price = getArguments().getString(ARG_PARAM4);
        }
    }

    @Override
    protected void initPrepare() {

    }

    private void init() {

        // Image loading is delegated to ObjectUtils.photo2, with the stored activity as context.
        ObjectUtils.photo2(mcontext, order_thumbs, ll_orderdetail_goods_img);
        ll_orderdetail_goods_title.setText(order_title);
        ll_orderdetail_goods_price.setText(order_price);


    }


    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ordertoshare, container, false);
        // mcontext must be set before init(), which passes it to the image loader.
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // init() runs after ButterKnife.bind because it writes to the bound header views; calling
        // it earlier would hit null fields.
        init();
        return view;
    }


    @OnClick(R.id.release)
    public void onClick(View view) {
        // Only the release id is handled; any other id matches no case and nothing happens.
        switch (view.getId()) {
            case R.id.release:
                // Trimmed, so input made only of spaces counts as empty.
                String content = ll_content_edit.getText().toString().trim();
                if (content == null || content.equals("")) {
                    ObjectUtils.toast(mcontext, "请输入分享内容");
                } else {
                    float rate = item_item_detail_comment_star.getRating();
                    // A rating of 0 means no stars were chosen and blocks the post.
                    if (rate == 0) {
                        ObjectUtils.toast(mcontext, "请输入评分");
                    } else {
                        Release(mcontext, need_id, content, rate);
                    }
                }
        }
    }


    /**
     * 发布晒单 (OrderToShare 也用): 显示服务器的回答, 成功就关掉晒单页
     */
    public static void Release(final FragmentActivity mcontext, String need_id, String content, float rate) {
        String address = "https://www.shop.example/api/member/order_share";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("need_id", need_id);
        map.put("content", content);
        // The rating is cast to int before it is sent, dropping any fraction: 3.5 stars goes out
        // as "3" and 4.0 as "4".
        map.put("rate", (int) rate + "");
        // Headers come from ObjectUtils.getHeader for the same activity; the body is the three
        // form fields.
        HttpUtils.post(address, ObjectUtils.getHeader(mcontext), map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport failure only the exception message is shown, and the activity
                // stays open.
                ObjectUtils.toast(mcontext, e.getMessage());
            }

            @Override
            public void onResponse(data response, int id) {
                ObjectUtils.toast(mcontext, response.getMsg());
                // Any code other than 0 leaves the page open with the entered text and rating
                // intact.
                if (response.getCode() == 0) {
                    mcontext.finish();
                }
            }
        });
    }
}
