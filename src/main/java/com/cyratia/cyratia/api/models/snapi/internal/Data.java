/*
 * Map of string keys to string values that can be copied and printed one entry per line.
 */
package com.cyratia.cyratia.api.models.snapi.internal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

public class Data extends HashMap<String, String> implements Serializable {
    public Data() {

    }
    public Data(Data data) {
        // Copies all entries of the given map; a null argument throws a NullPointerException.
        super(data);
    }

    /**
     * Lines follow HashMap iteration order, not insertion order; an empty map yields an empty
     * string.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        Set<String> keys = this.keySet();
        for (String key : keys) {
            builder.append("name: "+key+" value: "+this.get(key)+"\n");
        }
        return builder.toString();
    }
}
