// Stand-in for the app's backend server, which can't be had here: its database, held in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The tables of data.json: each top-level array is a table of rows (JsonObject), each top-level
 * object a single record (e.g. a setting). Everything is mutable and lives as long as the server;
 * the file is only read.
 */
public class Store {
    public static final int PAGE_SIZE = 10;
    private static final long SMS_VALID_MS = 10 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> records = new LinkedHashMap<>();
    /** mobile -> {code, time} of the last SMS code sent to it. */
    private final Map<String, JsonObject> smsCodes = new HashMap<>();
    /** Uploaded files by their path ("/uploads/..."). */
    public final Map<String, byte[]> files = new HashMap<>();

    public Store(Path dataFile) throws IOException {
        JsonObject root = JsonParser.parseString(
                new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) tables.put(e.getKey(), e.getValue().getAsJsonArray());
            else if (e.getValue().isJsonObject()) records.put(e.getKey(), e.getValue().getAsJsonObject());
        }
    }

    // ---- tables ----

    /** All rows of a table (created empty if data.json has none). */
    public List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : tables.computeIfAbsent(table, k -> new JsonArray())) out.add(e.getAsJsonObject());
        return out;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return rows(table).stream().filter(test).collect(Collectors.toList());
    }

    /** First row whose key holds value (compared as text), or null. */
    public JsonObject find(String table, String key, Object value) {
        if (value == null) return null;
        for (JsonObject row : rows(table)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** One more than the largest numeric key in the table (1 for an empty table). */
    public int nextId(String table, String key) {
        int max = 0;
        for (JsonObject row : rows(table)) max = Math.max(max, num(row, key));
        return max + 1;
    }

    public JsonObject insert(String table, JsonObject row) {
        tables.computeIfAbsent(table, k -> new JsonArray()).add(row);
        return row;
    }

    public boolean delete(String table, JsonObject row) {
        return tables.computeIfAbsent(table, k -> new JsonArray()).remove(row);
    }

    /** A single record of data.json (e.g. "config"), empty if absent. */
    public JsonObject record(String name) {
        return records.computeIfAbsent(name, k -> new JsonObject());
    }

    // ---- users and sessions ----

    public JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    /** Binds a fresh random token to the user (ending any earlier session) and returns it. */
    public String newToken(JsonObject user) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        user.addProperty("token", sb.toString());
        return sb.toString();
    }

    /** The user as the app sees it (RespUser): every column but the password and WeChat openid. */
    public static JsonObject userView(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        v.remove("wx_openid");
        return v;
    }

    /** How passwords are kept in the users table: SHA-256, hex. */
    public static String hash(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- SMS codes (the SMS gateway stand-in prints them) ----

    public String issueSms(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("time", System.currentTimeMillis());
        smsCodes.put(mobile, o);
        System.out.println("SMS to " + mobile + ": " + code);
        return code;
    }

    /** Accepts the last code sent to the mobile within 10 minutes, once; else "验证码错误". */
    public void checkSms(String mobile, String code) throws ApiError {
        JsonObject o = smsCodes.get(mobile);
        if (o == null || code == null || !o.get("code").getAsString().equals(code)
                || System.currentTimeMillis() - o.get("time").getAsLong() > SMS_VALID_MS) {
            throw new ApiError("验证码错误");
        }
        smsCodes.remove(mobile);
    }

    /** The phone's inbox: the unused code last sent to the mobile, or null. */
    public String sentSms(String mobile) {
        JsonObject o = smsCodes.get(mobile);
        return o == null ? null : o.get("code").getAsString();
    }

    // ---- small helpers ----

    /** Page p (1-based, 10 a page) as RespPageList: {"list":[...],"page":total pages}. */
    public static JsonObject page(List<? extends JsonElement> all, int p) {
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < p * PAGE_SIZE; i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("page", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return o;
    }

    /** A copy of the row with only the given keys (those it has). */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (row.has(k)) o.add(k, row.get(k).deepCopy());
        return o;
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    public static String str(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    public static int num(JsonObject row, String key) {
        try {
            return (int) Double.parseDouble(str(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
