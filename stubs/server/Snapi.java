// Stub server (not part of the app): the main API ("SNAPI", Collection+JSON under /v3/) over Store.
// Generic per type: GET type[?f=v], GET type/search?f=a,b, GET/PUT/PATCH/DELETE type/{id}, POST type
// (template body and/or query parameters). Derived endpoints: me, invitation_finder, teams/active,
// members/personas|commissioners, divisions/active|children, plans/all, plans/search?team_id,
// teams_results/search, partnership_offers/search|submit_offer_data, partners_preferences/search, partners_user_preferences,
// contact_email_addresses/invite, members/remove_member_photo, teams/request_desktop_site_email|
// send_upsell_message_from_contact|send_upsell_message_from_owner, a team's has_reached_roster_limit,
// user_delete_requests, members/importable_members|import_from_team, advertisements/search,
// users/dsp_payload, generate_firebase_token, broadcast_alerts|broadcast_emails, messages/mark_as_read, forum_posts,
// tsl_metadata/search and members_preferences/{member} (made on first use),
// bulk_load?types=, locations|opponents/import_from_team, event_lineups/{id} (DELETE),
// event_lineup_entries/bulk_update, member_assignments/{id} (DELETE), assignments/send_assignment_emails,
// gcm_devices/refresh_device, send_invitations, teams/toggle_team_visibility_on_dashboard|invite|
// update_time_zone, ppids/user_privacy_settings|opt_in|opt_out, team_media/upload_team_medium (multipart; the file
// is kept as "media_files" and served at v3/media_files/{id}); a team media group counts its media
// (count_team_media) and links its first photo. A new team gets its creator's member,
// contact and preferences, a time zone and the default plan; a new event its team's time zone, an availability per member
// and an empty lineup. Events: POST events (a repeating series), PUT/DELETE events/{id} (with repeating_include "future",
// the later events of the series too), POST events/update_final_score. A new assignment gets its event's team; a
// contact's new email address or phone number without a member_id its contact's member; a payment note its member
// payment's team, member and fee.
// Invoices, payments, team fees and tracked items: Invoicing.java.
// A user_id filter on items without user_id means "of the user's teams" (by team_id, or id for teams).
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Snapi {
    private static final Set<String> NOT_FILTERS = Set.of("page_size", "page_number", "started_after", "started_before",
            "version", "project", "sort_due_at", "sort", "types", "scope_to", "cyratia_plus", "alpha_sort");
    private final Store store;
    private final StubServer.Req r;
    private Map<String, Object> user;

    Snapi(Store store, StubServer.Req r) { this.store = store; this.r = r; }

    StubServer.Res handle(List<String> seg) {
        if (seg.isEmpty() && r.method.equals("GET")) return root();
        user = store.userByToken(r.token);
        boolean open = seg.size() == 1 && (seg.get(0).equals("invitation_finder") || seg.get(0).equals("send_invitations"))
                || String.join("/", seg).equals("team_media/upload_team_medium");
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
                if (type.equals("members") && "personas".equals(second)) return collection("members", ownMembers(userIdParam()));
                if (type.equals("ppids") && "user_privacy_settings".equals(second)) return privacySettings(null);
                if (type.equals("divisions") && "active".equals(second)) return collection("divisions", activeDivisions());
                if (type.equals("divisions") && "children".equals(second))
                    return collection("divisions", filter("divisions", Map.of("parent_id", r.query.getOrDefault("id", ""))));
                if (type.equals("members") && "commissioners".equals(second)) return collection("members", commissioners());
                if (type.equals("plans") && "all".equals(second)) return collection("plans", store.all("plans"));
                if (type.equals("plans") && "search".equals(second) && r.query.containsKey("team_id")) return collection("plans", teamPlans());
                if (type.equals("teams_results") && "search".equals(second)) return collection("teams_results", teamResults());
                if (type.equals("partnership_offers") && "search".equals(second)) return collection("partnership_offers", partnershipOffers());
                if (type.equals("partners_preferences") && "search".equals(second)) return collection(type, partnersPreferences());
                if (type.equals("user_delete_requests") && numeric) return collection(type, List.of(deletionRequest(second)));
                if (type.equals("members") && "importable_members".equals(second)) return collection("members", importableMembers());
                if (type.equals("advertisements") && "search".equals(second)) return collection(type, advertisements());
                if (type.equals("users") && "dsp_payload".equals(second)) return collection("dsp_payloads", dspPayload());
                if (type.equals("tsl_metadata") && "search".equals(second)) return collection(type, tslMetadata());
                if (type.equals("members_preferences") && numeric && store.get(type, Long.parseLong(second)) == null) return memberPreferences(second);
                if (type.equals("bulk_load") && second == null) return bulkLoad();
                Invoicing money = new Invoicing(store, user, r.base);
                List<Map<String, Object>> derived = "search".equals(second) ? money.search(type, r.query) : null;
                if (derived != null) return collection(type, derived);
                List<Map<String, Object>> read = money.read(type, second);
                if (read == null) read = store.all(type);
                if (second == null || second.equals("search")) return collection(type, filter(type, read, r.query));
                if (numeric) {
                    for (Map<String, Object> item : read) if (second.equals(StubServer.str(item.get("id")))) return collection(type, List.of(item));
                    return error(404, type + " " + second + " not found");
                }
                return error(404, "No route GET " + r.path);
            case "POST":
                if (type.equals("gcm_devices") && "refresh_device".equals(second)) return refreshDevice();
                if (type.equals("teams") && "toggle_team_visibility_on_dashboard".equals(second)) return toggleVisibility();
                if (type.equals("ppids") && ("opt_in".equals(second) || "opt_out".equals(second))) return privacySettings(second.equals("opt_in"));
                if (type.equals("send_invitations") && second == null) return sendInvitations();
                if (type.equals("teams") && "update_time_zone".equals(second)) return updateTimeZone();
                if (type.equals("teams") && "invite".equals(second)) return invite();
                if (type.equals("members") && "import_from_team".equals(second)) return importMembers();
                if (type.equals("forum_posts") && second == null) {
                    // A post belongs to its topic's team.
                    Map<String, Object> f = fields();
                    Map<String, Object> topic = byId("forum_topics", StubServer.str(f.get("forum_topic_id")));
                    if (topic != null) f.putIfAbsent("team_id", topic.get("team_id"));
                    return created(type, store.create(type, f));
                }
                if ((type.equals("broadcast_alerts") || type.equals("broadcast_emails")) && second == null) return broadcast(type);
                if (type.equals("messages") && "mark_as_read".equals(second)) {
                    String id = r.query.getOrDefault("id", "");
                    Map<String, Object> m = byId("messages", id);
                    return m == null ? error(404, "messages " + id + " not found")
                            : collection("messages", List.of(store.update("messages", Store.id(m), new LinkedHashMap<>(Map.of("read_at", java.time.Instant.now().toString())))));
                }
                if (type.equals("events") && second == null) return createEvents();
                if (type.equals("events") && "update_final_score".equals(second)) return updateEvents(r.query.getOrDefault("id", ""));
                if ((type.equals("locations") || type.equals("opponents")) && "import_from_team".equals(second)) return importCopies(type);
                if (type.equals("event_lineup_entries") && "bulk_update".equals(second)) return lineupEntries();
                if (type.equals("assignments") && "send_assignment_emails".equals(second)) return assignmentEmails();
                if (type.equals("teams") && "request_desktop_site_email".equals(second)) return desktopSiteEmail();
                if (type.equals("teams") && second != null && second.startsWith("send_upsell_message_from_")) return upsellMessage(second.endsWith("owner"));
                if (type.equals("contact_email_addresses") && "invite".equals(second)) return inviteContact();
                if (type.equals("members") && "remove_member_photo".equals(second)) return removeMemberPhoto();
                if (type.equals("team_media") && "upload_team_medium".equals(second)) return uploadTeamMedium();
                if (type.equals("partners_user_preferences") && second == null) return partnerAnswer();
                if (type.equals("user_delete_requests") && second == null) {
                    // One request per user, kept under the user's id (the app reads and cancels it by that id).
                    Map<String, Object> f = fields();
                    String uid = StubServer.str(f.getOrDefault("user_id", user.get("id")));
                    f.put("status", "REQUESTED");
                    return byId("users", uid) == null ? error(404, "users " + uid + " not found") : created(type, store.createAt(type, Long.parseLong(uid), f));
                }
                if (type.equals("partnership_offers") && "submit_offer_data".equals(second))
                    return created("partnership_offer_submissions", store.create("partnership_offer_submissions", fields()));
                try {
                    Map.Entry<String, List<Map<String, Object>>> written = new Invoicing(store, user, r.base).write(type, second, fields());
                    if (written != null) return new StubServer.Res(201, body(written.getKey(), written.getValue()), contentType());
                } catch (Invoicing.Refused e) {
                    return error(e.status, e.getMessage());
                }
                if (second == null) return created(type, store.create(type, fields()));
                if (numeric) return updated(type, second);
                return error(404, "No route POST " + r.path);
            case "PUT":
            case "PATCH":
                if (type.equals("events") && numeric) return updateEvents(second);
                return numeric ? updated(type, second) : error(404, "No route " + r.method + " " + r.path);
            case "DELETE":
                List<Map<String, Object>> series = type.equals("events") && numeric ? series(second) : List.of();
                if (!series.isEmpty()) {
                    for (Map<String, Object> e : series) store.delete(type, Store.id(e));
                    return new StubServer.Res(204, null, null);
                }
                if (type.equals("member_assignments") && numeric) return unassign(second);
                if (type.equals("event_lineups") && numeric) return clearLineup(second);
                if (numeric && store.delete(type, Long.parseLong(second))) {
                    new Invoicing(store, user, r.base).deleted(type, Long.parseLong(second));
                    if (type.equals("team_media")) store.delete("media_files", Long.parseLong(second));
                    return new StubServer.Res(204, null, null);
                }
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

    /** The member rows of the user itself (its personas), not the user-less members of its teams. */
    private List<Map<String, Object>> ownMembers(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : store.all("members")) if (userId.equals(StubServer.str(m.get("user_id")))) out.add(m);
        return out;
    }

    private Set<String> teamIdsOf(String userId) {
        Set<String> teamIds = new LinkedHashSet<>();
        for (Map<String, Object> m : store.all("members")) if (userId.equals(StubServer.str(m.get("user_id")))) teamIds.add(StubServer.str(m.get("team_id")));
        return teamIds;
    }

    /** Unretired teams the user can open: those with one of its members, and those of its divisions and their children. */
    private List<Map<String, Object>> activeTeams() {
        Set<String> teamIds = teamIdsOf(userIdParam());
        Set<String> divisionIds = new LinkedHashSet<>();
        for (Map<String, Object> d : activeDivisions()) divisionIds.add(StubServer.str(d.get("id")));
        addChildDivisions(divisionIds);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : store.all("teams"))
            if ((teamIds.contains(StubServer.str(t.get("id"))) || divisionIds.contains(StubServer.str(t.get("division_id"))))
                    && !truthy(t.get("is_retired"))) out.add(t);
        return out;
    }

    /** Adds to divisionIds the divisions below them, through parent_id, at any depth. */
    private void addChildDivisions(Set<String> divisionIds) {
        for (boolean grew = true; grew; ) {
            grew = false;
            for (Map<String, Object> d : store.all("divisions"))
                if (divisionIds.contains(StubServer.str(d.get("parent_id")))) grew |= divisionIds.add(StubServer.str(d.get("id")));
        }
    }

    /** Unarchived divisions of the user: those naming the user, or one of the user's members (commissioners). */
    private List<Map<String, Object>> activeDivisions() {
        String uid = userIdParam();
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> m : store.all("members"))
            if (uid.equals(StubServer.str(m.get("user_id"))) && m.get("division_id") != null) ids.add(StubServer.str(m.get("division_id")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : store.all("divisions"))
            if ((ids.contains(StubServer.str(d.get("id"))) || uid.equals(StubServer.str(d.get("user_id")))) && !truthy(d.get("is_archived"))) out.add(d);
        return out;
    }

    /** Member and contact email addresses of this email that were invited and not yet accepted. */
    static List<Map<String, Object>> pendingInvitations(Store store, String email) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String type : List.of("member_email_addresses", "contact_email_addresses"))
            for (Map<String, Object> e : store.all(type))
                if (email.equalsIgnoreCase(StubServer.str(e.get("email"))) && truthy(e.get("is_invited")) && !truthy(e.get("is_accepted"))) out.add(e);
        return out;
    }

    static boolean truthy(Object o) { return Boolean.TRUE.equals(o) || "true".equals(o); }

    private Map<String, Object> byId(String type, String id) { return id.matches("\\d+") ? store.get(type, Long.parseLong(id)) : null; }

    private StubServer.Res invitationFinder() {
        String email = r.query.getOrDefault("email_address", "");
        Map<String, Object> u = store.userByEmail(email);
        boolean hasTeam = false, pending = !pendingInvitations(store, email).isEmpty();
        if (u != null) hasTeam = !ownMembers(StubServer.str(u.get("id"))).isEmpty();
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", u == null ? 0 : u.get("id"));
        item.put("email_address", email);
        item.put("has_existing_team", hasTeam);
        item.put("is_existing_user", u != null);
        item.put("is_invitation_pending", pending);
        return StubServer.Res.json(200, render("invitation_finder", List.of(item), false));
    }

    /** Mails the pending invitations of email_address again and answers with them. */
    private StubServer.Res sendInvitations() {
        String email = r.query.getOrDefault("email_address", "");
        List<Map<String, Object>> pending = pendingInvitations(store, email);
        for (Map<String, Object> e : pending) store.mail(email, "invitation", Map.of("team_id", StubServer.str(e.get("team_id"))));
        return collection("invitations", pending);
    }

    /** Invites members (member_id, comma-separated): marks them and their email addresses invited and mails them. */
    private StubServer.Res invite() {
        List<Map<String, Object>> members = new ArrayList<>();
        for (String id : r.query.getOrDefault("member_id", "").split("\\s*,\\s*")) {
            Map<String, Object> m = byId("members", id);
            if (m == null) return error(404, "members " + id + " not found");
            for (Map<String, Object> e : filter("member_email_addresses", Map.of("member_id", id))) {
                store.update("member_email_addresses", Store.id(e), new LinkedHashMap<>(Map.of("is_invited", true)));
                store.mail(StubServer.str(e.get("email")), "invitation", Map.of("team_id", StubServer.str(m.get("team_id")), "member_id", id));
            }
            members.add(store.update("members", Store.id(m), new LinkedHashMap<>(Map.of("is_invited", true))));
        }
        return collection("members", members);
    }

    /**
     * A user's answer (option_value) to a partner's offer (partner_preference_id) on a team: kept, and the user's
     * preferences for that partner, which no longer show it, returned.
     */
    private StubServer.Res partnerAnswer() {
        Map<String, Object> f = fields();
        store.create("partners_user_preferences", f);
        for (Map<String, Object> p : filter("partners_preferences", Map.of("partner_preference_id", StubServer.str(f.get("partner_preference_id")),
                "team_id", StubServer.str(f.get("team_id")), "user_id", StubServer.str(f.get("user_id")))))
            return created("partners_preferences", store.update("partners_preferences", Store.id(p), new LinkedHashMap<>(Map.of("can_display_partner", false))));
        return error(404, "No partner preference " + f.get("partner_preference_id"));
    }

    /** Invites a contact's email addresses (contact_email_address_ids, comma-separated): marks them invited and mails them. */
    private StubServer.Res inviteContact() {
        Map<String, Object> c = byId("contacts", r.query.getOrDefault("contact_id", ""));
        if (c == null) return error(404, "contacts " + r.query.get("contact_id") + " not found");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : r.query.getOrDefault("contact_email_address_ids", "").split("\\s*,\\s*")) {
            Map<String, Object> e = byId("contact_email_addresses", id);
            if (e == null) return error(404, "contact_email_addresses " + id + " not found");
            out.add(store.update("contact_email_addresses", Store.id(e), new LinkedHashMap<>(Map.of("is_invited", true))));
            store.mail(StubServer.str(e.get("email")), "invitation", Map.of("team_id", StubServer.str(c.get("team_id")), "contact_id", StubServer.str(c.get("id"))));
        }
        return collection("contact_email_addresses", out);
    }

    /** Mails the signed-in user the link to set up team_id's roster on a computer. */
    private StubServer.Res desktopSiteEmail() {
        String teamId = r.query.getOrDefault("team_id", "");
        if (byId("teams", teamId) == null) return error(404, "teams " + teamId + " not found");
        store.mail(StubServer.str(user.get("email")), "desktop_site", Map.of("team_id", teamId));
        return new StubServer.Res(204, null, null);
    }

    /**
     * Mails an upgrade request for feature: from a member (contact_id) to the team's owners, or from an
     * owner to the team's other members (their email addresses, and their users').
     */
    private StubServer.Res upsellMessage(boolean fromOwner) {
        String teamId = r.query.getOrDefault("team_id", "");
        if (byId("teams", teamId) == null) return error(404, "teams " + teamId + " not found");
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> m : filter("members", Map.of("team_id", teamId)))
            if (truthy(m.get("is_owner")) != fromOwner) members.add(m);
        Set<String> to = new LinkedHashSet<>();
        for (Map<String, Object> m : members) {
            for (Map<String, Object> e : filter("member_email_addresses", Map.of("member_id", StubServer.str(m.get("id"))))) to.add(StubServer.str(e.get("email")));
            Map<String, Object> u = byId("users", StubServer.str(m.get("user_id")));
            if (u != null) to.add(StubServer.str(u.get("email")));
        }
        for (String email : to)
            store.mail(email, "upsell", Map.of("team_id", teamId, "feature", r.query.getOrDefault("feature", ""), "from_contact_id", r.query.getOrDefault("contact_id", "")));
        return collection("teams", List.of(byId("teams", teamId)));
    }

    /** Drops a member's photo (member_id). */
    private StubServer.Res removeMemberPhoto() {
        Map<String, Object> m = byId("members", r.query.getOrDefault("member_id", ""));
        if (m == null) return error(404, "members " + r.query.get("member_id") + " not found");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("member_photo_file_id", null);
        return collection("members", List.of(store.update("members", Store.id(m), f)));
    }

    /** Whether a team has as many members as its plan's member_limit allows (a limit of 0 or none: never). */
    private boolean rosterFull(Map<String, Object> team) {
        Map<String, Object> plan = byId("plans", StubServer.str(team.get("plan_id")));
        String limit = plan == null ? "" : StubServer.str(plan.get("member_limit"));
        double max = limit.matches("[0-9.]+") ? Double.parseDouble(limit) : 0;
        return max > 0 && filter("members", Map.of("team_id", StubServer.str(team.get("id")))).size() >= max;
    }

    /** Moves a team to the time zone named in time_zone. */
    private StubServer.Res updateTimeZone() {
        String id = r.query.getOrDefault("team_id", ""), zone = r.query.getOrDefault("time_zone", "");
        if (byId("teams", id) == null) return error(404, "teams " + id + " not found");
        Map<String, Object> f = timeZoneFields(zone);
        return f == null ? error(422, "Unknown time zone " + zone) : collection("teams", List.of(store.update("teams", Long.parseLong(id), f)));
    }

    /**
     * A team's time-zone fields for a zone named by a stored time_zones item (iana_name or
     * description) or, failing that, by the JDK's zone of that IANA name; null if neither knows it.
     */
    private Map<String, Object> timeZoneFields(String zone) {
        Map<String, Object> f = new LinkedHashMap<>();
        for (Map<String, Object> tz : store.all("time_zones"))
            if (zone.equals(StubServer.str(tz.get("iana_name"))) || zone.equals(StubServer.str(tz.get("description")))) {
                f.put("time_zone", tz.get("description"));
                f.put("time_zone_description", tz.get("description"));
                f.put("time_zone_iana_name", tz.get("iana_name"));
                f.put("time_zone_offset", tz.get("offset"));
                return f;
            }
        try {
            String offset = java.time.ZoneId.of(zone).getRules().getOffset(java.time.Instant.now()).getId();
            f.put("time_zone", zone);
            f.put("time_zone_description", zone);
            f.put("time_zone_iana_name", zone);
            f.put("time_zone_offset", offset.equals("Z") ? "+00:00" : offset);
            return f;
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }

    /** Commissioners over a team: the user's members marked is_commissioner in the team's division or its root. */
    private List<Map<String, Object>> commissioners() {
        Map<String, Object> team = byId("teams", r.query.getOrDefault("team_id", ""));
        List<Map<String, Object>> out = new ArrayList<>();
        if (team == null) return out;
        Set<String> divisions = new LinkedHashSet<>();
        for (String k : List.of("division_id", "division_root_id")) if (team.get(k) != null) divisions.add(StubServer.str(team.get(k)));
        for (Map<String, Object> m : ownMembers(StubServer.str(user.get("id"))))
            if (truthy(m.get("is_commissioner")) && divisions.contains(StubServer.str(m.get("division_id")))) out.add(m);
        return out;
    }

    /**
     * A user's account-deletion request: the stored one (REQUESTED), else TEAM_OWNER while the user
     * owns active teams, else NONE; with the ids of the active teams the user owns.
     */
    private Map<String, Object> deletionRequest(String uid) {
        Map<String, Object> stored = byId("user_delete_requests", uid);
        List<String> owned = new ArrayList<>();
        for (Map<String, Object> m : store.all("members")) {
            Map<String, Object> team = byId("teams", StubServer.str(m.get("team_id")));
            if (uid.equals(StubServer.str(m.get("user_id"))) && truthy(m.get("is_owner")) && team != null && !truthy(team.get("is_retired")))
                owned.add(StubServer.str(team.get("id")));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", Long.parseLong(uid));
        out.put("user_id", Long.parseLong(uid));
        if (stored != null) out.putAll(stored);
        else out.put("status", owned.isEmpty() ? "NONE" : "TEAM_OWNER");
        out.put("active_owned_team_ids", owned);
        out.putIfAbsent("created_at", java.time.Instant.now().toString());
        out.putIfAbsent("updated_at", out.get("created_at"));
        return out;
    }

    /** Members the user may import: the other members of the teams the user owns or manages. */
    private List<Map<String, Object>> importableMembers() {
        String uid = userIdParam();
        Set<String> teams = new LinkedHashSet<>();
        for (Map<String, Object> m : store.all("members"))
            if (uid.equals(StubServer.str(m.get("user_id"))) && (truthy(m.get("is_owner")) || truthy(m.get("is_manager")))) teams.add(StubServer.str(m.get("team_id")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : store.all("members"))
            if (teams.contains(StubServer.str(m.get("team_id"))) && !uid.equals(StubServer.str(m.get("user_id")))) out.add(m);
        return out;
    }

    /** Copies members (source_member_ids) with their email addresses into destination_team_id; send_invites invites the copies. */
    private StubServer.Res importMembers() {
        String teamId = r.query.getOrDefault("destination_team_id", "");
        if (byId("teams", teamId) == null) return error(404, "teams " + teamId + " not found");
        boolean invite = "true".equals(r.query.get("send_invites"));
        List<Map<String, Object>> copies = new ArrayList<>();
        for (String id : r.query.getOrDefault("source_member_ids", "").split("\\s*,\\s*")) {
            Map<String, Object> source = byId("members", id);
            if (source == null) return error(404, "members " + id + " not found");
            Map<String, Object> f = new LinkedHashMap<>(source);
            for (String k : List.of("user_id", "is_owner", "created_at")) f.remove(k);
            f.put("team_id", Long.parseLong(teamId));
            f.put("is_invited", invite);
            Map<String, Object> copy = store.create("members", f);
            for (Map<String, Object> e : filter("member_email_addresses", Map.of("member_id", id))) {
                Map<String, Object> ef = new LinkedHashMap<>(e);
                ef.remove("created_at");
                ef.put("member_id", copy.get("id"));
                ef.put("team_id", copy.get("team_id"));
                ef.put("is_invited", invite);
                ef.put("is_accepted", false);
                store.create("member_email_addresses", ef);
                if (invite) store.mail(StubServer.str(e.get("email")), "invitation", Map.of("team_id", teamId, "member_id", StubServer.str(copy.get("id"))));
            }
            copies.add(copy);
        }
        return new StubServer.Res(201, body("members", copies), contentType());
    }

    /** The items of the teams in team_id, of one type named singular in types (location, opponent). */
    private StubServer.Res bulkLoad() {
        String type = plural(r.query.getOrDefault("types", ""));
        return collection(type, filter(type, Map.of("team_id", r.query.getOrDefault("team_id", ""))));
    }

    /** Copies the items of a type named in source_<type>_ids (locations, opponents) into destination_team_id. */
    private StubServer.Res importCopies(String type) {
        String teamId = r.query.getOrDefault("destination_team_id", "");
        if (byId("teams", teamId) == null) return error(404, "teams " + teamId + " not found");
        List<Map<String, Object>> copies = new ArrayList<>();
        for (String id : r.query.getOrDefault("source_" + singular(type) + "_ids", "").split("\\s*,\\s*")) {
            Map<String, Object> source = byId(type, id);
            if (source == null) return error(404, type + " " + id + " not found");
            Map<String, Object> f = new LinkedHashMap<>(source);
            f.remove("created_at");
            f.put("team_id", Long.parseLong(teamId));
            copies.add(store.create(type, f));
        }
        return new StubServer.Res(201, body(type, copies), contentType());
    }

    /** Deletes a lineup's entries and unpublishes it: each event keeps its one lineup, which the app never creates. */
    private StubServer.Res clearLineup(String id) {
        Map<String, Object> lineup = byId("event_lineups", id);
        if (lineup == null) return error(404, "event_lineups " + id + " not found");
        for (Map<String, Object> e : filter("event_lineup_entries", Map.of("event_lineup_id", id))) store.delete("event_lineup_entries", Store.id(e));
        store.update("event_lineups", Store.id(lineup), new LinkedHashMap<>(Map.of("is_published", false, "entries_count", 0)));
        return new StubServer.Res(204, null, null);
    }

    /**
     * Replaces a lineup's entries with the templates (a JSON list of {data:[{name,value}]}: event_lineup_id,
     * member_id, label, sequence); each entry gets its member's name and the lineup's event and team.
     */
    @SuppressWarnings("unchecked")
    private StubServer.Res lineupEntries() {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Object t : (List<Object>) Json.parse(r.query.getOrDefault("templates", "[]"))) {
            Map<String, Object> f = new LinkedHashMap<>();
            for (Object nv : (List<Object>) ((Map<String, Object>) t).get("data")) f.put(StubServer.str(((Map<String, Object>) nv).get("name")), ((Map<String, Object>) nv).get("value"));
            entries.add(f);
        }
        String lineupId = entries.isEmpty() ? "" : StubServer.str(entries.get(0).get("event_lineup_id"));
        Map<String, Object> lineup = byId("event_lineups", lineupId);
        if (lineup == null) return error(404, "event_lineups " + lineupId + " not found");
        Map<String, Object> event = byId("events", StubServer.str(lineup.get("event_id")));
        for (Map<String, Object> old : filter("event_lineup_entries", Map.of("event_lineup_id", lineupId))) store.delete("event_lineup_entries", Store.id(old));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : entries) {
            Map<String, Object> m = byId("members", StubServer.str(f.get("member_id")));
            f.put("member_name", m == null ? "" : fullName(m));
            f.put("member_photo_link", "");
            f.put("event_id", lineup.get("event_id"));
            f.put("team_id", event == null ? "" : event.get("team_id"));
            f.put("availability_status_code", "");
            out.add(store.create("event_lineup_entries", f));
        }
        store.update("event_lineups", Store.id(lineup), new LinkedHashMap<>(Map.of("entries_count", out.size())));
        return collection("event_lineup_entries", out);
    }

    /** Takes the volunteer off an assignment (the id is the assignment's). */
    private StubServer.Res unassign(String id) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("member_id", null);
        return store.update("assignments", Long.parseLong(id), f) == null ? error(404, "assignments " + id + " not found")
                : new StubServer.Res(204, null, null);
    }

    /**
     * Reminds the team (team_id) of the events' (event_ids) assignments that have no volunteer: a mail to each
     * member email address of the team; answers with those assignments.
     */
    private StubServer.Res assignmentEmails() {
        Map<String, Object> f = fields();
        String teamId = StubServer.str(f.get("team_id"));
        List<Map<String, Object>> open = new ArrayList<>();
        for (String eventId : StubServer.str(f.get("event_ids")).split("\\s*,\\s*"))
            for (Map<String, Object> a : filter("assignments", Map.of("event_id", eventId, "team_id", teamId)))
                if (StubServer.str(a.get("member_id")).isEmpty()) open.add(a);
        for (Map<String, Object> e : filter("member_email_addresses", Map.of("team_id", teamId)))
            store.mail(StubServer.str(e.get("email")), "assignment_reminder",
                    Map.of("event_ids", StubServer.str(f.get("event_ids")), "sending_member_id", StubServer.str(f.get("sending_member_id"))));
        return collection("assignments", open);
    }

    /**
     * A team's preferences for a partner (partner_name): the stored ones, else one saying the partner
     * is not shown (no preference was ever set up for it).
     */
    private List<Map<String, Object>> partnersPreferences() {
        List<Map<String, Object>> found = filter("partners_preferences", r.query);
        if (!found.isEmpty() || !r.query.containsKey("partner_name")) return found;
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", 0);
        p.put("partner_name", r.query.get("partner_name"));
        for (Map<String, Object> partner : store.all("partners"))
            if (r.query.get("partner_name").equals(partner.get("name"))) p.put("partner_id", StubServer.str(partner.get("id")));
        p.put("team_id", r.query.get("team_id"));
        p.put("user_id", userIdParam());
        p.put("can_display_partner", false);
        return List.of(p);
    }

    /**
     * Ad settings of a team (team_id) or user (user_id): the stored ones, else one per team or user
     * that shows ads unless the team's plan or the user's entitlements are ad-free.
     */
    private List<Map<String, Object>> advertisements() {
        List<Map<String, Object>> found = filter("advertisements", r.query);
        if (!found.isEmpty()) return found;
        boolean adFree = false;
        String teamId = r.query.get("team_id"), userId = r.query.getOrDefault("user_id", StubServer.str(user.get("id")));
        if (teamId != null) {
            Map<String, Object> team = byId("teams", teamId);
            Map<String, Object> plan = team == null ? null : byId("plans", StubServer.str(team.get("plan_id")));
            adFree = plan != null && truthy(plan.get("has_ad_free"));
        } else {
            for (Map<String, Object> e : store.all("entitlements"))
                if (userId.equals(StubServer.str(e.get("user_id"))) && "ad_free".equals(e.get("name"))) adFree = true;
        }
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", Long.parseLong(teamId != null ? teamId : userId));
        ad.put(teamId != null ? "team_id" : "user_id", teamId != null ? teamId : userId);
        ad.put("can_display_ads", !adFree);
        ad.put("mobile_interstitial_snooze_minutes", 10);
        return List.of(ad);
    }

    /** Ad-targeting values of a member (member_id): its team, the team's sport and the member's role. */
    private List<Map<String, Object>> dspPayload() {
        Map<String, Object> m = byId("members", r.query.getOrDefault("member_id", ""));
        if (m == null) return List.of();
        Map<String, Object> team = byId("teams", StubServer.str(m.get("team_id")));
        Map<String, Object> targeting = new LinkedHashMap<>();
        targeting.put("team_id", StubServer.str(m.get("team_id")));
        targeting.put("sport_id", team == null ? "" : StubServer.str(team.get("sport_id")));
        targeting.put("role", truthy(m.get("is_manager")) ? "manager" : truthy(m.get("is_non_player")) ? "non_player" : "player");
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("id", m.get("id"));
        payload.put("member_id", m.get("id"));
        payload.put("custom_targeting_data", targeting);
        return List.of(payload);
    }

    /** A user's (user_id) live-chat metadata: the stored one, else an empty one made on first use. */
    private List<Map<String, Object>> tslMetadata() {
        List<Map<String, Object>> found = filter("tsl_metadata", Map.of("user_id", userIdParam()));
        return found.isEmpty() ? List.of(store.create("tsl_metadata", new LinkedHashMap<>(Map.of("user_id", userIdParam(), "metadata", "{}")))) : found;
    }

    /** A member's notification preferences, made on first use under the member's id: reminders as the team sends them, pushes on. */
    private StubServer.Res memberPreferences(String memberId) {
        Map<String, Object> m = byId("members", memberId);
        if (m == null) return error(404, "members_preferences " + memberId + " not found");
        Map<String, Object> p = new LinkedHashMap<>(Map.of("member_id", memberId, "team_id", StubServer.str(m.get("team_id")),
                "event_reminder_preference", "team", "game_reminder_preference", "team", "mobile_send_push_messages", true));
        return collection("members_preferences", List.of(store.createAt("members_preferences", Long.parseLong(memberId), p)));
    }

    /** Offers to a team (team_id): those stored for it and those stored without a team (offered to every team). */
    private List<Map<String, Object>> partnershipOffers() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : store.all("partnership_offers"))
            if (o.get("team_id") == null || StubServer.str(o.get("team_id")).equals(r.query.getOrDefault("team_id", ""))) out.add(o);
        return out;
    }

    /** The plans of the teams named in team_id. */
    private List<Map<String, Object>> teamPlans() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : r.query.get("team_id").split("\\s*,\\s*")) {
            Map<String, Object> team = byId("teams", id);
            Map<String, Object> plan = team == null ? null : byId("plans", StubServer.str(team.get("plan_id")));
            if (plan != null && !out.contains(plan)) out.add(plan);
        }
        return out;
    }

    /** Each team's record "wins-losses-ties", counted from its games with both scores entered. */
    private List<Map<String, Object>> teamResults() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : r.query.getOrDefault("team_id", "").split("\\s*,\\s*")) {
            if (byId("teams", id) == null) continue;
            int won = 0, lost = 0, tied = 0;
            for (Map<String, Object> e : store.all("events")) {
                String team = StubServer.str(e.get("points_for_team")), opponent = StubServer.str(e.get("points_for_opponent"));
                if (!id.equals(StubServer.str(e.get("team_id"))) || !truthy(e.get("is_game")) || truthy(e.get("is_canceled"))
                        || truthy(e.get("doesnt_count_towards_record")) || !team.matches("\\d+") || !opponent.matches("\\d+")) continue;
                int c = Integer.compare(Integer.parseInt(team), Integer.parseInt(opponent));
                if (c > 0) won++; else if (c < 0) lost++; else tied++;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", Long.parseLong(id));
            result.put("team_id", Long.parseLong(id));
            result.put("overall_record", won + "-" + lost + "-" + tied);
            out.add(result);
        }
        return out;
    }

    /** A custom token for Firebase (JWT signed by this server) whose payload carries the user, team and an exp one hour ahead. */
    private StubServer.Res firebaseToken() {
        long now = System.currentTimeMillis() / 1000;
        String jwt = Firebase.customToken(Map.of("uid", StubServer.str(user.get("id")), "team_id", r.query.getOrDefault("team_id", ""),
                "project", r.query.getOrDefault("project", ""), "iat", now, "exp", now + 3600));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", user.get("id"));
        item.put("token", jwt);
        return StubServer.Res.json(200, render("firebase_tokens", List.of(item), false));
    }

    /** Flips is_hidden_on_dashboard of the teams named in team_ids and returns them. */
    private StubServer.Res toggleVisibility() {
        List<Map<String, Object>> teams = new ArrayList<>();
        for (String id : r.query.getOrDefault("team_ids", "").split("\\s*,\\s*")) {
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

    /**
     * Sends an alert or email (broadcast_alerts, broadcast_emails) to the members in recipient_ids (refused without
     * recipients, but for a division's email, which names groups: see groupMembers): one unread
     * message of its type per contact of each recipient (or one for a member without contacts), and a read copy
     * ("sent") per contact of the sending member (member_id), as the team's message lists show them.
     */
    private StubServer.Res broadcast(String type) {
        Map<String, Object> f = fields();
        if (StubServer.str(f.get("recipient_ids")).isBlank() && f.get("division_id") == null) return error(422, "No recipients given");
        Map<String, Object> sent = store.create(type, f);
        String senderId = StubServer.str(f.get("member_id"));
        Map<String, Object> sender = byId("members", senderId);
        List<Map<String, Object>> to = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String id : StubServer.str(f.get("recipient_ids")).split("\\s*,\\s*")) {
            Map<String, Object> m = byId("members", id);
            if (m != null) { to.add(m); names.add(fullName(m)); }
        }
        for (Map<String, Object> m : groupMembers(f))
            if (!senderId.equals(StubServer.str(m.get("id"))) && !to.contains(m)) { to.add(m); names.add(fullName(m)); }
        if (sender != null) to.add(sender);
        for (int i = 0; i < to.size(); i++) {
            Map<String, Object> m = to.get(i);
            boolean own = sender != null && i == to.size() - 1;
            List<Map<String, Object>> contacts = filter("contacts", Map.of("member_id", StubServer.str(m.get("id"))));
            if (contacts.isEmpty()) contacts = java.util.Collections.singletonList(new LinkedHashMap<>());
            for (Map<String, Object> c : contacts) {
                Map<String, Object> msg = new LinkedHashMap<>();
                msg.put("message_type", type.equals("broadcast_alerts") ? "alert" : "email");
                msg.put("team_id", f.get("team_id"));
                msg.put("member_id", m.get("id"));
                if (c.get("id") != null) msg.put("contact_id", c.get("id"));
                msg.put("sender_id", senderId);
                msg.put("sender_name", sender == null ? "" : fullName(sender));
                msg.put("sender_type", "Member");
                msg.put("message_source_id", sent.get("id"));
                msg.put("subject", StubServer.str(f.get("subject")));
                msg.put("body", StubServer.str(f.get("body")));
                msg.put("recipients", String.join(", ", names));
                msg.put("status", own ? "sent" : "received");
                if (own) msg.put("read_at", java.time.Instant.now().toString());
                store.create("messages", msg);
            }
        }
        return created(type, sent);
    }

    /**
     * The members a division's email names by group: those of the teams of recipient_division_ids (and of their child
     * divisions), of recipient_team_ids, the managers of recipient_manager_team_ids, and with recipient_all_commissioners
     * or recipient_unassigned the commissioners of its division_id or that division's members on no team.
     */
    private List<Map<String, Object>> groupMembers(Map<String, Object> f) {
        Set<String> divisions = idSet(f.get("recipient_division_ids")), teams = idSet(f.get("recipient_team_ids"));
        Set<String> managed = idSet(f.get("recipient_manager_team_ids"));
        addChildDivisions(divisions);
        for (Map<String, Object> t : store.all("teams")) if (divisions.contains(StubServer.str(t.get("division_id")))) teams.add(StubServer.str(t.get("id")));
        String division = StubServer.str(f.get("division_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : store.all("members")) {
            String team = StubServer.str(m.get("team_id"));
            boolean ofDivision = division.equals(StubServer.str(m.get("division_id"))), commissioner = truthy(m.get("is_commissioner"));
            if (teams.contains(team) || managed.contains(team) && truthy(m.get("is_manager"))
                    || ofDivision && commissioner && truthy(f.get("recipient_all_commissioners"))
                    || ofDivision && !commissioner && team.isEmpty() && truthy(f.get("recipient_unassigned"))) out.add(m);
        }
        return out;
    }

    /** The ids in a comma-separated list. */
    private static Set<String> idSet(Object ids) {
        Set<String> out = new LinkedHashSet<>(List.of(StubServer.str(ids).split("\\s*,\\s*")));
        out.remove("");
        return out;
    }

    private static String fullName(Map<String, Object> m) { return (StubServer.str(m.get("first_name")) + " " + StubServer.str(m.get("last_name"))).trim(); }

    /**
     * A photo or file sent as multipart form data (team_id, member_id, team_media_group_id, media_format,
     * description, position, file): a team_media item of that group, private as its group, and the file kept
     * under the item's id.
     */
    private StubServer.Res uploadTeamMedium() {
        Map<String, Object> f = new LinkedHashMap<>();
        byte[] file = null;
        String fileType = "", fileName = "";
        String boundary = r.contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        String body = new String(r.bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher given = java.util.regex.Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            if (given.find()) {
                file = value.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
                fileName = given.group(1);
                java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                fileType = type.find() ? type.group(1) : java.net.URLConnection.guessContentTypeFromName(fileName);
            } else {
                f.put(name.group(1), typed(new String(value.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), java.nio.charset.StandardCharsets.UTF_8)));
            }
        }
        Map<String, Object> group = byId("team_media_groups", StubServer.str(f.get("team_media_group_id")));
        if (group == null) return error(404, "team_media_groups " + StubServer.str(f.get("team_media_group_id")) + " not found");
        if (file == null) return error(422, "No file given");
        f.put("is_private", truthy(group.get("is_private")));
        Map<String, Object> item = store.create("team_media", f);
        Map<String, Object> kept = new LinkedHashMap<>();
        kept.put("file_name", fileName);
        kept.put("content_type", fileType == null ? "" : fileType);
        kept.put("data", java.util.Base64.getEncoder().encodeToString(file));
        store.createAt("media_files", Store.id(item), kept);
        return new StubServer.Res(201, body("team_media", List.of(item)), contentType());
    }

    private StubServer.Res refreshDevice() {
        String id = r.query.getOrDefault("id", "");
        Map<String, Object> f = fields();
        f.remove("id");
        if (id.matches("\\d+") && store.get("gcm_devices", Long.parseLong(id)) != null) return updated("gcm_devices", id);
        return created("gcm_devices", store.create("gcm_devices", f));
    }

    // ---------------------------------------------------------------- events

    /**
     * What the server fills in from an event template: the game type of its code, the names of its
     * location and opponent, the time-zone fields of the zone it names, and the result of a score.
     */
    private Map<String, Object> eventFields() {
        Map<String, Object> f = fields();
        f.remove("id");
        String code = StubServer.str(f.get("game_type_code"));
        if (!code.isEmpty()) f.put("game_type", code.equals("1") ? "Home" : code.equals("2") ? "Away" : "Not Specified");
        Map<String, Object> location = byId("locations", StubServer.str(f.get("location_id")));
        if (location != null) f.put("location_name", location.get("name"));
        Map<String, Object> opponent = byId("opponents", StubServer.str(f.get("opponent_id")));
        if (opponent != null) f.put("opponent_name", opponent.get("name"));
        Map<String, Object> tz = f.get("time_zone") == null ? null : timeZoneFields(StubServer.str(f.get("time_zone")));
        if (tz != null) f.putAll(tz);
        String ours = StubServer.str(f.get("points_for_team")), theirs = StubServer.str(f.get("points_for_opponent"));
        if (ours.matches("\\d+") && theirs.matches("\\d+")) {
            int diff = Integer.compare(Integer.parseInt(ours), Integer.parseInt(theirs));
            f.put("formatted_results", (diff > 0 ? "W " : diff < 0 ? "L " : "T ") + ours + "-" + theirs);
        }
        return f;
    }

    /** A new event, or with repeating_type_code 1 (daily) or 2 (weekly) and repeating_until a series sharing a repeating_uuid; none without a start_date. */
    private StubServer.Res createEvents() {
        Map<String, Object> f = eventFields();
        if (f.get("start_date") == null) return error(422, "No start date given");
        String code = StubServer.str(f.get("repeating_type_code"));
        String until = StubServer.str(f.get("repeating_until"));
        if (!(code.equals("1") || code.equals("2")) || until.isEmpty())
            return created("events", store.create("events", f));
        f.put("repeating_uuid", java.util.UUID.randomUUID().toString());
        f.put("repeating_type", code.equals("1") ? "Daily" : "Weekly");
        java.time.OffsetDateTime start = java.time.OffsetDateTime.parse(StubServer.str(f.get("start_date")));
        java.time.OffsetDateTime end = java.time.OffsetDateTime.parse(until);
        Map<String, Object> first = null;
        for (java.time.OffsetDateTime d = start; !d.isAfter(end); d = d.plusDays(code.equals("1") ? 1 : 7)) {
            f.put("start_date", d.toInstant().toString());
            Map<String, Object> e = store.create("events", f);
            created("events", e);
            if (first == null) first = e;
        }
        return collection("events", List.of(first));
    }

    /** The event {id}, and with repeating_include "future" the later ones of its series (start dates kept). */
    private StubServer.Res updateEvents(String id) {
        Map<String, Object> f = eventFields();
        List<Map<String, Object>> events = series(id);
        if (events.isEmpty()) return error(404, "events " + id + " not found");
        Map<String, Object> later = new LinkedHashMap<>(f);
        later.remove("start_date");
        for (Map<String, Object> e : events) store.update("events", Store.id(e), e == events.get(0) ? f : later);
        return collection("events", List.of(store.get("events", Long.parseLong(id))));
    }

    /** The event {id} first, then (when repeating_include is "future") the later events of its series. */
    private List<Map<String, Object>> series(String id) {
        Map<String, Object> event = byId("events", id);
        if (event == null) return List.of();
        List<Map<String, Object>> out = new ArrayList<>(List.of(event));
        String uuid = StubServer.str(event.get("repeating_uuid"));
        if ("future".equals(StubServer.str(fields().get("repeating_include"))) && !uuid.isEmpty())
            for (Map<String, Object> e : filter("events", Map.of("repeating_uuid", uuid)))
                if (java.time.OffsetDateTime.parse(StubServer.str(e.get("start_date"))).isAfter(java.time.OffsetDateTime.parse(StubServer.str(event.get("start_date"))))) out.add(e);
        return out;
    }

    // ---------------------------------------------------------------- generic

    private StubServer.Res created(String type, Map<String, Object> item) {
        Map<String, Object> ofTeam = byId("teams", StubServer.str(item.get("team_id")));
        if (type.equals("events") && item.get("time_zone_iana_name") == null && ofTeam != null)
            // An event is in its team's time zone unless it names one.
            for (String k : List.of("time_zone", "time_zone_description", "time_zone_iana_name", "time_zone_offset")) item.put(k, ofTeam.get(k));
        if (type.equals("assignments") && item.get("team_id") == null) {
            // An assignment belongs to its event's team; made as a member of the team, its maker may edit it.
            Map<String, Object> event = byId("events", StubServer.str(item.get("event_id")));
            if (event != null) item.put("team_id", event.get("team_id"));
            item.putIfAbsent("is_editable", true);
        }
        if ((type.equals("contact_email_addresses") || type.equals("contact_phone_numbers")) && StubServer.str(item.get("member_id")).isEmpty()) {
            // A contact's email address or phone number is its contact's member's (the app lists them by member).
            Map<String, Object> contact = byId("contacts", StubServer.str(item.get("contact_id")));
            if (contact != null) item.put("member_id", contact.get("member_id"));
        }
        if (type.equals("payment_notes")) {
            // A note is its member payment's: of its team and member, on its fee (the app lists a team's notes by payment).
            Map<String, Object> payment = byId("member_payments", StubServer.str(item.get("member_payment_id")));
            if (payment != null) {
                item.put("team_id", payment.get("team_id"));
                item.put("member_id", payment.get("member_id"));
                Map<String, Object> fee = byId("team_fees", StubServer.str(payment.get("team_fee_id")));
                if (fee != null) item.put("team_fee_description", fee.get("description"));
            }
        }
        if (type.equals("events") && ofTeam != null) {
            // Each member of the team gets an availability for a new event, not yet answered; the event an empty,
            // unpublished lineup (the app reads one per event and never creates it).
            for (Map<String, Object> m : filter("members", Map.of("team_id", StubServer.str(ofTeam.get("id"))))) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("event_id", item.get("id"));
                a.put("member_id", m.get("id"));
                a.put("team_id", ofTeam.get("id"));
                store.create("availabilities", a);
            }
            store.create("event_lineups", new LinkedHashMap<>(Map.of("event_id", item.get("id"), "team_id", ofTeam.get("id"),
                    "is_published", false, "entries_count", 0)));
        }
        if (type.equals("teams") && user != null) {
            // The team's time zone (given, else its country's), and the default plan (is_default,
            // else the first) unless one is named.
            String zone = StubServer.str(item.get("time_zone"));
            if (zone.isEmpty())
                for (Map<String, Object> c : store.all("countries"))
                    if (StubServer.str(item.get("location_country")).equals(StubServer.str(c.get("id")))
                            || StubServer.str(item.get("location_country")).equals(StubServer.str(c.get("name")))) zone = StubServer.str(c.get("time_zone"));
            Map<String, Object> tz = timeZoneFields(zone.isEmpty() ? "UTC" : zone);
            if (tz != null) item.putAll(tz);
            if (item.get("plan_id") == null)
                for (Map<String, Object> p : store.all("plans"))
                    if (item.get("plan_id") == null || truthy(p.get("is_default"))) item.put("plan_id", p.get("id"));
            // The creator of a team becomes its owner and manager, with a contact for the user.
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("team_id", item.get("id"));
            m.put("user_id", user.get("id"));
            m.put("first_name", user.get("first_name"));
            m.put("last_name", user.get("last_name"));
            m.put("email_addresses", List.of(StubServer.str(user.get("email"))));
            m.put("is_owner", true);
            m.put("is_manager", true);
            m.put("is_non_player", false);
            Map<String, Object> member = store.create("members", m);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("team_id", item.get("id"));
            c.put("member_id", member.get("id"));
            c.put("user_id", user.get("id"));
            c.put("first_name", user.get("first_name"));
            c.put("last_name", user.get("last_name"));
            c.put("user_first_name", user.get("first_name"));
            c.put("user_last_name", user.get("last_name"));
            c.put("is_owner", true);
            store.create("contacts", c);
            // A new team's preferences: every tab on, assignments for games and events (code 0).
            Map<String, Object> prefs = new LinkedHashMap<>();
            prefs.put("team_id", item.get("id"));
            prefs.put("assignments_enable_for_code", 0);
            for (String tab : List.of("assignments_show_tab", "availabilities_show_tab", "statistics_show_tab", "payments_show_tab",
                    "team_media_show_tab", "tracked_items_show_tab", "can_team_add_members", "can_team_delete_members"))
                prefs.put(tab, true);
            store.createAt("teams_preferences", Store.id(item), prefs);
        }
        return new StubServer.Res(201, body(type, List.of(item)), contentType());
    }

    private StubServer.Res updated(String type, String id) {
        Map<String, Object> item = store.update(type, Long.parseLong(id), fields());
        return item == null ? error(404, type + " " + id + " not found") : collection(type, List.of(item));
    }

    /** Items of a type matching every filter field (a comma-separated value matches any of its parts). */
    private List<Map<String, Object>> filter(String type, Map<String, String> params) { return filter(type, store.all(type), params); }

    private List<Map<String, Object>> filter(String type, List<Map<String, Object>> items, Map<String, String> params) {
        List<Map<String, Object>> out = new ArrayList<>();
        String after = params.get("started_after"), before = params.get("started_before");
        for (Map<String, Object> item : items) {
            boolean ok = true;
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (NOT_FILTERS.contains(p.getKey()) || p.getKey().startsWith("sort_")) continue;
                String v = StubServer.str(item.get(p.getKey()));
                if (p.getKey().equals("is_active") && !item.containsKey("is_active"))
                    v = String.valueOf(!truthy(item.get("is_retired")) && !truthy(item.get("is_archived")));
                boolean any = false;
                if (p.getKey().equals("user_id") && !item.containsKey("user_id") && (type.equals("teams") || item.containsKey("team_id"))) {
                    String team = StubServer.str(item.get(type.equals("teams") ? "id" : "team_id"));
                    for (String want : p.getValue().split("\\s*,\\s*")) if (teamIdsOf(want).contains(team)) any = true;
                } else
                for (String want : p.getValue().split("\\s*,\\s*")) if (want.equals(v)) any = true;
                if (!any) { ok = false; break; }
            }
            // Compared in the basic form the app sends (20261216T000000.000Z).
            String start = StubServer.str(item.get("start_date")).replace("-", "").replace(":", "");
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
        if (v.equals("null")) return null; // a number the app left out (a score not entered) comes as "null"
        if (v.equals("true") || v.equals("false")) return Boolean.valueOf(v);
        if (v.matches("-?\\d{1,15}")) return Long.parseLong(v);
        return v;
    }

    /**
     * The app's shared (Ktor) clients ask for json_objects by Content-Type, which Ktor leaves out of
     * requests without a body; their User-Agent ("… KMP client …") still names them.
     */
    private boolean flat() {
        return r.contentType.contains("json_objects") || r.accept.contains("json_objects") || r.userAgent.contains("KMP client");
    }

    private String contentType() { return flat() ? "application/prs.snapi+json_objects" : "application/json"; }

    private StubServer.Res collection(String type, List<Map<String, Object>> items) {
        return new StubServer.Res(200, body(type, items), contentType());
    }

    private Object body(String type, List<Map<String, Object>> items) { return render(type, items, flat()); }

    private Object render(String type, List<Map<String, Object>> items, boolean flat) {
        if (type.equals("divisions")) items = items.stream().map(this::withCounts).toList();
        if (type.equals("team_media_groups")) items = items.stream().map(this::withMediaCount).toList();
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
            if (type.equals("teams")) {
                String id = StubServer.str(item.get("id"));
                if (!item.containsKey("has_reached_roster_limit")) data.add(nv("has_reached_roster_limit", rosterFull(item)));
                links.add(Map.of("rel", "team_preferences", "href", v3 + "teams_preferences/" + id));
                links.add(Map.of("rel", "team_logo_photo_file", "href", v3 + "photo_files/team_logo/" + id));
                links.add(Map.of("rel", "mobile_plan_selection", "href", v3 + "plans/all?team_id=" + id));
            }
            if (type.equals("team_media")) {
                // The uploaded file (under its name), also as the photo link of an image.
                Map<String, Object> kept = store.get("media_files", Store.id(item));
                String file = v3 + "media_files/" + StubServer.str(item.get("id")) + (kept == null ? "" : "/" + StubServer.str(kept.get("file_name")));
                if (!item.containsKey("medium_url")) data.add(nv("medium_url", file));
                if ("image".equals(StubServer.str(item.get("media_format")))) links.add(Map.of("rel", "team_medium_photo_file", "href", file));
            }
            if (type.equals("team_media_groups")) {
                String id = StubServer.str(item.get("id"));
                links.add(Map.of("rel", "team_media", "href", v3 + "team_media/search?team_media_group_id=" + id));
                Map<String, Object> first = null;
                for (Map<String, Object> m : mediaOf(id))
                    if ("image".equals(StubServer.str(m.get("media_format"))) && (first == null || position(m) < position(first))) first = m;
                if (first != null) links.add(Map.of("rel", "team_media_group_photo_file", "href", v3 + "media_files/" + StubServer.str(first.get("id"))));
            }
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

    /** A division with its active teams and unarchived child divisions counted (unless stored). */
    private Map<String, Object> withCounts(Map<String, Object> division) {
        Map<String, Object> out = new LinkedHashMap<>(division);
        String id = StubServer.str(division.get("id"));
        int teams = 0, children = 0;
        for (Map<String, Object> t : store.all("teams")) if (id.equals(StubServer.str(t.get("division_id"))) && !truthy(t.get("is_retired"))) teams++;
        for (Map<String, Object> d : store.all("divisions")) if (id.equals(StubServer.str(d.get("parent_id"))) && !truthy(d.get("is_archived"))) children++;
        out.putIfAbsent("active_teams_count", teams);
        out.putIfAbsent("active_children_count", children);
        return out;
    }

    /** A team media group with the number of media it holds (count_team_media). */
    private Map<String, Object> withMediaCount(Map<String, Object> group) {
        Map<String, Object> out = new LinkedHashMap<>(group);
        out.put("count_team_media", mediaOf(StubServer.str(group.get("id"))).size());
        return out;
    }

    private List<Map<String, Object>> mediaOf(String groupId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : store.all("team_media")) if (groupId.equals(StubServer.str(m.get("team_media_group_id")))) out.add(m);
        return out;
    }

    private static long position(Map<String, Object> item) {
        String p = StubServer.str(item.get("position"));
        return p.matches("-?\\d+") ? Long.parseLong(p) : Long.MAX_VALUE;
    }

    /** The root: links to every stored type and the common entry points. */
    private StubServer.Res root() {
        String v3 = r.base + "/v3/";
        Set<String> rels = new LinkedHashSet<>(List.of("me", "teams", "plans", "sports", "countries", "time_zones", "members", "events", "messages",
                "invitation_finder"));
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

    static StubServer.Res error(int status, String message) {
        return StubServer.Res.json(status, Map.of("collection", Map.of("error", Map.of("message", message))));
    }
}
