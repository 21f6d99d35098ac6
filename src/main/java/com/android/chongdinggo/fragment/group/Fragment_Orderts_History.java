/*
 * First page of the auction detail pager: lists the order-share posts of one auction and shows
 * "暂无晒单" when there are none. setPager must supply the pager, this page's position and auction_id
 * before initView runs. initPrepare gives the host GoodsDetailActivity a Handler whose messages
 * trigger notifyFinish. initData fetches the posts for auction_id and builds a fresh list adapter
 * from the response.
 */
package com.android.chongdinggo.fragment.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.GoodsDetailActivity;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.auction.Auction_OrderShare;
import com.android.chongdinggo.model.auction.Auction_OrderShareCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.CustomViewpager;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 晒单: 拍品详情第一页, 列出这件拍品的晒单, 没有时显示"暂无晒单"
 */
public class Fragment_Orderts_History extends BaseLazyFragment {
    private View view;
    private CustomViewpager vp;
    private int position;
    private String auction_id;
    private NestFullListView tab_list;
    private TextView tab_no_data;

    /**
     * Must be called before the view is created; initView needs vp, and initData sends auction_id
     * as the request parameter.
     */
    public void setPager(CustomViewpager vp, int position, String auction_id) {
        this.vp = vp;
        this.position = position;
        this.auction_id = auction_id;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_tab_list, container, false);
        tab_list = (NestFullListView) view.findViewById(R.id.tab_list);
        tab_no_data = (TextView) view.findViewById(R.id.tab_no_data);
        // The empty-state text is set here, and whether it shows is decided only after a response
        // arrives.
        tab_no_data.setText("暂无晒单");
        // Registers this page's view with the custom pager at its index, in the same way as the
        // rule page.
        vp.setObjectForPosition(view, position);
        return view;
    }

    @Override
    protected void initPrepare() {
        ((GoodsDetailActivity) getActivity()).setHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ((GoodsDetailActivity) getActivity()).notifyFinish();
            }
        });
    }

    @Override
    protected void initData() {
        // Unlike the rule page, there is no connectivity check; an offline failure ends in the
        // empty onError and the list stays unfilled.
        String address = "https://www.shop.example/api/auction/order_share";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("auction_id", auction_id);
        HttpUtils.get(address, map, new Auction_OrderShareCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Auction_OrderShare response, int id) {
                if (response.getCode() == 0) {
                    // A new adapter is set on each successful response, replacing any earlier
                    // rows.
                    tab_list.setAdapter(new NestFullListViewAdapter<Auction_OrderShare.ListBean>(R.layout.item_mine_order, response.getData()) {
                        @Override
                        public void onBind(int i, Auction_OrderShare.ListBean bean, NestFullViewHolder holder) {
                            // The row layout is reused: the avatar goes in the image slot, the
                            // username in the title slot, the post text in the price slot, and the
                            // rating in the status slot.
                            ObjectUtils.photoCircle(getActivity(), bean.getPhoto(), (ImageView) holder.getView(R.id.item_order_img));
                            holder.setText(R.id.item_order_title, bean.getUsername());
                            holder.setText(R.id.item_order_price, bean.getContent());
                            // For example, a rate of 5 shows as "5星".
                            holder.setText(R.id.item_order_status, bean.getRate() + "星");
                        }
                    });
                    // The empty-state text appears exactly when the returned list has no items.
                    tab_no_data.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    protected void onInvisible() {

    }
}
