/*
 * Marks a 404 reply; its details are read through getCollection.
 */
package com.cyratia.api.exceptions;

import com.cyratia.api.models.internal.Collection;

/**
 * The API answered with HTTP 404.
 */
public class NotFoundException extends CollectionException {
    public NotFoundException(Collection collection) {
        super(collection);
    }
}
