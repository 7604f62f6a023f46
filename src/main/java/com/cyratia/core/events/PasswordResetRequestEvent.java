/*
 * Request data for a password reset: the account email and the auth endpoint to use.
 */
package com.cyratia.core.events;

public class PasswordResetRequestEvent {

    private String email;
    private String authHref;

    /**
     * The href comes first and the email second.
     */
    public PasswordResetRequestEvent(String href, String email) {
        this.email = email;
        authHref = href;
    }

    public String getEmail() {
        return email;
    }

    public String getAuthHref() {
        return authHref;
    }

}
