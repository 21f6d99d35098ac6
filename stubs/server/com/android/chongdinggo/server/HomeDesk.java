package com.android.chongdinggo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the shop server's home-page paths (part of ShopServer): the banners and menus, and
 * the latest deals (newest first, from "deals", which grows as auction periods end with a winner). Money is kept in cents.
 */
class HomeDesk implements ShopServer.Desk {
    private final JsonObject state;

    HomeDesk(JsonObject state) {
        this.state = state;
    }

    @Override
    public MockResponse answer(String path, RecordedRequest request, Map<String, String> params) {
        switch (path) {
            case "/api/home/banner":
                return ShopServer.ok(state.get("banners"));
            case "/api/home/get_menus":
                return ShopServer.ok(state.get("menus"));
            case "/api/auction/order":
                return ShopServer.ok(list(deals(), params));
            default:
                return null;
        }
    }

    private JsonArray deals() {
        JsonArray all = state.getAsJsonArray("deals");
        JsonArray deals = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject deal = all.get(i).getAsJsonObject().deepCopy();
            deal.addProperty("price", ShopServer.money(deal.get("price").getAsInt()));
            deals.add(deal);
        }
        return deals;
    }

    /** {"list": page "page" of "size" items}. */
    private static JsonObject list(JsonArray items, Map<String, String> params) {
        int size = params.containsKey("size") ? Integer.parseInt(params.get("size")) : 10;
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
        JsonObject data = new JsonObject();
        data.add("list", ShopServer.page(items, page, size));
        return data;
    }
}
