/*
 * An empty Service: it does no work and refuses binding, since onBind returns null.
 */
package com.android.chongdinggo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class WebSocketService2 extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
