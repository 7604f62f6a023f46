/*
 * Carries the href for which a cookie is requested.
 */
package com.cyratia.core.events;

public class CookieRequestEvent {

    public String href;

    public CookieRequestEvent(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }
}
