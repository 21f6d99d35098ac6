package com.android.chongdinggo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in server's member pages: contact data, feedback, invitations and invitees, balance
 * and points records, cash-out, bought vouchers, fans, group-buys (teams), and the web pages those
 * screens load. Lists page by "page", ten rows a page.
 */
class ContentDesk implements ShopServer.Desk {
    private static final int PAGE = 10;
    /** The paths here that need a login. */
    private static final List<String> MEMBER_PATHS = Arrays.asList("/api/member/myivt", "/api/member/myivt_list",
            "/api/member/fans", "/api/member/money_log", "/api/member/score_log", "/api/member/voucher",
            "/api/member/cash", "/api/member/team", "/api/member/team_detail");
    private final JsonObject state;

    ContentDesk(JsonObject state) {
        this.state = state;
    }

    @Override
    public MockResponse answer(String path, RecordedRequest request, Map<String, String> params) {
        if (path.equals("/api/home/contactUs")) {
            return ShopServer.ok(state.get("contact"));
        }
        if (path.equals("/api/content/index/gbook")) {
            String content = params.get("content");
            if (content == null || content.trim().isEmpty()) {
                return ShopServer.answer(1, "内容不能为空", null);
            }
            JsonObject caller = ShopServer.caller(state, request);
            JsonObject message = new JsonObject();
            message.addProperty("mid", caller == null ? "" : caller.get("mid").getAsString());
            message.addProperty("content", content);
            message.addProperty("c_time", now());
            state.getAsJsonArray("gbook").add(message);
            return ShopServer.answer(100002, "提交成功，感谢您的反馈", null);
        }
        if (path.startsWith("/content/index/") || path.startsWith("/home/www/")) {
            JsonElement page = state.getAsJsonObject("pages").get(path.startsWith("/home/www/") ? "guide" : path.substring(15));
            return page == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page.getAsString());
        }
        if (!MEMBER_PATHS.contains(path)) {
            return null;
        }
        JsonObject caller = ShopServer.caller(state, request);
        if (caller == null) {
            return ShopServer.answer(40001, "请先登录", null);
        }
        String mid = caller.get("mid").getAsString();
        switch (path) {
            case "/api/member/myivt": {
                JsonObject invite = state.getAsJsonObject("invite");
                JsonObject comment = new JsonObject();
                comment.addProperty("site_name", invite.get("site_name").getAsString());
                comment.addProperty("text", invite.get("text").getAsString());
                comment.addProperty("url", invite.get("url").getAsString() + mid);
                comment.addProperty("pic", invite.get("pic").getAsString());
                JsonObject data = new JsonObject();
                data.addProperty("explain", invite.get("explain").getAsString()
                        + "<p>您已邀请 " + mine("invitees", "inviter", mid).size() + " 人</p>");
                data.add("comment", comment);
                return ShopServer.ok(data);
            }
            case "/api/member/myivt_list": {
                JsonArray all = mine("invitees", "inviter", mid);
                return all.size() == 0 ? ShopServer.ok(null) : list(page(all, params));
            }
            case "/api/member/fans":
                return list(page(mine("fans", "of", mid), params));
            case "/api/member/money_log":
            case "/api/member/score_log": {
                boolean money = path.endsWith("money_log");
                JsonArray rows = new JsonArray();
                JsonArray logs = mine(money ? "money_logs" : "score_logs", "mid", mid);
                for (int i = logs.size() - 1; i >= 0; i--) {
                    JsonObject log = logs.get(i).getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("title", log.get("title"));
                    int amount = log.get("money").getAsInt();
                    row.addProperty("money", money ? String.format(Locale.US, "%+.2f", amount / 100.0)
                            : String.format(Locale.US, "%+d", amount));
                    row.add("c_time", log.get("c_time"));
                    rows.add(row);
                }
                return list(page(rows, params));
            }
            case "/api/member/voucher": {
                JsonArray rows = new JsonArray();
                for (JsonElement element : mine("voucher_orders", "mid", mid)) {
                    JsonObject order = element.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("title", order.get("title"));
                    row.add("c_time", order.get("c_time"));
                    row.addProperty("money", "x" + order.get("qty").getAsInt());
                    rows.add(row);
                }
                return list(page(rows, params));
            }
            case "/api/member/cash": {
                int money;
                try {
                    money = Integer.parseInt(params.get("money"));
                } catch (NumberFormatException e) {
                    return ShopServer.answer(1, "金额有误", null);
                }
                int coin = caller.get("coin").getAsInt();
                if (money <= 0 || money > coin) {
                    return ShopServer.answer(1, "可提现余额不足", null);
                }
                caller.addProperty("coin", coin - money);
                ShopServer.log(state, "money_logs", mid, "提现到" + params.get("type") + " " + params.get("account"),
                        -money * 100);
                return ShopServer.answer(0, "提现申请已提交", null);
            }
            case "/api/member/team": {
                JsonArray rows = new JsonArray();
                for (JsonElement element : state.getAsJsonArray("teams")) {
                    JsonObject team = element.getAsJsonObject();
                    if (team.getAsJsonArray("members").contains(caller.get("mid"))) {
                        JsonObject row = new JsonObject();
                        row.add("id", team.get("id"));
                        row.add("title", team.get("title"));
                        row.add("thumb", team.get("thumb"));
                        row.addProperty("price", ShopServer.money(team.get("price_after").getAsInt()));
                        row.addProperty("status", new String[]{"拼团中", "拼团成功", "拼团失败"}[status(team)]);
                        rows.add(row);
                    }
                }
                return list(page(rows, params));
            }
            case "/api/member/team_detail":
                for (JsonElement element : state.getAsJsonArray("teams")) {
                    JsonObject team = element.getAsJsonObject();
                    if (team.get("id").getAsString().equals(params.get("id"))) {
                        return ShopServer.ok(detail(team));
                    }
                }
                return ShopServer.answer(1, "拼团不存在", null);
            default:
                return null;
        }
    }

    private JsonObject detail(JsonObject team) {
        JsonObject data = new JsonObject();
        data.add("title", team.get("title"));
        data.add("goods_id", team.get("goods_id"));
        data.add("thumb", team.get("thumb"));
        data.addProperty("price_before", ShopServer.money(team.get("price_before").getAsInt()));
        data.addProperty("price_after", ShopServer.money(team.get("price_after").getAsInt()));
        data.add("tip", team.get("tip"));
        data.addProperty("status", status(team));
        data.addProperty("num", team.getAsJsonArray("members").size());
        data.add("max", team.get("max"));
        data.addProperty("time", Math.max(0, team.get("end").getAsLong() - System.currentTimeMillis() / 1000));
        data.addProperty("link", state.getAsJsonObject("invite").get("url").getAsString() + "team/" + team.get("id").getAsString());
        JsonArray members = new JsonArray();
        for (JsonElement mid : team.getAsJsonArray("members")) {
            JsonObject member = ShopServer.member(state, mid.getAsString());
            JsonObject row = new JsonObject();
            row.add("nickname", member.get("username"));
            row.add("photo", member.get("photo"));
            row.add("c_time", team.get("c_time"));
            members.add(row);
        }
        data.add("members", members);
        return data;
    }

    /** 0 open, 1 formed (full), 2 failed (time ran out before it was full). */
    private static int status(JsonObject team) {
        if (team.getAsJsonArray("members").size() >= team.get("max").getAsInt()) {
            return 1;
        }
        return team.get("end").getAsLong() > System.currentTimeMillis() / 1000 ? 0 : 2;
    }

    private JsonArray mine(String key, String field, String mid) {
        JsonArray found = new JsonArray();
        for (JsonElement element : state.getAsJsonArray(key)) {
            if (element.getAsJsonObject().get(field).getAsString().equals(mid)) {
                found.add(element);
            }
        }
        return found;
    }

    private static JsonArray page(JsonArray all, Map<String, String> params) {
        return ShopServer.page(all, params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1, PAGE);
    }

    private static MockResponse list(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("list", rows);
        return ShopServer.ok(data);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
