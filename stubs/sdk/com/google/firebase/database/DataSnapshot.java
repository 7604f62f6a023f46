// Stand-in for the Firebase Realtime Database SDK (no registry serves it here): an immutable view of the data
// at one location, children in query order.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;
    private final List<Map.Entry<String, Object>> children;

    DataSnapshot(DatabaseReference ref, Object value, List<Map.Entry<String, Object>> orderedChildren) {
        this.ref = ref;
        this.value = value;
        this.children = orderedChildren;
    }

    @Nullable
    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public long getChildrenCount() {
        return children.size();
    }

    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : children) {
            out.add(new DataSnapshot(ref.child(e.getKey()), e.getValue(), Query.sortedChildren(e.getValue(), null)));
        }
        return out;
    }

    /** The data as Map / String / Long / Double / Boolean, or null. */
    @Nullable
    public Object getValue() {
        // Maps are copied key by key into fresh LinkedHashMaps, so a Map whose keys are 0, 1, 2
        // stays a Map here, whereas the Firebase SDK returns such data as a List.
        return copy(value);
    }

    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return FirebaseDatabase.MAPPER.fromStored(copy(value), valueType);
    }

    private static Object copy(Object v) {
        if (!(v instanceof Map)) return v;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put(String.valueOf(e.getKey()), copy(e.getValue()));
        return out;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
