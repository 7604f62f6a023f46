// Stand-in for the Firebase Realtime Database SDK (no registry serves it here): ordering, filtering and limits
// over the stub server's tree, and listeners that are told of every change, on the main thread.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import com.google.firebase.standin.Backend;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Listeners here never get onCancelled: when a read fails, that run of the Registration returns
 * without telling the listener, whereas Firebase cancels a listener on errors such as a denied
 * permission. ChildEventListener.onChildMoved is never called either; a child whose place in the
 * order changes gets onChildChanged only if its value changed too, and no event otherwise. With
 * the default or key ordering, endAt compares keys as plain strings, so endAt("9") keeps the key
 * "10", while Firebase orders integer keys numerically there as compareKeys does.
 * removeEventListener drops every registration of that listener object across all queries, not
 * only those added through this query.
 */
public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    /** null: by key (default); "$key": orderByKey; otherwise the child to order by. */
    private final String orderBy;
    private final Object endAt;
    private final Object equalTo;
    private final int limitLast;

    Query(FirebaseDatabase db, List<String> path) {
        this(db, path, null, null, null, 0);
    }

    private Query(FirebaseDatabase db, List<String> path, String orderBy, Object endAt, Object equalTo, int limitLast) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.endAt = endAt;
        this.equalTo = equalTo;
        this.limitLast = limitLast;
    }

    @NonNull
    public Query orderByKey() {
        return new Query(db, path, "$key", endAt, equalTo, limitLast);
    }

    @NonNull
    public Query orderByChild(@NonNull String child) {
        return new Query(db, path, child, endAt, equalTo, limitLast);
    }

    @NonNull
    public Query endAt(@NonNull String value) {
        return new Query(db, path, orderBy, value, equalTo, limitLast);
    }

    @NonNull
    public Query equalTo(@NonNull String value) {
        return new Query(db, path, orderBy, endAt, value, limitLast);
    }

    @NonNull
    public Query limitToLast(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer!");
        return new Query(db, path, orderBy, endAt, equalTo, limit);
    }

    @NonNull
    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        attach(listener);
        return listener;
    }

    @NonNull
    public ChildEventListener addChildEventListener(@NonNull ChildEventListener listener) {
        attach(listener);
        return listener;
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        detach(listener);
    }

    public void removeEventListener(@NonNull ChildEventListener listener) {
        detach(listener);
    }

    private static final List<Registration> registrations = new java.util.concurrent.CopyOnWriteArrayList<>();

    private void attach(Object listener) {
        Registration r = new Registration(this, listener);
        registrations.add(r);
        Backend.watch(r);
    }

    private void detach(Object listener) {
        for (Registration r : registrations) {
            if (r.listener == listener) {
                r.active = false;
                registrations.remove(r);
                Backend.unwatch(r);
            }
        }
    }

    private boolean constrained() {
        return orderBy != null || endAt != null || equalTo != null || limitLast > 0;
    }

    /** The children of data (the value at this location) that the query selects, in query order. */
    List<Map.Entry<String, Object>> results(Object data) {
        List<Map.Entry<String, Object>> all = sortedChildren(data, "$key".equals(orderBy) ? null : orderBy);
        List<Map.Entry<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : all) {
            Object sortValue = orderBy == null || "$key".equals(orderBy) ? e.getKey() : childOf(e.getValue(), orderBy);
            if (equalTo != null && !Objects.equals(equalTo, sortValue)) continue;
            if (endAt != null && compareValues(sortValue, endAt) > 0) continue;
            out.add(e);
        }
        if (limitLast > 0 && out.size() > limitLast) out = new ArrayList<>(out.subList(out.size() - limitLast, out.size()));
        return out;
    }

    DataSnapshot snapshot(Object data, List<Map.Entry<String, Object>> children) {
        Object value;
        if (constrained()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : children) map.put(e.getKey(), e.getValue());
            value = map.isEmpty() ? null : map;
        } else {
            value = data;
        }
        return new DataSnapshot(getRef(), value, children);
    }

    static List<Map.Entry<String, Object>> sortedChildren(Object node, final String orderByChild) {
        List<Map.Entry<String, Object>> out = new ArrayList<>();
        if (!(node instanceof Map)) return out;
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            out.add(new AbstractMap.SimpleImmutableEntry<String, Object>(String.valueOf(e.getKey()), e.getValue()));
        }
        out.sort(new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                if (orderByChild != null) {
                    int c = compareValues(childOf(a.getValue(), orderByChild), childOf(b.getValue(), orderByChild));
                    if (c != 0) return c;
                }
                return compareKeys(a.getKey(), b.getKey());
            }
        });
        return out;
    }

    private static Object childOf(Object node, String child) {
        Object v = node;
        for (String part : child.split("/")) {
            if (!(v instanceof Map)) return null;
            v = ((Map<?, ?>) v).get(part);
        }
        return v;
    }

    /** Keys that are 32-bit integers come first, numerically; then the other keys as strings. */
    static int compareKeys(String a, String b) {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    }

    private static Integer asInt(String s) {
        try { return Integer.valueOf(s); } catch (NumberFormatException e) { return null; }
    }

    /** null < false < true < numbers < strings < objects. */
    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    /** One attached listener and what it was last told; run, it tells the listener (on the main thread) what changed. */
    static final class Registration implements Runnable {
        final Query query;
        final Object listener;
        volatile boolean active = true;
        private Object lastValue;
        private List<Map.Entry<String, Object>> lastChildren = new ArrayList<>();
        private boolean initial = true;

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (!active) return;
            final DataSnapshot now;
            final List<Map.Entry<String, Object>> children;
            final Object before;
            final List<Map.Entry<String, Object>> beforeChildren;
            final boolean first;
            synchronized (this) {
                Object data;
                try {
                    data = query.db.read(query.path);
                } catch (DatabaseException e) {
                    return; // offline: heard again with the next change
                }
                children = query.results(data);
                now = query.snapshot(data, children);
                first = initial;
                initial = false;
                before = lastValue;
                beforeChildren = lastChildren;
                lastValue = now.getValue();
                lastChildren = children;
            }
            if (listener instanceof ValueEventListener) {
                if (first || !Objects.equals(before, now.getValue())) Backend.onMain(() -> {
                    if (active) ((ValueEventListener) listener).onDataChange(now);
                });
                return;
            }
            Backend.onMain(() -> tellChildren(children, beforeChildren));
        }

        private void tellChildren(List<Map.Entry<String, Object>> children, List<Map.Entry<String, Object>> beforeChildren) {
            ChildEventListener l = (ChildEventListener) listener;
            DatabaseReference ref = query.getRef();
            Map<String, Object> old = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : beforeChildren) old.put(e.getKey(), e.getValue());
            Map<String, Object> cur = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : children) cur.put(e.getKey(), e.getValue());
            for (Map.Entry<String, Object> e : beforeChildren) {
                if (active && !cur.containsKey(e.getKey())) l.onChildRemoved(child(ref, e));
            }
            String previous = null;
            for (Map.Entry<String, Object> e : children) {
                if (!active) return;
                if (!old.containsKey(e.getKey())) {
                    l.onChildAdded(child(ref, e), previous);
                } else if (!Objects.equals(old.get(e.getKey()), e.getValue())) {
                    l.onChildChanged(child(ref, e), previous);
                }
                previous = e.getKey();
            }
        }

        private static DataSnapshot child(DatabaseReference ref, Map.Entry<String, Object> e) {
            return new DataSnapshot(ref.child(e.getKey()), e.getValue(), sortedChildren(e.getValue(), null));
        }
    }
}
