/*
 * Abstract serializable base for a collection that holds a command list, version, href, template,
 * a Links map and a Data map. Subclasses fill the protected fields. equals compares all six fields
 * and, when this object implements HasItems, also its item list.
 */
package com.cyratia.cyratia.api.models.snapi.internal;

import com.cyratia.api.models.internal.Command;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public abstract class Collection implements Serializable {
    protected List<Command> commands;
    protected String version;
    protected String href;
    protected Template template;
    protected Links links;
    protected Data data;

    public String getHref() {
        return href;
    }

    public Links getLinks() {
        return links;
    }

    /**
     * Throws a NullPointerException if links was never set; returns null when the key is absent,
     * as HashMap.get does.
     */
    public String getLink(String str) {
        return links.get(str);
    }

    public Data getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof Collection)) return false;
        Collection col = (Collection) o;

        // When this object implements HasItems, the other must too, and the two item lists are
        // compared with Objects.equals.
        if (this instanceof HasItems) {
            if (!(col instanceof HasItems)) return false;
            HasItems me = (HasItems) this;
            HasItems you = (HasItems) col;

            if (!Objects.equals(me.get(), you.get())) return false;
        }

        if (!Objects.equals(version, col.version)) return false;
        if (!Objects.equals(href, col.href)) return false;
        if (!Objects.equals(commands, col.commands)) return false;
        if (!Objects.equals(template, col.template)) return false;
        if (!Objects.equals(links, col.links)) return false;
        if (!Objects.equals(data, col.data)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Items are not hashed; this is consistent with equals, because all six hashed fields are
        // also compared there.
        return Objects.hash(version, href, commands, template, links, data);
    }
}
