/*
 * Shows a direct-buy order confirmation screen and drives its payment. On create it reads the
 * goods id, quantity and order number from the launching intent and posts them to the buy
 * endpoint. When that reply carries an address, the order is submitted with the address id, and
 * the returned order number leads either to the points-redeem method list (zero goods price) or to
 * the checkout method list. A tap on the buy row posts the order number and pay_id to the pay
 * endpoint, whose reply goes to the WeChat SDK or, on a worker thread, to the Alipay PayTask,
 * whose result returns through mHandler. The fields pospay, pay_id, pay_name, payment and listdata
 * are shared by the list callbacks and the row-tap listener, so the checked row and the chosen
 * method stay in step.
 */
package com.android.chongdinggo.activity.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.chongdinggo.model.MainTabData;
import com.android.chongdinggo.model.auction.Auction_detail_rule;
import com.android.chongdinggo.model.auction.Auction_detail_ruleCallback;
import com.android.chongdinggo.model.detail.DirectBuyAliPayData;
import com.android.chongdinggo.model.detail.DirectBuyAliPayDataCallback;
import com.android.chongdinggo.model.detail.DirectBuyOrderPayMethodData;
import com.android.chongdinggo.model.detail.DirectBuyOrderPayMethodDataCallback;
import com.android.chongdinggo.model.detail.DirectBuySubmitOrder;
import com.android.chongdinggo.model.detail.DirectBuySubmitOrderCallback;
import com.android.chongdinggo.model.detail.DirectBuyWXPayData;
import com.android.chongdinggo.model.detail.DirectBuyWXPayDataCallback;
import com.android.chongdinggo.model.group.FlowPaymentData;
import com.android.chongdinggo.model.group.FlowPaymentDataCallback;
import com.android.chongdinggo.model.member.DirectBuyFirmOrderData;
import com.android.chongdinggo.model.member.DirectBuyFirmOrderDataCallback;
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

public class DirectBuyPayOrderActivity1_org extends BaseActivity {
    @BindView(R.id.firmorder_address_ll)
    LinearLayout payAddressLl;
    @BindView(R.id.firmorder_address_add_ll)
    LinearLayout payAddressAddLl;
    /**
     * Set to this in onCreate before initUI starts any request; every network callback and the
     * handler use it as their Context for toasts, image loads and the broadcast.
     */
    private DirectBuyPayOrderActivity1_org mcontext;
    @BindView(R.id.firmorder_address_name)
    TextView addressName;
    @BindView(R.id.firmorder_address_phone)
    TextView addressPhone;
    @BindView(R.id.firmorder_address_address)
    TextView addressAddress;
    @BindView(R.id.firmorder_goods_img)
    ImageView goodsImg;
    @BindView(R.id.firmorder_goods_title)
    TextView goodsTitle;
    @BindView(R.id.firmorder_goods_money)
    TextView goodsPrice;
    @BindView(R.id.firmorder_goods_score)
    TextView goodsScore;
    @BindView(R.id.firmorder_goods_num)
    TextView goodsNum;
    @BindView(R.id.firmorder_bottom_money)
    TextView totalPrice;
    @BindView(R.id.firmorder_bottom_score)
    TextView totalScore;
    @BindView(R.id.firmorder_bottom_buy)
    LinearLayout toBuy;

    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.addfuhao)
    TextView addfuhao;
    @BindView(R.id.addfuhao1)
    TextView addfuhao1;
    @BindView(R.id.order_number_tv)
    TextView orderNumber;
    @BindView(R.id.firmorder_goods_total_price)
    TextView subTotal;
    @BindView(R.id.firmorder_goodss_total_score)
    TextView subTotalScore;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(R.id.cb_user_protocol)
    CheckBox cbUserProtocol;
    @BindView(R.id.gotopay)
    TextView gotopay;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Index of the checked row in the pay list. Both adapters compare it with the bound position,
     * and it is reset to 0 when a newly loaded list is shorter than it.
     */
    private int pospay;
    /**
     * Refreshed right before each request, so it reflects the state at that call rather than at
     * onCreate.
     */
    private boolean networkConnected;
    /**
     * Methods from the checkout reply. When it has entries, the row-tap listener reads from it in
     * preference to listdata.
     */
    private List<DirectBuyOrderPayMethodData.DataBean.PaymentBean> payment = new ArrayList<>();
    /**
     * Methods from the payment (redeem) reply. mSortListdata holds one display row per entry of
     * this list.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata = new ArrayList<>();
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();

    /**
     * Set only when the buy reply carries an address with an id; that id is what submitOrder
     * sends.
     */
    private DirectBuyFirmOrderData.DataBean.AddressBean addressData;

    private String pay_name;
    /**
     * Null until a method list loads or a row is tapped; toPay refuses to request while it is
     * null.
     */
    private String pay_id;
    /**
     * Goods price of the first cart item, stored only in the address branch of the buy reply and
     * parsed in orderCallback to choose redeem versus pay.
     */
    private String price;
    /**
     * Starts as the intent's order_id extra and is replaced by the order number from the submit
     * reply; checkout and pay both send the current value.
     */
    private String order_sn;

    /**
     * The what value the Alipay worker thread puts on its message and the handler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Kept with qty so onActivityResult can repeat the buy request after the address screen
     * returns.
     */
    private String detailid;
    /**
     * Defaults to 1 when the intent has no qty extra.
     */
    private int qty;

    /**
     * Called only from the handler after a 9000 status, just before the activity finishes.
     */
    private void toPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        startActivity(intent);
    }

    /**
     * A Handler built without a looper binds to the thread creating the activity, the main thread,
     * so the Alipay result posted from the worker thread is processed where views and toasts may
     * be used.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();

                        // The broadcast is sent before the success screen opens and this one
                        // finishes, so any receiver registered for that action learns of the
                        // payment.
                        Intent mIntent = new Intent(
                                Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
                        mcontext.sendBroadcast(mIntent); // 该函数用于发送广播
                        toPaySuccess();
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                            ObjectUtils.toast(mcontext, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ObjectUtils.toast(mcontext, "支付取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ObjectUtils.toast(mcontext, "网络异常");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ObjectUtils.toast(mcontext, "重复请求");
                        } else {
                            ObjectUtils.toast(mcontext, "支付失败");
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, or the annotated views could not be
        // found.
        setContentView(R.layout.activity_directbuy_payorder1);
        ButterKnife.bind(this);
        mcontext = this;
        // Read once here; each request method reads it again before sending.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        initTitle(0, "支付订单");
        initUI();
    }

    /**
     * Both address rows open the address screen with request code 0, which onActivityResult
     * matches.
     */
    @OnClick({R.id.firmorder_bottom_buy, R.id.firmorder_address_ll, R.id.firmorder_address_add_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.firmorder_address_add_ll:
            case R.id.firmorder_address_ll:
                Intent intent_address = new Intent(this, TakeOverAddressActivity.class);
                startActivityForResult(intent_address, 0);
                break;
            case R.id.firmorder_bottom_buy:
                // The address row is visible only after a buy reply carried an address, so paying
                // needs a chosen address first.
                if (payAddressLl.getVisibility() == View.VISIBLE) {
                    toPay();
                } else {

                    ObjectUtils.toast(mcontext, "请填写收货地址！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request 0, whatever the resultCode, reloads the buy data, which in turn
        // resubmits the order when an address is present.
        switch (requestCode) {
            case 0:
                getDataOrder(detailid, qty);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initUI() {
        tv_right.setVisibility(View.INVISIBLE);
        // Concatenating into the label and request maps turns an absent extra into the text
        // "null".
        detailid = getIntent().getStringExtra("detailid");
        qty = getIntent().getIntExtra("qty", 1);
        order_sn = getIntent().getStringExtra("order_id");
        orderNumber.setText("" + order_sn);
        getDataOrder(detailid, qty);

        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Stores the tapped row, then rebinds so the check mark moves. pay_id and pay_name
                // are taken from payment when that list has entries, else pay_id from the redeem
                // list.
                pospay = position;
                parent.updateUI();
                if (payment != null && payment.size() > 0) {
                    pay_id = payment.get(position).getPay_id();
                    pay_name = payment.get(position).getPay_name();
                } else if (listdata.size() > 0) {
                    pay_id = listdata.get(position).getPay_id();
                }
            }
        });

        // The buy row's enabled state follows the protocol box; confirming the agreement dialog
        // checks the box and so enables buying.
        cbUserProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                toBuy.setEnabled(b);
            }
        });

        // Tapping the protocol text fetches the agreement and shows it in a dialog.
        tvUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAgreeMentData();
            }
        });
    }


    /**
     * 获取协议
     */
    private void getAgreeMentData() {
        // Sends a GET with mark=agreement; the reply is handled by ruleCallback.
        networkConnected = ObjectUtils.isNetworkConnected(this);
        String address = "https://www.shop.example/api/home/block";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(this);
            HashMap<String, String> map = new HashMap<>();
            map.put("mark", "agreement");
            HttpUtils.get(address, header, map, ruleCallback);
        } else {
            ObjectUtils.toast(this, "网络连接出现异常");
        }
    }

    /**
     * On code 0 the data is stored in rule before the dialog is built, since showRuleDialog reads
     * that field; any other code only shows a toast.
     */
    Auction_detail_ruleCallback ruleCallback = new Auction_detail_ruleCallback() {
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
                ObjectUtils.toast(DirectBuyPayOrderActivity1_org.this, "token过期,无法查看");
            }
        }
    };

    /**
     * Assigned by show() in showRuleDialog; the confirm button's listener reads it to dismiss.
     */
    AlertDialog dialog;
    private String rule;

    /**
     * The rule text is rendered as HTML. Confirming checks the protocol box, which through its
     * listener enables the buy row, then closes the dialog.
     */
    private void showRuleDialog() {
        View v = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.detail_signin_rule, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        content.setText(Html.fromHtml(rule));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbUserProtocol.setChecked(true);
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(this).setView(v).setCancelable(true).show();
    }

    /**
     * Posts id and qty as strings; with qty 2 the map holds qty="2". Offline, the retry layout is
     * shown instead of sending.
     */
    private void getDataOrder(String id, int qty) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/flow/buy";

        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("qty", "" + qty);
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, dataCallback1);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Both branches fill the goods and total views from the first cart item only, so the reply
     * must hold at least one. Only the address branch stores price and submits the order.
     */
    DirectBuyFirmOrderDataCallback dataCallback1 = new DirectBuyFirmOrderDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            ObjectUtils.toast(mcontext, "登录过期");
        }

        @Override
        public void onResponse(DirectBuyFirmOrderData response, int id) {
            if (response.getCode() == 0 && response.getData() != null) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                DirectBuyFirmOrderData.DataBean data = response.getData();
                // An address with an id shows the address row, hides the add row and fixes the
                // address the order will use.
                if (data.getAddress() != null && data.getAddress().getId() != null) {
                    payAddressLl.setVisibility(View.VISIBLE);
                    payAddressAddLl.setVisibility(View.GONE);
                    addressData = data.getAddress();
                    addressName.setText(addressData.getName());
                    addressPhone.setText(addressData.getMobile());
                    addressAddress.setText(addressData.getArea() + addressData.getAddress());
                    if (data.getAddress() != null && data.getAddress().getId() != null) {
                        DirectBuyFirmOrderData.DataBean.AddressBean addressData = data.getAddress();
                        addressName.setText(addressData.getName());
                        addressPhone.setText(addressData.getMobile());
                        addressAddress.setText(addressData.getArea() + addressData.getAddress());
                    }

                    goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                    SetPriceViewHideOrVisible(goodsPrice, addfuhao, data.getCart_goods().get(0).getGoods_price());
                    goodsScore.setText(data.getCart_goods().get(0).getGoods_score() + "积分");
                    // Must be set before submitOrder, since orderCallback parses it to pick the
                    // next request.
                    price = data.getCart_goods().get(0).getGoods_price();
                    SetPriceViewHideOrVisible(totalPrice, addfuhao1, data.getTotal().getGoods_amount());
                    totalScore.setText(data.getTotal().getScore_amout() + "积分");

                    subTotal.setText("¥" + data.getCart_goods().get(0).getSubtotal());
                    subTotalScore.setText("" + data.getTotal().getScore_amout());

                    String goods_buy_num = data.getCart_goods().get(0).getQty();
                    goodsNum.setText("x" + goods_buy_num);
                    String goods_img_src = data.getCart_goods().get(0).getImg_src();
                    ObjectUtils.photo(mcontext, goods_img_src, goodsImg);
                    // Submission starts automatically once the address is known; a reply with
                    // address id 7 posts address_id="7".
                    submitOrder(addressData.getId());
                } else {
                    // Without an address the add-address row is shown and nothing is submitted;
                    // picking one returns through onActivityResult and repeats the buy request.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    payAddressAddLl.setVisibility(View.VISIBLE);
                    payAddressLl.setVisibility(View.GONE);
                    if (data.getAddress() != null && data.getAddress().getId() != null) {
                        DirectBuyFirmOrderData.DataBean.AddressBean addressData = data.getAddress();
                        addressName.setText(addressData.getName());
                        addressPhone.setText(addressData.getMobile());
                        addressAddress.setText(addressData.getArea() + addressData.getAddress());
                    }

                    goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                    SetPriceViewHideOrVisible(goodsPrice, addfuhao, data.getCart_goods().get(0).getGoods_price());
                    goodsScore.setText(data.getCart_goods().get(0).getGoods_score() + "积分");

                    SetPriceViewHideOrVisible(totalPrice, addfuhao1, data.getTotal().getGoods_amount());
                    totalScore.setText(data.getTotal().getScore_amout() + "积分");

                    subTotal.setText("¥" + data.getCart_goods().get(0).getSubtotal());
                    subTotalScore.setText("" + data.getTotal().getScore_amout());

                    String goods_buy_num = data.getCart_goods().get(0).getQty();
                    goodsNum.setText("x" + goods_buy_num);
                    String goods_img_src = data.getCart_goods().get(0).getImg_src();
                    ObjectUtils.photo(mcontext, goods_img_src, goodsImg);
                }

            } else {
                // Code 40001 starts the re-login flow; for every failure the progress layout is
                // cleared and the no-data view shown.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                noData.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Shows tv and its sign view only for a non-zero amount. "12.50" parses to 12.5 and shows
     * "￥12.50"; "0.00" parses to 0.0 and hides both; null hides both. A non-numeric string throws
     * NumberFormatException.
     */
    private void SetPriceViewHideOrVisible(TextView tv, TextView addtv, String str) {
        if (str != null) {
            Double doub = Double.parseDouble(str);
            if (doub != 0) {
                tv.setVisibility(View.VISIBLE);
                addtv.setVisibility(View.VISIBLE);
                tv.setText("￥" + str);
            } else {
                tv.setVisibility(View.GONE);
                addtv.setVisibility(View.GONE);
            }
        } else {
            tv.setVisibility(View.GONE);
            addtv.setVisibility(View.GONE);
        }
    }

    /**
     * Posts address_id with ajax=1; the reply goes to orderCallback.
     */
    private void submitOrder(String addressId) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/flow/done";

        HashMap<String, String> map = new HashMap<>();
        map.put("address_id", "" + addressId);
        map.put("ajax", "1");
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, orderCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }


    /**
     * Success is judged by getError() equal to 0, unlike the other replies here, which use
     * getCode().
     */
    DirectBuySubmitOrderCallback orderCallback = new DirectBuySubmitOrderCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuySubmitOrder response, int id) {
            if (response != null && !response.equals("")) {
                if (response.getError() == 0 && response.getData() != null) {
                    // Checkout and pay both send this number, so it must be replaced before either
                    // request starts.
                    order_sn = response.getData().getOrder_sn();
                    MyLog.e("priceprice", price);
                    // price "0.00" parses to 0, so the button reads as redeem and the redeem list
                    // loads; "25" leads to the checkout list instead.
                    if (Float.parseFloat(price) == 0) {
                        gotopay.setText("立即兑换");
                        GetDataOrder();
                    } else {
                        gotopay.setText("立即支付");
                        getPayMethod();
                    }
                } else {
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        }
    };

    /**
     * Loads the redeem methods with no header map, fills listdata, builds one display row per
     * entry, picks pay_id from the checked row and rebinds the list.
     */
    private void GetDataOrder() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/flow/payment";
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new FlowPaymentDataCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "没付有获取到支方式");
                }

                @Override
                public void onResponse(FlowPaymentData response, int id) {
                    if (response.getCode() == 0 && response.getData() != null) {

                        listdata.clear();
                        listdata.addAll(response.getData().getPayment());
                        mSortListdata.clear();
                        // Rows are labelled by position: two entries give "积分支付1" and "积分支付2",
                        // each with thumb 0.
                        for (int i = 0; i < listdata.size(); i++) {
                            mSortListdata.add(new MainTabData("积分支付" + (i + 1), pay_id, 0));
                        }
                        if (listdata.size() > 0) {
                            // The checked row's method becomes pay_id. pospay starts at 0, so
                            // the first row is the default, and a reload keeps a tapped row.
                            if (pospay >= listdata.size()) pospay = 0;
                            pay_id = listdata.get(pospay).getPay_id();
                        }

                        // Rows come from mSortListdata while pay ids come from listdata, so both
                        // must keep the same order and length.
                        payStyleList.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
                            @Override
                            public void onBind(int pos, MainTabData bean, NestFullViewHolder holder) {
                                holder.setText(R.id.pay_name, bean.getName());
                                holder.setImageResource(R.id.pay_logo, bean.getThumb());
                                if (pospay == pos) {
                                    holder.setChecked(R.id.item_list_mine_pay_check, true);
                                } else {
                                    holder.setChecked(R.id.item_list_mine_pay_check, false);
                                }
                            }

                        });
                        // The adapter draws nothing until updateUI is called.
                        payStyleList.updateUI();


                    } else {
                        ObjectUtils.toast(mcontext, "没有获取到支付方式");
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Posts the order number to the checkout endpoint; the reply goes to dataCallback.
     */
    private void getPayMethod() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/flow/checkout";

        HashMap<String, String> map = new HashMap<>();
        map.put("order_sn", "" + order_sn);
        MyLog.e("order_sn11111111", "" + order_sn);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, dataCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    DirectBuyOrderPayMethodDataCallback dataCallback = new DirectBuyOrderPayMethodDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(DirectBuyOrderPayMethodData response, int id) {
            // On success the goods and address views are refreshed from this reply, replacing what
            // the buy reply showed.
            if (response.getCode() == 0 && response.getData() != null) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                DirectBuyOrderPayMethodData.DataBean data = response.getData();
                if (data.getAddress() != null && data.getAddress().getId() != null) {
                    DirectBuyOrderPayMethodData.DataBean.AddressBean addressData = data.getAddress();
                    addressName.setText(addressData.getName());
                    addressPhone.setText(addressData.getMobile());
                    addressAddress.setText(addressData.getArea() + addressData.getAddress());
                }

                goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                SetPriceViewHideOrVisible(goodsPrice, addfuhao, data.getCart_goods().get(0).getGoods_price());
                // Here the points line uses getScore_price() from the checkout data, not
                // getGoods_score().
                goodsScore.setText(data.getCart_goods().get(0).getScore_price() + "积分");
                SetPriceViewHideOrVisible(totalPrice, addfuhao1, data.getTotal().getGoods_amount());
                totalScore.setText(data.getTotal().getScore_amout() + "积分");
                subTotal.setText("¥" + data.getCart_goods().get(0).getSubtotal());
                subTotalScore.setText("" + data.getTotal().getScore_amout());
                String goods_buy_num = data.getCart_goods().get(0).getQty();
                goodsNum.setText("x" + goods_buy_num);
                String goods_img_src = data.getCart_goods().get(0).getImg_src();
                ObjectUtils.photo(mcontext, goods_img_src, goodsImg);
                // A reply without methods leaves payment, pay_id and pay_name as they were, so the
                // list is rebound with the previous contents.
                if (data.getPayment() != null && data.getPayment().size() > 0) {
                    // The server list replaces payment, and the checked row's entry (the first
                    // one until a row is tapped) gives pay_id and pay_name.
                    payment = data.getPayment();
                    if (pospay >= payment.size()) pospay = 0;
                    pay_id = payment.get(pospay).getPay_id();
                    pay_name = payment.get(pospay).getPay_name();
                }


                // Each row's logo is loaded from the method's thumb, and the row whose position
                // equals pospay is checked.
                payStyleList.setAdapter(new NestFullListViewAdapter<DirectBuyOrderPayMethodData.DataBean.PaymentBean>(R.layout.item_pay, payment) {
                    @Override
                    public void onBind(int pos, DirectBuyOrderPayMethodData.DataBean.PaymentBean bean, NestFullViewHolder holder) {
                        holder.setText(R.id.pay_name, bean.getPay_name());
                        ImageView view = (ImageView) holder.getView(R.id.pay_logo);
                        ObjectUtils.photo(mcontext, bean.getThumb(), view);
                        if (pospay == pos) {
                            holder.setChecked(R.id.item_list_mine_pay_check, true);
                        } else {
                            holder.setChecked(R.id.item_list_mine_pay_check, false);
                        }
                    }

                });
                payStyleList.updateUI();


            } else {
                // Code 40001 starts re-login; every failure shows the server message in the
                // no-data view.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                MyLog.e("getPayMethod()", "111");
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Requests the payment data for the current order and pay_id. pay_id is set by a payment list
     * or a row tap; without one the user is told and nothing is requested.
     */
    private void toPay() {
        if (pay_id == null) {
            ObjectUtils.toast(mcontext, "没有获取到支付方式");
            return;
        }
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/flow/pay";

        HashMap<String, String> map = new HashMap<>();
        map.put("order_sn", "" + order_sn);
        map.put("pay_id", "" + pay_id);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            // A pay_id of "61" routes the reply to the WeChat callback; every other id goes to the
            // Alipay callback.
            if (pay_id.equals("61")) {
                HttpUtils.post(address, header, map, wxPayDataCallback);
            } else {
                HttpUtils.post(address, header, map, aliPayDataCallback);
            }
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Payment starts only when data, paycode and its appid are all present; otherwise the server
     * message is shown.
     */
    DirectBuyWXPayDataCallback wxPayDataCallback = new DirectBuyWXPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyWXPayData response, int id) {
            if (response.getData() != null
                    && response.getData().getPaycode() != null
                    && response.getData().getPaycode().getAppid() != null) {
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mcontext, "YOUR_WECHAT_APP_ID", true);
                // The app is registered with the SDK before sendReq, as the WeChat API requires.
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");

                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                // The prepay fields are copied from the server paycode unchanged, so the sign must
                // match them as sent.
                req.partnerId = response.getData().getPaycode().getPartnerid();
                req.prepayId = response.getData().getPaycode().getPrepayid();
                req.packageValue = response.getData().getPaycode().getWxpackage();
                req.nonceStr = response.getData().getPaycode().getNoncestr();
                // Concatenation turns the timestamp, whatever its type, into the String that
                // PayReq holds.
                req.timeStamp = response.getData().getPaycode().getTimestamp() + "";
                req.sign = response.getData().getPaycode().getSign();

                iwxapi.sendReq(req);
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    /**
     * Here paycode is the order info string handed directly to payV2.
     */
    DirectBuyAliPayDataCallback aliPayDataCallback = new DirectBuyAliPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyAliPayData response, int id) {
            if (response.getData() != null && response.getData().getPaycode() != null) {

                final String orderInfo = response.getData().getPaycode(); // 订单信息
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread and its
                // result reaches the main thread through mHandler.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mcontext);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        // The result map travels as msg.obj under SDK_PAY_FLAG, which the handler
                        // casts back and parses.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // A new thread is started for each payment reply.
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };
}
