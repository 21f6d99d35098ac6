/*
 * Shows the payment-success screen and records a pay_success statistics event each time it is
 * created. It offers two ways out: back to the first tab of MainActivity, or on to MainTab with
 * tabsort_type 8 to view the order. Views are bound with ButterKnife, and one onClick handles both
 * buttons by view id.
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
import com.baidu.mobstat.StatService;

/*成功跳转的主页
* */
public class PaySuccessActivity extends BaseActivity {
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
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        initTitle(0,"支付成功");
        initUI();
        //userstat
        StatService.onEvent(getBaseContext(),"pay_success","支付成功用户数");
    }



    private void initUI() {
    }

    //点击事件判断
    @OnClick({R.id.backto_mainpage,R.id.check_payorder})
    public void onClick(View v) {
        // Only the two ids in the @OnClick list reach this switch, so there is no default branch.
        switch (v.getId()) {
            case R.id.backto_mainpage:
                Intent intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//使程序回到第一个activity中
                // SINGLE_TOP with CLEAR_TOP reuses a MainActivity already in the task and delivers
                // TabSelect 0 to it, instead of creating a fresh instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("TabSelect", 0);
                startActivity(intent);
                break;
            case R.id.check_payorder:
                Intent intentOrder = new Intent(this, MainTab.class);
                intentOrder.putExtra("tabsort_id", 0);
                // MainTab reads these two extras; this screen sends type 8, while
                // PaySuccessActivity1 sends 9.
                intentOrder.putExtra("tabsort_type", 8);
                intentOrder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentOrder.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentOrder);
                // finish drops the success screen, so Back from the order view does not return
                // here.
                finish();
                break;
        }
    }
}
