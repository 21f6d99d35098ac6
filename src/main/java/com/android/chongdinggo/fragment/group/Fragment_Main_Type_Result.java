/*
 * Shows the goods of one category, given as sort_id, with paged loading. The first page's first
 * item fills a header (image, title, price, points) and the remaining items go into a
 * NestFullListView backed by listdata. Tapping "加载更多" raises page and fetches the next page,
 * appending to listdata; the retry control calls initData, which starts again from page 1. The
 * loading, retry and no-data views are switched through ObjectUtils.GetDataNet.
 */
package com.android.chongdinggo.fragment.group;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.group.DirectBuyGoodsList;
import com.android.chongdinggo.model.group.DirectBuyGoodsListCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 分类结果: 一个分类 (sort_id) 的商品, 第一件放在头部, 其余在列表, 点"加载更多"翻页
 */
public class Fragment_Main_Type_Result extends BaseLazyFragment {

    /**
     * The views from img to moneyBefore form the header that shows the first item of page 1, which
     * is kept out of listdata.
     */
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.money_after)
    TextView moneyAfter;
    @BindView(R.id.money_before)
    TextView moneyBefore;
    @BindView(R.id.list_free_result)
    NestFullListView listFreeResult;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.result_list_loadmore_pb)
    ProgressBar resultListLoadmorePb;
    @BindView(R.id.result_list_loadmore_tv)
    TextView resultListLoadmoreTv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    private Context mcontext;
    private String sort_id;
    private int page = 1;
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned, and
     * updateUI must be called after each change.
     */
    private List<DirectBuyGoodsList.ListBean> listdata = new ArrayList<>();

    /**
     * Passes sort_id through the arguments Bundle so the value survives when the fragment is
     * recreated.
     */
    public static Fragment_Main_Type_Result newInstance(String sort_id) {
        Fragment_Main_Type_Result fragment = new Fragment_Main_Type_Result();
        Bundle args = new Bundle();
        args.putString("sort_id", sort_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_type_result, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // Falls back to "0" only when no arguments exist; arguments that lack the key give null.
        sort_id = getArguments() == null ? "0" : getArguments().getString("sort_id");
        return view;
    }

    @Override
    protected void initPrepare() {
        listFreeResult.setAdapter(new NestFullListViewAdapter<DirectBuyGoodsList.ListBean>(R.layout.item_grid_market, listdata) {
            @Override
            public void onBind(int pos, DirectBuyGoodsList.ListBean bean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_market_title, bean.getTitle());
                // For example, price 12 and score 300 show as "￥12 + 300积分".
                holder.setText(R.id.item_grid_market_score, "￥" + bean.getPrice() + " + " + bean.getScore() + "积分");
                ObjectUtils.photo2(mcontext, bean.getThumb(), (ImageView) holder.getView(R.id.item_grid_market_img));
            }
        });
        listFreeResult.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Positions index listdata, which excludes the header item, so row 0 is the second
                // item the server returned on page 1.
                ObjectUtils.ToDirectBuyDetailActivity(mcontext, listdata.get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        // Resets only the page counter; old rows stay until the page-1 response clears them.
        page = 1;
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
            getData();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected void onInvisible() {

    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", "10");
        params.put("id", sort_id);
        HttpUtils.get("https://www.shop.example/api/goods/lists", params, new DirectBuyGoodsListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                resultListLoadmorePb.setVisibility(View.GONE);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(DirectBuyGoodsList response, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                resultListLoadmorePb.setVisibility(View.GONE);
                // A non-zero code leaves the list, the header and the "load more" text unchanged,
                // and page keeps its current value.
                if (response.getCode() != 0) {
                    return;
                }
                List<DirectBuyGoodsList.ListBean> list = response.getList() == null
                        ? new ArrayList<DirectBuyGoodsList.ListBean>() : response.getList();
                // Only page 1 clears the old rows, toggles the no-data view and fills the header;
                // later pages only append.
                if (page == 1) {
                    listdata.clear();
                    noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    if (!list.isEmpty()) {
                        // remove(0) takes the header item out of the response list, so with 10
                        // items on page 1 the header shows one and 9 go into listdata.
                        DirectBuyGoodsList.ListBean first = list.remove(0);
                        ObjectUtils.photo(mcontext, first.getThumb(), img);
                        title.setText(first.getTitle());
                        moneyAfter.setText("￥" + first.getPrice());
                        moneyBefore.setText(first.getScore() + "积分");
                    }
                }
                listdata.addAll(list);
                listFreeResult.updateUI();
                // The label depends only on this response: a page 1 holding just one item leaves
                // list empty after the header takes it, so it already reads "没有更多了".
                resultListLoadmoreTv.setText(list.isEmpty() ? "没有更多了" : "加载更多");
            }
        });
    }

    @OnClick({R.id.result_list_loadmore_tv, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.result_list_loadmore_tv:
                // page is raised before the request and is not changed back afterwards.
                page++;
                resultListLoadmorePb.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.click_resetnetwork_refresh:
                initData();
                break;
        }
    }
}
