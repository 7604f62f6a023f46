// Stub server (not part of the app): the mobile API ("mojito", plain JSON, RFC-7807 errors) over Store.
// v1/user/me, v1/start/check-email, v1/start/check-invitations, v2/one/teams, v1/team/{id},
// teams/{id}/deposit-accounts (and POST …/onboarding-link: opens the team's account), teams/{id}/links, v2/entitlements,
// v2/subscriptions, v1/subscriptions, healthcheck, v1/library/group, v1/library/layout/{id}, v2/library/content/{id} —
// computed from the stored data (types "entitlements", "subscriptions" and "ts_one_teams" with user_id, "deposit_accounts",
// "registration_insurances" and "team_stores" with team_id, "teams", "members", invited email addresses,
// "library_layouts" and "library_items"); nps-survey/submit keeps the answer as an "nps_surveys" item with
// the user's id.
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
            // A user whose teams moved to the One app is sent there; pending invitations (when
            // asked) are sent; any other known user enters a password; an unknown email is a 404.
            String email = StubServer.str(body.get("email"));
            Map<String, Object> known = store.userByEmail(email);
            List<Map<String, Object>> oneTeams = known == null ? List.of() : byUser("ts_one_teams", StubServer.str(known.get("id")));
            if (!oneTeams.isEmpty()) {
                Map<String, Object> switchApp = new LinkedHashMap<>(oneInfo(oneTeams));
                switchApp.put("alternatives", List.of());
                return ok(Map.of("nextStep", "switch_app", "switchApp", switchApp));
            }
            if (Snapi.truthy(body.get("includeInvitations")) && !Snapi.pendingInvitations(store, email).isEmpty())
                return ok(Map.of("nextStep", "send_invitations"));
            if (known == null) return problem(404, "Not Found", "No account for this email");
            return ok(Map.of("nextStep", "enter_password"));
        }
        if (path.equals("v1/start/check-invitations") && r.method.equals("POST")) {
            Map<String, Object> known = store.userByEmail(StubServer.str(body.get("email")));
            boolean one = known != null && !byUser("ts_one_teams", StubServer.str(known.get("id"))).isEmpty();
            return ok(Map.of("nextStep", one ? "switch_app" : "unknown_default_open_api"));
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
        if (path.equals("nps-survey/submit") && r.method.equals("POST")) {
            Map<String, Object> answer = new LinkedHashMap<>(body);
            answer.put("user_id", uid);
            store.create("nps_surveys", answer);
            return new StubServer.Res(204, null, null);
        }
        if (path.equals("v2/entitlements")) return ok(Map.of("entitlements", entitlements(uid)));
        if (path.equals("v2/subscriptions") || path.equals("v1/subscriptions"))
            return ok(Map.of("entitlements", entitlements(uid), "subscriptions", byUser("subscriptions", uid)));
        if (path.equals("v2/one/teams")) {
            List<Map<String, Object>> teams = byUser("ts_one_teams", uid);
            return ok(Map.of("info", oneInfo(teams), "teams", teams));
        }
        if (seg.size() == 3 && seg.get(0).equals("teams") && seg.get(2).equals("deposit-accounts") && seg.get(1).matches("\\d+")) {
            // Owners and managers of the team may open an account while it has none.
            String teamId = seg.get(1);
            List<Map<String, Object>> accounts = new ArrayList<>();
            for (Map<String, Object> a : store.all("deposit_accounts")) if (teamId.equals(StubServer.str(a.get("team_id")))) accounts.add(a);
            boolean manages = false;
            for (Map<String, Object> m : byUser("members", uid))
                if (teamId.equals(StubServer.str(m.get("team_id"))) && (Snapi.truthy(m.get("is_owner")) || Snapi.truthy(m.get("is_manager")))) manages = true;
            return ok(Map.of("ableToCreateDepositAccount", manages && accounts.isEmpty(), "depositAccounts", accounts));
        }
        if (seg.size() == 3 && seg.get(0).equals("teams") && seg.get(2).equals("links") && seg.get(1).matches("\\d+")) {
            // A team's partner links: its first registration insurance and its stores.
            Map<String, Object> links = new LinkedHashMap<>();
            for (Map<String, Object> i : store.all("registration_insurances"))
                if (seg.get(1).equals(StubServer.str(i.get("team_id")))) links.putIfAbsent("registrationInsurance", i);
            List<Map<String, Object>> stores = new ArrayList<>();
            for (Map<String, Object> s : store.all("team_stores")) if (seg.get(1).equals(StubServer.str(s.get("team_id")))) stores.add(s);
            links.put("stores", stores);
            return ok(links);
        }
        if (seg.size() >= 4 && seg.get(0).equals("teams") && seg.get(2).equals("deposit-accounts") && path.endsWith("/onboarding-link")
                && r.method.equals("POST")) return onboardingLink(uid, seg.get(1), seg.size() == 5 ? seg.get(3) : null, body);
        if (path.equals("v1/library/group")) {
            // The tabs are the stored layouts; the first is shown first.
            List<Map<String, Object>> layouts = store.all("library_layouts");
            if (layouts.isEmpty()) return problem(404, "Not Found", "The library has no layouts");
            List<Object> tabs = new ArrayList<>();
            for (Map<String, Object> l : layouts) tabs.add(Map.of("id", StubServer.str(l.get("id")), "title", StubServer.str(l.get("title"))));
            Map<String, Object> team = r.query.getOrDefault("teamId", "").matches("\\d+") ? store.get("teams", Long.parseLong(r.query.get("teamId"))) : null;
            return ok(Map.of("analytics", Map.of("inferredContentAge", team == null ? "" : StubServer.str(team.get("age_group"))),
                    "defaultSelectedLayout", layout(layouts.get(0), uid), "tabs", tabs));
        }
        if (seg.size() == 4 && path.startsWith("v1/library/layout/")) {
            Map<String, Object> layout = seg.get(3).matches("\\d+") ? store.get("library_layouts", Long.parseLong(seg.get(3))) : null;
            return layout == null ? problem(404, "Not Found", "No layout " + seg.get(3)) : ok(layout(layout, uid));
        }
        if (seg.size() == 4 && path.startsWith("v2/library/content/")) {
            Map<String, Object> item = libraryItem(seg.get(3));
            if (item == null) return problem(404, "Not Found", "No content " + seg.get(3));
            if (Snapi.truthy(item.get("is_premium")) && !entitlements(uid).contains(PREMIUM)) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("type", "https://club-app.example/content/problem/1001");
                p.put("title", "Premium content");
                p.put("status", 403);
                p.put("detail", "\"" + StubServer.str(item.get("title")) + "\" comes with a premium plan");
                p.put("extensions", Map.of("entitlementIds", entitlements(uid)));
                return new StubServer.Res(403, p, "application/problem+json");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("isPremiumContent", Snapi.truthy(item.get("is_premium")));
            out.put("type", StubServer.str(item.get("type")));
            out.put(detailKey(item), details(item));
            return ok(out);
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
        return problem(404, "Not Found", "No route " + r.method + " /" + path);
    }

    /**
     * A deposit-account onboarding (or update) link of the payment processor for a team's owner or manager; the
     * team's first link opens its account, which waits for the information asked there.
     */
    private StubServer.Res onboardingLink(String uid, String teamId, String accountId, Map<String, Object> body) {
        boolean manages = false;
        for (Map<String, Object> m : byUser("members", uid))
            if (teamId.equals(StubServer.str(m.get("team_id"))) && (Snapi.truthy(m.get("is_owner")) || Snapi.truthy(m.get("is_manager")))) manages = true;
        if (!manages) return problem(403, "Forbidden", "Only the team's owner or managers set up its deposit account");
        Map<String, Object> account = accountId == null ? null : store.get("deposit_accounts", Long.parseLong(accountId));
        if (accountId != null && account == null) return problem(404, "Not Found", "No deposit account " + accountId);
        if (account == null) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("team_id", Long.parseLong(teamId));
            a.put("status", "information_required");
            a.put("ableToSendInvoices", false);
            a.put("ableToStartStripeOnboarding", true);
            a.put("ableToUpdateStripeAccount", false);
            account = store.create("deposit_accounts", a);
        }
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("onboardingLinkUrl", r.base + "/payments/onboarding/" + StubServer.str(account.get("id")) + "?type=" + StubServer.str(body.get("type")));
        link.put("returnUrl", StubServer.str(body.getOrDefault("returnUrl", r.base + "/payments/return")));
        link.put("refreshUrl", StubServer.str(body.getOrDefault("refreshUrl", r.base + "/payments/refresh")));
        return ok(link);
    }

    /** What the One app offers for these teams: a message and a link to the first. */
    private Map<String, Object> oneInfo(List<Map<String, Object>> teams) {
        String link = teams.isEmpty() ? r.base + "/one" : StubServer.str(teams.get(0).get("link"));
        return Map.of("message", teams.size() + (teams.size() == 1 ? " team is" : " teams are") + " in the One app",
                "cta", Map.of("label", "Open the One app", "link", link));
    }

    /** The entitlement that opens premium library content. */
    private static final String PREMIUM = "premium_content";

    /** A stored layout: its components, each with the teasers of the items it names (item_ids). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> layout(Map<String, Object> layout, String uid) {
        List<Object> components = new ArrayList<>();
        Object stored = layout.get("components");
        for (Object o : stored instanceof List ? (List<Object>) stored : List.of()) {
            Map<String, Object> c = (Map<String, Object>) o;
            List<Object> items = new ArrayList<>();
            Object ids = c.get("item_ids");
            for (Object id : ids instanceof List ? (List<Object>) ids : List.of()) {
                Map<String, Object> item = libraryItem(StubServer.str(id));
                if (item != null) items.add(Map.of("isPremiumContent", Snapi.truthy(item.get("is_premium")), "type", "single", "singleItem", teaser(item)));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", StubServer.str(c.get("id")));
            out.put("title", c.get("title"));
            out.put("layoutType", c.getOrDefault("layout_type", "list"));
            out.put("items", items);
            components.add(out);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", StubServer.str(layout.get("id")));
        out.put("title", StubServer.str(layout.get("title")));
        out.put("capabilities", entitlements(uid).contains(PREMIUM) ? List.of("can_view_premium_content") : List.of());
        out.put("components", components);
        return out;
    }

    private Map<String, Object> libraryItem(String id) {
        return id.matches("\\d+") ? store.get("library_items", Long.parseLong(id)) : null;
    }

    private Map<String, Object> teaser(Map<String, Object> item) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("analytics", Map.of("contentType", analyticsType(item)));
        t.put("topics", topics(item));
        t.put("mediaType", item.get("video_url") != null ? "video" : "text");
        t.put("thumbnail", image(item));
        t.put("title", StubServer.str(item.get("title")));
        t.put("id", StubServer.str(item.get("id")));
        if (item.get("minutes") != null) t.put("duration", StubServer.str(item.get("minutes")) + " min");
        if (item.get("subtitle") != null) t.put("subtitle", item.get("subtitle"));
        return t;
    }

    private static String analyticsType(Map<String, Object> item) {
        return switch (StubServer.str(item.get("type"))) {
            case "drill" -> "Team Activity";
            case "at_home" -> "At Home Activity";
            case "practice_plan" -> "Practice Plan";
            case "post" -> item.get("video_url") != null ? "Video Post" : "Text Post";
            default -> "unknown";
        };
    }

    private static String detailKey(Map<String, Object> item) {
        return switch (StubServer.str(item.get("type"))) {
            case "at_home" -> "atHomeDrill";
            case "practice_plan" -> "practicePlan";
            default -> StubServer.str(item.get("type"));
        };
    }

    /** The item in the shape of its type (post, drill, at-home drill, practice plan with its drills). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> details(Map<String, Object> item) {
        String type = StubServer.str(item.get("type"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", StubServer.str(item.get("id")));
        d.put("title", StubServer.str(item.get("title")));
        d.put("content", StubServer.str(item.get("content")));
        d.put("topics", topics(item));
        if (item.get("short_description") != null) d.put("shortDescription", item.get("short_description"));
        if (item.get("author") != null || type.equals("post") || type.equals("practice_plan"))
            d.put("author", Map.of("name", StubServer.str(item.get("author"))));
        if (!type.equals("practice_plan")) d.put("analytics", item.get("provider") == null ? Map.of() : Map.of("provider", item.get("provider")));
        if (!type.equals("post")) {
            d.put("equipment", item.get("equipment") instanceof List ? item.get("equipment") : List.of());
            double minutes = Double.parseDouble(StubServer.str(item.get("minutes")).isEmpty() ? "0" : StubServer.str(item.get("minutes")));
            d.put("duration", Map.of("minMinutes", minutes, "maxMinutes", minutes, "displayValue", StubServer.str(item.get("minutes")) + " min"));
        }
        switch (type) {
            case "post" -> {
                Map<String, Object> media = new LinkedHashMap<>();
                media.put("mediaType", item.get("video_url") != null ? "video" : "text");
                if (item.get("video_url") != null) media.put("video", video(item));
                else media.put("image", image(item));
                d.put("media", media);
                List<Object> attachments = new ArrayList<>();
                Object given = item.get("attachments");
                for (Object a : given instanceof List ? (List<Object>) given : List.of())
                    attachments.add(Map.of("title", StubServer.str(((Map<String, Object>) a).get("title")), "url", absolute(((Map<String, Object>) a).get("url"))));
                d.put("attachments", attachments);
            }
            case "practice_plan" -> {
                d.put("image", image(item));
                List<Object> drills = new ArrayList<>();
                Object ids = item.get("drill_ids");
                for (Object id : ids instanceof List ? (List<Object>) ids : List.of()) {
                    Map<String, Object> drill = libraryItem(StubServer.str(id));
                    if (drill != null) drills.add(details(drill));
                }
                d.put("drills", drills);
            }
            default -> d.put("video", video(item));
        }
        return d;
    }

    private Map<String, Object> topics(Map<String, Object> item) {
        return Map.of("primary", item.get("topics") instanceof List ? item.get("topics") : List.of(), "secondary", List.of());
    }

    /** A picture of the item, from the server's photo files. */
    private Map<String, Object> image(Map<String, Object> item) {
        return Map.of("altText", StubServer.str(item.get("title")), "url", r.base + "/v3/photo_files/library_item/" + StubServer.str(item.get("id")));
    }

    private Map<String, Object> video(Map<String, Object> item) {
        return Map.of("analyticsTitle", StubServer.str(item.get("title")), "analyticsSeries", StubServer.str(item.get("subtitle")),
                "thumbnail", image(item), "url", absolute(item.get("video_url")));
    }

    /** A link of the data: a path is on this server. */
    private String absolute(Object url) {
        String u = StubServer.str(url);
        return u.startsWith("/") ? r.base + u : u;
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
