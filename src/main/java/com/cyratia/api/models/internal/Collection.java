/*
 * Holds the common parts of a hypermedia response that Gson fills, mapping page_info by its JSON
 * name. Readers fetch links, queries and commands by rel. getLink reads the Links map, while
 * getQuery and getCommand return the first list entry with that rel. requestId and isFromCache are
 * set through their setters, not parsed. Subclasses that implement HasItems also have their item
 * lists compared in equals.
 */
package com.cyratia.api.models.internal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public abstract class Collection implements Serializable {
    protected String version;
    protected String href;

    @SerializedName("page_info")
    protected PageInfo pageInfo;

    protected List<Query> queries;
    protected List<Command> commands;
    /**
     * Transient, so both Java serialization and Gson skip it; after a round trip it reads 0, and
     * isFromCache reads false.
     */
    protected transient int requestId;
    protected transient boolean isFromCache;
    protected Error error;
    protected Template template;
    protected Links links;
    protected Data data;

    public String getHref() {
        return href;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public Links getLinks() {
        return links;
    }

    /**
     * Has no null guard, unlike getQuery and getCommand, so links must be present. A rel the map
     * lacks returns null.
     */
    public String getLink(String link) {
        return links.get(link);
    }

    /**
     * Linear scan that returns the first matching query's href, or null when there is no list or
     * no match.
     */
    public String getQuery(String link) {
        if (queries == null)
            return null;
        for (Query query : queries) {
            if (query.rel.equals(link)) {
                return query.href;
            }
        }
        return null;
    }

    public Command getCommand(String rel) {
        if (commands == null)
            return null;
        for (Command command : commands) {
            if (command.getRel().equals(rel)) {
                return command;
            }
        }

        return null;
    }

    public List<Command> getCommands()  {
        return this.commands;
    }

    public Data getData() {
        return data;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    public void setIsFromCache(boolean isFromCache) {
        this.isFromCache = isFromCache;
    }

    public Error getError() {
        return error;
    }

    /**
     * Compares item lists first, only when this side implements HasItems. It then compares
     * version, href, queries, commands, error, template, links and data. pageInfo, requestId and
     * isFromCache never count.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Collection)) {
            return false;
        }

        Collection collection = (Collection) obj;

        if (this instanceof HasItems) {
            if (!(collection instanceof HasItems)) {
                return false;
            }

            HasItems thisItems = (HasItems) this;
            HasItems collectionItems = (HasItems) collection;

            if (!Objects.equals(thisItems.get(), collectionItems.get())) {
                return false;
            }
        }

        if (!Objects.equals(this.version, collection.version)) {
            return false;
        }

        if (!Objects.equals(this.href, collection.href)) {
            return false;
        }

        if (!Objects.equals(this.queries, collection.queries)) {
            return false;
        }

        if (!Objects.equals(this.commands, collection.commands)) {
            return false;
        }

        if (!Objects.equals(this.error, collection.error)) {
            return false;
        }

        if (!Objects.equals(this.template, collection.template)) {
            return false;
        }

        if (!Objects.equals(this.links, collection.links)) {
            return false;
        }

        if (!Objects.equals(this.data, collection.data)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields that equals compares, so equal collections always share a
        // hash code.
        return Objects.hash(version, href, commands, error, template, links, data);
    }
}
