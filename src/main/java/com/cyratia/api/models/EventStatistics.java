/*
 * Wraps a list of EventStatistic items, created empty on first read, with lookup by position or by
 * a pair of event id and statistic id.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.HasItems;
import com.cyratia.api.models.items.EventStatistic;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EventStatistics extends Collection implements HasItems {

    public List<EventStatistic> items;


    @Override
    public List<EventStatistic> get() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public EventStatistic get(int position) {
        return get().get(position);
    }

    /**
     * Returns the first item whose event id and statistic id both match under Objects.equals, so
     * the pair acts as the key; returns null when no item matches both.
     */
    public EventStatistic findEventStatisticWithEventAndStatistic(String eventId, String statisticId) {
        for (EventStatistic eventStatistics: get()) {
            if (Objects.equals(eventStatistics.getEventId(), eventId) && Objects.equals(eventStatistics.getStatisticId(), statisticId)) {
                return eventStatistics;
            }
        }
        return null;
    }
}
