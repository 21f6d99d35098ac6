/*
 * Shows an auction order for payment. onCreate binds the views, reads order_id and address_id from
 * the launching Intent, then sends three independent requests: one for the address list, one for
 * the order detail and one for the payment methods. The detail reply picks the mode. Codes 1 and 2
 * keep the checkout controls and only hide the pay_style text. Any other code hides the address,
 * payment list and buy button, shows a read-only status, and makes a later address reply return
 * early. Tapping a payment row records pay_id and pay_name and posts a pre=1 checkout. The buy
 * button posts the same form with pre=0 and hands the reply to WeChat Pay or Alipay, chosen by
 * pay_name. The Alipay result comes back through mHandler.
 */
package com.android.chongdinggo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.mine.PaySuccessActivity;
import com.android.chongdinggo.activity.mine.TakeOverAddressActivity;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.chongdinggo.model.MainTabData;
import com.android.chongdinggo.model.auction.Auction_detail_rule;
import com.android.chongdinggo.model.auction.Auction_detail_ruleCallback;
import com.android.chongdinggo.model.detail.AuctionDetailPreData;
import com.android.chongdinggo.model.detail.AuctionDetailPreDataCallback;
import com.android.chongdinggo.model.detail.AuctionOrderDetailData;
import com.android.chongdinggo.model.detail.AuctionOrderDetailDataCallback;
import com.android.chongdinggo.model.detail.DirectBuyAliPayData;
import com.android.chongdinggo.model.detail.DirectBuyAliPayDataCallback;
import com.android.chongdinggo.model.detail.DirectBuyOrderPayMethodData;
import com.android.chongdinggo.model.detail.DirectBuyWXPayData;
import com.android.chongdinggo.model.detail.DirectBuyWXPayDataCallback;
import com.android.chongdinggo.model.group.FlowPaymentData;
import com.android.chongdinggo.model.group.FlowPaymentDataCallback;
import com.android.chongdinggo.model.member.AddressListData;
import com.android.chongdinggo.model.member.AddressListDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.utils.alipay.PayResult;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AuctioningPayOrderActivity extends BaseActivity {
    /**
     * Every field marked BindView is filled by ButterKnife.bind in onCreate, so none of these
     * views may be touched before that call.
     */
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_title)
    TextView goodsTitle;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.order_number_tv)
    TextView orderNumber;
    @BindView(R.id.bargain_money)
    TextView bargain_money;
    @BindView(R.id.real_money)
    TextView treal_money;
    @BindView(R.id.bottom_buy)
    Button bottom_buy;
    @BindView(R.id.pay_style_list)
    NestFullListView pay_style_list;
    @BindView(R.id.address_ll)
    LinearLayout address_ll;
    @BindView(R.id.address_add_ll)
    LinearLayout address_add_ll;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address_address)
    TextView addressAddress;
    @BindView(R.id.pay_style_tv)
    TextView pay_style_tv;
    @BindView(R.id.pay_style)
    TextView pay_style;
    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.order_status_tv)
    TextView order_status_tv;
    @BindView(R.id.order_status_ll)
    LinearLayout order_status_ll;
    @BindView(R.id.cb_user_protocol)
    CheckBox cbUserProtocol;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(R.id.scroll)
    ScrollView scroll;
    /**
     * Set to this in onCreate before any request goes out; the anonymous callbacks and the handler
     * use it as their Context.
     */
    private AuctioningPayOrderActivity mcontext;
    /**
     * Re-read at the start of each request method, so a connection that drops after onCreate is
     * caught before that call.
     */
    private boolean networkConnected;
    /**
     * Starts from the Intent extra, then is replaced by the id of the first address flagged
     * is_default "1"; both checkout posts send it.
     */
    private String address_id;
    private String order_id;
    private List<DirectBuyOrderPayMethodData.DataBean.PaymentBean> payment = new ArrayList<>();
    /**
     * Raw payment entries from the payment endpoint; they are filtered into mSortListdata, which
     * the list adapter shows and which row positions index.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata = new ArrayList<>();
    /**
     * Display rows built from listdata. Only the wxpayapp and alipayapp entries get a row, so a
     * position here need not match the same position in listdata.
     */
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();
    /**
     * Guards the one-time enabling and restyling of the buy button on the first payment selection.
     */
    private boolean isclick = false;
    /**
     * Index of the selected row in mSortListdata. onBind checks a box only where pos equals it, so
     * with the initial 100 and a short list no row starts checked.
     */
    private int pospay = 100;
    /**
     * Sent as the pay_id form field. It is set from the first raw entry when the list loads, then
     * from the tapped row.
     */
    private  String pay_id ;
    /**
     * Empty until a row is tapped, and the buy button refuses to pay while it is empty. "微信"
     * routes payment to WeChat; any other name goes to Alipay.
     */
    private String  pay_name="";
    /**
     * Message code that ties the Alipay worker thread's result to the matching handler case.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, notify receivers of the DIRECTBUY_ORDER_PAY action, then
                        // start the success screen and finish, so the user lands on that screen
                        // rather than back here.
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
                        mcontext.sendBroadcast(mIntent);
                        toPaySuccess();
                        finish();

                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果还在等待确认

                        if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                            // "支付结果确认中"
                            ObjectUtils.toast(mcontext,"支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // 支付取消
                            ObjectUtils.toast(mcontext,"支付取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            // 网络连接出错
                            ObjectUtils.toast(mcontext,"网络异常");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            // 重复请求
                            ObjectUtils.toast(mcontext,"重复请求");
                        } else {
                            // 其它值就可以判断为支付失败
                            ObjectUtils.toast(mcontext, "支付失败");
                        }
                    }
                    // Each non-9000 status only shows a toast and leaves the screen open, so the
                    // user can pay again without reloading.
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Starts PaySuccessActivity with no extras; only the Alipay success path calls it.
     */
    private void toPaySuccess(){

        Intent intent = new Intent(this, PaySuccessActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auctioning_payorder);
        ButterKnife.bind(this);
        mcontext = this;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        initTitle(0, "订单详细");
        // initUI must run before the requests because GetDetail sends the order_id that initUI
        // reads from the Intent.
        initUI();
        ObjectUtils.GetDataNet(clickResetnetwork, progress,1);
        // The three requests do not wait for each other, and their replies may arrive in any
        // order. That is why the address callback checks order_status_ll before touching the
        // address views.
        GetDataListData();
        GetDetail();
        GetDataOrder();
    }

    /**
     * HTML agreement text from the block endpoint; it is stored just before showRuleDialog renders
     * it.
     */
    private String rule;

    /**
     * Fetched again on every tap of the protocol text rather than cached, with mark=agreement as
     * the only query parameter.
     */
    private void getAgreeMentData() {
        networkConnected = ObjectUtils.isNetworkConnected(this);
        String address = "https://www.shop.example/api/home/block";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(this);
            HashMap<String, String> map = new HashMap<>();
            map.put("mark", "agreement");
            HttpUtils.get(address, header, map, dataCallback);
        } else {
            ObjectUtils.toast(this, "网络连接出现异常");
        }
    }

    /**
     * Any non-zero code is reported as an expired token, and no dialog opens.
     */
    Auction_detail_ruleCallback dataCallback = new Auction_detail_ruleCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(Auction_detail_rule response, int id) {
            if (response.getCode() == 0) {
                rule = response.getData();
                showRuleDialog();
            } else {
                ObjectUtils.toast(AuctioningPayOrderActivity.this, "token过期,无法查看");
            }
        }
    };

    /**
     * Kept as a field so the sure button's listener can dismiss it; each showRuleDialog call
     * replaces it.
     */
    AlertDialog dialog;

    /**
     * Pressing sure ticks the protocol checkbox. Through the checkbox listener set in initUI, that
     * also enables the buy button.
     */
    private void showRuleDialog() {
        View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.detail_signin_rule, null);
        TextView sure = v.findViewById(R.id.dialog_sure);
        TextView content = v.findViewById(R.id.dialog_content);
        content.setText(Html.fromHtml(rule));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbUserProtocol.setChecked(true);
                dialog.dismiss();
            }
        });
        // Dismissing with back or an outside tap leaves the checkbox as it was; only the sure
        // button ticks it.
        dialog = new AlertDialog.Builder(this).setView(v).setCancelable(true).show();
    }


    /**
     * Both address rows open the same picker with request code 0. The picked address is not read
     * from the result; onActivityResult reloads the list instead.
     */
    @OnClick({R.id.tv_user_protocol, R.id.bottom_buy,R.id.address_add_ll,R.id.address_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_add_ll:
                Intent intent_address = new Intent(this, TakeOverAddressActivity.class);
                startActivityForResult(intent_address, 0);
                break;
            case R.id.address_ll:
                Intent intent_address1 = new Intent(this, TakeOverAddressActivity.class);
                startActivityForResult(intent_address1, 0);
                break;
            case R.id.tv_user_protocol:
                getAgreeMentData();
                break;
            case R.id.bottom_buy:
                // A tap before any payment row is chosen stops here with a prompt, so toPay runs
                // only with a pay_name set.
                if(pay_name.equals("")||pay_name==null)
                {
                    ObjectUtils.toast(mcontext,"请选取支付方式");
                    return;
                }
                toPay();
                break;
        }
    }


    /**
     * Any return for request code 0, including a cancel, refetches the address list so the current
     * default is shown. resultCode and data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                GetDataListData();
                break;
        }
    }


    private void initUI() {
        // Both extras are read here. GetDetail, PreparePay and toPay use them as form values, so
        // this must happen before any of those requests.
        order_id = getIntent().getStringExtra("order_id");
        address_id = getIntent().getStringExtra("address_id");
        pay_style_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Only on the first selection: make the buy button clickable and switch its
                // background to the active style.
                if (!isclick) {
                    bottom_buy.setClickable(true);
                    bottom_buy.setBackgroundResource(R.drawable.corner_red_bg_selector);
                    isclick = true;
                }
                // The index refers to mSortListdata, the same list the adapter was built from, so
                // pay_id and pay_name match the tapped row.
                pospay = position;
                pay_id = mSortListdata.get(position).getId();
                pay_name = mSortListdata .get(position).getName();
                // Rebinds every row so that onBind moves the check mark to the new pospay.
                parent.updateUI();
                // Each tap posts a pre-checkout at once, so switching methods twice sends two
                // requests.
                PreparePay();
            }
        });
        // Ticking or unticking the protocol enables or disables the buy button, even after a
        // method has been chosen.
        cbUserProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                bottom_buy.setEnabled(b);
            }


        });

    }

    // 收货地址列表
    private void GetDataListData() {
        // Each failure path (no network, request error, empty list, non-zero code) shows the
        // add-address row and hides the address row with a toast.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/member/addressList";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new AddressListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    address_add_ll.setVisibility(View.VISIBLE);
                    address_ll.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, "没有默认地址");
                }

                @Override
                public void onResponse(AddressListData response, int id) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress,1);
                        // An order the detail showed read-only keeps its address views hidden.
                        if (order_status_ll.getVisibility() == View.VISIBLE)
                            return;
                        if (response.getCode() == 0) {

                            List<AddressListData.AddressData> data = response.getData();
                            if (data != null && data.size() > 0) {
                                address_add_ll.setVisibility(View.GONE);
                                address_ll.setVisibility(View.VISIBLE);
                                // Takes the first entry flagged "1". If none is flagged, the
                                // address row is still shown with its old text, and address_id
                                // keeps the Intent value.
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getIs_default().equals("1")) {
                                        address_id = data.get(i).getId();
                                        if (data.get(i).getName() != null)
                                            addressName.setText(data.get(i).getName());
                                        if (data.get(i).getAddress() != null)
                                            addressAddress.setText(data.get(i).getAddress());
                                        break;
                                    }
                                }
                            } else {
                                address_add_ll.setVisibility(View.VISIBLE);
                                address_ll.setVisibility(View.GONE);
                                ObjectUtils.toast(mcontext, "没有默认地址");
                            }

                        } else {
                            // Code 40001 also calls reLogin before falling through to the same
                            // no-address display.
                            if (response.getCode() == 40001) {
                                ObjectUtils.reLogin(mcontext);
                            }
                            address_add_ll.setVisibility(View.VISIBLE);
                            address_ll.setVisibility(View.GONE);
                            ObjectUtils.toast(mcontext, "没有默认地址");
                        }

                }
            });
        } else {
            address_add_ll.setVisibility(View.VISIBLE);
            address_ll.setVisibility(View.GONE);
            ObjectUtils.toast(mcontext, "没有默认地址");
        }
    }


    //获取订单详情
    private void GetDetail() {
        // Needs order_id from initUI. When offline it only toasts, and the detail views keep their
        // layout defaults.
        String address = "https://www.shop.example/api/member/auction_order_detail";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id",order_id );
            HttpUtils.get(address, header, map, Callback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Each text is filled only when its field is non-null. The price fills both bargain_money and
     * treal_money, so the two show the same figure.
     */
    AuctionOrderDetailDataCallback Callback = new AuctionOrderDetailDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The exception message is shown as the toast text as it is.
            ObjectUtils.toast(mcontext, e.getMessage());
        }


        @Override
        public void onResponse(AuctionOrderDetailData response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress,1);
            if (response.getCode() == 0) {
                if (response.getData().getOrder_sn() != null)
                    orderNumber.setText(response.getData().getOrder_sn());
                if (response.getData().getThumb() != null)
                    ObjectUtils.photo2(mcontext, response.getData().getThumb(), goodsImg);
                if (response.getData().getTitle() != null)
                    goodsTitle.setText(response.getData().getTitle());
                if (response.getData().getPrice() != null)
                    bargain_money.setText(response.getData().getPrice());
                if (response.getData().getMarket_price() != null)
                    goods_price.setText(response.getData().getMarket_price());
                if(response.getData().getPrice()!=null)
                    treal_money.setText(response.getData().getPrice());
                // The order code decides between checkout mode and the read-only status view; the
                // server's pay_name is shown only in the read-only case.
                DealwithMessage(response.getData().getOrder_code(),response.getData().getPay_name());
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    /**
     * For example, code 4 hides the checkout controls and shows "待收货". Code 11 also gets the
     * read-only layout, but no case sets order_status, so the status text keeps its layout value.
     */
    private void DealwithMessage(int type,String pay_name) {

        switch (type) {
            case 1:
                pay_style.setVisibility(View.INVISIBLE);
                break;

            case 2:
                pay_style.setVisibility(View.INVISIBLE);
                break;

            default:
                // Making order_status_ll visible here is what the address callback tests, so an
                // address reply arriving after this cannot show the address views again.
                address_add_ll.setVisibility(View.GONE);
                address_ll.setVisibility(View.GONE);
                pay_style_tv.setText("支付方式");
                pay_style.setText(pay_name);
                pay_style_list.setVisibility(View.GONE);

                // With the buy button gone, a read-only order can no longer reach toPay.
                bottom_buy.setVisibility(View.GONE);
                order_status_tv.setVisibility(View.VISIBLE);
                order_status_ll.setVisibility(View.VISIBLE);
                switch (type) {
                    case 3:
                        order_status.setText("待发货");
                        break;
                    case 4:
                        order_status.setText("待收货");
                        break;
                    case 5:
                        order_status.setText("待评论");
                        break;
                    case 6:
                        order_status.setText("已关闭");
                        break;
                    case 7:
                        order_status.setText("已收货，已评论");
                        break;
                    case 8:
                        order_status.setText("发货超过14天，已自动收货");
                        break;
                    case 9:
                        order_status.setText("超过领取时限,已失效");
                        break;
                    case 10:
                        order_status.setText("未到保底价，活动不成立");
                        break;

                }
                break;
        }
    }


    // 支付方式列表
    private void GetDataOrder() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/flow/payment";
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new FlowPaymentDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "没有获取到支付方式");
                }

                @Override
                public void onResponse(FlowPaymentData response, int id) {
                    if (response.getCode() == 0&&response.getData()!=null) {
                        listdata.addAll(response.getData().getPayment());
                        mSortListdata.clear();
                        // Only wxpayapp and alipayapp codes become rows, each with its label and
                        // icon. For example, entries [x, wxpayapp, alipayapp] give two rows:
                        // WeChat at 0 and Alipay at 1.
                        for (int i = 0; i < listdata.size(); i++) {
                            String pay_id = listdata.get(i).getPay_id();
                            if (listdata.get(i).getPay_code()
                                    .equals("wxpayapp")) {
                                mSortListdata.add(new MainTabData(
                                        "微信",
                                        pay_id,
                                        R.mipmap.support_pay_wx));
                            }
                            if (listdata.get(i).getPay_code()
                                    .equals("alipayapp")) {
                                mSortListdata.add(new MainTabData(
                                        "支付宝",
                                        pay_id,
                                        R.mipmap.support_pay_ali));
                            }
                        }
                        if (listdata.size() > 0) {
                            // pay_name stays empty here, so the buy check still blocks payment.
                            // The tapped row's id replaces this default before any checkout post.
                            pay_id = listdata.get(0).getPay_id();
                        }
                        // 布局
                        pay_style_list.setAdapter(new NestFullListViewAdapter<MainTabData>(
                                R.layout.item_pay, mSortListdata) {
                            @Override
                            public void onBind(int pos, MainTabData bean, NestFullViewHolder holder) {
                                holder.setText(R.id.pay_name, bean.getName());
                                holder.setImageResource(R.id.pay_logo, bean.getThumb());
                                // Only the row at pospay is checked, and every other row is set
                                // unchecked, because the holders are rebound on each updateUI.
                                if (pospay == pos)
                                    holder.setChecked(R.id.item_list_mine_pay_check, true);
                                else
                                    holder.setChecked(R.id.item_list_mine_pay_check, false);
                            }
                        });
                        pay_style_list.updateUI();

                    } else {
                        ObjectUtils.toast(mcontext, "没有获取到支付方式");
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    // 预选支付方式
    private void PreparePay() {
        // Uses the same endpoint and fields as toPay, but with pre set to 1. Its reply only
        // produces a toast and changes no local state. When offline the map is built but not sent.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/member/auction_checkout";
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_id", "" + pay_id);
        map.put("order_id", order_id);
        map.put("address_id",address_id);
        map.put("pre", "1");
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, preDataCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress,1);
            ObjectUtils.toast(mcontext,"网络连接出现异常");
        }

    }

    AuctionDetailPreDataCallback preDataCallback=new AuctionDetailPreDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress,1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(AuctionDetailPreData response, int id) {
            if (response.getCode() == 0) {
                ObjectUtils.toast(mcontext, "选择成功");
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };



    //支付
    private void toPay() {
        // The reply callback is chosen by pay_name: "微信" gets the WeChat parser and any other name
        // the Alipay one. The two replies are parsed into different types.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/member/auction_checkout";

        HashMap<String, String> map = new HashMap<>();
        map.put("pay_id", "" + pay_id);
        map.put("order_id", order_id);
        map.put("address_id",address_id);
        map.put("pre","0");
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            if (pay_name.equals("微信")) {
                HttpUtils.post(address, header, map, wxPayDataCallback);
            } else {
                HttpUtils.post(address, header, map, aliPayDataCallback);
            }

        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress,1);
        }
    }

    /**
     * Goes ahead only when data, paycode and appid are all present; otherwise the reply is dropped
     * without a message. Nothing in this class handles the WeChat outcome, since sendReq only
     * hands the request to the WeChat app.
     */
    DirectBuyWXPayDataCallback wxPayDataCallback = new DirectBuyWXPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress,1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyWXPayData response, int id) {
            if(response.getData()!=null&&response.getData().getPaycode()!=null&&response.getData().getPaycode().getAppid()!=null) {
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mcontext, "YOUR_WX_APP_ID", true);
                iwxapi.registerApp("YOUR_WX_APP_ID");
                PayReq request = new PayReq();
                // appId comes from the constant used to register the API, not from the appid in
                // the reply.
                request.appId = "YOUR_WX_APP_ID";
                request.partnerId = response.getData().getPaycode().getPartnerid();
                request.prepayId = response.getData().getPaycode().getPrepayid();
                request.packageValue = response.getData().getPaycode().getWxpackage();
                request.nonceStr = response.getData().getPaycode().getNoncestr();
                // The timestamp is turned into a String because PayReq takes its fields as text.
                request.timeStamp = response.getData().getPaycode().getTimestamp()+"";
                request.sign = response.getData().getPaycode().getSign();
                iwxapi.sendReq(request);
            }

        }
    };

    /**
     * Non-null paycode starts the Alipay flow. A missing data or paycode shows the server message
     * instead.
     */
    DirectBuyAliPayDataCallback aliPayDataCallback = new DirectBuyAliPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress,1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyAliPayData response, int id) {

            if(response.getData()!=null&&response.getData().getPaycode()!=null) {
                // The signed order string is passed unchanged to payV2.
                final String orderInfo = response.getData().getPaycode();   // 支付宝调用
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the user finishes in the Alipay flow, which is why
                        // this runs on its own thread rather than the main thread.
                        PayTask alipay = new PayTask(mcontext);
                        // The true argument asks the SDK to show its loading indicator while it
                        // starts up.
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        // The result map goes back to the main thread through mHandler, because
                        // the SDK_PAY_FLAG case shows Toasts and starts an activity.
                        android.os.Message msg = new android.os.Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 在子线程中调用
                Thread payThread = new Thread(payRunnable);
                // A new thread starts for each successful reply, so two quick buy taps can open
                // two payment flows.
                payThread.start();
            }else {
                // Shows the server message as it stands when no order string came back.
                ObjectUtils.toast(mcontext, response.getMsg());
            }

        }
    };

}
