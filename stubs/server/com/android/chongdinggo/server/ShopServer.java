package com.android.chongdinggo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the shop's backend server, which can't be had: one in-process server on a loopback
 * port that answers the app's paths from its own state, seeded from seed.json beside it. start()
 * points the app at it through the setting "chongdinggo.server". One path table serves every host
 * the app names.
 */
public class ShopServer extends Dispatcher {
    public static final String SETTING = "chongdinggo.server";
    private final MockWebServer server = new MockWebServer();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
    private final JsonObject state;
    private final AuctionHall hall;

    private ShopServer() {
        state = new JsonParser().parse(new InputStreamReader(
                ShopServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        hall = new AuctionHall(state);
        server.setDispatcher(this);
    }

    public static ShopServer start() throws IOException {
        ShopServer shop = new ShopServer();
        shop.server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        System.setProperty(SETTING, "http://127.0.0.1:" + shop.server.getPort());
        shop.clock.scheduleAtFixedRate(shop.hall::tick, 1, 1, TimeUnit.SECONDS);
        return shop;
    }

    public void stop() throws IOException {
        System.clearProperty(SETTING);
        clock.shutdownNow();
        server.shutdown();
    }

    public int getRequestCount() {
        return server.getRequestCount();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        switch (request.getRequestUrl().encodedPath()) {
            case "/websocket":
                return new MockResponse().withWebSocketUpgrade(hall);
            case "/api/goods/getcat":
                return ok(state.get("categories"));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    static JsonObject member(JsonObject state, String mid) {
        for (JsonElement member : state.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("mid").getAsString().equals(mid)) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    private static MockResponse ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "ok");
        body.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }
}
