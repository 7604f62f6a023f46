package com.cyratia.api.exceptions;

import com.cyratia.api.models.internal.Collection;

/**
 * The API answered with HTTP 401 or 403.
 */
public class UnauthorizedException extends CollectionException {
    public UnauthorizedException(Collection collection) {
        super(collection);
    }
}
