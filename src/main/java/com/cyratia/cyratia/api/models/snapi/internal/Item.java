/*
 * Serializable item that holds a Data map, a Links map and an href. Its id and type are read from
 * the Data map under the keys "id" and "type". Equality and hashing cover all three fields.
 */
package com.cyratia.cyratia.api.models.snapi.internal;

import java.io.Serializable;
import java.util.Objects;

public class Item implements Serializable {
    public Data data;
    public Links links;
    public String href;

    private final static String ID = "id";
    private final static String TYPE = "type";
    /**
     * Starts with empty maps and an empty href, so getId, getType and getLink return null instead
     * of throwing.
     */
    public Item() {
        data = new Data();
        links = new Links();
        href = "";
    }
    /**
     * Stores the given references without copying; a null data or links makes the matching getters
     * throw a NullPointerException.
     */
    public Item(Data data, String href, Links links) {

        this.data = data;
        this.links = links;
        this.href = href;
    }

    public String getId() {
        return data.get(ID);
    }

    /**
     * Finds and returns the link for the given key.
     *
     * @param name The key of the link to find.
     * @return The link's url.
     */
    public String getLink(String name){
        return links.get(name);
    }


    public String getType(){
        return data.get(TYPE);
    }

    /**
     * instanceof also accepts subclasses, so an Item and a subclass instance with the same three
     * fields compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof Item)) return false;
        Item item = (Item) o;

        if (!Objects.equals(data, item.data)) return false;
        if (!Objects.equals(href, item.href)) return false;
        if (!Objects.equals(links, item.links)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(data, href, links);
    }
}
