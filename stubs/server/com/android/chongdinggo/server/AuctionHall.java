package com.android.chongdinggo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The stand-in server's live auction socket. Every answer is computed from the auctions in the
 * server's state: a bid charges the member one coin, raises the price by per_price, restarts the
 * countdown, is logged under "<id>_<period>" and is pushed to every open socket; when a countdown
 * runs out the result goes to every socket and the next period opens.
 */
class AuctionHall extends WebSocketListener {
    private final JsonObject state;
    private final List<WebSocket> sockets = new ArrayList<>();
    /** Bid logs by order_sn, newest first. */
    private final Map<String, List<JsonObject>> logs = new HashMap<>();

    AuctionHall(JsonObject state) {
        this.state = state;
        for (JsonElement auction : state.getAsJsonArray("auctions")) {
            auction.getAsJsonObject().addProperty("price", auction.getAsJsonObject().get("start_price").getAsInt());
            auction.getAsJsonObject().addProperty("mid", "");
            auction.getAsJsonObject().addProperty("username", "");
        }
    }

    @Override
    public synchronized void onOpen(WebSocket socket, Response response) {
        sockets.add(socket);
    }

    @Override
    public synchronized void onClosing(WebSocket socket, int code, String reason) {
        sockets.remove(socket);
        socket.close(1000, null);
    }

    @Override
    public synchronized void onFailure(WebSocket socket, Throwable t, Response response) {
        sockets.remove(socket);
    }

    @Override
    public synchronized void onMessage(WebSocket socket, String text) {
        JsonObject msg = new JsonParser().parse(text).getAsJsonObject();
        String type = msg.get("type").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("type", type);
        switch (type) {
            case "get_banner":
                reply.add("list", state.get("banners"));
                break;
            case "get_menus":
                reply.add("list", state.get("menus"));
                break;
            case "get_auctions":
                reply.add("list", auctions(msg));
                break;
            case "get_auction":
                reply.add("auction", detail(auction(msg.get("id").getAsString())));
                break;
            case "join_log":
                reply.add("list", page(log(msg.get("order_sn").getAsString()), msg));
                break;
            case "join_auction":
                JsonObject back = join(msg);
                if (back == null) {
                    return;
                }
                reply = back;
                break;
            default:
                return;
        }
        socket.send(reply.toString());
    }

    private JsonArray auctions(JsonObject msg) {
        int cid = intOf(msg, "cid");
        int mid = intOf(msg, "mid");
        int forNew = intOf(msg, "for_new");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("auctions")) {
            JsonObject auction = element.getAsJsonObject();
            if ((cid == 0 || auction.get("cid").getAsInt() == cid)
                    && (forNew == 0 || auction.get("for_new").getAsInt() == 1)
                    && (mid == 0 || hasBid(auction, String.valueOf(mid)))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "period", "title", "time", "start", "mid", "username"}) {
                    item.add(key, auction.get(key));
                }
                item.add("thumb", auction.getAsJsonArray("thumbs").get(0));
                item.addProperty("price", ShopServer.money(auction.get("price").getAsInt()));
                found.add(item);
            }
        }
        return page(found, msg);
    }

    private JsonObject detail(JsonObject auction) {
        JsonObject detail = auction.deepCopy();
        for (String key : new String[]{"price", "start_price", "per_price", "market_price", "safe_price", "top_price"}) {
            detail.addProperty(key, ShopServer.money(auction.get(key).getAsInt()));
        }
        return detail;
    }

    private JsonObject join(JsonObject msg) {
        JsonObject auction = auction(String.valueOf(msg.get("id").getAsInt()));
        JsonObject member = ShopServer.member(state, String.valueOf(intOf(msg, "mid")));
        String error = null;
        if (member == null || !msg.has("token") || !member.get("token").getAsString().equals(msg.get("token").getAsString())) {
            error = "请先登录";
        } else if (auction.get("start").getAsInt() > 0) {
            error = "拍卖尚未开始";
        } else if (member.get("coin").getAsInt() < 1) {
            error = "余额不足";
        }
        JsonObject back = new JsonObject();
        back.addProperty("type", "join_auction");
        back.addProperty("id", auction.get("id").getAsInt());
        if (error != null) {
            back.addProperty("code", "1");
            back.addProperty("msg", error);
            back.addProperty("mid", intOf(msg, "mid"));
            back.addProperty("username", "");
            back.addProperty("price", 0);
            back.addProperty("time", 0);
            return back;
        }
        member.addProperty("coin", member.get("coin").getAsInt() - 1);
        ShopServer.log(state, "money_logs", member.get("mid").getAsString(), "竞拍出价", -100);
        int price = auction.get("price").getAsInt() + auction.get("per_price").getAsInt();
        auction.addProperty("price", price);
        auction.addProperty("mid", member.get("mid").getAsString());
        auction.addProperty("username", member.get("username").getAsString());
        auction.addProperty("time", auction.get("first_countdown").getAsInt());
        JsonObject bid = new JsonObject();
        for (String key : new String[]{"mid", "username", "photo"}) {
            bid.add(key, member.get(key));
        }
        bid.addProperty("type", "1");
        bid.addProperty("ip", "127.0.0.1");
        bid.addProperty("city", "本地");
        bid.addProperty("c_time", String.valueOf(System.currentTimeMillis() / 1000));
        bid.addProperty("price", ShopServer.money(price));
        log(orderSn(auction)).add(0, bid);
        OrderDesk.joined(state, auction, member);

        back.addProperty("code", "0");
        back.addProperty("msg", "");
        back.addProperty("mid", member.get("mid").getAsInt());
        back.addProperty("username", member.get("username").getAsString());
        back.addProperty("price", price / 100.0);
        back.addProperty("time", auction.get("time").getAsInt());
        back.add("sort", ranking(auction));
        push(back);
        return null;
    }

    /** Bidders of the current period, most bids first. */
    private JsonArray ranking(JsonObject auction) {
        Map<String, JsonObject> byMember = new HashMap<>();
        List<JsonObject> ranking = new ArrayList<>();
        for (JsonObject bid : log(orderSn(auction))) {
            JsonObject entry = byMember.get(bid.get("mid").getAsString());
            if (entry == null) {
                entry = new JsonObject();
                for (String key : new String[]{"mid", "photo", "username"}) {
                    entry.add(key, bid.get(key));
                }
                entry.addProperty("count", 0);
                byMember.put(bid.get("mid").getAsString(), entry);
                ranking.add(entry);
            }
            entry.addProperty("count", entry.get("count").getAsInt() + 1);
        }
        ranking.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
        JsonArray sort = new JsonArray();
        for (JsonObject entry : ranking) {
            sort.add(entry);
        }
        return sort;
    }

    /** One second passes: countdowns run, and a period whose time is up ends. */
    synchronized void tick() {
        for (JsonElement element : state.getAsJsonArray("auctions")) {
            JsonObject auction = element.getAsJsonObject();
            if (auction.get("start").getAsInt() > 0) {
                auction.addProperty("start", auction.get("start").getAsInt() - 1);
            } else if (auction.get("time").getAsInt() > 0) {
                auction.addProperty("time", auction.get("time").getAsInt() - 1);
                if (auction.get("time").getAsInt() == 0) {
                    endPeriod(auction);
                }
            }
        }
    }

    private void endPeriod(JsonObject auction) {
        String winner = auction.get("mid").getAsString();
        OrderDesk.ended(state, auction);
        JsonObject result = new JsonObject();
        result.addProperty("type", "result");
        result.add("id", auction.get("id"));
        result.add("title", auction.get("title"));
        result.addProperty("mid", winner.isEmpty() ? 0 : Integer.parseInt(winner));
        result.add("username", auction.get("username"));
        result.addProperty("last_price", ShopServer.money(auction.get("price").getAsInt()));
        if (!winner.isEmpty()) {
            JsonObject deal = new JsonObject();
            deal.add("username", auction.get("username"));
            deal.add("price", auction.get("price"));
            deal.add("title", auction.get("title"));
            synchronized (state) {
                state.getAsJsonArray("deals").add(deal);
            }
        }
        auction.addProperty("period", auction.get("period").getAsInt() + 1);
        auction.add("price", auction.get("start_price"));
        auction.addProperty("mid", "");
        auction.addProperty("username", "");
        auction.add("time", auction.get("first_countdown"));
        auction.addProperty("start", 10);
        result.add("time", auction.get("time"));
        result.add("start", auction.get("start"));
        push(result);
    }

    private void push(JsonObject msg) {
        for (WebSocket socket : sockets) {
            socket.send(msg.toString());
        }
    }

    private JsonObject auction(String id) {
        for (JsonElement auction : state.getAsJsonArray("auctions")) {
            if (auction.getAsJsonObject().get("id").getAsString().equals(id)) {
                return auction.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no auction " + id);
    }

    private boolean hasBid(JsonObject auction, String mid) {
        for (JsonObject bid : log(orderSn(auction))) {
            if (bid.get("mid").getAsString().equals(mid)) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> log(String orderSn) {
        List<JsonObject> log = logs.get(orderSn);
        if (log == null) {
            log = new ArrayList<>();
            logs.put(orderSn, log);
        }
        return log;
    }

    private static String orderSn(JsonObject auction) {
        return auction.get("id").getAsString() + "_" + auction.get("period").getAsInt();
    }

    private static JsonArray page(List<? extends JsonElement> items, JsonObject msg) {
        return ShopServer.page(items, Math.max(1, intOf(msg, "page")), Math.max(1, intOf(msg, "per_page")));
    }

    static int intOf(JsonObject msg, String key) {
        return msg.has(key) ? msg.get(key).getAsInt() : 0;
    }

}
