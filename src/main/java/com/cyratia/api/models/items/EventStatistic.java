/*
 * Exposes one statistic total for an event and team as a StatisticValue, indexed first by event id
 * and then by team id. The total is parsed as a float, with -1 for an absent value. The formatting
 * methods render it as a plain number, as a percentage, or as an em dash when it is missing.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;
import com.cyratia.api.models.internal.StatisticValue;

@Deprecated
public class EventStatistic extends Item implements StatisticValue {

    private static final String EVENT_ID = "event_id";
    private static final String STATISTIC_ID = "statistic_id";
    private static final String TEAM_ID = "team_id";
    private static final String TOTAL = "total";
    private static final String TOTAL_RANKING_FOR_QUERY = "total_ranking_for_query";

    /**
     * Shares the source item's data, links and commands rather than copying them.
     */
    public EventStatistic(Item item) {
        this.href = item.href;
        this.data = item.data;
        this.links = item.links;
        this.commands = item.commands;
    }

    /**
     * -1 stands in for an absent total; hasValue is the way to tell that case apart from a real
     * -1.
     */
    public float getTotal() {
        return this.data.get(TOTAL) == null ? -1 : Float.valueOf(this.data.get(TOTAL));
    }

    @Override
    public String getStatisticId() {
        return this.data.get(STATISTIC_ID);
    }

    @Override
    public String getPrimaryIndex() {
        return getEventId();
    }

    @Override
    public String getSecondaryIndex() {
        return getTeamId();
    }

    @Override
    public float getValue() {
        return getTotal();
    }

    @Override
    public boolean hasValue() {
        return this.data.get(TOTAL) != null;
    }

    public String getEventId() {
        return this.data.get(EVENT_ID);
    }

    public String getTeamId() {
        return this.data.get(TEAM_ID);
    }

    @SuppressWarnings("unused")
    public int getTotalRankingForQuery() {
        return this.data.get(TOTAL_RANKING_FOR_QUERY) == null ? -1 : Integer.valueOf(this.data.get(TOTAL_RANKING_FOR_QUERY));
    }

    @Override
    public String getAsPercentage(int precision) {
        String result = "";

        // Treats the total as a fraction, scaled by 100 and shown with precision decimals. For
        // example, 0.256 gives "26%" at precision 0 and "25.6%" at precision 1. An absent total
        // reads as -1 and prints as "-100%".
        if(precision == 0) {
            String value = String.format("%.0f", this.getTotal() * 100);
            result = value + "%";
        } else {
            String matchedLengthPrecison = String.format("%d", precision);
            String value = String.format("%." + matchedLengthPrecison + "f", this.getTotal() * 100);
            result = value + "%";
        }

        return result;
    }

    @Override
    public String getFormattedValue(int precision) {
        String result = "";
        if(data.get(TOTAL) == null)
            result = "\u2014";
        else {
            // A whole total prints without decimals only when precision is 0, so 12.0 gives "12".
            // Otherwise a fixed number of decimals is used, so 3.14159 at precision 2 gives
            // "3.14".
            if(Math.floor(getTotal()) == getTotal() && (precision == 0))
                result = Integer.toString((int)Math.floor(getTotal()));
            else {
                String matchedLengthPrecison = String.format("%d", precision);
                result = String.format("%." + matchedLengthPrecison + "f", this.getTotal());
            }
        }
        return result;
    }

    @Override
    public boolean isWholeNumber() {
        return Math.floor(getTotal()) == getTotal();
    }
}
