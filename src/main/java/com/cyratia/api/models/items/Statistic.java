/*
 * Statistic definition read from string values in the inherited data map. Boolean flags default to
 * false when missing, and position and precision default to -1. Statistics sort by position
 * through compareTo, so a statistic with no position sorts before every positioned one. Most key
 * constants are private, so the rest of the program reads these fields only through the getters.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

@Deprecated
public class Statistic extends Item implements Comparable<Statistic> {

    public Statistic() {
    }

    public Statistic(Item item) {
        // Assigns references, so this statistic shares its data map and other members with the
        // source item.
        this.href = item.href;
        this.data = item.data;
        this.links = item.links;
        this.commands = item.commands;
    }

    public static final String ACRONYM = "acronym";

    public String getAcronym() {
        return data.get(ACRONYM);
    }

    public static final String ALWAYS_DISPLAY_DECIMALS = "always_display_decimals";

    public boolean alwaysDisplayDecimals() {
        // Unlike the flags below, this one has no explicit null branch; Boolean.valueOf still
        // returns false for a missing value.
        return Boolean.valueOf(data.get(ALWAYS_DISPLAY_DECIMALS));
    }

    private static final String DISPLAY_ZERO_TOTALS = "display_zero_totals";

    public boolean displayZeroTotals() {
        // An explicit false for a missing key. Any stored text other than "true", ignoring case,
        // is also false.
        if (data.get(DISPLAY_ZERO_TOTALS) == null) {
            return false;
        } else {
            return Boolean.valueOf(data.get(DISPLAY_ZERO_TOTALS));
        }
    }

    private static final String FORMULA = "formula";

    public String getFormula() {
        return data.get(FORMULA);
    }

    private static final String IS_IN_DESCENDING_ORDER = "is_in_descending_order";

    public boolean isInDescendingOrder() {
        if (data.get(IS_IN_DESCENDING_ORDER) == null) {
            return false;
        } else {
            return Boolean.valueOf(data.get(IS_IN_DESCENDING_ORDER));
        }
    }

    private static final String IS_PERCENTAGE = "is_percentage";

    public boolean isPercentage() {
        if (data.get(IS_PERCENTAGE) == null) {
            return false;
        } else {
            return Boolean.valueOf(data.get(IS_PERCENTAGE));
        }
    }

    private static final String IS_PRIVATE = "is_private";

    public boolean isPrivate() {
        if (data.get(IS_PRIVATE) == null) {
            return false;
        } else {
            return Boolean.valueOf(data.get(IS_PRIVATE));
        }
    }

    private static final String IS_TEAM_STATISTIC = "is_team_statistic";

    public boolean isTeamStatistic() {
        if (data.get(IS_TEAM_STATISTIC) == null) {
            return false;
        } else {
            return Boolean.valueOf(data.get(IS_TEAM_STATISTIC));
        }
    }

    private static final String IS_TOP_STATISTIC = "is_top_statistic";

    public boolean isTopStatistic() {
        if (data.get(IS_TOP_STATISTIC) == null) {
            return false;
        } else {
            return Boolean.valueOf(data.get(IS_TOP_STATISTIC));
        }
    }

    private static final String NAME = "name";

    public String getName() {
        return data.get(NAME);
    }

    public static final String POSITION = "position";

    public int getPosition() {
        // Returns -1 when no position is stored; stored text that is not numeric throws
        // NumberFormatException.
        if (data.get(POSITION) == null) {
            return -1;
        } else {
            return Integer.valueOf(data.get(POSITION));
        }
    }

    private static final String PRECISION = "precision";

    public int getPrecision() {
        // Returns -1 as the sentinel when no precision is stored, so callers must handle a
        // negative precision before using it to format.
        if (data.get(PRECISION) == null) {
            return -1;
        }
        return Integer.valueOf(data.get(PRECISION));
    }

    private static final String PRETTY_FORMULA = "pretty_formula";

    public String getPrettyFormula() {
        return data.get(PRETTY_FORMULA);
    }

    private static final String STATISTIC_GROUP_ID = "statistic_group_id";

    public String getStatisticGroupId() {
        return data.get(STATISTIC_GROUP_ID);
    }

    private static final String TEAM_ID = "team_id";

    public String getTeamId() {
        return data.get(TEAM_ID);
    }

    @Override
    public int compareTo(Statistic another) {
        // Orders by ascending position. For example, positions 3, none and 1 sort as -1, 1, 3.
        // Integer.compare is used rather than subtraction, which could overflow for extreme
        // values.
        return Integer.compare(getPosition(), another.getPosition());
    }

}
