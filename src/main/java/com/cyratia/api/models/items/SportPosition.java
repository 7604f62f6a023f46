/*
 * Reads a sport position's sport id and label straight from the item's string map, with no
 * parsing.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

public class SportPosition extends Item {

    private static final String SPORT_ID = "sport_id";
    private static final String LABEL = "label";

    public String getSportId() { return data.get(SPORT_ID); }
    public String getLabel() { return data.get(LABEL); }
}
