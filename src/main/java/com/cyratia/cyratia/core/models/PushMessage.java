/*
 * Models one push notification as a serializable value object with public fields. The int
 * constants are the codes the type field can hold. Each is* predicate compares type against one of
 * them, and isSchedule and shouldRefreshSchedule group several. getId picks a notification id: per
 * event or team for TSL pushes, per conversation for DMs, and otherwise the hashCode. hashCode and
 * equals cover the same eleven fields.
 */
package com.cyratia.cyratia.core.models;

import android.text.TextUtils;

import com.cyratia.shared.navigationtypes.PushNotificationType;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings({"WeakerAccess", "CanBeFinal", "FieldCanBeLocal", "unused"})
public class PushMessage implements Serializable {

    public static final String TEAM_ID = "m";
    public static final String MEMBER_ID = "r";
    public static final String MESSAGE_ID = "mid";
    public static final String MESSAGE = "message";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String EVENT_ID = "e";
    public static final String TYPE = "t";
    public static final String CONTACT_ID = "c";
    public static final String MASKED_CONTACT_ID = "masked_c";
    public static final String TEAM_NAME = "subtitle";

    // Values of the type field. Each single-type predicate below tests for exactly one of these
    // codes, so giving two constants the same value would make two predicates true for the same
    // push.
    public static final int PUSH_GAME_UPDATE = 1;
    public static final int PUSH_EVENT_UPDATE = 2;
    public static final int PUSH_AVAILABILITY_REMINDER = 3;
    public static final int PUSH_NEW_GAME = 4;
    public static final int PUSH_NEW_EVENT = 5;
    public static final int PUSH_UPDATE_REPEATING_EVENT = 6;
        public static final int PUSH_FINAL_SCORE = 7;
    public static final int PUSH_LINEUP_SET = 8;
    public static final int PUSH_PGR = 9;
    public static final int PUSH_SQUADLOCKER_OWNER = 1000;
    public static final int PUSH_ROSTER_ONBOARDING = 1400;
    public static final int PUSH_SCHEDULE_ONBOARDING = 1500;
    public static final int PUSH_SQUADLOCKER_PARENT_PLAYER = 1200;
    public static final int PUSH_ACCELERIST = 1600;
    public static final int PUSH_DM = 2000;
    public static final int PUSH_EVENT_DELETE = 9000;
    public static final int PUSH_LIVE_WORKOUT = 5000;

    // The two codes isTSL accepts. getId groups pushes of either code by event or by team.
    public static final int PUSH_TSL_CHAT = 301;
    public static final int PUSH_TSL_SCORE = 325;

    // Fixed so that serialized instances stay readable while the class stays compatible. Changing
    // it makes earlier serialized pushes fail to deserialize with InvalidClassException.
    private static final long serialVersionUID = 8147046128743771162L;

    public static final int PUSH_MESSAGE = 400;
    public static final int PUSH_PHOTO_ASSIGNMENT_TEST = 5555;

    public String teamId;
    public String memberId;
    public String messageId;
    public String message;
    public String title;
    public String url;
    public String eventId;
    // Holds one of the PUSH_* codes. An unset int is 0, which none of the constants here use, so
    // all the local code checks return false for it.
    public int type;
    public String contactId;
    public String conversationId;
    public String teamName;

    public boolean isDM() {
        return type == PUSH_DM;
    }

    public boolean isPhotoAssignmentPushTest() {
        return PUSH_PHOTO_ASSIGNMENT_TEST == type;
    }

    public boolean isTSL() {
        return type == PUSH_TSL_CHAT || type == PUSH_TSL_SCORE;
    }

    public boolean isTSLChat() {
        return type == PUSH_TSL_CHAT;
    }

    // A TSL chat push with no event id counts as team-wide. The same null eventId makes getId key
    // such a push by teamId.
    public boolean isTeamChat() {
        return isTSLChat() && eventId == null;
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

    // Six types count here. shouldRefreshSchedule accepts these six plus game updates and
    // post-game reports.
    public boolean isSchedule() {
        return isAvailabilityReminder() || isEventUpdate() || isNewEvent() || isNewGame() || isFinalScore() || isRepeatingEventUpdate();
    }

    public boolean isAccelerist() {
        return type == PUSH_ACCELERIST;
    }

    public boolean isAcceleristCreateFundraising() {
        // Resolved through PushNotificationType's mapping of the code rather than a local
        // constant, so the result follows that mapping.
        return PushNotificationType.Get.typeFor(type) == PushNotificationType.CreateFundRaising;
    }

    public boolean isSquadlockerOwner() {return type == PUSH_SQUADLOCKER_OWNER;}

    public boolean isSquadlockerParentPlayer() {return type == PUSH_SQUADLOCKER_PARENT_PLAYER;}

    // True for the six isSchedule types plus PUSH_GAME_UPDATE and PUSH_PGR, eight codes in all.
    public boolean shouldRefreshSchedule() {
        return isNewEvent() || isNewGame() || isEventUpdate() || isRepeatingEventUpdate() ||
                isGameUpdate() || isPostGameReport() || isFinalScore() || isAvailabilityReminder();
    }

    public String getMessage() {
        return message;
    }

    // Pushes about the same thread get the same id. For example, two chat pushes for one event
    // both return eventId.hashCode(). TSL pushes use eventId when it is present and otherwise
    // teamId, so teamId must be set when eventId is null. DMs need conversationId. Hashing a null
    // field there throws NullPointerException. Any other type falls back to hashCode, where only
    // pushes equal in every field are certain to match.
    public int getId() {
        if (isTSL()) {
            if (eventId != null) {
                return eventId.hashCode();
            } else {
                return teamId.hashCode();
            }
        }
        if (isDM()) {
            return conversationId.hashCode();
        }

        return hashCode();
    }

    /**
     * HashCode only needs to be identical for
     * objects that equals reports true for
     */
    @Override
    public int hashCode() {
        int hash = 0;
        // Each step multiplies by 31 and adds the next field's hash, wrapping silently on int
        // overflow. A null field adds a fixed 1 (2 for conversationId) instead of throwing. With
        // teamId and memberId both null, hash goes 0*31+1 = 1, then 1*31+1 = 32.
        hash = hash * 31 + ((teamId == null) ? 1 : teamId.hashCode());
        hash = hash * 31 + ((memberId == null) ? 1 : memberId.hashCode());
        hash = hash * 31 + ((messageId == null) ? 1 : messageId.hashCode());
        hash = hash * 31 + ((message == null) ? 1 : message.hashCode());
        hash = hash * 31 + ((title == null) ? 1 : title.hashCode());
        hash = hash * 31 + ((url == null) ? 1 : url.hashCode());
        hash = hash * 31 + ((eventId == null) ? 1 : eventId.hashCode());
        hash = hash * 31 + type;
        hash = hash * 31 + ((contactId == null) ? 1 : contactId.hashCode());
        hash = hash * 31 + ((conversationId == null) ? 2 : conversationId.hashCode());
        hash = hash * 31 + ((teamName == null) ? 1 : teamName.hashCode());
        return hash;
    }

    /**
     * Used to determine uniqueness of the push notification within the lists of push notifications
     */
    @Override
    public boolean equals(Object obj) {
        // Compares the same eleven fields that hashCode combines, so equal pushes always hash
        // alike. Strings are compared by content, and two nulls count as equal.
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PushMessage)) {
            return false;
        }

        final PushMessage other = (PushMessage) obj;
        return   Objects.equals(other.teamId,       teamId) &&
                Objects.equals(other.memberId,    memberId) &&
                Objects.equals(other.contactId,   contactId) &&
                TextUtils.equals(other.message,       message) &&
                TextUtils.equals(other.title,         title) &&
                TextUtils.equals(other.url,           url) &&
                Objects.equals(other.eventId,     eventId) &&
                other.type == type &&
                Objects.equals(other.teamName,    teamName) &&
                Objects.equals(other.conversationId, conversationId) &&
                Objects.equals(other.messageId, messageId);
    }

    @Override
    public String toString() {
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
                ", teamName='" + teamName + '\'' +
                '}';
    }
}
