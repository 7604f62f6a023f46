/*
 * Wraps a timezone item and exposes its id, description, IANA name and offset from the shared
 * data, plus two display strings built from them.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

import java.io.Serializable;
import java.util.Locale;

@Deprecated
public class Timezone extends Item implements Serializable {
    public static final String TYPE = "type";
    public static final String ID = "id";
    public static final String DESCRIPTION = "description";
    public static final String IANA_NAME = "iana_name";
    public static final String OFFSET = "offset";

    public Timezone(Item item){
        //we implicitly know this is a Timezone
        this.href = item.href;
        this.data = item.data;
        this.links = item.links;
        this.commands = item.commands;
    }

    public String getDescription(){
        return data.get(DESCRIPTION);
    }
    public String getTimezoneId(){
        return data.get(ID);
    }
    public String getIanaName(){
        return data.get(IANA_NAME);
    }
    public String getOffset(){
        return data.get(OFFSET);
    }
    /**
     * Joins description and IANA name with no space, e.g. description "Eastern" and name
     * "America/New_York" give "Eastern(America/New_York)". A missing part prints as "null".
     */
    @Override
    public String toString(){
        return getDescription() + "(" + getIanaName() + ")";
    }

    /**
     * Uses the default locale; offset "-05:00" and description "Eastern" give "(GMT-05:00)
     * Eastern". The offset is inserted exactly as stored, so it must carry its own sign.
     */
    public String getFormattedTimezone() {
        return String.format(Locale.getDefault(),"(GMT%s) %s",getOffset(),getDescription());
    }
}
