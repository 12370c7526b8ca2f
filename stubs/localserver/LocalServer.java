// Stand-in for the app's backend: serves the content, account/VIP, Retrofit and image endpoints on loopback from data.json.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Three APIs share one loopback server: the content API (/Browser/..., /LR_WaterMark/...; form posts,
 * {code:200,info,data}), the account/VIP API (/api/...; form posts, {code:1,msg,data}) and the Retrofit API
 * (/app/...; JSON bodies, {code:200,message,data} with data AES-encrypted). /img/ serves the image files.
 * Users, tokens, orders and feedback live in memory only.
 */
public final class LocalServer {
    /** Key of the content API's stringEntity (HttpMethodUtils.AES_KEY). */
    static final String CONTENT_KEY = "YOUR_AES_KEY_16B";
    /** Key of the Retrofit API's response data (PublicApiConst.apiAes). */
    static final String PUBLIC_KEY = "LocalApiAesKey16";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final ExecutorService pool;
    private final File dir;
    private final String base;
    private final JsonObject data;
    /** Top-level emoji items (templates and packages), newest first. */
    private final List<JsonObject> items = new ArrayList<>();
    private final Map<String, Integer> hot = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> identities = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextUser = 10001;
    private int nextOrder = 1001;

    private static final class User {
        String id, name, avatar = "", phone = "", type, vipTime = "";
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Fail extends RuntimeException {
        final Object empty;

        Fail(String message, Object empty) {
            super(message);
            this.empty = empty;
        }
    }

    public static LocalServer start(int port) {
        try {
            return new LocalServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private LocalServer(int port) throws IOException {
        dir = new File(System.getProperty("localserver.dir", "stubs/localserver"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8);
        data = absolute(JsonParser.parseString(text)).getAsJsonObject();
        buildItems();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("hotWords").entrySet()) {
            hot.put(e.getKey(), e.getValue().getAsInt());
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "localserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------- data

    /** Turns every "/img/..." string of the data into an absolute URL of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/img/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(absolute(x));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), absolute(x.getValue()));
            return out;
        }
        return e;
    }

    /** Builds each category's items from its title pattern, the word list and the image list. */
    private void buildItems() {
        JsonArray images = data.getAsJsonArray("images");
        JsonArray words = data.getAsJsonArray("words");
        LocalDateTime newest = LocalDateTime.parse(data.get("newest").getAsString(), TIME);
        int seq = 0;
        for (JsonElement ce : data.getAsJsonArray("categories")) {
            JsonObject c = ce.getAsJsonObject();
            String key = c.get("type1").getAsString();
            int type = c.get("type").getAsInt();
            for (int i = 1; i <= c.get("items").getAsInt(); i++, seq++) {
                String title = c.get("title").getAsString()
                        .replace("{word}", words.get(seq % words.size()).getAsString())
                        .replace("{n}", String.valueOf(i));
                String date = newest.minusMinutes(37L * seq).format(TIME);
                String id = key + "-" + i;
                JsonObject item = emoji(id, title, images.get(seq % images.size()).getAsString(), type, key, date);
                if (type == 2) {
                    JsonArray members = new JsonArray();
                    for (int m = 1; m <= c.get("members").getAsInt(); m++) {
                        members.add(emoji(id + "-" + m, title + " · " + m, images.get((seq + m) % images.size()).getAsString(),
                                c.get("memberType").getAsInt(), key, date));
                    }
                    item.add("F_List", members);
                }
                items.add(item);
            }
        }
        items.sort((a, b) -> b.get("F_ModifyDate").getAsString().compareTo(a.get("F_ModifyDate").getAsString()));
    }

    private static JsonObject emoji(String id, String title, String url, int type, String key, String date) {
        return obj("F_Id", id, "F_Title", title, "F_OutUrls", url, "F_ViewOutUrls", url, "F_ModifyDate", date,
                "F_Type1", key, "F_Type", type, "F_EnabledMark", 1);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Reply reply;
            try {
                if (path.startsWith("/img/")) {
                    reply = image(path.substring(5));
                } else if (path.startsWith("/page/") && data.getAsJsonObject("pages").has(path.substring(6))) {
                    String text = data.getAsJsonObject("pages").get(path.substring(6)).getAsString();
                    reply = new Reply(200, "text/html;charset=UTF-8", ("<html><head><meta charset=\"utf-8\"></head><body><p>"
                            + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                } else {
                    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    synchronized (this) {
                        reply = route(path, ex.getRequestURI().getRawQuery(), body);
                    }
                }
            } catch (RuntimeException e) {
                reply = new Reply(500, "application/json;charset=UTF-8",
                        GSON.toJson(obj("code", 500, "message", String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8));
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            ex.close();
        }
    }

    private Reply image(String name) throws IOException {
        File f = new File(new File(dir, "img"), name);
        if (!name.matches("[A-Za-z0-9_-]+\\.(gif|jpg|png)") || !f.isFile()) {
            return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        String type = name.endsWith(".gif") ? "image/gif" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        return new Reply(200, type, Files.readAllBytes(f.toPath()));
    }

    private Reply route(String path, String query, String body) {
        if (path.startsWith("/app/")) {
            JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            try {
                return json(obj("code", 200, "message", "ok", "data", seal(app(path.substring(5), req))));
            } catch (Fail f) {
                return json(obj("code", 400, "message", f.getMessage(), "data", seal(f.empty)));
            }
        }
        Map<String, String> p = form(query);
        p.putAll(form(body));
        if (path.startsWith("/api/")) {
            try {
                return json(obj("code", 1, "msg", "ok", "data", vip(path.substring(5), p)));
            } catch (Fail f) {
                return json(obj("code", 0, "msg", f.getMessage()));
            }
        }
        try {
            return json(obj("code", 200, "info", "ok", "data", content(path, p)));
        } catch (RuntimeException e) {
            return json(obj("code", 400, "info", String.valueOf(e.getMessage()), "data", new JsonArray()));
        }
    }

    private static Reply json(JsonObject o) {
        return new Reply(200, "application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** Encrypts a Retrofit data value: a string as it is, anything else as its JSON. */
    private static String seal(Object value) {
        return encrypt(value instanceof String ? (String) value : GSON.toJson(value), PUBLIC_KEY);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> out = new HashMap<>();
        if (text == null || text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    // ---------------------------------------------------------------- content API

    private Object content(String path, Map<String, String> p) {
        switch (path) {
            case "/Browser/DoutuApi/Doututype": {
                JsonArray out = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("categories")) {
                    JsonObject o = c.getAsJsonObject();
                    out.add(obj("type", o.get("type"), "typename1", o.get("typename1"), "type1", o.get("type1"), "vip", o.get("vip")));
                }
                return out;
            }
            case "/Browser/DoutuApi/DoutuQueryList":
                return queryList(entity(p));
            case "/Browser/DoutuApi/DoutuHotcount": {
                int rows = num(entity(p), "rows", 10);
                List<Map.Entry<String, Integer>> list = new ArrayList<>(hot.entrySet());
                list.sort((a, b) -> b.getValue() - a.getValue());
                JsonArray out = new JsonArray();
                for (Map.Entry<String, Integer> e : list.subList(0, Math.min(rows, list.size()))) {
                    out.add(obj("F_KeyWord", e.getKey(), "F_Count", e.getValue()));
                }
                return out;
            }
            case "/Browser/AppData/GetAppUpdate": {
                JsonObject v = data.getAsJsonObject("version").deepCopy();
                v.addProperty("F_AppName", p.getOrDefault("appname", ""));
                return v;
            }
            case "/LR_WaterMark/AppData/AdviceReport": {
                JsonObject report = JsonParser.parseString(p.getOrDefault("strEntity", "{}")).getAsJsonObject();
                if (text(report, "F_Advice").trim().isEmpty()) throw new IllegalArgumentException("反馈内容为空");
                report.addProperty("F_Id", String.valueOf(feedback.size() + 1));
                report.addProperty("F_CreateDate", LocalDateTime.now().format(TIME));
                feedback.add(report);
                return obj("F_Id", report.get("F_Id"));
            }
            default:
                throw new IllegalArgumentException("no such path: " + path);
        }
    }

    /** The request JSON of a content call: stringEntity, AES-encrypted when code is "1". */
    private static JsonObject entity(Map<String, String> p) {
        String s = p.getOrDefault("stringEntity", "{}");
        if ("1".equals(p.get("code"))) s = decrypt(s, CONTENT_KEY);
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /**
     * A keyword search over titles (paged by page and rows), or one category's items by type1 and type, newest
     * first, paged by page or by modifyDatemin (items older than that date).
     */
    private JsonArray queryList(JsonObject q) {
        int rows = Math.max(1, Math.min(500, num(q, "rows", 30)));
        int page = Math.max(1, num(q, "page", 1));
        String keyword = text(q, "keyword").trim();
        List<JsonObject> hits = new ArrayList<>();
        if (!keyword.isEmpty()) {
            if (page == 1) hot.merge(keyword, 1, Integer::sum);
            List<String> terms = new ArrayList<>();
            for (String t : keyword.replace("表情包", " ").split("[\\p{P}\\p{S}\\s]+")) {
                if (!t.isEmpty()) terms.add(t.toLowerCase(Locale.ROOT));
            }
            if (terms.isEmpty()) terms.add(keyword.toLowerCase(Locale.ROOT));
            for (JsonObject item : items) {
                String title = item.get("F_Title").getAsString().toLowerCase(Locale.ROOT);
                if (terms.stream().anyMatch(title::contains)) hits.add(item);
            }
        } else {
            String key = text(q, "type1");
            int type = num(q, "type", 0);
            String before = text(q, "modifyDatemin");
            for (JsonObject item : items) {
                if (!key.equals(item.get("F_Type1").getAsString())) continue;
                if (type != 0 && type != item.get("F_Type").getAsInt()) continue;
                if (!before.isEmpty() && item.get("F_ModifyDate").getAsString().compareTo(before) >= 0) continue;
                hits.add(item);
            }
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(hits.size(), page * rows); i++) out.add(hits.get(i));
        return out;
    }

    // ---------------------------------------------------------------- account and VIP API (/api/...)

    private Object vip(String name, Map<String, String> p) {
        String token = p.getOrDefault("token", "");
        User u = users.get(tokens.get(token));
        switch (name) {
            case "login": {
                String device = p.getOrDefault("device_id", "");
                if (device.isEmpty()) throw new Fail("缺少设备号", null);
                User d = bind("device", device, "", "", "", null);
                return obj("token", issue(d), "user_id", d.id);
            }
            case "bindUser": {
                String account = p.getOrDefault("account", "");
                if (account.isEmpty()) throw new Fail("缺少账号", null);
                User b = bind(p.getOrDefault("code", ""), account, p.get("nickname"), p.get("avatar"), p.get("mobile"), u);
                JsonObject out = vipUser(b);
                out.addProperty("token", issue(b));
                return out;
            }
            case "baseInfo":
                return vipUser(need(u));
            case "logout":
                need(u);
                tokens.remove(token);
                return vipUser(u);
            case "cancel":
                delete(need(u));
                return vipUser(u);
            case "getConfig":
                return data.get("vipConfigs");
            case "contact":
                return data.get("contact");
            case "shareConfig":
                return data.get("shareConfig");
            case "giftList":
                return data.get("gifts");
            case "order": {
                if (!token.isEmpty()) need(u);
                JsonObject config = find(data.getAsJsonArray("vipConfigs"), "config_id", p.getOrDefault("config_id", ""));
                if (config == null) throw new Fail("套餐不存在", null);
                String payType = p.getOrDefault("pay_type", "");
                if (!payType.equals("wx") && !payType.equals("ali")) throw new Fail("支付方式无效", null);
                JsonObject order = order(u, "config_id", config.get("config_id").getAsString(), config.get("title").getAsString(),
                        config.get("price").getAsString(), payType);
                order.addProperty("is_origin", p.getOrDefault("is_origin", "0"));
                JsonObject out = payInfo(order);
                out.addProperty("order_id", order.get("order_id").getAsString());
                out.addProperty("trade_no", order.get("trade_no").getAsString());
                out.addProperty("link", aliLink(order));
                return out;
            }
            default:
                throw new Fail("no such path: /api/" + name, null);
        }
    }

    private static JsonObject vipUser(User u) {
        return obj("user_id", u.id, "nickname", u.name, "avatar", u.avatar, "mobile", u.phone, "status", status(u),
                "login_type", "device".equals(u.type) ? "skip" : u.type, "vip_time", u.vipTime);
    }

    // ---------------------------------------------------------------- Retrofit API (/app/...)

    private Object app(String name, JsonObject b) {
        User u = users.get(tokens.get(text(b, "token")));
        switch (name) {
            case "icon/themes": {
                JsonArray out = new JsonArray();
                for (JsonElement te : data.getAsJsonArray("iconThemes")) {
                    JsonObject theme = te.getAsJsonObject();
                    JsonArray list = new JsonArray();
                    for (JsonElement se : theme.getAsJsonArray("list")) {
                        JsonObject sub = se.getAsJsonObject();
                        list.add(obj("picTypeName", sub.get("picTypeName"), "picUrl", sub.getAsJsonArray("icons").get(0)));
                    }
                    out.add(obj("relatePicTypeName", theme.get("relatePicTypeName"), "list", list));
                }
                return out;
            }
            case "icon/more": {
                String sub = text(b, "picTypeName");
                for (JsonElement te : data.getAsJsonArray("iconThemes")) {
                    JsonObject found = find(te.getAsJsonObject().getAsJsonArray("list"), "picTypeName", sub);
                    if (found == null) continue;
                    JsonArray icons = new JsonArray();
                    for (JsonElement url : found.getAsJsonArray("icons")) icons.add(obj("picUrl", url));
                    return obj("picTypeName", sub, "picList", icons);
                }
                throw new Fail("没有这个图标分类: " + sub, new JsonObject());
            }
            case "resource/types": {
                JsonElement names = data.getAsJsonObject("stickerTypes").get(text(b, "type"));
                if (names == null) throw new Fail("没有这个素材类型", new JsonArray());
                JsonArray out = new JsonArray();
                for (JsonElement n : names.getAsJsonArray()) out.add(obj("name", n));
                return out;
            }
            case "resource/list": {
                JsonElement list = data.getAsJsonObject("stickers").get(text(b, "category"));
                if (list == null) throw new Fail("没有这个素材分类", new JsonArray());
                return list;
            }
            case "vip/goods":
                return data.get("goods");
            case "pay/wx":
            case "pay/ali": {
                Object empty = name.equals("pay/wx") ? new JsonObject() : "error";
                if (u == null) throw new Fail("请先登录", empty);
                JsonObject goods = find(data.getAsJsonArray("goods"), "id", text(b, "goodsId"));
                if (goods == null) throw new Fail("商品不存在", empty);
                JsonObject order = order(u, "goods_id", goods.get("id").getAsString(), goods.get("title").getAsString(),
                        String.format(Locale.ROOT, "%.2f", goods.get("disPrice").getAsDouble()), name.equals("pay/wx") ? "wx" : "ali");
                return name.equals("pay/wx") ? payInfo(order) : aliLink(order);
            }
            case "user/bind": {
                String openid = text(b, "unionid").isEmpty() ? text(b, "openid") : text(b, "unionid");
                if (openid.isEmpty()) throw new Fail("缺少openid", new JsonObject());
                User bound = bind(text(b, "code"), openid, text(b, "nick"), text(b, "avatar"), text(b, "phone"), u);
                return userData(bound, issue(bound));
            }
            case "user/info":
                if (u == null) throw new Fail("登录已失效", new JsonObject());
                return userData(u, text(b, "token"));
            case "user/quit":
                if (u == null) throw new Fail("登录已失效", "error");
                tokens.remove(text(b, "token"));
                return "ok";
            case "user/cancel":
                if (u == null) throw new Fail("登录已失效", "error");
                delete(u);
                return "ok";
            default:
                throw new Fail("no such path: /app/" + name, new JsonObject());
        }
    }

    private static JsonObject userData(User u, String token) {
        return obj("token", token, "userid", u.id, "userName", u.name, "phone", u.phone, "avatar", u.avatar,
                "userVipTime", u.vipTime, "status", status(u), "userType", u.type);
    }

    // ---------------------------------------------------------------- users and orders

    /** The user of a third-party identity; a new identity is bound to the token's user, or to a new user. */
    private User bind(String code, String openid, String name, String avatar, String phone, User current) {
        String key = code + ":" + openid;
        User u = users.get(identities.get(key));
        if (u == null) {
            u = current;
            if (u == null) {
                u = new User();
                u.id = String.valueOf(nextUser++);
                u.name = ("device".equals(code) ? "游客" : "用户") + u.id;
                users.put(u.id, u);
            }
            u.type = code;
            identities.put(key, u.id);
        }
        if (name != null && !name.isEmpty()) u.name = name;
        if (avatar != null && !avatar.isEmpty()) u.avatar = avatar;
        if (phone != null && !phone.isEmpty()) u.phone = phone;
        return u;
    }

    private String issue(User u) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), u.id);
        return t.toString();
    }

    private void delete(User u) {
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
        identities.values().removeIf(u.id::equals);
    }

    private static User need(User u) {
        if (u == null) throw new Fail("登录已失效", null);
        return u;
    }

    private static String status(User u) {
        return !u.vipTime.isEmpty() && u.vipTime.compareTo(LocalDateTime.now().format(TIME)) > 0 ? "2" : "1";
    }

    /** Records an unpaid order; nothing is ever paid here. */
    private JsonObject order(User u, String itemKey, String itemId, String subject, String amount, String payType) {
        int id = nextOrder++;
        JsonObject o = obj("order_id", String.valueOf(id), "trade_no", "LS" + System.currentTimeMillis() + id,
                "user_id", u == null ? "" : u.id, itemKey, itemId, "subject", subject, "amount", amount, "pay_type", payType,
                "status", "unpaid", "create_time", LocalDateTime.now().format(TIME));
        orders.add(o);
        return o;
    }

    private static JsonObject payInfo(JsonObject order) {
        byte[] nonce = new byte[8];
        RANDOM.nextBytes(nonce);
        return obj("appId", "local", "partnerId", "local", "prepayId", "prepay_" + order.get("trade_no").getAsString(),
                "packageValue", "Sign=WXPay", "nonceStr", Base64.getUrlEncoder().withoutPadding().encodeToString(nonce),
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned");
    }

    private static String aliLink(JsonObject order) {
        return "out_trade_no=" + order.get("trade_no").getAsString() + "&total_amount=" + order.get("amount").getAsString()
                + "&subject=" + order.get("subject").getAsString();
    }

    // ---------------------------------------------------------------- helpers

    static String encrypt(String plain, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String b64, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(b64.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("stringEntity does not decrypt", e);
        }
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String field, int fallback) {
        try {
            return text(o, field).isEmpty() ? fallback : (int) Double.parseDouble(text(o, field));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
