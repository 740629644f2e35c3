/*
 * Serves the app's HTTP endpoints on the loopback address over an in-memory JSON store read from a
 * data file. handle records each call and serves kept uploads under files/. Otherwise it runs the
 * lambda that routes() registered for the path, wrapping the result or a Refused error in a
 * code/success/msg/data envelope, and code 700 becomes a 401 body with res 700. Handlers find the
 * caller by Bearer token, read JSON bodies or query strings, and change store rows in place, so
 * later reads, calls() and table() see what writes did. Store access is synchronized on the
 * instance, and reset() restores the file's contents.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's REST backend, which cannot be had here. It serves the endpoints of network/api/* and
 * net/HttpService.java on the loopback address over an in-memory store seeded from stubs/backend/data.json: lists
 * filter and page, writes change what later reads return, codes sent by common/sendcode are checked, uploads keep
 * the file and return its id and url. Replies use BaseResponse's envelope; an unknown token gets res 700.
 */
public final class Backend {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final Path data;
    private Map<String, Object> store;
    private final Map<String, Function<Call, Object>> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Call> calls = new ArrayList<>();
    /** Tokens a refresh replaced: accepted while their user keeps a session, as a request sent before the refresh may arrive after it. */
    private final Map<String, Map<String, Object>> retired = new HashMap<>();
    private long nextId = 1000;

    /** One request as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final String body;
        public final byte[] raw;
        Map<String, Object> user;

        Call(String method, String path, Map<String, String> query, Map<String, List<String>> headers, byte[] raw) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }

        Map<String, Object> json() {
            if (body.isBlank()) return new HashMap<>();
            return GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
        }
    }

    /** A refusal with the envelope's code and message. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private Backend(Path data, int port) throws IOException {
        this.data = data;
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        routes();
    }

    /** Starts a backend on the loopback address; port 0 picks a free one. */
    public static Backend start(Path data, int port) throws IOException {
        Backend backend = new Backend(data, port);
        backend.server.start();
        return backend;
    }

    public static Backend start() throws IOException {
        return start(Paths.get("stubs/backend/data.json"), 0);
    }

    /** Back to the data file's contents, with no files, codes or calls. */
    public synchronized void reset() {
        try {
            store = GSON.fromJson(Files.readString(data), new TypeToken<Map<String, Object>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        codes.clear();
        files.clear();
        calls.clear();
        retired.clear();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests served so far, oldest first. */
    public synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** The rows of a table of the store, as they stand now. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) store.computeIfAbsent(name, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> config() {
        return (Map<String, Object>) store.get("config");
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(Paths.get(args.length > 0 ? args[0] : "stubs/backend/data.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("backend at " + backend.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Call call = new Call(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()),
                exchange.getRequestHeaders(), raw);
        byte[] reply;
        int status = 200;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            calls.add(call);
            Function<Call, Object> route = routes.get(path);
            if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
                reply = files.get(path.substring(6));
                type = "application/octet-stream";
            } else if (route == null) {
                status = 404;
                reply = GSON.toJson(envelope(404, false, "no such endpoint: " + path, null)).getBytes(StandardCharsets.UTF_8);
            } else {
                Object out;
                try {
                    out = route.apply(call);
                } catch (Refused r) {
                    out = r.code == 700 ? expired() : envelope(r.code, false, r.getMessage(), null);
                } catch (RuntimeException e) {
                    out = envelope(500, false, String.valueOf(e.getMessage()), null);
                }
                reply = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static Map<String, Object> envelope(int code, boolean success, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("success", success);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(200, true, "ok", data);
    }

    private static Map<String, Object> expired() {
        Map<String, Object> body = envelope(401, false, "登录超时，请重新登录", null);
        body.put("res", 700);
        return body;
    }

    // ---- helpers over the store ----

    private Map<String, Object> user(Call call) {
        String auth = call.header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
        for (Map<String, Object> user : table("users")) {
            if (!token.isEmpty() && token.equals(user.get("token"))) return user;
        }
        Map<String, Object> renewed = retired.get(token);
        if (renewed != null && !str(renewed.get("token")).isEmpty()) return renewed;
        throw new Refused(700, "登录超时");
    }

    private static String str(Object value) {
        if (value == null) return "";
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return String.valueOf(((Double) value).longValue());
        return value.toString();
    }

    private static long num(Object value) {
        String s = str(value);
        if (s.isEmpty()) throw new Refused(500, "参数缺失");
        return Long.parseLong(s);
    }

    private static int intOr(Object value, int fallback) {
        String s = str(value);
        return s.isEmpty() ? fallback : Integer.parseInt(s);
    }

    private static boolean same(Object a, Object b) {
        return str(a).equals(str(b));
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, Object> params) {
        int page = Math.max(1, intOr(params.get("page"), 1));
        int limit = Math.max(1, intOr(params.get("limit"), 10));
        int from = Math.min(rows.size(), (page - 1) * limit);
        List<Map<String, Object>> slice = rows.subList(from, Math.min(rows.size(), from + limit));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("records", new ArrayList<>(slice));
        out.put("list", new ArrayList<>(slice));
        out.put("rows", new ArrayList<>(slice));
        out.put("total", rows.size());
        out.put("size", limit);
        out.put("current", page);
        out.put("pages", (rows.size() + limit - 1) / limit);
        out.put("searchCount", true);
        return out;
    }

    private Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(key), value)) return row;
        }
        throw new Refused(500, "记录不存在");
    }

    private List<Map<String, Object>> mine(String table, Map<String, Object> user) {
        return table(table).stream().filter(r -> same(r.get("userId"), user.get("id"))).collect(Collectors.toList());
    }

    private long newId() {
        return ++nextId;
    }

    private void checkCode(String phone, Object code) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(str(code))) throw new Refused(500, "验证码错误");
        codes.remove(phone);
    }

    /** The bytes of the multipart part named file. */
    private static byte[] filePart(Call call) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new Refused(500, "缺少文件");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(call.raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        throw new Refused(500, "缺少文件");
    }

    private Map<String, Object> keepFile(byte[] bytes, String remark) {
        String id = String.valueOf(newId());
        files.put(id, bytes);
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("id", id);
        file.put("fileId", id);
        file.put("url", baseUrl() + "files/" + id);
        file.put("remark", remark);
        table("resources").add(file);
        return file;
    }

    /**
     * Reads an uploaded document: its text lines "key=value" are what recognition finds on it.
     */
    private static Map<String, Object> recognise(byte[] bytes) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
            int eq = line.indexOf('=');
            String value = eq > 0 ? line.substring(eq + 1).trim() : "";
            // Dictionary codes and weights (up to six digits) are read as numbers, longer digit runs stay text.
            if (eq > 0) fields.put(line.substring(0, eq).trim(), value.matches("\\d{1,6}") ? (Object) Long.parseLong(value) : value);
        }
        return fields;
    }

    /** A payee tagged as the driver (128041) is sent without name and ID: they are the signed-in user's. */
    private static Map<String, Object> selfPayee(Map<String, Object> p, Map<String, Object> user) {
        if (same(p.get("recipientTag"), 128041) && str(p.get("recipientName")).isBlank()) p.put("recipientName", user.get("name"));
        return p;
    }

    private void route(String path, Function<Call, Object> handler) {
        routes.put(path, handler);
    }

    private void routes() {
        // ---- common ----
        route("common/config/findAll", c -> {
            Map<String, Object> out = new LinkedHashMap<>();
            config().forEach((k, v) -> out.put(k, Map.of("ccode", k, "cvalue", str(v), "remark", "")));
            return ok(out);
        });
        route("common/config/app_config", c -> ok(store.get("appConfig")));
        route("common/config/app_info", c -> ok(store.get("appInfo")));
        route("common/dic/listdata", c -> ok(store.get("dictionaries")));
        route("app/update.json", c -> store.get("update"));
        route("common/sendcode", c -> {
            user(c);
            String phone = str(c.json().get("phone"));
            if (phone.isEmpty()) throw new Refused(500, "请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.put(phone, code);
            return ok(code);
        });
        route("common/resource/upload", c -> {
            user(c);
            return ok(keepFile(filePart(c), c.query.getOrDefault("remark", "")));
        });
        route("$admin/attachs", c -> {
            user(c);
            if (c.method.equals("POST")) return ok(keepFile(filePart(c), ""));
            List<Map<String, Object>> rows = table("resources");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", rows);
            out.put("records", rows);
            out.put("total", rows.size());
            return out;
        });
        route("common/resource/deleteById", c -> {
            user(c);
            String id = c.query.getOrDefault("id", "");
            files.remove(id);
            if (!table("resources").removeIf(r -> same(r.get("id"), id))) throw new Refused(500, "文件不存在");
            return ok(null);
        });

        // ---- user ----
        route("app/user/checkLoginAuth", c -> {
            Map<String, Object> user = user(c);
            if (intOr(c.query.get("versionCode"), 0) <= 0) throw new Refused(500, "版本号缺失");
            retired.put(str(user.get("token")), user);
            user.put("token", "token-" + UUID.randomUUID());
            return ok(new LinkedHashMap<>(user));
        });
        route("app/user/getUserInfo", c -> ok(user(c)));
        route("app/driver/auth/isAuth", c -> {
            Map<String, Object> user = user(c);
            return ok(Map.of("authStatus", str(user.get("authStatus")), "authCarStatus", str(user.get("authCarStatus"))));
        });
        route("app/user/updatePwd", c -> {
            Map<String, Object> user = user(c);
            Map<String, Object> p = c.json();
            if (!same(p.get("oldUpass"), user.get("upass"))) throw new Refused(500, "原密码错误");
            if (!same(p.get("upass"), p.get("reupass"))) throw new Refused(500, "两次密码不一致");
            checkCode(str(user.get("phone")), p.get("smscode"));
            user.put("upass", str(p.get("upass")));
            user.put("token", "");
            return ok(null);
        });
        route("app/user/updatePhone", c -> {
            Map<String, Object> user = user(c);
            Map<String, Object> p = c.json();
            String phone = str(p.get("uname"));
            checkCode(phone, p.get("smscode"));
            user.put("phone", phone);
            user.put("uname", phone);
            user.put("token", "");
            return ok(null);
        });
        route("app/user/uploadHeadportrait", c -> {
            Map<String, Object> user = user(c);
            String id = c.query.getOrDefault("headportrait", "");
            find("resources", "id", id);
            user.put("avatar", baseUrl() + "files/" + id);
            return ok(null);
        });
        route("app/user/stopAccount", c -> {
            Map<String, Object> user = user(c);
            user.put("stopped", true);
            user.put("token", "");
            return ok(null);
        });

        // ---- waybills ----
        route("app/driver/waybill/list", c -> {
            Map<String, Object> p = c.json();
            String status = str(p.get("status"));
            List<Map<String, Object>> rows = mine("waybills", user(c)).stream()
                    .filter(w -> status.isEmpty() || same(w.get("waybillStatus"), status)).collect(Collectors.toList());
            return ok(page(rows, p));
        });
        route("app/motocade/waybill/list", c -> ok(page(table("waybills"), c.json())));
        route("app/driver/waybill/listnum", c -> {
            Map<String, Long> counts = mine("waybills", user(c)).stream()
                    .collect(Collectors.groupingBy(w -> str(w.get("waybillStatus")), LinkedHashMap::new, Collectors.counting()));
            List<Map<String, Object>> out = new ArrayList<>();
            counts.forEach((status, n) -> out.add(Map.of("status", status, "statusNum", n)));
            return ok(out);
        });
        route("app/driver/waybill/numberOfWaybills", c -> {
            // The id of the waybill in transit, or -1 when there is none.
            return ok(mine("waybills", user(c)).stream().filter(w -> same(w.get("waybillStatus"), "200003"))
                    .map(w -> (Object) (long) num(w.get("waybillId"))).findFirst().orElse(-1L));
        });
        route("app/driver/waybill/driverIsAuth", c -> ok(Boolean.TRUE.equals(user(c).get("driverIsAuth"))));
        route("app/driver/waybill/getWayBillById", c -> {
            user(c);
            return ok(find("waybills", "waybillId", c.query.get("waybillId")));
        });
        route("app/driver/waybill/getWayBillGoodsDetail", c -> {
            user(c);
            String id = c.query.getOrDefault("waybillId", "");
            return ok(table("goods").stream().filter(g -> same(g.get("waybillId"), id)).collect(Collectors.toList()));
        });
        route("app/driver/waybill/loading", c -> cargo(c, "200002", "200003", "loading"));
        route("app/driver/waybill/unload", c -> cargo(c, "200003", "200004", "unloading"));
        route("app/driver/waybill/cancelWaybill", c -> {
            user(c);
            if (str(c.query.get("reasons")).isBlank()) throw new Refused(500, "请输入取消原因");
            Map<String, Object> w = find("waybills", "waybillId", c.query.get("waybillId"));
            w.put("waybillStatus", "200005");
            w.put("status", "200005");
            w.put("cancelReason", c.query.get("reasons"));
            return ok(null);
        });
        route("app/driver/waybill/backlogWayBillImg", c -> {
            user(c);
            Map<String, Object> p = c.json();
            Map<String, Object> w = find("waybills", "waybillId", p.get("waybillId"));
            w.put("loadingResourceIds", p.get("loadingResourceIds"));
            w.put("unloadingResourceIds", p.get("unloadingResourceIds"));
            return ok(null);
        });
        route("app/driver/waybill/complaint", c -> {
            Map<String, Object> p = c.json();
            p.put("userId", user(c).get("id"));
            find("waybills", "waybillId", p.get("waybillId"));
            if (str(p.get("content")).isBlank()) throw new Refused(500, "请输入投诉内容");
            table("complaints").add(p);
            return ok(null);
        });
        route("app/driver/waybill/addAppLocation", c -> {
            user(c);
            Map<String, Object> p = c.json();
            find("waybills", "waybillId", p.get("waybillId"));
            table("locations").add(p);
            return ok(null);
        });
        route("app/driver/waybill/sdkreportlogs/save", c -> {
            user(c);
            table("sdkReports").add(c.json());
            return ok(null);
        });
        route("app/driver/waybill/findWayBillByCarDriver", c -> {
            Map<String, Object> p = c.json();
            Object nums = p.get("waybillNumList");
            List<Map<String, Object>> rows = mine("waybills", user(c)).stream()
                    .filter(w -> str(p.get("carNum")).isEmpty() || same(w.get("carNum"), p.get("carNum")))
                    .filter(w -> !(nums instanceof List) || ((List<?>) nums).contains(str(w.get("waybillNum"))))
                    .collect(Collectors.toList());
            p.putIfAbsent("page", 1);
            return ok(page(rows, p));
        });
        route("web/ftway/orderByqrCode", c -> {
            Map<String, Object> user = user(c);
            Map<String, Object> p = c.json();
            Map<String, Object> w = find("waybills", "waybillNum", p.values().stream().map(Backend::str)
                    .filter(v -> table("waybills").stream().anyMatch(x -> same(x.get("waybillNum"), v))).findFirst().orElse(""));
            if (!same(w.get("waybillStatus"), "200001")) throw new Refused(500, "运单已被接单");
            w.put("userId", user.get("id"));
            w.put("waybillStatus", "200002");
            w.put("status", "200002");
            return ok(w.get("waybillNum"));
        });

        // ---- messages and news ----
        route("app/message/findPage", c -> {
            Map<String, Object> p = c.json();
            String cate = str(p.get("cate"));
            List<Map<String, Object>> rows = mine("messages", user(c)).stream()
                    .filter(m -> cate.isEmpty() || same(m.get("cate"), cate)).collect(Collectors.toList());
            return ok(page(rows, p));
        });
        route("app/message/findCurrentUserNotReadCount", c -> {
            List<Map<String, Object>> mine = mine("messages", user(c));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> type : table("messageTypes")) {
                long n = mine.stream().filter(m -> same(m.get("cate"), type.get("vcode")) && intOr(m.get("isRead"), 0) == 0).count();
                Map<String, Object> row = new LinkedHashMap<>(type);
                row.put("count", n);
                out.add(row);
            }
            return ok(out);
        });
        route("app/message/setReadById", c -> {
            Map<String, Object> m = find("messages", "id", c.query.get("id"));
            if (!same(m.get("userId"), user(c).get("id"))) throw new Refused(500, "消息不存在");
            m.put("isRead", 1);
            return ok(null);
        });
        route("app/news/findPage", c -> {
            user(c);
            Map<String, Object> p = c.json();
            String type = str(p.get("type"));
            return ok(page(table("news").stream().filter(n -> type.isEmpty() || same(n.get("type"), type))
                    .collect(Collectors.toList()), p));
        });

        // ---- payees ----
        route("app/driver/recipient/carList", c -> ok(mine("cars", user(c))));
        route("app/driver/recipient/recipientList", c -> {
            Map<String, Object> user = user(c);
            Object carId = c.json().get("carId");
            return ok(table("recipients").stream().filter(r -> same(r.get("userId"), user.get("id")) && same(r.get("carId"), carId))
                    .collect(Collectors.toList()));
        });
        route("app/driver/recipient/bankapi/addRecipient", c -> {
            Map<String, Object> p = selfPayee(c.json(), user(c));
            p.put("userId", user(c).get("id"));
            if (str(p.get("recipientName")).isBlank() || str(p.get("recipientBankNum")).isBlank()) throw new Refused(500, "收款人信息不完整");
            p.put("id", newId());
            table("recipients").add(p);
            return ok(null);
        });
        route("app/driver/recipient/bankapi/updateRecipient", c -> {
            Map<String, Object> p = selfPayee(c.json(), user(c));
            find("recipients", "id", p.get("id")).putAll(p);
            return ok(null);
        });
        route("app/driver/recipient/deleteRecipient", c -> {
            Map<String, Object> user = user(c);
            String id = c.query.getOrDefault("id", "");
            if (!table("recipients").removeIf(r -> same(r.get("id"), id) && same(r.get("userId"), user.get("id")))) {
                throw new Refused(500, "收款人不存在");
            }
            return ok(null);
        });

        // ---- certification ----
        for (String doc : new String[] {"IdentityCardEmblem", "IdentityCardPortrait", "DriverLicenseFront", "DriverLicenseBack",
                "DriverQualificationCert", "VehicleLicenseFront", "VehicleLicenseBack", "RoadTransportLicense",
                "TrailerVehicleLicenseFront", "TrailerVehicleLicenseBack", "TrailerRoadTransportLicense"}) {
            route("app/driver/certificate/upload" + doc, c -> {
                Map<String, Object> user = user(c);
                if (!same(c.query.get("userId"), user.get("id"))) throw new Refused(500, "用户不匹配");
                byte[] bytes = filePart(c);
                Map<String, Object> file = keepFile(bytes, doc);
                Map<String, Object> ocr = recognise(bytes);
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("fileResourceId", Long.parseLong(str(file.get("id"))));
                out.put("url", file.get("url"));
                out.put("ocrDTO", ocr);
                out.put("ocrResult", ocr);
                if (doc.equals("VehicleLicenseFront")) {
                    table("cars").stream().filter(car -> same(car.get("carNum"), ocr.get("carNum")) && !same(car.get("carId"), c.query.get("carId")))
                            .findFirst().ifPresent(car -> out.put("existCarId", car.get("carId")));
                }
                return ok(out);
            });
        }
        route("app/driver/auth/authInfo", c -> {
            Map<String, Object> user = user(c);
            Map<String, Object> auth = new LinkedHashMap<>(table("driverAuth").stream().filter(a -> same(a.get("userId"), user.get("id"))).findFirst().orElse(Map.of()));
            if (auth.containsKey("contactName")) auth.put("rname", auth.get("contactName"));
            return ok(auth);
        });
        route("app/driver/certificate/driverAuthSave", c -> {
            Map<String, Object> user = user(c);
            Map<String, Object> p = c.json();
            p.put("userId", user.get("id"));
            p.put("auditStatus", 100002);
            table("driverAuth").removeIf(a -> same(a.get("userId"), user.get("id")));
            table("driverAuth").add(p);
            user.put("authStatus", "100002");
            return ok(null);
        });
        route("app/driver/certificate/carAuthSave", c -> {
            Map<String, Object> user = user(c);
            Map<String, Object> p = c.json();
            if (str(p.get("carNum")).isBlank()) throw new Refused(500, "请输入车牌号");
            Map<String, Object> car = table("cars").stream().filter(x -> same(x.get("id"), p.get("id")) && !str(p.get("id")).isEmpty())
                    .findFirst().orElseGet(() -> {
                        Map<String, Object> created = new LinkedHashMap<>();
                        long id = newId();
                        created.put("carId", id);
                        created.put("id", id);
                        table("cars").add(created);
                        return created;
                    });
            p.values().removeIf(java.util.Objects::isNull);
            car.putAll(p);
            car.put("carId", car.get("id"));
            car.put("userId", user.get("id"));
            car.put("carAuditStatus", 100002);
            user.put("authCarStatus", "100002");
            return ok(car.get("carId"));
        });
        route("app/carDriver/save", c -> {
            Map<String, Object> p = c.json();
            p.put("userId", user(c).get("id"));
            p.put("id", newId());
            p.put("carId", p.get("id"));
            table("cars").add(p);
            return ok(null);
        });
        route("app/carDriver/findById", c -> {
            user(c);
            return ok(find("cars", "id", c.query.get("id")));
        });
        route("app/driver/certificate/bindCar", c -> {
            Map<String, Object> user = user(c);
            find("cars", "id", c.query.get("carId")).put("userId", user.get("id"));
            return ok(null);
        });
        route("app/driver/certificate/agreementApply", c -> {
            Map<String, Object> user = user(c);
            String verifyId = UUID.randomUUID().toString();
            Map<String, Object> inner = new LinkedHashMap<>();
            inner.put("verifyId", verifyId);
            inner.put("agreementUrl", baseUrl() + "realname/agreement?verifyId=" + verifyId);
            inner.put("userId", user.get("id"));
            table("realname").add(new LinkedHashMap<>(Map.of("id", verifyId, "userId", user.get("id"))));
            return ok(Map.of("code", 0, "msg", "ok", "data", inner, "tradeNo", verifyId));
        });
        route("app/driver/certificate/faceAuth", c -> {
            Map<String, Object> user = user(c);
            String tradeNo = UUID.randomUUID().toString();
            Map<String, Object> inner = new LinkedHashMap<>();
            inner.put("url", baseUrl() + "realname/face?tradeNo=" + tradeNo);
            inner.put("userId", user.get("id"));
            table("realname").add(new LinkedHashMap<>(Map.of("id", tradeNo, "userId", user.get("id"))));
            return ok(Map.of("code", 0, "msg", "ok", "data", inner, "tradeNo", tradeNo));
        });
        // The return address the verification pages hand back to: the outcome of the agreement or face check it names.
        route("realname/return", c -> {
            String id = c.query.containsKey("verifyId") ? c.query.get("verifyId") : c.query.get("tradeNo");
            find("realname", "id", id).put("passed", true);
            return ok(id);
        });
    }

    /** Loading or unloading: the waybill must stand in the status before, and moves on to the next. */
    private Object cargo(Call c, String before, String after, String kind) {
        Map<String, Object> user = user(c);
        Map<String, Object> p = c.json();
        Object id = p.containsKey("waybillId") ? p.get("waybillId") : null;
        Map<String, Object> w = id != null ? find("waybills", "waybillId", id) : find("waybills", "waybillNum", p.get("waybillNum"));
        if (!same(w.get("userId"), user.get("id"))) throw new Refused(500, "运单不存在");
        if (!same(w.get("waybillStatus"), before)) throw new Refused(500, "运单状态不允许此操作");
        w.put("waybillStatus", after);
        w.put("status", after);
        w.put(kind, p);
        return ok(null);
    }
}
