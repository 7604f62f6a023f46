/*
 * Holds one chat message's fields as text in the inherited data store and turns them into a URL
 * query string. Setters write under fixed keys, with numeric ids converted by String.valueOf, and
 * getters read the same keys back, so the last setter called for a key wins whichever overload was
 * used. generateQueryString reads through the getters and percent-encodes each value through
 * encodeValue or URLEncoder. It emits keys in a fixed order, with message always last.
 */
package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.cyratia.api.models.internal.Item;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TSLChat extends Item {

    // data keys
    private static final String EVENT_ID = "event_id";
    private static final String TEAM_ID = "team_id";
    private static final String MEMBER_ID = "member_id";
    private static final String FIREBASE_ID = "firebase_id";
    private static final String TIMESTAMP = "timestamp";
    private static final String TYPE = "type";
    private static final String USERNAME = "username";
    private static final String MESSAGE = "message";
    private static final String URL = "url";
    private static final String DEVICE_TOKEN = "device_token";
    private static final String USER_ID = "user_id";

    // data key setters and getters
    public void setDeviceToken(String deviceToken){ data.put(DEVICE_TOKEN, deviceToken); }
    public void setEventId(String eventId){ data.put(EVENT_ID, eventId); }
    public void setFirebaseId(String firebaseId){ data.put(FIREBASE_ID, firebaseId); }
    public void setMemberId(String memberId){ data.put(MEMBER_ID, memberId); }
    /**
     * The int and long overloads store decimal text, so setMemberId(42) and setMemberId("42")
     * leave the same value.
     */
    public void setMemberId(int memberId){ data.put(MEMBER_ID, String.valueOf(memberId)); }
    public void setTeamId(long teamId){ data.put(TEAM_ID, String.valueOf(teamId)); }
    public void setUserId(long userId){ data.put(USER_ID, String.valueOf(userId)); }
    public void setMessage(String message){ data.put(MESSAGE, message); }
    public void setTeamId(String teamId){ data.put(TEAM_ID, teamId); }
    public void setTimestamp(String timestamp){ data.put(TIMESTAMP, timestamp); }
    public void setType(int type) { data.put(TYPE, Integer.toString(type)); }
    public void setURL(String url){ data.put(URL, url); }
    public void setUserId(String userId){ data.put(USER_ID, userId); }
    public void setUsername(String username){ data.put(USERNAME, username); }

    public String getTeamId() { return data.get(TEAM_ID); }
    public String getFirebaseId() { return data.get(FIREBASE_ID); }
    public String getMemberId() { return data.get(MEMBER_ID); }
    public String getTimestamp() { return data.get(TIMESTAMP); }
    /**
     * Reads the key that setType writes, where the int is stored as decimal text.
     */
    public String getMessageType() { return data.get(TYPE); }
    public String getUsername() { return data.get(USERNAME); }
    public String getMessage() { return data.get(MESSAGE); }
    public String getURL() { return data.get(URL); }
    public String getDeviceToken() { return data.get(DEVICE_TOKEN); }
    public String getUserId(){ return data.get(USER_ID); }
    public String getEventId(){ return data.get(EVENT_ID); }

    /**
     * Builds the query string, starting with "?". Every value is percent-encoded, and a field
     * never set, other than url and message, appears as the text "null".
     */
    public String generateQueryString() {
        StringBuilder qs = new StringBuilder("?");
        qs.append("team_id=").append(encodeValue(getTeamId()));
        qs.append("&firebase_id=").append(encodeValue(getFirebaseId()));
        qs.append("&member_id=").append(encodeValue(getMemberId()));
        qs.append("&timestamp=").append(encodeValue(getTimestamp()));
        qs.append("&type=").append(encodeValue(getMessageType()));
        qs.append("&username=").append(encodeValue(getUsername()));
        qs.append("&device_token=").append(encodeValue(getDeviceToken()));
        qs.append("&user_id=").append(encodeValue(getUserId()));

        // event_id is left out when unset or empty, unlike the other ids, which are always
        // written.
        if (!TextUtils.isEmpty(getEventId()))
            qs.append("&event_id=").append(encodeValue(getEventId()));

        // UTF-8 is a charset every Java platform must support, so this catch is not expected to
        // run; if it did, the url and message parts after the failing call would be missing.
        try {
            // url is added only when non-null, and an empty url still yields "&url=".
            if (getURL() != null)
                qs.append("&url=").append(URLEncoder.encode(getURL(), "UTF-8"));

            // A null message becomes an empty value, so the string always ends with a message
            // pair; for example, "hi there?" encodes to "hi+there%3F".
            qs.append("&message=").append(URLEncoder.encode(getMessage() != null ? getMessage() : "", "UTF-8"));
        } catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }

        return qs.toString();
    }

    /**
     * Returns null for null, which the StringBuilder then appends as the text "null"; otherwise it
     * form-encodes as UTF-8, turning "a b&c" into "a+b%26c".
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
