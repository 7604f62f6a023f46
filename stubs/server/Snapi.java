// Stub server (not part of the app): the main API ("SNAPI", Collection+JSON under /v3/) over Store.
// Generic per type: GET type[?f=v], GET type/search?f=a,b, GET/PUT/PATCH/DELETE type/{id}, POST type
// (template body and/or query parameters). Derived endpoints: me, invitation_finder, teams/active,
// members/personas, divisions/active|children, generate_firebase_token, gcm_devices/refresh_device,
// teams/toggle_team_visibility_on_dashboard, ppids/user_privacy_settings|opt_in|opt_out.
// A user_id filter on items without user_id means "of the user's teams" (by team_id, or id for teams).
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Snapi {
    private static final Set<String> NOT_FILTERS = Set.of("page_size", "page_number", "started_after", "started_before",
            "version", "project", "sort_due_at", "sort", "types", "scope_to");
    private final Store store;
    private final StubServer.Req r;
    private Map<String, Object> user;

    Snapi(Store store, StubServer.Req r) { this.store = store; this.r = r; }

    StubServer.Res handle(List<String> seg) {
        if (seg.isEmpty() && r.method.equals("GET")) return root();
        user = store.userByToken(r.token);
        boolean open = seg.size() == 1 && seg.get(0).equals("invitation_finder");
        if (user == null && !open) return error(401, r.token == null ? "No access token given" : "Unknown access token");
        String type = seg.get(0);
        String second = seg.size() > 1 ? seg.get(1) : null;
        boolean numeric = second != null && second.matches("\\d+");
        switch (r.method) {
            case "GET":
                if (type.equals("me") && second == null) return collection("users", List.of(user));
                if (type.equals("invitation_finder")) return invitationFinder();
                if (type.equals("generate_firebase_token")) return firebaseToken();
                if (type.equals("teams") && "active".equals(second)) return collection("teams", activeTeams());
                if (type.equals("members") && "personas".equals(second)) return collection("members", filter("members", Map.of("user_id", userIdParam())));
                if (type.equals("ppids") && "user_privacy_settings".equals(second)) return privacySettings(null);
                if (type.equals("divisions") && "active".equals(second)) return collection("divisions", activeDivisions());
                if (type.equals("divisions") && "children".equals(second))
                    return collection("divisions", filter("divisions", Map.of("parent_id", r.query.getOrDefault("id", ""))));
                if (second == null || second.equals("search")) return collection(type, filter(type, r.query));
                if (numeric) {
                    Map<String, Object> item = store.get(type, Long.parseLong(second));
                    return item == null ? error(404, type + " " + second + " not found") : collection(type, List.of(item));
                }
                return error(404, "No route GET " + r.path);
            case "POST":
                if (type.equals("gcm_devices") && "refresh_device".equals(second)) return refreshDevice();
                if (type.equals("teams") && "toggle_team_visibility_on_dashboard".equals(second)) return toggleVisibility();
                if (type.equals("ppids") && ("opt_in".equals(second) || "opt_out".equals(second))) return privacySettings(second.equals("opt_in"));
                if (second == null) return created(type, store.create(type, fields()));
                if (numeric) return updated(type, second);
                return error(404, "No route POST " + r.path);
            case "PUT":
            case "PATCH":
                return numeric ? updated(type, second) : error(404, "No route " + r.method + " " + r.path);
            case "DELETE":
                if (numeric && store.delete(type, Long.parseLong(second))) return new StubServer.Res(204, null, null);
                return error(404, type + " " + second + " not found");
            default:
                return error(405, "Method not allowed");
        }
    }

    /** Payment URLs handed out by items: GET payments/type/id, POST payments/type, in {"data":…} form. */
    StubServer.Res payments(List<String> seg) {
        if (store.userByToken(r.token) == null) return error(401, "Unknown access token");
        if (seg.isEmpty()) return error(404, "No route");
        String type = "payments_" + seg.get(0);
        if (r.method.equals("POST") && seg.size() == 1) return StubServer.Res.json(201, Map.of("data", store.create(type, fields())));
        if (r.method.equals("GET") && seg.size() == 1) return StubServer.Res.json(200, Map.of("data", store.all(type)));
        if (seg.size() == 2 && seg.get(1).matches("\\d+")) {
            long id = Long.parseLong(seg.get(1));
            Map<String, Object> item = r.method.equals("GET") ? store.get(type, id) : store.update(type, id, fields());
            if (item != null) return StubServer.Res.json(200, Map.of("data", item));
        }
        return error(404, "Not found");
    }

    // ---------------------------------------------------------------- derived endpoints

    private String userIdParam() { return r.query.getOrDefault("user_id", StubServer.str(user.get("id"))); }

    private Set<String> teamIdsOf(String userId) {
        Set<String> teamIds = new LinkedHashSet<>();
        for (Map<String, Object> m : store.all("members")) if (userId.equals(StubServer.str(m.get("user_id")))) teamIds.add(StubServer.str(m.get("team_id")));
        return teamIds;
    }

    private List<Map<String, Object>> activeTeams() {
        Set<String> teamIds = teamIdsOf(userIdParam());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : store.all("teams"))
            if (teamIds.contains(StubServer.str(t.get("id"))) && !Boolean.TRUE.equals(t.get("is_retired")) && !"true".equals(t.get("is_retired"))) out.add(t);
        return out;
    }

    private List<Map<String, Object>> activeDivisions() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : filter("divisions", Map.of("user_id", userIdParam())))
            if (!Boolean.TRUE.equals(d.get("is_archived"))) out.add(d);
        return out;
    }

    private StubServer.Res invitationFinder() {
        String email = r.query.getOrDefault("email_address", "");
        Map<String, Object> u = store.userByEmail(email);
        boolean hasTeam = false, pending = false;
        if (u != null) hasTeam = !filter("members", Map.of("user_id", StubServer.str(u.get("id")))).isEmpty();
        for (Map<String, Object> e : store.all("contact_email_addresses"))
            if (email.equalsIgnoreCase(StubServer.str(e.get("email"))) && Boolean.TRUE.equals(e.get("is_invited"))
                    && !Boolean.TRUE.equals(e.get("is_accepted"))) pending = true;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", u == null ? 0 : u.get("id"));
        item.put("email_address", email);
        item.put("has_existing_team", hasTeam);
        item.put("is_existing_user", u != null);
        item.put("is_invitation_pending", pending);
        return StubServer.Res.json(200, render("invitation_finder", List.of(item), false));
    }

    /** A JWT (unsigned) whose payload carries the user, team and an exp one hour ahead. */
    private StubServer.Res firebaseToken() {
        long now = System.currentTimeMillis() / 1000;
        String payload = Json.write(Map.of("uid", StubServer.str(user.get("id")), "team_id", r.query.getOrDefault("team_id", ""),
                "project", r.query.getOrDefault("project", ""), "iat", now, "exp", now + 3600));
        String jwt = StubServer.base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + StubServer.base64Url(payload) + "."
                + StubServer.base64Url("stub");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", user.get("id"));
        item.put("token", jwt);
        return StubServer.Res.json(200, render("firebase_tokens", List.of(item), false));
    }

    /** Flips is_hidden_on_dashboard of the teams named in team_ids and returns them. */
    private StubServer.Res toggleVisibility() {
        List<Map<String, Object>> teams = new ArrayList<>();
        for (String id : r.query.getOrDefault("team_ids", "").split(",")) {
            Map<String, Object> t = id.matches("\\d+") ? store.get("teams", Long.parseLong(id)) : null;
            if (t == null) continue;
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("is_hidden_on_dashboard", !Boolean.TRUE.equals(t.get("is_hidden_on_dashboard")) && !"true".equals(t.get("is_hidden_on_dashboard")));
            teams.add(store.update("teams", Store.id(t), f));
        }
        return collection("teams", teams);
    }

    /**
     * The user's ad-privacy settings (one "ppids" item per user, made on first use); optIn non-null
     * records an opt-in or opt-out. Ids are strings, as the app's PrivacySettings reads them.
     */
    private StubServer.Res privacySettings(Boolean optIn) {
        String uid = userIdParam();
        List<Map<String, Object>> found = filter("ppids", Map.of("user_id", uid));
        Map<String, Object> item = found.isEmpty() ? store.create("ppids", new LinkedHashMap<>(Map.of("user_id", uid))) : found.get(0);
        if (optIn != null) {
            Map<String, Object> f = new LinkedHashMap<>();
            String now = java.time.Instant.now().toString();
            f.put("opted_in", optIn);
            f.put(optIn ? "opted_in_at" : "opted_out_at", now);
            f.put(optIn ? "opted_in_by_user_id" : "opted_out_by_user_id", StubServer.str(user.get("id")));
            item = store.update("ppids", Store.id(item), f);
        }
        Map<String, Object> out = new LinkedHashMap<>(item);
        out.put("id", StubServer.str(item.get("id")));
        return new StubServer.Res(200, flat() ? Map.of("data", List.of(out)) : render("ppids", List.of(out), false), contentType());
    }

    private StubServer.Res refreshDevice() {
        String id = r.query.getOrDefault("id", "");
        Map<String, Object> f = fields();
        f.remove("id");
        if (id.matches("\\d+") && store.get("gcm_devices", Long.parseLong(id)) != null) return updated("gcm_devices", id);
        return created("gcm_devices", store.create("gcm_devices", f));
    }

    // ---------------------------------------------------------------- generic

    private StubServer.Res created(String type, Map<String, Object> item) {
        if (type.equals("teams") && user != null) {
            // The creator of a team becomes its owner and manager.
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("team_id", item.get("id"));
            m.put("user_id", user.get("id"));
            m.put("first_name", user.get("first_name"));
            m.put("last_name", user.get("last_name"));
            m.put("email_addresses", List.of(StubServer.str(user.get("email"))));
            m.put("is_owner", true);
            m.put("is_manager", true);
            m.put("is_non_player", false);
            store.create("members", m);
            store.createAt("teams_preferences", Store.id(item), new LinkedHashMap<>(Map.of("team_id", item.get("id"))));
        }
        return new StubServer.Res(201, body(type, List.of(item)), contentType());
    }

    private StubServer.Res updated(String type, String id) {
        Map<String, Object> item = store.update(type, Long.parseLong(id), fields());
        return item == null ? error(404, type + " " + id + " not found") : collection(type, List.of(item));
    }

    /** Items of a type matching every filter field (a comma-separated value matches any of its parts). */
    private List<Map<String, Object>> filter(String type, Map<String, String> params) {
        List<Map<String, Object>> out = new ArrayList<>();
        String after = params.get("started_after"), before = params.get("started_before");
        for (Map<String, Object> item : store.all(type)) {
            boolean ok = true;
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (NOT_FILTERS.contains(p.getKey()) || p.getKey().startsWith("sort_")) continue;
                String v = StubServer.str(item.get(p.getKey()));
                boolean any = false;
                if (p.getKey().equals("user_id") && !item.containsKey("user_id") && (type.equals("teams") || item.containsKey("team_id"))) {
                    String team = StubServer.str(item.get(type.equals("teams") ? "id" : "team_id"));
                    for (String want : p.getValue().split(",")) if (teamIdsOf(want).contains(team)) any = true;
                } else
                for (String want : p.getValue().split(",")) if (want.equals(v)) any = true;
                if (!any) { ok = false; break; }
            }
            String start = StubServer.str(item.get("start_date"));
            if (after != null && start.compareTo(after) < 0) ok = false;
            if (before != null && start.compareTo(before) >= 0) ok = false;
            if (ok) out.add(item);
        }
        int size = intParam("page_size", Integer.MAX_VALUE), number = intParam("page_number", 1);
        if (size == Integer.MAX_VALUE) return out;
        int from = Math.min(out.size(), (number - 1) * size);
        return new ArrayList<>(out.subList(from, Math.min(out.size(), from + size)));
    }

    private int intParam(String name, int dflt) {
        String v = r.query.get(name);
        return v != null && v.matches("\\d+") ? Integer.parseInt(v) : dflt;
    }

    /** Fields of a write: query parameters, then the template's name/value pairs (or a flat JSON object). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> fields() {
        Map<String, Object> f = new LinkedHashMap<>();
        r.query.forEach((k, v) -> f.put(k, typed(v)));
        if (r.body instanceof Map<?, ?> b) {
            Object t = b.get("template");
            Object data = t instanceof Map<?, ?> tm ? tm.get("data") : b.get("data");
            if (data instanceof List<?> l) {
                for (Object o : l)
                    if (o instanceof Map<?, ?> nv && nv.get("name") != null) f.put(nv.get("name").toString(), nv.get("value"));
            } else if (t == null) {
                ((Map<String, Object>) b).forEach(f::put);
            }
        }
        return f;
    }

    private static Object typed(String v) {
        if (v.equals("true") || v.equals("false")) return Boolean.valueOf(v);
        if (v.matches("-?\\d{1,15}")) return Long.parseLong(v);
        return v;
    }

    private boolean flat() {
        return r.contentType.contains("json_objects") || r.accept.contains("json_objects");
    }

    private String contentType() { return flat() ? "application/prs.snapi+json_objects" : "application/json"; }

    private StubServer.Res collection(String type, List<Map<String, Object>> items) {
        return new StubServer.Res(200, body(type, items), contentType());
    }

    private Object body(String type, List<Map<String, Object>> items) { return render(type, items, flat()); }

    private Object render(String type, List<Map<String, Object>> items, boolean flat) {
        if (flat) return Map.of("data", items);
        String v3 = r.base + "/v3/";
        List<Object> rendered = new ArrayList<>();
        for (Map<String, Object> item : items) {
            List<Object> data = new ArrayList<>();
            List<Object> links = new ArrayList<>();
            for (Map.Entry<String, Object> e : item.entrySet()) {
                data.add(nv(e.getKey(), e.getValue()));
                String k = e.getKey();
                if (k.endsWith("_id") && !k.equals("id") && e.getValue() != null && !(e.getValue() instanceof Map) && !(e.getValue() instanceof List)
                        && !StubServer.str(e.getValue()).isEmpty()) {
                    String rel = k.substring(0, k.length() - 3);
                    links.add(Map.of("rel", rel, "href", v3 + plural(rel) + "/" + StubServer.str(e.getValue())));
                }
            }
            if (!item.containsKey("type")) data.add(nv("type", singular(type)));
            Map<String, Object> it = new LinkedHashMap<>();
            it.put("href", v3 + type + "/" + StubServer.str(item.get("id")));
            it.put("rel", singular(type));
            it.put("data", data);
            it.put("links", links);
            rendered.add(it);
        }
        List<Object> template = new ArrayList<>();
        for (String n : store.fieldNames(type)) if (!n.equals("id")) template.add(nv(n, null));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("version", "3.0.0");
        c.put("href", v3 + type);
        c.put("rel", type);
        c.put("prompt", "");
        c.put("template", Map.of("data", template));
        c.put("links", List.of(Map.of("rel", "root", "href", v3)));
        c.put("queries", List.of(Map.of("rel", "search", "href", v3 + type + "/search", "data", List.of(nv("id", null)))));
        c.put("commands", List.of());
        c.put("items", rendered);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total_items", items.size());
        page.put("page_size", intParam("page_size", Math.max(25, items.size())));
        page.put("page_number", intParam("page_number", 1));
        c.put("page_info", page);
        return Map.of("collection", c);
    }

    /** The root: links to every stored type and the common entry points. */
    private StubServer.Res root() {
        String v3 = r.base + "/v3/";
        Set<String> rels = new LinkedHashSet<>(List.of("me", "teams", "plans", "sports", "countries", "time_zones", "members", "events", "messages"));
        rels.addAll(store.dump().keySet());
        List<Object> links = new ArrayList<>();
        for (String rel : rels) if (!rel.startsWith("_")) links.add(Map.of("rel", rel, "href", v3 + rel));
        links.add(Map.of("rel", "authorization_magic_links", "href", r.base + "/auth/magic_links"));
        links.add(Map.of("rel", "authorization_users", "href", r.base + "/auth/users"));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("version", "3.0.0");
        c.put("href", v3);
        c.put("rel", "root");
        c.put("prompt", "");
        c.put("template", Map.of("data", List.of()));
        c.put("links", links);
        c.put("queries", List.of());
        c.put("commands", List.of());
        c.put("items", List.of());
        c.put("page_info", Map.of("total_items", 0, "page_size", 25, "page_number", 1));
        return StubServer.Res.json(200, Map.of("collection", c));
    }

    private static Map<String, Object> nv(String name, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("value", value);
        return m;
    }

    static String singular(String type) {
        if (type.endsWith("ies")) return type.substring(0, type.length() - 3) + "y";
        if (type.endsWith("sses") || type.endsWith("xes")) return type.substring(0, type.length() - 2);
        return type.endsWith("s") ? type.substring(0, type.length() - 1) : type;
    }

    static String plural(String rel) {
        if (rel.endsWith("y")) return rel.substring(0, rel.length() - 1) + "ies";
        if (rel.endsWith("s") || rel.endsWith("x")) return rel + "es";
        return rel + "s";
    }

    private StubServer.Res error(int status, String message) {
        return StubServer.Res.json(status, Map.of("collection", Map.of("error", Map.of("message", message))));
    }
}
