/**
 * Stands for the app's backend (net/QFApi.java's API_BASE_URL) and for the Qiniu storage the app
 * uploads images to, neither of which can be had here: a small server on the JDK's HttpServer that
 * keeps its state in memory, seeded from stubs/backend/seed.json. It answers every endpoint the
 * app calls in the app's envelope {"code":10000,"message":...,"data":...}; other codes are errors,
 * 401 a missing or bad X-Token. The SMS sender is a stand-in that writes "sCode <mobile> <code>"
 * to log(). Billing and the staff's reviews are not the app's: tests call markPaid, approvePost,
 * refusePost, approveEnterprise, refuseEnterprise and expirePost, and reviews write system
 * messages to the user.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Backend {
    private static final int OK = 10000, FAIL = 10001, AUTH = 401;
    private static final long HOUR = 3600000L, DAY = 24 * HOUR;
    private static final String POST_FIELDS = "{name:'',content:'',images:'',enterpriseName:'',industryType:'',"
            + "provinceId:0,provinceName:'',cityId:0,cityName:'',countyId:0,countyName:'',townId:0,townName:'',"
            + "detailedAddress:'',contacts:'',contactsPhone:'',remark:'',readCount:0,collectCount:0,renovateDate:0}";
    /** The two kinds of post: the JSON key of a post in rows, its id key elsewhere, and save's keys. */
    private static final Kind D = new Kind("discount", "discount", "discountId", "优惠",
            "{discountStartDate:0,discountEndDate:0}", "title", "name", "startTime", "discountStartDate", "endTime", "discountEndDate");
    private static final Kind J = new Kind("job", "jJob", "jobId", "招聘",
            "{salary:'',salaryUnit:'',salaryType:'',otherTreatment:'',sex:0,type:1}", "jobName", "name", "describe", "content", "jobType", "type");
    /** Post states and the releaseList status each is listed under. */
    private static final Map<String, String> LABELS = new HashMap<>();

    static {
        String[] labels = {"draft", "草稿", "unpaid", "待支付", "checking", "审核中", "issued", "已发布",
                "out_date", "已过期", "fail", "发布失败", "down", "已下架"};
        for (int i = 0; i < labels.length; i += 2) LABELS.put(labels[i], labels[i + 1]);
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final String baseUrl;
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private final JsonObject seed;
    private final Map<Long, JsonObject> regions = new HashMap<>();
    private final Map<Long, Long> regionParents = new HashMap<>();
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Long, JsonObject> enterprises = new HashMap<>();
    private final Map<Long, JsonObject> posts = new LinkedHashMap<>();
    private final List<JsonObject> collections = new ArrayList<>(), histories = new ArrayList<>(),
            messages = new ArrayList<>(), orders = new ArrayList<>(), feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> upTokens = new HashSet<>();
    private long nextId = 1;
    /** Set by main: log lines also go to standard output, the server's console. */
    private boolean echo;

    private Backend(int port) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        routes();
        load();
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts a backend on the port (0 picks a free one). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    /** Starts a backend on the port given (or a free one) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        backend.echo = true;
        System.out.println(backend.baseUrl());
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Every request answered ("GET /path code"), and the codes the SMS stand-in sent. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void log(String line) {
        log.add(line);
        if (echo) System.out.println(line);
    }

    // ---------------------------------------------------------------- admin steps (not the app's)

    /** Billing confirms the newest unpaid order of the post (or its pending action): paid. */
    public synchronized boolean markPaid(long postId) {
        JsonObject p = posts.get(postId), order = null;
        for (JsonObject o : orders) {
            if (l(o, "postId") == postId && !o.get("paid").getAsBoolean()) order = o;
        }
        String action = order != null ? s(order, "action") : "unpaid".equals(s(p, "state")) ? "release" : "refresh";
        if (!(action.equals("release") ? "unpaid".equals(s(p, "state")) : "issued".equals(state(p)))) return false;
        if (order != null) order.addProperty("paid", true);
        if (action.equals("release")) p.addProperty("state", "checking");
        else p.addProperty("renovateDate", System.currentTimeMillis());
        return true;
    }

    public synchronized void approvePost(long postId) {
        JsonObject p = review(postId);
        p.addProperty("state", "issued");
        p.addProperty("renovateDate", System.currentTimeMillis());
        message(l(p, "userId"), "发布成功", "您发布的" + kind(p).title + "信息「" + s(p, "name") + "」已通过审核。", "smile");
    }

    public synchronized void refusePost(long postId, String remark) {
        JsonObject p = review(postId);
        p.addProperty("state", "fail");
        p.addProperty("remark", remark);
        message(l(p, "userId"), "发布失败", "您发布的" + kind(p).title + "信息「" + s(p, "name") + "」未通过审核：" + remark, "cry");
    }

    /** Moves a discount's end date into the past. */
    public synchronized void expirePost(long postId) {
        JsonObject p = posts.get(postId);
        if (p == null || kind(p) != D) throw new IllegalArgumentException("no discount " + postId);
        p.addProperty("discountEndDate", System.currentTimeMillis() - 2 * DAY);
        p.addProperty("discountStartDate", Math.min(l(p, "discountStartDate"), l(p, "discountEndDate")));
    }

    public synchronized void approveEnterprise(String mobile) {
        JsonObject e = enterpriseUnderReview(mobile);
        e.addProperty("status", 1);
        message(l(e, "userId"), "认证成功", "您提交的商家认证「" + s(e, "enterpriseName") + "」已通过审核。", "smile");
    }

    public synchronized void refuseEnterprise(String mobile, String remark) {
        JsonObject e = enterpriseUnderReview(mobile);
        e.addProperty("status", -1);
        message(l(e, "userId"), "认证失败", "您提交的商家认证「" + s(e, "enterpriseName") + "」未通过审核：" + remark, "cry");
    }

    /** The ids of the user's posts, oldest first. */
    public synchronized List<Long> postIds(String mobile) {
        List<Long> ids = new ArrayList<>();
        JsonObject u = userByMobile(mobile);
        for (JsonObject p : posts.values()) {
            if (u != null && l(p, "userId") == l(u, "id")) ids.add(l(p, "id"));
        }
        return ids;
    }

    private JsonObject review(long postId) {
        JsonObject p = posts.get(postId);
        if (p == null || !"checking".equals(s(p, "state"))) throw new IllegalStateException("post " + postId + " is not under review");
        return p;
    }

    private JsonObject enterpriseUnderReview(String mobile) {
        JsonObject u = userByMobile(mobile), e = u == null ? null : enterprises.get(l(u, "id"));
        if (e == null || e.get("status").getAsInt() != 0) throw new IllegalStateException("no certification under review for " + mobile);
        return e;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // users and login
        routes.put("sCode", this::sendCode);
        routes.put("login", this::login);
        routes.put("refresh/token", q -> token(user(q)));
        routes.put("sUsers/info", q -> userView(user(q)));
        routes.put("sUsers/change/userName", this::changeUserName);
        routes.put("sUsers/change/headPortraitImg", q -> {
            user(q).addProperty("headPortraitImg", url(need(q, "headPortraitImg")));
            return null;
        });
        routes.put("inviteCode/user", q -> s(inviter(q, user(q)), "userName"));
        routes.put("user/entryInviteCode", this::entryInviteCode);
        routes.put("sUsers/saveUserFeedbackInfo", q -> {
            JsonObject f = record(user(q));
            f.addProperty("contents", need(q, "contents"));
            f.addProperty("reply", "");
            f.addProperty("createTime", System.currentTimeMillis());
            feedback.add(0, f);
            return null;
        });
        routes.put("sUsers/getUserFeedback", q -> mine(feedback, user(q)));
        routes.put("jJobRenovate/add", q -> {
            user(q).addProperty("refreshTimes", need(q, "timeList"));
            return null;
        });
        // publisher certification
        routes.put("mEnterprise/isEnterprise", q -> String.valueOf(userType(user(q))));
        routes.put("mEnterprise/info", q -> enterprises.get(l(user(q), "id")));
        routes.put("mEnterprise/add", q -> certify(q, false));
        routes.put("mEnterprise/edit", q -> certify(q, true));
        // regions and lists of values
        routes.put("ssycPositionProvince", q -> regionList(seed.getAsJsonArray("regions"), "province"));
        routes.put("ssycPositionCity", q -> regionList(children(q), "city"));
        routes.put("ssycPositionCounty", q -> regionList(children(q), "county"));
        routes.put("ssycPositionTown", q -> regionList(children(q), "town"));
        routes.put("ssycPositionVillage", q -> regionList(children(q), "village"));
        routes.put("jDiscount/industryTypes", q -> named(seed.getAsJsonArray("discountIndustries"), "typeName"));
        routes.put("jJob/industryTypes", q -> named(seed.getAsJsonArray("jobIndustries"), "typeName"));
        routes.put("jJobAttr/list", q -> named(seed.getAsJsonArray("jobAttrs"), "name"));
        routes.put("sWord/hotSearchWord", q -> named(seedList("hotWords", q.s("type")), "word"));
        routes.put("banner/list", q -> {
            JsonArray images = new JsonArray();
            for (JsonElement e : seedList("banners", q.s("type"))) images.add(url(e.getAsString()));
            return named(images, "bannerImage");
        });
        routes.put("order/product/price", q -> {
            JsonObject price = new JsonObject();
            price.addProperty("price", price(q.s("productType")));
            return price;
        });
        // discounts and jobs
        for (final Kind k : new Kind[]{D, J}) {
            String p = k == D ? "jDiscount/" : "jJob/", collect = k == D ? "mDiscountCollection/" : "mJobCollection/",
                    history = k == D ? "sUserDiscountHistory/" : "sUserJobHistory/";
            routes.put(p + "list", q -> list(q, k));
            routes.put(p + "info", q -> info(q, k));
            routes.put(p + "getUserInfo", q -> publisherInfo(user(q), k));
            routes.put(p + "save", q -> save(q, k));
            routes.put(p + "releaseList", q -> releaseList(q, k));
            routes.put(p + (k == D ? "revokeDiscount" : "revokeJob"), q -> move(q, k, "idL", "checking", "draft", "只有审核中的信息可以撤销"));
            routes.put(p + (k == D ? "downDiscounts" : "downJobs"), q -> move(q, k, "ids", "issued", "down", "只有已发布的信息可以下架"));
            routes.put(p + "delete", q -> delete(q, k));
            routes.put(history + "add", q -> addHistory(q, k));
            routes.put(history + "list", q -> historyList(q, k));
            routes.put(history + "deleteOrClear", q -> deleteOrClear(q, histories, k, "postId"));
            routes.put(collect + "addOrDelete", q -> collect(q, k));
            routes.put(collect + "list", q -> collectionList(q, k));
            routes.put("wecOrder/" + k.name, q -> order(q, k, true));
            routes.put("aliorder/" + k.name, q -> order(q, k, false));
        }
        // messages and uploads
        routes.put("sMessage/list", q -> page(mine(messages, user(q)), q.i("pagenum", 1), q.i("pagesize", 20), "rows"));
        routes.put("sMessage/info", q -> {
            JsonObject m = find(messages, user(q), "id", q.l("messageId"));
            if (m == null) throw fail("消息不存在");
            m.addProperty("status", 1);
            return m;
        });
        routes.put("sMessage/unreade", q -> {
            int n = 0;
            for (JsonElement m : mine(messages, user(q))) n += m.getAsJsonObject().get("status").getAsInt() == 0 ? 1 : 0;
            return String.valueOf(n);
        });
        routes.put("sMessage/deleteOrClear", q -> deleteOrClear(q, messages, null, "id"));
        routes.put("qiniu/upload", q -> {
            user(q);
            JsonObject policy = new JsonObject(), d = new JsonObject();
            policy.addProperty("scope", "quickfind");
            // Qiniu refuses an upload once the policy's deadline, in seconds, has passed; nothing
            // in this stub reads the deadline back, so a token stays good for as long as the
            // server runs.
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            // The token keeps Qiniu's three colon-separated parts with the Base64 put policy last.
            // Its middle part is random hex, not the HMAC-SHA1 signature of the policy that Qiniu
            // checks, so upload accepts a token only because it is in upTokens.
            String token = "quickfind:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            upTokens.add(token);
            d.addProperty("upToken", token);
            d.addProperty("qiniuSpace", baseUrl + "files/");
            d.addProperty("shuiyinSpace", "");
            return d;
        });
    }

    // ---------------------------------------------------------------- users

    private Object sendCode(Req q) throws Fail {
        String mobile = q.s("mobile");
        if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        log("sCode " + mobile + " " + code);
        return null;
    }

    private Object login(Req q) throws Fail {
        String mobile = q.s("mobile"), code = q.s("code");
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw fail("验证码错误");
        smsCodes.remove(mobile);
        JsonObject u = userByMobile(mobile), d = new JsonObject();
        if (u == null) u = newUser(mobile, "用户" + mobile.substring(7));
        d.addProperty("token", token(u));
        d.addProperty("userType", userType(u));
        return d;
    }

    private Object changeUserName(Req q) throws Fail {
        String name = need(q, "userName");
        if (name.length() > 10) throw fail("昵称不能超过10个字");
        user(q).addProperty("userName", name);
        return null;
    }

    private JsonObject inviter(Req q, JsonObject u) throws Fail {
        for (JsonObject other : users.values()) {
            if (s(other, "inviteCode").equalsIgnoreCase(need(q, "inviteCode"))) {
                if (other == u) throw fail("不能填写自己的邀请码");
                return other;
            }
        }
        throw fail("邀请码不存在");
    }

    private Object entryInviteCode(Req q) throws Fail {
        JsonObject u = user(q);
        if (u.has("invitedBy")) throw fail("您已填写过邀请码");
        u.addProperty("invitedBy", l(inviter(q, u), "id"));
        return null;
    }

    private JsonObject newUser(String mobile, String name) {
        JsonObject u = new JsonObject();
        long id = nextId++;
        u.addProperty("id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("userName", name);
        u.addProperty("inviteCode", Long.toString(100000 + id * 7919 % 900000, 36).toUpperCase());
        u.addProperty("integral", "0");
        u.addProperty("headPortraitImg", "");
        users.put(id, u);
        return u;
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("mobile");
        return v;
    }

    private String token(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, l(u, "id"));
        return t;
    }

    /** The user the X-Token names: a missing or unknown one is an auth error. */
    private JsonObject user(Req q) throws Fail {
        if (q.token.isEmpty()) throw new Fail(AUTH, "请先登录");
        JsonObject u = viewer(q);
        if (u == null) throw new Fail(AUTH, "登录已失效，请重新登录");
        return u;
    }

    /** The user the X-Token names, or null where logging in is not needed. */
    private JsonObject viewer(Req q) {
        Long id = tokens.get(q.token);
        return id == null ? null : users.get(id);
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (s(u, "mobile").equals(mobile)) return u;
        }
        return null;
    }

    /** 501 not certified, 502 under review, 200 certified, 503 refused. */
    private int userType(JsonObject u) {
        JsonObject e = enterprises.get(l(u, "id"));
        return e == null ? 501 : new int[]{503, 502, 200}[e.get("status").getAsInt() + 1];
    }

    private Object certify(Req q, boolean edit) throws Fail {
        JsonObject u = user(q), e = enterprises.get(l(u, "id"));
        if (edit ? e == null : e != null && e.get("status").getAsInt() != -1) throw fail(edit ? "没有可修改的认证信息" : "您已提交过认证");
        long id = e != null ? l(e, "id") : nextId++;
        e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("userId", l(u, "id"));
        e.addProperty("enterpriseName", need(q, "name"));
        for (String level : new String[]{"province", "city", "county", "town"}) region(e, level, level, q.s(level + "AndName"));
        if (s(e, "provinceName").isEmpty()) throw fail("请选择地区");
        e.addProperty("address", need(q, "address"));
        e.addProperty("businessLicenseImg", need(q, "businessLicenseImg"));
        e.addProperty("status", 0);
        enterprises.put(l(u, "id"), e);
        return null;
    }

    // ---------------------------------------------------------------- regions and seed lists

    private JsonArray children(Req q) throws Fail {
        JsonObject parent = regions.get(q.l("parentId"));
        if (parent == null) throw fail("地区不存在");
        return parent.has("children") ? parent.getAsJsonArray("children") : new JsonArray();
    }

    private JsonArray regionList(JsonArray nodes, String level) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject r = new JsonObject();
            r.add(level + "Id", e.getAsJsonObject().get("id"));
            r.add(level + "Name", e.getAsJsonObject().get("name"));
            r.addProperty("status", false);
            out.add(r);
        }
        return out;
    }

    private void indexRegions(JsonArray nodes, long parent) {
        for (JsonElement e : nodes) {
            JsonObject r = e.getAsJsonObject();
            regions.put(l(r, "id"), r);
            regionParents.put(l(r, "id"), parent);
            if (r.has("children")) indexRegions(r.getAsJsonArray("children"), l(r, "id"));
        }
    }

    /** Sets <key>Id (or <key>) and <level>Name from the app's "id_name" form. */
    private void region(JsonObject o, String level, String idKey, String idName) {
        int i = idName.indexOf('_');
        String id = i < 0 ? "" : idName.substring(0, i), name = idName.substring(i + 1);
        o.addProperty(idKey, id.matches("\\d+") ? Long.parseLong(id) : 0);
        o.addProperty(level + "Name", name.equals("null") ? "" : name);
    }

    private JsonArray named(JsonArray values, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement v : values) {
            JsonObject o = new JsonObject();
            o.add(key, v);
            out.add(o);
        }
        return out;
    }

    private JsonArray seedList(String name, String type) throws Fail {
        JsonObject lists = seed.getAsJsonObject(name);
        if (!lists.has(type)) throw fail("类型不存在");
        return lists.getAsJsonArray(type);
    }

    private int price(String product) throws Fail {
        JsonObject prices = seed.getAsJsonObject("prices");
        if (!prices.has(product)) throw fail("商品不存在");
        return prices.get(product).getAsInt();
    }

    // ---------------------------------------------------------------- posts

    /** The state a list shows: an issued discount past its end day is out of date. */
    private String state(JsonObject p) {
        String state = s(p, "state");
        boolean past = kind(p) == D && l(p, "discountEndDate") > 0 && l(p, "discountEndDate") + DAY < System.currentTimeMillis();
        return state.equals("issued") && past ? "out_date" : state;
    }

    private static String releaseStatus(String state) {
        return state.equals("draft") || state.equals("unpaid") ? "issuing" : state.equals("fail") ? "issue_fail" : state;
    }

    private Kind kind(JsonObject p) {
        return s(p, "kind").equals(D.name) ? D : J;
    }

    /** A post as the app reads it: its status label, poster's name and the list's end-date key. */
    private JsonObject view(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.addProperty("status", LABELS.get(state(p)));
        v.addProperty("userName", s(users.get(l(p, "userId")), "userName"));
        if (kind(p) == D) v.add("failureDate", p.get("discountEndDate"));
        return v;
    }

    /** A post with its poster's avatar and whether the viewer has collected it. */
    private JsonObject row(JsonObject p, JsonObject viewer) {
        JsonObject r = new JsonObject();
        r.addProperty("headSculpture", s(users.get(l(p, "userId")), "headPortraitImg"));
        r.addProperty("collection", viewer != null && find(collections, viewer, "postId", l(p, "id")) != null);
        r.add(kind(p).rowKey, view(p));
        return r;
    }

    private JsonObject post(long id, Kind k) throws Fail {
        JsonObject p = posts.get(id);
        if (p == null || kind(p) != k) throw fail("信息不存在");
        return p;
    }

    private JsonObject own(JsonObject u, long id, Kind k) throws Fail {
        JsonObject p = post(id, k);
        if (l(p, "userId") != l(u, "id")) throw fail("只能操作自己发布的信息");
        return p;
    }

    private List<JsonObject> newestFirst(Kind k) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : posts.values()) {
            if (kind(p) == k) list.add(p);
        }
        list.sort(Comparator.comparingLong((JsonObject p) -> l(p, "renovateDate")).reversed());
        return list;
    }

    private Object list(Req q, Kind k) {
        JsonObject viewer = viewer(q);
        String word = q.s("findWord"), title = q.s(k == D ? "discountName" : "jobName"), industry = q.s("industryType");
        int jobType = q.i("jobType", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : newestFirst(k)) {
            boolean match = state(p).equals("issued") && (jobType <= 0 || jobType == l(p, "type"))
                    && (industry.isEmpty() || industry.equals("全部") || industry.equals(s(p, "industryType")))
                    && s(p, "name").contains(title)
                    && (s(p, "name") + s(p, "content") + s(p, "enterpriseName") + s(p, "industryType")).contains(word);
            for (String level : new String[]{"province", "city", "county", "town", "village"}) {
                String name = q.s(level + "Name");
                match &= name.isEmpty() || name.equals(s(p, level + "Name"));
            }
            if (match) found.add(p);
        }
        if (q.s("order").equals("r")) found.sort(Comparator.comparingLong((JsonObject p) -> l(p, "readCount")).reversed());
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject p : found) rows.add(row(p, viewer));
        return page(rows, q.i("pageNum", 1), q.i("pageSize", 20), "rows");
    }

    /** One post; a read by anyone but its poster counts. */
    private Object info(Req q, Kind k) throws Fail {
        JsonObject p = post(q.l("id"), k), viewer = viewer(q);
        if (viewer == null || l(viewer, "id") != l(p, "userId")) p.addProperty("readCount", l(p, "readCount") + 1);
        return row(p, viewer);
    }

    /** Prefill for a new post: the user's latest post of the kind, else their certification. */
    private Object publisherInfo(JsonObject u, Kind k) {
        JsonObject d = new JsonObject(), e = enterprises.get(l(u, "id"));
        for (JsonObject p : newestFirst(k)) {
            if (l(p, "userId") == l(u, "id")) return view(p);
        }
        if (e == null) return d;
        d.add("enterpriseName", e.get("enterpriseName"));
        d.addProperty("industryType", "");
        for (String level : new String[]{"province", "city", "county", "town"}) {
            d.add(level + "Id", e.get(level));
            d.add(level + "Name", e.get(level + "Name"));
        }
        d.add("detailedAddress", e.get("address"));
        d.add("contactsPhone", u.get("mobile"));
        d.add("contacts", u.get("userName"));
        return d;
    }

    /** Action "01" keeps a draft, "02" submits it: it then waits for payment. */
    private Object save(Req q, Kind k) throws Fail {
        JsonObject u = user(q);
        if (userType(u) != 200) throw fail("请先完成商家认证");
        String action = q.s("action");
        if (!action.equals("01") && !action.equals("02")) throw fail("参数错误");
        if (q.s(k.saveKeys[0]).trim().isEmpty()) throw fail(k == D ? "请输入优惠标题" : "请输入招聘岗位");
        JsonObject p = q.l("id") > 0 ? own(u, q.l("id"), k) : newPost(u, k);
        if (s(p, "state").equals("checking")) throw fail("审核中的信息不能修改");
        apply(p, q.body, k);
        p.addProperty("state", action.equals("01") ? "draft" : "unpaid");
        p.addProperty("renovateDate", System.currentTimeMillis());
        posts.put(l(p, "id"), p);
        JsonObject d = new JsonObject();
        d.addProperty("id", l(p, "id"));
        return d;
    }

    private JsonObject newPost(JsonObject u, Kind k) {
        JsonObject p = JsonParser.parseString(POST_FIELDS).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(k.fields).getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
        p.addProperty("id", nextId++);
        p.addProperty("kind", k.name);
        p.addProperty("userId", l(u, "id"));
        return p;
    }

    /** Copies the saved fields onto the post under the names the app reads back. */
    private void apply(JsonObject p, JsonObject body, Kind k) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String key = e.getKey();
            int i = Arrays.asList(k.saveKeys).indexOf(key);
            if (key.endsWith("AndName")) {
                String level = key.substring(0, key.length() - 7);
                region(p, level, level + "Id", e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            } else if (i >= 0 && i % 2 == 0) {
                p.add(k.saveKeys[i + 1], e.getValue());
            } else if (!key.equals("id") && !key.equals("action") && !e.getValue().isJsonNull()) {
                p.add(key, e.getValue());
            }
        }
    }

    private Object releaseList(Req q, Kind k) throws Fail {
        JsonObject u = user(q);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject p : newestFirst(k)) {
            if (l(p, "userId") == l(u, "id") && releaseStatus(state(p)).equals(q.s("status"))) {
                JsonObject r = new JsonObject();
                r.add(k.rowKey, view(p));
                rows.add(r);
            }
        }
        return page(rows, q.i("pageNum", 1), q.i("pageSize", 20), "rows");
    }

    /** Revoke (under review → draft) or take down (issued → down) the posts listed in idsKey. */
    private Object move(Req q, Kind k, String idsKey, String from, String to, String refusal) throws Fail {
        JsonObject u = user(q);
        List<JsonObject> moved = new ArrayList<>();
        for (String id : need(q, idsKey).split(",")) {
            JsonObject p = own(u, Long.parseLong(id.trim()), k);
            if (!state(p).equals(from)) throw fail(refusal);
            moved.add(p);
        }
        for (JsonObject p : moved) p.addProperty("state", to);
        return null;
    }

    private Object delete(Req q, Kind k) throws Fail {
        JsonObject p = own(user(q), q.l("id"), k);
        if (state(p).equals("checking") || state(p).equals("issued")) throw fail("请先撤销或下架该信息");
        posts.remove(l(p, "id"));
        for (List<JsonObject> list : Arrays.asList(collections, histories)) {
            for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
                if (l(it.next(), "postId") == l(p, "id")) it.remove();
            }
        }
        return null;
    }

    private Object addHistory(Req q, Kind k) throws Fail {
        JsonObject p = post(q.l(k.idKey), k);
        if (q.token.isEmpty()) return null;   // a reader who is not logged in keeps no history
        JsonObject u = user(q), h = find(histories, u, "postId", l(p, "id"));
        if (l(u, "id") == l(p, "userId")) return null;   // nor does a poster viewing their own post
        histories.remove(h);
        h = record(u);
        h.addProperty("postId", l(p, "id"));
        h.addProperty("readTime", System.currentTimeMillis());
        histories.add(0, h);
        return null;
    }

    private Object historyList(Req q, Kind k) throws Fail {
        JsonArray list = new JsonArray();
        for (JsonElement e : mine(histories, user(q))) {
            JsonObject h = e.getAsJsonObject(), p = posts.get(l(h, "postId")), r = new JsonObject();
            if (kind(p) != k) continue;
            r.addProperty(k.idKey, l(p, "id"));
            r.add("title", p.get("name"));
            r.add("readTime", h.get("readTime"));
            list.add(r);
        }
        return list;
    }

    /** Action "delete" removes the user's entry whose key matches id, "clear" all of them. */
    private Object deleteOrClear(Req q, List<JsonObject> list, Kind k, String key) throws Fail {
        JsonObject u = user(q);
        String action = q.s("action");
        if (!action.equals("delete") && !action.equals("clear")) throw fail("参数错误");
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
            JsonObject o = it.next();
            boolean ofKind = k == null || (posts.containsKey(l(o, "postId")) && kind(posts.get(l(o, "postId"))) == k);
            if (l(o, "userId") == l(u, "id") && ofKind && (action.equals("clear") || l(o, key) == q.l("id"))) it.remove();
        }
        return null;
    }

    /** Type 1 collects the post, 2 uncollects it. */
    private Object collect(Req q, Kind k) throws Fail {
        JsonObject u = user(q), p = post(q.l(k.idKey), k), c = find(collections, u, "postId", l(p, "id"));
        int type = q.i("type", 0);
        if (type != 1 && type != 2) throw fail("参数错误");
        if (type == 1 && c == null) {
            c = record(u);
            c.addProperty("postId", l(p, "id"));
            c.addProperty("collectionDate", System.currentTimeMillis());
            collections.add(0, c);
            p.addProperty("collectCount", l(p, "collectCount") + 1);
        } else if (type == 2 && c != null) {
            collections.remove(c);
            p.addProperty("collectCount", Math.max(0, l(p, "collectCount") - 1));
        }
        return null;
    }

    private Object collectionList(Req q, Kind k) throws Fail {
        List<JsonElement> records = new ArrayList<>();
        for (JsonElement e : mine(collections, user(q))) {
            JsonObject c = e.getAsJsonObject(), p = posts.get(l(c, "postId")), r = new JsonObject();
            if (kind(p) != k) continue;
            String content = s(p, "content");
            r.addProperty(k.idKey, l(p, "id"));
            r.addProperty("images", s(p, "images").split(",")[0]);
            r.add("title", p.get("name"));
            r.addProperty("shortContent", content.length() > 30 ? content.substring(0, 30) + "…" : content);
            r.add("collectionDate", c.get("collectionDate"));
            records.add(r);
        }
        return page(records, q.i("pagenum", 1), q.i("pagesize", 20), "records");
    }

    /** Creates an unpaid order for releasing (a post waiting for payment) or refreshing a post. */
    private Object order(Req q, Kind k, boolean wx) throws Fail {
        JsonObject u = user(q), p = own(u, q.l("id"), k), o = record(u), d = new JsonObject();
        String action = q.s("action");
        if (!(action.equals("release") ? s(p, "state").equals("unpaid") : action.equals("refresh") && state(p).equals("issued")))
            throw fail("该信息当前无需支付");
        o.addProperty("id", nextId++);
        o.addProperty("postId", l(p, "id"));
        o.addProperty("action", action);
        o.addProperty("type", q.s("type"));
        o.addProperty("payWay", wx ? "wx" : "ali");
        o.addProperty("price", price(action));
        o.addProperty("paid", false);
        orders.add(o);
        String tradeNo = "QF" + l(o, "id"), nonce = UUID.randomUUID().toString().replace("-", "");
        if (!wx) {
            // Alipay's app payment takes an orderString with app_id, method, a JSON biz_content
            // and URL-encoded values, signed with RSA or RSA2. This one is flat, its subject is
            // not URL-encoded, and its sign is an unkeyed MD5 of the text before it.
            String order = "out_trade_no=" + tradeNo + "&total_amount=" + price(action) / 100.0 + "&subject=" + k.title + action;
            return order + "&sign=" + md5(order);
        }
        d.addProperty("prepayid", "wx" + tradeNo);
        d.addProperty("noncestr", nonce);
        d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat Pay's app sign is taken over the sorted key=value pairs, appid, partnerid and
        // package among them, with the merchant key appended. Here it is an unkeyed MD5 of prepay
        // id, nonce and timestamp run together, and the prepay id is built from the order number
        // rather than issued by WeChat.
        d.addProperty("sign", md5("wx" + tradeNo + nonce + s(d, "timestamp")).toUpperCase());
        return d;
    }

    // ---------------------------------------------------------------- messages and helpers

    private void message(long userId, String title, String text, String type) {
        JsonObject m = record(users.get(userId));
        m.addProperty("id", nextId++);
        m.addProperty("title", title);
        m.addProperty("message", text);
        m.addProperty("releaseTime", System.currentTimeMillis());
        m.addProperty("status", 0);
        m.addProperty("messageType", type);
        messages.add(0, m);
    }

    private JsonObject record(JsonObject u) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", l(u, "id"));
        return r;
    }

    private List<JsonElement> mine(List<JsonObject> list, JsonObject u) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : list) {
            boolean gone = o.has("postId") && !posts.containsKey(l(o, "postId"));
            if (l(o, "userId") == l(u, "id") && !gone) out.add(o);
        }
        return out;
    }

    private JsonObject find(List<JsonObject> list, JsonObject u, String key, long value) {
        for (JsonObject o : list) {
            if (l(o, "userId") == l(u, "id") && l(o, key) == value) return o;
        }
        return null;
    }

    private JsonObject page(List<JsonElement> all, int num, int size, String key) {
        JsonArray rows = new JsonArray();
        size = size > 0 ? size : 20;
        for (int i = Math.max(0, (num - 1) * size); i < Math.min(all.size(), num * size); i++) rows.add(all.get(i));
        JsonObject d = new JsonObject();
        d.add(key, rows);
        d.addProperty("total", all.size());
        d.addProperty("pages", (all.size() + size - 1) / size);
        return d;
    }

    /** A stored file's URL: keys from the app (or the seed) are served under files/. */
    private String url(String key) {
        return key.isEmpty() || key.startsWith("http") ? key : baseUrl + "files/" + key;
    }

    private static String need(Req q, String key) throws Fail {
        String v = q.s(key).trim();
        if (v.isEmpty()) throw fail("缺少参数" + key);
        return v;
    }

    private static Fail fail(String message) {
        return new Fail(FAIL, message);
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static long l(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsLong();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- seed

    private void load() throws IOException {
        indexRegions(seed.getAsJsonArray("regions"), 0);
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(f.getValue().getAsString().substring(1), 16);
            for (int x = 0; x < 240; x++) for (int y = 0; y < 160; y++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            files.put(f.getKey(), png.toByteArray());
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject su = e.getAsJsonObject(), u = newUser(s(su, "mobile"), s(su, "userName")), se = su.getAsJsonObject("enterprise");
            u.addProperty("headPortraitImg", url(s(su, "headPortraitImg")));
            JsonObject ent = new JsonObject();
            ent.addProperty("id", nextId++);
            ent.addProperty("userId", l(u, "id"));
            ent.add("enterpriseName", se.get("name"));
            seedRegion(ent, l(se, "region"), "");
            ent.add("address", se.get("address"));
            ent.addProperty("businessLicenseImg", url(s(se, "businessLicenseImg")));
            ent.addProperty("status", 1);
            enterprises.put(l(u, "id"), ent);
        }
        for (Kind k : new Kind[]{D, J}) {
            for (JsonElement e : seed.getAsJsonArray(k.name + "s")) {
                JsonObject sp = e.getAsJsonObject(), u = userByMobile(s(sp, "user")), p = newPost(u, k);
                for (String key : sp.keySet()) {
                    if (p.has(key)) p.add(key, sp.get(key));
                }
                List<String> images = new ArrayList<>();
                for (String key : s(sp, "images").split(",")) images.add(url(key));
                p.addProperty("images", String.join(",", images));
                seedRegion(p, l(sp, "region"), "Id");
                p.addProperty("enterpriseName", s(enterprises.get(l(u, "id")), "enterpriseName"));
                p.addProperty("contactsPhone", s(u, "mobile"));
                p.addProperty("renovateDate", now - (long) (sp.get("ageHours").getAsDouble() * HOUR));
                if (k == D) {
                    p.addProperty("discountStartDate", now + l(sp, "startDays") * DAY);
                    p.addProperty("discountEndDate", now + l(sp, "endDays") * DAY);
                }
                p.addProperty("state", "issued");
                posts.put(l(p, "id"), p);
            }
        }
    }

    /** Fills the province-to-town ids and names from a seeded region id and its parents. */
    private void seedRegion(JsonObject o, long id, String idSuffix) {
        String[] levels = {"province", "city", "county", "town"};
        List<Long> chain = new ArrayList<>();
        for (long r = id; r != 0; r = regionParents.get(r)) chain.add(0, r);
        for (int i = 0; i < levels.length; i++) {
            JsonObject r = i < chain.size() ? regions.get(chain.get(i)) : null;
            o.addProperty(levels[i] + idSuffix, r == null ? 0 : l(r, "id"));
            o.addProperty(levels[i] + "Name", s(r, "name"));
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            byte[] body = readAll(ex);
            synchronized (this) {
                if (path.startsWith("files/")) {
                    out = files.get(path.substring(6));
                    status = out == null ? 404 : 200;
                    out = out == null ? new byte[0] : out;
                    String guessed = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(out));
                    type = guessed == null ? "application/octet-stream" : guessed;
                } else if (path.isEmpty() && ex.getRequestMethod().equals("POST")) {
                    JsonObject r = upload(body, ex.getRequestHeaders().getFirst("Content-Type"));
                    status = r.has("error") ? 401 : 200;
                    ex.getResponseHeaders().add("X-Reqid", UUID.randomUUID().toString());
                    out = r.toString().getBytes(StandardCharsets.UTF_8);
                } else {
                    JsonObject env = new JsonObject();
                    try {
                        Route route = routes.get(path);
                        if (route == null) throw new Fail(404, "接口不存在：" + path);
                        JsonElement data = gson.toJsonTree(route.run(new Req(ex, body)));
                        env.addProperty("code", OK);
                        env.addProperty("message", "成功");
                        env.add("data", data);
                    } catch (Fail f) {
                        env.addProperty("code", f.code);
                        env.addProperty("message", f.getMessage());
                    } catch (RuntimeException e) {
                        env.addProperty("code", FAIL);
                        env.addProperty("message", "请求有误：" + e);
                    }
                    out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
                    status = env.get("code").getAsInt() == 404 ? 404 : 200;
                    log(ex.getRequestMethod() + " /" + path + " " + env.get("code"));
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Qiniu's form upload: multipart fields token, key and file; answers {"key","hash"}. */
    private JsonObject upload(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = contentType == null ? "" : contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] all = ("\r\n" + new String(body, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(all, StandardCharsets.ISO_8859_1), sep = "\r\n--" + boundary;
        for (int at = text.indexOf(sep); at >= 0 && !text.startsWith("--", at + sep.length()); ) {
            int head = text.indexOf("\r\n\r\n", at), next = text.indexOf(sep, head);
            if (head < 0 || next < 0) break;
            Matcher m = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(text.substring(at, head));
            // Every named part is kept, but only token, key and file are read afterwards, so a
            // crc32 check or x: variables, which Qiniu would act on, have no effect in this stub.
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(all, head + 4, next));
            at = next;
        }
        JsonObject r = new JsonObject();
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        if (!upTokens.contains(token) || !parts.containsKey("file")) {
            r.addProperty("error", parts.containsKey("file") ? "invalid upload token" : "file is missing");
            return r;
        }
        // Qiniu's hash is its etag, a URL-safe Base64 string built on SHA-1 of the file's blocks.
        // This stub gives an MD5 hex string computed from the file instead. With no key in the
        // form that string also names the file, just as Qiniu falls back to the hash.
        String hash = md5(new String(parts.get("file"), StandardCharsets.ISO_8859_1));
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        // An existing key is overwritten here. Qiniu, given a scope that names only the bucket, as
        // this token's policy does, refuses a file under a key already taken unless the content is
        // the same.
        files.put(key, parts.get("file"));
        log("POST / upload " + key);
        r.addProperty("key", key);
        r.addProperty("hash", hash);
        return r;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private interface Route {
        Object run(Req q) throws Fail;
    }

    private static class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Kind {
        final String name, rowKey, idKey, title, fields;
        /** Pairs of save's body key and the post's key the app reads back. */
        final String[] saveKeys;

        Kind(String name, String rowKey, String idKey, String title, String fields, String... saveKeys) {
            this.name = name;
            this.rowKey = rowKey;
            this.idKey = idKey;
            this.title = title;
            this.fields = fields;
            this.saveKeys = saveKeys;
        }
    }

    /** A request's query, JSON body and token (the X-Token header, else the query or body). */
    private static class Req {
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final String token;

        Req(HttpExchange ex, byte[] raw) throws IOException {
            String rawQuery = ex.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            String header = ex.getRequestHeaders().getFirst("X-Token");
            token = header != null && !header.isEmpty() ? header : !s("X-Token").isEmpty() ? s("X-Token") : s("token");
        }

        String s(String key) {
            String v = query.get(key);
            return v != null ? v : Backend.s(body, key);
        }

        long l(String key) {
            String v = s(key).trim();
            return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        }

        int i(String key, int fallback) {
            String v = s(key).trim();
            return v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        }
    }
}
