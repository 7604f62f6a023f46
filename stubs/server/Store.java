// Stub server (not part of the app): the in-memory data of StubServer — resources by type, user
// passwords, issued tokens, one-time codes and the mails "sent". Loadable from / dumpable to JSON:
// {"<type>":[{"id":1,...},...], ..., "_passwords":{"<user id>":"<password>"}, "_tokens":{"<token>":<user id>}}
// A "users" item in a data file may carry "password"; it is moved to the password table.
// Firebase data (Firebase.java) is kept beside: "_firestore":{"<document path>":{fields}}, "_database":{tree};
// uploaded files are kept but not dumped.
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {
    private final Map<String, Map<Long, Map<String, Object>>> types = new LinkedHashMap<>();
    private final Map<Long, String> passwords = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, Long> codes = new LinkedHashMap<>();
    final List<Map<String, Object>> mailbox = new ArrayList<>();
    private long nextId = 1;
    /** Firestore documents by path, the Realtime Database tree, uploaded files (path -> {bytes, type, metadata}). */
    final java.util.TreeMap<String, Map<String, Object>> documents = new java.util.TreeMap<>();
    Map<String, Object> database = new LinkedHashMap<>();
    final Map<String, Object[]> files = new LinkedHashMap<>();
    /** Counts the changes of the Firebase data; waiters on this store are woken on each. */
    long firebaseVersion;
    private final SecureRandom random = new SecureRandom();

    /** Forgets all stored data, as a fresh start does. */
    void clear() {
        types.clear();
        passwords.clear();
        tokens.clear();
        codes.clear();
        mailbox.clear();
        nextId = 1;
        documents.clear();
        database = new LinkedHashMap<>();
        files.clear();
        firebaseChanged();
    }

    /** Call with this store locked, after a change of the Firebase data. */
    void firebaseChanged() {
        firebaseVersion++;
        notifyAll();
    }

    @SuppressWarnings("unchecked")
    void load(String text) {
        Map<String, Object> root = (Map<String, Object>) Json.parse(text);
        for (Map.Entry<String, Object> e : root.entrySet()) {
            if (e.getKey().equals("_passwords")) {
                ((Map<String, Object>) e.getValue()).forEach((k, v) -> passwords.put(Long.parseLong(k), String.valueOf(v)));
            } else if (e.getKey().equals("_firestore")) {
                ((Map<String, Object>) e.getValue()).forEach((k, v) -> documents.put(k, (Map<String, Object>) v));
            } else if (e.getKey().equals("_database")) {
                database = (Map<String, Object>) e.getValue();
            } else if (e.getKey().equals("_tokens")) {
                ((Map<String, Object>) e.getValue()).forEach((k, v) -> tokens.put(k, ((Number) v).longValue()));
            } else if (e.getValue() instanceof List) {
                for (Object o : (List<Object>) e.getValue()) {
                    Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
                    Object pw = e.getKey().equals("users") ? item.remove("password") : null;
                    Map<String, Object> stored = put(e.getKey(), item);
                    if (pw != null) passwords.put(id(stored), pw.toString());
                }
            }
        }
    }

    Map<String, Object> dump() {
        Map<String, Object> out = new LinkedHashMap<>();
        types.forEach((t, m) -> out.put(t, new ArrayList<>(m.values())));
        Map<String, Object> pw = new LinkedHashMap<>();
        passwords.forEach((k, v) -> pw.put(String.valueOf(k), v));
        out.put("_passwords", pw);
        out.put("_tokens", new LinkedHashMap<>(tokens));
        out.put("_firestore", new LinkedHashMap<>(documents));
        out.put("_database", database);
        return out;
    }

    static long id(Map<String, Object> item) {
        Object id = item.get("id");
        return id instanceof Number n ? n.longValue() : Long.parseLong(id.toString());
    }

    /** Stores an item under its id (kept if given, else the next free one). */
    private Map<String, Object> put(String type, Map<String, Object> fields) {
        Map<String, Object> item = new LinkedHashMap<>();
        long id;
        Object given = fields.get("id");
        if (given != null && !given.toString().isEmpty()) id = Long.parseLong(StubServer.str(given));
        else id = nextId;
        nextId = Math.max(nextId, id + 1);
        item.put("id", id);
        for (Map.Entry<String, Object> e : fields.entrySet()) if (!e.getKey().equals("id")) item.put(e.getKey(), e.getValue());
        types.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(id, item);
        return item;
    }

    Map<String, Object> create(String type, Map<String, Object> fields) {
        Map<String, Object> f = new LinkedHashMap<>(fields);
        f.remove("id");
        String now = Instant.now().toString();
        f.putIfAbsent("created_at", now);
        f.put("updated_at", now);
        return put(type, f);
    }

    /** Stores an item under a given id (e.g. a team's preferences share the team's id). */
    Map<String, Object> createAt(String type, long id, Map<String, Object> fields) {
        Map<String, Object> f = new LinkedHashMap<>(fields);
        f.put("id", id);
        String now = Instant.now().toString();
        f.putIfAbsent("created_at", now);
        f.put("updated_at", now);
        return put(type, f);
    }

    Map<String, Object> get(String type, long id) {
        Map<Long, Map<String, Object>> m = types.get(type);
        return m == null ? null : m.get(id);
    }

    Map<String, Object> update(String type, long id, Map<String, Object> fields) {
        Map<String, Object> item = get(type, id);
        if (item == null) return null;
        fields.forEach((k, v) -> { if (!k.equals("id")) item.put(k, v); });
        item.put("updated_at", Instant.now().toString());
        return item;
    }

    boolean delete(String type, long id) {
        Map<Long, Map<String, Object>> m = types.get(type);
        return m != null && m.remove(id) != null;
    }

    List<Map<String, Object>> all(String type) {
        Map<Long, Map<String, Object>> m = types.get(type);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.values());
    }

    /** Field names seen on items of a type (for the collection template). */
    List<String> fieldNames(String type) {
        LinkedHashMap<String, Boolean> names = new LinkedHashMap<>();
        for (Map<String, Object> item : all(type)) for (String k : item.keySet()) names.put(k, true);
        return new ArrayList<>(names.keySet());
    }

    // ---------------------------------------------------------------- users and tokens

    Map<String, Object> createUser(Map<String, Object> fields, String password) {
        Map<String, Object> f = new LinkedHashMap<>(fields);
        f.put("uuid", UUID.randomUUID().toString());
        f.put("is_eligible_for_free_trial", true);
        Map<String, Object> user = create("users", f);
        passwords.put(id(user), password);
        return user;
    }

    Map<String, Object> userByEmail(String email) {
        for (Map<String, Object> u : all("users")) if (String.valueOf(u.get("email")).equalsIgnoreCase(email)) return u;
        return null;
    }

    boolean passwordMatches(Map<String, Object> user, String password) {
        return password != null && password.equals(passwords.get(id(user)));
    }

    String issueToken(Map<String, Object> user) {
        String token = HexFormat.of().formatHex(randomBytes(24));
        tokens.put(token, id(user));
        return token;
    }

    Map<String, Object> userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : get("users", id);
    }

    String newCode(Map<String, Object> user) {
        String code = HexFormat.of().formatHex(randomBytes(12));
        codes.put(code, id(user));
        return code;
    }

    Map<String, Object> redeemCode(String code) {
        Long id = codes.remove(code);
        return id == null ? null : get("users", id);
    }

    void mail(String to, String kind, Map<String, Object> content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("to", to);
        m.put("kind", kind);
        m.putAll(content);
        m.put("sent_at", Instant.now().toString());
        mailbox.add(m);
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }
}
