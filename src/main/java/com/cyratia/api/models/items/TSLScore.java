/*
 * Holds one score update's fields as text in the inherited data store and turns them into a URL
 * query string. Numeric ids and scores are stored as decimal text, and the game state is stored as
 * Gson's JSON text of whatever object is passed in. generateQueryString reads through the getters.
 * Only game_state, team_name and opponent_name are percent-encoded; every other value is appended
 * exactly as stored.
 */
package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyratia.api.models.internal.Item;

import java.net.URLEncoder;

public class TSLScore extends Item {

    // data keys
    private static final String EVENT_ID = "event_id";
    private static final String TEAM_ID = "team_id";
    private static final String MEMBER_ID = "member_id";
    private static final String FIREBASE_ID = "firebase_id";
    private static final String TIMESTAMP = "timestamp";
    private static final String TYPE = "type";
    private static final String USERNAME = "username";
    private static final String URL = "url";
    private static final String DEVICE_TOKEN = "device_token";
    private static final String USER_ID = "user_id";
    private static final String TEAM_NAME = "team_name";
    private static final String OPPONENT_NAME = "opponent_name";
    private static final String SCORE_FOR = "score_for";
    private static final String SCORE_AGAINST = "score_against";
    private static final String GAME_STATE = "game_state";
    private static final String SPORT_SCORE_STYLE = "sport_score_style";

    // data key setters and getters
    public void setDeviceToken(String deviceToken){ data.put(DEVICE_TOKEN, deviceToken); }
    /**
     * Serializes the object to JSON at call time, so later changes to that object are not
     * reflected until this is called again.
     */
    public void setGameState(Object gameState){ data.put(GAME_STATE, new Gson().toJson(gameState)); }
    public void setSportScoreStyle(String style){ data.put(SPORT_SCORE_STYLE, style); }
    public void setScoreFor(long score){ data.put(SCORE_FOR, Long.toString(score)); }
    public void setScoreAgainst(long score){ data.put(SCORE_AGAINST, Long.toString(score)); }
    public String getSportScoreStyle() { return data.get(SPORT_SCORE_STYLE); }
    /**
     * Returns 0 when unset; otherwise the stored text must parse as an int, so "7" gives 7.
     */
    public int getScoreFor() { return data.get(SCORE_FOR) == null ? 0 : Integer.valueOf(data.get(SCORE_FOR)); }
    public int getScoreAgainst() { return data.get(SCORE_AGAINST) == null ? 0 : Integer.valueOf(data.get(SCORE_AGAINST)); }
    public String getGameState() { return data.get(GAME_STATE); }
    public void setEventId(String eventId){ data.put(EVENT_ID, eventId); }
    public void setFirebaseId(String firebaseId){ data.put(FIREBASE_ID, firebaseId); }
    public void setMemberId(String memberId){ data.put(MEMBER_ID, memberId); }
    public void setTeamId(String teamId){ data.put(TEAM_ID, teamId); }
    public void setTimestamp(String timestamp){ data.put(TIMESTAMP, timestamp); }
    public void setUserId(String userId){ data.put(USER_ID, userId); }
    public void setMemberId(int memberId){ data.put(MEMBER_ID, String.valueOf(memberId)); }
    public void setTeamId(long teamId){ data.put(TEAM_ID, String.valueOf(teamId)); }
    public void setUserId(long userId){ data.put(USER_ID, String.valueOf(userId)); }
    public String getTeamId() { return data.get(TEAM_ID); }
    public String getFirebaseId() { return data.get(FIREBASE_ID); }
    public String getMemberId() { return data.get(MEMBER_ID); }
    public String getTimestamp() { return data.get(TIMESTAMP); }
    public String getDeviceToken() { return data.get(DEVICE_TOKEN); }
    public String getUserId(){ return data.get(USER_ID); }
    public String getEventId(){ return data.get(EVENT_ID); }

    public String generateQueryString() {
        StringBuilder qs = new StringBuilder("?");

        // Ids, timestamp and score style are appended as stored, without encoding. An unset one
        // appears as the text "null", because StringBuilder appends a null String that way.
        qs.append("team_id=").append(getTeamId());
        qs.append("&firebase_id=").append(getFirebaseId());
        qs.append("&member_id=").append(getMemberId());
        qs.append("&timestamp=").append(getTimestamp());

        qs.append("&sport_score_style=").append(getSportScoreStyle());
        // Both scores always appear, as 0 when never set, since their getters supply that default.
        qs.append("&score_for=").append(getScoreFor());
        qs.append("&score_against=").append(getScoreAgainst());

        // game_state is omitted when unset. When present, its JSON is form-encoded with the
        // one-argument URLEncoder.encode, which uses the platform default charset, so {"a":1}
        // becomes %7B%22a%22%3A1%7D.
        if(getGameState() != null) qs.append("&game_state=").append(URLEncoder.encode(getGameState()));
        qs.append("&user_id=").append(getUserId());

        // event_id is added only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(getEventId())) qs.append("&event_id=").append(getEventId());

        // String.valueOf turns an unset name into "null" before encoding, so the pair still
        // appears, while "Red Sox" becomes "Red+Sox".
        qs.append("&team_name=").append(URLEncoder.encode(String.valueOf(getTeamName())));
        qs.append("&opponent_name=").append(URLEncoder.encode(String.valueOf(getOpponentName())));
        qs.append("&device_token=").append(getDeviceToken());

        return qs.toString();
    }

    /**
     * Within this class, the team and opponent names are read only by generateQueryString.
     */
    public void setTeamName(String teamName) { data.put(TEAM_NAME, teamName); }
    public void setOpponentName(String opponentName) { data.put(OPPONENT_NAME, opponentName); }

    public String getTeamName() { return data.get(TEAM_NAME); }
    public String getOpponentName() { return data.get(OPPONENT_NAME); }
}
