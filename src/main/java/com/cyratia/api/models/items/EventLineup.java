/*
 * Gives read-only access to an event lineup item's data: its event id, its published flag and its
 * entry count, with false and 0 standing in for absent values.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

@Deprecated
public class EventLineup extends Item {
    private static final String ENTRIES_COUNT = "entries_count";
    private static final String EVENT_ID = "event_id";
    private static final String IS_PUBLISHED = "is_published";

    public String getEventId() {
        return data.get(EVENT_ID);
    }

    public boolean isPublished() {
        return this.data.get(IS_PUBLISHED) == null ? false : Boolean.valueOf(this.data.get(IS_PUBLISHED));
    }

    public int getEntriesCount() {
        // Check for null and return 0 for that case
        return this.data.get(ENTRIES_COUNT) == null ? 0 : Integer.valueOf(this.data.get(ENTRIES_COUNT));
    }
}
