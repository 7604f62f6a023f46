/*
 * One slot in an event lineup, stored as strings in a data map that each constructor creates new.
 * The full constructor fills every field through the setters. The getters turn missing values into
 * defaults: empty strings for the ids, name and photo, -1 for the sequence and "+ Position" for an
 * empty label. The availability code is returned as stored.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

public class EventLineupEntry extends Item {
    private static final String MEMBER_NAME = "member_name";
    private static final String TEAM_ID = "team_id";
    private static final String EVENT_ID = "event_id";
    private static final String MEMBER_ID = "member_id";
    private static final String MEMBER_PHOTO_LINK = "member_photo_link";
    private static final String SEQUENCE = "sequence";
    private static final String LABEL = "label";
    private static final String AVAILABILITY_STATUS_CODE = "availability_status_code";

    public EventLineupEntry() {
        // A new Data is assigned before any value is put, so every entry starts with its own empty
        // map.
        super();
        data = new Data();
    }

    public EventLineupEntry(String memberName, int sequence, String memberPhotoLink, String teamId, String eventId, String memberId, String positionLabel, String availabilityStatusCode) {
        super();
        data = new Data();
        setMemberName(memberName);
        setSequence(sequence);
        setMemberPhotoLink(memberPhotoLink);
        setTeamId(teamId);
        setEventId(eventId);
        setMemberId(memberId);
        setLabel(positionLabel);
        // The shown code has no setter for the availability code, so it is written into the map
        // directly.
        data.put(AVAILABILITY_STATUS_CODE, availabilityStatusCode);
    }

    public String getMemberName() {
        return data.get(MEMBER_NAME) == null ? "" : data.get(MEMBER_NAME);
    }

    public String getTeamId() {
        return data.get(TEAM_ID) == null ? "" : data.get(TEAM_ID);
    }

    public String getEventId() {
        return data.get(EVENT_ID) == null ? "" : data.get(EVENT_ID);
    }

    public String getMemberId() {
        return data.get(MEMBER_ID) == null ? "" : data.get(MEMBER_ID);
    }

    public String getMemberPhotoLink() {
        return data.get(MEMBER_PHOTO_LINK) == null ? "" : data.get(MEMBER_PHOTO_LINK);
    }

    public int getSequence() {
        // -1 means no sequence was stored. setSequence stores the value as decimal text, so 3 is
        // kept as "3" and read back as 3.
        return data.get(SEQUENCE) == null ? -1 : Integer.valueOf(data.get(SEQUENCE));
    }

    public String getLabel() {
        // A null label and an empty label both read as "+ Position"; comparing with "" through
        // equalsIgnoreCase is the same as testing for emptiness.
        return data.get(LABEL) == null || data.get(LABEL).equalsIgnoreCase("") ? "+ Position" : data.get(LABEL);
    }

    public void setMemberName(String memberName) {
        data.put(MEMBER_NAME, memberName);
    }

    public void setTeamId(String teamId) {
        data.put(TEAM_ID, teamId);
    }

    public void setEventId(String eventId) {
        data.put(EVENT_ID, eventId);
    }

    public void setMemberId(String memberId) {
        data.put(MEMBER_ID, memberId);
    }

    public void setMemberPhotoLink(String memberPhotoLink) {
        data.put(MEMBER_PHOTO_LINK, memberPhotoLink);
    }

    public void setSequence(int ordinalPosition) {
        data.put(SEQUENCE, String.valueOf(ordinalPosition));
    }

    public void setLabel(String positionLabel) {
        data.put(LABEL, positionLabel);
    }

    public String getAvailabilityStatusCode() {
        return data.get(AVAILABILITY_STATUS_CODE);
    }
}
