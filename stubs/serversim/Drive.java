// Stand-in for Google Drive's REST API v3 (www.googleapis.com; part of serversim.Server).
package serversim;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Drive's files as the app's Drive client (google-api-services-drive, DriveBackup and its tasks) calls them: list,
 * create, get (metadata, or {@code alt=media} also under {@code /download}), update and delete, with media, multipart and resumable uploads. The
 * files are kept in {@code target/serversim/drive/<account>/} ({@code <id>} the content, {@code <id>.json} the
 * metadata), for the account whose token the sign-in stand-in handed out ({@code GoogleAuthUtil.getToken}:
 * "local." and the account's e-mail in URL-safe Base64); any other token is refused.
 */
final class Drive {
    private static final Pattern FILE = Pattern.compile("^(/upload|/download)?/drive/v3/files(?:/([^/]+))?$");
    /** Resumable upload sessions: upload_id to {account, file id or null, metadata, bytes so far}. */
    private static final Map<String, Object[]> sessions = new ConcurrentHashMap<>();

    private Drive() {
    }

    static Server.Answer answer(Server.Request r) throws IOException {
        String account = account(r.header("authorization"));
        if (account == null) {
            return Server.Answer.json(401, Server.map("error", Server.map("code", 401, "message", "Invalid Credentials")));
        }
        Matcher m = FILE.matcher(r.path);
        if (!m.matches()) return Server.Answer.text(404, "no route " + r.path);
        File dir = new File(Server.kept, "drive/" + account);
        dir.mkdirs();
        boolean upload = "/upload".equals(m.group(1));
        String id = m.group(2);
        if (upload && !r.param("upload_id").isEmpty()) return resume(r, dir);
        if (id == null && r.method.equals("GET")) {
            List<Object> files = new ArrayList<>();
            Matcher q = Pattern.compile("name\\s*=\\s*'([^']*)'").matcher(r.param("q"));
            String name = q.find() ? q.group(1) : null;
            File[] metas = dir.listFiles((d, n) -> n.endsWith(".json"));
            for (File f : metas != null ? metas : new File[0]) {
                JsonObject meta = JsonParser.parseString(Files.readString(f.toPath())).getAsJsonObject();
                if (name == null || name.equals(meta.get("name").getAsString())) files.add(meta);
            }
            return Server.Answer.json(Server.map("kind", "drive#fileList", "files", files));
        }
        if (id == null && !r.method.equals("POST")) return Server.Answer.text(405, r.method);
        if (id != null && !new File(dir, id + ".json").isFile()) {
            return Server.Answer.json(404, Server.map("error", Server.map("code", 404, "message", "File not found: " + id)));
        }
        switch (r.method) {
            case "GET":
                if ("media".equals(r.param("alt"))) {
                    return new Server.Answer(200, "application/octet-stream", Files.readAllBytes(new File(dir, id).toPath()));
                }
                return Server.Answer.json(JsonParser.parseString(Files.readString(new File(dir, id + ".json").toPath())));
            case "DELETE":
                new File(dir, id).delete();
                new File(dir, id + ".json").delete();
                return new Server.Answer(204, "text/plain", new byte[0]);
            case "POST":
            case "PATCH":
                String type = r.param("uploadType");
                if (upload && type.equals("resumable")) {
                    String session = UUID.randomUUID().toString().replace("-", "");
                    sessions.put(session, new Object[]{dir, id, metadata(r.body), new ByteArrayOutputStream()});
                    String location = "https://" + r.host + r.path + "?uploadType=resumable&upload_id=" + session;
                    return Server.Answer.text(200, "").header("Location", location);
                }
                if (upload && type.equals("multipart")) {
                    List<Server.Part> parts = r.parts();
                    if (parts.size() < 2) return Server.Answer.text(400, "metadata and media parts wanted");
                    return save(dir, id, metadata(parts.get(0).data), parts.get(1).data);
                }
                return upload ? save(dir, id, new JsonObject(), r.body) : save(dir, id, metadata(r.body), null);
            default:
                return Server.Answer.text(405, r.method);
        }
    }

    /** A chunk of a resumable upload: 308 while bytes are missing, the file once all have come. */
    private static Server.Answer resume(Server.Request r, File dir) throws IOException {
        Object[] s = sessions.get(r.param("upload_id"));
        if (s == null || !s[0].equals(dir)) return Server.Answer.text(404, "no upload session");
        ByteArrayOutputStream got = (ByteArrayOutputStream) s[3];
        got.write(r.body);
        String range = r.header("content-range");
        Matcher total = Pattern.compile("/(\\d+)$").matcher(range != null ? range : "");
        if (total.find() && got.size() < Long.parseLong(total.group(1))) {
            return new Server.Answer(308, "text/plain", new byte[0]).header("Range", "bytes=0-" + (got.size() - 1));
        }
        sessions.remove(r.param("upload_id"));
        return save(dir, (String) s[1], (JsonObject) s[2], got.toByteArray());
    }

    /** Creates (id null) or updates a file: the metadata's fields over the stored ones, and the content if given. */
    private static Server.Answer save(File dir, String id, JsonObject changes, byte[] content) throws IOException {
        JsonObject meta;
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            meta = new JsonObject();
            meta.addProperty("kind", "drive#file");
            meta.addProperty("id", id);
            meta.addProperty("name", "Untitled");
            meta.addProperty("mimeType", "application/octet-stream");
        } else {
            meta = JsonParser.parseString(Files.readString(new File(dir, id + ".json").toPath())).getAsJsonObject();
        }
        for (String key : new String[]{"name", "mimeType", "description"}) {
            if (changes.has(key)) meta.add(key, changes.get(key));
        }
        if (content != null || !new File(dir, id).isFile()) Files.write(new File(dir, id).toPath(), content != null ? content : new byte[0]);
        meta.addProperty("size", String.valueOf(new File(dir, id).length()));
        Files.writeString(new File(dir, id + ".json").toPath(), Server.GSON.toJson(meta));
        return Server.Answer.json(meta);
    }

    private static JsonObject metadata(byte[] json) {
        String s = new String(json, StandardCharsets.UTF_8).trim();
        return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
    }

    /** The account a token names, or null when the sign-in stand-in did not hand it out. */
    private static String account(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer local.")) return null;
        try {
            String email = new String(Base64.getUrlDecoder().decode(authorization.substring("Bearer local.".length())), StandardCharsets.UTF_8);
            return email.matches("[^/\\\\@\\s]+@[^/\\\\@\\s]+") ? email : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
