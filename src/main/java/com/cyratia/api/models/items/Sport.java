/*
 * Sport record read from string values in the inherited data map. The key constants name every
 * known field, but only the name, the overtime and shootout flags and labels, and the non-sport
 * flag have accessors. Flags are parsed with Boolean.valueOf, so a missing key reads as false. The
 * name is the only writable field, and toString shows it.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

@Deprecated
public class Sport extends Item implements Serializable {

    public Sport() {
        // Gives a newly created sport its own empty map, so setName works before any data is
        // loaded.
        data = new Data();
    }

    public Sport(Item item) {
        // Shares the source item's data, links and commands objects rather than copying them, so
        // changes through either object are visible in both.
        this.href = item.href;
        this.data = item.data;
        this.links = item.links;
        this.commands = item.commands;
    }


    public static final String ID = "id";

    public String getName() {
        return data.get(NAME);
    }

    public static final String NAME = "name";

    public static final String SPORT_LOGO = "sport_logo";

    public static final String LOW_SCORE_WINS = "low_score_wins";

    public static final String HAS_OVERTIME = "has_overtime";

    public static final String HAS_SHOOTOUTS = "has_shootouts";

    public static final String OVERTIME_LABEL = "overtime_label";

    public static final String SHOOTOUT_LABEL = "shootout_label";

    public static final String OVERTIME_ABBREV = "overtime_abbrev";

    public static final String SHOOTOUT_ABBREV = "shootout_abbrev";

    public static final String TYPE = "type";

    public static final String HAS_CUSTOMIZED_LANGUAGE = "has_customized_language";

    public static final String IS_NON_SPORT = "is_non_sport";

    public static final String TRACKS_POINTS = "tracks_points";

    public static final String TRACKS_OVERTIME_LOSSES = "tracks_overtime_losses";

    public static final String HAS_STATISTIC_TEMPLATE = "has_statistic_template";

    @Override
    public String toString() {
        // Displays the sport by its name, exactly as stored.
        return data.get(NAME);
    }

    public boolean hasOT(){
        return Boolean.valueOf(data.get(HAS_OVERTIME));
    }

    public boolean hasSO(){
        return Boolean.valueOf(data.get(HAS_SHOOTOUTS));
    }

    public String getOTLabel(){
        // Returns the label text as stored, with no fallback, even when hasOT is false.
        return data.get(OVERTIME_LABEL);
    }

    public String getSOLabel(){
        return data.get(SHOOTOUT_LABEL);
    }

    public boolean isNonSport() {
        return Boolean.valueOf(data.get(IS_NON_SPORT));
    }

    public void setName(String name) {
        data.put(NAME, name);
    }

}
