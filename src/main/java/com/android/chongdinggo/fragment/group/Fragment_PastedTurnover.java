/*
 * Shows an auction item's past deals on one tab of the goods detail pager. It fetches ten records
 * per page from pasted_turnover by auction_id. setPager must run before initView, which registers
 * the inflated view with the pager at the given position. initPrepare binds the list adapter over
 * listdata and installs a handler on GoodsDetailActivity. initData loads page 1, and each handler
 * message with what 2 loads the next page; GetData appends results to listdata and calls
 * notifyFinish on the activity whenever a request ends.
 */
package com.android.chongdinggo.fragment.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.GoodsDetailActivity;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.auction.Auction_pastedturnover;
import com.android.chongdinggo.model.auction.Auction_pastedturnoverCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.CustomViewpager;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 往期成交: 拍品详情第二页, 列出这件拍品往期的成交者和成交价, 上拉加载下一页
 */
public class Fragment_PastedTurnover extends BaseLazyFragment {
    private FragmentActivity mcontext;
    private View view;
    private CustomViewpager vp;
    private int position;
    private String auction_id;
    private int page = 1;
    private NestFullListView tab_list;
    private TextView tab_no_data;
    /**
     * Backing list shared by the adapter and GetData; the adapter redraws only when updateUI is
     * called.
     */
    private ArrayList<Auction_pastedturnover.ListBean> listdata = new ArrayList<>();

    public void setPager(CustomViewpager vp, int position, String auction_id) {
        this.vp = vp;
        this.position = position;
        this.auction_id = auction_id;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_tab_list, container, false);
        mcontext = getActivity();
        tab_list = (NestFullListView) view.findViewById(R.id.tab_list);
        tab_no_data = (TextView) view.findViewById(R.id.tab_no_data);
        tab_no_data.setText("暂无往期成交");
        // vp must already be set by setPager, otherwise this line throws.
        vp.setObjectForPosition(view, position);
        return view;
    }

    @Override
    protected void initPrepare() {
        tab_list.setAdapter(new NestFullListViewAdapter<Auction_pastedturnover.ListBean>(R.layout.item_bidhistory, listdata) {
            @Override
            public void onBind(int i, Auction_pastedturnover.ListBean bean, NestFullViewHolder holder) {
                ObjectUtils.photoCircle(mcontext, bean.getPhoto(), (ImageView) holder.getView(R.id.item_detail_bidhistoryimg));
                holder.setText(R.id.aishang_username, bean.getUsername());
                // c_time is a seconds string; widening to long before multiplying keeps the
                // product exact, e.g. "1500000000" becomes 1500000000000 ms, which an int product
                // could not hold.
                holder.setText(R.id.aishang_isFirst, new SimpleDateFormat("yyyy-MM-dd HH:mm").format((long) Integer.parseInt(bean.getC_time()) * 1000));
                holder.setText(R.id.aishang_city, bean.getCity());
                holder.setText(R.id.aishang_price, "¥" + bean.getPrice());
            }
        });
        ((GoodsDetailActivity) mcontext).setHandler1(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2) {
                    page++;
                    GetData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        page = 1;
        GetData();
    }

    @Override
    protected void onInvisible() {

    }

    private void GetData() {
        // Offline still calls notifyFinish so the activity is told the request ended, then returns
        // without a request; page keeps its value.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            ((GoodsDetailActivity) mcontext).notifyFinish();
            return;
        }
        String address = "https://www.shop.example/api/auction/pasted_turnover";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("auction_id", auction_id);
        map.put("page", page + "");
        map.put("size", "10");
        HttpUtils.get(address, map, new Auction_pastedturnoverCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ((GoodsDetailActivity) mcontext).notifyFinish();
            }

            @Override
            public void onResponse(Auction_pastedturnover response, int id) {
                ((GoodsDetailActivity) mcontext).notifyFinish();
                // A non-zero code or null list leaves listdata untouched, so rows from earlier
                // pages stay on screen.
                if (response.getCode() == 0 && response.getList() != null) {
                    // Page 1 replaces rather than appends, so reloading through initData does not
                    // duplicate rows.
                    if (page == 1) {
                        listdata.clear();
                    }
                    listdata.addAll(response.getList());
                    tab_list.updateUI();
                }
                // Runs for every response, so the empty label shows whenever listdata ends up
                // empty, even after a non-zero code.
                tab_no_data.setVisibility(listdata.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
