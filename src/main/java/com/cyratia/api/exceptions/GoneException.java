package com.cyratia.api.exceptions;

import com.cyratia.api.models.internal.Collection;

/**
 * The API answered with HTTP 410.
 */
public class GoneException extends CollectionException {
    public GoneException(Collection collection) {
        super(collection);
    }
}
