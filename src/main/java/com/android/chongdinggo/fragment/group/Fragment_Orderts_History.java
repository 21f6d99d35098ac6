package com.android.chongdinggo.fragment.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.GoodsDetailActivity;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.view.CustomViewpager;

/**
 * 晒单: 拍品详情第一页. 应用里没有晒单的数据, 所以这一页只显示"暂无晒单"
 */
public class Fragment_Orderts_History extends BaseLazyFragment {
    private View view;
    private CustomViewpager vp;
    private int position;
    private String auction_id;

    public void SecurityInfoFragment(CustomViewpager vp, int position, String auction_id) {
        this.vp = vp;
        this.position = position;
        this.auction_id = auction_id;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_tab_list, container, false);
        ((TextView) view.findViewById(R.id.tab_no_data)).setText("暂无晒单");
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

    }

    @Override
    protected void onInvisible() {

    }
}
