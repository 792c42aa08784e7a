// A stand-in for the app's backend, for tests and local runs only; it is not the real server.
// Run from the project root: java -cp target/stub/json.jar stubs/Backend.java
// Serves https://127.0.0.1:443 and http://127.0.0.1:80 (the app's host names map here through stubs/hosts),
// with a certificate it makes with keytool into target/stub/ (keystore.p12, truststore.p12, password "changeit").
// State starts from stubs/seed.json and goes back to it on POST /control/reset.
//
// Times: a market's open/close time (and a starline slot's time) is "HH:mm" or "+N"/"-N" minutes from the time of
// each request, clamped to the same day (00:00:00..23:59:59). So whatever the clock, a "+60"/"+120" market is open
// with both sessions, a "-30"/"+90" one takes Close bids only and a "-240"/"-120" one is closed.
// A market is closed ("closed":"true") from its close time on; the Open session (and Jodi / Full Sangam) from its
// open time on. gettime and open2 are "hh:mm:ss a" (as PlayGame parses them); opentime/closetime are "hh:mm a".
// Results: main "123-67-250" (open panna, jodi, close panna; "123-6" after the open only), starline "123-6",
// gali/disawar "45". Sangam digits are sent as "1-234" / "123-7" (half) and "123-250" (full).
// A bid wins points*x/m of its game when: single digit = the session's digit (gali: either digit of the result),
// jodi = the 2-digit pair, patti = the session's panna, half sangam = one session's digit with the other's panna
// (either order, e.g. "6-250" or "123-7" for "123-67-250"), full sangam = open panna-close panna.
import com.sun.net.httpserver.*;
import org.json.*;

import javax.imageio.ImageIO;
import javax.net.ssl.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class Backend {
    static final String DIR = "target/stub", PASS = "changeit";
    static final String[] GAMES = {"", "Single Digit", "Jodi", "Single Patti", "Double Patti", "Triple Patti", "Half Sangam",
            "Full Sangam", "Single Digit", "Single Patti", "Double Patti", "Triple Patti", "Single Digit", "Jodi"};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy"),
            STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.US),
            T12 = DateTimeFormatter.ofPattern("hh:mm a", Locale.US), TSEC = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.US);

    static JSONObject set, notice;
    static Map<String, JSONObject> users, markets;   // markets: group "1" main, "2" gali/disawar, "3" starline slot
    static JSONArray starline, refer;
    static List<JSONObject> slips, txns;
    static Set<String> paid;
    static int seq;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Files.createDirectories(Path.of(DIR));
        Path ks = Path.of(DIR, "keystore.p12"), ts = Path.of(DIR, "truststore.p12"), cer = Path.of(DIR, "stub.cer");
        if (!Files.exists(ks)) {
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=stub",
                    "-ext", "SAN=dns:localhost,dns:results.example,dns:backend.example,dns:app.example,dns:app-backend.example,"
                            + "dns:app-server.example,dns:service.example,dns:api.example,dns:api.service.example,dns:media.example,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", ks.toString(), "-storepass", PASS);
            Files.deleteIfExists(ts);
        }
        if (!Files.exists(ts)) {
            keytool("-exportcert", "-rfc", "-alias", "stub", "-keystore", ks.toString(), "-storepass", PASS, "-file", cer.toString());
            keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cer.toString(), "-storetype", "PKCS12",
                    "-keystore", ts.toString(), "-storepass", PASS);
        }
        reset();
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) { k.load(in, PASS.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(k, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        https.createContext("/", Backend::handle);
        https.start();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", Backend::handle);
        http.start();
        System.out.println("backend stub ready");
    }

    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/keytool"));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + out);
    }

    static void reset() throws IOException {
        JSONObject seed = new JSONObject(Files.readString(Path.of("stubs/seed.json")));
        set = seed.getJSONObject("settings");
        notice = seed.getJSONObject("notice");
        refer = seed.getJSONArray("refer");
        starline = seed.getJSONArray("starline");
        users = new LinkedHashMap<>();
        for (Object o : seed.getJSONArray("users")) users.put(((JSONObject) o).getString("id"), (JSONObject) o);
        markets = new LinkedHashMap<>();
        for (Object o : seed.getJSONArray("markets")) markets.put(((JSONObject) o).getString("id"), (JSONObject) o);
        for (Object o : starline) {
            JSONObject s = (JSONObject) o;
            for (Object so : s.getJSONArray("slots")) {
                JSONObject slot = (JSONObject) so;
                slot.put("group", "3").put("sl", s.getString("id")).put("mnam", s.getString("name"))
                        .put("open", slot.getString("time")).put("close", slot.getString("time"));
                markets.put(slot.getString("id"), slot);
            }
        }
        slips = new ArrayList<>();
        txns = new ArrayList<>();
        paid = new HashSet<>();
        seq = 1000;
    }

    // ---- HTTP ----

    static synchronized void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        Object out;
        int code = 200;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JSONObject in = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            out = route(path.startsWith("/ion3/") ? path.substring(6) : path, in, query(uri.getRawQuery()));
        } catch (Exception e) {
            out = err("Bad request: " + e.getMessage());
        }
        if (out == null) { out = err("Not found"); code = 404; }
        byte[] b;
        String type;
        if (out instanceof byte[]) { b = (byte[]) out; type = "image/png"; }
        else if (out instanceof String) { b = ((String) out).getBytes(StandardCharsets.UTF_8); type = "text/html; charset=utf-8"; }
        else { b = out.toString().getBytes(StandardCharsets.UTF_8); type = "application/json"; }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    static Object route(String p, JSONObject in, Map<String, String> q) throws Exception {
        if (p.startsWith("mrimg/")) return image(p.substring(6));
        switch (p) {
            case "action.php":
                switch (in.optString("data_for")) {
                    case "get_home_results": return home(in);
                    case "transaction_request_submit": return withdraw(in);
                    case "login": return login(in);
                    case "place_bid": return placeBid(in);
                    case "get_history": return history(in);
                    case "get_slip": return slip(in);
                    case "mark_paid": return markPaid(in);
                    case "update_profile": return updateProfile(in);
                    default: return err("Unknown request");
                }
            case "starlineres.php": return starlineRes(in);
            case "get_noticetxt.php": return user(in) == null ? err("Invalid user") : ok().put("showi", notice.getString("showi")).put("note", notice.getString("note"));
            case "get_transactions.php": return transactions(in);
            case "get_profile.php": return profile(in);
            case "get_profit.php": return profit(in);
            case "get_refer.php": return referList(in);
            case "get_winning.php": return winning(in);
            case "upi_pay.php": return upiPay(in);
            case "get_payment.php": return getPayment(in);
            case "howtoplay.php": return howToPlay();
            case "print.php": return printPage(q.getOrDefault("gameid", ""), q.getOrDefault("usrid", ""));
            case "chart.php": return chart(q.getOrDefault("id", ""));
            case "schart.php": return starChart(q.getOrDefault("id", ""));
            case "ndchart2.php": return galiChart();
            case "kalyan_otc.php": return kalyanOtc(q.getOrDefault("usrid", ""));
            case "/control/reset": reset(); return ok();
            case "/control/paid":
                if (in.optString("hash").isEmpty()) return err("hash required");
                paid.add(in.getString("hash"));
                return ok();
            case "/control/result": return declare(in.optString("market_id"), in.optString("result"));
            default: return null;
        }
    }

    // ---- helpers ----

    static JSONObject ok() { return new JSONObject().put("call_status", "1"); }

    static JSONObject err(String msg) { return new JSONObject().put("call_status", "0").put("err_msg", msg); }

    static JSONObject user(JSONObject in) { return users.get(in.optString("user_id")); }

    static String fmt(double d) {
        if (d == Math.rint(d)) return String.valueOf((long) d);
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String credit(JSONObject u) { return fmt(u.getDouble("credit")); }

    static void addCredit(JSONObject u, double d) { u.put("credit", u.getDouble("credit") + d); }

    static LocalTime at(String spec) {
        if (spec.startsWith("+") || spec.startsWith("-")) {
            int s = LocalTime.now().toSecondOfDay() + Integer.parseInt(spec) * 60;
            return LocalTime.ofSecondOfDay(Math.max(0, Math.min(86399, s))).withNano(0);
        }
        return LocalTime.parse(spec);
    }

    static LocalTime openAt(JSONObject m) { return at(m.getString("open")); }

    static LocalTime closeAt(JSONObject m) { return at(m.getString("close")); }

    static boolean closed(JSONObject m) { return m.optBoolean("closed") || !LocalTime.now().isBefore(closeAt(m)); }

    static String nowSec() { return LocalTime.now().format(TSEC); }

    static String stamp(long t) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(t), ZoneId.systemDefault()).format(STAMP); }

    static LocalDate day(long t) { return LocalDate.ofInstant(Instant.ofEpochMilli(t), ZoneId.systemDefault()); }

    // "Start Date" / "End Date" (or anything that is not dd-MM-yyyy) means no bound.
    static boolean inRange(long t, JSONObject in) {
        String s = in.optString("stdate"), e = in.optString("endate");
        LocalDate d = day(t);
        if (s.matches("\\d{2}-\\d{2}-\\d{4}") && d.isBefore(LocalDate.parse(s, DAY))) return false;
        return !(e.matches("\\d{2}-\\d{2}-\\d{4}") && d.isAfter(LocalDate.parse(e, DAY)));
    }

    static String marketName(JSONObject m) {
        return m.getString("group").equals("3") ? m.getString("mnam") + " " + openAt(m).format(T12) : m.getString("name");
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif}table{border-collapse:collapse;width:100%}"
                + "td,th{border:1px solid #888;padding:4px;text-align:center}</style></head><body><h3>" + esc(title) + "</h3>"
                + body + "</body></html>";
    }

    static String table(String[] head, List<String[]> rows) {
        StringBuilder b = new StringBuilder("<table><tr>");
        for (String h : head) b.append("<th>").append(esc(h)).append("</th>");
        b.append("</tr>");
        for (String[] r : rows) {
            b.append("<tr>");
            for (String c : r) b.append("<td>").append(esc(c)).append("</td>");
            b.append("</tr>");
        }
        return b.append("</table>").toString();
    }

    // ---- home, login, profile ----

    static JSONObject home(JSONObject in) {
        JSONObject u = user(in);
        if (u == null) return err("Invalid user");
        JSONObject o = ok();
        for (String k : set.keySet()) o.put(k, set.getString(k));
        o.put("point", credit(u)).put("gettime", nowSec());
        String mr = in.optString("mr", "1");
        JSONArray msg = new JSONArray(), msg2 = new JSONArray();
        for (JSONObject m : markets.values()) {
            String g = m.getString("group");
            if (!g.equals(mr.equals("2") ? "2" : "1")) continue;
            JSONObject r = new JSONObject().put("id", m.getString("id")).put("name", m.getString("name"))
                    .put("charturl", "https://app.example/ion3/chart.php?id=" + m.getString("id"))
                    .put("opentime", openAt(m).format(T12)).put("closetime", closeAt(m).format(T12))
                    .put("closed", String.valueOf(closed(m))).put("open2", openAt(m).format(TSEC));
            if (g.equals("1")) r.put("res", m.getString("res").isEmpty() ? "***-**-***" : m.getString("res"));
            else r.put("res", m.getString("prev")).put("res2", m.getString("res").isEmpty() ? "XX" : m.getString("res"));
            if (m.has("img")) { r.put("imgurl", m.getString("img")); msg2.put(r); } else msg.put(r);
        }
        o.put("msg", msg);
        if (mr.equals("2")) o.put("msg2", msg2);
        return o;
    }

    static JSONObject login(JSONObject in) {
        for (JSONObject u : users.values())
            if (u.getString("mobile").equals(in.optString("mobile")) && u.getString("password").equals(in.optString("password")))
                return ok().put("uname", u.getString("name")).put("usrid", u.getString("id")).put("credit", credit(u))
                        .put("utype", u.getString("utype")).put("prod", u.getString("prod"));
        return err("Invalid mobile number or password");
    }

    static JSONObject profile(JSONObject in) {
        JSONObject u = users.get(in.optString("user"));
        if (u == null) return err("Invalid user");
        return ok().put("msg", new JSONObject().put("username", u.getString("name")).put("credit", credit(u))
                .put("mobile", u.getString("mobile")).put("bankname", u.getString("bankname")).put("acname", u.getString("acname"))
                .put("acno", u.getString("acno")).put("ifsc", u.getString("ifsc")).put("phonepeno", u.getString("phonepe"))
                .put("tezno", u.getString("gpay")).put("paytmno", u.getString("paytm")));
    }

    static JSONObject updateProfile(JSONObject in) {
        JSONObject u = user(in);
        if (u == null) return err("Invalid user");
        String name = in.optString("usr").trim(), mobile = in.optString("mobile").trim();
        if (name.isEmpty()) return err("Please enter your name");
        if (!mobile.matches("\\d{10}")) return err("Please enter a 10 digit mobile number");
        for (JSONObject o : users.values())
            if (o != u && o.getString("mobile").equals(mobile)) return err("Mobile number already registered");
        u.put("name", name).put("mobile", mobile);
        for (String k : new String[]{"bankname", "acname", "acno", "ifsc", "phonepe", "paytm", "gpay"}) u.put(k, in.optString(k).trim());
        return ok();
    }

    // ---- money ----

    static JSONObject txn(JSONObject u, double point, String type, String status, String method, String mtype) {
        JSONObject t = new JSONObject().put("id", String.valueOf(txns.size() + 1)).put("user", u.getString("id"))
                .put("time", System.currentTimeMillis()).put("point", point).put("type", type).put("status", status)
                .put("method", method).put("mtype", mtype);
        txns.add(t);
        return t;
    }

    static JSONObject withdraw(JSONObject in) {
        JSONObject u = user(in);
        if (u == null) return err("Invalid user");
        if (!in.optString("transaction_type").equals("W")) return err("Unknown transaction type");
        if (!in.optString("points").matches("\\d{1,9}") || Long.parseLong(in.optString("points")) < 1) return err("Please enter valid points");
        long p = Long.parseLong(in.optString("points"));
        if (p > u.getDouble("credit")) return err("Insufficient balance");
        addCredit(u, -p);
        txn(u, p, "Withdrawal", "Pending", in.optString("payment_method"), "W");
        return ok().put("credit", credit(u));
    }

    static JSONObject upiPay(JSONObject in) {
        JSONObject u = user(in);
        if (u == null) return err("Invalid user");
        String a = in.optString("amount");
        if (!a.matches("\\d{1,9}")) return err("Please enter valid points");
        long p = Long.parseLong(a);
        if (p < Long.parseLong(set.getString("mindep"))) return err("Minimum deposit is " + set.getString("mindep"));
        if (p > Long.parseLong(set.getString("maxdep"))) return err("Maximum deposit is " + set.getString("maxdep"));
        String hash = "PAY" + (++seq);
        txn(u, p, "Deposit", "Pending", in.optString("pmethod", "UPI"), "D").put("hash", hash);
        return ok().put("hash", hash).put("upiid", "stub@upi").put("pn", "Game Points").put("tn", "Points for user " + u.getString("id"))
                .put("razapi", "rzp_test_stub").put("name", "Game Points").put("des", p + " points").put("prod", "debug")
                .put("tcolor", "#3F51B5").put("pe", "user" + u.getString("id") + "@app.example").put("pc", u.getString("mobile"));
    }

    // Billing stand-in: unpaid unless a test's control call marked the hash paid; credits once.
    static JSONObject getPayment(JSONObject in) {
        JSONObject u = user(in);
        if (u == null) return err("Invalid user");
        for (JSONObject t : txns) {
            if (!t.optString("hash").equals(in.optString("rhash")) || !t.getString("user").equals(u.getString("id"))) continue;
            if (!paid.contains(t.getString("hash"))) return err("Payment not received");
            if (!t.getString("status").equals("Success")) {
                t.put("status", "Success");
                addCredit(u, t.getDouble("point"));
            }
            return ok().put("credit", credit(u));
        }
        return err("Unknown payment");
    }

    static JSONObject transactions(JSONObject in) {
        JSONObject u = user(in);
        if (u == null) return err("Invalid user");
        JSONArray rows = new JSONArray();
        for (int i = txns.size() - 1; i >= 0; i--) {
            JSONObject t = txns.get(i);
            if (!t.getString("user").equals(u.getString("id")) || !inRange(t.getLong("time"), in)) continue;
            rows.put(new JSONObject().put("id", t.getString("id")).put("request_date", stamp(t.getLong("time")))
                    .put("request_point", fmt(t.getDouble("point"))).put("transaction_type", t.getString("type"))
                    .put("status", t.getString("status")).put("method", t.getString("method")).put("pmethodtype", t.getString("mtype")));
        }
        return ok().put("rows", rows);
    }

    static JSONObject referList(JSONObject in) {
        JSONObject u = user(in);
        if (u == null) return err("Invalid user");
        JSONArray rows = new JSONArray();
        for (Object o : refer) {
            JSONObject r = (JSONObject) o;
            if (r.getString("user").equals(u.getString("id")))
                rows.put(new JSONObject().put("id", r.getString("id")).put("title", r.getString("title"))
                        .put("datetime", r.getString("datetime")).put("point", r.getString("point")));
        }
        return ok().put("topmsg", "Share your referral ID <b>" + u.getString("id") + "</b> with friends and earn points when they join.")
                .put("wlink", set.getString("wlink")).put("refer", rows);
    }

    // ---- bids ----

    static boolean validDigit(int code, String d) {
        switch (code) {
            case 1: case 8: case 12: return d.matches("\\d");
            case 2: case 13: return d.matches("\\d{2}");
            case 3: case 9: return d.matches("\\d{3}") && d.chars().distinct().count() == 3;
            case 4: case 10: return d.matches("\\d{3}") && d.chars().distinct().count() == 2;
            case 5: case 11: return d.matches("\\d{3}") && d.chars().distinct().count() == 1;
            case 6: return d.matches("\\d{3}-\\d|\\d-\\d{3}");
            case 7: return d.matches("\\d{3}-\\d{3}");
            default: return false;
        }
    }

    static String groupOf(int code) { return code <= 7 ? "1" : code <= 11 ? "3" : "2"; }

    static JSONObject placeBid(JSONObject in) {
        JSONObject u = user(in);
        if (u == null) return err("Invalid user");
        JSONObject m = markets.get(in.optString("market_id"));
        if (m == null) return err("Invalid market");
        if (closed(m)) return err("Market is closed");
        JSONArray games = in.optJSONArray("games");
        if (games == null || games.isEmpty()) return err("Please add a bid");
        boolean openPassed = !LocalTime.now().isBefore(openAt(m));
        long min = Long.parseLong(set.getString("minbid")), total = 0;
        JSONArray bids = new JSONArray();
        for (int i = 0; i < games.length(); i++) {
            JSONObject g = games.getJSONObject(i);
            String cs = g.optString("gamecode"), digit = g.optString("digit").trim(), session = g.optString("session"), ps = g.optString("point");
            int code = cs.matches("\\d{1,2}") ? Integer.parseInt(cs) : 0;
            if (code < 1 || code > 13 || !groupOf(code).equals(m.getString("group"))) return err("Game not available in this market");
            if (!validDigit(code, digit)) return err("Invalid digit for " + GAMES[code]);
            if (!ps.matches("\\d{1,9}")) return err("Please enter valid points");
            long p = Long.parseLong(ps);
            if (p < min) return err("Minimum bid is " + min + " points");
            if (code <= 7) {
                boolean noSession = code == 2 || code == 7;
                if (!noSession && !session.equals("Open") && !session.equals("Close")) return err("Please select a session");
                if ((noSession || session.equals("Open")) && openPassed) return err("Open session is closed");
            } else session = "";
            total += p;
            bids.put(new JSONObject().put("gamecode", code).put("digit", digit).put("session", session).put("point", p));
        }
        if (total > u.getDouble("credit")) return err("Insufficient balance");
        addCredit(u, -total);
        String tick = String.valueOf(++seq);
        slips.add(new JSONObject().put("tickid", tick).put("user", u.getString("id")).put("market_id", m.getString("id"))
                .put("market", marketName(m)).put("time", System.currentTimeMillis()).put("total", total).put("won", 0.0)
                .put("paid", false).put("bids", bids));
        return ok().put("credit", credit(u)).put("tickid", tick);
    }

    static int digitSum(String panna) { return panna.chars().map(c -> c - '0').sum() % 10; }

    // Amount won by a bid under result res, or null while the result does not yet decide it.
    static Double win(JSONObject b, String res) {
        int code = b.getInt("gamecode");
        String d = b.getString("digit"), s = b.getString("session");
        boolean hit;
        if (code >= 12) hit = code == 12 ? res.contains(d) : res.equals(d);
        else if (code >= 8) hit = code == 8 ? res.substring(4).equals(d) : res.substring(0, 3).equals(d);
        else {
            boolean full = res.length() == 10;
            String op = res.substring(0, 3), od = res.substring(4, 5);
            String cd = full ? res.substring(5, 6) : "", cp = full ? res.substring(7) : "";
            if (!full && (code == 2 || code >= 6 || s.equals("Close"))) return null;
            switch (code) {
                case 1: hit = d.equals(s.equals("Open") ? od : cd); break;
                case 2: hit = d.equals(od + cd); break;
                case 6: hit = List.of(od + "-" + cp, cp + "-" + od, cd + "-" + op, op + "-" + cd).contains(d); break;
                case 7: hit = d.equals(op + "-" + cp); break;
                default: hit = d.equals(s.equals("Open") ? op : cp);
            }
        }
        if (!hit) return 0.0;
        return b.getDouble("point") * Double.parseDouble(set.getString("x" + code)) / Double.parseDouble(set.getString("m" + code));
    }

    static JSONObject declare(String id, String res) {
        JSONObject m = markets.get(id);
        if (m == null) return err("Invalid market");
        String g = m.getString("group");
        String pattern = g.equals("1") ? "\\d{3}-\\d(\\d-\\d{3})?" : g.equals("3") ? "\\d{3}-\\d" : "\\d{2}";
        if (!res.matches(pattern)) return err("Result format for this market: " + pattern);
        if (!g.equals("2") && digitSum(res.substring(0, 3)) != res.charAt(4) - '0') return err("Open digit does not match the panna");
        if (res.length() == 10 && digitSum(res.substring(7)) != res.charAt(5) - '0') return err("Close digit does not match the panna");
        m.put("res", res);
        if (g.equals("2")) set.put("r1", res.substring(0, 1)).put("r2", res.substring(1));
        int settled = 0;
        for (JSONObject sl : slips) {
            if (!sl.getString("market_id").equals(id)) continue;
            for (Object o : sl.getJSONArray("bids")) {
                JSONObject b = (JSONObject) o;
                if (b.has("won")) continue;
                Double w = win(b, res);
                if (w == null) continue;
                b.put("won", w);
                settled++;
                if (w > 0) {
                    sl.put("won", sl.getDouble("won") + w);
                    addCredit(users.get(sl.getString("user")), w);
                }
            }
        }
        return ok().put("settled", String.valueOf(settled));
    }

    static List<JSONObject> userSlips(JSONObject u, JSONObject in) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = slips.size() - 1; i >= 0; i--) {
            JSONObject s = slips.get(i);
            if (s.getString("user").equals(u.getString("id")) && (in == null || inRange(s.getLong("time"), in))) l.add(s);
        }
        return l;
    }

    static JSONObject findSlip(JSONObject u, String tick) {
        for (JSONObject s : userSlips(u, null)) if (s.getString("tickid").equals(tick)) return s;
        return null;
    }

    static JSONObject history(JSONObject in) {
        JSONObject u = user(in);
        if (u == null) return err("Invalid user");
        JSONArray rows = new JSONArray();
        for (JSONObject s : userSlips(u, in)) {
            double w = s.getDouble("won");
            rows.put(new JSONObject().put("id", String.valueOf(rows.length() + 1)).put("tickid", s.getString("tickid"))
                    .put("market", s.getString("market")).put("datetime", stamp(s.getLong("time"))).put("point", fmt(s.getDouble("total")))
                    .put("slip", s.getString("tickid")).put("ptxt", s.getBoolean("paid") ? "paid" : "").put("wtxt", w > 0 ? fmt(w) : ""));
        }
        return ok().put("data", rows);
    }

    static JSONObject slip(JSONObject in) {
        JSONObject u = user(in);
        if (u == null) return err("Invalid user");
        JSONObject s = findSlip(u, in.optString("tickid"));
        if (s == null) return err("Slip not found");
        JSONArray rows = new JSONArray();
        for (Object o : s.getJSONArray("bids")) {
            JSONObject b = (JSONObject) o;
            rows.put(new JSONObject().put("gametype", GAMES[b.getInt("gamecode")]).put("digit", b.getString("digit"))
                    .put("session", b.getString("session")).put("point", fmt(b.getDouble("point"))).put("won", fmt(b.optDouble("won", 0))));
        }
        double w = s.getDouble("won");
        return ok().put("market", s.getString("market")).put("datetime", stamp(s.getLong("time"))).put("slip", s.getString("tickid"))
                .put("total", fmt(s.getDouble("total"))).put("won", w > 0 ? fmt(w) : "").put("paid", s.getBoolean("paid") ? "paid" : "")
                .put("data", rows);
    }

    static JSONObject markPaid(JSONObject in) {
        JSONObject u = user(in);
        if (u == null) return err("Invalid user");
        JSONObject s = findSlip(u, in.optString("tickid"));
        if (s == null) return err("Slip not found");
        if (s.getDouble("won") <= 0) return err("This slip has not won");
        if (s.getBoolean("paid")) return err("This slip is already paid");
        s.put("paid", true);
        return ok();
    }

    static JSONObject winning(JSONObject in) {
        JSONObject u = user(in);
        if (u == null) return err("Invalid user");
        JSONArray rows = new JSONArray();
        double total = 0;
        for (JSONObject s : userSlips(u, in)) {
            double w = s.getDouble("won");
            boolean settled = true;
            for (Object o : s.getJSONArray("bids")) settled &= ((JSONObject) o).has("won");
            if (w <= 0 && !settled) continue;
            total += w;
            rows.put(new JSONObject().put("tickid", s.getString("tickid")).put("market", s.getString("market"))
                    .put("datetime", stamp(s.getLong("time"))).put("point", fmt(w > 0 ? w : s.getDouble("total"))).put("part", w > 0 ? "WON" : "LOST"));
        }
        return ok().put("totalwin", fmt(total)).put("played_points", rows);
    }

    static JSONObject profit(JSONObject in) {
        JSONObject u = user(in);
        if (u == null) return err("Invalid user");
        TreeMap<LocalDate, double[]> days = new TreeMap<>(Comparator.reverseOrder());
        for (JSONObject s : userSlips(u, in)) {
            double[] a = days.computeIfAbsent(day(s.getLong("time")), k -> new double[2]);
            a[0] += s.getDouble("total");
            a[1] += s.getDouble("won");
        }
        JSONArray rows = new JSONArray();
        for (Map.Entry<LocalDate, double[]> e : days.entrySet()) {
            double g = e.getValue()[0], w = e.getValue()[1];
            rows.put(new JSONObject().put("sr_no", String.valueOf(rows.length() + 1)).put("datet", e.getKey().format(DAY))
                    .put("totalgame", fmt(g)).put("totalwin", fmt(w)).put("ptxt", w > g ? "profit" : "loss").put("pamt", fmt(Math.abs(w - g))));
        }
        return ok().put("rows", rows);
    }

    // ---- starline ----

    static JSONObject starlineRes(JSONObject in) {
        if (user(in) == null) return err("Invalid user");
        JSONObject sel = null;
        JSONArray names = new JSONArray();
        for (Object o : starline) {
            JSONObject s = (JSONObject) o;
            if (sel == null && (in.optString("mr").isEmpty() || in.optString("mr").equals(s.getString("id")))) sel = s;
            boolean all = true;
            for (Object so : s.getJSONArray("slots")) all &= closed((JSONObject) so);
            names.put(new JSONObject().put("id", s.getString("id")).put("name", s.getString("name"))
                    .put("charturl", "http://app.example/ion3/schart.php?id=" + s.getString("id")).put("closed", String.valueOf(all)));
        }
        if (sel == null) return err("Invalid market");
        JSONArray msg = new JSONArray();
        for (Object so : sel.getJSONArray("slots")) {
            JSONObject slot = (JSONObject) so;
            boolean c = closed(slot);
            long left = c ? 0 : Duration.between(LocalTime.now(), closeAt(slot)).getSeconds();
            msg.put(new JSONObject().put("id", slot.getString("id")).put("name", openAt(slot).format(T12))
                    .put("res", slot.getString("res").isEmpty() ? "***-*" : slot.getString("res")).put("closed", String.valueOf(c))
                    .put("rtime", String.valueOf(left)).put("mnam", sel.getString("name")));
        }
        String rt = "";
        for (int c = 8; c <= 11; c++) rt += (c > 8 ? ", " : "") + GAMES[c] + " " + set.getString("m" + c) + " KA " + set.getString("x" + c);
        return ok().put("ratetxt", rt).put("gettime", nowSec()).put("msg", msg).put("mrname", names);
    }

    // ---- pages ----

    static String howToPlay() {
        List<String[]> rows = new ArrayList<>();
        for (int c = 1; c <= 13; c++)
            rows.add(new String[]{c <= 7 ? "Main" : c <= 11 ? "Starline" : "Gali / Disawar", GAMES[c], set.getString("m" + c) + " KA " + set.getString("x" + c)});
        return page("How to Play", "<p>Pick a market that is open, choose a game, enter your digit and points (minimum "
                + esc(set.getString("minbid")) + ") and submit. Winning bids are credited when the result is declared.</p>"
                + table(new String[]{"Market", "Game", "Rate"}, rows));
    }

    static String printPage(String tick, String usr) {
        JSONObject u = users.get(usr), s = u == null ? null : findSlip(u, tick);
        if (s == null) return page("Slip", "<p>Slip not found.</p>");
        List<String[]> rows = new ArrayList<>();
        for (Object o : s.getJSONArray("bids")) {
            JSONObject b = (JSONObject) o;
            rows.add(new String[]{GAMES[b.getInt("gamecode")], b.getString("digit"), b.getString("session"),
                    fmt(b.getDouble("point")), fmt(b.optDouble("won", 0))});
        }
        double w = s.getDouble("won");
        return page("Slip No. " + s.getString("tickid"), "<p>" + esc(s.getString("market")) + "<br>" + stamp(s.getLong("time"))
                + "<br>" + esc(u.getString("name")) + "</p>" + table(new String[]{"Game", "Digit", "Session", "Points", "Won"}, rows)
                + "<p>Total: " + fmt(s.getDouble("total")) + (w > 0 ? "<br>Won: " + fmt(w) + (s.getBoolean("paid") ? " (paid)" : "") : "") + "</p>");
    }

    static String chart(String id) {
        JSONObject m = markets.get(id);
        if (m == null || m.getString("group").equals("3")) return page("Chart", "<p>Market not found.</p>");
        List<String[]> rows = new ArrayList<>();
        LocalDate d = LocalDate.now();
        rows.add(new String[]{d.format(DAY), m.getString("res").isEmpty() ? "-" : m.getString("res")});
        JSONArray past = m.optJSONArray("chart");
        if (past == null) past = new JSONArray().put(m.getString("prev"));
        for (int i = 0; i < past.length(); i++) rows.add(new String[]{d.minusDays(i + 1).format(DAY), past.getString(i)});
        return page(m.getString("name") + " CHART", table(new String[]{"Date", "Result"}, rows));
    }

    static String starChart(String id) {
        for (Object o : starline) {
            JSONObject s = (JSONObject) o;
            if (!s.getString("id").equals(id)) continue;
            List<String[]> rows = new ArrayList<>();
            for (Object so : s.getJSONArray("slots")) {
                JSONObject slot = (JSONObject) so;
                rows.add(new String[]{openAt(slot).format(T12), slot.getString("res").isEmpty() ? "***-*" : slot.getString("res")});
            }
            return page(s.getString("name") + " " + LocalDate.now().format(DAY), table(new String[]{"Time", "Result"}, rows));
        }
        return page("Chart", "<p>Market not found.</p>");
    }

    static String galiChart() {
        List<String[]> rows = new ArrayList<>();
        for (JSONObject m : markets.values())
            if (m.getString("group").equals("2"))
                rows.add(new String[]{m.getString("name"), m.getString("prev"), m.getString("res").isEmpty() ? "XX" : m.getString("res")});
        return page("GALI DISAWER CHART", table(new String[]{"Market", LocalDate.now().minusDays(1).format(DAY), LocalDate.now().format(DAY)}, rows));
    }

    static String kalyanOtc(String usr) {
        if (!users.containsKey(usr)) return page("Kalyan OTC", "<p>Invalid user.</p>");
        for (JSONObject m : markets.values()) {
            if (!m.getString("group").equals("1") || !m.getString("name").toUpperCase().contains("KALYAN")) continue;
            String r = m.getString("res");
            String open = r.length() >= 5 ? r.substring(0, 5) : "***-*", close = r.length() == 10 ? r.substring(5, 6) + "-" + r.substring(7) : "*-***";
            List<String[]> rows = List.of(new String[]{"Open", openAt(m).format(T12), open}, new String[]{"Close", closeAt(m).format(T12), close});
            return page(m.getString("name") + " OTC", "<p>" + LocalDate.now().format(DAY) + " &middot; " + (closed(m) ? "Closed" : "Running")
                    + "</p>" + table(new String[]{"Session", "Time", "Result"}, rows) + "<p>Result: " + esc(r.isEmpty() ? "***-**-***" : r) + "</p>");
        }
        return page("Kalyan OTC", "<p>No Kalyan market.</p>");
    }

    static byte[] image(String file) throws IOException {
        boolean known = set.getString("imgurl").endsWith("/" + file);
        for (JSONObject m : markets.values()) known |= file.equals(m.optString("img"));
        if (!known) return null;
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (file.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
