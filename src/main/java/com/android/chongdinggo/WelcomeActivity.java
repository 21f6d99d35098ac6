/*
 * Serves as the launch screen. onCreate opens a disk cache, requests the goods category data when
 * the network is up, and starts four WebSocket services. It then schedules a task that after 4000
 * ms opens either MainActivity or GuideActivity and finishes this activity. A successful category
 * response is written into the cache under a fixed key, and onDestroy cancels the pending timer.
 */
package com.android.chongdinggo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.chongdinggo.cache.DiskLruCacheHelper;
import com.android.chongdinggo.model.group.MainSearchSortData;
import com.android.chongdinggo.model.group.MainSearchSortDataCallback;
import com.android.chongdinggo.service.WebSocketService;
import com.android.chongdinggo.service.WebSocketService1;
import com.android.chongdinggo.service.WebSocketService2;
import com.android.chongdinggo.service.WebSocketService3;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.baidu.mobstat.StatService;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; the shown code never clears it.
     */
    public static WelcomeActivity instance = null;
    /**
     * Stays null if the cache constructor throws, which is why the response handler checks it
     * before writing.
     */
    private DiskLruCacheHelper helper;

    private Intent serviceIntent;
    private Intent serviceIntent1;
    private Intent serviceIntent2;
    private Intent serviceIntent3;

    private WelcomeActivity mcontext;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        instance = this;
        // Must be set before GetSortData runs, since that method passes mcontext to the
        // connectivity check.
        mcontext = this;
        try {
            helper = new DiskLruCacheHelper(mcontext);
        } catch (IOException e) {
            e.printStackTrace();
        }
        GetSortData();
        initData();
        StatService.start(this);//百度统计
    }

    private void initData() {
        // 启动WebSocket服务
        serviceIntent = new Intent(this, WebSocketService.class);
        serviceIntent1 = new Intent(this, WebSocketService1.class);
        serviceIntent2 = new Intent(this, WebSocketService2.class);
        serviceIntent3 = new Intent(this, WebSocketService3.class);
        startService(serviceIntent);
        startService(serviceIntent1);
        startService(serviceIntent2);
        startService(serviceIntent3);

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own background thread, not the main thread.
                SharedPreferences settings =
                        getSharedPreferences("my_pref", MODE_PRIVATE);
                // A missing key reads as false, so a first launch with no stored flag goes to
                // GuideActivity.
                boolean isGuide = settings.getBoolean("isGuide", false);
                if (isGuide) {
                    startActivity(new Intent(mcontext, MainActivity.class));
                } else {
                    startActivity(new Intent(mcontext, GuideActivity.class));
                }
                // Finishing after starting the next screen removes the welcome screen from the
                // back stack.
                finish();
            }
        }, 4000);
    }


    /**
     * 获取分类信息
     */
    private void GetSortData(){
            boolean connected = ObjectUtils.isNetworkConnected(mcontext);
            String GoodsCat = "https://www.shop.example/api/goods/getcat";
        MyLog.e("地址", GoodsCat);
        // With no connection no request is made and the cache keeps whatever it held before.
        if (connected) {
            HttpUtils.get(GoodsCat, null, new MainSearchSortDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(MainSearchSortData response, int id) {
                    // Only code 0 is written to the cache, and only if it opened. Other codes and
                    // errors leave any earlier entry as it was.
                    if (response.getCode() == 0 && helper != null) {
                        helper.put("cache_home_sortdata_search", response.toString());
                    }
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the navigation task if the activity is destroyed within the 4000 ms delay. The
        // timer is created from onCreate, so it is set by this point.
        timer.cancel();
    }
}
