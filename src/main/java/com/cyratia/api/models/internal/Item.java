/*
 * A single resource that holds three string maps (data, links and commands) plus its href. Helpers
 * read the id, the type, a link or a command by key. toNewItem converts it into the list-based
 * snapi Item.
 */
package com.cyratia.api.models.internal;

import com.cyratia.api.models.snapi.Link;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Item implements Serializable {
    private static final String ID = "id";
    private static final String TYPE = "type";
    public static final String CREATED_AT = "created_at";

    public Data data;
    public Links links;
    public Commands commands;
    public String href;

    /**
     * Starts with empty maps and an empty href so that every getter can run without null checks.
     */
    public Item() {
        this.data = new Data();
        this.links = new Links();
        this.commands = new Commands();
        this.href = "";
    }

    public Item(Data data, String href, Links links, Commands commands) {
        this.data = data;
        this.links = links;
        this.commands = commands;
        this.href = href;
    }

    /**
     * Reads the "id" entry of data and returns null when that key is absent.
     */
    public String getId() {
        return this.data.get(ID);
    }

    public String getLink(String link) {
        return this.links.get(link);
    }

    public String getType() {
        return this.data.get(TYPE);
    }

    public String getCommand(String command) {
        return this.commands.get(command);
    }

    /**
     * Turns each data and links entry into a snapi Data or Link, in HashMap iteration order.
     * Commands are not carried over, and the last constructor argument is an empty string.
     */
    public com.cyratia.api.models.snapi.Item toNewItem() {
        List<com.cyratia.api.models.snapi.Data> newData = new ArrayList<>();
        for (Map.Entry<String, String> entry : this.data.entrySet()) {
            newData.add(new com.cyratia.api.models.snapi.Data(entry.getKey(), entry.getValue()));
        }

        List<Link> newLinks = new ArrayList<>();
        for (Map.Entry<String, String> entry : this.links.entrySet()) {
            newLinks.add(new Link(entry.getKey(), entry.getValue()));
        }

        return new com.cyratia.api.models.snapi.Item(href, newData, newLinks, "");
    }

    /**
     * Ignores commands, so items that differ only in commands are equal. hashCode uses the same
     * three fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Item)) {
            return false;
        }

        final Item item = (Item) obj;

        if (!Objects.equals(this.data, item.data)) {
            return false;
        }
        if (!Objects.equals(this.href, item.href)) {
            return false;
        }
        if (!Objects.equals(this.links, item.links)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(data, href, links);
    }
}
