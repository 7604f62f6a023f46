/*
 * A named query that pairs a rel with its href and data, which Collection.getQuery finds by rel.
 */
package com.cyratia.api.models.internal;

import java.io.Serializable;
import java.util.Objects;

public class Query implements Serializable {
    public Data data;
    public String href;
    public String rel;

    /**
     * Equal when data, href and rel all match, which is what list comparison in Collection.equals
     * uses. hashCode hashes the same three fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Query)) {
            return false;
        }

        Query query = (Query) obj;
        if (!Objects.equals(this.data, query.data)) {
            return false;
        }
        if (!Objects.equals(this.href, query.href)) {
            return false;
        }
        if (!Objects.equals(this.rel, query.rel)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(data, href, rel);
    }
}
