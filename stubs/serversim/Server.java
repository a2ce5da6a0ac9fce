// Stand-in for the servers the app calls (none can be had here): the vendor's OTA and watch-face
// server, the custom-dial and sport-push lists, the AGPS file, the help pages, the weather key list
// and forecast, OpenWeather, Strava and Google Drive's REST API. One small HTTP server on this machine.
package serversim;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in server. Plain HTTP on 127.0.0.1:8765, the address that every server key of
 * res/xml/remote_config_defaults.xml names, and HTTPS on 127.0.0.1:443 for the hosts the code
 * writes into its calls (api.openweathermap.org, www.strava.com, agps.example, www.googleapis.com):
 * a run reaches those only through its settings, the hosts file {@code stubs/serversim/hosts}
 * (jdk.net.hosts.file) and the trust store {@code trust.p12} holding this server's own certificate
 * (javax.net.ssl.trustStore), both set in surefire's argLine for the tests and StartApp.
 *
 * <p>Each route answers from the data folder {@code stubs/serversim/data} (-Dserver.data) and what
 * the app sent it; what the app leaves on the server (Strava uploads, Drive files) is kept under
 * {@code target/serversim}, emptied at each start unless -Dstart.server.keep=true (a later run then finds what an
 * earlier one left, as the same account does on a new phone). Every request is logged in {@link #log}.
 *
 * <p>From a test: {@code Server.start()} before, {@code Server.stop()} after, and
 * {@code Server.await("/checkUpdate.php", 5000)} for the request the app made.
 */
public final class Server {
    /** The port remote_config_defaults.xml names. */
    public static final int PORT = 8765;
    public static final int HTTPS_PORT = 443;
    /** Where the files of the data folder are served (https: the app's downloaders rewrite http to https). */
    public static final String FILES = "https://127.0.0.1/files/";
    /** The requests answered since the last start, oldest first. */
    public static final List<Request> log = Collections.synchronizedList(new ArrayList<>());

    static final Gson GSON = new Gson();
    static File data = new File(System.getProperty("server.data", "stubs/serversim/data"));
    static File kept = new File(System.getProperty("server.kept", "target/serversim"));

    private static HttpServer http;
    private static HttpsServer https;

    private Server() {
    }

    /** Starts both listeners with an empty log; waits while another run still holds the ports. */
    public static synchronized void start() {
        if (http != null) return;
        try {
            log.clear();
            Vendor.reports.clear();
            Strava.reset();
            if (!Boolean.getBoolean("start.server.keep")) deleteTree(kept);
            kept.mkdirs();
            InetAddress loopback = InetAddress.getLoopbackAddress();
            http = bind(() -> HttpServer.create(new InetSocketAddress(loopback, PORT), 0));
            https = bind(() -> HttpsServer.create(new InetSocketAddress(loopback, HTTPS_PORT), 0));
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            for (HttpServer s : new HttpServer[]{http, https}) {
                s.createContext("/", Server::handle);
                s.setExecutor(Executors.newCachedThreadPool(task -> {
                    Thread t = new Thread(task, "serversim");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
            }
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        http = null;
        https = null;
    }

    public static synchronized boolean running() {
        return http != null;
    }

    /** The logged requests whose path contains the text. */
    public static List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        synchronized (log) {
            for (Request r : log) if (r.path.contains(path)) found.add(r);
        }
        return found;
    }

    /** Waits up to ms for an answered request whose path contains the text; the last one, or null. */
    public static Request await(String path, long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            List<Request> found = requests(path);
            if (!found.isEmpty()) return found.get(found.size() - 1);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    private interface Binder<T> {
        T bind() throws IOException;
    }

    /** Another test run on this machine may still hold the port: it is tried again for two minutes. */
    private static <T> T bind(Binder<T> binder) throws IOException, InterruptedException {
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            try {
                return binder.bind();
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(250);
            }
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "serversim".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(data.getParentFile(), "server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        Answer answer;
        try {
            answer = route(request);
        } catch (Exception e) {
            answer = Answer.text(500, e.toString());
        }
        request.status = answer.status;
        request.answer = answer.summary();
        for (Map.Entry<String, String> h : answer.headers.entrySet()) exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        boolean empty = answer.body.length == 0 || "HEAD".equals(request.method);
        exchange.sendResponseHeaders(answer.status, empty ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!empty) out.write(answer.body);
        }
        log.add(request);
    }

    private static Answer route(Request r) throws IOException {
        String p = r.path;
        if (p.startsWith("/files/")) return file(new File(data, p.substring("/files/".length())));
        if (p.startsWith("/help/")) return help(p.substring("/help/".length()));
        if (p.startsWith("/otav2/") || p.startsWith("/dial/") || p.startsWith("/sport/") || p.equals("/php/agnss.php")) return Vendor.answer(r);
        if (p.startsWith("/weather/") || p.startsWith("/data/2.5/")) return Weather.answer(r);
        if (p.startsWith("/oauth/") || p.startsWith("/api/v3/")) return Strava.answer(r);
        if (p.startsWith("/drive/v3/") || p.startsWith("/upload/drive/v3/") || p.startsWith("/download/drive/v3/")) return Drive.answer(r);
        return Answer.text(404, "no route " + p);
    }

    /** A help page as stored; a language's page that is not stored falls back to the "-xx" one. */
    private static Answer help(String name) throws IOException {
        File page = new File(data, "help/" + name);
        if (!page.isFile()) page = new File(data, "help/" + name.replaceAll("-[a-zA-Z_]+\\.html$", "-xx.html"));
        return file(page);
    }

    /** A file of the data folder, as stored. */
    static Answer file(File f) throws IOException {
        File root = data.getCanonicalFile();
        File target = f.getCanonicalFile();
        if (!target.toPath().startsWith(root.toPath()) || !target.isFile()) return Answer.text(404, "no file " + f.getName());
        String name = target.getName().toLowerCase(Locale.ROOT);
        String type = name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        return new Answer(200, type, Files.readAllBytes(target.toPath()));
    }

    /** The address under which a file of the data folder is served. */
    static String url(File f) {
        String relative = data.toPath().toAbsolutePath().normalize().relativize(f.toPath().toAbsolutePath().normalize()).toString();
        return FILES + relative.replace(File.separatorChar, '/');
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    /** One request as the server got it, and the status and answer it gave. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        /** Form fields of a form-encoded body. */
        public final Map<String, String> form;
        public final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
        public int status;
        public String answer;

        Request(HttpExchange exchange) throws IOException {
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            String override = header("x-http-method-override");
            method = override != null ? override : exchange.getRequestMethod();
            String h = header("host");
            host = h != null ? h : "";
            path = exchange.getRequestURI().getRawPath();
            query = decode(exchange.getRequestURI().getRawQuery());
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if ("gzip".equalsIgnoreCase(header("content-encoding"))) {
                raw = new GZIPInputStream(new ByteArrayInputStream(raw)).readAllBytes();
            }
            body = raw;
            String type = header("content-type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? decode(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** A query or form field, or "" when it was not sent. */
        public String param(String name) {
            String v = query.get(name);
            if (v == null) v = form.get(name);
            return v != null ? v : "";
        }

        static Map<String, String> decode(String s) {
            Map<String, String> m = new LinkedHashMap<>();
            if (s == null || s.isEmpty()) return m;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return m;
        }

        /** The parts of a multipart body (form-data or related). */
        List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            String type = header("content-type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) return parts;
            String boundary = type.substring(at + 9).split(";")[0].replace("\"", "").trim();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int from = start + delimiter.length;
                if (from + 1 < body.length && body[from] == '-' && body[from + 1] == '-') break;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
                int next = indexOf(body, delimiter, headersEnd);
                if (headersEnd < 0 || next < 0) break;
                Part part = new Part();
                for (String line : new String(body, from, headersEnd - from, StandardCharsets.UTF_8).split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon > 0) part.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
                int end = next - 2; // the CRLF before the delimiter
                part.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end));
                parts.add(part);
                start = next;
            }
            return parts;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            if (from < 0) return -1;
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        @Override
        public String toString() {
            Map<String, String> fields = new LinkedHashMap<>(query);
            fields.putAll(form);
            String sent = fields.isEmpty() ? (body.length > 0 ? " (" + body.length + " bytes)" : "") : " " + fields;
            return method + " " + host + path + sent + " -> " + status + " " + answer;
        }
    }

    /** One part of a multipart body. */
    static final class Part {
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] data;

        /** A parameter of the part's Content-Disposition (name, filename), or "". */
        String disposition(String key) {
            String d = headers.getOrDefault("content-disposition", "");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(key + "=\"([^\"]*)\"").matcher(d);
            return m.find() ? m.group(1) : "";
        }
    }

    /** What a route answers. */
    static final class Answer {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Answer json(int status, Object value) {
            return new Answer(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Answer json(Object value) {
            return json(200, value);
        }

        static Answer text(int status, String text) {
            return new Answer(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        Answer header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        String summary() {
            if (!type.startsWith("application/json") && !type.startsWith("text/plain")) return body.length + " bytes " + type;
            String s = new String(body, StandardCharsets.UTF_8);
            return s.length() > 300 ? s.substring(0, 300) + "..." : s;
        }
    }
}
