// Stand-in for the Firebase Firestore SDK (no registry serves it here): filters, ordering and limits over the
// documents of one collection in the stub server's store. Events are delivered on the main thread.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.standin.Backend;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private enum Op { EQUAL, ARRAY_CONTAINS, LESS_THAN, GREATER_THAN_OR_EQUAL }

    private static final class Filter {
        final String field; final Op op; final Object value;
        Filter(String field, Op op, Object value) { this.field = field; this.op = op; this.value = value; }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Object[]> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<Filter>(), new ArrayList<Object[]>(), 0);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Object[]> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    private Query with(Filter f) {
        List<Filter> fs = new ArrayList<>(filters);
        fs.add(f);
        return new Query(firestore, collectionPath, fs, orders, limit);
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, @Nullable Object value) {
        return with(new Filter(field, Op.EQUAL, FirebaseFirestore.MAPPER.toStored(value)));
    }

    @NonNull
    public Query whereArrayContains(@NonNull String field, @NonNull Object value) {
        return with(new Filter(field, Op.ARRAY_CONTAINS, FirebaseFirestore.MAPPER.toStored(value)));
    }

    @NonNull
    public Query whereLessThan(@NonNull String field, @NonNull Object value) {
        return with(new Filter(field, Op.LESS_THAN, FirebaseFirestore.MAPPER.toStored(value)));
    }

    @NonNull
    public Query whereGreaterThanOrEqualTo(@NonNull String field, @NonNull Object value) {
        return with(new Filter(field, Op.GREATER_THAN_OR_EQUAL, FirebaseFirestore.MAPPER.toStored(value)));
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        List<Object[]> os = new ArrayList<>(orders);
        os.add(new Object[]{field, direction});
        return new Query(firestore, collectionPath, filters, os, limit);
    }

    @NonNull
    public Query limit(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        // Always reads the stub server; offline the task fails, where the SDK's default get falls
        // back to its local cache.
        return Tasks.call(Backend.CALLS, () -> {
            List<DocumentSnapshot> docs = results();
            List<DocumentChange> changes = new ArrayList<>();
            for (DocumentSnapshot d : docs) changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
            return new QuerySnapshot(docs, changes);
        });
    }

    /** The listener hears the current result soon after (all ADDED), then each change of the result (on the main thread). */
    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull final EventListener<QuerySnapshot> listener) {
        final Map<String, Map<String, Object>> last = new LinkedHashMap<>();
        final boolean[] first = {true};
        final boolean[] active = {true};
        final Runnable check = new Runnable() {
            @Override
            public void run() {
                if (!active[0]) return;
                final List<DocumentSnapshot> docs;
                try {
                    docs = results();
                } catch (FirebaseFirestoreException e) {
                    return; // offline: heard again with the next change
                }
                final List<DocumentChange> changes = new ArrayList<>();
                synchronized (last) {
                    Map<String, Map<String, Object>> now = new LinkedHashMap<>();
                    for (DocumentSnapshot d : docs) now.put(d.getReference().getPath(), d.getData());
                    for (Map.Entry<String, Map<String, Object>> e : last.entrySet()) {
                        if (!now.containsKey(e.getKey())) {
                            changes.add(new DocumentChange(DocumentChange.Type.REMOVED,
                                    new DocumentSnapshot(new DocumentReference(firestore, e.getKey()), e.getValue())));
                        }
                    }
                    for (DocumentSnapshot d : docs) {
                        String p = d.getReference().getPath();
                        if (!last.containsKey(p)) changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
                        else if (!Objects.equals(last.get(p), now.get(p))) changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, d));
                    }
                    if (changes.isEmpty() && !first[0]) return;
                    first[0] = false;
                    last.clear();
                    last.putAll(now);
                }
                Backend.onMain(() -> {
                    if (active[0]) listener.onEvent(new QuerySnapshot(docs, changes), null);
                });
            }
        };
        Backend.watch(check);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                active[0] = false;
                Backend.unwatch(check);
            }
        };
    }

    private List<DocumentSnapshot> results() throws FirebaseFirestoreException {
        List<DocumentSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : firestore.list(collectionPath).entrySet()) {
            DocumentSnapshot d = new DocumentSnapshot(new DocumentReference(firestore, e.getKey()), e.getValue());
            if (matches(d)) out.add(d);
        }
        out.sort((a, b) -> {
            for (Object[] o : orders) {
                int c = compare(a.get((String) o[0]), b.get((String) o[0]));
                if (c != 0) return o[1] == Direction.DESCENDING ? -c : c;
            }
            return a.getId().compareTo(b.getId());
        });
        if (limit > 0 && out.size() > limit) return new ArrayList<>(out.subList(0, (int) limit));
        return out;
    }

    private boolean matches(DocumentSnapshot d) {
        for (Object[] o : orders) if (d.get((String) o[0]) == null) return false;
        for (Filter f : filters) {
            Object v = d.get(f.field);
            switch (f.op) {
                case EQUAL:
                    // A null filter value matches nothing here, while the SDK's whereEqualTo with
                    // null matches documents whose field holds null.
                    if (v == null || compare(v, f.value) != 0) return false;
                    break;
                case ARRAY_CONTAINS:
                    if (!(v instanceof List) || !((List<?>) v).contains(f.value)) return false;
                    break;
                case LESS_THAN:
                    if (v == null || rank(v) != rank(f.value) || compare(v, f.value) >= 0) return false;
                    break;
                case GREATER_THAN_OR_EQUAL:
                    if (v == null || rank(v) != rank(f.value) || compare(v, f.value) < 0) return false;
                    break;
            }
        }
        return true;
    }

    /** null < booleans < numbers < timestamps < strings < others. */
    private static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        // Lists, maps and other values have no real order here: unequal ones compare as 1 both
        // ways, whereas Firestore orders arrays and maps.
        return Objects.equals(a, b) ? 0 : 1;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        return 5;
    }
}
