package com.cyratia.api.exceptions;

import com.cyratia.api.models.internal.Collection;

/**
 * A failed request, carrying the collection (usually an ErrorCollection) that describes it.
 */
public class CollectionException extends RuntimeException {
    private final Collection collection;

    public CollectionException(Collection collection) {
        this.collection = collection;
    }

    public Collection getCollection() {
        return collection;
    }
}
