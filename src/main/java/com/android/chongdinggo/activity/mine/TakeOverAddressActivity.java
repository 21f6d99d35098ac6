/*
 * Keeps listdata in step with the server's address list and drives three requests: GetDataListData
 * loads and redraws the list, AddAddress posts the form and reloads on success, and SetDefault
 * posts the tapped address's id and closes the screen with RESULT_OK. Each request first refreshes
 * networkConnected and goes out only when the device is online; code 40001 from the list or add
 * request sends the user to log in again.
 */
package com.android.chongdinggo.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.model.detail.AuctionDetailPreData;
import com.android.chongdinggo.model.detail.AuctionDetailPreDataCallback;
import com.android.chongdinggo.model.member.AddressListData;
import com.android.chongdinggo.model.member.AddressListDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 收货地址: the member's addresses, a new one added, one marked as default. Tapping an address makes
 * it the default and goes back to the screen that opened this one (request code 0 there reloads).
 */
public class TakeOverAddressActivity extends BaseActivity {
    @BindView(R.id.address_list)
    NestFullListView addressList;
    @BindView(R.id.address_empty)
    TextView addressEmpty;
    @BindView(R.id.address_edit_name)
    EditText editName;
    @BindView(R.id.address_edit_mobile)
    EditText editMobile;
    @BindView(R.id.address_edit_area)
    EditText editArea;
    @BindView(R.id.address_edit_address)
    EditText editAddress;
    @BindView(R.id.address_edit_default)
    CheckBox editDefault;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    /**
     * The activity itself, kept for use inside the anonymous callbacks.
     */
    private TakeOverAddressActivity mcontext;
    /**
     * Overwritten before every request; no method reads an earlier value.
     */
    private boolean networkConnected;
    /**
     * Backs the list adapter; item clicks index into it, so it must match the rows on screen.
     */
    private List<AddressListData.AddressData> listdata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeover_address);
        ButterKnife.bind(this);
        mcontext = this;
        initTitle(0, "收货地址");
        addressList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Position maps straight to listdata, which holds the rows from the last
                // successful load.
                SetDefault(listdata.get(position).getId());
            }
        });
        GetDataListData();
    }

    @OnClick({R.id.address_save, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_save:
                AddAddress();
                break;
            case R.id.click_resetnetwork_refresh:
                GetDataListData();
                break;
        }
    }

    // 收货地址列表
    private void GetDataListData() {
        // Offline, no request is made and GetDataNet gets state 4; the refresh button retries
        // through onClick.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/member/addressList";
        MyLog.e("地址", address);
        if (networkConnected) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new AddressListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(AddressListData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // Clearing first makes a reload replace the rows rather than append to
                        // them; a null data field yields an empty list and the empty text.
                        listdata.clear();
                        if (response.getData() != null) {
                            listdata.addAll(response.getData());
                        }
                        addressEmpty.setVisibility(listdata.size() > 0 ? View.GONE : View.VISIBLE);
                        // A new adapter is set on every load, and updateUI then rebuilds the rows
                        // from it.
                        addressList.setAdapter(new NestFullListViewAdapter<AddressListData.AddressData>(
                                R.layout.item_address, listdata) {
                            @Override
                            public void onBind(int pos, AddressListData.AddressData bean, NestFullViewHolder holder) {
                                holder.setText(R.id.item_address_name, bean.getName());
                                holder.setText(R.id.item_address_address, bean.getAddress());
                                // The default badge shows only when is_default is exactly the
                                // string 1.
                                holder.setVisible(R.id.item_address_default, "1".equals(bean.getIs_default()));
                            }
                        });
                        addressList.updateUI();
                    } else {
                        // Any non-zero code shows the empty text; 40001 also starts the login
                        // again.
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        addressEmpty.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    // 新增收货地址
    private void AddAddress() {
        // Name, mobile and detail address must be non-blank after trimming; area may be empty.
        if (editName.getText().toString().trim().equals("") || editMobile.getText().toString().trim().equals("")
                || editAddress.getText().toString().trim().equals("")) {
            ObjectUtils.toast(mcontext, "请填写完整的收货信息");
            return;
        }
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/member/address_add";
        HashMap<String, String> map = new HashMap<>();
        map.put("name", editName.getText().toString().trim());
        map.put("mobile", editMobile.getText().toString().trim());
        map.put("area", editArea.getText().toString().trim());
        map.put("address", editAddress.getText().toString().trim());
        // The checkbox is sent as 1 or 0.
        map.put("is_default", editDefault.isChecked() ? "1" : "0");
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            // Only code and msg are read from the reply, so AuctionDetailPreData is used here just
            // for those two values.
            HttpUtils.post(address, header, map, new AuctionDetailPreDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(AuctionDetailPreData response, int id) {
                    // The server message is shown for every reply, success or not.
                    ObjectUtils.toast(mcontext, response.getMsg());
                    if (response.getCode() == 0) {
                        // On success the text fields are cleared and the list reloaded so the new
                        // address appears; the default checkbox keeps its state.
                        editName.setText("");
                        editMobile.setText("");
                        editArea.setText("");
                        editAddress.setText("");
                        GetDataListData();
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    // 设为默认地址并返回
    private void SetDefault(String id) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/member/address_default";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, new AuctionDetailPreDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(AuctionDetailPreData response, int id) {
                    // Success returns RESULT_OK with no data and closes; any other code, 40001
                    // included, only shows the message.
                    if (response.getCode() == 0) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
}
