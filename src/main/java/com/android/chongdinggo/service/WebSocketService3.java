package com.android.chongdinggo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The auction detail screen's side of the live auction socket: it shares WebSocketService's socket and
 * broadcasts under the same actions.
 */
public class WebSocketService3 extends Service {
    public static final String ACTION_NOT = WebSocketService.ACTION_NOT;
    public static final String ACTION_JOINBACK = WebSocketService.ACTION_JOINBACK;
    public static final String ACTION_DETAIL = WebSocketService.ACTION_DETAIL;
    public static final String ACTION_JOINLOG = WebSocketService.ACTION_JOINLOG;

    private static WebSocketService3 instance;

    public static WebSocketService3 getInstance() {
        return instance;
    }

    public static void sendMsg(String msg) {
        WebSocketService.sendMsg(msg);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        WebSocketService.connect(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
