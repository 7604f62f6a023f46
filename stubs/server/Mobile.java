// Stub server (not part of the app): the mobile API ("mojito", plain JSON, RFC-7807 errors) over Store.
// v1/user/me, v1/start/check-email, v1/start/check-invitations, v2/one/teams, v1/team/{id},
// v2/entitlements, v2/subscriptions, v1/subscriptions, healthcheck — computed from the stored data
// (types "entitlements" and "subscriptions" with user_id, "ts_one_teams" with user_id, "teams").
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mobile {
    private final Store store;
    private final StubServer.Req r;

    Mobile(Store store, StubServer.Req r) { this.store = store; this.r = r; }

    @SuppressWarnings("unchecked")
    StubServer.Res handle(List<String> seg) {
        String path = String.join("/", seg);
        Map<String, Object> body = r.body instanceof Map ? (Map<String, Object>) r.body : Map.of();
        if (path.equals("healthcheck")) return new StubServer.Res(200, null, null);
        if (path.equals("v1/start/check-email") && r.method.equals("POST")) {
            if (store.userByEmail(StubServer.str(body.get("email"))) == null) return problem(404, "Not Found", "No account for this email");
            return ok(Map.of("nextStep", "enter_password"));
        }
        Map<String, Object> user = store.userByToken(r.token);
        if (user == null) return problem(401, "Unauthorized", r.token == null ? "No access token given" : "Unknown access token");
        String uid = StubServer.str(user.get("id"));
        if (path.equals("v1/user/me")) {
            Map<String, Object> me = new LinkedHashMap<>();
            me.put("capabilities", entitlements(uid).contains("ad_free") ? List.of("me:ad_free") : List.of());
            me.put("revenueCatUuid", StubServer.str(user.get("uuid")));
            return ok(me);
        }
        if (path.equals("v2/entitlements")) return ok(Map.of("entitlements", entitlements(uid)));
        if (path.equals("v2/subscriptions") || path.equals("v1/subscriptions"))
            return ok(Map.of("entitlements", entitlements(uid), "subscriptions", byUser("subscriptions", uid)));
        if (path.equals("v2/one/teams")) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("cta", null);
            info.put("message", null);
            return ok(Map.of("info", info, "teams", byUser("ts_one_teams", uid)));
        }
        if (seg.size() == 3 && path.startsWith("v1/team/") && seg.get(2).matches("\\d+")) {
            Map<String, Object> team = store.get("teams", Long.parseLong(seg.get(2)));
            if (team == null) return problem(404, "Not Found", "No team " + seg.get(2));
            Object caps = team.get("user_team_capabilities");
            Map<String, Object> analytics = new LinkedHashMap<>();
            analytics.put("inferredContentAge", StubServer.str(team.get("age_group")));
            analytics.put("orgId", team.get("division_id") == null ? null : StubServer.str(team.get("division_id")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("userTeamCapabilities", caps instanceof List ? caps : List.of());
            out.put("analytics", analytics);
            out.put("id", team.get("id"));
            return ok(out);
        }
        if (path.equals("v1/start/check-invitations") && r.method.equals("POST")) return ok(Map.of());
        return problem(404, "Not Found", "No route " + r.method + " /" + path);
    }

    private List<String> entitlements(String uid) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> e : byUser("entitlements", uid)) out.add(StubServer.str(e.get("name")));
        return out;
    }

    private List<Map<String, Object>> byUser(String type, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : store.all(type)) if (uid.equals(StubServer.str(i.get("user_id")))) out.add(i);
        return out;
    }

    private static StubServer.Res ok(Object body) { return StubServer.Res.json(200, body); }

    private StubServer.Res problem(int status, String title, String detail) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("type", "about:blank");
        p.put("title", title);
        p.put("status", status);
        p.put("detail", detail);
        return new StubServer.Res(status, p, "application/problem+json");
    }
}
