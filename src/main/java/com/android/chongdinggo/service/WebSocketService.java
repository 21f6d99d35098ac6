/*
 * Keeps one process-wide live auction socket and turns its text frames into local broadcasts. All
 * socket state is static and guarded by the WebSocketService class lock, so sendMsg, connect,
 * closed and the open handler never interleave. connect, run from onCreate here or from
 * WebSocketService3, must happen before anything reaches the server, and a close or failure clears
 * the socket so the next connect builds a new one.
 */
package com.android.chongdinggo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.android.chongdinggo.model.auction.AuctionActivityData;
import com.android.chongdinggo.model.auction.AuctionBannerData;
import com.android.chongdinggo.model.auction.AuctionResultData;
import com.android.chongdinggo.model.auction.Auction_DetailRecentlyData;
import com.android.chongdinggo.model.auction.Auction_JoinBackData;
import com.android.chongdinggo.model.auction.Auction_NavData;
import com.android.chongdinggo.model.auction.Auction_detail;
import com.android.chongdinggo.utils.MyLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The live auction socket. Messages sent before the socket is open are held and sent once it opens.
 * Each frame the server sends is turned, by its "type", into its model and broadcast under the
 * action that the screens listen on. WebSocketService3 sends over the same socket.
 */
public class WebSocketService extends Service {
    /**
     * broadcast pairs each action with one extra name and one bundle key, and a receiver needs all
     * three to read the model, so they change together.
     */
    public static final String ACTION_NOT = "com.android.chongdinggo.ACTION_NOT";
    public static final String ACTION_BANNER = "com.android.chongdinggo.ACTION_BANNER";
    public static final String ACTION_AUCTION = "com.android.chongdinggo.ACTION_AUCTION";
    public static final String ACTION_JOINBACK = "com.android.chongdinggo.ACTION_JOINBACK";
    public static final String ACTION_DETAIL = "com.android.chongdinggo.ACTION_DETAIL";
    public static final String ACTION_JOINLOG = "com.android.chongdinggo.ACTION_JOINLOG";
    public static final String ACTION_Nav = "com.android.chongdinggo.ACTION_Nav";
    private static final String SOCKET_URL = "ws://www.shop.example/websocket";

    private static WebSocketService instance;
    private static WebSocket webSocket;
    /**
     * True only from onOpen until the next close or failure; sendMsg reads it to choose between
     * sending and queueing.
     */
    private static boolean open;
    private static final List<String> pending = new ArrayList<>();

    public static WebSocketService getInstance() {
        return instance;
    }

    /**
     * Both this and the flush in onOpen hold the class lock, so a message lands in pending before
     * the flush or is sent after it, keeping call order across the opening; after a close,
     * messages wait until connect runs again.
     */
    public static synchronized void sendMsg(String msg) {
        MyLog.e("sendMsg", msg);
        if (open) {
            webSocket.send(msg);
        } else {
            pending.add(msg);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        connect(this);
    }

    /**
     * The listener keeps the first caller's context for every broadcast from this socket; a call
     * while webSocket is set, open or still opening, does nothing.
     */
    static synchronized void connect(final Context context) {
        if (webSocket != null) {
            return;
        }
        // newWebSocket returns at once and connects in the background, which is why open stays
        // false until onOpen.
        Request request = new Request.Builder().url(SOCKET_URL).build();
        webSocket = OkHttpUtils.getInstance().getOkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                synchronized (WebSocketService.class) {
                    // open is set inside the same lock as the flush, so no sendMsg can queue
                    // behind an already emptied list.
                    open = true;
                    for (String msg : pending) {
                        socket.send(msg);
                    }
                    pending.clear();
                }
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                broadcast(context.getApplicationContext(), text);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                closed();
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                MyLog.e("WebSocket", "" + t);
                closed();
            }
        });
    }

    private static synchronized void closed() {
        webSocket = null;
        open = false;
    }

    /**
     * Each frame must be a JSON object with a string type field; the whole frame, type included,
     * is decoded into the chosen model, so model fields map to its top-level keys.
     */
    private static void broadcast(Context context, String text) {
        JsonObject frame = new JsonParser().parse(text).getAsJsonObject();
        String action;
        String bundleName;
        String key;
        Class<? extends Serializable> model;
        // For example a get_banner frame becomes an ACTION_BANNER intent whose extra bundle1 is a
        // Bundle holding an AuctionBannerData under the key AuctionBanner; an unknown type
        // broadcasts nothing.
        switch (frame.get("type").getAsString()) {
            case "result":
                action = ACTION_NOT;
                bundleName = "bundle";
                key = "AuctionResult";
                model = AuctionResultData.class;
                break;
            case "get_banner":
                action = ACTION_BANNER;
                bundleName = "bundle1";
                key = "AuctionBanner";
                model = AuctionBannerData.class;
                break;
            case "get_auctions":
                action = ACTION_AUCTION;
                bundleName = "bundle2";
                key = "AuctionGetAuctions";
                model = AuctionActivityData.class;
                break;
            case "join_auction":
                action = ACTION_JOINBACK;
                bundleName = "bundle3";
                key = "AuctionJoinBack";
                model = Auction_JoinBackData.class;
                break;
            case "get_auction":
                action = ACTION_DETAIL;
                bundleName = "bundle4";
                key = "AuctionGetAuction";
                model = Auction_detail.class;
                break;
            case "join_log":
                action = ACTION_JOINLOG;
                bundleName = "bundle5";
                key = "AuctionJoinLog";
                model = Auction_DetailRecentlyData.class;
                break;
            case "get_menus":
                action = ACTION_Nav;
                bundleName = "bundle6";
                key = "AuctionNav";
                model = Auction_NavData.class;
                break;
            default:
                return;
        }
        Bundle bundle = new Bundle();
        // putSerializable needs a Serializable model, which the bounded Class type enforces at
        // compile time.
        bundle.putSerializable(key, new Gson().fromJson(frame, model));
        Intent intent = new Intent(action);
        intent.putExtra(bundleName, bundle);
        context.sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
