/*
 * Confirms and pays for a voucher pack. onCreate reads the pack from the intent in initUI() and
 * then loads the default address and the payment methods; quantity changes recompute the total
 * through SetTotal(). Paying posts the order with the chosen pay_id, and the reply goes to the
 * WeChat callback when pay_id is "61" and to the Alipay callback otherwise. WeChat requests are
 * handed to the WeChat app. Alipay runs payV2 on a worker thread and posts its result map to
 * mHandler, which shows a toast and, on status 9000, opens PaySuccessActivity1. pospay and pay_id
 * are shared by the list click, the list refresh and the pay button.
 */
package com.android.chongdinggo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.mine.PaySuccessActivity1;
import com.android.chongdinggo.activity.mine.TakeOverAddressActivity;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.model.detail.DirectBuyAliPayData;
import com.android.chongdinggo.model.detail.DirectBuyAliPayDataCallback;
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
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * 确认订单: the voucher pack chosen in BuyTicketActivity (extras voucher_id, title, thumb, price, coin,
 * qty) with its quantity, coupons, message, delivery or pick-up with its address, and the payment
 * method; pay goes to WeChat or Alipay, and a paid order opens PaySuccessActivity1.
 */
public class PayActivity extends BaseActivity {
    @BindView(R.id.pay_goods_store_name)
    TextView payGoodsStoreName;
    @BindView(R.id.pay_goods_thumb)
    ImageView payGoodsThumb;
    @BindView(R.id.pay_goods_title)
    TextView payGoodsTitle;
    @BindView(R.id.pay_goods_price_team)
    TextView payGoodsPriceTeam;
    @BindView(R.id.pay_goods_price)
    TextView payGoodsPrice;
    @BindView(R.id.pay_goods_price_spec)
    TextView payGoodsPriceSpec;
    @BindView(R.id.btn_minus)
    Button btnMinus;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.btn_plus)
    Button btnPlus;
    @BindView(R.id.pay_coupon_store_tv)
    TextView payCouponStoreTv;
    @BindView(R.id.pay_coupon_store_ll)
    LinearLayout payCouponStoreLl;
    @BindView(R.id.pay_msg_edit)
    EditText payMsgEdit;
    @BindView(R.id.pay_price_total)
    TextView payPriceTotal;
    @BindView(R.id.pay_price_deposit)
    TextView payPriceDeposit;
    @BindView(R.id.pay_price_deposit_ll)
    LinearLayout payPriceDepositLl;
    @BindView(R.id.pay_radio_express)
    RadioButton payRadioExpress;
    @BindView(R.id.pay_radio_self)
    RadioButton payRadioSelf;
    @BindView(R.id.pay_address_add_ll)
    LinearLayout payAddressAddLl;
    @BindView(R.id.pay_address_nameaphone)
    TextView payAddressNameaphone;
    @BindView(R.id.pay_address_address)
    TextView payAddressAddress;
    @BindView(R.id.pay_address_ll)
    LinearLayout payAddressLl;
    @BindView(R.id.pay_address_self_ll)
    NestFullListView payAddressSelfLl;
    @BindView(R.id.pay_coupon_general_tv)
    TextView payCouponGeneralTv;
    @BindView(R.id.pay_coupon_general_ll)
    LinearLayout payCouponGeneralLl;
    @BindView(R.id.pay_coupon_teamer_tv)
    TextView payCouponTeamerTv;
    @BindView(R.id.pay_coupon_teamer_ll)
    LinearLayout payCouponTeamerLl;
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    @BindView(R.id.pay_tip)
    TextView payTip;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.pay_balance_use)
    CheckBox payBalanceUse;
    @BindView(R.id.pay_price_pay)
    TextView payPricePay;
    @BindView(R.id.pay_post)
    TextView payPost;
    @BindView(R.id.pay_address_self_empty_tv)
    TextView pay_address_self_empty_tv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.pay_radio_ll)
    RadioGroup payRadioLl;
    @BindView(R.id.pay_address)
    FrameLayout payAddress;
    @BindView(R.id.pay_address_take_ll)
    FrameLayout pay_address_take_ll;
    /**
     * Set in onCreate before initUI(); every callback and toast uses it, so it must be assigned
     * before any request starts.
     */
    private PayActivity mcontext;
    private boolean networkConnected;
    /**
     * voucher_id, price, coin and qty come from the intent; afterwards only qty changes, through
     * the plus and minus buttons.
     */
    private String voucher_id;
    private String price;
    private String coin;
    /**
     * Kept at 1 or more: the intent default is 1 and the minus button stops at 1.
     */
    private int qty;
    /**
     * Id of the default address found by GetAddress(); it is sent only when delivery is selected
     * and the id is non-null.
     */
    private String address_id;
    /**
     * Stays null until the payment list arrives or a row is tapped; the pay button refuses to
     * continue while it is null.
     */
    private String pay_id;
    /**
     * Index of the selected payment row: the adapter checks only the row at this index, and a list
     * refresh uses it to pick pay_id again.
     */
    private int pospay = 0;
    private List<FlowPaymentData.DataBean.PaymentBean> payment = new ArrayList<>();
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only status 9000 ends the flow, by opening PaySuccessActivity1 and
                    // finishing. Statuses 8000 and 6004 share one message, and any status not
                    // listed here gets the generic failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ObjectUtils.toast(mcontext, "支付成功");
                        startActivity(new Intent(mcontext, PaySuccessActivity1.class));
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                        ObjectUtils.toast(mcontext, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ObjectUtils.toast(mcontext, "支付取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ObjectUtils.toast(mcontext, "网络异常");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ObjectUtils.toast(mcontext, "重复请求");
                    } else {
                        ObjectUtils.toast(mcontext, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        mcontext = this;
        initTitle(0, "确认订单");
        initUI();
        GetAddress();
        GetPayWays();
    }

    /**
     * Fills the goods card from the extras and hides the team price, deposit, team coupon and
     * balance rows. Example: price 9.9 and coin 10 show ￥9.9 and 送10豆.
     */
    private void initUI() {
        Intent intent = getIntent();
        voucher_id = intent.getStringExtra("voucher_id");
        price = intent.getStringExtra("price");
        coin = intent.getStringExtra("coin");
        qty = intent.getIntExtra("qty", 1);
        payGoodsStoreName.setText("商家券");
        payGoodsTitle.setText(intent.getStringExtra("title"));
        ObjectUtils.photo(mcontext, intent.getStringExtra("thumb"), payGoodsThumb);
        payGoodsPrice.setText("￥" + price);
        payGoodsPriceSpec.setText("送" + coin + "豆");
        payGoodsPriceTeam.setVisibility(View.GONE);
        payPriceDepositLl.setVisibility(View.GONE);
        payCouponTeamerLl.setVisibility(View.GONE);
        payBalanceUse.setVisibility(View.GONE);
        payCouponStoreTv.setText("暂无可用");
        payCouponGeneralTv.setText("暂无可用");
        payTip.setText("支付成功后所送的豆自动到账");
        // The listener is set before setChecked(true), so the first check already switches the
        // address area: express shows payAddress, and pick-up shows pay_address_take_ll.
        payRadioLl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean express = checkedId == R.id.pay_radio_express;
                payAddress.setVisibility(express ? View.VISIBLE : View.GONE);
                pay_address_take_ll.setVisibility(express ? View.GONE : View.VISIBLE);
            }
        });
        payRadioExpress.setChecked(true);
        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Stores the tapped index and its pay_id; updateUI() then rebinds the rows so the
                // check mark moves to the new position.
                pospay = position;
                pay_id = payment.get(position).getPay_id();
                parent.updateUI();
            }
        });
        SetTotal();
    }

    @OnClick({R.id.btn_minus, R.id.btn_plus, R.id.pay_coupon_store_ll, R.id.pay_address_add_ll, R.id.pay_address_ll,
            R.id.pay_coupon_general_ll, R.id.pay_post, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_minus:
                // Minus is ignored at 1, and plus has no upper bound. Text typed into editNum is
                // never read; SetTotal() overwrites it with qty.
                if (qty > 1) {
                    qty--;
                    SetTotal();
                }
                break;
            case R.id.btn_plus:
                qty++;
                SetTotal();
                break;
            case R.id.pay_coupon_store_ll:
            case R.id.pay_coupon_general_ll:
                ObjectUtils.toast(mcontext, "暂无可用优惠券");
                break;
            case R.id.pay_address_add_ll:
            case R.id.pay_address_ll:
                // Request code 0: any return from the address screen, whatever its result, reloads
                // the default address.
                startActivityForResult(new Intent(this, TakeOverAddressActivity.class), 0);
                break;
            case R.id.click_resetnetwork_refresh:
                GetPayWays();
                break;
            case R.id.pay_post:
                // pay_id is null until the payment list loads, and toPay() both sends it and calls
                // equals on it.
                if (pay_id == null) {
                    ObjectUtils.toast(mcontext, "请选取支付方式");
                    return;
                }
                toPay();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                GetAddress();
                break;
        }
    }

    // 数量和合计
    private void SetTotal() {
        // price is parsed again on every call, so the price extra must be a numeric string.
        // Locale.US keeps a decimal point; example: price 12.5 and qty 3 give ￥37.50 in both the
        // total and the amount to pay.
        editNum.setText("" + qty);
        String total = String.format(Locale.US, "%.2f", Double.parseDouble(price) * qty);
        payPriceTotal.setText("￥" + total);
        payPricePay.setText("￥" + total);
    }

    // 默认收货地址
    private void GetAddress() {
        // When offline, nothing is requested and the address rows keep their current state.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/member/addressList";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new AddressListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "没有默认地址");
                }

                @Override
                public void onResponse(AddressListData response, int id) {
                    // Code 40001 starts reLogin, but the reply is still applied to the rows below.
                    if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                    // Resets to the add-address row first; the loop swaps back only when it finds
                    // an entry whose is_default is "1", and it takes the first such entry.
                    payAddressAddLl.setVisibility(View.VISIBLE);
                    payAddressLl.setVisibility(View.GONE);
                    if (response.getCode() == 0 && response.getData() != null) {
                        for (AddressListData.AddressData data : response.getData()) {
                            if ("1".equals(data.getIs_default())) {
                                address_id = data.getId();
                                payAddressNameaphone.setText(data.getName());
                                payAddressAddress.setText(data.getAddress());
                                payAddressAddLl.setVisibility(View.GONE);
                                payAddressLl.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    // 支付方式列表
    private void GetPayWays() {
        // ObjectUtils.GetDataNet switches the loading and retry views with state 3 before the
        // request, 1 on a reply, 2 on an error and 4 when offline; the retry button calls this
        // method again.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/flow/payment";
        MyLog.e("地址", address);
        if (networkConnected) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
            HttpUtils.get(address, null, new FlowPaymentDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(FlowPaymentData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0 && response.getData() != null) {
                        // Replaces the list used by the row click. pay_id is preselected from the
                        // row at pospay, so the first load picks the first method and a refresh
                        // keeps the earlier index.
                        payment = response.getData().getPayment();
                        if (payment.size() > 0) {
                            pay_id = payment.get(pospay).getPay_id();
                        }
                        payStyleList.setAdapter(new NestFullListViewAdapter<FlowPaymentData.DataBean.PaymentBean>(
                                R.layout.item_pay, payment) {
                            @Override
                            public void onBind(int pos, FlowPaymentData.DataBean.PaymentBean bean, NestFullViewHolder holder) {
                                holder.setText(R.id.pay_name, bean.getPay_name());
                                ObjectUtils.photo(mcontext, bean.getThumb(), (ImageView) holder.getView(R.id.pay_logo));
                                // Only the row at pospay is checked, which gives the list
                                // single-choice behaviour.
                                holder.setChecked(R.id.item_list_mine_pay_check, pospay == pos);
                            }
                        });
                        payStyleList.updateUI();
                    } else {
                        ObjectUtils.toast(mcontext, "没有获取到支付方式");
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    // 下单并支付
    private void toPay() {
        // Builds the order from the current state: voucher id, qty, pay_id and message are always
        // sent, and address_id only with express delivery and a known default address.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/voucher/buy";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + voucher_id);
        map.put("qty", "" + qty);
        map.put("pay_id", pay_id);
        map.put("message", payMsgEdit.getText().toString());
        if (payRadioExpress.isChecked() && address_id != null) {
            map.put("address_id", address_id);
        }
        if (networkConnected) {
            // progressLoading stays visible until one of the two callbacks answers, either with
            // data or with an error.
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            // pay_id "61" sends the reply to the WeChat callback and every other id to the Alipay
            // callback, so the shape of the server's reply must match the id.
            if (pay_id.equals("61")) {
                HttpUtils.post(address, header, map, wxPayDataCallback);
            } else {
                HttpUtils.post(address, header, map, aliPayDataCallback);
            }
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    DirectBuyWXPayDataCallback wxPayDataCallback = new DirectBuyWXPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            progressLoading.setVisibility(View.GONE);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyWXPayData response, int id) {
            progressLoading.setVisibility(View.GONE);
            // A request is built only when the reply carries a paycode with an appid; otherwise
            // the server's msg is shown. sendReq hands the request to the WeChat app, and this
            // callback does not open the success screen itself.
            if (response.getData() != null && response.getData().getPaycode() != null && response.getData().getPaycode().getAppid() != null) {
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mcontext, "YOUR_WECHAT_APP_ID", true);
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = response.getData().getPaycode().getPartnerid();
                req.prepayId = response.getData().getPaycode().getPrepayid();
                req.packageValue = response.getData().getPaycode().getWxpackage();
                req.nonceStr = response.getData().getPaycode().getNoncestr();
                // timeStamp is a text field, so the number from the reply is turned into a string.
                req.timeStamp = response.getData().getPaycode().getTimestamp() + "";
                req.sign = response.getData().getPaycode().getSign();
                iwxapi.sendReq(req);
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    DirectBuyAliPayDataCallback aliPayDataCallback = new DirectBuyAliPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            progressLoading.setVisibility(View.GONE);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyAliPayData response, int id) {
            progressLoading.setVisibility(View.GONE);
            if (response.getData() != null && response.getData().getPaycode() != null) {
                // Here paycode is the order string, which is passed unchanged to payV2.
                final String orderInfo = response.getData().getPaycode();
                // payV2 blocks until the Alipay flow returns, so it runs on its own thread. The
                // result goes back through mHandler with SDK_PAY_FLAG rather than touching views
                // off the main thread.
                Thread payThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mcontext);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                });
                payThread.start();
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };
}
