/*
 * Holds a game score update as string entries in the inherited data map and writes them out as a
 * URL query string. Setters store each field under a fixed key, numbers as decimal text and the
 * game state as a JSON string built by Gson; getters read them back. generateQueryString reads the
 * entries in a fixed order. It percent-encodes only the game state, team name and opponent name,
 * and appends every other value as stored.
 */
package com.cyratia.cyratia.api.models.snapi.items;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyratia.cyratia.api.models.snapi.internal.Item;

import java.net.URLEncoder;

public class TSLScore extends Item {
    private static final String TEAM_ID = "team_id";
    private static final String EVENT_ID = "event_id";
    private static final String FIREBASE_ID = "firebase_id";
    private static final String MEMBER_ID = "member_id";
    private static final String TIMESTAMP = "timestamp";
    private static final String TEAM_NAME = "team_name";
    private static final String OPPONENT_NAME = "opponent_name";
    private static final String TYPE = "type";
    private static final String USERNAME = "username";
    private static final String URL = "url";
    private static final String DEVICE_TOKEN = "device_token";
    private static final String USER_ID = "user_id";
    private static final String SPORT_SCORE_STYLE = "sport_score_style";
    private static final String SCORE_FOR = "score_for";
    private static final String SCORE_AGAINST = "score_against";
    private static final String GAME_STATE = "game_state";

    public TSLScore() {
    }

    public void setDeviceToken(String deviceToken) {
        data.put(DEVICE_TOKEN, deviceToken);
    }

    public void setTeamName(String teamName) {
        data.put(TEAM_NAME, teamName);
    }

    public void setOpponentName(String opponentName) {
        data.put(OPPONENT_NAME, opponentName);
    }

    /**
     * Serializes any object to JSON with a new Gson instance on each call; this stored text is
     * what getGameState returns and what the query string encodes.
     */
    public void setGameState(Object gameState) {
        data.put(GAME_STATE, new Gson().toJson(gameState));
    }

    public void setSportScoreStyle(String sportScoreStyle) {
        data.put(SPORT_SCORE_STYLE, sportScoreStyle);
    }

    /**
     * Stored as decimal text, e.g. 7 becomes "7", which getScoreFor parses back into a number.
     */
    public void setScoreFor(long scoreFor) {
        data.put(SCORE_FOR, Long.toString(scoreFor));
    }

    public void setScoreAgainst(long scoreAgainst) {
        data.put(SCORE_AGAINST, Long.toString(scoreAgainst));
    }

    public String getSportScoreStyle() {
        return data.get(SPORT_SCORE_STYLE);
    }

    public String getTeamName() {
        return data.get(TEAM_NAME);
    }

    public String getOpponentName() {
        return data.get(OPPONENT_NAME);
    }

    /**
     * Returns 0 when no score was set; otherwise it parses the stored text with Integer.valueOf,
     * so "7" gives 7.
     */
    public int getScoreFor() {
        return data.get(SCORE_FOR) == null ? 0 : Integer.valueOf(data.get(SCORE_FOR));
    }

    public int getScoreAgainst() {
        return data.get(SCORE_AGAINST) == null ? 0 : Integer.valueOf(data.get(SCORE_AGAINST));
    }

    public String getGameState() {
        return data.get(GAME_STATE);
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

    public void setTeamId(String teamId) {
        data.put(TEAM_ID, teamId);
    }

    public void setTimestamp(String timestamp) {
        data.put(TIMESTAMP, timestamp);
    }

    public void setUserId(String userId) {
        data.put(USER_ID, userId);
    }

    public void setMemberId(int memberId) {
        data.put(MEMBER_ID, String.valueOf(memberId));
    }

    public void setTeamId(long teamId) {
        data.put(TEAM_ID, String.valueOf(teamId));
    }

    public void setUserId(long userId) {
        data.put(USER_ID, String.valueOf(userId));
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
     * An unset string field is appended as the text null, e.g. no team id gives "?team_id=null";
     * score_for and score_against always appear, as 0 when unset.
     */
    public String generateQueryString() {
        StringBuilder builder = new StringBuilder();
        builder.append("?team_id=").append(getTeamId());
        builder.append("&firebase_id=").append(getFirebaseId());
        builder.append("&member_id=").append(getMemberId());
        builder.append("&timestamp=").append(getTimestamp());
        builder.append("&sport_score_style=").append(getSportScoreStyle());
        builder.append("&score_for=").append(getScoreFor());
        builder.append("&score_against=").append(getScoreAgainst());
        // game_state is added only after setGameState has run, and its JSON is percent-encoded so
        // that its braces, quotes and commas are escaped in the query.
        if(getGameState() != null) {
            builder.append("&game_state=").append(URLEncoder.encode(getGameState()));
        }
        builder.append("&user_id=").append(getUserId());
        // event_id is omitted when it is null or empty.
        if(!TextUtils.isEmpty(getEventId())) {
            builder.append("&event_id=").append(getEventId());
        }
        // String.valueOf turns an unset name into "null" before encoding, so both name parameters
        // are always present; the one-argument URLEncoder.encode uses the platform default
        // charset.
        builder.append("&team_name=").append(URLEncoder.encode(String.valueOf(getTeamName())));
        builder.append("&opponent_name=").append(URLEncoder.encode(String.valueOf(getOpponentName())));
        // device_token comes last and is appended unencoded.
        builder.append("&device_token=").append(getDeviceToken());
        return builder.toString();
    }
}
