// Stand-in for the app's HTTP backend, seeded from stubs/server/seed.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's HTTP backend (the calls of the app's Retrofit interfaces): the API routed on the path
 * suffix, the H5 pages under any prefix, and files under /files/. State is seeded from
 * stubs/server/seed.json on every start and kept in memory; uploads go to a temp directory.
 * <p>
 * Replies are HTTP 200 with {code, msg, success, result}; code 200 is success, another code with a
 * msg is a refusal (4002 = third-party account not bound).
 */
public final class StubServer {
    private static final String SEED = "stubs/server/seed.json";
    private static final String FILES = "stubs/server/files";
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** An API handler: form/query parameters in, result out (or a {@link Refused}). */
    private interface Api {
        Object call(Map<String, String> p, String contentType, byte[] body) throws IOException;
    }

    /** A refused request: answered as HTTP 200 with this code and msg. */
    private static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Path files = Paths.get(FILES);
    private final Path uploads;
    private final String base;
    private final Map<String, Api> routes = new LinkedHashMap<>();
    private final Random random = new Random();

    private final List<JSONObject> admins, users, categories, information, resourceTypes, resources,
            studios, comments, records, agreements, appVersions, messages;
    private final List<JSONObject> feedbacks = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private int nextUserId, nextCommentId, nextRecordId, nextUpload;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        Path seedFile = Paths.get(SEED);
        if (!Files.isRegularFile(seedFile)) {
            http.stop(0);
            throw new IOException("seed not found: " + seedFile.toAbsolutePath() + " (run from the project root)");
        }
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)
                .replace("{base}", base).replace("{host}", "127.0.0.1");
        JSONObject seed = JSON.parseObject(text, Feature.OrderedField);
        admins = table(seed, "admins");
        users = table(seed, "users");
        categories = table(seed, "categories");
        information = table(seed, "information");
        resourceTypes = table(seed, "resourceTypes");
        resources = table(seed, "resources");
        studios = table(seed, "studios");
        comments = table(seed, "comments");
        records = table(seed, "records");
        agreements = table(seed, "agreements");
        appVersions = table(seed, "appVersions");
        messages = table(seed, "messages");
        nextUserId = Math.max(1000, maxId(users, "userId") + 1);
        nextCommentId = maxId(comments, "commentsId") + 1;
        nextRecordId = maxId(records, "recordId") + 1;
        uploads = Files.createTempDirectory("stubserver-uploads");

        // accounts
        routes.put("getVerificationCode", (p, ct, b) -> sendCode(p));
        routes.put("belneno/user/login", (p, ct, b) -> userLogin(p));
        routes.put("belneno/user/loginByThird", (p, ct, b) -> loginByThird(p));
        routes.put("belneno/yj-admin/login", (p, ct, b) -> adminLogin(p));
        routes.put("belneno/user/getUserById", (p, ct, b) -> copy(find(users, "userId", p.get("userId"), "用户不存在")));
        routes.put("belneno/yj-admin/getAdminById", (p, ct, b) -> copy(find(admins, "adminId", p.get("adminId"), "管理员不存在")));
        routes.put("belneno/user/updateUser", (p, ct, b) -> update(find(users, "userId", p.get("userId"), "用户不存在"),
                p, "userHeadImage", "userNickName", "userName"));
        routes.put("belneno/yj-admin/updateAdmin", (p, ct, b) -> update(find(admins, "adminId", p.get("adminId"), "管理员不存在"),
                p, "adminHeadImage", "adminRealName"));
        // files
        routes.put("belneno/api/upload/uploadImgList", (p, ct, b) -> upload(ct, b));
        // information
        routes.put("belneno/information-categories/listCategorices", (p, ct, b) -> sorted(categories, "categoriesSort"));
        routes.put("belneno/information/listInformation", (p, ct, b) -> listInformation(p,
                optInt(p.get("informationCategoriesType")), null));
        routes.put("belneno/information/listInformationBySelect", (p, ct, b) -> listInformation(p, null,
                p.get("informationName")));
        routes.put("belneno/information/getInformationVoById", (p, ct, b) ->
                informationDetail(find(information, "informationId", p.get("informationId"), "资讯不存在")));
        // resources
        routes.put("belneno/resource-type/listResourceType", (p, ct, b) -> sorted(resourceTypes, "typeSort"));
        routes.put("belneno/resources/api/resourcesPage", (p, ct, b) -> resourcesPage(p));
        routes.put("belneno/resources/getResourceId", (p, ct, b) ->
                resourceView(find(resources, "resourceId", p.get("recourceId"), "资源不存在")));
        // live
        routes.put("api/belneno/studio/getTheNewStudioInformation", (p, ct, b) -> newestStudio(p));
        routes.put("api/belneno/studio/disableChanel", (p, ct, b) -> disableChanel(p));
        routes.put("api/belneno/studio/getNowPlayStudio", (p, ct, b) -> nowPlaying());
        routes.put("belneno/studio-comments/insertComment", (p, ct, b) -> insertComment(p));
        routes.put("belneno/studio-comments/listComment", (p, ct, b) -> listComment(p));
        routes.put("belneno.procuratorate/record/listRecord", (p, ct, b) ->
                page(records.stream().sorted(byIdDesc("recordId")).map(this::recordView).collect(Collectors.toList()), p));
        routes.put("belneno.procuratorate/record/getRecordUrl", (p, ct, b) ->
                recordView(find(records, "recordId", p.get("recordId"), "回放不存在")));
        // my
        routes.put("belneno/yj-feedback/insertFeedBack", (p, ct, b) -> insertFeedback(p));
        routes.put("api/belneno.procuratorate/message/pageMessage", (p, ct, b) -> pageMessage(p));
        routes.put("belneno/app-agreement/getAppAgreeMent", (p, ct, b) ->
                copy(find(agreements, "agreementType", p.get("type"), "协议不存在")));
        routes.put("api/belneno.procuratorate/yj-app-version/getNewAppVersion", (p, ct, b) ->
                copy(find(appVersions, "appVersionType", p.get("type"), "没有版本信息")));

        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts the server on 127.0.0.1:port with state fresh from seed.json. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    /** Stops the server and deletes the uploaded files. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (java.util.stream.Stream<Path> walk = Files.walk(uploads)) {
            walk.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        } catch (IOException ignored) {
            // temp dir only
        }
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The feedback stored so far, oldest first: feedbackId, userId, feedbackContent, backImage (list), feedbackCreateTime. */
    public synchronized List<Map<String, Object>> feedback() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JSONObject f : feedbacks) {
            Map<String, Object> m = new LinkedHashMap<>(f);
            m.put("backImage", Collections.unmodifiableList(new ArrayList<>(f.getJSONArray("backImage"))));
            out.add(Collections.unmodifiableMap(m));
        }
        return Collections.unmodifiableList(out);
    }

    /** Runs the server as a process: optional port argument, default 18080. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer server = start(port);
        System.out.println("StubServer listening on " + server.base + "/ (API under any prefix, e.g. "
                + server.base + "/procuratorate/; H5 pages under " + server.base + "/h5/; files under "
                + server.base + "/files/)");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.endsWith("/information.html") || path.endsWith("/resource.html") || path.endsWith("/video.html")) {
                Map<String, String> q = new HashMap<>();
                form(ex.getRequestURI().getRawQuery(), q);
                String page;
                synchronized (this) {
                    page = path.endsWith("/information.html") ? informationPage(q.get("informationId"))
                            : path.endsWith("/resource.html") ? resourcePage(q.get("resourceId"))
                            : videoPage(q.get("resourceId"));
                }
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        page == null ? html("内容不存在", "<p>内容不存在或已删除。</p>") : page);
                return;
            }
            Api api = null;
            for (Map.Entry<String, Api> e : routes.entrySet()) {
                if (path.equals("/" + e.getKey()) || path.endsWith("/" + e.getKey())) {
                    api = e.getValue();
                    break;
                }
            }
            if (api == null) {
                send(ex, 404, JSON_TYPE, envelope(404, "接口不存在: " + path, null));
                return;
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            if (contentType != null && contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8), p);
            }
            String reply;
            synchronized (this) {
                try {
                    reply = envelope(200, "操作成功", api.call(p, contentType, body));
                } catch (Refused r) {
                    reply = envelope(r.code, r.getMessage(), null);
                }
            }
            send(ex, 200, JSON_TYPE, reply);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, JSON_TYPE, envelope(500, "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    private static String envelope(int code, String msg, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("success", code == 200);
        m.put("result", result);
        return JSON.toJSONString(m, SerializerFeature.WriteMapNullValue);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path file = null;
        if (name.matches("[A-Za-z0-9._-]+") && !name.startsWith(".")) {
            file = Files.isRegularFile(uploads.resolve(name)) ? uploads.resolve(name) : files.resolve(name);
        }
        if (file == null || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found");
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif"
                : lower.endsWith(".webp") ? "image/webp"
                : lower.endsWith(".pdf") ? "application/pdf"
                : lower.endsWith(".mp4") ? "video/mp4"
                : lower.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- accounts

    private Object sendCode(Map<String, String> p) {
        String phone = p.getOrDefault("phoneNumber", "").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new Refused(400, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        // No text message goes out: the six-digit code is only printed to standard output and kept
        // for smsCode, so a tester reads it from the console or a test reads it back, instead of
        // from a phone.
        System.out.println("[StubServer] SMS code for " + phone + ": " + code);
        return null;
    }

    private Object userLogin(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "").trim();
        String code = p.getOrDefault("verificationCode", "").trim();
        if (phone.isEmpty()) {
            throw new Refused(400, "请输入手机号");
        }
        if (code.isEmpty()) {
            throw new Refused(400, "请输入验证码");
        }
        if (!code.equals(smsCodes.get(phone))) {
            throw new Refused(1001, "验证码错误");
        }
        String thirdCode = p.getOrDefault("thirdCode", "").trim();
        String tokenKey = thirdCode.isEmpty() ? null : thirdTokenKey(p.get("type"));
        JSONObject user = users.stream().filter(u -> phone.equals(u.getString("userPhone"))).findFirst().orElse(null);
        if (user == null) {
            String nick = p.getOrDefault("nickName", "").trim();
            String head = p.getOrDefault("headImage", "").trim();
            user = new JSONObject(true);
            user.put("userId", nextUserId++);
            user.put("userName", "用户" + phone.substring(phone.length() - 4));
            user.put("userNickName", tokenKey != null && !nick.isEmpty() ? nick : "用户" + phone.substring(phone.length() - 4));
            user.put("userPhone", phone);
            user.put("userHeadImage", tokenKey != null && !head.isEmpty() ? head : base + "/files/avatar_user.png");
            user.put("userStatus", 1);
            user.put("userCreateTime", now());
            user.put("qqToken", null);
            user.put("wechatToken", null);
            users.add(user);
        }
        if (tokenKey != null) {
            for (JSONObject other : users) {
                if (thirdCode.equals(other.getString(tokenKey))) {
                    other.put(tokenKey, null);
                }
            }
            user.put(tokenKey, thirdCode);
        }
        return copy(user);
    }

    private Object loginByThird(Map<String, String> p) {
        String thirdCode = p.getOrDefault("thirdCode", "").trim();
        if (thirdCode.isEmpty()) {
            throw new Refused(400, "第三方账号信息缺失");
        }
        String tokenKey = thirdTokenKey(p.get("type"));
        return copy(users.stream().filter(u -> thirdCode.equals(u.getString(tokenKey))).findFirst()
                .orElseThrow(() -> new Refused(4002, "该第三方账号未绑定手机号")));
    }

    /** type 1 = QQ, 2 = WeChat. */
    private static String thirdTokenKey(String type) {
        if ("1".equals(type)) {
            return "qqToken";
        }
        if ("2".equals(type)) {
            return "wechatToken";
        }
        throw new Refused(400, "第三方类型错误");
    }

    private Object adminLogin(Map<String, String> p) {
        String name = p.getOrDefault("userName", "");
        String password = p.getOrDefault("password", "");
        return copy(admins.stream()
                .filter(a -> name.equals(a.getString("adminAccount")) && password.equals(a.getString("adminPassword")))
                .findFirst().orElseThrow(() -> new Refused(1002, "账号或密码错误")));
    }

    private static Object update(JSONObject record, Map<String, String> p, String... keys) {
        for (String key : keys) {
            if (p.containsKey(key)) {
                record.put(key, p.get(key));
            }
        }
        return copy(record);
    }

    // ---------------------------------------------------------------- files

    private Object upload(String contentType, byte[] body) throws IOException {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0 || !contentType.toLowerCase().startsWith("multipart/")) {
            throw new Refused(400, "请以multipart方式上传文件");
        }
        String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        int pos = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (pos >= 0) {
            int start = pos + boundary.length() + 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = headerEnd < 0 ? -1 : indexOf(body, next, headerEnd + 4);
            if (end < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            if ("files".equals(headerParam(headers, "name"))) {
                String fileName = headerParam(headers, "filename");
                String ext = fileName == null ? "" : fileName.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
                String stored = "upload-" + (++nextUpload) + (ext.isEmpty() ? ".png" : ext.toLowerCase());
                Files.write(uploads.resolve(stored), Arrays.copyOfRange(body, headerEnd + 4, end));
                urls.add(base + "/files/" + stored);
            }
            pos = end + 2;
        }
        if (urls.isEmpty()) {
            throw new Refused(400, "没有收到文件");
        }
        return urls;
    }

    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- information and resources

    private Object listInformation(Map<String, String> p, Integer categoryId, String keyword) {
        String kw = keyword == null ? "" : keyword.trim().toLowerCase();
        return page(information.stream()
                .filter(i -> categoryId == null || i.getIntValue("informationCategoriesType") == categoryId)
                .filter(i -> i.getString("informationName").toLowerCase().contains(kw))
                .sorted(byIdDesc("informationId"))
                .map(i -> {
                    JSONObject o = copy(i);
                    o.put("adminRealName", adminField(i.getIntValue("issuerId"), "adminRealName"));
                    return o;
                }).collect(Collectors.toList()), p);
    }

    private JSONObject informationDetail(JSONObject i) {
        JSONObject o = copy(i);
        List<String> banners = bannerList(i);
        o.remove("bannerList");
        o.remove("commentNumbers");
        o.put("informationCommentsNumber", String.valueOf(i.getIntValue("commentNumbers")));
        o.put("figureUrl", banners.isEmpty() ? "" : banners.get(0));
        o.put("adminRealName", adminField(i.getIntValue("issuerId"), "adminRealName"));
        o.put("adminHeadImage", adminField(i.getIntValue("issuerId"), "adminHeadImage"));
        JSONObject category = byId(categories, "categorieseId", i.getIntValue("informationCategoriesType"));
        o.put("typeName", category == null ? "" : category.getString("categoriesName"));
        return o;
    }

    private Object resourcesPage(Map<String, String> p) {
        Integer typeId = optInt(p.get("typeId"));
        String keyword = p.get("resourceTitle");
        String kw = keyword == null ? "" : keyword.trim().toLowerCase();
        return page(resources.stream()
                .filter(r -> typeId == null || r.getIntValue("resoureceTypeId") == typeId)
                .filter(r -> r.getString("resourceTitle").toLowerCase().contains(kw))
                .sorted(byIdDesc("resourceId"))
                .map(this::resourceView).collect(Collectors.toList()), p);
    }

    private JSONObject resourceView(JSONObject r) {
        JSONObject o = copy(r);
        int adminId = r.getIntValue("adminId");
        o.put("adminId", String.valueOf(adminId));
        o.put("adminRealName", adminField(adminId, "adminRealName"));
        o.put("adminHeadImage", adminField(adminId, "adminHeadImage"));
        JSONObject type = byId(resourceTypes, "typeId", r.getIntValue("resoureceTypeId"));
        o.put("typeName", type == null ? "" : type.getString("typeName"));
        return o;
    }

    // ---------------------------------------------------------------- live

    private Object newestStudio(Map<String, String> p) {
        Integer adminId = optInt(p.get("adminId"));
        return studios.stream().filter(s -> adminId != null && s.getIntValue("adminId") == adminId)
                .max(Comparator.comparingInt(s -> s.getIntValue("studioId"))).map(this::studioView).orElse(null);
    }

    private Object disableChanel(Map<String, String> p) {
        JSONObject studio = find(studios, "studioId", p.get("studioId"), "直播间不存在");
        String status = p.getOrDefault("status", "").trim();
        if ("1".equals(status)) {
            studio.put("studioIsOpen", 1);
            studio.put("studioStartTime", now());
            studio.put("studioEndTime", null);
            studio.put("studioDuration", 0);
        } else if ("2".equals(status)) {
            if (studio.getIntValue("studioIsOpen") == 1) {
                String start = studio.getString("studioStartTime");
                String end = now();
                studio.put("studioIsOpen", 0);
                studio.put("studioEndTime", end);
                studio.put("studioDuration", Duration.between(LocalDateTime.parse(start, TIME), LocalDateTime.parse(end, TIME)).getSeconds());
                JSONObject record = new JSONObject(true);
                int id = nextRecordId++;
                record.put("recordId", id);
                record.put("adminId", studio.getIntValue("adminId"));
                record.put("studioId", studio.getIntValue("studioId"));
                record.put("recordName", studio.getString("studioName"));
                record.put("recordFigure", studio.getString("studioFigureUrl"));
                record.put("recordStartTime", start);
                record.put("recordEndTime", end);
                // Every replay made here points at the same sample video in the files folder
                // whatever was streamed, since the stub records nothing, whereas a real replay
                // would carry the broadcast itself.
                record.put("recordUrl", base + "/files/sample.mp4");
                record.put("recordVid", "record-" + id);
                records.add(record);
            }
        } else {
            throw new Refused(400, "状态参数错误");
        }
        return studioView(studio);
    }

    private Object nowPlaying() {
        return studios.stream().filter(s -> s.getIntValue("studioIsOpen") == 1)
                .max(Comparator.comparing((JSONObject s) -> String.valueOf(s.getString("studioStartTime")))
                        .thenComparingInt(s -> s.getIntValue("studioId")))
                .map(this::studioView).orElse(null);
    }

    private JSONObject studioView(JSONObject s) {
        JSONObject o = copy(s);
        int adminId = s.getIntValue("adminId");
        o.put("adminRealName", adminField(adminId, "adminRealName"));
        o.put("adminHeadImage", adminField(adminId, "adminHeadImage"));
        o.put("adminAccount", adminField(adminId, "adminAccount"));
        return o;
    }

    private JSONObject recordView(JSONObject r) {
        JSONObject o = copy(r);
        o.put("adminAccount", adminField(r.getIntValue("adminId"), "adminAccount"));
        o.put("adminHeadImage", adminField(r.getIntValue("adminId"), "adminHeadImage"));
        return o;
    }

    private Object insertComment(Map<String, String> p) {
        JSONObject studio = find(studios, "studioId", p.get("studioId"), "直播间不存在");
        String content = p.getOrDefault("commentsContent", "").trim();
        if (content.isEmpty()) {
            throw new Refused(400, "评论内容不能为空");
        }
        Integer userId = optInt(p.get("userId"));
        JSONObject user = userId == null ? null : byId(users, "userId", userId);
        JSONObject admin = userId == null ? null : byId(admins, "adminId", userId);
        if (user == null && admin == null) {
            throw new Refused(401, "请先登录");
        }
        JSONObject c = new JSONObject(true);
        c.put("commentsId", nextCommentId++);
        c.put("studioId", studio.getIntValue("studioId"));
        c.put("userId", userId);
        c.put("userName", user != null ? user.getString("userNickName") : admin.getString("adminRealName"));
        c.put("commentsContent", content);
        c.put("commentsStatus", 1);
        c.put("commentsTime", now());
        comments.add(c);
        return copy(c);
    }

    private Object listComment(Map<String, String> p) {
        Integer studioId = optInt(p.get("studioId"));
        Integer cursor = optInt(p.get("commentsId"));
        int size = Math.max(1, intOr(p.get("size"), 10));
        List<JSONObject> after = comments.stream()
                .filter(c -> studioId == null || c.getIntValue("studioId") == studioId)
                .filter(c -> cursor == null || c.getIntValue("commentsId") > cursor)
                .sorted(Comparator.comparingInt(c -> c.getIntValue("commentsId")))
                .map(StubServer::copy).collect(Collectors.toList());
        Map<String, String> first = new HashMap<>();
        first.put("size", String.valueOf(size));
        return page(after, first);
    }

    // ---------------------------------------------------------------- my

    private Object insertFeedback(Map<String, String> p) {
        String content = p.getOrDefault("feedbackContent", "").trim();
        if (content.isEmpty()) {
            throw new Refused(400, "请输入反馈内容");
        }
        String raw = p.getOrDefault("backImage", "").trim();
        List<String> images = new ArrayList<>();
        if (raw.startsWith("[")) {
            try {
                for (Object o : JSON.parseArray(raw)) {
                    images.add(String.valueOf(o));
                }
                raw = "";
            } catch (RuntimeException notJson) {
                raw = raw.substring(1, raw.endsWith("]") ? raw.length() - 1 : raw.length());
            }
        }
        for (String s : raw.split(",")) {
            if (!s.trim().isEmpty()) {
                images.add(s.trim());
            }
        }
        JSONObject f = new JSONObject(true);
        f.put("feedbackId", feedbacks.size() + 1);
        f.put("userId", p.get("userId"));
        f.put("feedbackContent", content);
        f.put("backImage", new JSONArray(new ArrayList<>(images)));
        f.put("feedbackCreateTime", now());
        feedbacks.add(f);
        return copy(f);
    }

    private Object pageMessage(Map<String, String> p) {
        Integer customerId = optInt(p.get("customerId"));
        if (customerId == null) {
            throw new Refused(400, "缺少customerId");
        }
        return page(messages.stream().filter(m -> m.getIntValue("customerId") == customerId)
                .sorted(byIdDesc("messageId")).map(StubServer::copy).collect(Collectors.toList()), p);
    }

    // ---------------------------------------------------------------- H5 pages

    private String informationPage(String id) {
        JSONObject i = byId(information, "informationId", optIntOrNull(id));
        if (i == null) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        b.append("<p class=\"meta\">").append(esc(adminField(i.getIntValue("issuerId"), "adminRealName"))).append(" · ")
                .append(esc(i.getString("informationCreateTime"))).append(" · 浏览 ").append(i.getIntValue("informationViews")).append("</p>");
        if (i.getIntValue("informationFigureType") != 3) {
            for (String banner : bannerList(i)) {
                b.append("<img src=\"").append(esc(banner)).append("\" alt=\"\">");
            }
        }
        b.append("<div>").append(i.getString("informationContent")).append("</div>");
        return html(i.getString("informationName"), b.toString());
    }

    private String resourcePage(String id) {
        JSONObject r = byId(resources, "resourceId", optIntOrNull(id));
        if (r == null) {
            return null;
        }
        StringBuilder b = new StringBuilder(resourceMeta(r));
        b.append("<img src=\"").append(esc(r.getString("resourceFigre"))).append("\" alt=\"\">");
        String url = r.getString("resorurceUrl");
        if (url != null && url.toLowerCase().endsWith(".pdf")) {
            b.append("<p><button type=\"button\" onclick=\"").append(esc("android.openPdf(" + js(url) + ", "
                    + js(r.getString("resourceTitle")) + ")")).append("\">打开PDF文件</button></p>");
        }
        return html(r.getString("resourceTitle"), b.toString());
    }

    private String videoPage(String id) {
        JSONObject r = byId(resources, "resourceId", optIntOrNull(id));
        if (r == null) {
            return null;
        }
        return html(r.getString("resourceTitle"), resourceMeta(r) + "<video src=\"" + esc(r.getString("resorurceUrl"))
                + "\" poster=\"" + esc(r.getString("resourceFigre")) + "\" controls playsinline></video>");
    }

    private String resourceMeta(JSONObject r) {
        JSONObject type = byId(resourceTypes, "typeId", r.getIntValue("resoureceTypeId"));
        return "<p class=\"meta\">" + esc(type == null ? "" : type.getString("typeName")) + " · "
                + esc(adminField(r.getIntValue("adminId"), "adminRealName")) + " · "
                + esc(r.getString("resourceCreateTime")) + " · 浏览 " + r.getIntValue("resourceViews") + "</p>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#333}img,video{max-width:100%;display:block;margin:8px 0}"
                + ".meta{color:#999;font-size:13px}button{font-size:16px;padding:8px 16px}</style></head>\n"
                + "<body><h1>" + esc(title) + "</h1>" + body + "</body></html>\n";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String js(String s) {
        return "'" + (s == null ? "" : s.replace("\\", "\\\\").replace("'", "\\'")) + "'";
    }

    // ---------------------------------------------------------------- helpers

    private static List<JSONObject> table(JSONObject seed, String key) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray array = seed.getJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                rows.add(array.getJSONObject(i));
            }
        }
        return rows;
    }

    private static int maxId(List<JSONObject> rows, String key) {
        return rows.stream().mapToInt(r -> r.getIntValue(key)).max().orElse(0);
    }

    private static JSONObject copy(JSONObject o) {
        JSONObject c = new JSONObject(true);
        c.putAll(o);
        return c;
    }

    private static List<JSONObject> sorted(List<JSONObject> rows, String sortKey) {
        return rows.stream().sorted(Comparator.comparingInt(r -> r.getIntValue(sortKey)))
                .map(StubServer::copy).collect(Collectors.toList());
    }

    private static Comparator<JSONObject> byIdDesc(String key) {
        return Comparator.comparingInt((JSONObject r) -> r.getIntValue(key)).reversed();
    }

    /** The row whose key equals the id given as request text; a refusal when it is absent. */
    private static JSONObject find(List<JSONObject> rows, String key, String id, String missing) {
        JSONObject row = byId(rows, key, optIntOrNull(id));
        if (row == null) {
            throw new Refused(404, missing);
        }
        return row;
    }

    private static JSONObject byId(List<JSONObject> rows, String key, Integer id) {
        Predicate<JSONObject> match = r -> id != null && r.getIntValue(key) == id;
        return rows.stream().filter(match).findFirst().orElse(null);
    }

    private String adminField(int adminId, String key) {
        JSONObject admin = byId(admins, "adminId", adminId);
        return admin == null ? "" : admin.getString(key);
    }

    private static List<String> bannerList(JSONObject i) {
        JSONArray banners = i.getJSONArray("bannerList");
        return banners == null ? Collections.emptyList() : banners.toJavaList(String.class);
    }

    /** An id parameter: null when absent or blank, a refusal when it is not a number. */
    private static Integer optInt(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new Refused(400, "参数错误: " + value);
        }
    }

    /** Like optInt, but a value that is not a number is just absent. */
    private static Integer optIntOrNull(String value) {
        try {
            return optInt(value);
        } catch (Refused r) {
            return null;
        }
    }

    private static int intOr(String value, int fallback) {
        Integer i = optIntOrNull(value);
        return i == null ? fallback : i;
    }

    /** {current,size,total,pages,records}; a page past the end has no records. */
    private static JSONObject page(List<JSONObject> all, Map<String, String> p) {
        int size = Math.max(1, intOr(p.get("size"), 10));
        int current = Math.max(1, intOr(p.get("current"), 1));
        int total = all.size();
        long from = Math.min(total, (long) (current - 1) * size);
        JSONObject page = new JSONObject(true);
        page.put("current", current);
        page.put("size", size);
        page.put("total", total);
        page.put("pages", (total + size - 1) / size);
        page.put("records", new ArrayList<>(all.subList((int) from, (int) Math.min(total, from + size))));
        return page;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
