package com.android.chongdinggo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the shop backend's order and payment paths, which can't be had: delivery addresses,
 * the won auction's order and its checkout, the direct-buy flow (buy, done, pay, checkout), the
 * payment methods and the voucher packs. Everything is kept in the state: addresses, auction_orders,
 * directbuy_orders, voucher_orders, carts, the members' score. WeChat Pay and Alipay can't be had either:
 * a checkout answers the pay order the app hands to their SDKs and the order stays unpaid; only a
 * points payment is paid here.
 */
class PayDesk implements ShopServer.Desk {
    private static final String WECHAT = "61";
    private final JsonObject state;

    PayDesk(JsonObject state) {
        this.state = state;
    }

    @Override
    public MockResponse answer(String path, RecordedRequest request, Map<String, String> p) {
        switch (path) {
            case "/api/flow/payment":
                JsonObject payment = new JsonObject();
                payment.add("payment", state.get("payments"));
                return ShopServer.ok(payment);
            case "/api/voucher/index":
                return ShopServer.ok(vouchers(p));
        }
        if (!path.startsWith("/api/member/address") && !path.equals("/api/member/auction_order_detail")
                && !path.equals("/api/member/auction_checkout") && !path.startsWith("/api/flow/")
                && !path.equals("/api/voucher/buy")) {
            return null;
        }
        JsonObject member = ShopServer.caller(state, request);
        if (member == null) {
            return ShopServer.answer(40001, "请先登录", null);
        }
        String mid = member.get("mid").getAsString();
        switch (path) {
            case "/api/member/addressList":
                JsonArray mine = new JsonArray();
                for (JsonElement address : list("addresses")) {
                    if (address.getAsJsonObject().get("mid").getAsString().equals(mid)) {
                        mine.add(address);
                    }
                }
                return ShopServer.ok(mine);
            case "/api/member/address_add":
                return addAddress(mid, p);
            case "/api/member/address_default":
                JsonObject chosen = address(mid, p.get("id"));
                if (chosen == null) {
                    return ShopServer.answer(1, "地址不存在", null);
                }
                makeDefault(mid, chosen);
                return ShopServer.answer(0, "设置成功", null);
            case "/api/member/auction_order_detail":
                JsonObject order = find("auction_orders", "id", p.get("order_id"), mid);
                return order == null ? ShopServer.answer(1, "订单不存在", null) : ShopServer.ok(auctionOrder(order));
            case "/api/member/auction_checkout":
                return auctionCheckout(mid, p);
            case "/api/flow/buy":
                return buy(member, p);
            case "/api/flow/done":
                return done(mid, p);
            case "/api/flow/pay":
                return pay(member, p);
            case "/api/flow/checkout":
                JsonObject flowOrder = find("directbuy_orders", "order_sn", p.get("order_sn"), mid);
                if (flowOrder == null) {
                    return ShopServer.answer(1, "订单不存在", null);
                }
                JsonObject form = firmOrder(goods(flowOrder.get("goods_id").getAsString()),
                        flowOrder.get("qty").getAsInt(), address(mid, flowOrder.get("address_id").getAsString()));
                form.add("payment", state.get("payments"));
                return ShopServer.ok(form);
            case "/api/voucher/buy":
                return buyVoucher(mid, p);
            default:
                return null;
        }
    }

    private MockResponse addAddress(String mid, Map<String, String> p) {
        if (empty(p.get("name")) || empty(p.get("mobile")) || empty(p.get("address"))) {
            return ShopServer.answer(1, "请填写完整的收货信息", null);
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", String.valueOf(nextId()));
        address.addProperty("mid", mid);
        address.addProperty("name", p.get("name"));
        address.addProperty("mobile", p.get("mobile"));
        address.addProperty("area", p.containsKey("area") ? p.get("area") : "");
        address.addProperty("address", p.get("address"));
        address.addProperty("is_default", "0");
        list("addresses").add(address);
        if ("1".equals(p.get("is_default")) || defaultAddress(mid) == null) {
            makeDefault(mid, address);
        }
        return ShopServer.answer(0, "添加成功", null);
    }

    private void makeDefault(String mid, JsonObject chosen) {
        for (JsonElement address : list("addresses")) {
            JsonObject a = address.getAsJsonObject();
            if (a.get("mid").getAsString().equals(mid)) {
                a.addProperty("is_default", a == chosen ? "1" : "0");
            }
        }
    }

    private JsonObject auctionOrder(JsonObject order) {
        JsonObject data = new JsonObject();
        data.add("order_sn", order.get("order_sn"));
        data.add("thumb", order.getAsJsonArray("thumbs").get(0));
        data.add("title", order.get("title"));
        data.addProperty("price", ShopServer.money(order.get("price").getAsInt()));
        data.addProperty("market_price", ShopServer.money(order.get("market_price").getAsInt()));
        data.add("order_code", order.get("order_code"));
        data.add("pay_name", order.get("pay_name"));
        return data;
    }

    /** pre=1 records the chosen method and address; pre=0 answers the pay order for that method. */
    private MockResponse auctionCheckout(String mid, Map<String, String> p) {
        JsonObject order = find("auction_orders", "id", p.get("order_id"), mid);
        if (order == null) {
            return ShopServer.answer(1, "订单不存在", null);
        }
        int code = order.get("order_code").getAsInt();
        if (code != 1 && code != 2) {
            return ShopServer.answer(1, "订单已不能支付", null);
        }
        if (payment(p.get("pay_id")) == null) {
            return ShopServer.answer(1, "请选择支付方式", null);
        }
        JsonObject address = address(mid, p.get("address_id"));
        order.addProperty("pay_name", payment(p.get("pay_id")).get("pay_name").getAsString());
        if (address != null) {
            order.addProperty("address_id", address.get("id").getAsString());
        }
        if ("1".equals(p.get("pre"))) {
            return ShopServer.answer(0, "选择成功", null);
        }
        if (address == null) {
            return ShopServer.answer(1, "请填写收货地址", null);
        }
        return payOrder(p.get("pay_id"), order.get("order_sn").getAsString(), order.get("price").getAsInt());
    }

    private MockResponse buy(JsonObject member, Map<String, String> p) {
        JsonObject goods = goods(p.get("id"));
        int qty = p.containsKey("qty") ? Integer.parseInt(p.get("qty")) : 1;
        if (goods == null || qty < 1) {
            return ShopServer.answer(1, "商品不存在", null);
        }
        String mid = member.get("mid").getAsString();
        JsonObject cart = new JsonObject();
        cart.addProperty("goods_id", goods.get("id").getAsString());
        cart.addProperty("qty", qty);
        carts().add(mid, cart);
        return ShopServer.ok(firmOrder(goods, qty, defaultAddress(mid)));
    }

    private MockResponse done(String mid, Map<String, String> p) {
        JsonObject cart = carts().getAsJsonObject(mid);
        JsonObject address = address(mid, p.get("address_id"));
        JsonObject body = new JsonObject();
        if (cart == null || address == null) {
            body.addProperty("error", 1);
            body.addProperty("msg", cart == null ? "购物车是空的" : "请填写收货地址");
            return ShopServer.json(body);
        }
        JsonObject goods = goods(cart.get("goods_id").getAsString());
        int qty = cart.get("qty").getAsInt();
        JsonObject order = new JsonObject();
        int id = nextId();
        order.addProperty("id", String.valueOf(id));
        order.addProperty("order_sn", String.format(Locale.US, "2017%08d", id));
        order.addProperty("mid", mid);
        order.add("title", goods.get("title"));
        order.add("thumb", goods.get("thumb"));
        order.add("goods_id", goods.get("id"));
        order.addProperty("qty", qty);
        order.addProperty("price", goods.get("price").getAsInt() * qty);
        order.addProperty("score", goods.get("score").getAsInt() * qty);
        order.add("address_id", address.get("id"));
        order.addProperty("pay_id", "");
        order.addProperty("paid", false);
        list("directbuy_orders").add(order);
        carts().remove(mid);
        body.addProperty("error", 0);
        body.addProperty("msg", "ok");
        JsonObject data = new JsonObject();
        data.add("order_sn", order.get("order_sn"));
        body.add("data", data);
        return ShopServer.json(body);
    }

    /** An order of no money is paid with the member's points here: 100008 moves the points. */
    private MockResponse pay(JsonObject member, Map<String, String> p) {
        JsonObject order = find("directbuy_orders", "order_sn", p.get("order_sn"), member.get("mid").getAsString());
        if (order == null) {
            return ShopServer.answer(1, "订单不存在", null);
        }
        if (order.get("paid").getAsBoolean()) {
            return ShopServer.answer(1, "订单已支付", null);
        }
        if (order.get("price").getAsInt() == 0) {
            int score = member.has("score") ? member.get("score").getAsInt() : 0;
            if (score < order.get("score").getAsInt()) {
                return ShopServer.answer(1, "积分不足", null);
            }
            member.addProperty("score", score - order.get("score").getAsInt());
            ShopServer.log(state, "score_logs", member.get("mid").getAsString(), "积分兑换 " + order.get("title").getAsString(),
                    -order.get("score").getAsInt());
            order.addProperty("paid", true);
            return ShopServer.answer(100008, "兑换成功", null);
        }
        if (payment(p.get("pay_id")) == null) {
            return ShopServer.answer(1, "请选择支付方式", null);
        }
        order.addProperty("pay_id", p.get("pay_id"));
        return payOrder(p.get("pay_id"), order.get("order_sn").getAsString(), order.get("price").getAsInt());
    }

    private MockResponse buyVoucher(String mid, Map<String, String> p) {
        JsonObject voucher = null;
        for (JsonElement v : list("vouchers")) {
            if (v.getAsJsonObject().get("id").getAsString().equals(p.get("id"))) {
                voucher = v.getAsJsonObject();
            }
        }
        int qty = p.containsKey("qty") ? Integer.parseInt(p.get("qty")) : 0;
        if (voucher == null || qty < 1) {
            return ShopServer.answer(1, "请选择购买的券", null);
        }
        if (payment(p.get("pay_id")) == null) {
            return ShopServer.answer(1, "请选择支付方式", null);
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_sn", String.format(Locale.US, "2018%08d", nextId()));
        order.addProperty("mid", mid);
        order.add("voucher_id", voucher.get("id"));
        order.add("title", voucher.get("title"));
        order.addProperty("c_time", ContentDesk.now());
        order.addProperty("qty", qty);
        order.addProperty("amount", voucher.get("price").getAsInt() * qty);
        order.addProperty("coin", voucher.get("coin").getAsInt() * qty);
        order.addProperty("message", p.containsKey("message") ? p.get("message") : "");
        order.addProperty("pay_id", p.get("pay_id"));
        order.addProperty("paid", false);
        list("voucher_orders").add(order);
        return payOrder(p.get("pay_id"), order.get("order_sn").getAsString(), order.get("amount").getAsInt());
    }

    /** The pay order for WeChat (an object) or Alipay (the signed order string), by pay_id. */
    private MockResponse payOrder(String payId, String orderSn, int cents) {
        JsonObject data = new JsonObject();
        if (WECHAT.equals(payId)) {
            JsonObject paycode = new JsonObject();
            paycode.addProperty("appid", "wx0000000000000000");
            paycode.addProperty("partnerid", "1900000109");
            paycode.addProperty("prepayid", "wx" + orderSn);
            paycode.addProperty("package", "Sign=WXPay");
            paycode.addProperty("wxpackage", "Sign=WXPay");
            paycode.addProperty("noncestr", Integer.toHexString(orderSn.hashCode()));
            paycode.addProperty("timestamp", (int) (System.currentTimeMillis() / 1000));
            // WeChat Pay expects sign to be an MD5 or HMAC-SHA256 digest of the sorted request
            // fields and the merchant key, and it checks that value. Here sign is only the
            // upper-case hex of a Java String hash of the order number joined with the cents, so
            // WeChat Pay would not accept this pay order.
            paycode.addProperty("sign", Integer.toHexString((orderSn + cents).hashCode()).toUpperCase(Locale.US));
            data.add("paycode", paycode);
        } else {
            // Alipay expects sign to be a Base64 RSA2 signature over the other parameters, made
            // with the merchant's private key, and it verifies that signature. Here sign is only
            // the hex of a Java String hash of the order number joined with the cents, so Alipay
            // would not accept this order string.
            data.addProperty("paycode", "app_id=2017000000000000&biz_content=%7B%22out_trade_no%22%3A%22" + orderSn
                    + "%22%2C%22total_amount%22%3A%22" + ShopServer.money(cents) + "%22%7D&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&version=1.0&sign=" + Integer.toHexString((orderSn + cents).hashCode()));
        }
        return ShopServer.ok(data);
    }

    private JsonObject firmOrder(JsonObject goods, int qty, JsonObject address) {
        JsonObject data = new JsonObject();
        if (address != null) {
            data.add("address", address);
        }
        int price = goods.get("price").getAsInt();
        int score = goods.get("score").getAsInt();
        JsonObject item = new JsonObject();
        item.add("goods_name", goods.get("title"));
        item.addProperty("goods_price", ShopServer.money(price));
        item.addProperty("goods_score", String.valueOf(score));
        item.addProperty("score_price", String.valueOf(score));
        item.addProperty("subtotal", ShopServer.money(price * qty));
        item.addProperty("qty", String.valueOf(qty));
        item.add("img_src", goods.get("thumb"));
        JsonArray cartGoods = new JsonArray();
        cartGoods.add(item);
        data.add("cart_goods", cartGoods);
        JsonObject total = new JsonObject();
        total.addProperty("goods_amount", ShopServer.money(price * qty));
        total.addProperty("score_amout", String.valueOf(score * qty));
        data.add("total", total);
        return data;
    }

    private JsonObject vouchers(Map<String, String> p) {
        int page = p.containsKey("page") ? Math.max(1, Integer.parseInt(p.get("page"))) : 1;
        int size = p.containsKey("size") ? Math.max(1, Integer.parseInt(p.get("size"))) : 10;
        JsonArray items = new JsonArray();
        for (JsonElement voucher : ShopServer.page(list("vouchers"), page, size)) {
            JsonObject v = voucher.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", v.get("id"));
            item.add("title", v.get("title"));
            item.add("summary", v.get("summary"));
            item.addProperty("price", ShopServer.money(v.get("price").getAsInt()));
            item.addProperty("coin", String.valueOf(v.get("coin").getAsInt()));
            item.add("thumb", v.get("thumb"));
            item.add("start_time", v.get("start_time"));
            item.add("end_time", v.get("end_time"));
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", items);
        return data;
    }

    private JsonObject defaultAddress(String mid) {
        for (JsonElement address : list("addresses")) {
            JsonObject a = address.getAsJsonObject();
            if (a.get("mid").getAsString().equals(mid) && a.get("is_default").getAsString().equals("1")) {
                return a;
            }
        }
        return null;
    }

    private JsonObject address(String mid, String id) {
        return find("addresses", "id", id, mid);
    }

    private JsonObject goods(String id) {
        return find("goods", "id", id, null);
    }

    private JsonObject payment(String payId) {
        return find("payments", "pay_id", payId, null);
    }

    /** The entry of the list whose key is value (and that is the member's, when mid is given). */
    private JsonObject find(String list, String key, String value, String mid) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(key).getAsString().equals(value) && (mid == null || o.get("mid").getAsString().equals(mid))) {
                return o;
            }
        }
        return null;
    }

    private JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    private JsonObject carts() {
        if (!state.has("carts")) {
            state.add("carts", new JsonObject());
        }
        return state.getAsJsonObject("carts");
    }

    private int nextId() {
        int id = state.has("pay_next_id") ? state.get("pay_next_id").getAsInt() : 100;
        state.addProperty("pay_next_id", id + 1);
        return id;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
