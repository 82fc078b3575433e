// Stand-in for the app's backend server, which can't be had here: one request to it.
package standin;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** A parsed request: form (or query / path-style) params, uploaded files and the session token. */
public class Req {
    /** An uploaded file of a multipart body. */
    public static class Upload {
        public final String field, filename, contentType;
        public final byte[] data;

        Upload(String field, String filename, String contentType, byte[] data) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final String path;
    public final Map<String, String> form;
    public final List<Upload> files;
    public final String token;
    private final Store store;
    /** This stand-in's own root URL, "http://host:port/". */
    private final String self;

    Req(String path, Map<String, String> form, List<Upload> files, String token, Store store, String self) {
        this.path = path;
        this.form = form;
        this.files = files;
        this.token = token == null ? "" : token;
        this.store = store;
        this.self = self;
    }

    /** The URL on this stand-in of a PNG of the QR code of text (as the server answers QR codes); "" for no text. */
    public String qr(String text) {
        return text.isEmpty() ? "" : self + "qr?text=" + URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    public Store store() {
        return store;
    }

    /** The param, trimmed; "" when absent. */
    public String str(String key) {
        String v = form.get(key);
        return v == null ? "" : v.trim();
    }

    public boolean has(String key) {
        return !str(key).isEmpty();
    }

    /** The param, or ApiError(msg) when absent or blank. */
    public String need(String key, String msg) throws ApiError {
        if (!has(key)) throw new ApiError(msg);
        return str(key);
    }

    public int integer(String key, int def) {
        try {
            return has(key) ? (int) Double.parseDouble(str(key)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Page number from "p", 1-based (1 when absent or below 1). */
    public int page() {
        return Math.max(1, integer("p", 1));
    }

    /** The signed-in user (row of "users"), or null when the token is empty or unknown. */
    public JsonObject userOrNull() {
        return store.userByToken(token);
    }

    /** The signed-in user; ApiError 203 (login expired) when there is none. */
    public JsonObject user() throws ApiError {
        JsonObject u = userOrNull();
        if (u == null) throw new ApiError(203, "登录已过期，请重新登录");
        return u;
    }
}
