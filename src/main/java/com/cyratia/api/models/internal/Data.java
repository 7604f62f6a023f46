/*
 * String-to-string map of named values. The copy constructor copies another Data's entries into a
 * new map.
 */
package com.cyratia.api.models.internal;

import java.io.Serializable;
import java.util.HashMap;

public class Data extends HashMap<String, String> implements Serializable {
    public Data() {
    }

    public Data(Data data) {
        super(data);
    }

    /**
     * Writes one line per entry, in HashMap iteration order.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : this.keySet()) {
            stringBuilder.append("name: " + key + " value: " + this.get(key) + "\n");
        }
        return stringBuilder.toString();
    }
}
