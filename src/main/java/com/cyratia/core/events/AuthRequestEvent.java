/*
 * Login request that carries either email and password credentials or an autolink code with its
 * redirect URI, marked by isAutolink.
 */
package com.cyratia.core.events;

public class AuthRequestEvent {
    /**
     * The two endpoints between which callers choose when building a token request.
     */
    public static final String AUTH_HREF_PROD = "https://auth.example-app.example/oauth/token";
    public static final String AUTH_HREF_STAGING = "https://staging-auth.example-app.example/oauth/token";

    public String email;
    public String password;
    public boolean isAutolink; //Whether this is an autolink login rather than a regular email / password sign in
    public String code;
    public String redirectUri;

    /**
     * The email/password path leaves code and redirectUri null.
     */
    public AuthRequestEvent(String newEmail, String newPassword) {
        email = newEmail;
        password = newPassword;
        isAutolink = false;
    }

    /**
     * The autolink path leaves email and password null. newIsAutoLink is unboxed, so it must not
     * be null.
     */
    public AuthRequestEvent(String newCode, String newRedirectUri, Boolean newIsAutoLink) {
        code = newCode;
        redirectUri = newRedirectUri;
        isAutolink = newIsAutoLink;
    }
}
