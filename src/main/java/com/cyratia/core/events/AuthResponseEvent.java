/*
 * Result of an authentication attempt, holding the received Authorization object.
 */
package com.cyratia.core.events;

import com.cyratia.api.models.Authorization;

public class AuthResponseEvent {
    public Authorization authorization;

    public AuthResponseEvent(Authorization newAuthorization) {
        authorization = newAuthorization;
    }
}
