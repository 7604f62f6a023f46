/*
 * Wraps a team's server record, whose fields are text values in the inherited data store, and
 * exposes typed readers and a few setters over it. Booleans are parsed from text, so anything
 * other than "true" in any case, including a missing key, reads as false. The integer readers need
 * the key to be present and numeric. Photo links come from the item's links, with sizing query
 * parameters appended.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import org.joda.time.DateTime;

@Deprecated
public class Team extends Item {

    public static final String IS_IN_LEAGUE = "is_in_league";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String IS_ARCHIVED_SEASON = "is_archived_season";

    public static final String LEAGUE_NAME = "league_name";
    public static final String LEAGUE_URL = "league_url";
    public static final String SEASON_NAME = "season_name";
    public static final String TYPE = "type";
    public static final String DIVISION_NAME = "division_name";

    public static final String TIME_ZONE = "time_zone";
    public static final String TIME_ZONE_OFFSET = "time_zone_offset";
    public static final String TIME_ZONE_DESCRIPTION = "time_zone_description";
    public static final String TIME_ZONE_IANA_NAME = "time_zone_iana_name";

    public static final String SPORT_ID = "sport_id";
    public static final String PLAN_ID = "plan_id";
    public static final String ROSTER_LIMIT = "roster_limit";

    public static final String LOCATION_STATE = "location_state";
    public static final String LOCATION_LATITUDE = "location_latitude";
    public static final String LOCATION_LONGITUDE = "location_longitude";
    public static final String LOCATION_COUNTRY = "location_country";
    public static final String LOCATION_POSTAL_CODE = "location_postal_code";

    public static final String CAN_EXPORT_MEDIA = "can_export_media";
    public static final String HAS_EXPORTABLE_MEDIA = "has_exportable_media";

    public static final String UPDATED_AT = "updated_at";
    public static final String CREATED_AT = "created_at";
    public static final String LAST_ACCESSED_AT = "last_accessed_at";
    public static final String HAS_REACHED_ROSTER_LIMITED = "has_reached_roster_limit";

    private static final String DIVISION_ROOT_ID = "division_root_id";
    private static final String DIVISION_ID = "division_id";
    private static final String BILLED_AT = "billed_at";
    private static final String IS_HIDDEN_ON_DASHBOARD = "is_hidden_on_dashboard";
    private static final String HEALTH_CHECK_TEMPLATE_URL = "health_check_questionnaire_template";
    private static final String IS_SMS_GATEWAY_REQUIRED = "is_gateway_required_for_sms";
    private static final String IS_GAME_DAY = "is_game_day";

    public Team() {
        // Gives the team its own Data store so the setters have somewhere to write.
        this.data = new Data();
    }

    /**
     * Copies references, not contents: the team and the given item share one data store, links and
     * commands, so a setter called through either is seen by both.
     */
    public Team(Item item) {
        href = item.href;
        data = item.data;
        links = item.links;
        commands = item.commands;
    }

    public String getName() { return data.get(NAME); }

    public String getLocationCountry() { return data.get(LOCATION_COUNTRY); }

    /**
     * Parses sport_id and compares it with 52; an unset or non-numeric sport_id throws
     * NumberFormatException rather than returning false.
     */
    public boolean isNonSportGroup() { return Integer.valueOf(data.get(SPORT_ID)).intValue() == 52; }

    public String getSportId() { return data.get(SPORT_ID); }

    public String getPlanId() { return data.get(PLAN_ID); }

    public String getUpdatedAt() { return data.get(UPDATED_AT); }
    public String getCreatedAt() { return data.get(CREATED_AT); }
    public String getLastAccessedAt() { return data.get(LAST_ACCESSED_AT); }

    public String getTimeZoneDescription() { return data.get(TIME_ZONE_DESCRIPTION); }
    public String getTimeZoneIanaName() { return data.get(TIME_ZONE_IANA_NAME); }
    public String getTimeZoneOffset() { return data.get(TIME_ZONE_OFFSET); }

    public void setName(String name) { data.put(NAME, name); }
    public void setSportId(String sportId) { data.put(SPORT_ID, sportId); }

    public String getLocationPostalCode() { return data.get(LOCATION_POSTAL_CODE); }
    public void setLocationPostalCode(String pc) { data.put(LOCATION_POSTAL_CODE, pc); }

    public void setTimeZoneDescription(String tz) { data.put(TIME_ZONE_DESCRIPTION, tz); }
    public void setLocationCountry(String country) { data.put(LOCATION_COUNTRY, country); }
    public void setTimeZoneIanaName(String tz) { data.put(TIME_ZONE_IANA_NAME, tz); }
    public void setTimeZoneOffset(String offset) { data.put(TIME_ZONE_OFFSET, offset); }
    public void setTimeZone(String timeZone){ data.put(TIME_ZONE, timeZone); }

    @Override
    public String toString() { return data.get(NAME); }

    /**
     * Boolean.valueOf is true only for "true" ignoring case, so a missing or malformed flag means
     * false.
     */
    public boolean isArchived() { return Boolean.valueOf(data.get(IS_ARCHIVED_SEASON)); }

    public boolean isInLeague() { return Boolean.valueOf(data.get(IS_IN_LEAGUE)); }

    public String getDivisionId() {
        // A division id is reported only for league teams, so a stored division_id is hidden when
        // is_in_league is not "true".
        return !isInLeague() ? null :  data.get(DIVISION_ID);
    }

    public DateTime getBilledAt() {
        // An unset billed_at gives millisecond 0 of the Unix epoch instead of null; otherwise Joda
        // parses the text as an ISO-8601 instant.
        return data.get(BILLED_AT) == null
                ? new DateTime(0L)
                : new DateTime(data.get(BILLED_AT));
    }

    public String getTeamPhotoLink(int desiredWidth) {
        // A height of 0 selects proportional cropping when the width is positive.
        return getTeamPhotoLink(desiredWidth, 0);
    }

    public String getTeamPhotoLink(int desiredWidth, int desiredHeight) {
        String url = getLink("team_photo_file");
        // Without a team_photo_file link there is no photo, so null is returned.
        if (null == url) return null;

        // Width 200 with height 0 gives "?width=200&crop=proportional". Width 200 with height 100
        // gives "?width=200&height=100&crop=fill", and any call with a width of 0 or below also
        // takes the fill branch.
        if (desiredWidth > 0 && desiredHeight == 0)
            return  url + "?width=" + desiredWidth + "&crop=proportional";
        else
            return  url + "?width=" + desiredWidth + "&height=" + desiredHeight + "&crop=fill";
    }

    public boolean isHiddenOnDashboard(){
        // parseBoolean follows the same rule: only "true", in any case, gives true.
        return Boolean.parseBoolean(data.get(IS_HIDDEN_ON_DASHBOARD));
    }

    public boolean isSmsGatewayRequired(){
        return Boolean.parseBoolean(data.get(IS_SMS_GATEWAY_REQUIRED));
    }

    public boolean hasReachedRosterLimit(){
        return Boolean.valueOf(data.get(HAS_REACHED_ROSTER_LIMITED));
    }

    public int getRosterLimit(){
        // Requires roster_limit to be set to integer text; otherwise Integer.valueOf throws
        // NumberFormatException.
        return Integer.valueOf(data.get(ROSTER_LIMIT));
    }

    public boolean isGameDay(){
        // A missing is_game_day reads as false.
        return data.get(IS_GAME_DAY) == null ? false : Boolean.valueOf(data.get(IS_GAME_DAY));
    }

    public String getLocationState() { return data.get(Team.LOCATION_STATE); }

    public String getRootDivisionId() { return data.get(Team.DIVISION_ROOT_ID); }
}
