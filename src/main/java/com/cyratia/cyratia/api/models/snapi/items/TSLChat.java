/*
 * Holds the fields of a chat message as string entries in the inherited data map and turns them
 * into a URL query string. Each setter stores one value under a fixed key. The numeric overloads
 * store decimal text, and each getter reads the value back, or null when unset.
 * generateQueryString reads those entries in a fixed order and percent-encodes each value as UTF-8
 * form data, through encodeValue or URLEncoder. The setters must run before it for a field to
 * carry a value.
 */
package com.cyratia.cyratia.api.models.snapi.items;

import android.text.TextUtils;

import com.cyratia.cyratia.api.models.snapi.internal.Item;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TSLChat extends Item {
    /**
     * These keys are the data map keys; generateQueryString writes the matching parameter names as
     * literal text.
     */
    private static final String EVENT_ID = "event_id";
    private static final String DEVICE_TOKEN = "device_token";
    private static final String USER_ID = "user_id";
    private static final String MESSAGE = "message";
    private static final String TEAM_ID = "team_id";
    private static final String FIREBASE_ID = "firebase_id";
    private static final String MEMBER_ID = "member_id";
    private static final String TIMESTAMP = "timestamp";
    private static final String TYPE = "type";
    private static final String USERNAME = "username";
    private static final String URL = "url";

    public TSLChat() {
    }

    public void setDeviceToken(String deviceToken) {
        data.put(DEVICE_TOKEN, deviceToken);
    }

    public void setEventId(String eventId) {
        data.put(EVENT_ID, eventId);
    }

    public void setFirebaseId(String firebaseId) {
        data.put(FIREBASE_ID, firebaseId);
    }

    public void setMemberId(String memberId) {
        data.put(MEMBER_ID, memberId);
    }

    /**
     * Stores the int as decimal text, so setMemberId(42) and setMemberId("42") leave the same
     * entry; the later call of either overload overwrites the earlier one.
     */
    public void setMemberId(int memberId) {
        data.put(MEMBER_ID, String.valueOf(memberId));
    }

    public void setTeamId(long teamId) {
        data.put(TEAM_ID, String.valueOf(teamId));
    }

    public void setUserId(long userId) {
        data.put(USER_ID, String.valueOf(userId));
    }

    public void setMessage(String message) {
        data.put(MESSAGE, message);
    }

    public void setTeamId(String teamId) {
        data.put(TEAM_ID, teamId);
    }

    public void setTimestamp(String timestamp) {
        data.put(TIMESTAMP, timestamp);
    }

    /**
     * Integer.toString stores the type as text, e.g. setType(3) makes getMessageType return "3".
     */
    public void setType(int type) {
        data.put(TYPE, Integer.toString(type));
    }

    public void setURL(String url) {
        data.put(URL, url);
    }

    public void setUserId(String userId) {
        data.put(USER_ID, userId);
    }

    public void setUsername(String username) {
        data.put(USERNAME, username);
    }

    public String getTeamId() {
        return data.get(TEAM_ID);
    }

    public String getFirebaseId() {
        return data.get(FIREBASE_ID);
    }

    public String getMemberId() {
        return data.get(MEMBER_ID);
    }

    public String getTimestamp() {
        return data.get(TIMESTAMP);
    }

    public String getMessageType() {
        return data.get(TYPE);
    }

    public String getUsername() {
        return data.get(USERNAME);
    }

    public String getMessage() {
        return data.get(MESSAGE);
    }

    public String getURL() {
        return data.get(URL);
    }

    public String getDeviceToken() {
        return data.get(DEVICE_TOKEN);
    }

    public String getUserId() {
        return data.get(USER_ID);
    }

    public String getEventId() {
        return data.get(EVENT_ID);
    }

    /**
     * Eight parameters always appear, with team_id first after a leading '?'. An unset one is
     * written as the text null, because encodeValue passes null through and StringBuilder appends
     * a null String as "null": with no team id the result starts "?team_id=null".
     */
    public String generateQueryString() {
        StringBuilder builder = new StringBuilder();
        builder.append("?team_id=").append(encodeValue(getTeamId()));
        builder.append("&firebase_id=").append(encodeValue(getFirebaseId()));
        builder.append("&member_id=").append(encodeValue(getMemberId()));
        builder.append("&timestamp=").append(encodeValue(getTimestamp()));
        builder.append("&type=").append(encodeValue(getMessageType()));
        builder.append("&username=").append(encodeValue(getUsername()));
        builder.append("&device_token=").append(encodeValue(getDeviceToken()));
        builder.append("&user_id=").append(encodeValue(getUserId()));
        // event_id is left out when it is null or empty, unlike the fields above.
        if(!TextUtils.isEmpty(getEventId())) {
            builder.append("&event_id=").append(encodeValue(getEventId()));
        }
        // url and message come last and each is skipped when null; form encoding turns spaces into
        // '+', so "hi there" is sent as "hi+there".
        try {
            if (getURL() != null) {
                builder.append("&url=").append(URLEncoder.encode(getURL(), "UTF-8"));
            }
            if (getMessage() != null) {
                builder.append("&message=").append(URLEncoder.encode(getMessage(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // On this exception the string built so far is still returned, without whichever of
            // url or message had not been appended yet.
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Returns null for null input so the caller's append writes "null"; if UTF-8 were reported
     * unsupported, the raw value is returned unencoded.
     */
    private static String encodeValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value;
        }
    }
}
