/*
 * Models one member's availability for an event on top of the item's string data map. The status
 * code is the central field: getStatusCode falls back to "3" when absent, and the going,
 * not-available and maybe checks each rule out the unknown case before comparing against "1", "0"
 * or "2". A header flag kept outside the map lets a list mark rows as section headers. The Item
 * constructor adopts the source's data reference, while copy hands the data to a new Data.
 */
package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

@Deprecated
public class Availability extends Item {

    public static final String STATUS_CODE = "status_code";
    public static final String STATUS = "status";
    public static final String SOURCE = "source";
    public static final String EVENT_ID = "event_id";
    public static final String MEMBER_ID = "member_id";
    public static final String NOTES = "notes";
    public static final String NOTES_AUTHOR_MEMBER_ID = "notes_author_member_id";

    public static final String STATUS_CODE_NOT_AVAILABLE = "0";
    public static final String STATUS_CODE_GOING = "1";
    public static final String STATUS_CODE_MAYBE = "2";
    public static final String STATUS_CODE_UNKNOWN = "3";

    private static final String TEAM_ID = "team_id";
    private static final String UPDATED_AT = "updated_at";

    /**
     * Held only in this object, not in data, so both copy() and the Item constructor start it at
     * false.
     */
    private boolean mIsSectionHeader;

    public Availability() {
        super();
        data = new Data();
    }

    public Availability(Item original) {
        super();
        // Fields are taken by reference, so setters on this wrapper change the same data the
        // original item holds.
        href = original.href;
        data = original.data;
        links = original.links;
        commands = original.commands;
    }

    public String getStatusCode() {
        return data.get(STATUS_CODE) != null ? data.get(STATUS_CODE) : STATUS_CODE_UNKNOWN;
    }

    public boolean isAvailable() {
        // The unknown check runs first and short-circuits when the code is null or empty, so the
        // equals call never runs on null.
        return !isUnknownAvailability() && data.get(STATUS_CODE).equals(STATUS_CODE_GOING);
    }

    public boolean isNotAvailable() {
        return !isUnknownAvailability() && data.get(STATUS_CODE).equals(STATUS_CODE_NOT_AVAILABLE);
    }

    public boolean isMaybeAvailable() {
        return !isUnknownAvailability() && data.get(STATUS_CODE).equals(STATUS_CODE_MAYBE);
    }

    public boolean isUnknownAvailability() {
        return TextUtils.isEmpty(data.get(STATUS_CODE)) || data.get(STATUS_CODE).equals(STATUS_CODE_UNKNOWN);
    }

    public String getMemberId() {
        return data.get(MEMBER_ID);
    }

    public String getEventId() {
        return data.get(EVENT_ID);
    }

    public void setStatusCode(String statusCode) {
        data.put(STATUS_CODE, statusCode);
    }

    public String getNotes() {
        return data.get(NOTES);
    }

    public String getStatus() {
        return data.get(STATUS);
    }

    public void setIsSectionHeader() {
        mIsSectionHeader = true;
    }

    public boolean isSectionHeader() {
        return mIsSectionHeader;
    }

    public void setNote(String note) {
        data.put(NOTES, note);
    }

    public void setNotesAuthorMemberId(String notesAuthorMemberId){
        // String.valueOf turns a null id into the text "null" rather than leaving the entry empty.
        data.put(NOTES_AUTHOR_MEMBER_ID, String.valueOf(notesAuthorMemberId));
    }

    public String getNotesAuthorMemberId() {
        return data.get(NOTES_AUTHOR_MEMBER_ID);
    }

    public void setEventId(String eventId) {
        data.put("event_id", String.valueOf(eventId));
    }

    public void setSource() {
        //We will always be from android
        data.put("source", "android");
    }

    public void setMemberId(String memberId) {
        data.put("member_id", memberId);
    }

    public String getTeamId() {
        return data.get(TEAM_ID);
    }

    public String getUpdatedAt() {
        if (data.get(UPDATED_AT) == null) {
            // A missing timestamp reads as the Unix epoch instead of null, so callers always get a
            // parseable value.
            return "1970-01-01T00:00:00Z";
        } else {
            return data.get(UPDATED_AT);
        }
    }

    @Override
    public String toString() {
        return "Event: " + getEventId() + " Member: " + getMemberId();
    }

    public Availability copy() {
        // Builds a fresh Availability whose data goes through the Data constructor, while href,
        // links and commands remain shared references with this one.
        Availability newCopy = new Availability();
        newCopy.href = href;
        newCopy.data = new Data(data);
        newCopy.links = links;
        newCopy.commands = commands;
        return newCopy;
    }
}
