/*
 * Request data for creating an account: the user to create and the auth endpoint to send it to.
 */
package com.cyratia.core.events;

import com.cyratia.api.models.items.User;

public class AccountCreateRequestEvent {

    private User user;
    private String authHref;

    /**
     * The href comes first and the user second.
     */
    public AccountCreateRequestEvent(String href, User user) {
        this.user = user;
        authHref = href;
    }

    public User getUser() {
        return user;
    }

    public String getAuthHref() {
        return authHref;
    }

}
