/*
 * Collection subclass used only to carry an error set through setError.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;

public class ErrorCollection extends Collection {

    public void setError(com.cyratia.api.models.internal.Error error) {
        this.error = error;
    }

}
