/*
 * Declares link lookup by rel name, like getLink in Collection and Item.
 */
package com.cyratia.api.models.internal;

public interface HasLinks {
    String getLink(String link);
}
