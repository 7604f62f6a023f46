/*
 * Typed item access; Collection.equals compares get() lists when both sides implement it.
 */
package com.cyratia.api.models.internal;

import java.util.List;

public interface HasItems {
    <T extends Item> List<T> get();
    <T extends Item> T get(int i);
}
