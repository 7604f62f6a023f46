/*
 * Single statistic value for one member, event and team, read from string values in the inherited
 * data map. It carries the StatisticValue contract: the value is keyed first by member id and then
 * by event id, and it is formatted as a plain number or a percentage. A missing value shows as an
 * em dash in both formats. getValue returns -1 for a missing value, so callers should check
 * hasValue first.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;
import com.cyratia.api.models.internal.StatisticValue;

@Deprecated
public class StatisticDatum extends Item implements StatisticValue {

    private static final String EVENT_ID = "event_id";

    public String getEventId() {
        return data.get(EVENT_ID);
    }

    private static final String TEAM_ID = "team_id";

    public String getTeamId() {
        return data.get(TEAM_ID);
    }

    private static final String MEMBER_ID = "member_id";

    public String getMemberId() {
        return data.get(MEMBER_ID);
    }

    private static final String RANKING = "ranking";

    public int getRanking() {
        if (data.get(RANKING) == null) {
            // Returns -1 when no ranking is stored; stored text that is not an integer throws
            // NumberFormatException.
            return -1;
        }
        return Integer.valueOf(data.get(RANKING));
    }

    private static final String STATISTIC_ID = "statistic_id";

    private static final String VALUE = "value";

    @Override
    public float getValue() {
        if (data.get(VALUE) == null) {
            // Returns -1 as the sentinel for a missing value, which cannot be told apart from a
            // stored -1.
            return -1f;
        }
        return Float.valueOf(data.get(VALUE));
    }

    @Override
    public boolean hasValue() {
        return (data.get(VALUE) != null);
    }

    @Override
    public String getAsPercentage(int precision) {
        if (data.get(VALUE) == null) {
            return "—";
        }
        if (precision == 0) {
            // Scales the fraction by 100 before formatting. For example, 0.256 gives "26%" at
            // precision 0 and "25.6%" at precision 1, using the default locale's decimal
            // separator.
            return String.format("%.0f", getValue() * 100) + "%";
        } else {
            return String.format("%." + String.format("%d", precision) + "f", getValue() * 100) + "%";
        }
    }

    @Override
    public String getFormattedValue(int precision) {
        if (data.get(VALUE) == null) {
            return "—";
        }
        // Whole values at precision 0 are printed as integer text, for example 3.0 gives "3".
        // Other values go through "%.Nf", so 3.5 at precision 0 rounds half up to "4".
        if (Math.floor(getValue()) == getValue() && precision == 0) {
            return Integer.toString((int) Math.floor(getValue()));
        } else {
            return String.format("%." + String.format("%d", precision) + "f", getValue());
        }
    }

    @Override
    public boolean isWholeNumber() {
        // For a missing value this compares the -1 sentinel, which is whole, so the result is
        // true.
        return (Math.floor(getValue()) == getValue());
    }

    @Override
    public String getStatisticId() {
        return data.get(STATISTIC_ID);
    }

    @Override
    public String getPrimaryIndex() {
        // Indexes values by member first and by event second.
        return getMemberId();
    }

    @Override
    public String getSecondaryIndex() {
        return getEventId();
    }
}
