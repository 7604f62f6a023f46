/*
 * Signals an HTTP 400 reply, keeping the response collection that describes it.
 */
package com.cyratia.api.exceptions;

import com.cyratia.api.models.internal.Collection;

/**
 * The API answered with HTTP 400.
 */
public class BadRequestException extends CollectionException {
    public BadRequestException(Collection collection) {
        super(collection);
    }
}
