/*
 * Wraps the Collection returned with a bad request so that listeners can inspect it.
 */
package com.cyratia.core.events;

import com.cyratia.api.models.internal.Collection;

public class BadRequestEvent {

    private Collection mCollection;

    public BadRequestEvent(Collection collection){
        mCollection = collection;
    }

    public Collection getCollection() {
        return mCollection;
    }
}
