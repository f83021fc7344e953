// Stub server: a small working replacement for the app's backend, which can't be had here.
//
// HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443 (certificate from stubs/stub.jks), the JDK's
// com.sun.net.httpserver only, state in memory (Store). It serves every path the app calls
// (Accounts, Houses, Contracts, Payments, Credit, and below: upgrade, offer reports, push campaigns,
// files and pages); GET and POST are both accepted, parameters come from the query string and from a
// x-www-form-urlencoded body; the raw-body uploads are split at the first '#'.
// Stand-ins, each plain: the SMS sender (codes only logged; tests read them with smsCode), the
// payment gateway (Payments; tests mark a tn paid with gatewayMarkPaid), the payout (Credit),
// platform review of houses (auto-approved at once).
// Seed data (Store): communities, district/subway dictionaries, banks, rent cards RC100001..5, the
// push campaign "spring", and a landlord 13800000000 / stub2468 with three available houses.
// Test-only calls: start, smsCode, gatewayMarkPaid, lastTn, setLatestVersion, setAutoApprove,
// approveHouse, failNext, reset. They reach the one running server from any class loader of the JVM
// (each Robolectric sandbox loads its own copy of this class) through a JMX handle.
//
// The tenant's signing and lease screens call these paths:
//   contract list (MyRentHouse) ..................... /contract/getRenterContractList  uid, token
//   may I add an offline lease (MyRentHouse) ........ /offline/canPublish              uid, token -> canPublish "true"/"false"
//   signing step 1 info (StepOneApplySigning) ....... /contract/getApplyInfo           uid, token, house_sell_id [, room_id]
//   signing step 1 submit ........................... /contract/apply                  uid, token, house_sell_id, room_id,
//                                                      rentPeriod (months), checkInDate (yyyy-MM-dd or epoch s),
//                                                      [depositMonth, periodMonth] -> contract_code
//   wait for landlord (StepTwoLandlordAffirm) ....... /contract/GetContractDetail and
//                                                      /contract/getApplyInfo with contract_code (ContractStatus)
//   payment preview, check-in, lease detail ......... /contract/GetContractDetail      uid, token, contract_code
//   offline lease detail / cancel ................... /offline/getContractDetail, /offline/cancelContract
//                                                      uid, token, contractId
//   ShowPaperImg's profile .......................... /user/profile
package com.dordezo.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static com.dordezo.stub.Json.obj;
import static com.dordezo.stub.Json.ok;

public final class StubServer {
    private StubServer() {
    }

    interface Route {
        Object call(Req r);
    }

    /** A non-JSON reply (files, pages). */
    record Raw(int status, String type, byte[] bytes) {
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final Set<String> UPLOADS = Set.of("/user/saveUserAvatar", "/user/saveCertPic",
            "/user/saveCertBackPic", "/sell/saveImg", "/sell/SaveImgForOfficial");

    static {
        Accounts.routes(ROUTES);
        Houses.routes(ROUTES);
        Contracts.routes(ROUTES);
        Payments.routes(ROUTES);
        Credit.routes(ROUTES);
        ROUTES.put("/service/upgrade", StubServer::upgrade);
        ROUTES.put("/service/p", r -> {
            System.out.println("[stub] offer report: " + r.params);
            return ok();
        });
        ROUTES.put("/active/push", r -> {
            Store.Push p = Store.s.pushes.get(r.p("pushKey"));
            if (p == null) {
                throw new Fail("活动不存在或已结束");
            }
            return ok("title", p.title(), "des", p.des(), "icon", p.icon(), "url", p.url());
        });
    }

    private static boolean started;
    /** True when the server runs from another class loader of this JVM (e.g. another Robolectric sandbox). */
    private static boolean remote;
    private static final String CONTROL = "com.dordezo.stub:type=StubServer";

    /** JVM-wide handle on the running server, so every class loader reaches the same state. */
    public interface ControlMBean {
        String control(String op, String[] args);
    }

    /** Starts the server once per JVM (later calls, from any class loader, do nothing). */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            ObjectName name = new ObjectName(CONTROL);
            if (mbs.isRegistered(name)) {
                remote = started = true;
                return;
            }
            InetAddress lo = InetAddress.getByName("127.0.0.1");
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            HttpServer http = HttpServer.create(new InetSocketAddress(lo, 80), 50);
            http.createContext("/", StubServer::handle);
            http.setExecutor(pool);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", StubServer::handle);
            https.setExecutor(pool);
            http.start();
            https.start();
            mbs.registerMBean(new StandardMBean((ControlMBean) StubServer::local, ControlMBean.class), name);
            started = true;
            System.out.println("[stub] server on http://127.0.0.1:80 and https://127.0.0.1:443");
        } catch (Exception e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    public static void main(String[] args) {
        start();
    }

    private static SSLContext sslContext() throws Exception {
        File f = new File(System.getProperty("stub.keystore", "stubs/stub.jks"));
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(f)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- test-only access (the stand-ins' other side) ----

    /** The latest SMS code sent to this phone (any purpose), or null. */
    public static String smsCode(String phone) {
        return control("smsCode", phone);
    }

    /** Payment gateway stand-in: marks a tn paid, so /payment/postPayment then succeeds. */
    public static void gatewayMarkPaid(String tn) {
        control("gatewayMarkPaid", tn);
    }

    /** The tn most recently issued by /payment/doPayment ("" if none). */
    public static String lastTn() {
        return control("lastTn");
    }

    /** Offers a newer app version through /service/upgrade; versionName null or "" = none (the default). */
    public static void setLatestVersion(String versionName, int versionCode, boolean forced, String changeLog) {
        control("setLatestVersion", versionName == null ? "" : versionName, String.valueOf(versionCode),
                String.valueOf(forced), changeLog == null ? "" : changeLog);
    }

    /** Platform review stand-in: false keeps published or updated houses at status 1 (pending). */
    public static void setAutoApprove(boolean auto) {
        control("setAutoApprove", String.valueOf(auto));
    }

    /** Approves a pending house (status 1 -> 2). */
    public static void approveHouse(String sellId) {
        control("approveHouse", sellId);
    }

    /** Network trouble stand-in: the next request to this path gets its answer cut off (a truncated JSON body). */
    public static void failNext(String path) {
        control("failNext", path);
    }

    /** Drops all state back to the seed data (and the settings above to their defaults). */
    public static void reset() {
        control("reset");
    }

    private static String control(String op, String... args) {
        if (!remote) {
            return local(op, args);
        }
        try {
            return (String) ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName(CONTROL), "control",
                    new Object[] {op, args}, new String[] {String.class.getName(), String[].class.getName()});
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String local(String op, String[] a) {
        synchronized (Store.LOCK) {
            Store st = Store.s;
            switch (op) {
                case "smsCode" -> {
                    return st.lastCode.get(a[0]);
                }
                case "lastTn" -> {
                    return st.lastTn;
                }
                case "gatewayMarkPaid" -> st.gatewayPaid.add(a[0]);
                case "setLatestVersion" -> {
                    st.latestVersion = a[0];
                    st.latestVersionCode = Integer.parseInt(a[1]);
                    st.forcedUpdate = Boolean.parseBoolean(a[2]);
                    st.changeLog = a[3];
                }
                case "failNext" -> st.failNext.add(a[0]);
                case "setAutoApprove" -> st.autoApprove = Boolean.parseBoolean(a[0]);
                case "approveHouse" -> {
                    Store.House h = st.houses.get(a[0]);
                    if (h != null && h.status == 1) {
                        h.status = 2;
                    }
                }
                case "reset" -> Store.s = new Store();
                default -> throw new IllegalArgumentException(op);
            }
            return null;
        }
    }

    // ---- HTTP plumbing ----

    private static void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            boolean upload = UPLOADS.contains(path);
            boolean form = !upload && (ct == null || ct.toLowerCase().contains("x-www-form-urlencoded"));
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(ex.getRequestMethod(), host, path, ex.getRequestURI().getRawQuery(), body, form);
            if (upload) {
                r.parseUpload();
            }
            Route route = ROUTES.get(path);
            Object out;
            boolean failing;
            synchronized (Store.LOCK) {
                failing = Store.s.failNext.remove(path);
            }
            if (failing) {
                out = new Raw(200, "application/json; charset=utf-8", "{\"code\":0,\"docs\":[".getBytes(StandardCharsets.UTF_8));
            } else if (route == null) {
                out = staticFile(path);
            } else {
                synchronized (Store.LOCK) {
                    try {
                        out = route.call(r);
                    } catch (Fail f) {
                        out = obj("code", 1, "emsg", f.getMessage(), "ecode", f.ecode);
                    }
                }
            }
            log(r, out);
            if (out instanceof Raw raw) {
                send(ex, raw.status(), raw.type(), raw.bytes());
            } else {
                send(ex, 200, "application/json; charset=utf-8", Json.write(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception | Error e) {
            System.out.println("[stub] error on " + path + ": " + e);
            e.printStackTrace(System.out);
            try {
                send(ex, 500, "text/plain", ("stub server error: " + e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client has gone
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void log(Req r, Object out) {
        String result = out instanceof Raw raw ? raw.status() + " " + raw.bytes().length + " bytes"
                : Json.write(out, false);
        if (result.length() > 200) {
            result = result.substring(0, 200) + "...";
        }
        String params = r.params.toString() + (r.data.length > 0 ? " + " + r.data.length + " bytes" : "");
        System.out.println("[stub] " + r.method + " " + r.host + r.path + " " + params + " -> " + result);
    }

    // ---- static files and pages ----

    private static Object staticFile(String path) {
        String[][] folders = {{"/uploads/mobi/mid/", "mid/"}, {"/icons/", "icons/"}, {"/ids/", "ids/"}};
        for (String[] f : folders) {
            if (path.startsWith(f[0])) {
                byte[] data;
                synchronized (Store.LOCK) {
                    data = Store.s.files.get(f[1] + path.substring(f[0].length()));
                }
                if (data == null) {
                    return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.US_ASCII));
                }
                return new Raw(200, path.endsWith(".png") ? "image/png" : "image/jpeg", data);
            }
        }
        if (path.startsWith("/images/")) {
            // share icons, agency and default avatars: a tiny PNG, its colour taken from the path
            return new Raw(200, "image/png", Store.png(path.hashCode() & 0xffffff));
        }
        if (path.startsWith("/apk/")) {
            return new Raw(200, "application/vnd.android.package-archive",
                    "PK\u0003\u0004stub apk".getBytes(StandardCharsets.ISO_8859_1));
        }
        if (path.equals("/") || path.equals("/index") || path.startsWith("/download") || path.equals("/detail")) {
            String title = path.startsWith("/download") ? "下载租房App" : path.equals("/detail") ? "房源详情" : "租房";
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h1>" + title + "</h1><p>stub page</p></body></html>";
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return new Raw(404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
    }

    private static Object upgrade(Req r) {
        Store st = Store.s;
        String current = r.p("versionName");
        boolean newer = !st.latestVersion.isEmpty() && compareVersions(st.latestVersion, current) > 0;
        String v = newer ? st.latestVersion : current;
        return ok("status", newer ? (st.forcedUpdate ? "1" : "0") : "2", "changeLog", newer ? st.changeLog : "",
                "versionCode", newer ? st.latestVersionCode : 0, "version", v,
                "url", "http://api.rental.example/apk/rental-" + (newer ? v : "current") + ".apk");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Store.toInt(x[i], 0) : 0, i < y.length ? Store.toInt(y[i], 0) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
