/*
 * Wraps an item as a country whose name is read and written under the "name" key and also serves
 * as its toString text, sharing the source item's data by reference.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

@Deprecated
public class Country extends Item {

    public static final String ID = "id";
    public static final String NAME = "name";

    public Country(Item original) {
        super();
        href = original.href;
        data = original.data;
        links = original.links;
        commands = original.commands;
    }

    public String getName() {
        return data.get(NAME);
    }

    public void setName(String name) {
        data.put(NAME, name);
    }

    @Override
    public String toString() {
        return getName();
    }
}
