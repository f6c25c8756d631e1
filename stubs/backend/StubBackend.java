package backend;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend (the hospital systems behind ApiService), which can't be had here.
 * A small HTTP server on 127.0.0.1 that answers the POST endpoints under /family/ with the ResponseData
 * envelope (success, message, errorcode, entity, type). Its state is in memory: reference data is seeded
 * from stubs/backend/seed.json (organisations, teams, doctors, service packages, patients keyed by ID card
 * with their visits, reports, prescriptions, insurance, TCM results, pregnancy checks, follow-ups, the
 * vaccination registry and clinics, drugs, pharmacies, questionnaires); accounts, family signs, friends,
 * measurements, children, bookings, answers and archive applications that the app creates are stored.
 * SMS codes are made here and printed to the log; uploaded avatars are served back under /family/files/.
 * Doctors have no app here, so friend requests and archive applications count as accepted when made.
 */
public class StubBackend {
    interface Handler {
        Object handle(Map<String, Object> req) throws Exception;
    }

    static class Failure extends Exception {
        Failure(String message) {
            super(message);
        }
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Parts of a visit that are answered by their own endpoints, not in the visit list. */
    static final String[] DETAIL = {"treatment", "costs", "medicines", "reports", "prescription"};

    private final ObjectMapper json = new ObjectMapper();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Object> data;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Random random = new Random();
    private HttpServer server;
    private String base = "";

    public StubBackend() throws IOException {
        this(new File("stubs/backend/seed.json"));
    }

    @SuppressWarnings("unchecked")
    public StubBackend(File seed) throws IOException {
        data = json.readValue(seed, LinkedHashMap.class);
        routes();
    }

    /** Starts on 127.0.0.1 at a free port and returns the base URL the app should use. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/family/", this::serve);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/family/";
        return base;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The last SMS code sent to a phone (the SMS gateway is not rebuilt; the code is also logged). */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/family/".length());
        byte[] out;
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = readAll(in);
            synchronized (this) {
                out = "GET".equals(ex.getRequestMethod()) ? files.get(path) : json.writeValueAsBytes(envelope(path, body));
            }
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", path.startsWith("files/") ? "image/jpeg" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> envelope(String path, byte[] body) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Handler h = routes.get(path);
            if (h == null) throw new Failure("unknown endpoint " + path);
            Map<String, Object> req = body.length == 0 ? new HashMap<>() : json.readValue(body, Map.class);
            Object entity = h.handle(req);
            envelope.put("success", true);
            envelope.put("message", "");
            envelope.put("errorcode", "");
            if (entity instanceof Typed) {
                envelope.put("type", ((Typed) entity).type);
                entity = ((Typed) entity).entity;
            }
            envelope.put("entity", entity);
        } catch (Failure f) {
            envelope.put("success", false);
            envelope.put("message", f.getMessage());
            envelope.put("errorcode", "1");
        } catch (Exception e) {
            envelope.put("success", false);
            envelope.put("message", "bad request: " + e);
            envelope.put("errorcode", "1");
        }
        return envelope;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    static class Typed {
        final Object type;
        final Object entity;

        Typed(Object type, Object entity) {
            this.type = type;
            this.entity = entity;
        }
    }

    // ---- helpers over the state ----

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> table(String name) {
        Object t = data.get(name);
        if (t == null) {
            t = new ArrayList<Map<String, Object>>();
            data.put(name, t);
        }
        return (List<Map<String, Object>>) t;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> object(String name) {
        return (Map<String, Object>) data.get(name);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return (Map<String, Object>) o;
    }

    static String str(Map<String, Object> req, String key) {
        Object v = req.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    static String required(Map<String, Object> req, String key) throws Failure {
        String v = str(req, key).trim();
        if (v.isEmpty()) throw new Failure("缺少参数: " + key);
        return v;
    }

    static double number(Map<String, Object> req, String key, String message) throws Failure {
        try {
            return Double.parseDouble(str(req, key).trim());
        } catch (NumberFormatException e) {
            throw new Failure(message);
        }
    }

    static LocalDate day(String text) throws Failure {
        try {
            return LocalDate.parse(text, DAY);
        } catch (Exception e) {
            throw new Failure("日期格式错误: " + text);
        }
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    /** Rows whose fields equal the given request values (keys: row field = request key). */
    List<Map<String, Object>> where(String table, Map<String, Object> req, String... fieldEqualsKey) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            boolean ok = true;
            for (String pair : fieldEqualsKey) {
                String[] p = pair.split("=");
                if (!str(row, p[0]).equals(str(req, p.length > 1 ? p[1] : p[0]))) ok = false;
            }
            if (ok) out.add(row);
        }
        return out;
    }

    Map<String, Object> one(String table, String field, String value) throws Failure {
        for (Map<String, Object> row : table(table)) {
            if (str(row, field).equals(value)) return row;
        }
        throw new Failure("not found: " + value);
    }

    Map<String, Object> find(String table, String field, String value) {
        for (Map<String, Object> row : table(table)) if (str(row, field).equals(value)) return row;
        return null;
    }

    /** Rows whose text fields contain the query (empty query: all). */
    static List<Map<String, Object>> search(List<Map<String, Object>> rows, String query, String... fields) {
        if (query.trim().isEmpty()) return rows;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            for (String f : fields) {
                if (str(row, f).contains(query.trim())) {
                    out.add(row);
                    break;
                }
            }
        }
        return out;
    }

    /** One page; first is the number the app gives its first page (0 or 1). */
    static <T> List<T> page(List<T> rows, Map<String, Object> req, int first, int size) {
        String p = str(req, "page");
        String s = str(req, "pageSize");
        int n = p.isEmpty() ? first : Integer.parseInt(p);
        int len = s.isEmpty() ? size : Integer.parseInt(s);
        int from = Math.max(0, (n - first) * len);
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + len)));
    }

    static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, String field) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((Map<String, Object> r) -> str(r, field)).reversed());
        return out;
    }

    static Map<String, Object> without(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        for (String k : keys) out.remove(k);
        return out;
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    Object copy(Object o) throws IOException {
        return json.readValue(json.writeValueAsBytes(o), Object.class);
    }

    Map<String, Object> user(Map<String, Object> req) throws Failure {
        String id = str(req, "userId");
        if (id.isEmpty()) throw new Failure("请先登录");
        Map<String, Object> u = find("users", "id", id);
        if (u == null) throw new Failure("用户不存在");
        return u;
    }

    Map<String, Object> verified(Map<String, Object> req) throws Failure {
        Map<String, Object> u = user(req);
        if (!"1".equals(u.get("identify"))) throw new Failure("请先完成实名认证");
        return u;
    }

    /** What the app may see of an account; its signing state comes from the sign records. */
    Map<String, Object> view(Map<String, Object> u) throws Failure {
        Map<String, Object> out = without(u, "password");
        Map<String, Object> s = signOf(u);
        out.put("isSign", s == null ? 0 : 1);
        if (s != null) {
            Map<String, Object> org = one("hospitals", "orgId", str(s, "orgId"));
            out.put("orgId", org.get("orgId"));
            out.put("orgName", org.get("orgName"));
            out.put("dfid", s.get("jwDoctorId"));
            out.put("service", (s.get("teamId") == null ? one("doctors", "_id", str(s, "doctorId")) : one("teams", "_id", str(s, "teamId"))).get("service"));
            out.put("signCount", map(str(s, "city"), str(s, "placing")));
        }
        return out;
    }

    void checkCode(String phone, String code) throws Failure {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Failure("验证码错误");
        codes.remove(phone);
    }

    static String phone(Map<String, Object> req, String key) throws Failure {
        String p = required(req, key);
        if (!p.matches("1\\d{10}")) throw new Failure("手机号格式错误");
        return p;
    }

    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[0-9X]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** The hospital systems' record of a resident, by ID card (null when they have none). */
    Map<String, Object> patient(String idno) {
        return idno.isEmpty() ? null : find("patients", "IDcard", idno);
    }

    /** The residents of one household (the ID card's own when the systems don't know it). */
    List<Map<String, Object>> household(String idno, String name) {
        Map<String, Object> p = patient(idno);
        if (p != null) return where("patients", p, "household");
        List<Map<String, Object>> self = new ArrayList<>();
        if (validIdCard(idno)) self.add(map("IDcard", idno, "name", name, "sex", (idno.charAt(16) - '0') % 2 == 1 ? "1" : "2",
                "birthDay", idno.substring(6, 14)));
        return self;
    }

    /** The user's sign: made by the account, or made for its ID card by a household member. */
    Map<String, Object> signOf(Map<String, Object> u) {
        Map<String, Object> s = u.get("id") == null ? null : find("signs", "userId", str(u, "id"));
        return s != null || str(u, "IDcard").isEmpty() ? s : find("signs", "idno", str(u, "IDcard"));
    }

    int signTotal(String city) {
        Object base = object("signStats").get(city);
        return (base == null ? 0 : ((Number) base).intValue()) + where("signs", map("city", city), "city").size();
    }

    Map<String, Object> visit(Map<String, Object> req) throws Failure {
        Map<String, Object> v = find("visits", "ghh000", required(req, "ghh000"));
        if (v == null) throw new Failure("未查询到该次就诊记录");
        return v;
    }

    Map<String, Object> prescription(Map<String, Object> req) throws Failure {
        Object p = visit(req).get("prescription");
        if (p == null) throw new Failure("该次就诊没有处方");
        return obj(p);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- the endpoints ----

    @SuppressWarnings("unchecked")
    private void routes() {
        // account
        routes.put("hr/patient/getCode", req -> {
            String phone = phone(req, "telMobile");
            boolean known = find("users", "telMobile", phone) != null;
            String type = str(req, "type");
            if (("1".equals(type) || "3".equals(type)) && known) throw new Failure("该手机号已注册");
            if ("2".equals(type) && !known) throw new Failure("该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[stub backend] SMS code for " + phone + ": " + code);
            return null;
        });
        routes.put("hr/patient/register", req -> {
            String phone = phone(req, "telMobile");
            String password = required(req, "password");
            if (find("users", "telMobile", phone) != null) throw new Failure("该手机号已注册");
            checkCode(phone, str(req, "code"));
            Map<String, Object> u = map("id", newId(), "telMobile", phone, "password", password, "isSign", 0, "imageUrl", "");
            table("users").add(u);
            return view(u);
        });
        routes.put("hr/patient/login", req -> {
            Map<String, Object> u = find("users", "telMobile", str(req, "telMobile"));
            if (u == null || !str(u, "password").equals(str(req, "password"))) throw new Failure("用户名或密码错误");
            return view(u);
        });
        routes.put("hr/patient/forgetPwd", req -> {
            Map<String, Object> u = find("users", "telMobile", phone(req, "telMobile"));
            if (u == null) throw new Failure("该手机号未注册");
            String password = required(req, "newPwd");
            checkCode(str(req, "telMobile"), str(req, "code"));
            u.put("password", password);
            return null;
        });
        routes.put("hr/patient/changePwd", req -> {
            Map<String, Object> u = user(req);
            if (!str(u, "password").equals(str(req, "oldPwd"))) throw new Failure("原密码错误");
            u.put("password", required(req, "newPwd"));
            return null;
        });
        routes.put("hr/patient/changeTelMobile", req -> {
            Map<String, Object> u = user(req);
            String phone = phone(req, "newTelMobile");
            if (!str(u, "password").equals(str(req, "password"))) throw new Failure("密码错误");
            if (find("users", "telMobile", phone) != null) throw new Failure("该手机号已注册");
            checkCode(phone, str(req, "code"));
            u.put("telMobile", phone);
            return null;
        });
        routes.put("hr/patient/improveInfo", req -> {
            Map<String, Object> u = user(req);
            String name = required(req, "name");
            String idno = required(req, "idno").toUpperCase();
            if (!validIdCard(idno)) throw new Failure("身份证号格式错误");
            Map<String, Object> other = find("users", "IDcard", idno);
            if (other != null && other != u) throw new Failure("该身份证号已被其他账号绑定");
            Map<String, Object> p = patient(idno);
            if (p != null && !name.equals(p.get("name"))) throw new Failure("姓名与身份证号不一致");
            u.put("name", name);
            u.put("IDcard", idno);
            u.put("showIDcard", idno.substring(0, 6) + "********" + idno.substring(14));
            u.put("sex", (idno.charAt(16) - '0') % 2 == 1 ? "1" : "2");
            u.put("birthDay", idno.substring(6, 14));
            u.put("identify", "1");
            u.put("illness", p == null ? new ArrayList<>() : p.get("illness"));
            return view(u);
        });
        routes.put("hr/patient/setDetail", req -> {
            Map<String, Object> u = user(req);
            String height = str(req, "height").trim(), weight = str(req, "weight").trim();
            if (!height.isEmpty() && !height.matches("\\d{2,3}")) throw new Failure("身高格式错误");
            if (!weight.isEmpty() && !weight.matches("\\d{1,3}")) throw new Failure("体重格式错误");
            if (!height.isEmpty()) u.put("height", height);
            if (!weight.isEmpty()) u.put("weight", weight);
            return null;
        });
        routes.put("hr/patient/upload", req -> {
            Map<String, Object> u = user(req);
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(required(req, "file"));
            } catch (IllegalArgumentException e) {
                throw new Failure("图片数据错误");
            }
            if (image.length == 0) throw new Failure("图片数据错误");
            String name = "files/" + str(req, "type") + "-" + u.get("id") + "-" + newId() + ".jpg";
            files.put(name, image);
            u.put("imageUrl", base + name);
            return map("imageUrl", u.get("imageUrl"));
        });
        routes.put("hr/patient/getBaseInfo", req -> view(user(req)));
        routes.put("hr/sync/healthInfo", req -> {
            String idno = required(req, "idno");
            return map("idno", idno, "archive", patient(idno) != null);
        });
        routes.put("sys/feedBack/postFeedBack", req -> {
            String content = required(req, "content");
            Map<String, Object> f = map("id", newId(), "userId", req.get("id"), "telMobile", req.get("telMobile"),
                    "type", req.get("type"), "content", content, "createTime", now());
            table("feedbacks").add(f);
            return null;
        });
        routes.put("sys/sysUpdate/updateInfo", req -> {
            Map<String, Object> info = new LinkedHashMap<>(object("updateInfo"));
            int latest = ((Number) info.get("versionCode")).intValue();
            info.put("isUpdate", (int) number(req, "version", "版本号错误") < latest);
            // the released package is served here like the uploaded files (a stand-in package: no real build to offer)
            String apk = "files/signfamily-" + info.get("versionName") + ".apk";
            files.putIfAbsent(apk, ("signfamily " + info.get("versionName") + "\n" + info.get("changeLog")).getBytes("UTF-8"));
            if (str(info, "downLoadUrl").isEmpty()) info.put("downLoadUrl", base + apk);
            return info;
        });
        routes.put("sys/sysUpdate/dimension", req -> object("weixin"));
        routes.put("hr/patient/familyInfo", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : household(required(req, "idno").toUpperCase(), str(req, "name")))
                out.add(map("name", p.get("name"), "sex", p.get("sex"), "birth", p.get("birthDay"), "idno", p.get("IDcard")));
            return out;
        });

        // organisations, doctors, teams, services, signing
        routes.put("dr/hospital/list", req -> page(search(where("hospitals", req, "city"), str(req, "query"), "orgName", "address"), req, 0, 30));
        routes.put("hr/patient/archive", req -> {
            Map<String, Object> u = str(req, "userId").isEmpty() ? null : user(req);
            Map<String, Object> s = u == null ? null : signOf(u);
            Map<String, Object> h = null;
            String dfid;
            if (s != null) {
                h = one("hospitals", "orgId", str(s, "orgId"));
                dfid = str(s, "jwDoctorId");
            } else {
                double lon = number(req, "lon", "经度错误"), lat = number(req, "lat", "纬度错误"), best = Double.MAX_VALUE;
                for (Map<String, Object> o : where("hospitals", req, "city")) {
                    double d = lon == 0 && lat == 0 ? 0 : Math.pow(number(o, "lng", "") - lon, 2) + Math.pow(number(o, "lat", "") - lat, 2);
                    if (d < best) {
                        best = d;
                        h = o;
                    }
                }
                if (h == null) throw new Failure("当前城市暂未开通家庭医生签约服务");
                List<Map<String, Object>> d = where("doctors", map("institution", h.get("orgId")), "institution");
                dfid = d.isEmpty() ? "" : str(d.get(0), "jwDoctorId");
            }
            Map<String, Object> p = u == null ? null : patient(str(u, "IDcard"));
            return map("orgId", h.get("orgId"), "orgName", h.get("orgName"), "orgCity", h.get("city"), "dfid", dfid,
                    "isSign", s == null ? 0 : 1, "illness", p == null ? new ArrayList<>() : p.get("illness"));
        });
        routes.put("dr/hospital/doctors", req -> page(search(where("doctors", req, "institution"),
                str(req, "query"), "name", "department", "jobTitle"), req, 0, 30));
        routes.put("dr/doctor/getylk", req -> page(search(table("doctors"), str(req, "query"), "name", "hospitalName", "department"), req, 0, 30));
        routes.put("dr/doctor/getbyjw", req -> {
            Map<String, Object> d = find("doctors", "jwDoctorId", required(req, "jwDoctorId"));
            if (d == null || !str(req, "city").isEmpty() && !str(req, "city").equals(d.get("city"))) throw new Failure("未找到该医生");
            return d;
        });
        routes.put("dc/doctorTeam/findByJW", req -> where("teams", map("orgId", required(req, "orgId")), "orgId"));
        routes.put("dc/doctorTeam/doctors", req -> where("doctors", map("teamId", required(req, "jwTeamId")), "teamId"));
        routes.put("dc/doctorTeam/loginDoctor", req -> {
            Map<String, Object> d = find("doctors", "_id", required(req, "doctorId"));
            if (d == null) throw new Failure("未找到该医生");
            return where("teams", d, "teamId");
        });
        routes.put("dc/server/getInfo", req -> {
            Map<String, Object> d = find("doctors", "_id", required(req, "doctorId"));
            if (d == null) throw new Failure("未找到该医生");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object code : (List<Object>) d.get("serverCodes")) out.add(without(one("services", "nameCode", (String) code), "content"));
            return out;
        });
        routes.put("dc/server/detail", req -> {
            Map<String, Object> s = find("services", "nameCode", required(req, "nameCode"));
            if (s == null) throw new Failure("未找到该服务包");
            return s;
        });
        routes.put("hr/doctorInfo", req -> {
            Map<String, Object> s = signOf(user(req));
            if (s == null) return new Typed(2, new ArrayList<>());
            if (s.get("teamId") != null) return new Typed(1, where("teams", s, "_id=teamId"));
            return new Typed(2, where("doctors", s, "_id=doctorId"));
        });
        routes.put("hr/sign", req -> sign(req, verified(req), new ArrayList<>()));
        routes.put("hr/familySign", req -> {
            Map<String, Object> u = verified(req);
            List<String[]> members = new ArrayList<>();
            for (String m : required(req, "users").split(";")) {
                String[] p = m.split(",");
                if (p.length != 2 || p[0].trim().isEmpty()) throw new Failure("家庭成员信息有误");
                if (!p[0].equals(u.get("IDcard"))) members.add(p);
            }
            return sign(req, u, members);
        });
        routes.put("hr/patient/sign/getFamilys", req -> {
            Map<String, Object> u = verified(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : household(str(u, "IDcard"), str(u, "name"))) out.add(map("name", p.get("name"), "code", p.get("IDcard")));
            return out;
        });
        routes.put("hr/sync/signCount", req -> {
            String city = required(req, "city");
            Map<String, Object> out = map("totalCounts", signTotal(city));
            Map<String, Object> u = str(req, "userId").isEmpty() ? null : find("users", "id", str(req, "userId"));
            Map<String, Object> s = u == null ? null : signOf(u);
            if (s != null && city.equals(s.get("city"))) out.put("countPlacing", s.get("placing"));
            return out;
        });
        routes.put("attention/friend/boolean", req -> where("friends", req, "userId", "doctorId").isEmpty() ? 0 : 1);
        routes.put("attention/application/friend", req -> {
            Map<String, Object> u = user(req);
            if (find("doctors", "_id", required(req, "doctorId")) == null) throw new Failure("未找到该医生");
            if (!where("friends", req, "userId", "doctorId").isEmpty()) throw new Failure("你们已经是好友了");
            table("friends").add(map("id", newId(), "userId", u.get("id"), "doctorId", req.get("doctorId"), "applyTime", now()));
            return null;
        });
        routes.put("attention/friend/list", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : where("friends", map("userId", user(req).get("id")), "userId")) out.add(one("doctors", "_id", str(f, "doctorId")));
            return out;
        });

        // health records
        routes.put("healtharchive/application/show", req -> {
            Map<String, Object> u = user(req);
            Map<String, Object> s = signOf(u);
            if (s == null) throw new Failure("您还没有签约家庭医生，无法申请查看健康档案");
            Map<String, Object> a = find("archiveRequests", "userId", str(u, "id"));
            if (a == null) table("archiveRequests").add(a = map("id", newId(), "userId", u.get("id"), "doctorId", s.get("doctorId"),
                    "teamId", s.get("teamId"), "status", "1", "applyTime", now()));
            return a;
        });
        routes.put("hr/patient/healthInfo", req -> {
            String idno = required(req, "idno").toUpperCase();
            if (!str(req, "userId").isEmpty()) {
                Map<String, Object> u = user(req);
                if (find("archiveRequests", "userId", str(u, "id")) == null) throw new Failure("请向您的签约医生申请查看");
                if (household(str(u, "IDcard"), str(u, "name")).stream().noneMatch(p -> idno.equals(p.get("IDcard"))))
                    throw new Failure("无权查看该居民的健康档案");
            }
            List<Map<String, Object>> visits = new ArrayList<>();
            for (Map<String, Object> v : sorted(where("visits", map("idno", idno), "idno"), "jiuzhenDate"))
                if (!"1".equals(str(req, "type")) || v.get("prescription") != null) visits.add(without(v, DETAIL));
            Map<String, Object> p = patient(idno);
            return map("personInfo", p == null ? map("extendInfo", map()) : p.get("personInfo"), "jzInfos", page(visits, req, 0, 30));
        });
        routes.put("hr/health/diagnosisBase", req -> {
            Object t = visit(req).get("treatment");
            if (t == null) throw new Failure("暂无诊疗信息");
            return t;
        });
        routes.put("hr/health/diagnosisCost", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : list(visit(req).get("costs"))) {
                double fee = 0;
                for (Map<String, Object> i : list(g.get("items"))) fee += number(i, "total", "费用数据错误");
                out.add(map("type", g.get("type"), "fee", String.format("%.2f", fee), "items", g.get("items")));
            }
            return out;
        });
        routes.put("hr/health/diagnosisMedicine", req -> page(list(visit(req).get("medicines")), req, 0, 10));
        routes.put("hr/health/examReport", req -> {
            Object r = visit(req).get("reports");
            return r == null ? map("examination", new ArrayList<>(), "observation", new ArrayList<>()) : r;
        });
        routes.put("hr/patient/getPrescription", req -> prescription(req));
        routes.put("hr/patient/getPharmacys", req -> {
            Map<String, Object> pr = prescription(req);
            String area = str(req, "areaCode");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : list(pr.get("medicineList"))) {
                List<Object> shops = new ArrayList<>();
                for (Map<String, Object> s : table("pharmacies"))
                    if (((List<Object>) s.get("stock")).contains(m.get("commonName")) && (area.isEmpty() || area.equals(s.get("areaCode"))))
                        shops.add(without(s, "stock", "areaCode"));
                out.add(map("commonName", m.get("commonName"), "shopInfos", shops));
            }
            return map("message", out);
        });

        // monitoring
        monitor("bloodpressure", "bloodPressure", "pressureId", "mmHg", "sbp", "dbp", "rate");
        monitor("bloodsugar", "bloodSugar", "sugarId", "mmol/L", "measureValue");
        monitor("bloodfat", "bloodFat", "fatId", "mmol/L", "value");
        routes.put("md/bloodfat/totalfind", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String c : new String[]{"TG", "TC", "HDL", "LDL"}) out.put(c, new ArrayList<>());
            for (Map<String, Object> r : sorted(where("bloodFat", map("userId", user(req).get("id"), "isDel", 0), "userId", "isDel"), "measureDate"))
                ((List<Object>) out.get(str(r, "classCode"))).add(r);
            return out;
        });

        // questionnaires, TCM, prepaid cards
        routes.put("qu/questionnaire/list", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : table("questionnaires")) out.add(map("_id", q.get("_id"), "codeName", q.get("codeName"), "title", q.get("title")));
            return out;
        });
        routes.put("qu/questionnaire/detail", req -> {
            Map<String, Object> q = find("questionnaires", "codeName", required(req, "codeName"));
            if (q == null) throw new Failure("问卷不存在");
            Map<String, Object> out = obj(copy(without(q, "rules")));
            for (Map<String, Object> question : list(out.get("questions")))
                for (Map<String, Object> a : list(question.get("answers"))) a.remove("score");
            return out;
        });
        routes.put("qu/questionnaire/save", req -> {
            Map<String, Object> u = user(req);
            Map<String, Object> sent = json.readValue(required(req, "questionnaire"), Map.class);
            Map<String, Object> q = find("questionnaires", "_id", str(sent, "_id"));
            if (q == null) throw new Failure("问卷不存在");
            List<Map<String, Object>> questions = list(q.get("questions")), answered = list(sent.get("questions"));
            if (answered.size() != questions.size()) throw new Failure("问卷内容与题目不符");
            List<Map<String, Object>> detail = new ArrayList<>();
            int score = 0;
            for (int i = 0; i < questions.size(); i++) {
                List<Object> checked = new ArrayList<>();
                for (Map<String, Object> a : list(answered.get(i).get("answers"))) if ("1".equals(str(a, "isChecked"))) checked.add(a.get("answerId"));
                Map<String, Object> question = obj(copy(questions.get(i)));
                if (checked.isEmpty() || ((Number) question.get("isMultiple")).intValue() == 0 && checked.size() > 1)
                    throw new Failure("第" + (i + 1) + "题回答有误");
                for (Map<String, Object> a : list(question.get("answers"))) {
                    boolean on = checked.remove(a.get("answerId"));
                    if (on) score += ((Number) a.get("score")).intValue();
                    a.put("isChecked", on ? "1" : "0");
                    a.remove("score");
                }
                if (!checked.isEmpty()) throw new Failure("第" + (i + 1) + "题选项不存在");
                detail.add(question);
            }
            String desc = "";
            for (Map<String, Object> r : list(q.get("rules"))) if (score >= ((Number) r.get("min")).intValue()) desc = String.format(str(r, "desc"), score);
            table("answers").removeAll(where("answers", map("userId", u.get("id"), "codeName", q.get("codeName")), "userId", "codeName"));
            table("answers").add(map("id", newId(), "userId", u.get("id"), "codeName", q.get("codeName"), "score", score,
                    "desc", desc, "detail", detail, "createTime", now()));
            return null;
        });
        routes.put("qu/questionnaire/patientAnswer", req -> {
            List<Map<String, Object>> a = where("answers", map("userId", user(req).get("id"), "codeName", required(req, "codeName")), "userId", "codeName");
            if (a.isEmpty()) throw new Failure("您还没有完成该问卷");
            return a.get(0);
        });
        routes.put("hr/patient/getTCMConstitution", req -> {
            Map<String, Object> t = find("tcm", "idno", required(req, "idno").toUpperCase());
            if (t == null) return map("tzbs", map(), "tzbszd", "");
            // 中医体质分类判定: 平和质 >= 60 with every other score < 40; others >= 40 是, 30-39 倾向是
            Map<String, Object> scores = obj(t.get("tzbs"));
            boolean balanced = true;
            for (Map.Entry<String, Object> e : scores.entrySet())
                if (!"phzfs".equals(e.getKey()) && ((Number) e.getValue()).intValue() >= 40) balanced = false;
            List<Map<String, Object>> guides = new ArrayList<>();
            for (Map<String, Object> g : table("tcmGuides")) {
                int s = ((Number) scores.get(str(g, "key"))).intValue();
                String verdict = "phzfs".equals(g.get("key")) ? (s >= 60 && balanced ? "是" : null) : s >= 40 ? "是" : s >= 30 ? "倾向是" : null;
                if (verdict != null) guides.add(map("tzmc", g.get("tzmc") + "(" + verdict + ")", "qzts", g.get("qzts"), "ysty", g.get("ysty"),
                        "qjts", g.get("qjts"), "ydbj", g.get("ydbj"), "xwbj", g.get("xwbj")));
            }
            return map("tzbs", scores, "tzbszd", guides, "testDate", t.get("testDate"));
        });
        routes.put("hr/patient/getVisitBalance", req -> where("prepaid", map("SFZH", required(req, "idno").toUpperCase()), "SFZH"));

        // drugs and medical insurance
        routes.put("hr/patient/getDrugsInfo", req -> {
            String type = str(req, "type");
            if (!"1".equals(type) && !"2".equals(type)) throw new Failure("查询类型错误");
            return page(search(table("1".equals(type) ? "commonDrugs" : "specialDrugs"), str(req, "name"), "drugName", "comName", "diseaseDrugName"), req, 1, 10);
        });
        routes.put("hr/patient/getYbBaseInfo", req -> {
            Map<String, Object> c = find("insuranceCards", "idno", required(req, "idno").toUpperCase());
            if (c == null) throw new Failure("未查询到您的医保参保信息");
            return without(c, "idno");
        });
        routes.put("hr/patient/getYbPaymentInfo", req -> {
            String consu = required(req, "consuType");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : where("insuranceBills", map("idno", required(req, "idno").toUpperCase(), "consuType", consu), "idno", "consuType"))
                if (str(req, "insurType").isEmpty() || str(req, "insurType").equals(b.get("insurType"))) out.add(b);
            return page(sorted(out, "payTime"), req, 1, 10);
        });

        // vaccination
        routes.put("hr/vaccine/children", req -> where("children", map("userId", user(req).get("id")), "userId"));
        routes.put("hr/vaccine/childrenSave", req -> {
            Map<String, Object> u = user(req);
            String name = required(req, "childName"), sex = required(req, "childsex"), birth = required(req, "childBirthDay");
            if (!"1".equals(sex) && !"2".equals(sex)) throw new Failure("性别有误");
            if (day(birth).isAfter(LocalDate.now())) throw new Failure("出生日期不能晚于今天");
            if (!where("children", map("userId", u.get("id"), "childName", name, "childBirthDay", birth), "userId", "childName", "childBirthDay").isEmpty())
                throw new Failure("该儿童已添加");
            Map<String, Object> card = null;
            for (Map<String, Object> r : where("vaccineRegistry", map("childName", name, "childBirthDay", birth), "childName", "childBirthDay"))
                if (str(req, "momName").isEmpty() || str(req, "momName").equals(r.get("momName"))) card = r;
            Map<String, Object> c = map("_id", newId(), "userId", u.get("id"), "childName", name, "childsex", sex, "childBirthDay", birth,
                    "momName", str(req, "momName"), "wgEtmykh", card == null ? "" : card.get("etmykh"));
            table("children").add(c);
            return c;
        });
        routes.put("hr/vaccine/childrenRemove", req -> {
            Map<String, Object> c = find("children", "_id", required(req, "childId"));
            if (c == null) throw new Failure("儿童信息不存在");
            table("children").remove(c);
            return null;
        });
        routes.put("hr/vaccine/history", req -> {
            Map<String, Object> c = find("children", "_id", required(req, "childId"));
            if (c == null) throw new Failure("儿童信息不存在");
            Map<String, Object> card = str(c, "wgEtmykh").isEmpty() ? null : find("vaccineRegistry", "etmykh", str(c, "wgEtmykh"));
            List<Map<String, Object>> entries = card == null ? new ArrayList<>() : list(card.get("records"));
            return map("ClinicalDocument", map("records", map("record", java.util.Collections.singletonList(
                    map("component", map("section", map("code", map("entry", sorted(entries, "HR42_02_065")))))))));
        });
        routes.put("im/getHospital/forXm", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : table("vaccineClinics")) out.add(without(c, "slots", "workDays"));
            return out;
        });
        routes.put("im/getSignalSource/forHospital", req -> {
            Map<String, Object> c = clinic(req);
            String date = required(req, "yyrq");
            List<Map<String, Object>> out = new ArrayList<>();
            if (!open(c, date)) return out;
            for (Map<String, Object> s : list(c.get("slots"))) {
                int left = ((Number) s.get("quota")).intValue() - booked(c, date, str(s, "sjd"));
                if (left > 0) out.add(map("yybh", date.replace("-", "") + s.get("code"), "sjd", s.get("sjd"), "left", left));
            }
            return out;
        });
        routes.put("im/addBespeak/forHospital", req -> {
            Map<String, Object> c = clinic(req);
            String date = required(req, "yyrq"), yybh = required(req, "yybh");
            Map<String, Object> child = find("children", "_id", required(req, "childId"));
            if (child == null) throw new Failure("儿童信息不存在");
            String card = required(req, "etmykh");
            if (find("vaccineRegistry", "etmykh", card) == null) throw new Failure("未查询到该儿童免疫卡号");
            if (!open(c, date)) throw new Failure("该门诊当天不开放预约");
            Map<String, Object> slot = null;
            for (Map<String, Object> s : list(c.get("slots"))) if (yybh.equals(date.replace("-", "") + s.get("code"))) slot = s;
            if (slot == null) throw new Failure("预约时段不存在");
            if (!where("bookings", map("childId", child.get("_id"), "yyrq", date, "bespeakStatus", 1), "childId", "yyrq", "bespeakStatus").isEmpty())
                throw new Failure("该儿童当天已有预约");
            if (booked(c, date, str(slot, "sjd")) >= ((Number) slot.get("quota")).intValue()) throw new Failure("该时段已约满");
            Map<String, Object> b = map("_id", newId(), "patientId", str(req, "patientId"), "childId", child.get("_id"), "childName", child.get("childName"),
                    "deptNum", c.get("deptNum"), "deptSname", c.get("deptSname"), "yyrq", date, "yybh", yybh, "sjd", slot.get("sjd"),
                    "etmykh", card, "bespeakStatus", 1, "createTime", now());
            table("bookings").add(b);
            return b;
        });
        routes.put("im/patient/bespeakList", req -> sorted(where("bookings", map("childId", required(req, "childId")), "childId"), "yyrq"));
        routes.put("im/cancelBespeak/forHospital", req -> {
            Map<String, Object> b = find("bookings", "_id", required(req, "bespeakId"));
            if (b == null) throw new Failure("预约不存在");
            if (((Number) b.get("bespeakStatus")).intValue() != 1) throw new Failure("该预约已取消");
            if (!day(str(b, "yyrq")).isAfter(LocalDate.now())) throw new Failure("当天及已过期的预约不能取消");
            b.put("bespeakStatus", 2);
            return null;
        });

        // prenatal care and follow-ups
        routes.put("hr/patient/getPregnancyCheck", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : sorted(where("pregnancies", map("idno", required(req, "idno").toUpperCase()), "idno"), "pregnancyNo"))
                out.add(without(p, "idno"));
            return out;
        });
        routes.put("fu/followUp/findInfo", req -> {
            Map<String, Object> f = find("followups", "idno", required(req, "IDcard").toUpperCase());
            return f == null ? map("mbxx", new ArrayList<>(), "yfsfxx", "") : without(f, "idno");
        });
    }

    /** Signs the user (and the chosen household members) with a doctor, or a doctor's team. */
    private Object sign(Map<String, Object> req, Map<String, Object> u, List<String[]> members) throws Failure {
        if (signOf(u) != null || find("signs", "idno", str(u, "IDcard")) != null) throw new Failure("您已签约家庭医生，不能重复签约");
        String city = required(req, "city");
        Map<String, Object> d = find("doctors", "jwDoctorId", required(req, "doctorId"));
        if (d == null) throw new Failure("未找到该医生");
        Map<String, Object> team = null;
        if (!str(req, "teamId").isEmpty()) {
            team = find("teams", "teamId", str(req, "teamId"));
            if (team == null || !str(d, "teamId").equals(team.get("teamId"))) throw new Failure("签约团队有误");
        }
        List<Map<String, Object>> household = household(str(u, "IDcard"), str(u, "name"));
        for (String[] m : members) {
            if (household.stream().noneMatch(p -> m[0].equals(p.get("IDcard")))) throw new Failure(m[1] + "不是您的家庭成员");
            if (find("signs", "idno", m[0]) != null) throw new Failure(m[1] + "已签约家庭医生");
        }
        Map<String, Object> org = one("hospitals", "orgId", str(d, "institution"));
        int placing = signTotal(city) + 1;
        table("signs").add(map("userId", u.get("id"), "idno", u.get("IDcard"), "name", u.get("name"), "city", city, "orgId", org.get("orgId"),
                "doctorId", d.get("_id"), "jwDoctorId", d.get("jwDoctorId"), "teamId", team == null ? null : team.get("_id"), "placing", placing,
                "signTime", now()));
        for (String[] m : members)
            table("signs").add(map("userId", null, "signedBy", u.get("id"), "idno", m[0], "name", m[1], "city", city, "orgId", org.get("orgId"),
                    "doctorId", d.get("_id"), "jwDoctorId", d.get("jwDoctorId"), "teamId", team == null ? null : team.get("_id"),
                    "placing", signTotal(city) + 1, "signTime", now()));
        return null;
    }

    private Map<String, Object> clinic(Map<String, Object> req) throws Failure {
        Map<String, Object> c = find("vaccineClinics", "deptNum", required(req, "deptNum"));
        if (c == null) throw new Failure("接种门诊不存在");
        return c;
    }

    /** Whether the clinic takes bookings on that day (from tomorrow on, on its working days). */
    @SuppressWarnings("unchecked")
    private boolean open(Map<String, Object> c, String date) throws Failure {
        LocalDate d = day(date);
        if (!d.isAfter(LocalDate.now())) throw new Failure("只能预约明天及以后的日期");
        return ((List<Object>) c.get("workDays")).contains(d.getDayOfWeek().getValue());
    }

    private int booked(Map<String, Object> c, String date, String sjd) {
        return where("bookings", map("deptNum", c.get("deptNum"), "yyrq", date, "sjd", sjd, "bespeakStatus", 1), "deptNum", "yyrq", "sjd", "bespeakStatus").size();
    }

    /** save / update / remove / find of one kind of measurement; removed rows are kept marked isDel=1. */
    private void monitor(String path, String table, String idField, String unite, String... values) {
        routes.put("md/" + path + "/save", req -> {
            user(req);
            check(req, path, values);
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : req.entrySet()) if (e.getValue() != null) row.put(e.getKey(), e.getValue());
            row.put("_id", newId());
            row.put(idField, row.get("_id"));
            if (str(row, "unite").isEmpty()) row.put("unite", unite);
            row.put("isDel", 0);
            row.put("uplodDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
            table(table).add(row);
            return row;
        });
        routes.put("md/" + path + "/update", req -> {
            Map<String, Object> row = live(table, str(req, "_id").isEmpty() ? str(req, idField) : str(req, "_id"));
            if (!str(req, "userId").isEmpty() && !str(req, "userId").equals(row.get("userId"))) throw new Failure("记录不存在");
            check(req, path, values);
            for (Map.Entry<String, Object> e : req.entrySet())
                if (e.getValue() != null && !e.getKey().matches("_id|" + idField + "|userId|isDel|uplodDate")) row.put(e.getKey(), e.getValue());
            return row;
        });
        routes.put("md/" + path + "/remove", req -> {
            live(table, required(req, idField)).put("isDel", 1);
            return null;
        });
        if (!"bloodfat".equals(path)) routes.put("md/" + path + "/find", req -> page(sorted(where(table, map("userId", user(req).get("id"), "isDel", 0), "userId", "isDel"),
                "measureDate"), req, 0, 10));
    }

    private Map<String, Object> live(String table, String id) throws Failure {
        Map<String, Object> row = find(table, "_id", id);
        if (row == null || "1".equals(str(row, "isDel"))) throw new Failure("记录不存在");
        return row;
    }

    private static void check(Map<String, Object> req, String path, String... values) throws Failure {
        if (!str(req, "measureDate").matches("\\d{12}")) throw new Failure("测量时间格式错误");
        for (String v : values) if (number(req, v, "测量值格式错误") <= 0) throw new Failure("测量值格式错误");
        if ("bloodfat".equals(path) && !str(req, "classCode").matches("TG|TC|HDL|LDL")) throw new Failure("血脂类别错误");
    }
}
