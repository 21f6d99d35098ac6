package com.android.chongdinggo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class WebSocketService3 extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
