/*
 * Lets a member request a withdrawal from their balance. The balance string given to newInstance
 * is shown as read-only text, and the user picks a payout method from STYLES and fills in name,
 * account and amount. Post sends these fields together with the chosen method's label, and shows
 * the progress_loading overlay while the request runs. A reply with code 0 pops this fragment off
 * the back stack, just as the record button does. Any other reply only shows the server message
 * and keeps the form.
 */
package com.android.chongdinggo.fragment.member;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.data;
import com.android.chongdinggo.model.dataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/*提现 */
public class Fragment_Mine_Money_Cash extends BaseLazyFragment {
    /**
     * Payout methods offered by the picker. The selected label text itself is what Post sends as
     * type, and index 0 is the default set in initPrepare.
     */
    private static final String[] STYLES = {"支付宝", "银行卡"};
    @BindView(R.id.price_type)
    TextView priceType;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.cash_style)
    TextView cashStyle;
    @BindView(R.id.cash_name)
    EditText cashName;
    @BindView(R.id.cash_num)
    EditText cashNum;
    @BindView(R.id.cash_price)
    EditText cashPrice;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    private FragmentActivity mcontext;
    /**
     * Balance text read from the arguments; it is only displayed, not parsed.
     */
    private String coin_num;

    /**
     * Stores the balance in the arguments Bundle, which initView reads back, so the fragment
     * expects to be created through this method.
     */
    public static Fragment_Mine_Money_Cash newInstance(String coin_num) {
        Fragment_Mine_Money_Cash fragment = new Fragment_Mine_Money_Cash();
        Bundle args = new Bundle();
        args.putString("coin_num", coin_num);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_money_cash, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        coin_num = getArguments().getString("coin_num");
        return view;
    }

    @Override
    protected void initPrepare() {
        // Resets the network-state views before showing the form; relies on initView having bound
        // the views and read coin_num.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        priceType.setText("可提现余额");
        price.setText(coin_num);
        cashStyle.setText(STYLES[0]);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onInvisible() {
    }

    @OnClick({R.id.cash_style, R.id.cash_post, R.id.cash_record, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cash_style:
                // The dialog's which is the tapped row index, so it indexes STYLES directly:
                // tapping the second row shows STYLES[1].
                new AlertDialog.Builder(mcontext).setItems(STYLES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cashStyle.setText(STYLES[which]);
                    }
                }).show();
                break;
            case R.id.cash_post:
                String name = cashName.getText().toString().trim();
                String num = cashNum.getText().toString().trim();
                String money = cashPrice.getText().toString().trim();
                // Each field is trimmed first, so a name made only of spaces counts as empty and
                // no request is sent.
                if ("".equals(name) || "".equals(num) || "".equals(money)) {
                    ObjectUtils.toast(mcontext, "请填写完整");
                } else {
                    Post(name, num, money);
                }
                break;
            case R.id.cash_record:
                // The record button opens nothing new; it returns to the fragment beneath on the
                // back stack.
                getFragmentManager().popBackStack();
                break;
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                break;
        }
    }

    private void Post(String name, String num, String money) {
        // Checked before building the request, so no overlay is shown when offline.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The method is read from the label rather than from a stored index, so whatever the
        // picker last set is what gets sent.
        map.put("type", cashStyle.getText().toString());
        map.put("name", name);
        map.put("account", num);
        map.put("money", money);
        // The overlay is shown before sending, and each callback hides it again.
        progressLoading.setVisibility(View.VISIBLE);
        HttpUtils.post("https://www.bidshop.example/api/member/cash", ObjectUtils.getHeader(mcontext), map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, e.getMessage());
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                // The message is shown for every reply, but only code 0 closes the form, so a
                // rejected request leaves the entered values in place for correction.
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    getFragmentManager().popBackStack();
                }
            }
        });
    }
}
