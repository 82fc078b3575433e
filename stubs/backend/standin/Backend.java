// Stand-in for the app's backend server, which can't be had here: a small HTTP server on loopback
// that answers the app's /api/<Controller>/<action> calls (and the reverse geocoder) from the
// seed data in data.json, kept and changed in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Routes "Controller/action" (matched without regard to case, as the original framework does) to
 * the handlers that the classes standin.*Api register in their {@code static void
 * register(Backend b)}. Every such class in this package is found and called at construction, so
 * a new controller needs only its own file.
 */
public class Backend {
    /** A success answer with its own msg. */
    public static final class Reply {
        final String msg;
        final Object data;

        Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))");

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;

    public Backend(Path dataFile) throws IOException {
        store = new Store(dataFile);
        for (String name : apiClasses()) {
            try {
                java.lang.reflect.Method reg = Class.forName("standin." + name).getDeclaredMethod("register", Backend.class);
                reg.setAccessible(true);
                reg.invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register standin." + name, e);
            }
        }
    }

    /** Loads data.json (system property standin.data, else stubs/backend/data.json) and serves it on 127.0.0.1:port (0 = any free port). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(Paths.get(System.getProperty("standin.data", "stubs/backend/data.json")));
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::serve);
        b.server.start(); // one dispatcher thread: requests are handled one at a time
        return b;
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in: " + b.baseUrl() + " (geocoder: http://127.0.0.1:" + b.port() + "/geocoder)");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    /** Registers the handler of "Controller/action" (or a bare name such as "geocoder"). */
    public void on(String path, Handler h) {
        if (routes.putIfAbsent(path.toLowerCase(), h) != null) {
            throw new IllegalStateException("endpoint registered twice: " + path);
        }
    }

    /** Data answered with a msg other than the default one. */
    public static Reply reply(String msg, Object data) {
        return new Reply(msg, data);
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "").replaceFirst("^api/", "");
        if (path.startsWith("uploads/") && store.files.containsKey("/" + path)) {
            send(ex, 200, "application/octet-stream", store.files.get("/" + path));
            return;
        }
        if (path.equals("qr")) { // Req.qr's pictures
            Map<String, String> q = new HashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), q);
            send(ex, 200, "image/png", qrPng(q.getOrDefault("text", "")));
            return;
        }
        Map<String, String> form = new LinkedHashMap<>();
        List<Req.Upload> files = new ArrayList<>();
        String[] seg = path.split("/");
        String route = seg.length > 1 ? seg[0] + "/" + seg[1] : seg[0];
        for (int i = 2; i + 1 < seg.length; i += 2) form.put(decode(seg[i]), decode(seg[i + 1])); // path-style params
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), form);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher m = BOUNDARY.matcher(type);
        if (type.startsWith("multipart/") && m.find()) {
            parseMultipart(body, m.group(1) != null ? m.group(1) : m.group(2), form, files);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
        }
        Req req = new Req(route, form, files, ex.getRequestHeaders().getFirst("token"), store, "http://127.0.0.1:" + port() + "/");

        JsonObject env = new JsonObject();
        Handler h = routes.get(route.toLowerCase());
        try {
            if (h == null) throw new ApiError(404, "接口不存在: " + route);
            Object data = h.handle(req);
            String msg = "请求成功";
            if (data instanceof Reply) {
                msg = ((Reply) data).msg;
                data = ((Reply) data).data;
            }
            env.addProperty("code", 200);
            env.addProperty("msg", msg);
            env.add("data", GSON.toJsonTree(data));
        } catch (ApiError e) {
            env.addProperty("code", e.code);
            env.addProperty("msg", e.getMessage());
            env.add("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("code", 500);
            env.addProperty("msg", "服务器错误: " + e);
            env.add("data", null);
        }
        System.out.println(ex.getRequestMethod() + " " + route + " " + masked(form)
                + (files.isEmpty() ? "" : " files=" + files.size())
                + (req.token.isEmpty() ? "" : " token=" + req.token.substring(0, Math.min(8, req.token.length())) + "…")
                + " -> " + env.get("code") + " " + env.get("msg").getAsString());
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A PNG of the QR code of text, black on white with its quiet zone, 4 pixels a module. */
    static byte[] qrPng(String text) throws IOException {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0); // one pixel a module
            BufferedImage img = new BufferedImage(m.getWidth() * 4, m.getHeight() * 4, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, m.get(x / 4, y / 4) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IllegalArgumentException e) {
            throw new IOException("no QR code of \"" + text + "\"", e);
        }
    }

    private static String masked(Map<String, String> form) {
        Map<String, String> m = new LinkedHashMap<>(form);
        m.replaceAll((k, v) -> k.contains("pwd") || k.contains("password") ? "***" : v);
        return m.toString();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, List<Req.Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // past the CRLF (or the closing "--")
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "[; ]name"), filename = attr(head, "filename");
            Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (filename != null) {
                files.add(new Req.Upload(name, filename, ct.find() ? ct.group(1) : "", content));
            } else if (name != null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile(key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Simple names of the classes standin.*Api beside this one (directory or jar), sorted. */
    private static List<String> apiClasses() throws IOException {
        List<String> names = new ArrayList<>();
        URL self = Backend.class.getResource("Backend.class");
        if ("jar".equals(self.getProtocol())) {
            JarURLConnection c = (JarURLConnection) self.openConnection();
            c.setUseCaches(false); // a private JarFile: closing it leaves the class loader's alone
            try (JarFile jar = c.getJarFile()) {
                jar.stream().map(e -> e.getName()).filter(n -> n.startsWith("standin/"))
                        .forEach(n -> names.add(n.substring("standin/".length())));
            }
        } else {
            try {
                String[] list = new File(self.toURI()).getParentFile().list();
                if (list != null) names.addAll(Arrays.asList(list));
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        }
        names.removeIf(n -> !n.matches("[A-Za-z0-9_]+Api\\.class"));
        names.replaceAll(n -> n.substring(0, n.length() - ".class".length()));
        Collections.sort(names);
        return names;
    }
}
