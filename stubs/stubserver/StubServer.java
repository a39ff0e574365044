/*
 * Stand-in server for the merchant API (http://api.example) and the update server
 * (https://update.example/mtms/index.do), which can't be had here. It answers the calls of
 * http/ApiClient in the envelopes the app's request classes parse, working on the data of
 * stubs/stubserver/data.json (read at start, kept and changed in memory), and serves the images,
 * pages and update package its answers point at. SMS codes are printed on stdout.
 * Alone: mvn -q -B compile exec:java -Dexec.mainClass=stubserver.StubServer -Dstubserver.port=8080
 * (or java -cp <classes>:<fastjson.jar> stubserver.StubServer <port>); in tests: start(port) / stop().
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    static final int PAGE_SIZE = 10;
    static final long DAY = 24L * 3600 * 1000;
    /** Calls that send a token: refused with code 300010 unless it is the account's current one. */
    static final List<String> TOKEN_PATHS = Arrays.asList("/api/appUser/update/userinfo",
            "/api/appUser/update/updateEmpInfo", "/api/appUser/update/changePwd", "/api/appUser/get/userinfo",
            "/api/appUser/update/changeUserPwd", "/api/platim/ompim", "/api/softFeedback/sFeedbackSave",
            "/api/appUser/findEmp", "/api/rewardRecord/rewardPage.do", "/api/appUser/updateEmp");
    static final List<String> STAFF_FIELDS = Arrays.asList("nickName", "realName", "email", "sex", "headImg");

    private static HttpServer server;
    private static JSONObject data;
    private static long startTime;
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 8080));
        System.out.println("Stub merchant API and update server (stand-in) on http://127.0.0.1:" + port
                + "  (app: -Dmerchant.api.host=http://127.0.0.1:" + port
                + " -Dmerchant.update.url=http://127.0.0.1:" + port + "/mtms/index.do)");
    }

    /** Starts on the loopback address with a fresh copy of the data file; port 0 picks a free one. */
    public static int start(int port) throws IOException {
        stop();
        synchronized (StubServer.class) {
            String file = System.getProperty("stubserver.data", "stubs/stubserver/data.json");
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            startTime = System.currentTimeMillis();
            codes.clear();
            uploads.clear();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StubServer::handle);
            server.start();
            return server.getAddress().getPort();
        }
    }

    /** Stops outside the lock: a request still being handled waits for that lock, and stop waits for it. */
    public static void stop() {
        HttpServer old;
        synchronized (StubServer.class) {
            old = server;
            server = null;
        }
        if (old != null) {
            old.stop(0);
        }
    }

    /** The last code "sent by SMS" to a phone (what a tester would read on the phone). */
    public static synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    /** The server's in-memory data (accounts, feedback, ...), to see what reached it. */
    public static synchronized JSONObject data() {
        return data;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            byte[] out;
            String type = "application/json;charset=UTF-8";
            synchronized (StubServer.class) {
                if (path.startsWith("/img/")) {
                    type = "image/png";
                    out = uploads.containsKey(path) ? uploads.get(path) : png(path.hashCode() | 0x808080);
                } else if (path.startsWith("/files/")) {
                    type = "application/vnd.android.package-archive";
                    out = path.equals("/files/" + data.getJSONObject("update").getString("file")) ? apk() : null;
                } else if (path.equals("/pages/ad")) {
                    type = "text/html;charset=UTF-8";
                    out = adPage(form(ex.getRequestURI().getRawQuery()).get("id"), base);
                } else if (path.equals("/mtms/index.do")) {
                    out = json(update(body, base));
                } else {
                    Map<String, String> p = form(ex.getRequestURI().getRawQuery());
                    p.putAll(form(body));
                    JSONObject reply = api(path, p, base);
                    out = reply == null ? null : json(reply);
                }
            }
            if (out == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, type, out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject api(String path, Map<String, String> p, String base) {
        JSONObject acc = null;
        if (TOKEN_PATHS.contains(path)) {
            acc = byToken(p.get("token"));
            if (acc == null) {
                return fail("300010", "您的账号已在别处登录，请重新登录");
            }
        }
        switch (path) {
            case "/api/appUser/find/empLogin": return login(p);
            case "/api/appUser/find/sendAuthCode": return sendCode(p.get("loginName"), p.get("type"));
            case "/api/appUser/find/findPwd": {
                JSONObject a = find("loginName", p.get("loginName"));
                if (a == null) return fail("300001", "该手机号未注册");
                if (!codeOk(p.get("loginName"), p.get("authCode"))) return fail("300004", "验证码错误");
                return setPassword(a, p.get("newPwd"), "密码已重置");
            }
            case "/api/appUser/findLoginName": {
                String phone = p.get("loginName");
                if (!codeOk(phone, p.get("authCode"))) return fail("300004", "验证码错误");
                JSONObject a = find("loginName", phone);
                if (a == null) a = find("bindPhoneNo", phone);
                return a == null ? fail("300001", "该手机号未注册") : ok("验证成功", a.getString("loginName"));
            }
            case "/api/appUser/update/userinfo": {
                String phone = p.get("newPhone");
                if (!codeOk(phone, p.get("authCode"))) return fail("300004", "验证码错误");
                codes.remove(phone);
                acc.put("bindPhoneNo", phone);
                return ok("绑定成功", "");
            }
            case "/api/appUser/update/updateEmpInfo": {
                String phone = p.get("newPhone");
                if (!codeOk(phone, p.get("authCode"))) return fail("300004", "验证码错误");
                JSONObject other = find("loginName", phone);
                if (other != null && other != acc) return fail("300005", "该手机号已被使用");
                codes.remove(phone);
                acc.put("loginName", phone);
                return ok("手机号修改成功", "");
            }
            case "/api/appUser/update/changePwd":
                if (!acc.getString("password").equals(p.get("oldPwd"))) return fail("300002", "原密码错误");
                return setPassword(acc, p.get("newPwd"), "密码修改成功");
            case "/api/appUser/update/changeUserPwd": return setPassword(acc, p.get("newPwd"), "密码修改成功");
            case "/api/appUser/get/userinfo": {
                JSONObject d = new JSONObject(true);
                d.put("bindPhoneNo", acc.getString("bindPhoneNo"));
                return ok("", d);
            }
            case "/api/platim/ompim": return ok("", data.getString("serviceIm"));
            case "/api/softFeedback/sFeedbackSave": {
                JSONObject f = new JSONObject(true);
                f.put("userId", acc.getString("id"));
                for (String k : Arrays.asList("contactType", "contact", "content", "imei", "brand", "model")) {
                    f.put(k, p.get(k));
                }
                f.put("time", System.currentTimeMillis());
                data.getJSONArray("feedback").add(f);
                System.out.println("[feedback] " + f);
                return ok("提交成功", "");
            }
            case "/api/appUser/delete/logout": {
                JSONObject a = find("loginName", p.get("loginName"));
                if (a != null && Objects.equals(a.getString("tokenImei"), p.get("imei"))) {
                    a.remove("token");
                }
                return ok("已退出登录", "");
            }
            case "/api/ads/getZnkeAds": {
                JSONArray list = new JSONArray();
                int rows = parseInt(p.get("rows"), Integer.MAX_VALUE);
                for (JSONObject ad : rows("ads", "custId", p.get("custId"))) {
                    if (list.size() < rows) {
                        JSONObject o = (JSONObject) ad.clone();
                        for (String k : Arrays.asList("src", "thumbImg", "merLogo", "link")) {
                            o.put(k, abs(base, o.getString(k)));
                        }
                        list.add(o);
                    }
                }
                return ok("", list);
            }
            case "/api/merComposite/findOrdersMessage.do": return workbench(find("id", p.get("empId")));
            case "/api/appUser/findEmp": {
                JSONObject staff = (JSONObject) acc.getJSONObject("staff").clone();
                staff.put("id", acc.getString("id"));
                staff.put("headUrl", abs(base, staff.getString("headUrl")));
                staff.put("towurl", abs(base, staff.getString("towurl")));
                return ok("", staff);
            }
            case "/api/rewardRecord/rewardPage.do": {
                List<JSONObject> all = rows("rewards", "empId", acc.getString("id"));
                int pageNo = pageNo(p);
                JSONArray list = new JSONArray();
                for (JSONObject r : page(all, pageNo)) {
                    list.add(record(r, "finishedTime", "orderId", "spreadRaward", "tradeRaward"));
                }
                JSONObject d = new JSONObject(true);
                d.put("list", list);
                d.put("pageNo", String.valueOf(pageNo));
                d.put("totalPage", String.valueOf(totalPages(all)));
                return ok("", d);
            }
            case "/api/znkeHousekeeper/myAccount.do": {
                double rewards = 0, dividends = 0, bal = 0;
                for (JSONObject r : rows("rewards", "empId", p.get("userId"))) {
                    rewards += r.getDoubleValue("spreadRaward") + r.getDoubleValue("tradeRaward");
                }
                for (JSONObject r : rows("dividends", "userId", p.get("userId"))) {
                    dividends += "2".equals(r.getString("type")) ? r.getDoubleValue("emplComm") : 0;
                }
                for (JSONObject r : rows("accountRecords", "userId", p.get("userId"))) {
                    bal += r.getDoubleValue("amount");
                }
                JSONObject d = new JSONObject(true);
                d.put("allDividendsMoney", round(dividends));
                d.put("allRewardMoney", round(rewards));
                d.put("bal", round(bal));
                return ok("", d);
            }
            case "/api/znkeHousekeeper/dividends": {
                List<JSONObject> all = new ArrayList<>();
                for (JSONObject r : rows("dividends", "userId", p.get("userId"))) {
                    if (r.getString("type").equals(p.get("type"))) all.add(r);
                }
                return listPage(all, pageNo(p), "billId", "emplComm");
            }
            case "/api/znkeHousekeeper/myAccountDetail.do":
                return listPage(rows("accountRecords", "userId", p.get("userId")), pageNo(p), "requestid", "itemNo", "amount");
            case "/api/appUser/updateEmp": {
                JSONObject staff = acc.getJSONObject("staff");
                for (String k : STAFF_FIELDS) {
                    String v = p.get(k);
                    if (v == null) continue;
                    if (k.equals("headImg")) {
                        String img = "/img/upload-" + acc.getString("id") + "-" + (uploads.size() + 1) + ".png";
                        uploads.put(img, Base64.getMimeDecoder().decode(v));
                        staff.put("headUrl", img);
                    } else if (k.equals("sex")) {
                        if (!v.equals("1") && !v.equals("2")) return fail("300008", "性别不正确");
                        staff.put("sex", Integer.parseInt(v));
                    } else {
                        staff.put(k, v);
                    }
                    return ok("修改成功", "");
                }
                return fail("300007", "没有要修改的资料");
            }
            default: return null;
        }
    }

    private static JSONObject login(Map<String, String> p) {
        JSONObject a = find("loginName", p.get("loginName"));
        if (a == null) return fail("300001", "账号不存在");
        if (!a.getString("password").equals(p.get("pwd"))) return fail("300002", "用户名或密码错误");
        // A new token makes the one of a login elsewhere stale.
        String token = String.format("%016x%016x", random.nextLong(), random.nextLong());
        a.put("token", token);
        a.put("tokenImei", p.get("imei"));
        JSONObject d = new JSONObject(true);
        d.put("id", a.getString("id"));
        d.put("token", token);
        d.put("username", a.getString("loginName"));
        for (String k : Arrays.asList("storeId", "companyId", "storeType", "imUsername", "imPassword")) {
            d.put(k, a.getString(k));
        }
        return ok("登录成功", d);
    }

    private static JSONObject sendCode(String phone, String type) {
        if (phone == null || !phone.matches("1\\d{10}")) return fail("300003", "手机号格式不正确");
        // A password change sends its code to the bound phone, which need not be the login name.
        if ("pwd".equals(type) && find("loginName", phone) == null && find("bindPhoneNo", phone) == null) return fail("300001", "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[SMS to " + phone + "] 验证码: " + code);
        return ok("验证码已发送", "");
    }

    private static boolean codeOk(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone));
    }

    private static JSONObject setPassword(JSONObject a, String pwd, String message) {
        if (pwd == null || pwd.isEmpty()) return fail("300009", "新密码不能为空");
        a.put("password", pwd);
        codes.remove(a.getString("loginName"));
        return ok(message, "");
    }

    private static JSONObject workbench(JSONObject a) {
        if (a == null) return fail("300006", "员工不存在");
        String id = a.getString("id");
        int mem = 0, memToday = 0, store = 0, storeToday = 0, service = 0, serviceToday = 0, self = 0, selfToday = 0;
        double storeSum = 0, selfSum = 0;
        for (JSONObject m : rows("members", "empId", id)) {
            mem++;
            memToday += today(m) ? 1 : 0;
        }
        for (JSONObject o : rows("orders", "storeId", a.getString("storeId"))) {
            boolean t = today(o);
            store++;
            if (t) {
                storeToday++;
                storeSum += o.getDoubleValue("amount");
            }
            if (!id.equals(o.getString("empId"))) continue;
            if ("service".equals(o.getString("type"))) {
                service++;
                serviceToday += t ? 1 : 0;
            } else {
                self++;
                if (t) {
                    selfToday++;
                    selfSum += o.getDoubleValue("amount");
                }
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("myMemNum", String.valueOf(mem));
        d.put("myMemNumToday", String.valueOf(memToday));
        d.put("storeOrdersNum", String.valueOf(store));
        d.put("storeOrdersNumToday", String.valueOf(storeToday));
        d.put("storeOrdersSumToday", String.format("%.2f", storeSum));
        d.put("serviceOrdersNum", String.valueOf(service));
        d.put("serviceOrdersNumToday", String.valueOf(serviceToday));
        d.put("selfOrdersNum", String.valueOf(self));
        d.put("selfOrdersNumToday", String.valueOf(selfToday));
        d.put("selfOrdersSumToday", String.format("%.2f", selfSum));
        return ok("", d);
    }

    /** The update check: sHead=<json>&sBody=<json> in, {"shead":{..,"errCode"},"sbody":{..}} out. */
    private static JSONObject update(String body, String base) {
        JSONObject head = new JSONObject(true);
        JSONObject sbody = new JSONObject(true);
        head.put("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        int i = body.indexOf("&sBody=");
        JSONObject reqHead = null, reqBody = null;
        try {
            if (body.startsWith("sHead=") && i > 0) {
                reqHead = JSON.parseObject(body.substring(6, i));
                reqBody = JSON.parseObject(body.substring(i + 7));
            }
        } catch (RuntimeException e) {
            reqHead = null;
        }
        if (reqHead == null || reqBody == null || !"100300".equals(reqHead.getString("opt"))) {
            head.put("errCode", "1001");
            head.put("errMsg", "请求格式错误");
        } else {
            head.put("opt", reqHead.getString("opt"));
            head.put("errCode", "9999");
            JSONObject latest = data.getJSONObject("update");
            if (parseInt(reqBody.getString("version"), 0) < latest.getIntValue("versionCode")) {
                sbody.put("version", latest.getString("version"));
                sbody.put("desc", latest.getString("desc"));
                sbody.put("url", base + "/files/" + latest.getString("file"));
            }
        }
        JSONObject reply = new JSONObject(true);
        reply.put("shead", head);
        reply.put("sbody", sbody);
        return reply;
    }

    private static JSONObject listPage(List<JSONObject> all, int pageNo, String... fields) {
        JSONArray list = new JSONArray();
        for (JSONObject r : page(all, pageNo)) {
            list.add(record(r, "createdTime", fields));
        }
        JSONObject d = new JSONObject(true);
        d.put("dataList", list);
        d.put("pageNo", pageNo);
        d.put("totalPages", totalPages(all));
        return ok("", d);
    }

    private static JSONObject record(JSONObject r, String timeField, String... fields) {
        JSONObject o = new JSONObject(true);
        for (String f : fields) {
            o.put(f, r.get(f));
        }
        o.put(timeField, startTime - r.getIntValue("daysAgo") * DAY);
        return o;
    }

    /** Records of a table whose key field equals value, newest first. */
    private static List<JSONObject> rows(String table, String key, String value) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : data.getJSONArray(table)) {
            if (Objects.equals(((JSONObject) o).getString(key), value)) l.add((JSONObject) o);
        }
        l.sort(Comparator.comparingInt(r -> r.getIntValue("daysAgo")));
        return l;
    }

    /** Pages count from 1; the app's first requests send 0, taken as page 1. */
    private static int pageNo(Map<String, String> p) {
        return Math.max(1, parseInt(p.get("pageNo"), 1));
    }

    private static List<JSONObject> page(List<JSONObject> all, int pageNo) {
        int from = Math.min(all.size(), (pageNo - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static int totalPages(List<JSONObject> all) {
        return (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private static boolean today(JSONObject r) {
        return r.getIntValue("daysAgo") == 0;
    }

    private static JSONObject find(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Object o : data.getJSONArray("accounts")) {
            if (value.equals(((JSONObject) o).getString(field))) return (JSONObject) o;
        }
        return null;
    }

    private static JSONObject byToken(String token) {
        return find("token", token);
    }

    private static JSONObject ok(String message, Object d) {
        return envelope(true, "200", message, d);
    }

    private static JSONObject fail(String code, String message) {
        return envelope(false, code, message, null);
    }

    private static JSONObject envelope(boolean success, String code, String message, Object d) {
        JSONObject o = new JSONObject(true);
        o.put("success", success);
        o.put("code", code);
        o.put("message", message);
        o.put("secure", "");
        o.put("data", d);
        return o;
    }

    private static byte[] json(JSONObject o) {
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
    }

    private static String abs(String base, String url) {
        return url != null && url.startsWith("/") ? base + url : url;
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String part : s.split("&")) {
            int e = part.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? part : part.substring(0, e), StandardCharsets.UTF_8);
            m.put(k, e < 0 ? "" : URLDecoder.decode(part.substring(e + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] adPage(String id, String base) {
        for (JSONObject ad : rows("ads", "id", id)) {
            return ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + ad.getString("adName") + "</h3><img src=\""
                    + abs(base, ad.getString("src")) + "\"/><p>" + ad.getString("goodsName") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    /** A solid-colour 48x48 PNG (placeholder for avatars, ads, QR codes). */
    static byte[] png(int rgb) throws IOException {
        int size = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] d) throws IOException {
        DataOutputStream s = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(d);
        s.writeInt(d.length);
        s.write(t);
        s.write(d);
        s.writeInt((int) crc.getValue());
    }

    /** The update package: a zip (as an .apk is) naming the version it stands for. */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("README.txt"));
            z.write(("Placeholder package from the stub update server, version "
                    + data.getJSONObject("update").getString("version") + "\n").getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return b.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
        ex.close();
    }
}
