// Stand-in for Strava's OAuth and upload API (www.strava.com; part of serversim.Server).
package serversim;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The token exchange and the upload that the app's Strava callers name (StravaTokenCheckClickListener refreshes through
 * StravaService at https://www.strava.com; the login and the upload come with that area):
 * <ul>
 * <li>{@code GET /oauth/authorize} or {@code /oauth/mobile/authorize}: the user approves at once; back to
 *     {@code redirect_uri} with a new {@code code};
 * <li>{@code POST /oauth/token} (fields in the query or the form): {@code grant_type} authorization_code with a code
 *     it gave, or refresh_token with a refresh token it gave, and a client id and secret: a new token pair
 *     ({@code token_type}, {@code access_token}, {@code refresh_token}, {@code expires_at}, as TokenRespone reads it);
 * <li>{@code POST /api/v3/uploads} (multipart: {@code file}, {@code data_type}, ...) with
 *     {@code Authorization: Bearer <access token it gave>}: the file is kept under {@code target/serversim/strava/}.
 * </ul>
 */
final class Strava {
    private static final Set<String> codes = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> refreshTokens = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> accessTokens = Collections.synchronizedSet(new HashSet<>());
    private static final AtomicLong uploads = new AtomicLong();
    private static final List<String> DATA_TYPES = Arrays.asList("fit", "fit.gz", "tcx", "tcx.gz", "gpx", "gpx.gz");

    private Strava() {
    }

    static void reset() {
        codes.clear();
        refreshTokens.clear();
        accessTokens.clear();
        uploads.set(0);
    }

    static Server.Answer answer(Server.Request r) throws IOException {
        switch (r.path) {
            case "/oauth/authorize":
            case "/oauth/mobile/authorize": {
                String redirect = r.param("redirect_uri");
                if (r.param("client_id").isEmpty() || redirect.isEmpty()) return bad("client_id and redirect_uri wanted");
                String code = UUID.randomUUID().toString().replace("-", "");
                codes.add(code);
                String back = redirect + (redirect.contains("?") ? "&" : "?") + "state=" + r.param("state") + "&code=" + code
                        + "&scope=" + r.param("scope");
                return Server.Answer.text(302, back).header("Location", back);
            }
            case "/oauth/token": {
                if (r.param("client_id").isEmpty() || r.param("client_secret").isEmpty()) return bad("client_id and client_secret wanted");
                String grant = r.param("grant_type");
                boolean granted = "authorization_code".equals(grant) ? codes.remove(r.param("code"))
                        : "refresh_token".equals(grant) && refreshTokens.remove(r.param("refresh_token"));
                if (!granted) return bad("invalid " + grant);
                String access = UUID.randomUUID().toString().replace("-", "");
                String refresh = UUID.randomUUID().toString().replace("-", "");
                accessTokens.add(access);
                refreshTokens.add(refresh);
                return Server.Answer.json(Server.map("token_type", "Bearer", "access_token", access, "refresh_token", refresh,
                        "expires_at", System.currentTimeMillis() / 1000 + 21600, "expires_in", 21600));
            }
            case "/api/v3/uploads": {
                String auth = r.header("authorization");
                if (auth == null || !accessTokens.contains(auth.replaceFirst("(?i)^bearer ", ""))) {
                    return Server.Answer.json(401, Server.map("message", "Authorization Error"));
                }
                Server.Part file = null;
                String dataType = r.param("data_type");
                String externalId = r.param("external_id");
                for (Server.Part part : r.parts()) {
                    String name = part.disposition("name");
                    if (name.equals("file")) file = part;
                    if (name.equals("data_type")) dataType = new String(part.data).trim();
                    if (name.equals("external_id")) externalId = new String(part.data).trim();
                }
                if (file == null || !DATA_TYPES.contains(dataType)) return bad("file and data_type (" + DATA_TYPES + ") wanted");
                long id = uploads.incrementAndGet();
                File dir = new File(Server.kept, "strava");
                dir.mkdirs();
                Files.write(new File(dir, id + "." + dataType).toPath(), file.data);
                return Server.Answer.json(201, Server.map("id", id, "id_str", String.valueOf(id), "external_id", externalId,
                        "error", null, "status", "Your activity is still being processed.", "activity_id", null));
            }
            default:
                return Server.Answer.text(404, "no route " + r.path);
        }
    }

    private static Server.Answer bad(String message) {
        return Server.Answer.json(400, Server.map("message", "Bad Request", "errors", List.of(Server.map("code", message))));
    }
}
