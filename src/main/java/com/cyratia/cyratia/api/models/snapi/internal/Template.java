package com.cyratia.cyratia.api.models.snapi.internal;

import java.io.Serializable;

/**
 * The data sent to create or update an item; request bodies wrap it as {"template": ...}.
 */
public class Template implements Serializable {
    public Data data;

    public Template() {
        this.data = new Data();
    }

    public Template(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Sets one field of the template; the value is sent as its string form.
     */
    public void setField(String name, Object value) {
        data.put(name, value != null ? value.toString() : null);
    }
}
