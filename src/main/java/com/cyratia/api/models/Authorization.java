/*
 * Holds the outcome of an authorization attempt as a success flag and an error message.
 */
package com.cyratia.api.models;

public class Authorization {
    public boolean isSuccessful;
    public String error;

    public Authorization(Boolean isSuccessful, String error) {
        this.isSuccessful = isSuccessful;
        this.error = error;
    }
}
