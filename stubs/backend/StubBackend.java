package backend;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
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
 * from stubs/backend/seed.json; accounts, family members, measurements, babies, bookings, answers and
 * signs that the app creates are stored. SMS codes are made here and printed to the log.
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

    private final ObjectMapper json = new ObjectMapper();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Object> data;
    private final Map<String, String> codes = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Random random = new Random();
    private HttpServer server;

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
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/family/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The last SMS code sent to a phone (the SMS gateway is not rebuilt; the code is also logged). */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    @SuppressWarnings("unchecked")
    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/family/".length());
        Map<String, Object> envelope = new LinkedHashMap<>();
        try (InputStream in = ex.getRequestBody()) {
            Handler h = routes.get(path);
            if (h == null) throw new Failure("unknown endpoint " + path);
            byte[] body = readAll(in);
            Map<String, Object> req = body.length == 0 ? new HashMap<>() : json.readValue(body, Map.class);
            Object entity;
            synchronized (this) {
                entity = h.handle(req);
            }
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
            envelope.put("message", "bad request: " + e.getMessage());
            envelope.put("errorcode", "1");
        }
        byte[] out = json.writeValueAsBytes(envelope);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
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

    static String str(Map<String, Object> req, String key) {
        Object v = req.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    static String required(Map<String, Object> req, String key) throws Failure {
        String v = str(req, key);
        if (v.isEmpty()) throw new Failure("missing " + key);
        return v;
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

    /** Rows whose text fields contain the query (empty query: all). */
    static List<Map<String, Object>> search(List<Map<String, Object>> rows, String query, String... fields) {
        if (query.isEmpty()) return rows;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            for (String f : fields) {
                if (str(row, f).contains(query)) {
                    out.add(row);
                    break;
                }
            }
        }
        return out;
    }

    /** One page; first is the number the app gives its first page (0 or 1). */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, Object> req, int first, int size) {
        String p = str(req, "page");
        String s = str(req, "pageSize");
        int n = p.isEmpty() ? first : Integer.parseInt(p);
        int len = s.isEmpty() ? size : Integer.parseInt(s);
        int from = Math.max(0, (n - first) * len);
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + len)));
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    Map<String, Object> insert(String table, Map<String, Object> req, String idField) {
        Map<String, Object> row = new LinkedHashMap<>(req);
        row.put(idField, newId());
        table(table).add(row);
        return row;
    }

    Map<String, Object> update(String table, Map<String, Object> req, String idField) throws Failure {
        Map<String, Object> row = one(table, idField, required(req, idField));
        row.putAll(req);
        return row;
    }

    void remove(String table, String field, String value) throws Failure {
        if (!table(table).remove(one(table, field, value))) throw new Failure("not found: " + value);
    }

    Map<String, Object> user(Map<String, Object> req) throws Failure {
        return one("users", "id", required(req, "userId"));
    }

    void checkCode(String phone, String code) throws Failure {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Failure("验证码错误");
        codes.remove(phone);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- the endpoints ----

    private void routes() {
        // account
        routes.put("hr/patient/getCode", req -> {
            String phone = required(req, "telMobile");
            boolean known = !where("users", req, "telMobile").isEmpty();
            if ("1".equals(str(req, "type")) && known) throw new Failure("该手机号已注册");
            if ("2".equals(str(req, "type")) && !known) throw new Failure("该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[stub backend] SMS code for " + phone + ": " + code);
            return null;
        });
        routes.put("hr/patient/register", req -> {
            String phone = required(req, "telMobile");
            required(req, "password");
            if (!where("users", req, "telMobile").isEmpty()) throw new Failure("该手机号已注册");
            checkCode(phone, str(req, "code"));
            Map<String, Object> u = map("telMobile", phone, "password", req.get("password"), "identify", "0");
            u.put("id", newId());
            table("users").add(u);
            return u;
        });
        routes.put("hr/patient/login", req -> {
            List<Map<String, Object>> u = where("users", req, "telMobile");
            if (u.isEmpty() || !str(u.get(0), "password").equals(str(req, "password")))
                throw new Failure("用户名或密码错误");
            return u.get(0);
        });
        routes.put("hr/patient/forgetPwd", req -> {
            Map<String, Object> u = one("users", "telMobile", required(req, "telMobile"));
            checkCode(str(req, "telMobile"), str(req, "code"));
            u.put("password", required(req, "newPwd"));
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
            String phone = required(req, "newTelMobile");
            if (!str(u, "password").equals(str(req, "password"))) throw new Failure("密码错误");
            checkCode(phone, str(req, "code"));
            u.put("telMobile", phone);
            return null;
        });
        routes.put("hr/patient/improveInfo", req -> {
            Map<String, Object> u = user(req);
            String idno = required(req, "idno");
            u.put("name", required(req, "name"));
            u.put("IDcard", idno);
            for (Map<String, Object> p : table("patients")) {
                if (str(p, "IDcard").equals(idno)) u.putAll(p);
            }
            u.put("identify", "1");
            return u;
        });
        routes.put("hr/patient/setDetail", req -> {
            Map<String, Object> u = user(req);
            u.put("height", req.get("height"));
            u.put("weight", req.get("weight"));
            return null;
        });
        routes.put("hr/patient/upload", req -> {
            Map<String, Object> u = user(req);
            required(req, "file");
            u.put("imageUrl", "avatar/" + u.get("id") + ".png");
            return map("imageUrl", u.get("imageUrl"));
        });
        routes.put("hr/patient/getBaseInfo", req -> user(req));
        routes.put("hr/sync/healthInfo", req -> null);
        routes.put("sys/feedBack/postFeedBack", req -> insert("feedbacks", map("content", required(req, "content"),
                "telMobile", req.get("telMobile")), "id"));
        routes.put("sys/sysUpdate/updateInfo", req -> {
            Map<String, Object> info = new LinkedHashMap<>(object("updateInfo"));
            int latest = Integer.parseInt(str(info, "versionCode"));
            String v = str(req, "version");
            info.put("isUpdate", !v.isEmpty() && Integer.parseInt(v) < latest);
            return info;
        });
        routes.put("sys/sysUpdate/dimension", req -> object("weixin"));
        routes.put("hr/patient/familyInfo", req -> where("familyMembers", req, "ownerIdno=idno"));

        // hospitals, doctors, teams, signing
        routes.put("dr/hospital/list", req -> page(search(where("hospitals", req, "city"), str(req, "query"), "orgName"), req, 0, 30));
        routes.put("hr/patient/archive", req -> {
            Map<String, Object> u = user(req);
            List<Map<String, Object>> h = where("hospitals", req, "city");
            Map<String, Object> rec = new LinkedHashMap<>(h.isEmpty() ? table("hospitals").get(0) : h.get(0));
            Object signed = u.get("signOrgId");
            if (signed != null) rec = new LinkedHashMap<>(one("hospitals", "orgId", String.valueOf(signed)));
            rec.put("isSign", signed == null ? 0 : 1);
            rec.put("illness", u.containsKey("illness") ? u.get("illness") : new ArrayList<>());
            return rec;
        });
        routes.put("dr/hospital/doctors", req -> page(search(where("doctors", req, "orgId=institution"),
                str(req, "query"), "name"), req, 0, 30));
        routes.put("dr/doctor/getylk", req -> page(search(table("doctors"), str(req, "query"), "name"), req, 0, 30));
        routes.put("dr/doctor/getbyjw", req -> one("doctors", "jwDoctorId", required(req, "jwDoctorId")));
        routes.put("dc/doctorTeam/findByJW", req -> where("teams", req, "orgId"));
        routes.put("dc/doctorTeam/doctors", req -> where("doctors", req, "teamId=jwTeamId"));
        routes.put("dc/doctorTeam/loginDoctor", req -> where("teams", map("teamId",
                one("doctors", "_id", required(req, "doctorId")).get("teamId")), "teamId"));
        routes.put("dc/server/getInfo", req -> where("services", req, "doctorId"));
        routes.put("dc/server/detail", req -> one("services", "nameCode", required(req, "nameCode")));
        routes.put("hr/doctorInfo", req -> {
            Map<String, Object> u = user(req);
            if (u.get("signTeamId") != null) return new Typed(1, where("teams", map("teamId", u.get("signTeamId")), "teamId"));
            if (u.get("signDoctorId") != null) return new Typed(2, where("doctors", map("_id", u.get("signDoctorId")), "_id"));
            return new Typed(2, new ArrayList<>());
        });
        routes.put("hr/sign", req -> {
            Map<String, Object> u = user(req);
            if (u.get("signDoctorId") != null || u.get("signTeamId") != null) throw new Failure("您已签约");
            Map<String, Object> d = one("doctors", "_id", required(req, "doctorId"));
            u.put("signDoctorId", d.get("_id"));
            u.put("signOrgId", d.get("orgId"));
            if (!str(req, "teamId").isEmpty()) u.put("signTeamId", req.get("teamId"));
            return null;
        });
        routes.put("hr/familySign", req -> {
            routes.get("hr/sign").handle(req);
            Map<String, Object> u = user(req);
            u.put("familySigned", req.get("users"));
            return null;
        });
        routes.put("hr/patient/sign/getFamilys", req -> where("familyMembers", map("ownerIdno", user(req).get("IDcard")), "ownerIdno"));
        routes.put("hr/sync/signCount", req -> {
            int n = 0;
            for (Map<String, Object> u : table("users")) if (u.get("signDoctorId") != null) n++;
            return map("countPlacing", n);
        });
        routes.put("attention/friend/boolean", req -> where("friends", req, "userId", "doctorId").isEmpty() ? 0 : 1);
        routes.put("attention/application/friend", req -> {
            if (!where("friends", req, "userId", "doctorId").isEmpty()) throw new Failure("已经是好友");
            one("doctors", "_id", required(req, "doctorId"));
            return insert("friends", map("userId", required(req, "userId"), "doctorId", req.get("doctorId")), "id");
        });
        routes.put("attention/friend/list", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : where("friends", req, "userId")) out.add(one("doctors", "_id", str(f, "doctorId")));
            return out;
        });

        // health records
        routes.put("hr/patient/healthInfo", req -> {
            String idno = required(req, "idno");
            List<Map<String, Object>> visits = where("visits", req, "idno");
            if ("1".equals(str(req, "type"))) visits = where("visits", map("idno", idno, "type", "1"), "idno", "hasPrescription=type");
            Map<String, Object> out = map("jzInfos", page(visits, req, 0, 30));
            for (Map<String, Object> p : table("patients")) if (str(p, "IDcard").equals(idno)) out.put("personInfo", p.get("personInfo"));
            return out;
        });
        routes.put("healtharchive/application/show", req -> insert("archiveRequests", map("userId", user(req).get("id")), "id"));
        routes.put("hr/health/diagnosisBase", req -> one("diagnosisBase", "ghh000", required(req, "ghh000")));
        routes.put("hr/health/diagnosisCost", req -> where("diagnosisCost", req, "ghh000"));
        routes.put("hr/health/diagnosisMedicine", req -> page(where("diagnosisMedicine", req, "ghh000"), req, 0, 10));
        routes.put("hr/health/examReport", req -> one("examReports", "ghh000", required(req, "ghh000")));
        routes.put("hr/patient/getPrescription", req -> one("prescriptions", "ghh000", required(req, "ghh000")));
        routes.put("hr/patient/getPharmacys", req -> map("message", where("pharmacies", req, "ghh000")));

        // monitoring
        monitor("bloodpressure", "bloodPressure", "pressureId");
        monitor("bloodsugar", "bloodSugar", "sugarId");
        routes.put("md/bloodfat/save", req -> insert("bloodFat", req, "fatId"));
        routes.put("md/bloodfat/update", req -> update("bloodFat", req, "fatId"));
        routes.put("md/bloodfat/remove", req -> {
            remove("bloodFat", "fatId", required(req, "fatId"));
            return null;
        });
        routes.put("md/bloodfat/totalfind", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String c : new String[]{"TG", "TC", "HDL", "LDL"}) out.put(c, new ArrayList<>());
            for (Map<String, Object> r : where("bloodFat", req, "userId")) {
                ((List<Object>) out.computeIfAbsent(str(r, "category"), k -> new ArrayList<>())).add(r);
            }
            return out;
        });

        // questionnaires, TCM, prepaid
        routes.put("qu/questionnaire/list", req -> table("questionnaires"));
        routes.put("qu/questionnaire/detail", req -> one("questionnaires", "codeName", required(req, "codeName")));
        routes.put("qu/questionnaire/save", req -> {
            Map<String, Object> q = json.readValue(required(req, "questionnaire"), Map.class);
            int score = 0;
            for (Object question : (List<Object>) q.getOrDefault("questions", new ArrayList<>())) {
                Object s = ((Map<String, Object>) question).get("score");
                if (s != null) score += Integer.parseInt(String.valueOf(s));
            }
            String desc = "";
            for (Map<String, Object> r : where("questionnaireRules", q, "codeName")) {
                if (score >= Integer.parseInt(str(r, "min"))) desc = str(r, "desc");
            }
            table("answers").removeAll(where("answers", map("userId", req.get("userId"), "codeName", q.get("codeName")), "userId", "codeName"));
            return insert("answers", map("userId", required(req, "userId"), "codeName", q.get("codeName"),
                    "desc", desc, "detail", q), "id");
        });
        routes.put("qu/questionnaire/patientAnswer", req -> {
            List<Map<String, Object>> a = where("answers", req, "userId", "codeName");
            if (a.isEmpty()) throw new Failure("尚未作答");
            return a.get(0);
        });
        routes.put("hr/patient/getTCMConstitution", req -> one("tcm", "idno", required(req, "idno")));
        routes.put("hr/patient/getVisitBalance", req -> where("prepaid", req, "SFZH=idno"));

        // drugs and insurance
        routes.put("hr/patient/getDrugsInfo", req -> page(search("2".equals(str(req, "type")) ? table("specialDrugs")
                : table("commonDrugs"), str(req, "name"), "name", "ypmc"), req, 1, 20));
        routes.put("hr/patient/getYbBaseInfo", req -> one("insuranceCards", "idno", required(req, "idno")));
        routes.put("hr/patient/getYbPaymentInfo", req -> page(where("insuranceBills", req, "idno", "consuType"), req, 1, 20));

        // vaccination
        routes.put("hr/vaccine/children", req -> where("children", req, "userId"));
        routes.put("hr/vaccine/childrenSave", req -> insert("children", map("userId", user(req).get("id"),
                "childName", required(req, "childName"), "childsex", req.get("childsex"),
                "childBirthDay", required(req, "childBirthDay"), "momName", req.get("momName")), "childId"));
        routes.put("hr/vaccine/childrenRemove", req -> {
            remove("children", "childId", required(req, "childId"));
            return null;
        });
        routes.put("hr/vaccine/history", req -> {
            List<Object> entries = new ArrayList<>();
            for (Map<String, Object> r : where("vaccineHistory", map("childId", required(req, "childId")), "childId")) entries.add(r);
            return map("ClinicalDocument", map("records", map("record", Collections.singletonList(
                    map("component", map("section", map("code", map("entry", entries))))))));
        });
        routes.put("im/getHospital/forXm", req -> table("vaccineClinics"));
        routes.put("im/getSignalSource/forHospital", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : where("vaccineSlots", req, "deptNum")) {
                if (where("bookings", map("deptNum", req.get("deptNum"), "yyrq", req.get("yyrq"), "yybh", s.get("yybh")),
                        "deptNum", "yyrq", "yybh").isEmpty()) out.add(s);
            }
            return out;
        });
        routes.put("im/addBespeak/forHospital", req -> {
            required(req, "deptNum");
            required(req, "yyrq");
            required(req, "yybh");
            if (!where("bookings", req, "deptNum", "yyrq", "yybh").isEmpty()) throw new Failure("该时段已被预约");
            return insert("bookings", req, "bespeakId");
        });
        routes.put("im/patient/bespeakList", req -> where("bookings", req, "childId"));
        routes.put("im/cancelBespeak/forHospital", req -> {
            remove("bookings", "bespeakId", required(req, "bespeakId"));
            return null;
        });

        // prenatal care and follow-ups
        routes.put("hr/patient/getPregnancyCheck", req -> where("pregnancies", req, "idno"));
        routes.put("fu/followUp/findInfo", req -> {
            List<Map<String, Object>> f = where("followups", map("idno", required(req, "IDcard")), "idno");
            return f.isEmpty() ? map("mbxx", new ArrayList<>(), "yfsfxx", "") : f.get(0).get("info");
        });
    }

    private void monitor(String path, String table, String idField) {
        routes.put("md/" + path + "/save", req -> insert(table, req, idField));
        routes.put("md/" + path + "/update", req -> update(table, req, idField));
        routes.put("md/" + path + "/remove", req -> {
            remove(table, idField, required(req, idField));
            return null;
        });
        routes.put("md/" + path + "/find", req -> {
            List<Map<String, Object>> rows = new ArrayList<>(where(table, req, "userId"));
            Collections.reverse(rows);
            return page(rows, req, 1, 10);
        });
    }
}
