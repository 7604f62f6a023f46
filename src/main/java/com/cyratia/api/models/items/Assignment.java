/*
 * Wraps an item's string data map as an assignment, reading and writing each field by the key
 * constants declared here. Getters return the stored text or convert it: flags go through
 * Boolean.parseBoolean, so a missing value or one other than "true" gives false, and position is
 * parsed as an int. Setters write into the same map the item holds, and setCreatedAt stamps the
 * current time itself rather than taking a value.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

import org.joda.time.DateTime;

public class Assignment extends Item {

    public static final String ID = "id";
    public static final String TEAM_ID = "team_id";
    public static final String DESCRIPTION = "description";
    public static final String EVENT_ID = "event_id";
    public static final String MEMBER_ID = "member_id";
    public static final String CREATE_AS_MEMBER_ID = "create_as_member_id";
    public static final String MANAGER_CREATED = "manager_created";
    public static final String IS_EDITABLE = "is_editable";
    public static final String POSITION = "position";

    private static final String IS_SPONSORED = "is_sponsored";
    private static final String LOGO_URL = "logo_url";
    private static final String AD_UNIT_ID = "ad_unit_id";
    private static final String ANALYTIC_LABEL = "analytic_label";

    public String getEventId() {
        return data.get(EVENT_ID);
    }

    public String getAssignedMemberId() {
        return data.get(MEMBER_ID);
    }

    public String getDescription() {
        return data.get(DESCRIPTION);
    }

    public int getPosition() {
        // Treats both a missing value and the literal text "null" as 0 and otherwise parses the
        // stored text, so "3" gives 3.
        return (data.get(POSITION) != null) && (!data.get(POSITION).equals("null")) ? Integer.valueOf(data.get(POSITION)) : 0;
    }

    public void setAssignedMemberId(String assignedMemberId) {
        data.put(MEMBER_ID, assignedMemberId);
    }

    public void setEventId(String eventId) {
        data.put(EVENT_ID, eventId);
    }

    public void setDescription(String description){
        data.put(DESCRIPTION, description);
    }

    public void setCreateAsMemberId(String id){
        data.put(CREATE_AS_MEMBER_ID, id);
    }

    public boolean isManagerCreated(){
        return Boolean.parseBoolean(data.get(MANAGER_CREATED));
    }

    public boolean isEditable(){
        return Boolean.parseBoolean(data.get(IS_EDITABLE));
    }

    public String getCreatedAt(){
        return data.get("created_at");
    }

    public void setCreatedAt(){
        // Stores DateTime.now() as Joda's default ISO-8601 text with the local offset, under a
        // literal key rather than a constant.
        data.put("created_at", DateTime.now().toString());
    }

    public boolean isSponsored() {
        return Boolean.parseBoolean(data.get(IS_SPONSORED));
    }

    public String getSponsoredLogoUrl() {
        return data.get(LOGO_URL);
    }

    public String getAdUnitId() {
        return data.get(AD_UNIT_ID);
    }

    public String getAnalyticLabel() {
        return data.get(ANALYTIC_LABEL);
    }
}
