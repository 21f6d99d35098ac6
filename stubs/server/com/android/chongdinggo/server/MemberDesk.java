package com.android.chongdinggo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in server's member desk, standing in for the shop's member backend: verify codes (the
 * server can send no SMS, so the code comes back in the answer's msg), registration, login, the agreement
 * text, daily sign-in (points once a day, the streak over a 7-day cycle), the real-name check, the
 * message badge, member info, avatar upload (stored and served back) and profile edits. Each member's
 * fields beyond the seed (mobile, password, nickname, sex, score, sign_day, sign_streak, id_card) are
 * added on the member object in the state as they are set.
 */
class MemberDesk implements ShopServer.Desk {
    private static final String AVATARS = "/avatar/upload/";
    /** The paths that answer the member whose uid and token the header carries. */
    private static final List<String> MEMBER_PATHS = Arrays.asList("/api/sign/index", "/api/sign/action",
            "/api/member/checkIdCard", "/api/member/verifyIdCard", "/api/message/index", "/api/member/info",
            "/api/member/photo", "/api/member/edit");
    private final JsonObject state;
    private final Random random = new Random();

    MemberDesk(JsonObject state) {
        this.state = state;
        state.add("verify_codes", new JsonObject());
        state.add("avatar_files", new JsonObject());
    }

    @Override
    public MockResponse answer(String path, RecordedRequest request, Map<String, String> params) {
        if (path.startsWith(AVATARS)) {
            JsonElement file = state.getAsJsonObject("avatar_files").get(path);
            return file == null ? null : new MockResponse().setHeader("Content-Type", "image/jpeg")
                    .setBody(new okio.Buffer().write(Base64.getDecoder().decode(file.getAsString())));
        }
        switch (path) {
            case "/api/login/send_verify_code":
                return sendCode(params);
            case "/api/login/register":
                return register(params);
            case "/api/login/act_login":
                return login(params);
            case "/api/home/block":
                JsonElement block = state.getAsJsonObject("blocks").get(String.valueOf(params.get("mark")));
                return block == null ? ShopServer.answer(1, "没有内容", null) : ShopServer.ok(block);
            default:
                break;
        }
        if (!MEMBER_PATHS.contains(path)) {
            return null;
        }
        JsonObject member = ShopServer.caller(state, request);
        if (member == null) {
            return ShopServer.answer(40001, "请先登录", null);
        }
        switch (path) {
            case "/api/sign/index":
                return signIndex(member);
            case "/api/sign/action":
                return signAction(member);
            case "/api/member/checkIdCard":
                JsonObject status = new JsonObject();
                status.addProperty("status", member.has("id_card") ? 0 : 1);
                return ShopServer.ok(status);
            case "/api/member/verifyIdCard":
                return verifyIdCard(member, params);
            case "/api/message/index":
                JsonArray list = new JsonArray();
                for (JsonElement message : state.getAsJsonArray("messages")) {
                    if (message.getAsJsonObject().get("mid").getAsString().equals(text(member, "mid", ""))) {
                        list.add(message);
                    }
                }
                JsonObject body = new JsonObject();
                body.addProperty("code", 0);
                body.add("list", list);
                return ShopServer.json(body);
            case "/api/member/info":
                return ShopServer.ok(info(member));
            case "/api/member/photo":
                return photo(member, request);
            case "/api/member/edit":
                return edit(member, params);
            default:
                return null;
        }
    }

    private MockResponse sendCode(Map<String, String> params) {
        String mobile = params.get("mobile");
        if (mobile == null || mobile.isEmpty()) {
            return ShopServer.answer(1, "请输入手机号码", null);
        }
        if ("sms_register".equals(params.get("act")) && byMobile(mobile) != null) {
            return ShopServer.answer(1, "该手机号已注册", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        state.getAsJsonObject("verify_codes").addProperty(mobile, code);
        return ShopServer.answer(0, "验证码已发送：" + code, null);
    }

    /** True once: the code issued to this mobile is used up by a match. */
    private boolean takeCode(String mobile, String code) {
        JsonObject codes = state.getAsJsonObject("verify_codes");
        if (mobile == null || code == null || !codes.has(mobile) || !codes.get(mobile).getAsString().equals(code)) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    private MockResponse register(Map<String, String> params) {
        String mobile = params.get("mobile");
        String password = params.get("password");
        if (mobile == null || mobile.isEmpty()) {
            return ShopServer.answer(1, "请输入手机号", null);
        }
        if (byMobile(mobile) != null) {
            return ShopServer.answer(1, "该手机号已注册", null);
        }
        if (password == null || password.isEmpty()) {
            return ShopServer.answer(1, "请输入密码", null);
        }
        if (!takeCode(mobile, params.get("verifycode"))) {
            return ShopServer.answer(1, "验证码错误", null);
        }
        int mid = 0;
        for (JsonElement one : state.getAsJsonArray("members")) {
            mid = Math.max(mid, one.getAsJsonObject().get("mid").getAsInt());
        }
        JsonObject member = new JsonObject();
        member.addProperty("mid", String.valueOf(mid + 1));
        member.addProperty("username", mobile);
        member.addProperty("photo", "");
        member.addProperty("token", "tok" + Long.toHexString(random.nextLong()));
        member.addProperty("coin", 0);
        member.addProperty("mobile", mobile);
        member.addProperty("password", password);
        if (params.get("inviter_id") != null && ShopServer.member(state, params.get("inviter_id")) != null) {
            member.addProperty("inviter", params.get("inviter_id"));
            JsonObject invitee = new JsonObject();
            invitee.addProperty("inviter", params.get("inviter_id"));
            invitee.addProperty("nickname", mobile);
            invitee.addProperty("photo", "");
            invitee.addProperty("c_time", ContentDesk.now());
            invitee.addProperty("free_coin", "0");
            state.getAsJsonArray("invitees").add(invitee);
        }
        if (params.get("openid") != null) {
            member.addProperty("openid_" + params.get("type"), params.get("openid"));
        }
        state.getAsJsonArray("members").add(member);
        return ShopServer.ok(loginData(member));
    }

    private MockResponse login(Map<String, String> params) {
        String username = params.get("username");
        for (JsonElement one : state.getAsJsonArray("members")) {
            JsonObject member = one.getAsJsonObject();
            if (username != null && (username.equals(text(member, "mobile", null)) || username.equals(text(member, "username", null)))
                    && member.has("password") && member.get("password").getAsString().equals(params.get("password"))) {
                return ShopServer.ok(loginData(member));
            }
        }
        return ShopServer.answer(1, "账号或密码错误", null);
    }

    private JsonObject loginData(JsonObject member) {
        JsonObject data = new JsonObject();
        data.addProperty("UID", member.get("mid").getAsString());
        data.addProperty("UNAME", text(member, "nickname", text(member, "username", "")));
        data.addProperty("avatar", text(member, "photo", ""));
        data.addProperty("UPSW", member.get("token").getAsString());
        return data;
    }

    /** Place of a streak in the 7-day cycle of the progress bar, "0" with no streak. */
    private static int cycleDay(int streak) {
        return streak == 0 ? 0 : (streak - 1) % 7 + 1;
    }

    /** The streak that still counts today: it breaks when yesterday was missed. */
    private static int streak(JsonObject member, LocalDate today) {
        String last = text(member, "sign_day", "");
        boolean kept = last.equals(today.toString()) || last.equals(today.minusDays(1).toString());
        return kept ? member.get("sign_streak").getAsInt() : 0;
    }

    private MockResponse signIndex(JsonObject member) {
        LocalDate today = LocalDate.now();
        JsonObject sign = state.getAsJsonObject("sign");
        boolean signed = text(member, "sign_day", "").equals(today.toString());
        int streak = streak(member, today);
        JsonArray scores = sign.getAsJsonArray("scores");
        JsonObject data = new JsonObject();
        data.addProperty("today_sign_score", scores.get(cycleDay(signed ? streak : streak + 1) - 1).getAsString());
        data.addProperty("total_left", String.valueOf(score(member)));
        data.addProperty("continue_sign", String.valueOf(cycleDay(streak)));
        data.addProperty("signed", signed ? 1 : 0);
        data.addProperty("rule", sign.get("rule").getAsString());
        data.addProperty("explain", sign.get("explain").getAsString());
        return ShopServer.ok(data);
    }

    private MockResponse signAction(JsonObject member) {
        LocalDate today = LocalDate.now();
        if (text(member, "sign_day", "").equals(today.toString())) {
            return ShopServer.answer(1, "今日已签到", null);
        }
        int streak = streak(member, today) + 1;
        int add = state.getAsJsonObject("sign").getAsJsonArray("scores").get(cycleDay(streak) - 1).getAsInt();
        member.addProperty("score", score(member) + add);
        member.addProperty("sign_day", today.toString());
        member.addProperty("sign_streak", streak);
        ShopServer.log(state, "score_logs", member.get("mid").getAsString(), "每日签到", add);
        JsonObject data = new JsonObject();
        data.addProperty("score", String.valueOf(add));
        data.addProperty("continue", String.valueOf(streak));
        return ShopServer.answer(0, "签到成功", data);
    }

    private MockResponse verifyIdCard(JsonObject member, Map<String, String> params) {
        String name = params.get("real_name");
        String idCard = params.get("id_card");
        if (name == null || name.isEmpty()) {
            return ShopServer.answer(1, "请输入真实姓名", null);
        }
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return ShopServer.answer(1, "身份证号格式不正确", null);
        }
        member.addProperty("real_name", name);
        member.addProperty("id_card", idCard.toUpperCase());
        return ShopServer.answer(0, "认证成功", null);
    }

    private JsonObject info(JsonObject member) {
        JsonObject data = new JsonObject();
        data.addProperty("mid", member.get("mid").getAsString());
        data.addProperty("nickname", text(member, "nickname", text(member, "username", "")));
        data.addProperty("photo", text(member, "photo", ""));
        data.addProperty("mobile", text(member, "mobile", ""));
        data.addProperty("sex", text(member, "sex", "0"));
        data.addProperty("coin", text(member, "coin", "0"));
        data.addProperty("free_coin", text(member, "free_coin", "0"));
        data.addProperty("score", String.valueOf(score(member)));
        return data;
    }

    /** The multipart part "file" is stored under a new address, which becomes the member's photo. */
    private MockResponse photo(JsonObject member, RecordedRequest request) {
        byte[] file = filePart(request, "file");
        if (file == null || file.length == 0) {
            return ShopServer.answer(1, "请选择图片", null);
        }
        JsonObject files = state.getAsJsonObject("avatar_files");
        String path = AVATARS + member.get("mid").getAsString() + "_" + (files.size() + 1) + ".jpg";
        files.addProperty(path, Base64.getEncoder().encodeToString(file));
        String avatar = "http://img.shop.example" + path;
        member.addProperty("photo", avatar);
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "上传成功");
        body.addProperty("avatar", avatar);
        return ShopServer.json(body);
    }

    private static byte[] filePart(RecordedRequest request, String name) {
        for (String[] part : ShopServer.parts(request)) {
            if (part[0].contains("name=\"" + name + "\"")) {
                return part[1].getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** Edits one field: nickname, sex ("1" 男, "2" 女), mobile with its verify code, or password with the old one. */
    private MockResponse edit(JsonObject member, Map<String, String> params) {
        if (params.containsKey("nickname")) {
            if (params.get("nickname").trim().isEmpty()) {
                return ShopServer.answer(1, "请输入昵称", null);
            }
            member.addProperty("nickname", params.get("nickname").trim());
        } else if (params.containsKey("sex")) {
            if (!params.get("sex").equals("1") && !params.get("sex").equals("2")) {
                return ShopServer.answer(1, "性别不正确", null);
            }
            member.addProperty("sex", params.get("sex"));
        } else if (params.containsKey("mobile")) {
            String mobile = params.get("mobile");
            JsonObject holder = byMobile(mobile);
            if (holder != null && holder != member) {
                return ShopServer.answer(1, "该手机号已被使用", null);
            }
            if (!takeCode(mobile, params.get("verifycode"))) {
                return ShopServer.answer(1, "验证码错误", null);
            }
            member.addProperty("mobile", mobile);
        } else if (params.containsKey("password")) {
            if (!text(member, "password", "").equals(params.get("old_password"))) {
                return ShopServer.answer(1, "原密码错误", null);
            }
            if (params.get("password").isEmpty()) {
                return ShopServer.answer(1, "请输入新密码", null);
            }
            member.addProperty("password", params.get("password"));
        } else {
            return ShopServer.answer(1, "没有要修改的内容", null);
        }
        return ShopServer.answer(0, "修改成功", null);
    }

    private JsonObject byMobile(String mobile) {
        for (JsonElement one : state.getAsJsonArray("members")) {
            if (mobile.equals(text(one.getAsJsonObject(), "mobile", null))) {
                return one.getAsJsonObject();
            }
        }
        return null;
    }

    private static int score(JsonObject member) {
        return member.has("score") ? member.get("score").getAsInt() : 0;
    }

    private static String text(JsonObject member, String key, String absent) {
        return member.has(key) && !member.get(key).isJsonNull() ? member.get(key).getAsString() : absent;
    }
}
