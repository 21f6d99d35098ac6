package com.android.chongdinggo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the shop server's auction-order paths: the past-order view
 * (auction/order_detail), an auction's past deals, goods text and shares (晒单), and the member's
 * auction and direct-buy order lists and share sending. A member's auction order is the state
 * entry "auction_orders" that the socket (AuctionHall) opens at the member's first bid in a period
 * (status 1, bidding) and settles when the period ends (2, won, with order_code 1 = unpaid; or 3,
 * lost). Money is kept in cents.
 */
class OrderDesk implements ShopServer.Desk {
    private final JsonObject state;

    OrderDesk(JsonObject state) {
        this.state = state;
    }

    @Override
    public MockResponse answer(String path, RecordedRequest request, Map<String, String> params) {
        switch (path) {
            case "/api/auction/order_detail":
                JsonObject order = order(params.get("order_id"));
                return order == null ? ShopServer.answer(1, "订单不存在", null) : ShopServer.ok(detail(order));
            case "/api/auction/pasted_turnover":
                return pastedTurnover(params);
            case "/api/auction/content":
                return content(params.get("id"));
            case "/api/auction/order_share":
                return ShopServer.ok(shares(params.get("auction_id")));
            case "/api/member/order_share":
            case "/api/member/auction_order":
            case "/api/member/directbuy_order":
                JsonObject caller = ShopServer.caller(state, request);
                if (caller == null) {
                    return ShopServer.answer(40001, "请先登录", null);
                }
                if (path.equals("/api/member/order_share")) {
                    return share(caller, params);
                }
                return path.equals("/api/member/auction_order")
                        ? ShopServer.ok(page(auctionOrders(caller, intOf(params, "status")), params))
                        : ShopServer.ok(page(directBuyOrders(caller), params));
            default:
                return null;
        }
    }

    /** The socket took a bid: the bidder's order for this period exists from now on. */
    static void joined(JsonObject state, JsonObject auction, JsonObject member) {
        synchronized (state) {
            String orderSn = auction.get("id").getAsString() + "_" + auction.get("period").getAsInt();
            for (JsonElement element : orders(state)) {
                JsonObject order = element.getAsJsonObject();
                if (order.get("order_sn").getAsString().equals(orderSn) && order.get("mid").getAsString().equals(member.get("mid").getAsString())) {
                    return;
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", String.valueOf(nextId(state)));
            order.addProperty("order_sn", orderSn);
            order.add("auction_id", auction.get("id"));
            order.add("mid", member.get("mid"));
            for (String key : new String[]{"title", "thumbs", "market_price", "start_price", "per_price", "brokerage", "first_countdown", "returns_rate"}) {
                order.add(key, auction.get(key));
            }
            order.addProperty("status", 1);
            order.addProperty("order_code", 0);
            order.addProperty("pay_name", "");
            orders(state).add(order);
        }
    }

    /** A period ended: its leader won it at the last price, the other bidders lost. */
    static void ended(JsonObject state, JsonObject auction) {
        synchronized (state) {
            String orderSn = auction.get("id").getAsString() + "_" + auction.get("period").getAsInt();
            for (JsonElement element : orders(state)) {
                JsonObject order = element.getAsJsonObject();
                if (order.get("order_sn").getAsString().equals(orderSn)) {
                    boolean won = order.get("mid").getAsString().equals(auction.get("mid").getAsString());
                    order.addProperty("status", won ? 2 : 3);
                    order.addProperty("order_code", won ? 1 : 0);
                    order.add("price", auction.get("price"));
                    order.addProperty("c_time", String.valueOf(System.currentTimeMillis() / 1000));
                }
            }
        }
    }

    private static JsonArray orders(JsonObject state) {
        if (!state.has("auction_orders")) {
            state.add("auction_orders", new JsonArray());
        }
        return state.getAsJsonArray("auction_orders");
    }

    private static int nextId(JsonObject state) {
        int max = 0;
        for (JsonElement order : orders(state)) {
            max = Math.max(max, order.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private JsonObject order(String id) {
        for (JsonElement order : orders(state)) {
            if (order.getAsJsonObject().get("id").getAsString().equals(id)) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject detail(JsonObject order) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"order_sn", "auction_id", "title", "thumbs"}) {
            data.add(key, order.get(key));
        }
        for (String key : new String[]{"price", "market_price", "start_price", "per_price"}) {
            data.addProperty(key, ShopServer.money(order.has(key) ? order.get(key).getAsInt() : 0));
        }
        for (String key : new String[]{"brokerage", "first_countdown", "returns_rate"}) {
            data.addProperty(key, order.get(key).getAsString());
        }
        return data;
    }

    /** Won periods of one auction, newest first; the list is top-level, as the app reads it. */
    private MockResponse pastedTurnover(Map<String, String> params) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement element : orders(state)) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("status").getAsInt() == 2 && order.get("auction_id").getAsString().equals(params.get("auction_id"))) {
                JsonObject member = ShopServer.member(state, order.get("mid").getAsString());
                JsonObject deal = new JsonObject();
                deal.add("id", order.get("id"));
                deal.add("order_id", order.get("order_sn"));
                deal.add("mid", order.get("mid"));
                deal.addProperty("type", "1");
                deal.addProperty("price", ShopServer.money(order.get("price").getAsInt()));
                deal.add("c_time", order.get("c_time"));
                deal.add("username", member.get("username"));
                deal.addProperty("mobile", "");
                deal.add("nickname", member.get("username"));
                deal.add("photo", member.get("photo"));
                deal.addProperty("city", "本地");
                found.add(0, deal);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.add("list", page(found, params));
        return ShopServer.json(body);
    }

    /** The goods text of an auction, as a page: its title, prices and pictures. */
    private MockResponse content(String id) {
        for (JsonElement element : state.getAsJsonArray("auctions")) {
            JsonObject auction = element.getAsJsonObject();
            if (auction.get("id").getAsString().equals(id)) {
                StringBuilder html = new StringBuilder("<html><body><h3>" + auction.get("title").getAsString() + "</h3><p>市场价 ¥"
                        + ShopServer.money(auction.get("market_price").getAsInt()) + "</p>");
                for (JsonElement thumb : auction.getAsJsonArray("thumbs")) {
                    html.append("<img src=\"").append(thumb.getAsString()).append("\"/>");
                }
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html.append("</body></html>").toString());
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    /**
     * The caller shares a won order of theirs (need_id): its text (content) and rating (rate) are
     * kept on the order.
     */
    private MockResponse share(JsonObject caller, Map<String, String> params) {
        JsonObject order = order(params.get("need_id"));
        if (order == null || !order.get("mid").equals(caller.get("mid")) || order.get("status").getAsInt() != 2) {
            return ShopServer.answer(1, "订单不存在", null);
        }
        order.addProperty("content", params.get("content"));
        order.addProperty("rate", intOf(params, "rate"));
        return ShopServer.answer(0, "晒单成功", null);
    }

    /** The shares of one auction's won orders, with the member who sent each. */
    private JsonArray shares(String auctionId) {
        JsonArray found = new JsonArray();
        for (JsonElement element : orders(state)) {
            JsonObject order = element.getAsJsonObject();
            if (order.has("content") && order.get("auction_id").getAsString().equals(auctionId)) {
                JsonObject member = ShopServer.member(state, order.get("mid").getAsString());
                JsonObject share = new JsonObject();
                share.add("username", member.get("username"));
                share.add("photo", member.get("photo"));
                share.add("content", order.get("content"));
                share.add("rate", order.get("rate"));
                found.add(share);
            }
        }
        return found;
    }

    /**
     * status 0 all, 1 bidding, 2 won, 3 lost, 4 won and unpaid, 5 won with its share (the text, or
     * "去晒单" as its status_name while there is none); newest first.
     */
    private List<JsonElement> auctionOrders(JsonObject caller, int status) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement element : orders(state)) {
            JsonObject order = element.getAsJsonObject();
            int orderStatus = order.get("status").getAsInt();
            int code = order.get("order_code").getAsInt();
            if (order.get("mid").getAsString().equals(caller.get("mid").getAsString())
                    && (status == 0 || status == orderStatus || (status == 4 && orderStatus == 2 && (code == 1 || code == 2)) || (status == 5 && orderStatus == 2))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "order_sn", "auction_id", "title", "status", "order_code"}) {
                    row.add(key, order.get(key));
                }
                row.add("thumb", order.getAsJsonArray("thumbs").get(0));
                row.addProperty("price", ShopServer.money(orderStatus == 1 ? price(order) : order.get("price").getAsInt()));
                row.add("content", order.get("content"));
                row.addProperty("status_name", status == 5 ? (order.has("content") ? order.get("content").getAsString() : "去晒单")
                        : orderStatus == 1 ? "正在拍" : orderStatus == 3 ? "未拍中" : CODE_NAMES[code]);
                found.add(0, row);
            }
        }
        return found;
    }

    private static final String[] CODE_NAMES = {"", "待付款", "待付款", "待发货", "待收货", "待评论", "已关闭",
            "已收货，已评论", "发货超过14天，已自动收货", "超过领取时限,已失效", "未到保底价，活动不成立"};

    /** The live price of the period a bidding order belongs to. */
    private int price(JsonObject order) {
        for (JsonElement element : state.getAsJsonArray("auctions")) {
            JsonObject auction = element.getAsJsonObject();
            if (auction.get("id").getAsString().equals(order.get("auction_id").getAsString())) {
                return auction.get("price").getAsInt();
            }
        }
        return 0;
    }

    /** Direct-buy orders ("directbuy_orders": id, mid, order_sn, title, thumb, price in cents, paid), status 1 when paid. */
    private List<JsonElement> directBuyOrders(JsonObject caller) {
        List<JsonElement> found = new ArrayList<>();
        if (!state.has("directbuy_orders")) {
            return found;
        }
        for (JsonElement element : state.getAsJsonArray("directbuy_orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("mid").getAsString().equals(caller.get("mid").getAsString())) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "order_sn", "title", "thumb"}) {
                    row.add(key, order.get(key));
                }
                row.addProperty("price", ShopServer.money(order.get("price").getAsInt()));
                boolean paid = order.has("paid") && order.get("paid").getAsBoolean();
                row.addProperty("status", paid ? 1 : 0);
                row.addProperty("status_name", paid ? "已付款" : "待付款");
                found.add(0, row);
            }
        }
        return found;
    }

    private static JsonArray page(List<JsonElement> items, Map<String, String> params) {
        return ShopServer.page(items, Math.max(1, intOf(params, "page")), Math.max(1, intOf(params, "size")));
    }

    private static int intOf(Map<String, String> params, String key) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
