// Stand-in for the Firebase Realtime Database SDK (no registry serves it here): one in-memory JSON tree per
// database URL, with the listeners attached to it. Only the members this app calls.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import com.google.firebase.standin.BeanMapper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    static final BeanMapper MAPPER = new BeanMapper(Exclude.class, PropertyName.class);

    private Map<String, Object> root = new LinkedHashMap<>();
    final List<Query.Registration> registrations = new CopyOnWriteArrayList<>();

    private FirebaseDatabase() {
    }

    @NonNull
    public static synchronized FirebaseDatabase getInstance(@NonNull String url) {
        FirebaseDatabase db = INSTANCES.get(url);
        if (db == null) {
            db = new FirebaseDatabase();
            INSTANCES.put(url, db);
        }
        return db;
    }

    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    /** The stored value at path (null when absent). */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Writes (or with null removes) the value at path, then tells every listener whose data changed. */
    @SuppressWarnings("unchecked")
    void write(List<String> path, Object value) {
        synchronized (this) {
            Object stored = resolveServerValues(value, System.currentTimeMillis());
            if (stored instanceof Map && ((Map<?, ?>) stored).isEmpty()) stored = null;
            if (path.isEmpty()) {
                root = stored instanceof Map ? (Map<String, Object>) stored : new LinkedHashMap<String, Object>();
            } else {
                List<Map<String, Object>> parents = new ArrayList<>();
                Map<String, Object> node = root;
                for (int i = 0; i < path.size() - 1; i++) {
                    parents.add(node);
                    Object next = node.get(path.get(i));
                    if (!(next instanceof Map)) {
                        if (stored == null) return;
                        next = new LinkedHashMap<String, Object>();
                        node.put(path.get(i), next);
                    }
                    node = (Map<String, Object>) next;
                }
                String last = path.get(path.size() - 1);
                if (stored == null) node.remove(last); else node.put(last, stored);
                // empty parents disappear, as in the real tree
                for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                    parents.get(i).remove(path.get(i));
                    node = parents.get(i);
                }
            }
        }
        for (Query.Registration r : registrations) r.refresh(false);
    }

    /** Copies the value into fresh containers, replacing ServerValue.TIMESTAMP with now. */
    private static Object resolveServerValues(Object value, long now) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return now;
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                Object v = resolveServerValues(e.getValue(), now);
                if (v != null && !(v instanceof Map && ((Map<?, ?>) v).isEmpty())) out.put(String.valueOf(e.getKey()), v);
            }
            return out;
        }
        if (value instanceof List) {
            Map<String, Object> out = new LinkedHashMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object v = resolveServerValues(list.get(i), now);
                if (v != null) out.put(String.valueOf(i), v);
            }
            return out;
        }
        return value;
    }
}
