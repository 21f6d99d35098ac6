/*
 * Third page of the auction detail pager: loads the auction rule text from the server and shows it
 * as HTML. setPager must be called before the view is created, because initView registers the view
 * with the pager at the given position. initPrepare gives the host GoodsDetailActivity a Handler,
 * and any message sent to it makes the activity call notifyFinish. initData sends one request with
 * mark=auction_rule and fills rule_content on success.
 */
package com.android.chongdinggo.fragment.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.GoodsDetailActivity;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.auction.Auction_detail_rule;
import com.android.chongdinggo.model.auction.Auction_detail_ruleCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.CustomViewpager;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 拍卖规则: 拍品详情第三页, 显示服务器的拍卖规则 (home/block, mark=auction_rule)
 */
public class Fragment_AuctioningRule extends BaseLazyFragment {
    private FragmentActivity mcontext;
    private View view;
    private CustomViewpager vp;
    private int position;
    private String auction_id;
    private TextView rule_content;

    /**
     * Precondition for initView: vp must be set here first, or setObjectForPosition in initView
     * fails on a null pager.
     */
    public void setPager(CustomViewpager vp, int position, String auction_id) {
        this.vp = vp;
        this.position = position;
        this.auction_id = auction_id;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_auctioning_rule, container, false);
        mcontext = getActivity();
        rule_content = (TextView) view.findViewById(R.id.rule_content);
        // Registering the inflated view under its position lets the CustomViewpager associate this
        // page with its index.
        vp.setObjectForPosition(view, position);
        return view;
    }

    @Override
    protected void initPrepare() {
        ((GoodsDetailActivity) mcontext).setHandler2(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ((GoodsDetailActivity) mcontext).notifyFinish();
            }
        });
    }

    @Override
    protected void initData() {
        // Relies on mcontext having been set in initView. When offline, only a toast is shown and
        // no request is sent.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            return;
        }
        String address = "https://www.shop.example/api/home/block";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("mark", "auction_rule");
        HttpUtils.get(address, map, new Auction_detail_ruleCallback() {
            // Failures are ignored, so the rule text stays as the layout left it.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Auction_detail_rule response, int id) {
                if (response.getCode() == 0) {
                    // The returned data is treated as HTML markup and converted to styled text
                    // before display.
                    rule_content.setText(Html.fromHtml(response.getData()));
                }
            }
        });
    }

    @Override
    protected void onInvisible() {

    }
}
