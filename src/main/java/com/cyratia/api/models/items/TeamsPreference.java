/*
 * Wraps a team's preference record and reads or writes each setting as a string kept in the shared
 * data under fixed keys. The constructor adopts another item's href, data, links and commands.
 * After that, every getter parses a string from data and every setter writes one back. Flag
 * getters go through Boolean.valueOf, so a missing key or any text other than "true" (in any case)
 * gives false. Numeric getters fall back to 0 or a default code when the value is absent, but some
 * of them throw on text that is not a number.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class TeamsPreference extends Item implements Serializable {

    // Teams' preferences and settings
    public static final String TEAM_ID = "team_id";
    /**
     * Private key, read only by getHealthCheckUnlockHours.
     */
    private static final String HEALTH_CHECK_UNLOCK_HOURS = "health_check_unlock_hours";

    public static final String ALTERNATE_SPORT_NAME = "alternate_sport_name";

    // Member Preferences.
    public static final String MEMBER_SORT_ORDER = "member_sort_order";
    /**
     * Values meant for MEMBER_SORT_ORDER; setMemberSortOrder stores whatever string it is given
     * without checking it against these.
     */
    public static final String MEMBER_SORT_ORDER_FIRST = "first";
    public static final String MEMBER_SORT_ORDER_LAST = "last";
    public static final String GENDER = "gender";
    public static final String AGE_GROUP = "age_group";
    public static final String SKILL_LEVEL = "skill_level";
    public static final String IS_COED = "is_coed";
    public static final String IS_YOUTH = "is_youth";

    public static final String TEAM_GENDER_MEN = "";
    public static final String TEAM_GENDER_WOMEN = "";
    public static final String TEAM_GENDER_COED = "";

    // Assignment Preferences.
    public static final String ASSIGNMENTS_ENABLE_FOR_CODE = "assignments_enable_for_code";
    /**
     * Codes stored under ASSIGNMENTS_ENABLE_FOR_CODE. Code 0 is also the default when the key is
     * absent, and areAssignmentsEnabledForGames and areAssignmentsEnabledForEvents both treat 0 as
     * enabling games and events.
     */
    public static final int ASSIGNMENTS_ENABLED_FOR_CODE_GAME_AND_EVENT = 0;
    public static final int ASSIGNMENTS_ENABLED_FOR_CODE_GAME = 1;
    public static final int ASSIGNMENTS_ENABLED_FOR_CODE_EVENT = 2;

    // Tracked Items
    public static final String IS_TRACKED_ITEMS_PRIVATE = "is_tracked_items_private";
    public static final String TRACKED_ITEMS_IGNORE_NON_PLAYERS = "tracked_items_ignore_non_players";

    // Reminders
    public static final String REMINDERS_SEND_GAME = "reminders_send_game";
    public static final String REMINDERS_SEND_EVENT = "reminders_send_event";

    public static final String AVAILABILITY_GAME_CUTOFF = "availability_game_cutoff";
    public static final String AVAILABILITY_EVENT_CUTOFF = "availability_event_cutoff";

    // Payment Preferences.
    public static final String IS_PAYMENTS_PRIVATE = "is_payments_private";
    public static final String PAYMENTS_IGNORE_NON_PLAYERS = "payments_ignore_non_players";

    // Availability preferences.
    public static final String AVAILABILITIES_SORT_ORDER = "availabilities_sort_order";
    public static final String SHARE_AVAILABILITY_NOTES = "share_availability_notes";
    public static final String MANAGER_DEFAULT_AVAILABILITY = "manager_default_availability";

    // Announcement preferences
    public static final String TEAM_MESSAGE = "team_message";
    public static final String TEAM_HEADLINE = "team_headline";
    public static final String TEAM_PHOTO = "team_photo";
    public static final String COLOR_SCHEME_CD = "color_scheme_cd";

    // Profile preferences
    public static final String TEAM_LOGO = "team_logo";
    public static final String TEAM_LOGO_THUMBNAIL = "team_logo_thumbnail";
    public static final String IS_LINEUPS_ENABLED = "is_event_lineup_enabled";
    public static final String IS_DIRECT_MESSAGE_ENABLED = "is_direct_message_enabled";
    public static final String IS_UNIFIED_MESSAGING_TEAM_CHAT = "is_unified_messaging_team_chat";
    public static final String TEAM_CHAT_UNIFIED_MESSAGING_MIGRATION_DATE =
            "team_chat_unified_messaging_migration_date";

    // Invoicing preferences
    public final static String SHOW_INVOICING = "show_invoicing";
    public final static String CAN_SETUP_WEPAY = "can_setup_wepay";

    // Customization preferences
    public static final String CURRENCY_SYMBOL = "currency_symbol";
    public static final String GLOBAL_USE_INTERNATIONAL_DATE = "global_use_international_date";
    public static final String GLOBAL_USE_INTERNATIONAL_TIME = "global_use_international_time";

    public static final String CAN_DISPLAY_TEAM_STORE = "can_display_team_store";
    public static final String IS_TEAM_CHAT_ENABLED = "is_team_chat_enabled";
    public static final String IS_STORE_CONFIGURED = "is_store_configured";

    public static final String HIDE_HEADER = "hide_header";

    public static final String CAN_TEAM_ADD_MEMBERS = "can_team_add_members";
    public static final String CAN_TEAM_DELETE_MEMBERS = "can_team_delete_members";

    public static final String GLOBAL_UNIFORM_HOME = "global_uniform_home";
    public static final String GLOBAL_UNIFORM_AWAY = "global_uniform_away";

    // Marketplace preferences
    public static final String MARKETPLACE_SHOW_TAB = "marketplace_show_tab";

    // team media preferences
    public static final String TEAM_MEDIA_SHOW_TAB = "team_media_show_tab";

    public static final String TRACKED_ITEMS_SHOW_TAB = "tracked_items_show_tab";
    public static final String AVAILABILITIES_SHOW_TAB = "availabilities_show_tab";
    public static final String ASSIGNMENTS_SHOW_TAB = "assignments_show_tab";
    public static final String PAYMENTS_SHOW_TAB = "payments_show_tab";
    public static final String STATISTICS_SHOW_TAB = "statistics_show_tab";
    public static final String IS_TSL_ENABLED = "is_tsl_enabled";
    public static final String IS_TSL_SCORE_PUSH_ENABLED = "is_tsl_score_push_enabled";
    public static final String IS_TSL_PUSH_ENABLED = "is_tsl_push_enabled";
    public static final String TRACKS_POINTS = "tracks_points";
    public static final String ANNOUNCEMENT_ABOVE_HOME_PHOTO = "announcement_above_home_photo";
    public static final String INTRODUCTION_TEXT = "introduction_text";

    /**
     * Private key, read only by isHealthCheckEnabled.
     */
    private static final String IS_HEALTH_CHECK_ENABLED = "is_health_check_enabled";

    public List<Item> items;

    /**
     * Copies references, not contents, so data is the same object as item.data and the setters
     * here also change what the source item holds.
     */
    public TeamsPreference(Item item){
        //we implicitly know this is a Teams' Preference.
        this.href = item.href;
        this.data = item.data;
        this.links = item.links;
        this.commands = item.commands;
    }

    public List<Item> get() {
        return items;
    }

    public Item get(int position) {
        return items.get(position);
    }

    public String getTeamId(){
        return data.get(TEAM_ID);
    }

    public boolean getPaymentShowTab(){
        return Boolean.valueOf(data.get(PAYMENTS_SHOW_TAB));
    }

    public boolean getAvailabilitiesShowTab(){
        return Boolean.valueOf(data.get(AVAILABILITIES_SHOW_TAB));
    }

    public boolean getAssignmentsShowTab(){
        return Boolean.valueOf(data.get(ASSIGNMENTS_SHOW_TAB));
    }

    /**
     * Absent key gives 0 (games and events). A stored "1" gives 1. Text such as "null" or "abc"
     * makes Integer.valueOf throw NumberFormatException, unlike the cutoff getters, which accept
     * "null".
     */
    public int getAssignmentsEnableForCode() {
        String ret = data.get(ASSIGNMENTS_ENABLE_FOR_CODE);
        if(ret == null) {
            return ASSIGNMENTS_ENABLED_FOR_CODE_GAME_AND_EVENT;
        }
        else {
            return Integer.valueOf(ret);
        }
    }

    public boolean getStatisticsShowTab(){
        return Boolean.valueOf(data.get(STATISTICS_SHOW_TAB));
    }

    public boolean getTracksItemsShowTab(){
        return Boolean.valueOf(data.get(TRACKED_ITEMS_SHOW_TAB));
    }

    public boolean getTeamMediaShowTab(){
        return Boolean.valueOf(data.get(TEAM_MEDIA_SHOW_TAB));
    }

    public boolean getTslEnabled(){
        return Boolean.valueOf(data.get(IS_TSL_ENABLED));
    }

    public boolean getTslScorePushEnabled(){
        return Boolean.valueOf(data.get(IS_TSL_SCORE_PUSH_ENABLED));
    }

    public boolean getTracksPoints(){
        return Boolean.valueOf(data.get(TRACKS_POINTS));
    }

    /**
     * Both a missing value and the literal string "null" map to 0: "48" gives 48, "null" gives 0,
     * and other non-numeric text throws NumberFormatException. Because of this, 0 cannot tell "no
     * cutoff" from a zero-hour cutoff; hasAvailabilityEventCutoff makes that distinction.
     */
    public int getAvailabilityEventCutoffHours() {
        String hours = data.get(AVAILABILITY_EVENT_CUTOFF);
        return (hours!=null && !hours.equals("null")? Integer.valueOf(hours): 0);
    }

    /**
     * Same rules as the event cutoff: null or "null" gives 0, and non-numeric text throws.
     */
    public int getAvailabilityGameCutoffHours() {
        String hours = data.get(AVAILABILITY_GAME_CUTOFF);
        return (hours!=null && !hours.equals("null")? Integer.valueOf(hours): 0);
    }

    /**
     * Applies the same null and "null" test as getAvailabilityGameCutoffHours, so it is true
     * exactly when that getter would parse a stored value.
     */
    public boolean hasAvailabilityGameCutoff() {
        return data.get(AVAILABILITY_GAME_CUTOFF) != null && !data.get(AVAILABILITY_GAME_CUTOFF).equals("null");
    }

    public boolean hasAvailabilityEventCutoff() {
        return data.get(AVAILABILITY_EVENT_CUTOFF) != null && !data.get(AVAILABILITY_EVENT_CUTOFF).equals("null");
    }

    public boolean getIsTrackedItemsPrivate(){
        return Boolean.valueOf(data.get(IS_TRACKED_ITEMS_PRIVATE));
    }

    public boolean getIsTrackedItemsIgnoreNonPlayers(){
        return Boolean.valueOf(data.get(TRACKED_ITEMS_IGNORE_NON_PLAYERS));
    }

    public boolean getIsPaymentsItemsPrivate(){
        return Boolean.valueOf(data.get(IS_PAYMENTS_PRIVATE));
    }

    public boolean getIsPaymentsItemsIgnoreNonPlayers(){
        return Boolean.valueOf(data.get(PAYMENTS_IGNORE_NON_PLAYERS));
    }

    public String getMemberSortOrder(){
        return data.get(MEMBER_SORT_ORDER);
    }
    public String getGender(){
        return data.get(GENDER);
    }

    public String getAgeGroup(){
        return data.get(AGE_GROUP);
    }

    public String getSkillLevel(){
        return data.get(SKILL_LEVEL);
    }

    /**
     * parseBoolean never returns null, so this boxed result is never null; a missing key gives
     * false.
     */
    public Boolean getIsCoed(){
        return Boolean.parseBoolean(data.get(IS_COED));
    }

    public Boolean getIsYouth(){
        return Boolean.parseBoolean(data.get(IS_YOUTH));
    }

    public void setGender(String gender){
        data.put(GENDER, gender);
    }

    public void setAgeGroup(String ageGroup){
        data.put(AGE_GROUP, ageGroup);
    }

    /**
     * Because isYouth is boxed, String.valueOf on null stores the text "null", which getIsYouth
     * then reads back as false.
     */
    public void setIsYouth(Boolean isYouth){
        data.put(IS_YOUTH, String.valueOf(isYouth));
    }

    public void setSkillLevel(String skillLevel){
        data.put(SKILL_LEVEL, skillLevel);
    }
    public void setMemberSortOrder(String sortType){
        data.put(MEMBER_SORT_ORDER, sortType);
    }

    /**
     * The comparison ignores case, so a stored "jersey" also matches. A missing key makes all
     * three sort checks false.
     */
    public boolean isAvailabilitySortJersey() {
        return "JERSEY".equalsIgnoreCase(data.get(AVAILABILITIES_SORT_ORDER));
    }

    public boolean isAvailabilitySortDate() {
        return "DATE".equalsIgnoreCase(data.get(AVAILABILITIES_SORT_ORDER));
    }

    public boolean isAvailabilitySortName() {
        return "NAME".equalsIgnoreCase(data.get(AVAILABILITIES_SORT_ORDER));
    }

    /**
     * Code 0 or 1 gives true and 2 gives false. Any other number, such as 3, leaves assignments
     * disabled for both games and events. The code is parsed on each call, so bad text throws here
     * too.
     */
    public boolean areAssignmentsEnabledForGames() {
        return getAssignmentsEnableForCode() == ASSIGNMENTS_ENABLED_FOR_CODE_GAME_AND_EVENT ||
            ASSIGNMENTS_ENABLED_FOR_CODE_GAME == getAssignmentsEnableForCode();
    }

    public boolean areAssignmentsEnabledForEvents() {
        return getAssignmentsEnableForCode() == ASSIGNMENTS_ENABLED_FOR_CODE_GAME_AND_EVENT ||
            ASSIGNMENTS_ENABLED_FOR_CODE_EVENT == getAssignmentsEnableForCode();
    }

    public boolean getRemindersSendGame() {
        return Boolean.valueOf(data.get(REMINDERS_SEND_GAME));
    }

    public boolean getRemindersSendEvent() {
        return Boolean.valueOf(data.get(REMINDERS_SEND_EVENT));
    }

    public String getTeamMessage() {
        return data.get(TEAM_MESSAGE);
    }

    public String getTeamHeadline() {
        return data.get(TEAM_HEADLINE);
    }

    public void setTeamMessage(String message) {
        data.put(TEAM_MESSAGE, message);
    }

    public void setTeamHeadline(String headline) {
        data.put(TEAM_HEADLINE, headline);
    }

    /**
     * An absent value becomes "", so callers never see null. The two uniform getters below follow
     * the same rule.
     */
    public String getAlternateSportName() {
        return data.get(ALTERNATE_SPORT_NAME) == null? "" : data.get(ALTERNATE_SPORT_NAME);
    }

    public void setAlternateSportName(String alternateSportName) {
        data.put(ALTERNATE_SPORT_NAME, alternateSportName);
    }

    public boolean getCanTeamAddMembers() {
        return Boolean.valueOf(data.get(CAN_TEAM_ADD_MEMBERS));
    }

    public boolean getCanTeamDeleteMembers() {
        return Boolean.valueOf(data.get(CAN_TEAM_DELETE_MEMBERS));
    }

    public String getGlobalUniformAway() {
        return data.get(GLOBAL_UNIFORM_AWAY) == null? "" : data.get(GLOBAL_UNIFORM_AWAY);
    }

    public String getGlobalUniformHome() {
        return data.get(GLOBAL_UNIFORM_HOME) == null? "" : data.get(GLOBAL_UNIFORM_HOME);
    }

    public boolean isInternationalDateFormat() {
        return Boolean.valueOf(data.get(GLOBAL_USE_INTERNATIONAL_DATE));
    }

    public boolean isInternationalTimeFormat() {
        return Boolean.valueOf(data.get(GLOBAL_USE_INTERNATIONAL_TIME));
    }

    public boolean getCanDisplayTeamStore() {
        return Boolean.valueOf(data.get(CAN_DISPLAY_TEAM_STORE));
    }

    public boolean getMarketplaceShowTab() {
        return Boolean.valueOf(data.get(MARKETPLACE_SHOW_TAB));
    }

    public boolean isStoreConfigured() {
        return Boolean.valueOf(data.get(IS_STORE_CONFIGURED));
    }

    public boolean getTeamChatEnabled() {
        return Boolean.valueOf(data.get(IS_TEAM_CHAT_ENABLED));
    }

    /**
     * A missing key returns false early. A key that is present with a null or non-"true" value
     * also ends as false through Boolean.valueOf.
     */
    public boolean isLineupsEnabled() {
        if (!data.containsKey(IS_LINEUPS_ENABLED)) return false;
        return Boolean.valueOf(data.get(IS_LINEUPS_ENABLED));
    }

    public boolean showInvoicing() {
        if(!data.containsKey(SHOW_INVOICING)) return false;
        return Boolean.valueOf(data.get(SHOW_INVOICING));
    }

    public boolean canSetupWepay() {
        if(!data.containsKey(CAN_SETUP_WEPAY)) return false;
        return Boolean.valueOf(data.get(CAN_SETUP_WEPAY));
    }

    public boolean isDirectMessageEnabled(){
        if(!data.containsKey(IS_DIRECT_MESSAGE_ENABLED)) return false;
        return Boolean.valueOf(data.get(IS_DIRECT_MESSAGE_ENABLED));
    }

    public boolean isUnifiedMessagingTeamChat() {
        return Boolean.valueOf(data.get(IS_UNIFIED_MESSAGING_TEAM_CHAT));
    }

    public String getTeamChatUnifiedMessagingMigrationDate() {
        return data.get(TEAM_CHAT_UNIFIED_MESSAGING_MIGRATION_DATE);
    }

    public Boolean isHealthCheckEnabled() {
        return Boolean.valueOf(data.get(IS_HEALTH_CHECK_ENABLED));
    }

    /**
     * Any parse failure, such as "abc" or "12.5", is swallowed and returns 0, the same as a
     * missing key; "36" gives 36.
     */
    public Integer getHealthCheckUnlockHours() {
        String hours = data.get(HEALTH_CHECK_UNLOCK_HOURS);
        if (hours != null) {
            try {
                return Integer.parseInt(hours);
            } catch (Exception ignored) {

            }
        }

        return 0;
    }
}
