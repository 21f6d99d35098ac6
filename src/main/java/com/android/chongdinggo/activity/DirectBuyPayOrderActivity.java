/*
 * Shows the checkout details of an existing direct-buy order and lets the user pay for it through
 * WeChat or Alipay. On create it reads the order number from the "order_id" extra and posts it to
 * the checkout endpoint. dataCallback then fills in the address, the first cart item, the totals
 * and the list of payment methods, and selects the first method by default. The protocol checkbox
 * turns the buy button on and off. Confirming the agreement dialog ticks that checkbox. Tapping
 * buy posts the order number and the chosen pay_id to the pay endpoint. pay_name decides which
 * callback gets the reply: the WeChat one builds and sends a PayReq, while the Alipay one runs
 * PayTask on a worker thread and hands the result to mHandler on the main thread.
 */
package com.android.chongdinggo.activity;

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
import com.android.chongdinggo.activity.mine.PaySuccessActivity;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.chongdinggo.model.auction.Auction_detail_rule;
import com.android.chongdinggo.model.auction.Auction_detail_ruleCallback;
import com.android.chongdinggo.model.detail.DirectBuyAliPayData;
import com.android.chongdinggo.model.detail.DirectBuyAliPayDataCallback;
import com.android.chongdinggo.model.detail.DirectBuyOrderPayMethodData;
import com.android.chongdinggo.model.detail.DirectBuyOrderPayMethodDataCallback;
import com.android.chongdinggo.model.detail.DirectBuyWXPayData;
import com.android.chongdinggo.model.detail.DirectBuyWXPayDataCallback;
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

public class DirectBuyPayOrderActivity extends BaseActivity {

    /**
     * Set in onCreate before any request goes out, and used as the Context by every callback and
     * by the handler.
     */
    private DirectBuyPayOrderActivity mcontext;
    @BindView(R.id.progress)                 RelativeLayout progress;                 //加载

    //空数据
    @BindView(R.id.no_data)                 RelativeLayout noData;
    @BindView(R.id.no_data_tv)              TextView noDataTv;

    @BindView(R.id.click_resetnetwork)      LinearLayout clickResetnetwork;         //重新连接网络
    @BindView(R.id.scroll)                  ScrollView scroll;

    @BindView(R.id.tv_right)                TextView tv_right;


    @BindView(R.id.order_number_tv)         TextView orderNumber;
    @BindView(R.id.firmorder_address_name)              TextView addressName;
    @BindView(R.id.firmorder_address_phone)                TextView addressPhone;
    @BindView(R.id.firmorder_address_address)                TextView addressAddress;

    @BindView(R.id.firmorder_goods_img)                ImageView goodsImg;
    @BindView(R.id.firmorder_goods_title)               TextView goodsTitle;

    @BindView(R.id.firmorder_goods_money)               TextView goodsPrice;
    @BindView(R.id.firmorder_goods_score)               TextView goodsScore;
    @BindView(R.id.firmorder_goods_num)                 TextView goodsNum;

    @BindView(R.id.firmorder_goods_total_price)                 TextView subTotal;
    @BindView(R.id.firmorder_goodss_total_score)                TextView subTotalScore;

    @BindView(R.id.pay_style_list)              NestFullListView payStyleList;

    @BindView(R.id.firmorder_bottom_money)          TextView totalPrice;
    @BindView(R.id.firmorder_bottom_score)          TextView totalScore;
    @BindView(R.id.firmorder_bottom_buy)            LinearLayout toBuy;

    @BindView(R.id.cb_user_protocol)                CheckBox cbUserProtocol;
    @BindView(R.id.tv_user_protocol)                TextView tvUserProtocol;

    /**
     * Starts as an empty list so the item click handler and the adapter have a list before the
     * checkout reply arrives; it is replaced only when the server returns a non-empty payment
     * list.
     */
    private List<DirectBuyOrderPayMethodData.DataBean.PaymentBean> payment = new ArrayList<>();

    /**
     * Index of the checked payment row. Its default of 0 matches the first-method defaults for
     * pay_id and pay_name, and onBind ticks the row whose position equals it.
     */
    private int pospay;
    /**
     * Sent to the pay endpoint; it stays null until the checkout reply supplies payment methods.
     */
    private String pay_id;
    /**
     * Compared exactly with "微信APP" in toPay. Any other value, null included, sends the pay reply
     * to the Alipay callback.
     */
    private String pay_name;
    private String order_sn;

    /**
     * Checked again before each request, so the value from onCreate is not relied on later.
     */
    private boolean networkConnected;
    /**
     * Message code that links the message posted by the Alipay worker thread to the matching
     * branch in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created while the activity's fields are initialised on the main thread, so handleMessage
     * runs there and may touch views and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status string alone picks the outcome; resultInfo is read but not used.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mcontext,"支付成功",Toast.LENGTH_SHORT).show();
                        // On success it broadcasts the action constant from
                        // Fragment_Mine_DirectBuy_Order, opens PaySuccessActivity and finishes, so
                        // Back does not return to the paid order.
                        Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
                        mcontext.sendBroadcast(mIntent);
                        toPaySuccess();
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")||TextUtils.equals(resultStatus, "6004")) {
                            ObjectUtils.toast(mcontext,"支付结果确认中");
                        } else if(TextUtils.equals(resultStatus, "6001")){
                            ObjectUtils.toast(mcontext,"支付取消");
                        }else if(TextUtils.equals(resultStatus, "6002")){
                            ObjectUtils.toast(mcontext,"网络异常");
                        }else if(TextUtils.equals(resultStatus, "5000")){
                            ObjectUtils.toast(mcontext,"重复请求");
                        }else{
                            ObjectUtils.toast(mcontext,"支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * HTML agreement text from the block endpoint; ruleCallback stores it just before
     * showRuleDialog reads it.
     */
    private String rule;
    //支付成功到支付成功界面
    private void toPaySuccess() {
        // Starts the success screen with no extras, so it learns nothing about the order from this
        // intent.
        Intent intent = new Intent(this,PaySuccessActivity.class);
        startActivity(intent);
    }

    //协议
    Auction_detail_ruleCallback ruleCallback = new Auction_detail_ruleCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext,"网络连接出现异常");
        }

        @Override
        public void onResponse(Auction_detail_rule response, int id) {
            // Code 0 stores the text and opens the dialog. Any other code only shows the
            // token-expired toast, and no dialog appears.
            if (response.getCode () == 0){
                rule = response.getData ();
                showRuleDialog ();
            }else {
                ObjectUtils.toast (DirectBuyPayOrderActivity.this,"token过期,无法查看");
            }
        }
    };

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_directbuy_payorder);
        // Binding must happen before initUI, because initUI and the callbacks use the bound views.
        ButterKnife.bind (this);
        // mcontext must be assigned before initUI, because getPayMethod passes it to the network
        // check and the header builder.
        mcontext = this;
        networkConnected = ObjectUtils.isNetworkConnected (mcontext);
        initTitle (0,"支付订单");
        initUI ();
    }


    /**
     * Does nothing beyond the superclass call; the checkout data is loaded only once, in onCreate.
     */
    @Override
    protected void onResume () {
        super.onResume ();
    }

    //初始化数据
    private void initUI() {
        tv_right.setVisibility (View.INVISIBLE);
        //接收传递过来的order_sn
        Intent mIntent = getIntent ();
        // A missing extra leaves order_sn null, and the empty-string concatenations then turn it
        // into the text "null" on screen and in the request.
        order_sn = mIntent.getStringExtra ("order_id");
        orderNumber.setText (""+order_sn);
        //请求数据
        getPayMethod ();
        // The row click stores the position, calls updateUI so onBind re-runs and only the tapped
        // row is ticked, and copies pay_id and pay_name from the same index of payment.
        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                pospay = position;
                parent.updateUI();
                if (payment != null && payment.size() > 0) {
                    pay_id = payment.get(position).getPay_id();
                    pay_name = payment.get(position).getPay_name();
                }
            }
        });

        // The buy button follows the checkbox: unticking it turns buying off again.
        cbUserProtocol.setOnCheckedChangeListener (new CompoundButton.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged (CompoundButton buttonView, boolean isChecked) {
                toBuy.setEnabled (isChecked);
            }
        });
        tvUserProtocol.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                getAgreeMentData ();
            }
        });
    }

    /**
     * Sends a GET to the block endpoint with mark=agreement, and ruleCallback handles the reply.
     * When offline it only shows a toast.
     */
    private void getAgreeMentData () {
        networkConnected = ObjectUtils.isNetworkConnected (DirectBuyPayOrderActivity.this);
        String address =  "https://www.shop.example/api/home/block";
        MyLog.e ("地址",address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader (this);
            HashMap<String, String> map = new HashMap<String, String> ();
            map.put ("mark","agreement");
            HttpUtils.get (address,header,map,
                    ruleCallback);
        } else {
            ObjectUtils.toast (this,"网络连接出现异常");
        }
    }

    //协议对话框
    AlertDialog dialog;

    /**
     * Inflates the rule layout and renders rule as HTML. Its sure button ticks the protocol
     * checkbox, which through the checkbox listener turns the buy button on, and then dismisses
     * the dialog. The dialog field is assigned by show() before any click can happen, so dismiss
     * finds it set.
     */
    private void showRuleDialog () {
        View v = ((LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE)).inflate (R.layout.detail_signin_rule, null);
        TextView sure = v.findViewById (R.id.dialog_sure);
        TextView content = v.findViewById (R.id.dialog_content);
        content.setText (Html.fromHtml (rule));
        sure.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View view) {
                cbUserProtocol.setChecked (true);
                dialog.dismiss ();
            }
        });

        dialog = new AlertDialog.Builder (this)
                .setView (v)
                .setCancelable (true)
                .show ();
    }

    /**
     * ButterKnife routes clicks on the bottom buy layout here; the switch handles only that id.
     */
    @OnClick(R.id.firmorder_bottom_buy)
    public void onClick (View view) {
        switch (view.getId ()){
            case R.id.firmorder_bottom_buy:
                toPay();
                break;
            default:
                break;
        }
    }

    //获取支付方式
    private void getPayMethod() {
        // Posts order_sn to the checkout endpoint, and dataCallback fills the screen from the
        // reply.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address =  "https://www.shop.example/api/flow/checkout";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("order_sn",""+order_sn);
        if (networkConnected){
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address,header,map,dataCallback);
        }else {
            // When offline, the reset-network and progress views get state 4 from GetDataNet, and
            // no request is made.
            ObjectUtils.GetDataNet (clickResetnetwork,progress,4);
            ObjectUtils.toast(mcontext,"网络连接出现异常");
        }
    }

    DirectBuyOrderPayMethodDataCallback dataCallback = new DirectBuyOrderPayMethodDataCallback(){
        @Override
        public void onError(Call call, Exception e, int id) {
            // A transport failure passes state 2 to GetDataNet and shows no toast.
            ObjectUtils.GetDataNet (clickResetnetwork,progress,2);
        }

        @Override
        public void onResponse(DirectBuyOrderPayMethodData response, int id) {
            // The screen is filled only when the code is 0 and data is present; every other case
            // falls through to the no-data view below.
            if (response.getCode() == 0 && response.getData() != null) {
                ObjectUtils.GetDataNet (clickResetnetwork,progress,1);
                DirectBuyOrderPayMethodData.DataBean data = response.getData();
                //地址
                if(data.getAddress()!=null&&data.getAddress().getId()!=null){
                    DirectBuyOrderPayMethodData.DataBean.AddressBean addressData = data.getAddress();
                    addressName.setText(addressData.getName());
                    addressPhone.setText(addressData.getMobile());
                    addressAddress.setText(addressData.getArea()+addressData.getAddress());
                }
                //商品信息
                goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                goodsPrice.setText("¥"+data.getCart_goods().get(0).getGoods_price());
                goodsScore.setText(data.getCart_goods().get(0).getScore_price()+"积分");
                totalPrice.setText("¥"+ data.getTotal().getGoods_amount());
                totalScore.setText(data.getTotal().getScore_amout() + "积分");
                subTotal.setText("¥"+data.getCart_goods().get(0).getSubtotal());
                // Shows the order-level score total as a bare number, without the "积分" suffix used
                // by totalScore.
                subTotalScore.setText(""+data.getTotal().getScore_amout());
                String goods_buy_num = data.getCart_goods().get(0).getQty();
                goodsNum.setText("x"+goods_buy_num);
                String goods_img_src = data.getCart_goods().get(0).getImg_src();
                ObjectUtils.photo(mcontext,goods_img_src,goodsImg);
                // When the reply has no payment methods, the earlier list and pay_id/pay_name stay
                // as they are.
                if (data.getPayment()!=null&&data.getPayment().size()>0){
                    payment = data.getPayment();
                    pay_id = payment.get(0).getPay_id();
                    pay_name = payment.get(0).getPay_name();
                }
                // A new adapter is set on every reply. onBind ticks the check box only on the row
                // whose position equals pospay.
                payStyleList.setAdapter(new NestFullListViewAdapter<DirectBuyOrderPayMethodData.DataBean.PaymentBean>(R.layout.item_pay, payment) {
                    @Override
                    public void onBind(int pos, DirectBuyOrderPayMethodData.DataBean.PaymentBean bean, NestFullViewHolder holder) {
                        holder.setText(R.id.pay_name, bean.getPay_name());
                        ImageView view = holder.getView(R.id.pay_logo);
                        ObjectUtils.photo(mcontext, bean.getThumb(), view);
                        if (pospay == pos) {
                            holder.setChecked(R.id.item_list_mine_pay_check, true);
                        } else {
                            holder.setChecked(R.id.item_list_mine_pay_check, false);
                        }
                    }
                });
                payStyleList.updateUI();
            }else{
                // Code 40001 first calls reLogin, and the no-data view with the server message is
                // still shown afterwards.
                if(response.getCode()==40001){
                    ObjectUtils.reLogin(mcontext);
                }
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };

    //去支付直购支付(微信和支付宝)
    private void toPay() {
        // Posts order_sn and pay_id to the pay endpoint. The reply type depends on the method, so
        // pay_name picks the callback that parses it.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address =  "https://www.shop.example/api/flow/pay";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("order_sn", "" + order_sn);
        map.put("pay_id", "" + pay_id);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            if ("微信APP".equals(pay_name)){
                HttpUtils.post(address, header, map, wxPayDataCallback);
            }else{
                HttpUtils.post(address, header, map, aliPayDataCallback);
            }
        } else {
            // When offline, state 1 is passed to GetDataNet together with a toast, and no pay
            // request is sent.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext,"网络连接出现异常");
        }
    }

    //微信支付
    DirectBuyWXPayDataCallback wxPayDataCallback = new DirectBuyWXPayDataCallback(){
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
            ObjectUtils.toast(mcontext,"网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyWXPayData response, int id) {
            // A PayReq is sent only when data, paycode and appid are all present; otherwise this
            // callback shows nothing.
            if(response.getData() != null &&response.getData().getPaycode() != null
                    && response.getData().getPaycode().getAppid() != null){
                IWXAPI iwxapi;//第一步：声明一个IWXAPI。第二步：初始化iwxapi
                // The app is registered with the same app id before sendReq. The other PayReq
                // fields are copied from the server's paycode, with the timestamp turned into a
                // string by concatenation.
                iwxapi= WXAPIFactory.createWXAPI(mcontext,"YOUR_WECHAT_APP_ID",true);
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = response.getData().getPaycode().getPartnerid();
                req.prepayId = response.getData().getPaycode().getPrepayid();
                req.packageValue = response.getData().getPaycode().getWxpackage();
                req.nonceStr = response.getData().getPaycode().getNoncestr();
                req.timeStamp = response.getData().getPaycode().getTimestamp()+"";
                req.sign = response.getData().getPaycode().getSign();
                iwxapi.sendReq(req);
            }
        }
    };

    //支付宝支付
    DirectBuyAliPayDataCallback aliPayDataCallback = new DirectBuyAliPayDataCallback(){
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
            ObjectUtils.toast(mcontext,"网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyAliPayData response, int id) {
            // paycode holds the full order string that is handed unchanged to payV2; when it is
            // missing, the server's msg is shown instead.
            if(response.getData() != null &&response.getData().getPaycode() != null){
                final String orderInfo = response.getData().getPaycode();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(mcontext);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        // The result map is posted with SDK_PAY_FLAG so that handleMessage, on the
                        // main thread, parses it with PayResult.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }else{
                ObjectUtils.toast(mcontext,response.getMsg());
            }
        }
    };


}
