/*
 * Models one push notification: its ids, text, link and an integer type code, with predicates that
 * classify the message by that code. The key constants name the short payload keys, and the PUSH_
 * constants are the codes compared against type. getId picks a notification id that groups TSL
 * pushes by event or team and direct messages by conversation, and falls back to a hash of all
 * fields. equals and hashCode cover the same ten fields, so equal messages share a hash.
 */
package com.cyratia.core.models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

public class PushMessage implements Serializable {
    private static final long serialVersionUID = 8147046128743771162L;

    /**
     * Payload key names; this class only holds already-read values and reads no payload itself.
     */
    public static final String TEAM_ID = "m";
    public static final String MEMBER_ID = "r";
    public static final String MESSAGE_ID = "mid";
    public static final String MESSAGE = "message";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String EVENT_ID = "e";
    public static final String CONTACT_ID = "c";
    public static final String MASKED_CONTACT_ID = "masked_c";

    /**
     * Key for the type code; the int constants below are the values stored in type and matched by
     * the predicates.
     */
    public static final String TYPE = "t";
    public static final int PUSH_GAME_UPDATE = 1;
    public static final int PUSH_EVENT_UPDATE = 2;
    public static final int PUSH_AVAILABILITY_REMINDER = 3;
    public static final int PUSH_NEW_GAME = 4;
    public static final int PUSH_NEW_EVENT = 5;
    public static final int PUSH_UPDATE_REPEATING_EVENT = 6;
    public static final int PUSH_PGR = 9;
    public static final int PUSH_EVENT_DELETE = 9000;
    public static final int PUSH_STORE = 1300;
    public static final int PUSH_MESSAGE = 400;
    public static final int PUSH_DM = 2000;
    public static final int PUSH_SCHEDULE_ONBOARDING = 1500;
    public static final int PUSH_ROSTER_ONBOARDING = 1400;
    public static final int PUSH_LINEUP_SET = 8;
    public static final int PUSH_PHOTO_ASSIGNMENT_TEST = 5555;
    public static final int PUSH_LIVE_WORKOUT = 5000;
    public static final int PUSH_FINAL_SCORE = 7;
    public static final int PUSH_TSL_CHAT = 301;
    public static final int PUSH_TSL_SCORE = 325;



    public String teamId;
    public String memberId;
    public String messageId;
    public String message;
    public String title;
    public String url;
    public String eventId;
    /**
     * Holds one of the PUSH_ codes; any other value makes every single-type predicate false and
     * sends getId to hashCode.
     */
    public int type;
    public String contactId;
    public String conversationId;

    public boolean isDM() {
        return type == PUSH_DM;
    }

    public boolean isPhotoAssignmentPushTest() {
        return type == PUSH_PHOTO_ASSIGNMENT_TEST;
    }

    public boolean isTSL() {
        return type == PUSH_TSL_CHAT  || type == PUSH_TSL_SCORE;
    }

    public boolean isTSLChat() {
        return type == PUSH_TSL_CHAT;
    }

    public boolean isTeamChat() {
        // A TSL chat push with no event id counts as team chat, and one with an event id does not.
        return type == PUSH_TSL_CHAT && this.eventId == null;
    }

    public boolean isScheduleOnboarding() {
        return type == PUSH_SCHEDULE_ONBOARDING;
    }

    public boolean isRosterOnboarding() {
        return type == PUSH_ROSTER_ONBOARDING;
    }

    public boolean isMessage() {
        return type == PUSH_MESSAGE;
    }

    public boolean isEventUpdate() {
        return type == PUSH_EVENT_UPDATE;
    }

    public boolean isGameUpdate() {
        return type == PUSH_GAME_UPDATE;
    }

    public boolean isEventDeletion() {
        return type == PUSH_EVENT_DELETE;
    }

    public boolean isNewGame() {
        return type == PUSH_NEW_GAME;
    }

    public boolean isNewEvent() {
        return type == PUSH_NEW_EVENT;
    }

    public boolean isAvailabilityReminder() {
        return type == PUSH_AVAILABILITY_REMINDER;
    }

    public boolean isFinalScore() {
        return type == PUSH_FINAL_SCORE;
    }

    public boolean isPostGameReport() {
        return type == PUSH_PGR;
    }

    public boolean isRepeatingEventUpdate() {
        return type == PUSH_UPDATE_REPEATING_EVENT;
    }

    public boolean isLineupSet() {
        return type == PUSH_LINEUP_SET;
    }

    public boolean isLiveWorkout() {
        return type == PUSH_LIVE_WORKOUT;
    }

    /**
     * The two groupings overlap but differ: a game update or a post-game report refreshes the
     * schedule without counting as a schedule push.
     */
    public boolean isSchedule(){
        return isAvailabilityReminder() || isEventUpdate()||
                isNewEvent() || isNewGame() || isFinalScore() || isRepeatingEventUpdate();
    }

    public boolean shouldRefreshSchedule(){
        return isNewEvent() || isNewGame() || isEventUpdate()
                || isRepeatingEventUpdate()|| isGameUpdate() || isPostGameReport() || isFinalScore() || isAvailabilityReminder();
    }

    public boolean isStore() {
        return type == PUSH_STORE;
    }

    /**
     * For both TSL types the id is the hash of eventId, or of teamId when eventId is null, so
     * every push for one event shares an id; a DM uses the conversation hash. Those branches need
     * teamId or conversationId set, since hashCode is called on it directly.
     */
    public int getId() {
        if (isTSL()) {
            return eventId == null ? this.teamId.hashCode() : this.eventId.hashCode();
        }
        if (isDM()) {
            return this.conversationId.hashCode();
        }
        return hashCode();
    }

    @Override
    public int hashCode() {
        // A null field adds 1, except conversationId, which adds 2; each step multiplies the
        // running value by 31 before adding, and int overflow simply wraps.
        int result = teamId == null ? 1 : teamId.hashCode();
        result = 31 * result + (memberId == null ? 1 : memberId.hashCode());
        result = 31 * result + (messageId == null ? 1 : messageId.hashCode());
        result = 31 * result + (message == null ? 1 : message.hashCode());
        result = 31 * result + (title == null ? 1 : title.hashCode());
        result = 31 * result + (url == null ? 1 : url.hashCode());
        result = 31 * result + (eventId == null ? 1 : eventId.hashCode());
        result = 31 * result + type;
        result = 31 * result + (contactId == null ? 1 : contactId.hashCode());
        result = 31 * result + (conversationId == null ? 2 : conversationId.hashCode());
        return result;
    }

    /**
     * Compares every field.
     */
    @Override
    public boolean equals(Object otherObject) {
        // The compared fields are the ones mixed into hashCode, which keeps equal messages at
        // equal hashes; TextUtils.equals and Objects.equals both treat two nulls as equal.
        if (otherObject == null) return false;
        if (!(otherObject instanceof PushMessage)) return false;

        PushMessage otherMessage = (PushMessage) otherObject;

        return Objects.equals(otherMessage.teamId, this.teamId)
                && Objects.equals(otherMessage.memberId, this.memberId)
                && Objects.equals(otherMessage.contactId, this.contactId)
                && TextUtils.equals(otherMessage.message, this.message)
                && TextUtils.equals(otherMessage.title, this.title)
                && TextUtils.equals(otherMessage.url, this.url)
                && Objects.equals(otherMessage.eventId, this.eventId)
                && otherMessage.type == this.type
                && Objects.equals(otherMessage.conversationId, this.conversationId)
                && Objects.equals(otherMessage.messageId, this.messageId);
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString(){
        return "PushMessage{" +
                "teamId='" + teamId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", messageId='" + messageId + '\'' +
                ", message='" + message + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", eventId='" + eventId + '\'' +
                ", type=" + type +
                ", contactId='" + contactId + '\'' +
                ", conversationId='" + conversationId + '\'' +
                '}';
    }
}
