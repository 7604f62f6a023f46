/*
 * Holds a member's per-team preferences as strings in the item's data map. Boolean preferences are
 * written as String.valueOf(boolean) and read back with Boolean.valueOf, so each setter and getter
 * pair round-trips. The two reminder preference strings are stored verbatim and read as "" when
 * null. Of the key constants, only the member and team ids, the four reminder flags, push messages
 * and the two reminder preferences have accessors here; the rest are exposed only as public key
 * strings.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

import java.io.Serializable;
import java.util.List;

public class MembersPreference extends Item implements Serializable {

    /**
     * Kept apart from data; get() returns it directly, and get(int) throws
     * IndexOutOfBoundsException for an index outside the list.
     */
    private List<Item> items;

    //region constants
    public static final String ID = "id";
    public static final String TEAM_ID = "team_id";
    public static final String MEMBER_ID = "member_id";

    public static final String REMINDERS_SEND_EVENT = "reminders_send_event";
    public static final String REMINDERS_SEND_GAME = "reminders_send_game";
    public static final String REMINDERS_SEND_DAYS_BEFORE_EVENT = "reminders_send_days_before_event";
    public static final String REMINDERS_SEND_DAYS_BEFORE_GAME = "reminders_send_days_before_game";

    public static final String REMINDERS_SEND_MANAGER_EVENT = "reminders_send_manager_event";
    public static final String REMINDERS_SEND_MANAGER_GAME = "reminders_send_manager_game";
    public static final String REMINDERS_SEND_MANAGER_DAYS_BEFORE_EVENT = "reminders_send_manager_days_before_event";
    public static final String REMINDERS_SEND_MANAGER_DAYS_BEFORE_GAME = "reminders_send_manager_days_before_game";

    public static final String FACEBOOK_POST_SCORES = "facebook_post_scores";
    public static final String FACEBOOK_POLITE_SCORES = "facebook_polite_scores";
    public static final String FACEBOOK_ONLY_POST_WINS = "facebook_only_post_wins";
    public static final String FACEBOOK_PAGE_ACCESS_TOKEN = "facebook_page_access_token";
    public static final String FACEBOOK_POST_SCORES_TO_WALL = "facebook_post_scores_to_wall";
    public static final String FACEBOOK_POST_SCORES_TO_PAGE_ID = "facebook_post_scores_to_page_id";
    public static final String FACEBOOK_POST_SCORES_TO_PAGE_NAME = "facebook_post_scores_to_page_name";

    public static final String ASSIGNMENTS_HIDE_PAST = "assignments_hide_past";
    public static final String AVAILABILITY_SHOW_PAST = "availability_show_past";

    public static final String PUBLIC_SITE_SHOW_LAST_NAME = "public_site_show_last_name";
    public static final String PUBLIC_SITE_SHOW_THUMBNAIL= "public_site_show_thumbnail";

    public static final String SCHEDULE_HIDE_PAST = "schedule_hide_past";
    public static final String SCHEDULE_SHOW_FOR = "schedule_show_for";
    public static final String SCHEDULE_SHOW_FOR_CODE = "schedule_show_for_code";
    public static final String MOBILE_SEND_PUSH_MESSAGES = "mobile_send_push_messages";

    public static final String EVENT_REMINDER_PREFERENCE = "event_reminder_preference";
    public static final String GAME_REMINDER_PREFERENCE = "game_reminder_preference";

    //endregion

    public List<Item> get() {
        return this.items;
    }

    public Item get(int index) {
        return this.items.get(index);
    }

    public String getMemberId() {
        return data.get(MEMBER_ID);
    }
    public String getTeamId() { return data.get(TEAM_ID); }

    /**
     * The value is fetched twice, once for the null test and once to return it. A null reads as
     * "", while a stored "" or any other string is returned unchanged. The game preference getter
     * does the same.
     */
    public String getEventReminderPreference(){return data.get(EVENT_REMINDER_PREFERENCE)==null?"":data.get(EVENT_REMINDER_PREFERENCE);}
    public String getGameReminderPreference(){return data.get(GAME_REMINDER_PREFERENCE)==null?"":data.get(GAME_REMINDER_PREFERENCE);}

    /**
     * Boolean.valueOf returns true only for "true" in any letter case, so null or a value such as
     * "1" or "yes" reads as false. The other three reminder flags and getSendPushMessages follow
     * the same rule.
     */
    public boolean getRemindersSendEvent()
    {
        return Boolean.valueOf(data.get(REMINDERS_SEND_EVENT));
    }
    public boolean getRemindersSendGame()
    {
        return Boolean.valueOf(data.get(REMINDERS_SEND_GAME));
    }
    public boolean getRemindersSendManagerEvent()
    {
        return Boolean.valueOf(data.get(REMINDERS_SEND_MANAGER_EVENT));
    }
    public boolean getRemindersSendManagerGame(){
        return Boolean.valueOf(data.get(REMINDERS_SEND_MANAGER_GAME));
    }

    public boolean getSendPushMessages() {return Boolean.valueOf(data.get(MOBILE_SEND_PUSH_MESSAGES)); }

    /**
     * Stores the string as given, with no check against a set of allowed values.
     */
    public void setEventReminderPreference(String eventReminderPreference) {  data.put(EVENT_REMINDER_PREFERENCE,eventReminderPreference); };
    public void setGameReminderPreference(String gameReminderPreference) {  data.put(GAME_REMINDER_PREFERENCE,gameReminderPreference); };

    /**
     * String.valueOf(true) is "true", exactly what Boolean.valueOf reads back as true. So
     * setRemindersSendManagerEvent(true) followed by getRemindersSendManagerEvent() returns true.
     */
    public void setRemindersSendManagerEvent(boolean value) {
        data.put(REMINDERS_SEND_MANAGER_EVENT, String.valueOf(value));
    }

    public void setRemindersSendManagerGame(boolean value) {
        data.put(REMINDERS_SEND_MANAGER_GAME, String.valueOf(value));
    }

    public void setRemindersSendEvent(boolean value) {
        data.put(REMINDERS_SEND_EVENT, String.valueOf(value));
    }

    public void setRemindersSendGame(boolean value) {
        data.put(REMINDERS_SEND_GAME, String.valueOf(value));
    }

    public void setSendPushMessages(boolean value) {
        data.put(MOBILE_SEND_PUSH_MESSAGES, String.valueOf(value));
    }
}
