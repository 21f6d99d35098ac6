/*
 * Drives a direct-buy checkout page. It loads the order preview (goods, totals, delivery address)
 * and the list of payment methods as two separate requests, and builds the payment list only once
 * both have answered. On buy, it submits the order, takes the order number the server returns, and
 * asks for payment parameters. It then pays by points when the price is zero, and otherwise by
 * WeChat Pay or Alipay depending on pay_id. The callbacks share the fields price, pay_id, pospay,
 * listdata, mSortListdata and addressId, and Alipay's blocking call runs on a worker thread that
 * hands its result to mHandler.
 */
package com.android.chongdinggo.activity.mine;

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
import com.android.chongdinggo.activity.MainTab;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.chongdinggo.model.MainTabData;
import com.android.chongdinggo.model.auction.Auction_detail_rule;
import com.android.chongdinggo.model.auction.Auction_detail_ruleCallback;
import com.android.chongdinggo.model.detail.DirectBuyAliPayData;
import com.android.chongdinggo.model.detail.DirectBuyAliPayDataCallback;
import com.android.chongdinggo.model.detail.DirectBuyJifenData;
import com.android.chongdinggo.model.detail.DirectBuyJifenDataCallback;
import com.android.chongdinggo.model.detail.DirectBuySubmitOrder;
import com.android.chongdinggo.model.detail.DirectBuySubmitOrderCallback;
import com.android.chongdinggo.model.detail.DirectBuyWXPayData;
import com.android.chongdinggo.model.detail.DirectBuyWXPayDataCallback;
import com.android.chongdinggo.model.group.FlowPaymentData;
import com.android.chongdinggo.model.group.FlowPaymentDataCallback;
import com.android.chongdinggo.model.member.DirectBuyFirmOrderData;
import com.android.chongdinggo.model.member.DirectBuyFirmOrderDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.LoginState;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.utils.ReleaseManager;
import com.android.chongdinggo.utils.alipay.PayResult;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class DirectBuyPayOrderActivity1 extends BaseActivity {

    /**
     * The activity itself, set in onCreate. Every callback and the handler use it for toasts and
     * intents, so no request may start before onCreate has assigned it.
     */
    private DirectBuyPayOrderActivity1 mcontext;
    private boolean networkConnected;
    private String detailid;
    /**
     * Goods price string of the first cart item in the latest preview. It is null until the
     * preview arrives, and IsPriceZero counts null as zero.
     */
    private String price;
    private String rule;
    /**
     * Payment method id sent with the pay request. AdapterPayway presets it and a tap on a payment
     * row overwrites it; it also chooses between the WeChat and Alipay callbacks.
     */
    private String pay_id;
    private String pay_name;
    /**
     * Starts as the order_id extra, used only for display. orderCallback replaces it with the
     * number the server returns, and that number is the one sent to the pay request.
     */
    private String order_sn;
    private int qty;
    /**
     * Index of the checked payment row. It defaults to 0, so the first row is checked until the
     * user taps another.
     */
    private int pospay;
    /**
     * Raw payment methods from the payment request. Each successful response clears and refills
     * it.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata = new ArrayList<>();
    @BindView(R.id.firmorder_address_ll)
    LinearLayout payAddressLl;
    @BindView(R.id.firmorder_address_add_ll)
    LinearLayout payAddressAddLl;
    @BindView(R.id.firmorder_address_address)
    TextView addressAddress;
    @BindView(R.id.firmorder_address_name)
    TextView addressName;
    @BindView(R.id.firmorder_address_phone)
    TextView addressPhone;
    /**
     * Address from the latest preview, assigned only when that address has an id.
     */
    private DirectBuyFirmOrderData.DataBean.AddressBean addressData;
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
    @BindView(R.id.order_number_tv)
    TextView orderNumber;
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    @BindView(R.id.cb_user_protocol)
    CheckBox cbUserProtocol;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(R.id.gotopay)
    TextView gotopay;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;

    @BindView(R.id.addfuhao1)
    TextView addfuhao1;
    @BindView(R.id.addfuhao)
    TextView addfuhao;
    @BindView(R.id.firmorder_goods_total_price)
    TextView subTotal;
    @BindView(R.id.firmorder_goodss_total_score)
    TextView subTotalScore;
    @BindView(R.id.firmorder_bottom_buy)
    LinearLayout toBuy;
    /**
     * Message.what used to tag Alipay results posted from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    NestFullListViewAdapter PayWayAdapter;
    AlertDialog dialog;
    /**
     * Sent as address_id on submit. It is set only in the preview branch that makes payAddressLl
     * visible, which the buy click requires. A later preview without an address leaves the old
     * value in place.
     */
    String addressId = null;
    /**
     * Rows actually shown in the payment list. For a zero price it holds one points row carrying
     * the first method's id; otherwise it mirrors listdata in the same order, so row positions
     * match.
     */
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The map is what PayTask.payV2 returned; only resultStatus is examined below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // "9000" is the only status treated as success. It broadcasts the
                    // Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY action, opens the success
                    // screen and closes this page.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
                        mcontext.sendBroadcast(mIntent);
                        toPaySuccess();
                        finish();
                    } else {
                        // Every other status only shows a toast, and the page stays open so the
                        // buy button can be pressed again. "8000" and "6004" produce the same
                        // message, and unknown statuses fall through to the generic failure toast.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ObjectUtils.toast(mcontext, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6004")) {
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
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens PaySuccessActivity with no extras; the caller finishes this activity right after.
     */
    private void toPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directbuy_payorder1);

        ButterKnife.bind(this);
        mcontext = this;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        initTitle(0, "支付订单");
        initUI();
    }

    @OnClick({R.id.firmorder_bottom_buy, R.id.firmorder_address_add_ll, R.id.firmorder_address_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.firmorder_address_ll:
                Intent intent_address = new Intent(this, TakeOverAddressActivity.class);
                startActivityForResult(intent_address, 0);
                break;
            case R.id.firmorder_address_add_ll:
                Intent intent_address1 = new Intent(this, TakeOverAddressActivity.class);
                startActivityForResult(intent_address1, 0);
                break;
            case R.id.firmorder_bottom_buy:
                // payAddressLl becomes visible only when the preview carried an address with an
                // id, so this check also guarantees addressId is set.
                if (payAddressLl.getVisibility() != View.VISIBLE) {
                    ObjectUtils.toast(mcontext, "请填写收货地址！");
                    return;
                }
                // A priced order needs a payment method; without one no order is created.
                if (pay_id == null && !IsPriceZero()) {
                    ObjectUtils.toast(mcontext, "没有获取到支付方式");
                    return;
                }
                // toPay goes straight to submitOrder; the payment route is chosen only after the
                // server has created the order.
                toPay();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                getDataOrder(detailid, qty);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initUI() {
        // The header's right-hand text view stays laid out but hidden.
        tv_right.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        detailid = intent.getStringExtra("detailid");
        // qty falls back to 1 when the caller passes none.
        qty = intent.getIntExtra("qty", 1);
        order_sn = intent.getStringExtra("order_id");
        // Concatenating with "" shows the text "null" when no order_id extra was given.
        orderNumber.setText("" + order_sn);
        getDataOrder(detailid, qty);

        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView nestFullListView, View view, int position) {
                // Records the tapped index first, so that updateUI re-runs onBind and moves the
                // check mark to this row. The id and name are then read from mSortListdata at the
                // same position.
                pospay = position;
                nestFullListView.updateUI();
                if (mSortListdata != null && mSortListdata.size() > 0) {
                    pay_id = mSortListdata.get(position).getId();
                    pay_name = mSortListdata.get(position).getName();
                }
            }
        });
        // The buy row is enabled only while the protocol box is checked. This listener reacts only
        // to changes, including the one made by the agreement dialog's confirm button.
        cbUserProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                toBuy.setEnabled(b);
            }
        });
        tvUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAgreeMentData();
            }
        });
    }

    /*获取协议条款*/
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
     * Handles the agreement response. Only code 0 opens the dialog; network errors toast a
     * connection message.
     */
    Auction_detail_ruleCallback dataCallback = new Auction_detail_ruleCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(Auction_detail_rule response, int id) {
            // Any non-zero code is reported as an expired token.
            if (response.getCode() == 0) {
                rule = response.getData();
                showRuleDialog();
            } else {
                ObjectUtils.toast(DirectBuyPayOrderActivity1.this, "token过期,无法查看");
            }
        }
    };

    /**
     * Renders rule as HTML inside a custom dialog. The confirm button checks the protocol box,
     * which enables the buy row through its listener, and then dismisses the dialog kept in the
     * dialog field.
     */
    private void showRuleDialog() {
        View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.detail_signin_rule, null);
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
        dialog = new AlertDialog.Builder(this)
                .setView(v)
                .setCancelable(true).show();
    }

    /**
     * Two readiness flags. Each load resets both, and the matching callbacks set them;
     * AdapterPayway builds the list only when both are true. Whichever response arrives second
     * therefore builds it, in either order.
     */
    boolean IsGetPrice = false;
    boolean IsGetPayWay = false;

    /**
     * Starts the payment-method request before the preview request, and resets IsGetPrice so a
     * stale price cannot combine with new methods. Offline, only the preview side updates the
     * retry views through ObjectUtils.GetDataNet.
     */
    private void getDataOrder(String id, int qty) {
        GetPayWays();
        IsGetPrice = false;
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
     * Shows "￥" plus str and its companion view only when str parses to a nonzero number; str must
     * be numeric or null. For example, "12.5" shows "￥12.5", while "0.00" or null hides both
     * views.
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
     * A null price counts as zero, so before the preview arrives the page behaves like a free
     * order. For example, "0.00" gives true and "9.9" gives false; a non-numeric price would throw
     * from parseDouble.
     */
    private boolean IsPriceZero() {
        if (price != null) {
            Double doub = Double.parseDouble(price);
            if (doub != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns early until both the price and the payment methods have arrived. It is called from
     * both callbacks, so only the later one gets past this check.
     */
    private void AdapterPayway() {
        if (!IsGetPayWay || !IsGetPrice)
            return;
        // For a free order the button reads as an exchange and the list holds one points row. That
        // row reuses the first method's id, and with an empty method list pay_id keeps its
        // previous value.
        if (IsPriceZero()) {
            gotopay.setText("立即兑换");
            mSortListdata.clear();
            if (listdata != null && listdata.size() > 0) {
                pay_id = listdata.get(0).getPay_id();
                mSortListdata.add(new MainTabData("积分支付", pay_id, 0));
            }
        } else {
            gotopay.setText("立即支付");
            mSortListdata.clear();
            if (listdata != null && listdata.size() > 0) {
                // pay_id is preset to the checked row's method (the first row until one is
                // tapped), so a reload keeps the method the user picked.
                if (pospay >= listdata.size()) pospay = 0;
                pay_id = listdata.get(pospay).getPay_id();
            }
            // Each method becomes one row with its name, id and thumbnail; for a priced order the
            // rows follow listdata one to one.
            for (FlowPaymentData.DataBean.PaymentBean pojo : listdata) {
                mSortListdata.add(new MainTabData(pojo.getPay_name(), pojo.getPay_id(), pojo.getThumb()));
            }
        }


        // A new adapter is built on every call. onBind checks only the row whose index equals
        // pospay, so a reload keeps the check on the same position.
        PayWayAdapter = new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
            @Override
            public void onBind(int i, MainTabData bean, NestFullViewHolder nestFullViewHolder) {
                nestFullViewHolder.setText(R.id.pay_name, bean.getName());
                // Logos load only for priced orders; the single points row has none to load.
                if (!IsPriceZero()) {
                    ImageView payLogo = (ImageView) nestFullViewHolder.getView(R.id.pay_logo);
                    ObjectUtils.photo(mcontext, bean.getSrc(), payLogo);
                }
                if (pospay == i) {
                    nestFullViewHolder.setChecked(R.id.item_list_mine_pay_check, true);
                } else {
                    nestFullViewHolder.setChecked(R.id.item_list_mine_pay_check, false);
                }
            }
        };
        payStyleList.setAdapter(PayWayAdapter);
        payStyleList.updateUI();
    }

    /**
     * Posts only address_id and the fixed ajax=1 flag; no goods id or quantity is sent with the
     * order. orderCallback handles the response and goes on to the payment request.
     */
    private void submitOrder() {
        ReleaseManager.printLog(" submitOrder()", " submitOrder()");
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/flow/done";
        HashMap<String, String> map = new HashMap<>();
        map.put("address_id", addressId + "");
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
     * Clears IsGetPayWay before asking, so AdapterPayway waits for this response. The request
     * carries no auth header, unlike the other requests here.
     */
    private void GetPayWays() {
        IsGetPayWay = false;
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
                    // A successful response fills listdata and then tries to build the list; a
                    // failing code or missing data leaves IsGetPayWay false, so no list is built
                    // from this load.
                    if (response.getCode() == 0 && response.getData() != null) {
                        listdata.clear();
                        listdata.addAll(response.getData().getPayment());
                        IsGetPayWay = true;
                        AdapterPayway();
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
     * Checks addressId before submitting, and submits with the same request as toPay when an
     * address is known.
     */
    private void getPayMethod() {
        if (addressId == null) {
            ObjectUtils.toast(mcontext, "请填写地址！");
        } else {
            submitOrder();
        }
    }

    /**
     * Logs the step, then submits without checking addressId; the buy click has already required a
     * visible address row.
     */
    private void toPay() {
        ReleaseManager.printLog(" toPay()", " toPay()");
        submitOrder();
    }

    /**
     * Opens MainTab with the given tab and type extras when logged in, otherwise LoginActivity.
     * Here it is called only with tab 0 and type 8 after a points payment.
     */
    private void ToOrder(int tab, int type) {
        if (LoginState.getInstance().isLogin(mcontext)) {
            Intent intent = new Intent(mcontext, MainTab.class);
            intent.putExtra("tabsort_id", tab);
            intent.putExtra("tabsort_type", type);
            startActivity(intent);
        } else {
            startActivity(new Intent(mcontext, LoginActivity.class));
        }
    }

    /**
     * Handles the order preview. On success it stores the price, tries to build the payment list,
     * and fills the goods and totals views, whether or not an address is present.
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
                // The price comes from the first cart item's goods_price, not from the total
                // goods_amount. Every branch below also reads index 0, so the preview is expected
                // to contain at least one cart item.
                price = data.getCart_goods().get(0).getGoods_price();
                IsGetPrice = true;
                AdapterPayway();
                // With an address id, the filled address row replaces the add row and addressId is
                // updated at the end. Without one, the add row shows instead, and the buy click
                // then refuses to proceed.
                if (data.getAddress() != null && data.getAddress().getId() != null) {
                    payAddressLl.setVisibility(View.VISIBLE);
                    payAddressAddLl.setVisibility(View.GONE);
                    addressData = data.getAddress();
                    addressName.setText(addressData.getName());
                    addressPhone.setText(addressData.getMobile());
                    addressAddress.setText(addressData.getArea() + addressData.getAddress());
                    if (data.getAddress() != null && data.getAddress().getId() != null) {
                        DirectBuyFirmOrderData.DataBean.AddressBean address = data.getAddress();
                        addressName.setText(address.getName());
                        addressPhone.setText(address.getMobile());
                        addressAddress.setText(address.getArea() + address.getAddress());
                    }
                    goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                    SetPriceViewHideOrVisible(goodsPrice, addfuhao, data.getCart_goods().get(0).getGoods_price());
                    goodsScore.setText(data.getCart_goods().get(0).getGoods_score() + "积分");

                    // Totals use goods_amount for money and score_amout for points; the subtotal
                    // line always shows the "¥" prefix, even when the money total is hidden.
                    SetPriceViewHideOrVisible(totalPrice, addfuhao1, data.getTotal().getGoods_amount());
                    totalScore.setText(data.getTotal().getScore_amout() + "积分");
                    subTotal.setText("¥" + data.getCart_goods().get(0).getSubtotal());
                    subTotalScore.setText("" + data.getTotal().getScore_amout());
                    String goods_buy_num = data.getCart_goods().get(0).getQty();
                    goodsNum.setText("x" + goods_buy_num);
                    String goods_img_src = data.getCart_goods().get(0).getImg_src();
                    ObjectUtils.photo(mcontext, goods_img_src, goodsImg);
                    addressId = addressData.getId();
                } else {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    payAddressAddLl.setVisibility(View.VISIBLE);
                    payAddressLl.setVisibility(View.GONE);
                    if (data.getAddress() != null && data.getAddress().getId() != null) {
                        DirectBuyFirmOrderData.DataBean.AddressBean address = data.getAddress();
                        addressName.setText(address.getName());
                        addressPhone.setText(address.getMobile());
                        addressAddress.setText(address.getArea() + address.getAddress());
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
                // Code 40001 additionally calls ObjectUtils.reLogin; every failing response,
                // including that one, shows the no-data view.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                noData.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Handles order creation. Success here is judged by getError() == 0, not getCode(); a failure
     * only shows the server's message.
     */
    DirectBuySubmitOrderCallback orderCallback = new DirectBuySubmitOrderCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuySubmitOrder response, int id) {
            ReleaseManager.printLog(" orderCallback()", " orderCallback()");
            ReleaseManager.printLog("response != null && !response.equals(\"\") && response.getError() == 0 && response.getData() != null ", "    " + (response != null && !response.equals("") && response.getError() == 0 && response.getData() != null));
            if (response != null && !response.equals("") && response.getError() == 0 && response.getData() != null) {
                // The server's order number replaces the one shown from the intent, and it is the
                // one sent with pay_id to the pay request.
                order_sn = response.getData().getOrder_sn();
                ReleaseManager.printLog(" order_sn()", order_sn);
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                String address = "https://www.shop.example/api/flow/pay";
                HashMap<String, String> map = new HashMap<>();
                map.put("order_sn", "" + order_sn);
                map.put("pay_id", "" + pay_id);
                ReleaseManager.printLog(" pay_id()", pay_id);
                if (networkConnected) {
                    HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
                    // Routing depends on the same IsPriceZero check used when building the list. A
                    // free order goes to the points callback whatever method is selected; a priced
                    // order goes to WeChat or Alipay by pay_id.
                    if (IsPriceZero()) {
                        HttpUtils.post(address, header, map, JifenDataCallback);
                    } else {
                        // pay_id "61" is handled as WeChat Pay, anything else as Alipay
                        if (pay_id.equals("61")) {
                            HttpUtils.post(address, header, map, wxPayDataCallback);
                        } else {
                            HttpUtils.post(address, header, map, aliPayDataCallback);
                        }
                    }

                } else {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }
            } else {
                if (response != null && !response.equals("")) {
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        }
    };

    /**
     * Builds a WeChat PayReq from the returned paycode fields and sends it. The timestamp is
     * turned into a string, and this callback neither finishes the page nor broadcasts anything
     * after sending.
     */
    DirectBuyWXPayDataCallback wxPayDataCallback = new DirectBuyWXPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyWXPayData response, int id) {
            // The request is built only when paycode and its appid are present; otherwise the
            // server's message is shown.
            if (response.getData() != null && response.getData().getPaycode() != null && response.getData().getPaycode().getAppid() != null) {
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mcontext, "YOUR_WECHAT_APP_ID", true);
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = response.getData().getPaycode().getPartnerid();
                req.prepayId = response.getData().getPaycode().getPrepayid();
                req.packageValue = response.getData().getPaycode().getWxpackage();
                req.nonceStr = response.getData().getPaycode().getNoncestr();
                req.timeStamp = response.getData().getPaycode().getTimestamp() + "";
                req.sign = response.getData().getPaycode().getSign();
                iwxapi.sendReq(req);
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    /**
     * Handles points payment. Only code 100008 is acted on: it shows the message, opens MainTab at
     * tab 0 with type 8, and closes this page. Any other code leaves the page unchanged.
     */
    DirectBuyJifenDataCallback JifenDataCallback = new DirectBuyJifenDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyJifenData response, int id) {
            ReleaseManager.printLog(" JifenDataCallback()", "JifenDataCallback");
            if (response.getCode() == 100008) {
                ObjectUtils.toast(mcontext, response.getMsg());
                ToOrder(0, 8);
                finish();
            }
        }
    };

    /**
     * Handles the Alipay response. The paycode string is already a complete order string and is
     * passed unchanged to the SDK.
     */
    DirectBuyAliPayDataCallback aliPayDataCallback = new DirectBuyAliPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyAliPayData response, int id) {
            ReleaseManager.printLog(" aliPayDataCallback()", "aliPayDataCallback");
            if (response.getData() != null && response.getData().getPaycode() != null) {
                final String orderInfo = response.getData().getPaycode();
                // PayTask.payV2 blocks until the user leaves the Alipay flow, so it runs on a new
                // thread. The returned map is posted to mHandler tagged with SDK_PAY_FLAG and
                // handled on the main thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mcontext);
                        // The second argument asks the SDK to show its own loading indicator while
                        // it works.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

}
