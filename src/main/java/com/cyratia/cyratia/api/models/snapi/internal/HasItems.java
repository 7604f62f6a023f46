/*
 * Exposes items by index or as a list, with the element type chosen by the caller.
 */
package com.cyratia.cyratia.api.models.snapi.internal;

import java.util.List;

public interface HasItems {
    public <T extends Item> T get(int index);
    public <T extends Item> List<T> get();
}
