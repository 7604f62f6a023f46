// Stub server (not part of the app): one local HTTP server standing in for the app's backends
// (see /work/shared/notes/api.md). It starts empty or from a JSON data file and keeps what is posted.
//   /v3/... or /...          main API (Collection+JSON; flat {"data":[...]} for prs.snapi+json_objects)
//   /v3/photo_files/KIND/ID  images the items link to (PNG)
//   /v3/media_files/ID[/NAME] the file uploaded for team medium ID (a PNG of its own for one never uploaded)
//   /auth/...                auth service (users, oauth/token, magic_links, password_resets)
//   /mobile/...              mobile API (v1/..., v2/...; RFC-7807 errors)
//   /hoyle/... or /cards/    card service
//   /webauth/...             partner code (PKCE)
//   /status/... or /         status page
//   /firebase/...            Firestore, Realtime Database, Storage, Auth and callable functions (Firebase.java)
//   /_stub/state, /_stub/mailbox   state dump and the mails sent (magic-link codes, password resets)
//   POST /_stub/load                replaces the stored data with the posted data file's
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Store store = new Store();
        if (args.length > 1) store.load(Files.readString(Path.of(args[1])));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer stub = new StubServer(store);
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("stub server on http://127.0.0.1:" + port + "/" + (args.length > 1 ? " data " + args[1] : " (empty)"));
    }

    private final Store store;

    StubServer(Store store) { this.store = store; }

    /** A request as the handlers see it. */
    static final class Req {
        String method, path, base, token, contentType = "", accept = "", userAgent = "";
        Map<String, String> query = new LinkedHashMap<>();
        Object body;
        String rawBody;
        byte[] bytes;
    }

    /** A reply: status, JSON body (null = empty), content type. */
    record Res(int status, Object body, String type) {
        static Res json(int status, Object body) { return new Res(status, body, "application/json"); }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = read(ex);
            synchronized (store) { res = route(r); }
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.json(500, Map.of("collection", Map.of("error", Map.of("message", String.valueOf(e)))));
        }
        byte[] bytes = res.body() == null ? new byte[0] : res.body() instanceof byte[] b ? b : Json.write(res.body()).getBytes(StandardCharsets.UTF_8);
        if (res.body() != null) ex.getResponseHeaders().set("Content-Type", res.body() instanceof byte[] ? res.type() : res.type() + "; charset=utf-8");
        ex.sendResponseHeaders(res.status(), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + res.status());
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.token = auth.substring(7).trim();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null) r.contentType = ct;
        String acc = ex.getRequestHeaders().getFirst("Accept");
        if (acc != null) r.accept = acc;
        String ua = ex.getRequestHeaders().getFirst("User-Agent");
        if (ua != null) r.userAgent = ua;
        r.bytes = ex.getRequestBody().readAllBytes();
        r.rawBody = new String(r.bytes, StandardCharsets.UTF_8);
        String trimmed = r.rawBody.trim();
        if (r.path.startsWith("/firebase/storage/")) return r;
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) r.body = Json.parse(trimmed);
        else if (r.contentType.contains("form-urlencoded") && !trimmed.isEmpty()) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(trimmed, form);
            r.body = new LinkedHashMap<String, Object>(form);
        }
        return r;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    // ---------------------------------------------------------------- routing

    private Res route(Req r) {
        List<String> seg = new ArrayList<>();
        for (String s : r.path.split("/")) if (!s.isEmpty()) seg.add(s);
        String first = seg.isEmpty() ? "" : seg.get(0);
        switch (first) {
            case "": return status(r);
            case "status": return status(r);
            case "_stub": return admin(r, seg.subList(1, seg.size()));
            case "auth": return auth(r, seg.subList(1, seg.size()));
            case "mobile": return new Mobile(store, r).handle(seg.subList(1, seg.size()));
            case "hoyle": return cards(r, seg.subList(1, seg.size()));
            case "cards": return cards(r, seg);
            case "webauth": return webauth(r, seg.subList(1, seg.size()));
            case "firebase": return new Firebase(store, r).handle(seg.subList(1, seg.size()));
            case "payments": return new Snapi(store, r).payments(seg.subList(1, seg.size()));
            case "v3":
                if (seg.size() == 4 && seg.get(1).equals("photo_files")) return photo(r, seg.get(3));
                if (seg.size() >= 3 && seg.get(1).equals("media_files")) return mediaFile(r, seg.get(2));
                return new Snapi(store, r).handle(seg.subList(1, seg.size()));
            default: return new Snapi(store, r).handle(seg);
        }
    }

    /** Status page (statuspage JSON): built from stored "status_incidents" and "status_components". */
    private Res status(Req r) {
        List<Map<String, Object>> incidents = store.all("status_incidents");
        List<Object> open = new ArrayList<>();
        for (Map<String, Object> i : incidents) if (!"resolved".equals(String.valueOf(i.get("status")))) open.add(i);
        Map<String, Object> st = new LinkedHashMap<>();
        // The indicator here is only ever "none" or "major", picked by whether any stored incident
        // is unresolved, whereas the Statuspage status API also reports "minor" and "critical" and
        // takes them from the incidents' impact.
        st.put("indicator", open.isEmpty() ? "none" : "major");
        st.put("description", open.isEmpty() ? "All Systems Operational" : "Ongoing incident");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("page", Map.of("id", "stub", "name", "Stub status", "url", r.base + "/status/"));
        out.put("status", st);
        out.put("components", store.all("status_components"));
        out.put("incidents", open);
        return Res.json(200, out);
    }

    private Res admin(Req r, List<String> seg) {
        String what = seg.isEmpty() ? "" : seg.get(0);
        if (what.equals("state")) return Res.json(200, store.dump());
        if (what.equals("load") && r.method.equals("POST")) {
            store.clear();
            store.load(r.rawBody);
            return Res.json(200, Map.of());
        }
        if (what.equals("mailbox")) {
            String email = r.query.get("email");
            List<Object> mails = new ArrayList<>();
            for (Map<String, Object> m : store.mailbox)
                if (email == null || email.equalsIgnoreCase(String.valueOf(m.get("to")))) mails.add(m);
            return Res.json(200, Map.of("mails", mails));
        }
        return Res.json(404, Map.of("error", "not_found"));
    }

    // ---------------------------------------------------------------- auth

    @SuppressWarnings("unchecked")
    private Res auth(Req r, List<String> seg) {
        String what = String.join("/", seg);
        Map<String, Object> body = r.body instanceof Map ? (Map<String, Object>) r.body : new LinkedHashMap<>();
        Map<String, Object> params = new LinkedHashMap<>(r.query);
        params.putAll(body);
        if (r.method.equals("POST") && what.equals("users")) {
            Object u = params.get("user");
            Map<String, Object> user = u instanceof Map ? (Map<String, Object>) u : params;
            String email = str(user.get("email")), password = str(user.get("password"));
            if (email.isEmpty() || password.isEmpty()) return authError(422, "invalid_request", "email and password are required");
            if (store.userByEmail(email) != null) return authError(422, "invalid_request", "email has already been taken");
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("email", email);
            fields.put("first_name", user.getOrDefault("first", user.get("first_name")));
            fields.put("last_name", user.getOrDefault("last", user.get("last_name")));
            fields.put("birthday", user.get("birthday"));
            fields.put("receives_newsletter", user.getOrDefault("newsletter", user.get("receives_newsletter")));
            Map<String, Object> created = store.createUser(fields, password);
            return Res.json(201, tokenBody(store.issueToken(created)));
        }
        if (r.method.equals("POST") && what.equals("oauth/token")) {
            String grant = str(params.get("grant_type"));
            Map<String, Object> user;
            // The code is redeemed without any code_verifier check, unlike PKCE (RFC 7636), where
            // the token endpoint compares the verifier with the challenge sent when the code was
            // made. A bad code or password answers 401 here, while RFC 6749 answers an invalid
            // grant with 400 and an "invalid_grant" error.
            if (!str(params.get("code")).isEmpty() && !grant.equals("password")) {
                user = store.redeemCode(str(params.get("code")));
                if (user == null) return Snapi.error(401, "The code is unknown or was already used");
            } else {
                user = store.userByEmail(str(params.get("username")));
                if (user == null || !store.passwordMatches(user, str(params.get("password"))))
                    return Snapi.error(401, "The provided authorization grant is invalid");
            }
            return Res.json(200, tokenBody(store.issueToken(user)));
        }
        if (r.method.equals("POST") && what.equals("magic_links")) {
            Map<String, Object> user = store.userByEmail(str(params.get("email")));
            if (user == null) return authError(404, "not_found", "No user with that email");
            String code = store.newCode(user);
            String redirect = str(params.get("redirect_uri"));
            store.mail(str(user.get("email")), "magic_link", Map.of("code", code,
                    "link", (redirect.isEmpty() ? "app://redirect.example/startup" : redirect) + "?code=" + code));
            return new Res(201, null, null);
        }
        if (r.method.equals("POST") && what.equals("password_resets")) {
            Object u = params.get("user");
            String email = str(u instanceof Map ? ((Map<String, Object>) u).get("email") : params.get("email"));
            Map<String, Object> user = store.userByEmail(email);
            if (user == null) return authError(404, "not_found", "No user with that email");
            store.mail(email, "password_reset", Map.of("code", store.newCode(user)));
            return new Res(201, null, null);
        }
        return authError(404, "not_found", "No route " + r.method + " /auth/" + what);
    }

    private static Map<String, Object> tokenBody(String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", token);
        m.put("token_type", "bearer");
        m.put("scope", "read write");
        // This expiry is a fixed figure only: tokens kept by Store are never timed out, so a token
        // stays valid until the data is cleared or reloaded, unlike an OAuth server, which stops
        // accepting it after expires_in seconds.
        m.put("expires_in", 7200);
        m.put("created_at", System.currentTimeMillis() / 1000);
        return m;
    }

    private static Res authError(int status, String error, String description) {
        return Res.json(status, Map.of("error", error, "error_description", description));
    }

    // ---------------------------------------------------------------- web auth (PKCE partner code)

    private Res webauth(Req r, List<String> seg) {
        Map<String, Object> user = store.userByToken(r.token);
        if (user == null) return Res.json(401, Map.of("error", "unauthorized"));
        if (r.method.equals("POST") && String.join("/", seg).equals("oauth/partners/code"))
            return Res.json(200, Map.of("code", store.newCode(user)));
        return Res.json(404, Map.of("error", "not_found"));
    }

    // ---------------------------------------------------------------- hoyle cards

    /**
     * Cards of a team (team_id): stored "cards" items of that team, an event_upcoming card for its
     * next event and a last_game card for its latest scored game, each kept only if card_types
     * (when given) names its type.
     */
    private Res cards(Req r, List<String> seg) {
        if (store.userByToken(r.token) == null) return Res.json(401, Map.of("error", "unauthorized"));
        String teamId = r.query.getOrDefault("team_id", "");
        List<String> types = List.of(r.query.getOrDefault("card_types", "").split("\\s*,\\s*"));
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : store.all("cards"))
            if (teamId.isEmpty() || teamId.equals(str(c.get("team_id")))) data.add(c);
        Map<String, Object> next = null, last = null;
        String now = java.time.Instant.now().toString();
        for (Map<String, Object> e : store.all("events")) {
            if (!teamId.equals(str(e.get("team_id"))) || Snapi.truthy(e.get("is_canceled"))) continue;
            String start = str(e.get("start_date"));
            if (start.compareTo(now) >= 0 && (next == null || start.compareTo(str(next.get("start_date"))) < 0)) next = e;
            if (start.compareTo(now) < 0 && Snapi.truthy(e.get("is_game")) && e.get("points_for_team") != null
                    && (last == null || start.compareTo(str(last.get("start_date"))) > 0)) last = e;
        }
        if (next != null) data.add(eventCard("event_upcoming", next, Snapi.truthy(next.get("is_game")) ? "Next Game" : "Next Event", r));
        if (last != null) {
            Map<String, Object> card = eventCard("last_game", last, "Last Game", r);
            Map<String, Object> team = store.get("teams", Long.parseLong(teamId));
            Map<String, Object> score = new LinkedHashMap<>();
            score.put("scores_with_points", true);
            score.put("opponent_name", str(last.get("opponent_name")));
            score.put("opponent_score", str(last.get("points_for_opponent")));
            score.put("team_name", team == null ? "" : str(team.get("name")));
            score.put("team_score", str(last.get("points_for_team")));
            score.put("opponent_shootout_points", last.get("shootout_points_for_opponent"));
            score.put("team_shootout_points", last.get("shootout_points_for_team"));
            card.put("score", score);
            data.add(card);
        }
        if (!r.query.getOrDefault("card_types", "").isEmpty()) data.removeIf(c -> !types.contains(str(((Map<?, ?>) c).get("type"))));
        return Res.json(200, Map.of("data", data));
    }

    /** A card about one stored event, with the availability counts of its team's answers. */
    private Map<String, Object> eventCard(String type, Map<String, Object> e, String title, Req r) {
        String teamId = str(e.get("team_id")), eventId = str(e.get("id"));
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("id", eventId);
        event.put("time_zone_iana", e.getOrDefault("time_zone_iana_name", "UTC"));
        event.put("tbd", Snapi.truthy(e.get("is_tbd")));
        event.put("start_date", str(e.get("start_date")));
        event.put("is_live", false);
        event.put("is_game", Snapi.truthy(e.get("is_game")));
        event.put("icon_color", str(e.get("icon_color")));
        event.put("event_title", str(e.get(Snapi.truthy(e.get("is_game")) && e.get("opponent_name") != null ? "opponent_name" : "name")));
        event.put("event_location", str(e.get("location_name")));
        event.put("event_address", e.get("location_address"));
        event.put("duration", str(e.get("duration_in_minutes")).matches("\\d+") ? Long.parseLong(str(e.get("duration_in_minutes"))) : 0L);
        event.put("canceled", Snapi.truthy(e.get("is_canceled")));
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", type + "-" + eventId);
        card.put("type", type);
        card.put("rank_order", type.equals("event_upcoming") ? 1.0 : 2.0);
        card.put("title", title);
        card.put("subtitle", null);
        card.put("title_photo_url", null);
        card.put("team", Map.of("id", teamId));
        card.put("event", event);
        card.put("default_action", "cyratia://event?event_id=" + eventId + "&team_id=" + teamId);
        card.put("CTAs", List.of());
        int going = 0, no = 0, maybe = 0, unknown = 0;
        Integer mine = null;
        String memberId = "";
        String contactId = r.query.getOrDefault("contact_id", "");
        if (contactId.matches("\\d+") && store.get("contacts", Long.parseLong(contactId)) != null)
            memberId = str(store.get("contacts", Long.parseLong(contactId)).get("member_id"));
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> a : store.all("availabilities")) if (eventId.equals(str(a.get("event_id")))) answers.add(a);
        for (Map<String, Object> a : answers) {
            String code = str(a.get("status_code"));
            if (code.equals("1")) going++; else if (code.equals("0")) no++; else if (code.equals("2")) maybe++; else unknown++;
            if (memberId.equals(str(a.get("member_id"))) && code.matches("[012]")) mine = Integer.parseInt(code);
        }
        if (!answers.isEmpty()) {
            Map<String, Object> availability = new LinkedHashMap<>();
            availability.put("status_code", mine);
            availability.put("availability_summary_display_string", going + " going, " + maybe + " maybe, " + no + " not going");
            availability.put("availability_summary_counts", Map.of("unknown", unknown, "no", no, "maybe", maybe, "going", going));
            String state = mine == null ? "unknown" : mine == 1 ? "going" : mine == 0 ? "no" : "maybe";
            availability.put("availability_state_string", state);
            availability.put("availability_state", state);
            availability.put("availability_lock_window", null);
            card.put("availability", availability);
        }
        return card;
    }

    /**
     * A photo file (v3/photo_files/{kind}/{id}, as item links name them): a PNG of the asked width and
     * height (default 128) in a colour of its own per id. Image loaders fetch these without a token.
     */
    private static Res photo(Req r, String id) {
        int w = r.query.getOrDefault("width", "").matches("\\d{1,4}") ? Integer.parseInt(r.query.get("width")) : 128;
        int h = r.query.getOrDefault("height", "").matches("\\d{1,4}") ? Integer.parseInt(r.query.get("height")) : w;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(Math.max(w, 1), Math.max(h, 1), java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (id.hashCode() * 0x9E3779B1) & 0xbfbfbf;
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return new Res(200, png.toByteArray(), "image/png");
    }

    /** The file uploaded for a team medium (v3/media_files/{id}/{name}), as it was sent; one never uploaded gets a PNG. */
    private Res mediaFile(Req r, String id) {
        Map<String, Object> f = id.matches("\\d+") ? store.get("media_files", Long.parseLong(id)) : null;
        if (f == null) return photo(r, "media" + id);
        String type = str(f.get("content_type"));
        return new Res(200, Base64.getDecoder().decode(str(f.get("data"))), type.isEmpty() ? "application/octet-stream" : type);
    }

    static String str(Object o) { return o == null ? "" : o instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : o.toString(); }

    static String base64Url(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
