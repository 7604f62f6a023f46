// Stub server (not part of the app): the Firebase backends that the app's Firebase stand-ins
// (stubs/sdk/com/google/firebase) talk to, under /firebase/, over Store's Firebase data:
//   POST auth/sign_in {"token"}       a custom token from GET generate_firebase_token signs in: {"uid"}
//   GET firestore/COLLECTION          the documents of a collection: {"documents":[{"path","fields"}]}
//   GET|PUT|DELETE firestore/DOCUMENT one document's fields
//   GET|PUT|DELETE database/PATH      the Realtime Database tree at PATH (a PUT resolves {".sv":"timestamp"})
//   GET|PUT storage/BUCKET/PATH       an uploaded file (PUT ?contentType=&meta.KEY=); ?meta gives its metadata
//   GET changes?since=N               waits (up to 20 s) until the data above changes: {"version"}
//   POST functions/NAME {"data"}      a callable function, signed in (Bearer custom token): {"result"} or
//                                     {"error":{"status","message"}}; each computes from the stored documents:
// findConversation, sendMessage, destroyMessage, setReaction, deleteReaction, markAsRead, getCount,
// getDefaultReactions (document default_reactions/SPORT_ID, else default_reactions/all), setConversationTitle,
// setMuteEndTime, archiveConversation, unarchiveConversation, fetchUploadStoragePath,
// fetchEventPhotoUploadStoragePath, registerDevice and unregisterDevice (users/UID/devices/TOKEN). Firestore timestamps travel as {"_seconds":s,"_nanoseconds":n}.
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves one request. handle picks the backend by the first path segment. Firestore documents, the
 * Realtime Database tree and stored files all live in the shared Store, and writes call
 * firebaseChanged so that those polling the change version hear of them. Callable functions first
 * check the caller's token, then read and edit the stored conversation documents in place.
 */
final class Firebase {
    /** Signs the custom tokens this server issues (new for each server run). */
    private static final byte[] KEY = new SecureRandom().generateSeed(32);
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;
    private final StubServer.Req r;
    private String uid;

    Firebase(Store store, StubServer.Req r) { this.store = store; this.r = r; }

    /** A custom token (JWT, HS256 with this server's key) for the user of a team. */
    static String customToken(Map<String, Object> claims) {
        // Real Firebase custom tokens are signed RS256 with a service account's private key and
        // are exchanged for an ID token; here they are HS256 with this run's key and also serve as
        // the caller's credential.
        String unsigned = StubServer.base64Url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + StubServer.base64Url(Json.write(claims));
        return unsigned + "." + signature(unsigned);
    }

    private static String signature(String unsigned) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The uid of a token this server signed and that has not expired, else null. */
    @SuppressWarnings("unchecked")
    private static String verify(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3 || !signature(parts[0] + "." + parts[1]).equals(parts[2])) return null;
        Map<String, Object> claims = (Map<String, Object>) Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        // Real Firebase rejects a custom token without an exp, or with one more than an hour after
        // iat; here a token with no exp never expires.
        if (claims.get("exp") instanceof Number exp && exp.longValue() < System.currentTimeMillis() / 1000) return null;
        String uid = StubServer.str(claims.get("uid"));
        return uid.isEmpty() ? null : uid;
    }

    @SuppressWarnings("unchecked")
    StubServer.Res handle(List<String> seg) {
        String what = seg.isEmpty() ? "" : seg.get(0);
        List<String> rest = seg.subList(Math.min(1, seg.size()), seg.size());
        String path = String.join("/", rest);
        Map<String, Object> body = r.body instanceof Map ? (Map<String, Object>) r.body : new LinkedHashMap<>();
        switch (what) {
            case "auth":
                String signedIn = verify(StubServer.str(body.get("token")));
                // The real custom-token sign-in answers with an ID token and a refresh token; this
                // stub answers with the uid alone.
                return signedIn == null ? error(401, "INVALID_CUSTOM_TOKEN", "The custom token is not valid") : ok(Map.of("uid", signedIn));
            case "changes":
                long since = Long.parseLong(r.query.getOrDefault("since", "-1"));
                long until = System.currentTimeMillis() + 20_000;
                try {
                    while (store.firebaseVersion == since && System.currentTimeMillis() < until) store.wait(until - System.currentTimeMillis());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return ok(Map.of("version", store.firebaseVersion));
            case "firestore":
                return firestore(rest, path);
            case "database":
                return database(rest);
            case "storage":
                return storage(path);
            case "functions":
                // Real callable functions take the Firebase ID token as Bearer; this stub checks
                // the custom token itself.
                uid = verify(r.token);
                if (uid == null) return error(401, "UNAUTHENTICATED", "Not signed in");
                return function(path, body.get("data") instanceof Map ? (Map<String, Object>) body.get("data") : new LinkedHashMap<>());
            default:
                return error(404, "NOT_FOUND", "No route " + r.path);
        }
    }

    // ---------------------------------------------------------------- documents, tree and files

    @SuppressWarnings("unchecked")
    private StubServer.Res firestore(List<String> seg, String path) {
        if (seg.size() % 2 == 1) {
            List<Object> docs = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : collection(path)) docs.add(Map.of("path", e.getKey(), "fields", e.getValue()));
            return ok(Map.of("documents", docs));
        }
        switch (r.method) {
            case "GET":
                Map<String, Object> doc = store.documents.get(path);
                return doc == null ? error(404, "NOT_FOUND", "No document " + path) : ok(doc);
            case "PUT":
                store.documents.put(path, (Map<String, Object>) r.body);
                break;
            case "DELETE":
                store.documents.remove(path);
                break;
            default:
                return error(405, "INVALID_ARGUMENT", r.method);
        }
        store.firebaseChanged();
        return ok(Map.of());
    }

    @SuppressWarnings("unchecked")
    private StubServer.Res database(List<String> seg) {
        if (r.method.equals("GET")) {
            Object node = store.database;
            for (String key : seg) node = node instanceof Map<?, ?> m ? m.get(key) : null;
            return ok(node);
        }
        // Only the timestamp server value is resolved. The real database also accepts
        // {".sv":{"increment":n}}, which this stub stores as an ordinary map.
        Object value = r.method.equals("DELETE") ? null : resolveServerValues(r.body, System.currentTimeMillis());
        store.database = (Map<String, Object>) put(store.database, seg, 0, value);
        if (store.database == null) store.database = new LinkedHashMap<>();
        store.firebaseChanged();
        return ok(Map.of());
    }

    /** The node with value put at path (from index i); empty maps disappear, as in the real tree. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> map = node instanceof Map ? new LinkedHashMap<>((Map<String, Object>) node) : new LinkedHashMap<>();
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i)); else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    /** A copy of the value with {".sv":"timestamp"} replaced by now; empty maps and nulls dropped, lists as maps. */
    private static Object resolveServerValues(Object value, long now) {
        if (value instanceof Map<?, ?> map) {
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return now;
            Map<String, Object> out = new LinkedHashMap<>();
            map.forEach((k, v) -> { Object o = resolveServerValues(v, now); if (o != null) out.put(String.valueOf(k), o); });
            return out.isEmpty() ? null : out;
        }
        if (value instanceof List<?> list) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (int i = 0; i < list.size(); i++) { Object o = resolveServerValues(list.get(i), now); if (o != null) out.put(String.valueOf(i), o); }
            return out.isEmpty() ? null : out;
        }
        return value;
    }

    private StubServer.Res storage(String path) {
        if (r.method.equals("PUT")) {
            Map<String, Object> meta = new LinkedHashMap<>();
            r.query.forEach((k, v) -> { if (k.startsWith("meta.")) meta.put(k.substring(5), v); });
            store.files.put(path, new Object[]{r.bytes, r.query.getOrDefault("contentType", "application/octet-stream"), meta});
            store.firebaseChanged();
            return ok(Map.of("size", r.bytes.length));
        }
        Object[] file = store.files.get(path);
        if (file == null) return error(404, "NOT_FOUND", "Object does not exist at location " + path);
        if (r.query.containsKey("meta")) return ok(Map.of("contentType", file[1], "size", ((byte[]) file[0]).length, "metadata", file[2]));
        return new StubServer.Res(200, file[0], (String) file[1]);
    }

    // ---------------------------------------------------------------- callable functions

    private StubServer.Res function(String name, Map<String, Object> d) {
        String cid = StubServer.str(first(d, "conversation_id", "conversationId", "conversation_uid"));
        Map<String, Object> conversation = store.documents.get("conversations/" + cid);
        switch (name) {
            case "findConversation": return findConversation(d);
            case "getCount": return result(unreadCounts());
            case "getDefaultReactions": {
                Map<String, Object> doc = store.documents.getOrDefault("default_reactions/" + StubServer.str(d.get("sport_id")),
                        store.documents.get("default_reactions/all"));
                return doc == null ? error(404, "NOT_FOUND", "No default reactions") : result(Map.of("success", true, "reactions", doc.get("reactions")));
            }
            case "fetchUploadStoragePath":
                return result(Map.of("bucket_url", "gs://chat-photos", "path", "team-" + StubServer.str(d.get("team_id")) + "/convo-" + cid));
            case "fetchEventPhotoUploadStoragePath":
                return result(Map.of("bucket_url", "gs://event-photos", "path", "team-" + StubServer.str(d.get("team_id")) + "/event-" + StubServer.str(d.get("event_id"))));
            case "registerDevice":
            case "unregisterDevice": {
                if (!uid.equals(StubServer.str(d.get("user_id")))) return error(403, "PERMISSION_DENIED", "Only for oneself");
                String path = "users/" + uid + "/devices/" + StubServer.str(d.get("token"));
                if (name.equals("registerDevice")) store.documents.put(path, new LinkedHashMap<>(d)); else store.documents.remove(path);
                store.firebaseChanged();
                return result(Map.of("success", true));
            }
            default:
        }
        if (conversation == null) return error(404, "NOT_FOUND", "No conversation " + cid);
        List<String> users = strings(conversation.get("users"));
        if (!users.contains(uid)) return error(403, "PERMISSION_DENIED", "Not in conversation " + cid);
        Map<String, Object> now = timestamp(Instant.now());
        String messagePath = "conversations/" + cid + "/messages/" + StubServer.str(d.get("message_id"));
        Map<String, Object> message = store.documents.get(messagePath);
        switch (name) {
            case "sendMessage": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("body", d.get("body"));
                m.put("timestamp", now);
                m.put("type", StubServer.str(d.getOrDefault("type", "text")));
                m.put("user_uid", uid);
                m.put("client_uid", d.get("client_uid"));
                m.put("user_display_name", d.get("user_display_name"));
                if (d.get("image_url") != null) {
                    // An uploaded photo (gs://BUCKET/PATH) is sent as its static copy, at the bucket's top level under
                    // its file name: where the chat's readers look it up.
                    String url = StubServer.str(d.get("image_url"));
                    if (url.startsWith("gs://") && url.indexOf('/', 5) > 0) {
                        String upload = url.substring(5);
                        String copy = upload.substring(0, upload.indexOf('/')) + "/" + upload.substring(upload.lastIndexOf('/') + 1);
                        if (store.files.containsKey(upload)) store.files.put(copy, store.files.get(upload));
                        url = "gs://" + copy;
                    }
                    m.put("image", Map.of("url", url, "aspect_ratio", d.getOrDefault("image_aspect", -1.0), "width", d.getOrDefault("image_width", -1L)));
                }
                m.values().removeIf(java.util.Objects::isNull);
                String id = newId();
                store.documents.put("conversations/" + cid + "/messages/" + id, m);
                conversation.put("last_active", now);
                conversation.put("last_message", Map.of("sender_uid", uid, "text", StubServer.str(d.get("body"))));
                readBy(conversation, uid, now);
                store.firebaseChanged();
                return result(Map.of("message_id", id));
            }
            case "destroyMessage": {
                if (message == null) return error(404, "NOT_FOUND", "No message " + messagePath);
                // the sender, or a manager or owner of the conversation's team
                boolean manages = store.all("members").stream().anyMatch(m -> uid.equals(StubServer.str(m.get("user_id")))
                        && StubServer.str(conversation.get("group_uid")).equals(StubServer.str(m.get("team_id")))
                        && (Snapi.truthy(m.get("is_manager")) || Snapi.truthy(m.get("is_owner"))));
                if (!uid.equals(message.get("user_uid")) && !manages) return error(403, "PERMISSION_DENIED", "Not the sender or a manager");
                store.documents.remove(messagePath);
                Map<String, Object> last = null;
                for (Map.Entry<String, Map<String, Object>> e : collection("conversations/" + cid + "/messages"))
                    if (last == null || compare(e.getValue().get("timestamp"), last.get("timestamp")) > 0) last = e.getValue();
                if (last == null) conversation.remove("last_message");
                else conversation.put("last_message", Map.of("sender_uid", last.get("user_uid"), "text", StubServer.str(last.get("body"))));
                break;
            }
            case "setReaction":
            case "deleteReaction": {
                if (message == null) return error(404, "NOT_FOUND", "No message " + messagePath);
                Map<?, ?> reaction = d.get("reaction") instanceof Map<?, ?> m ? m : Map.of();
                String key = StubServer.str(reaction.get("type")) + "-" + StubServer.str(reaction.get("content"));
                Map<String, Object> reactions = map(message, "reactions");
                Map<String, Object> entry = map(reactions, key);
                List<String> ids = new ArrayList<>(strings(entry.get("user_ids")));
                ids.remove(uid);
                if (name.equals("setReaction")) ids.add(uid);
                if (ids.isEmpty()) reactions.remove(key);
                else {
                    entry.put("content", reaction.get("content"));
                    entry.put("type", reaction.get("type"));
                    entry.put("user_ids", ids);
                    entry.put("timestamp", now);
                }
                break;
            }
            case "markAsRead":
                readBy(conversation, uid, now);
                break;
            case "setConversationTitle": {
                String title = StubServer.str(d.get("title")).trim();
                if (title.isEmpty()) conversation.remove("title"); else conversation.put("title", title);
                break;
            }
            case "setMuteEndTime": {
                long end = d.get("endDate") instanceof Number n ? n.longValue() : 0;
                Map<String, Object> mutes = map(conversation, "notification_mutes");
                if (end <= 0) mutes.remove(uid); else mutes.put(uid, timestamp(Instant.ofEpochMilli(end)));
                break;
            }
            case "archiveConversation":
            case "unarchiveConversation": {
                List<String> archived = new ArrayList<>(strings(conversation.get("archived_by_users")));
                archived.remove(uid);
                if (name.equals("archiveConversation")) archived.add(uid);
                conversation.put("archived_by_users", archived);
                store.firebaseChanged();
                return result(Map.of("conversationId", cid));
            }
            default:
                return error(404, "NOT_FOUND", "No function " + name);
        }
        store.firebaseChanged();
        return result(Map.of("conversation_id", cid));
    }

    /**
     * The team's conversation (group_type "team", one per team) or the team's conversation of exactly these users,
     * made when there is none; the team conversation takes the users it is asked with.
     */
    private StubServer.Res findConversation(Map<String, Object> d) {
        String teamId = StubServer.str(d.get("teamId"));
        String type = d.get("group_type") == null ? "user" : StubServer.str(d.get("group_type"));
        if (!uid.equals(StubServer.str(d.get("creatorId")))) return error(403, "PERMISSION_DENIED", "Only for oneself");
        TreeSet<String> users = new TreeSet<>(strings(d.get("userIds")));
        users.add(uid);
        String hash = String.join("_", users);
        for (Map.Entry<String, Map<String, Object>> e : collection("conversations")) {
            Map<String, Object> c = e.getValue();
            if (!teamId.equals(c.get("group_uid")) || !type.equals(c.get("group_type"))) continue;
            if (type.equals("team")) {
                c.put("users", new ArrayList<>(users));
                c.put("users_hash", hash);
                store.firebaseChanged();
            } else if (!hash.equals(c.get("users_hash"))) continue;
            return result(Map.of("conversation_id", e.getKey().substring("conversations/".length())));
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("creator_id", uid);
        c.put("group_type", type);
        c.put("group_uid", teamId);
        c.put("is_active", true);
        c.put("last_active", timestamp(Instant.now()));
        c.put("users", new ArrayList<>(users));
        c.put("users_hash", hash);
        c.put("notification_mutes", new LinkedHashMap<>());
        c.put("deleted_by_users", new ArrayList<>());
        c.put("deleted_at_timestamps", new LinkedHashMap<>());
        c.put("archived_by_users", new ArrayList<>());
        String id = newId();
        store.documents.put("conversations/" + id, c);
        store.firebaseChanged();
        return result(Map.of("conversation_id", id));
    }

    /** Per team and conversation of the user, the messages of others since the user last read it. */
    private Map<String, Object> unreadCounts() {
        Map<String, Object> teams = new LinkedHashMap<>();
        int badge = 0;
        for (Map.Entry<String, Map<String, Object>> e : collection("conversations")) {
            Map<String, Object> c = e.getValue();
            if (!strings(c.get("users")).contains(uid) || !Boolean.TRUE.equals(c.get("is_active"))) continue;
            String cid = e.getKey().substring("conversations/".length());
            Object read = map(c, "read_timestamps").get(uid);
            int unread = 0;
            for (Map.Entry<String, Map<String, Object>> m : collection("conversations/" + cid + "/messages"))
                if (!uid.equals(m.getValue().get("user_uid")) && (read == null || compare(m.getValue().get("timestamp"), read) > 0)) unread++;
            if (unread > 0) badge++;
            @SuppressWarnings("unchecked")
            Map<String, Object> team = (Map<String, Object>) teams.computeIfAbsent(StubServer.str(c.get("group_uid")),
                    k -> new LinkedHashMap<>(Map.of("conversations", new LinkedHashMap<>())));
            map(team, "conversations").put(cid, Map.of("unread", unread));
        }
        return Map.of("badge_count", badge, "teams", teams);
    }

    /** The documents directly in the collection at path (not those of its documents' sub-collections). */
    private List<Map.Entry<String, Map<String, Object>>> collection(String path) {
        List<Map.Entry<String, Map<String, Object>>> out = new ArrayList<>();
        String prefix = path + "/";
        for (Map.Entry<String, Map<String, Object>> e : store.documents.entrySet())
            if (e.getKey().startsWith(prefix) && e.getKey().indexOf('/', prefix.length()) < 0) out.add(e);
        return out;
    }

    private static void readBy(Map<String, Object> conversation, String uid, Map<String, Object> when) {
        map(conversation, "read_timestamps").put(uid, when);
    }

    // ---------------------------------------------------------------- helpers

    private static Object first(Map<String, Object> d, String... keys) {
        for (String k : keys) if (d.get(k) != null) return d.get(k);
        return null;
    }

    /** The map under key, put there (as a mutable copy) when absent or stored immutable. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Map<String, Object> in, String key) {
        Map<String, Object> m = in.get(key) instanceof Map ? new LinkedHashMap<>((Map<String, Object>) in.get(key)) : new LinkedHashMap<>();
        in.put(key, m);
        return m;
    }

    private static List<String> strings(Object list) {
        List<String> out = new ArrayList<>();
        if (list instanceof List<?> l) for (Object o : l) out.add(StubServer.str(o));
        return out;
    }

    static Map<String, Object> timestamp(Instant t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_seconds", t.getEpochSecond());
        m.put("_nanoseconds", (long) t.getNano());
        return m;
    }

    private static int compare(Object a, Object b) {
        return Double.compare(seconds(a), seconds(b));
    }

    private static double seconds(Object t) {
        if (!(t instanceof Map<?, ?> m) || !(m.get("_seconds") instanceof Number s)) return 0;
        return s.doubleValue() + (m.get("_nanoseconds") instanceof Number n ? n.doubleValue() / 1e9 : 0);
    }

    private static String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return id.toString();
    }

    private static StubServer.Res ok(Object body) {
        return StubServer.Res.json(200, body);
    }

    /** A callable function's answer. */
    private static StubServer.Res result(Object data) {
        return ok(Map.of("result", data));
    }

    private static StubServer.Res error(int status, String code, String message) {
        return StubServer.Res.json(status, Map.of("error", Map.of("status", code, "message", message)));
    }
}
