package com.android.chongdinggo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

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
    public static final String SETTING = OkHttpUtils.SERVER;
    private final MockWebServer server = new MockWebServer();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
    private final JsonObject state;
    private final AuctionHall hall;
    private final List<Desk> desks = new ArrayList<>();
    private final AtomicInteger apiRequests = new AtomicInteger();

    /**
     * One part of the path table: answers the paths that are its own, and null for the others.
     * params are the request's fields, read once for all desks.
     */
    interface Desk {
        MockResponse answer(String path, RecordedRequest request, Map<String, String> params);
    }

    private ShopServer() {
        state = new JsonParser().parse(new InputStreamReader(
                ShopServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        hall = new AuctionHall(state);
        desks.add(new ContentDesk(state));
        desks.add(new MemberDesk(state));
        desks.add(new GoodsDesk(state));
        desks.add(new OrderDesk(state));
        desks.add(new PayDesk(state));
        desks.add(new HomeDesk(state));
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

    /** How many /api/ requests the server has had (image loads left out). */
    public int getRequestCount() {
        return apiRequests.get();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (request.getRequestUrl().encodedPath().startsWith("/api/")) {
            apiRequests.incrementAndGet();
        }
        switch (request.getRequestUrl().encodedPath()) {
            case "/websocket":
                return new MockResponse().withWebSocketUpgrade(hall);
            case "/api/goods/getcat":
                return ok(state.get("categories"));
            default:
                synchronized (state) {
                    Map<String, String> params = params(request);
                    for (Desk desk : desks) {
                        MockResponse answer = desk.answer(request.getRequestUrl().encodedPath(), request, params);
                        if (answer != null) {
                            return answer;
                        }
                    }
                }
                return new MockResponse().setResponseCode(404);
        }
    }

    /** Query, url-encoded form and multipart text fields of a request, the form's last. */
    private static Map<String, String> params(RecordedRequest request) {
        Map<String, String> params = new HashMap<>();
        okhttp3.HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            okhttp3.HttpUrl form = okhttp3.HttpUrl.parse("http://form/?" + request.getBody().clone().readUtf8());
            for (String name : form.queryParameterNames()) {
                params.put(name, form.queryParameter(name));
            }
        }
        for (String[] part : parts(request)) {
            if (!part[0].contains("filename=") && part[0].contains("name=\"")) {
                String name = part[0].substring(part[0].indexOf("name=\"") + 6);
                params.put(name.substring(0, name.indexOf('"')),
                        new String(part[1].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /**
     * The parts of a multipart form, each as {its head lines, its content}. The body is read as
     * ISO-8859-1, which maps each byte to one char and back, so a file's bytes survive.
     */
    static List<String[]> parts(RecordedRequest request) {
        List<String[]> parts = new ArrayList<>();
        String type = String.valueOf(request.getHeader("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) {
            return parts;
        }
        String delimiter = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        String body = request.getBody().clone().readString(StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(delimiter))) {
            int end = part.indexOf("\r\n\r\n");
            if (end > 0) {
                String content = part.substring(end + 4);
                parts.add(new String[]{part.substring(0, end),
                        content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content});
            }
        }
        return parts;
    }

    /** Money kept in cents, as the app shows it: yuan with two decimals. */
    static String money(int cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, cents % 100);
    }

    /** Rows of one page (counted from 1) of size rows. */
    static JsonArray page(Iterable<? extends JsonElement> items, int page, int size) {
        JsonArray rows = new JsonArray();
        int i = 0;
        for (JsonElement item : items) {
            if (i >= (page - 1) * size && i < page * size) {
                rows.add(item);
            }
            i++;
        }
        return rows;
    }

    /** Adds a row to the member's records "key": money_logs (money in cents) or score_logs (points). */
    static void log(JsonObject state, String key, String mid, String title, int money) {
        JsonObject log = new JsonObject();
        log.addProperty("mid", mid);
        log.addProperty("title", title);
        log.addProperty("money", money);
        log.addProperty("c_time", ContentDesk.now());
        state.getAsJsonArray(key).add(log);
    }

    /** The member whose uid and token the request's header carries, or null. */
    static JsonObject caller(JsonObject state, RecordedRequest request) {
        JsonObject member = member(state, String.valueOf(request.getHeader("uid")));
        return member != null && member.get("token").getAsString().equals(request.getHeader("token")) ? member : null;
    }

    static JsonObject member(JsonObject state, String mid) {
        for (JsonElement member : state.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("mid").getAsString().equals(mid)) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    static MockResponse ok(JsonElement data) {
        return answer(0, "ok", data);
    }

    /** 40001 is the app's sign for a login that is gone. */
    static MockResponse answer(int code, String msg, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        if (data != null) {
            body.add("data", data);
        }
        return json(body);
    }

    /** An answer whose body is not in the {code, msg, data} form. */
    static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }
}
