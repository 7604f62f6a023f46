package com.cyratia.api.models.internal;

import java.io.Serializable;

/**
 * An action a collection offers, found by its rel and invoked at its href.
 */
public class Command implements Serializable {
    public Data data;
    public String href;
    public String rel;

    public Command() {
    }

    public Command(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }

    public String getRel() {
        return rel;
    }
}
