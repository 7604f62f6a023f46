/*
 * Holds one help entry as an Item: an id, a skittle string drawn as its row icon, and help text
 * that toString returns.
 */
package com.cyratia.cyratia.features.ratings;

import com.cyratia.api.models.internal.Item;

public class RatingsHelp extends Item {
    public int id;
    public String skittle;
    public String helpText;

    public RatingsHelp(int id, String skittle, String helpText) {
        this.id = id;
        this.skittle = skittle;
        this.helpText = helpText;
    }

    @Override
    public String toString() {
        return this.helpText;
    }

}
