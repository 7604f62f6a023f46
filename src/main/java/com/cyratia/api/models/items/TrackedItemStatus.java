/*
 * Holds one member's status for one tracked item on a team, keyed by member, tracked item and team
 * ids. There is only a no-arg constructor, which starts from empty Data. Of these fields, only the
 * status code can be set here; it is stored as text and parsed back on each read.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

public class TrackedItemStatus extends Item implements Serializable {
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String TEAM_ID = "team_id";
    public static final String MEMBER_ID = "member_id";
    public static final String TRACKED_ITEM_ID = "tracked_item_id";
    public static final String STATUS = "status";
    public static final String STATUS_CODE = "status_code";
    public static final String CREATED_AT = "created_at";
    public static final String UPDATED_AT = "updated_at";

    public TrackedItemStatus(){
        data = new Data();
    }

    public String getStatus() {
        return data.get(STATUS);
    }

    /**
     * A missing code or non-numeric text makes Integer.valueOf throw NumberFormatException, so
     * setStatusCode or loaded data must come first. For example, setStatusCode(2) stores "2" and
     * this then returns 2.
     */
    public int getStatusCode() {
        return Integer.valueOf(data.get(STATUS_CODE));
    }

    public String getMemberId() {
        return data.get(MEMBER_ID);
    }

    public String getTeamId() {
        return data.get(TEAM_ID);
    }

    public String getTrackedItemId() {
        return data.get(TRACKED_ITEM_ID);
    }

    public String getUpdatedAt() {
        return data.get(UPDATED_AT);
    }

    public String getCreatedAt() {
        return data.get(CREATED_AT);
    }

    public void setStatusCode(int statusCode){
        data.put(STATUS_CODE, String.valueOf(statusCode));
    }

    /**
     * Returns the raw code string, e.g. "2", or null before any code is set.
     */
    @Override
    public String toString() {return data.get(STATUS_CODE);}
}
