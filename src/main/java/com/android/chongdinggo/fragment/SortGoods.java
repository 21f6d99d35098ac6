/*
 * Shows a list of categories in a ListView and hands the goods of the selected category to the
 * subclass through showGoods. GetSortData is the entry point: it fetches the categories, fills the
 * list with their names, puts the first category's id into cid and then calls GetListData. After
 * that, tapping a category row or pulling down the SwipeRefreshLayout calls GetListData again with
 * the current cid. Both requests update the shared retry, progress and no-data views through
 * ObjectUtils.GetDataNet.
 */
package com.android.chongdinggo.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.chongdinggo.R;
import com.android.chongdinggo.model.group.DirectBuyGoodsList;
import com.android.chongdinggo.model.group.DirectBuyGoodsListCallback;
import com.android.chongdinggo.model.group.MainSearchSortData;
import com.android.chongdinggo.model.group.MainSearchSortDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 左边分类, 右边该分类的商品: 点一个分类或下拉就取它的商品. 全部商品 (Fragment3) 和积分换购 (Fragment33) 共用,
 * 商品各自用 showGoods 显示
 */
public abstract class SortGoods {
    private final FragmentActivity mcontext;
    private final ListView listview;
    private final SwipeRefreshLayout mRefreshLayout;
    private final LinearLayout clickResetnetwork;
    private final RelativeLayout progress;
    private final View noData;
    /**
     * Kept in the same order as the names given to the adapter, so a row position is also an index
     * into this list.
     */
    private List<MainSearchSortData.DataBean> sortlist = new ArrayList<>();
    /**
     * Starts as "0" and is sent as the id of every goods request; it changes only when categories
     * load or a row is tapped.
     */
    private String cid = "0";

    /**
     * The listeners are attached right away, but the rows only appear after GetSortData succeeds.
     */
    public SortGoods(FragmentActivity mcontext, ListView listview, SwipeRefreshLayout mRefreshLayout,
                     LinearLayout clickResetnetwork, RelativeLayout progress, View noData) {
        this.mcontext = mcontext;
        this.listview = listview;
        this.mRefreshLayout = mRefreshLayout;
        this.clickResetnetwork = clickResetnetwork;
        this.progress = progress;
        this.noData = noData;
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, with categories whose ids are "7" and "9", tapping row 1 sets cid
                // to "9" and reloads the goods for that category.
                cid = sortlist.get(position).getId();
                GetListData();
            }
        });
        // A pull-to-refresh reloads the goods of whatever category is current; it does not fetch
        // the categories again.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetListData();
            }
        });
    }

    /**
     * 显示该分类的商品, 没有商品时是 null
     */
    protected abstract void showGoods(List<DirectBuyGoodsList.ListBean> list);

    //获取分类
    public void GetSortData() {
        // Call this once the views are ready; it is the only method that fills sortlist.
        final String address = "https://www.shop.example/api/goods/getcat";
        MyLog.e("地址", address);
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
            HttpUtils.get(address, null, new MainSearchSortDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MainSearchSortData response, int id) {
                    // When the code is not 0 or there is no data, sortlist and cid stay as they
                    // were, yet goods are still requested below with the old cid ("0" on the first
                    // load).
                    if (response.getCode() == 0 && response.getData() != null) {
                        sortlist = response.getData();
                        List<String> names = new ArrayList<>();
                        for (MainSearchSortData.DataBean sort : sortlist) {
                            names.add(sort.getName());
                        }
                        listview.setAdapter(new ArrayAdapter<>(mcontext, R.layout.item_sort_listview, names));
                        // An empty category list leaves cid unchanged, so the goods request still
                        // goes out with the earlier id.
                        if (sortlist.size() > 0) {
                            cid = sortlist.get(0).getId();
                        }
                    }
                    // Goods are requested after the category response, on both the success and the
                    // failure branch; a request error stops at onError and loads no goods.
                    GetListData();
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    //获取分类商品
    private void GetListData() {
        // Always asks for page 1 with size 10, so each category shows at most its first 10 goods,
        // with no paging.
        final String address = "https://www.shop.example/api/goods/lists";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", "1");
        map.put("size", "10");
        map.put("id", cid);
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            HttpUtils.get(address, map, new DirectBuyGoodsListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The refresh spinner is stopped on every outcome, including the offline
                    // branch, so a pull never leaves it spinning.
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(DirectBuyGoodsList response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // A non-zero code, a null list and an empty list are treated the same way:
                    // showGoods receives null and the no-data view appears.
                    if (response.getCode() == 0 && response.getList() != null && response.getList().size() > 0) {
                        noData.setVisibility(View.GONE);
                        showGoods(response.getList());
                    } else {
                        showGoods(null);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }
}
