/*
 * Holds the message text that Collection exposes through getError.
 */
package com.cyratia.api.models.internal;

import java.io.Serializable;

public class Error implements Serializable {
    public String message;
}
