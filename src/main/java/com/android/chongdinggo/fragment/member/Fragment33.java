package com.android.chongdinggo.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.adapt.GridMainMarketAdapt;
import com.android.chongdinggo.model.group.DirectBuyGoodsList;
import com.android.chongdinggo.model.group.DirectBuyGoodsListCallback;
import com.android.chongdinggo.model.group.MainSearchSortData;
import com.android.chongdinggo.model.group.MainSearchSortDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 积分换购: 左边分类, 右边该分类商品的网格
 */
public class Fragment33 extends Fragment {
    @BindView(R.id.sort_listview)
    ListView listview;
    @BindView(R.id.listView)
    MyGridView gridview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;

    private FragmentActivity mcontext;
    private List<MainSearchSortData.DataBean> sortlist = new ArrayList<>();
    private String cid = "0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment33, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        mainTopTitle.setText("积分换购");
        mainTopBg.setVisibility(mcontext instanceof BaseObject ? View.GONE : View.VISIBLE);   // BaseObject has its own
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cid = sortlist.get(position).getId();
                GetListData();
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ObjectUtils.ToDirectBuyDetailActivity(mcontext, ((DirectBuyGoodsList.ListBean) parent.getItemAtPosition(position)).getId());
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetListData();
            }
        });
        GetSortData();
        return view;
    }

    //获取分类
    private void GetSortData() {
        final String address = "http://www.shop.example/api/goods/getcat";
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
                    if (response.getCode() == 0 && response.getData() != null) {
                        sortlist = response.getData();
                        List<String> names = new ArrayList<>();
                        for (MainSearchSortData.DataBean sort : sortlist) {
                            names.add(sort.getName());
                        }
                        listview.setAdapter(new ArrayAdapter<>(mcontext, R.layout.item_sort_listview, names));
                        if (sortlist.size() > 0) {
                            cid = sortlist.get(0).getId();
                        }
                    }
                    GetListData();
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    //获取分类商品
    private void GetListData() {
        final String address = "http://www.shop.example/api/goods/lists";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", "1");
        map.put("size", "10");
        map.put("id", cid);
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            HttpUtils.get(address, map, new DirectBuyGoodsListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(DirectBuyGoodsList response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0 && response.getList() != null && response.getList().size() > 0) {
                        noData.setVisibility(View.GONE);
                        gridview.setAdapter(new GridMainMarketAdapt(mcontext, response.getList()));
                    } else {
                        gridview.setAdapter(null);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                GetSortData();
                break;
        }
    }
}
