package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.LeagueCustomDatum;

import java.util.ArrayList;
import java.util.List;

/**
 * Deprecated. Lookups mirror CustomData.
 */
@Deprecated
public class LeagueCustomData extends Collection implements HasItems {

    public List<LeagueCustomDatum> items;

    public List<LeagueCustomDatum> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public LeagueCustomDatum get(int position) {
        return items.get(position);
    }

    /**
     * Finds corresponding data value with matching field id
     *
     * @param id id of field in the data value object
     * @return {@link LeagueCustomDatum} data value with the matching id
     */
    public LeagueCustomDatum getDataByFieldId(String id) {
        // Checks the field so a missing list returns null without allocating one.
        if (items == null) {
            return null;
        }
        for (LeagueCustomDatum datum : items) {
            // equals is called on the stored field id, so each datum needs a non-null custom field
            // id.
            if (datum.getCustomFieldId().equals(id)) {
                return datum;
            }
        }
        return null;
    }
}
