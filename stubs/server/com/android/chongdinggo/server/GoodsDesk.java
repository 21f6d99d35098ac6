package com.android.chongdinggo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the shop server's direct-buy goods and refund paths (part of ShopServer): the goods
 * list (by category, by word, paged), one goods' detail with its comments, and a member's refund for
 * an order (apply, send the goods back). Goods and refunds live in the state ("goods", "refunds");
 * money is in cents.
 */
class GoodsDesk implements ShopServer.Desk {
    private final JsonObject state;

    GoodsDesk(JsonObject state) {
        this.state = state;
    }

    @Override
    public MockResponse answer(String path, RecordedRequest request, Map<String, String> params) {
        switch (path) {
            case "/api/goods/lists":
                return lists(params);
            case "/api/goods/detail":
                return detail(params.get("id"));
            case "/api/member/refund_detail":
            case "/api/member/refund_apply":
            case "/api/member/refund_express":
                return refund(path, request, params);
            default:
                return null;
        }
    }

    /** Goods of category id (0 = all) whose title holds keywords, page by page, in the list's order. */
    private MockResponse lists(Map<String, String> params) {
        String cid = params.containsKey("id") ? params.get("id") : "0";
        String word = params.containsKey("keywords") ? params.get("keywords") : "";
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
        int size = params.containsKey("size") ? Integer.parseInt(params.get("size")) : 10;
        JsonArray found = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if ((cid.equals("0") || goods.get("cid").getAsString().equals(cid))
                    && goods.get("title").getAsString().contains(word)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", goods.get("id").getAsString());
                item.addProperty("title", goods.get("title").getAsString());
                item.addProperty("thumb", goods.get("thumb").getAsString());
                item.addProperty("price", ShopServer.money(goods.get("price").getAsInt()));
                item.addProperty("score", goods.get("score").getAsString());
                found.add(item);
            }
        }
        JsonArray list = ShopServer.page(found, page, size);
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "ok");
        body.add("list", list);
        return ShopServer.json(body);
    }

    private MockResponse detail(String id) {
        JsonObject goods = goods(id);
        if (goods == null) {
            return ShopServer.answer(1, "商品不存在", null);
        }
        JsonObject data = goods.deepCopy();
        data.addProperty("price", ShopServer.money(goods.get("price").getAsInt()));
        data.addProperty("score", goods.get("score").getAsString());
        data.addProperty("stock", goods.get("stock").getAsInt());
        data.addProperty("cat_name", category(goods.get("cid").getAsString()));
        return ShopServer.ok(data);
    }

    /**
     * A member's refund of order order_id. Status: 0 none yet, 1 applied, 2 agreed (send the goods
     * back), 3 goods sent back, 4 refunded, 5 refused. Applying needs status 0 and a reason; the
     * express data needs status 2.
     */
    private MockResponse refund(String path, RecordedRequest request, Map<String, String> params) {
        JsonObject member = ShopServer.caller(state, request);
        if (member == null) {
            return ShopServer.answer(40001, "请先登录", null);
        }
        int photos = 0;
        for (String[] part : ShopServer.parts(request)) {
            if (part[0].contains("filename=")) {
                photos++;
            }
        }
        String orderId = String.valueOf(params.get("order_id"));
        String mid = member.get("mid").getAsString();
        JsonObject refund = null;
        for (JsonElement element : state.getAsJsonArray("refunds")) {
            JsonObject one = element.getAsJsonObject();
            if (one.get("order_id").getAsString().equals(orderId) && one.get("mid").getAsString().equals(mid)) {
                refund = one;
            }
        }
        if (refund == null) {
            refund = new JsonObject();
            refund.addProperty("order_id", orderId);
            refund.addProperty("mid", mid);
            refund.addProperty("status", 0);
        }
        int status = refund.get("status").getAsInt();
        if (path.equals("/api/member/refund_apply")) {
            String content = params.get("content");
            if (status != 0) {
                return ShopServer.answer(1, "已申请过售后", null);
            }
            if (content == null || content.trim().isEmpty()) {
                return ShopServer.answer(1, "请填写申请原因", null);
            }
            refund.addProperty("status", 1);
            refund.addProperty("type", params.get("type"));
            refund.addProperty("content", content);
            refund.addProperty("photos", photos);
            refund.addProperty("reason", "");
            JsonObject store = state.getAsJsonObject("store");
            refund.addProperty("store_name", store.get("store_name").getAsString());
            refund.addProperty("store_phone", store.get("store_phone").getAsString());
            refund.addProperty("store_address", store.get("store_address").getAsString());
            state.getAsJsonArray("refunds").add(refund);
        } else if (path.equals("/api/member/refund_express")) {
            String name = params.get("express_name");
            String number = params.get("express_number");
            if (status != 2) {
                return ShopServer.answer(1, "当前状态不能填写物流", null);
            }
            if (name == null || name.trim().isEmpty() || number == null || number.trim().isEmpty()) {
                return ShopServer.answer(1, "请填写物流公司和单号", null);
            }
            refund.addProperty("express_name", name);
            refund.addProperty("express_number", number);
            refund.addProperty("status", 3);
        }
        return ShopServer.ok(refund);
    }

    private JsonObject goods(String id) {
        for (JsonElement element : state.getAsJsonArray("goods")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private String category(String cid) {
        for (JsonElement element : state.getAsJsonArray("categories")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(cid)) {
                return element.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

}
