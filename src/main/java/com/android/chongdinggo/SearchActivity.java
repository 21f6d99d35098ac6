/*
 * Searches goods in two ways that share one result list: a keyword entered with the keyboard's
 * search action, or a tap on a category read from the disk cache. Both paths set keywords and
 * sort_id, then call Search. Search resets page to 1, swaps the category panel for the result
 * panel and calls getData; pull-to-refresh and the retry button also go through Search.
 * listCallback replaces the rows for page 1 and appends rows for later pages, which
 * onLoadMoreRequested fetches by raising page. The clear button returns to the category panel.
 */
package com.android.chongdinggo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.cache.DiskLruCacheHelper;
import com.android.chongdinggo.model.group.DirectBuyGoodsList;
import com.android.chongdinggo.model.group.DirectBuyGoodsListCallback;
import com.android.chongdinggo.model.group.MainSearchSortData;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.MyListView;
import com.android.chongdinggo.view.recycleview.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 搜索商品: 启动页缓存的分类 ("cache_home_sortdata_search"), 按分类或关键字查 /api/goods/lists
 */
public class SearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.canel)
    TextView canel;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_search)
    ScrollView llSearch;
    @BindView(R.id.listView_result)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_result)
    FrameLayout llResult;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    private Context mcontext;
    /**
     * Category beans in the same order as the names shown in listView, so one clicked position
     * indexes both.
     */
    private List<MainSearchSortData.DataBean> sortdata = new ArrayList<>();
    private BaseQuickAdapter<DirectBuyGoodsList.ListBean, BaseViewHolder> adapter;
    /**
     * Query state sent with every page. The keyword path sets sort_id to "0" and the category path
     * empties keywords, so each of these two paths sends only one filter.
     */
    private String keywords = "";
    private String sort_id = "0";
    /**
     * 1-based page number. Search resets it, onLoadMoreRequested raises it, and listCallback reads
     * it to tell a first page from an appended one.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mcontext = this;
        ButterKnife.bind(this);
        initSort();
        initRecycle();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query and is consumed with true;
                // other actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = etSearch.getText().toString().trim();
                    sort_id = "0";
                    Search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 分类: 启动页缓存的 /api/goods/getcat 结果
     */
    private void initSort() {
        // If the read throws, or if it returns null, the category list stays empty; keyword search
        // still works.
        String cache = null;
        try {
            cache = new DiskLruCacheHelper(mcontext).getAsString("cache_home_sortdata_search");
        } catch (IOException e) {
            MyLog.e("搜索", e.getMessage());
        }
        if (cache != null) {
            MainSearchSortData sort = new Gson().fromJson(cache, MainSearchSortData.class);
            if (sort.getData() != null) {
                sortdata.addAll(sort.getData());
            }
        }
        List<String> names = new ArrayList<>();
        for (MainSearchSortData.DataBean bean : sortdata) {
            names.add(bean.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(mcontext, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                keywords = "";
                // The category id replaces the keyword. The category name goes into the search box
                // only for display, and keywords stays empty.
                sort_id = sortdata.get(position).getId();
                etSearch.setText(sortdata.get(position).getName());
                Search();
            }
        });
    }

    private void initRecycle() {
        // With null data the adapter starts with no rows; rows arrive only through setNewData and
        // addData in listCallback.
        adapter = new BaseQuickAdapter<DirectBuyGoodsList.ListBean, BaseViewHolder>(R.layout.item_grid_market, null) {
            @Override
            protected void convert(BaseViewHolder helper, final DirectBuyGoodsList.ListBean item) {
                helper.setText(R.id.item_grid_market_title, item.getTitle());
                // Shows money and points on one line; for example, price 9.9 and score 100 give
                // "￥9.9 + 100积分".
                helper.setText(R.id.item_grid_market_score, "￥" + item.getPrice() + " + " + item.getScore() + "积分");
                ObjectUtils.photo2(mcontext, item.getThumb(), (ImageView) helper.getView(R.id.item_grid_market_img));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ObjectUtils.ToDirectBuyDetailActivity(mcontext, item.getId());
                    }
                });
            }
        };
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Tying load-more to mRecyclerView makes the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from page 1 with the current keyword and category.
                Search();
            }
        });
    }

    /**
     * 第一页: 隐藏分类, 显示结果
     */
    private void Search() {
        // Every new search resets the view state of the first page, including the empty-result
        // view left by an earlier search.
        llSearch.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        page = 1;
        // Depending on connectivity, a different state code goes to GetDataNet for the network
        // panel; only the online branch sends a request.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
            getData();
        } else {
            // No callback will come when offline, so the refresh spinner has to be stopped here.
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * Sends the page, a fixed page size of 10, the category id and the keyword. Every page shares
     * listCallback, so the answer is handled according to the page value at the time it arrives.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", "10");
        params.put("id", sort_id);
        params.put("keywords", keywords);
        HttpUtils.get("https://www.shop.example/api/goods/lists", params, listCallback);
    }

    private DirectBuyGoodsListCallback listCallback = new DirectBuyGoodsListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            mRefreshLayout.setRefreshing(false);
            // A failed first page shows the network error panel. A failed later page only marks
            // the load-more footer as failed, so rows already shown stay.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                adapter.loadMoreFail();
            }
        }

        @Override
        public void onResponse(DirectBuyGoodsList response, int id) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // A non-zero code is an error answer, and no rows are added.
            if (response.getCode() != 0) {
                adapter.loadMoreFail();
                return;
            }
            // A null list is treated as empty, so the branches below need no null checks.
            List<DirectBuyGoodsList.ListBean> list = response.getList() == null
                    ? new ArrayList<DirectBuyGoodsList.ListBean>() : response.getList();
            // Page 1 replaces all rows and shows no_data for an empty result. Later pages append
            // rows and finish the footer only when the list is not empty.
            if (page == 1) {
                adapter.setNewData(list);
                noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (!list.isEmpty()) {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
            // An empty answer on any page puts the footer in its end state. For example, if page 3
            // comes back empty, the rows of pages 1 and 2 stay and the footer shows the end.
            if (list.isEmpty()) {
                adapter.loadMoreEnd();
            }
        }
    };

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the fetch, so getData asks for the next page and listCallback sees
        // page > 1 and appends.
        page++;
        getData();
    }

    @OnClick({R.id.canel, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.canel:
                finish();
                break;
            // Resets both filters and goes back to the category panel. The adapter keeps the last
            // results until the next Search replaces them.
            case R.id.tv_clear:
                etSearch.setText("");
                keywords = "";
                sort_id = "0";
                llResult.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The retry button on the network error panel reruns the first-page search.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        Search();
    }
}
