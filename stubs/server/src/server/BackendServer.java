/*
 * Stand-in for the app's backend (the auth, ams, discovery and subscription services behind
 * app.network.ApiService), which cannot be reached from here. It is a small program of its own:
 * the JDK's HTTP server plus Gson, state in memory, seeded from data.json beside it. It does the
 * real work: accounts with OTPs (written to the log, which stands in for e-mail and SMS), expiring
 * bearer tokens, profiles, pages and contents, search, watch positions, placeholder HLS streams,
 * and subscriptions with a payment-gateway stand-in whose checkout page stays unpaid.
 *
 * Every API path is accepted both with and without a leading /api/v1.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Answers the app's JSON API over the JDK HTTP server on the loopback address, using an
 * eight-thread daemon pool. Each request is parsed into a Req, then dispatched while holding the
 * lock on this server, so the account, catalogue, order and image-cache state is touched by one
 * request at a time. Paths starting with images, media or checkout, and the two settings pages,
 * get PNG, HLS or HTML replies; everything else goes through api, which routes on method and path.
 * An ApiError becomes its own code and body, and any other exception becomes a 500. Subscribing
 * only opens an expiring Order and never sets the account's group; only unsubscribe changes it.
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    final Accounts accounts;
    private final Catalog catalog;
    private final long checkoutLifetimeMs;
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    /** A checkout opened by subscriptions/subscribe; the gateway stand-in never marks it paid. */
    private static final class Order {
        String id, groupId, planId;
        Accounts.Account account;
        long expiresAt;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        BackendServer server = start(port, data);
        System.out.println("Backend stand-in running at http://127.0.0.1:" + server.port()
                + "/ (API base http://127.0.0.1:" + server.port() + "/api/v1/)");
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port, Path dataFile) {
        try {
            return new BackendServer(port, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendServer(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        catalog = new Catalog(data);
        accounts = new Accounts(data, this::log);
        checkoutLifetimeMs = data.has("checkoutLifetimeSeconds") ? data.get("checkoutLifetimeSeconds").getAsLong() * 1000 : 1_800_000;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        log("Backend stand-in started on port " + port() + " with data " + dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The log lines so far; OTPs appear as "OTP for <email>: <code>". */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    // ---- HTTP plumbing -------------------------------------------------------------------

    /** An error answer: the HTTP code and a {success:false, message} body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final transient Object body;

        ApiError(int code, Object body) {
            super(String.valueOf(code));
            this.code = code;
            this.body = body;
        }
    }

    static ApiError fail(int code, String message) {
        return new ApiError(code, obj("success", false, "message", message));
    }

    /** What one request answers with. */
    private static final class Reply {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];

        static Reply json(int code, Object value) {
            Reply r = new Reply();
            r.code = code;
            r.body = GSON.toJson(value).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply of(int code, String type, byte[] body) {
            Reply r = new Reply();
            r.code = code;
            r.type = type;
            r.body = body;
            return r;
        }

        static Reply html(int code, String title, String text) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + text + "</p></body></html>";
            return of(code, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One parsed request. Paths lose their leading /api/v1 and their outer slashes. */
    final class Req {
        final String method, path, root, bearer;
        final String[] seg;
        final Map<String, String> query = new HashMap<>();
        private final byte[] raw;
        private JsonObject body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath();
            p = p.replaceAll("^/+", "").replaceAll("/+$", "");
            if (p.equals("api/v1")) p = "";
            else if (p.startsWith("api/v1/")) p = p.substring(7);
            seg = p.isEmpty() ? new String[0] : p.split("/+");
            for (int i = 0; i < seg.length; i++) seg[i] = decode(seg[i]);
            path = String.join("/", seg);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq < 0) query.put(decode(kv), "");
                    else query.put(decode(kv.substring(0, eq)), decode(kv.substring(eq + 1)));
                }
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            root = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port() : host) + "/";
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            bearer = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
            raw = ex.getRequestBody().readAllBytes();
        }

        JsonObject body() {
            if (body == null) body = parseObject(new String(raw, StandardCharsets.UTF_8), "Request body must be a JSON object");
            return body;
        }

        /** The request model the app sends as {"credentials": base64(json)}; a plain body is taken as it is. */
        JsonObject credentials() {
            JsonObject b = body();
            if (!b.has("credentials")) return b;
            try {
                byte[] decoded = Base64.getDecoder().decode(str(b, "credentials").replaceAll("\\s", ""));
                return parseObject(new String(decoded, StandardCharsets.UTF_8), "Malformed credentials");
            } catch (IllegalArgumentException e) {
                throw fail(400, "Malformed credentials");
            }
        }

        String query(String key) {
            return query.getOrDefault(key, "");
        }
    }

    private static JsonObject parseObject(String text, String error) {
        if (text.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw fail(400, error);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) {
        Reply reply;
        String what = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath();
        try {
            Req r = new Req(ex);
            synchronized (this) {
                reply = dispatch(r);
            }
        } catch (ApiError e) {
            reply = Reply.json(e.code, e.body);
        } catch (Exception e) {
            log("Error in " + what + ": " + e);
            reply = Reply.json(500, obj("success", false, "message", "Internal error: " + e.getMessage()));
        }
        log(what + " -> " + reply.code);
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            boolean empty = reply.body.length == 0 || ex.getRequestMethod().equalsIgnoreCase("HEAD");
            ex.sendResponseHeaders(reply.code, empty ? -1 : reply.body.length);
            if (!empty) ex.getResponseBody().write(reply.body);
        } catch (IOException e) {
            log("Could not answer " + what + ": " + e);
        }
    }

    private Reply dispatch(Req r) throws IOException {
        String head = r.seg.length > 0 ? r.seg[0] : "";
        switch (head) {
            case "images": return image(r);
            case "media": return media(r);
            case "checkout": return checkout(r);
            case "settings":
                if (r.path.equals("settings/subscriptions/success"))
                    return Reply.html(200, "Payment complete", "Your subscription is active. You can return to the app.");
                if (r.path.equals("settings/subscriptions/error"))
                    return Reply.html(200, "Payment failed", "The payment did not go through.");
                break;
            default:
                break;
        }
        return Reply.json(200, api(r));
    }

    // ---- API routes ----------------------------------------------------------------------

    private Accounts.Token auth(Req r) {
        return accounts.authenticate(r.bearer);
    }

    private Object api(Req r) {
        String[] s = r.seg;
        switch (r.method + " " + r.path) {
            case "GET ":
                return obj("success", true, "message", "Backend stand-in");
            case "POST auth/register": return accounts.register(r.credentials());
            case "POST auth/verify": return accounts.verify(r.body());
            case "POST auth/resend-otp": return accounts.resendOtp(r.body());
            case "POST auth/login": return accounts.login(r.credentials());
            case "POST auth/forgot": return accounts.forgot(r.body());
            case "POST auth/reset": return accounts.reset(r.credentials());
            case "POST auth/refresh-token": return accounts.refresh(r.body());
            case "POST auth/register-device": return accounts.registerDevice(r.body());
            case "POST auth/change-password": return accounts.changePassword(auth(r), r.credentials());
            case "POST auth/logout": return accounts.logout(auth(r));
            case "POST auth/de-activate": return accounts.deactivate(auth(r));
            case "POST auth/fetch-me": return accounts.fetchMe(auth(r));
            case "POST auth/verify-device": return accounts.verifyDevice(auth(r), r.body());
            case "GET profiles": return accounts.profiles(auth(r), r.root);
            case "POST profiles": return accounts.addProfile(auth(r), r.body(), r.root);
            case "GET profiles/fetch-avatars":
                auth(r);
                return accounts.avatars(r.root);
            case "GET pages/fetch-pages": {
                Accounts.Token t = accounts.browse(r.bearer);
                return catalog.pages(t.account(), accounts.profile(t), r.root);
            }
            case "GET search":
                return catalog.search(r.query("keywords"), Boolean.parseBoolean(r.query("autocomplete")), accounts.browse(r.bearer).account(), r.root);
            case "POST watch-list/add":
                return catalog.addWatch(accounts.profile(auth(r)), r.body());
            case "GET subscriptions/fetch-subscription-groups":
                return catalog.subscriptionGroups(auth(r).account());
            case "POST subscriptions/subscribe": return subscribe(auth(r).account(), r.body(), r.root);
            case "POST subscriptions/unsubscribe": return unsubscribe(auth(r).account(), r.body());
            default:
                break;
        }
        if (s.length == 3 && s[0].equals("profiles") && s[1].equals("select-profile") && r.method.equals("PUT"))
            return accounts.selectProfile(auth(r), s[2]);
        if (s.length == 2 && s[0].equals("profiles") && r.method.equals("PUT"))
            return accounts.updateProfile(auth(r), s[1], r.body(), r.root);
        if (s.length == 2 && s[0].equals("profiles") && r.method.equals("DELETE"))
            return accounts.deleteProfile(auth(r), s[1]);
        if (s.length == 3 && s[0].equals("pages") && s[1].equals("fetch-page") && r.method.equals("GET")) {
            Accounts.Token t = accounts.browse(r.bearer);
            return catalog.page(s[2], intOr(r.query("limit"), 3), intOr(r.query("page"), 1), t.account(), accounts.profile(t), r.root);
        }
        if (s.length == 4 && s[0].equals("contents") && s[1].equals("fetch-content") && r.method.equals("GET"))
            return catalog.content(s[2], accounts.browse(r.bearer).account(), r.root);
        if (s.length == 4 && s[0].equals("contents") && s[1].equals("play") && r.method.equals("GET"))
            return catalog.play(s[2], s[3], auth(r).account(), r.root);
        if (s.length == 3 && s[0].equals("contents") && s[1].equals("fetch-episodes") && r.method.equals("GET"))
            return catalog.episodes(s[2], accounts.browse(r.bearer).account(), r.root);
        throw fail(404, "No such endpoint: " + r.method + " /" + r.path);
    }

    private Object subscribe(Accounts.Account a, JsonObject b, String root) {
        String[] plan = catalog.findPlan(str(b, "subscriptionGroupId"), str(b, "subscriptionId"));
        if (plan == null) throw fail(404, "Unknown subscription plan");
        if (plan[0].equals(a.groupId)) throw fail(409, "You already have this subscription");
        Order o = new Order();
        o.id = hex(12);
        o.account = a;
        o.groupId = plan[0];
        o.planId = plan[1];
        o.expiresAt = System.currentTimeMillis() + checkoutLifetimeMs;
        orders.put(o.id, o);
        log("Checkout " + o.id + " opened for " + a.email + ": " + o.groupId + "/" + o.planId);
        return obj("success", true, "message", "Continue to payment",
                "gatewayResponse", obj("expiry", iso(o.expiresAt), "checkout_url", root + "checkout/" + o.id));
    }

    private Object unsubscribe(Accounts.Account a, JsonObject b) {
        if (a.groupId == null) throw fail(400, "No active subscription");
        String g = str(b, "subscriptionGroupId"), p = str(b, "subscriptionId");
        // The app sends the group id, the plan id, or either one in either field.
        boolean matches = (g.isEmpty() && p.isEmpty()) || a.groupId.equals(g) || a.groupId.equals(p)
                || a.planId.equals(g) || a.planId.equals(p);
        if (!matches) throw fail(404, "Not subscribed to this plan");
        log("Subscription ended for " + a.email + ": " + a.groupId + "/" + a.planId);
        a.groupId = null;
        a.planId = null;
        return obj("success", true, "message", "Subscription cancelled");
    }

    // ---- Non-API pages: the gateway stand-in, streams and images ---------------------------

    private Reply checkout(Req r) {
        Order o = r.seg.length == 2 ? orders.get(r.seg[1]) : null;
        if (o == null) return Reply.html(404, "Checkout not found", "There is no such checkout.");
        if (System.currentTimeMillis() > o.expiresAt)
            return Reply.html(410, "Checkout expired", "This checkout has expired. Start again from the app.");
        return Reply.html(200, "Awaiting payment",
                "Order " + o.id + " is unpaid. This stand-in gateway takes no payments.");
    }

    /** A plain placeholder HLS playlist (10-second segments) and its segments of empty MPEG-TS packets. */
    private Reply media(Req r) {
        if (r.seg.length != 3) throw fail(404, "No such media");
        int minutes = catalog.durationMins(r.seg[1]);
        if (minutes < 0) throw fail(404, "No such media");
        int segments = Math.max(1, minutes * 6);
        if (r.seg[2].equals("index.m3u8")) {
            StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n"
                    + "#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (int i = 0; i < segments; i++) m.append("#EXTINF:10.0,\nseg").append(i).append(".ts\n");
            m.append("#EXT-X-ENDLIST\n");
            return Reply.of(200, "application/vnd.apple.mpegurl", m.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (r.seg[2].matches("seg\\d+\\.ts") && Integer.parseInt(r.seg[2].replaceAll("\\D", "")) < segments) {
            byte[] ts = new byte[188 * 16];
            for (int i = 0; i < ts.length; i += 188) {
                ts[i] = 0x47;            // sync byte
                ts[i + 1] = 0x1F;        // PID 0x1FFF: null packet
                ts[i + 2] = (byte) 0xFF;
                ts[i + 3] = 0x10;        // payload only
            }
            return Reply.of(200, "video/mp2t", ts);
        }
        throw fail(404, "No such media");
    }

    /** Solid-colour placeholder PNGs for every image URL the server hands out. */
    private Reply image(Req r) throws IOException {
        String name = r.seg.length == 2 ? r.seg[1] : "";
        if (!name.matches("[\\w.-]+\\.png")) throw fail(404, "No such image");
        byte[] png = images.get(name);
        if (png == null) {
            boolean poster = name.contains("poster"), avatar = name.startsWith("avatar");
            int w = avatar ? 128 : poster ? 240 : 640, h = avatar ? 128 : 360;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xFFFF) / 65535f, 0.45f, 0.75f);
            int shade = new Color(rgb).darker().getRGB();
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) img.setRGB(x, y, y < h * 3 / 4 ? rgb : shade);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return Reply.of(200, "image/png", png);
    }

    // ---- Small helpers shared by Accounts and Catalog ---------------------------------------

    /** An insertion-ordered JSON object from key, value pairs; null values are left out of the JSON. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String message, Object data) {
        return obj("success", true, "message", message, "data", data);
    }

    /** The first of the keys present with a non-null value, as a string; "" if none is. */
    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return "";
    }

    static int intOr(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String iso(long epochMillis) {
        return Instant.ofEpochMilli(epochMillis).toString();
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
