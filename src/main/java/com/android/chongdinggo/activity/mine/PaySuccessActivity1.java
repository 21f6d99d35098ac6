/*
 * Shows the same payment-success layout as PaySuccessActivity, but relabels the order button and
 * records no statistics event. The order button opens MainTab with tabsort_type 9, and unlike
 * PaySuccessActivity it sets no clear-top or single-top flags. The main-page button returns to
 * MainActivity's first tab.
 */
package com.android.chongdinggo.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.MainActivity;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.MainTab;
import com.android.chongdinggo.app.BaseActivity;

/*成功跳转的主页
* */
public class PaySuccessActivity1 extends BaseActivity {
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.backto_mainpage)
    TextView toMain;
    @BindView(R.id.check_payorder)
    TextView toOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccess);
        ButterKnife.bind(this);
        initTitle(0,"支付成功");
        initUI();
    }



    private void initUI() {
        // This runs after ButterKnife.bind in onCreate, so toOrder is already bound when its label
        // is replaced.
        toOrder.setText("查看我的商家券");

    }

    //点击事件判断
    @OnClick({R.id.backto_mainpage,R.id.check_payorder})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backto_mainpage:
                Intent intent = new Intent(PaySuccessActivity1.this, MainActivity.class);
                // SINGLE_TOP on the next line makes an existing MainActivity receive this intent
                // rather than being recreated.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//使程序回到第一个activity中
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("TabSelect", 0);
                startActivity(intent);
                break;
            case R.id.check_payorder:
                Intent intentOrder = new Intent(this, MainTab.class);
                intentOrder.putExtra("tabsort_id", 0);
                // Type 9 is what separates this destination from PaySuccessActivity's type 8,
                // since both send tabsort_id 0.
                intentOrder.putExtra("tabsort_type", 9);
                startActivity(intentOrder);
                // finish removes the success screen from the back stack after MainTab starts.
                finish();
                break;
        }
    }
}
