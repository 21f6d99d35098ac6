/*
 * Checks the auction socket path against a ShopServer: JSON built with Gson from the app's send
 * models goes out through WebSocketService3.sendMsg, and the reply comes back as a broadcast whose
 * bundle holds the parsed model. setUp creates both services and registers one receiver that
 * collects matching Intents into received, which await drains by action. The bid test also opens a
 * second raw socket to show that a bid is pushed to another connected client.
 */
package com.android.chongdinggo.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.chongdinggo.AppRun;
import com.android.chongdinggo.model.auction.AuctionDetailSendData;
import com.android.chongdinggo.model.auction.Auction_JoinBackData;
import com.android.chongdinggo.model.auction.Auction_JoinSendData;
import com.android.chongdinggo.model.auction.Auction_detail;
import com.android.chongdinggo.server.ShopServer;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {
    private ShopServer server;
    private final List<Intent> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        // buildService().create() runs only onCreate; the services are never started.
        Robolectric.buildService(WebSocketService.class).create();
        Robolectric.buildService(WebSocketService3.class).create();
        IntentFilter filter = new IntentFilter(WebSocketService3.ACTION_DETAIL);
        filter.addAction(WebSocketService3.ACTION_JOINBACK);
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Intent await(String action) throws InterruptedException {
        // Up to 250 idle rounds; the first match is removed, so a later await for the same action
        // needs a new broadcast. Removing inside the for-each raises no
        // ConcurrentModificationException because the method returns before the iterator moves
        // again.
        for (int i = 0; i < 250; i++) {
            AppRun.idle();
            for (Intent intent : received) {
                if (intent.getAction().equals(action)) {
                    received.remove(intent);
                    return intent;
                }
            }
        }
        throw new AssertionError("no " + action);
    }

    @Test
    public void detailRequestComesBackAsDetailBroadcast() throws Exception {
        AuctionDetailSendData send = new AuctionDetailSendData();
        send.setType("get_auction");
        send.setId(12);
        WebSocketService3.getInstance().sendMsg(new Gson().toJson(send));

        Auction_detail detail = (Auction_detail) await(WebSocketService3.ACTION_DETAIL)
                .getBundleExtra("bundle4").getSerializable("AuctionGetAuction");
        assertEquals("12", detail.getAuction().getId());
        assertEquals("蓝牙耳机", detail.getAuction().getTitle());
        assertEquals(2, detail.getAuction().getThumbs().size());
    }

    @Test
    public void bidRaisesPriceAndReachesEverySocket() throws Exception {
        final LinkedBlockingQueue<String> other = new LinkedBlockingQueue<>();
        // A second socket on the app's OkHttp client collects every text the server pushes to it.
        WebSocket otherClient = OkHttpUtils.getInstance().getOkHttpClient().newWebSocket(
                new Request.Builder().url("ws://www.shop.example/websocket").build(), new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        other.add(text);
                    }
                });
        // Its answer shows that the server holds the second socket.
        otherClient.send("{\"type\":\"get_auction\",\"id\":12}");
        assertNotNull(other.poll(5, TimeUnit.SECONDS));
        Auction_JoinSendData join = new Auction_JoinSendData();
        join.setType("join_auction");
        join.setId(12);
        join.setMid(1001);
        join.setToken("tok1001");
        // Member 1001 bids on auction 12 and gets code "0", price 0.1, 30 seconds and a count of
        // "1" in the first sort entry.
        WebSocketService3.sendMsg(new Gson().toJson(join));

        Auction_JoinBackData back = (Auction_JoinBackData) await(WebSocketService.ACTION_JOINBACK)
                .getBundleExtra("bundle3").getSerializable("AuctionJoinBack");
        assertEquals("0", back.getCode());
        assertEquals(1001, back.getMid());
        assertEquals(0.1, back.getPrice(), 1e-9);
        assertEquals(30, back.getTime());
        assertEquals("1", back.getSort().get(0).getCount());
        // The other socket did not bid, so a push naming mid 1001 shows the bid reached it.
        String pushed = other.poll(5, TimeUnit.SECONDS);
        assertNotNull(pushed);
        assertTrue(pushed.contains("\"mid\":1001"));
        otherClient.close(1000, null);

        // Member 1003 bids next and is refused with code "1" and the server's message.
        join.setMid(1003);
        join.setToken("tok1003");
        WebSocketService3.sendMsg(new Gson().toJson(join));
        back = (Auction_JoinBackData) await(WebSocketService.ACTION_JOINBACK)
                .getBundleExtra("bundle3").getSerializable("AuctionJoinBack");
        assertEquals("1", back.getCode());
        assertEquals("余额不足", back.getMsg());
    }
}
