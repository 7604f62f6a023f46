/*
 * Wraps an item's key-value data as a scheduled team event or game, storing every field as a
 * string under the key constants below. Getters turn those strings into booleans, ints, Dates and
 * Joda DateTimes, and several of them return false, -1 or 0 when a key is absent. Setters write
 * values back as strings straight into the shared data, so a later getter call sees the change at
 * once. Display helpers build the title, the month and year headers and a location icon from the
 * same fields. compareTo orders events by start date, latest first.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.R;
import com.cyratia.api.helpers.DateHelper;
import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@Deprecated
public class Event extends Item implements Comparable<Event> {

    /**
     * Keys under which each field's value is kept as text in the data store; getters and setters
     * read and write through these names.
     */
    public static final String ARRIVAL_DATE = "arrival_date";
    public static final String DIVISION_LOCATION_ID = "division_location_id";
    public static final String DOESNT_COUNT_TOWARDS_RECORD = "doesnt_count_towards_record";
    public static final String DURATION_IN_HOURS = "duration_in_hours";
    public static final String DURATION_IN_MINUTES = "duration_in_minutes";
    public static final String END_DATE = "end_date";
    public static final String EVENT_TYPE = "event_type";
    public static final String GAME_TYPE = "game_type";
    public static final String GAME_TYPE_CODE = "game_type_code";
    public static final String ICON_COLOR = "icon_color";
    public static final String ID = "id";
    public static final String IS_GAME = "is_game";
    public static final String IS_TBD = "is_tbd";
    public static final String LABEL = "label";
    public static final String LOCATION_ID = "location_id";
    public static final String MINUTES_TO_ARRIVE_EARLY = "minutes_to_arrive_early";
    public static final String NAME = "name";
    public static final String OPPONENT_ID = "opponent_id";
    public static final String REPEATING_INCLUDE = "repeating_include";
    public static final String REPEATING_TYPE_CODE = "repeating_type_code";
    public static final String REPEATING_UNTIL = "repeating_until";
    public static final String REPEATING_UUID = "repeating_uuid";
    public static final String START_DATE = "start_date";
    public static final String TEAM_ID = "team_id";
    public static final String TIME_ZONE = "time_zone";
    public static final String TIME_ZONE_DESCRIPTION = "time_zone_description";
    public static final String TIME_ZONE_OFFSET = "time_zone_offset";
    public static final String UNIFORM = "uniform";
    public static final String UPDATED_AT = "updated_at";
    public static final String NOTES = "notes";
    public static final String TRACKS_AVAILABILITY = "tracks_availability";
    public static final String LOCATION_DETAILS = "additional_location_details";
    public static final String NOTIFY_TEAM = "notify_team";
    public static final String IS_CANCELED = "is_canceled";
    public static final String TIME_ZONE_IANA_NAME = "time_zone_iana_name";
    public static final String SOURCE_TIME_ZONE_IANA_NAME = "source_time_zone_iana_name";
    public static final String IS_LEAGUE_CONTROLLED = "is_league_controlled";
    public static final String RESULTS = "results";
    public static final String POINTS_FOR_TEAM = "points_for_team";
    public static final String POINTS_FOR_OPPONENT = "points_for_opponent";
    public static final String IS_OVERTIME = "is_overtime";
    public static final String IS_SHOOTOUT = "is_shootout";
    public static final String RESULTS_URL = "results_url";
    public static final String SHOOTOUT_POINTS_FOR_TEAM = "shootout_points_for_team";
    public static final String SHOOTOUT_POINTS_FOR_OPPONENT = "shootout_points_for_opponent";
    public static final String FORMATTED_RESULTS = "formatted_results";

    public static final String NOTIFY_TEAM_AS_MEMBER_ID = "notify_team_as_member_id";
    /**
     * Private key, read only by getOpponentName, which supplies the opponent part of the game
     * title built in getName.
     */
    private static final String OPPONENT_NAME = "opponent_name";

    /**
     * Starts with an empty data store, so every getter sees absent keys until setters fill them.
     */
    public Event() {
        this.data = new Data();
    }

    /**
     * Copies the item's references rather than their contents, so this event and the source item
     * share one data store, and a setter call on either is seen by both.
     */
    public Event(Item item) {
        this.href = item.href;
        this.data = item.data;
        this.links = item.links;
        this.commands = item.commands;
    }

    /**
     * A game is titled from the opponent name, with "at" for the Away game type and "vs." for
     * every other type, including Home, Not Specified or absent. For example, an away game against
     * Tigers becomes "at Tigers". A missing opponent name is formatted as the text null. A
     * non-game uses the stored name, which may be null.
     */
    public String getName() {
        String gameName = "";

        // If it's a game set the title to the event opponent name
        if (isGame()) {
            if (isAwayGame()) {
                gameName = String.format("at %s", getOpponentName());
            } else { // They are either @ vs or Unknown
                gameName = String.format("vs. %s", getOpponentName());
            }
        } else if (!isGame()) {
            // Not a game set the title to the event name
            gameName = this.data.get(NAME);
        }

        return gameName;
    }

    public String getLabel() {
        return this.data.get(LABEL);
    }

    public boolean isTbd() {
        return Boolean.valueOf(this.data.get(IS_TBD));
    }

    /**
     * Boolean.valueOf gives true only for the text "true", ignoring case, so a missing or
     * malformed flag reads as false; the other boolean getters follow the same rule.
     */
    public boolean isGame() {
        return Boolean.valueOf(this.data.get(IS_GAME));
    }

    /**
     * The home, away and not-specified checks compare the game_type text. setIsHome and
     * setIsUnknown write game_type_code instead, so those setters do not change what these three
     * methods return.
     */
    public boolean isHomeGame() {
        return "Home".equals(getGameType());
    }

    public boolean isAwayGame() {
        return "Away".equals(getGameType());
    }

    public boolean isNotSpecified() {
        return "Not Specified".equals(getGameType());
    }

    private String getGameType() {
        return this.data.get(GAME_TYPE);
    }

    /**
     * Uses the event's own location unless it is absent or the literal text "null". In that case
     * it falls back to the division location id, which may itself be null.
     */
    public String getLocationId() {
        if (this.data.get(LOCATION_ID) != null && !this.data.get(LOCATION_ID).equals("null"))
            return this.data.get(LOCATION_ID);
        else {
            return this.getDivisionLocationId();
        }
    }

    public String getOpponentId() {
        return this.data.get(OPPONENT_ID);
    }

    public String getArrivalDate() {
        return this.data.get(ARRIVAL_DATE);
    }

    @SuppressWarnings("unused")
    public String getStartDate() {
        return this.data.get(START_DATE);
    }

    /**
     * The text is parsed with Integer.valueOf, so a value that is present but not numeric throws
     * NumberFormatException instead of giving -1.
     */
    public int getPointsFor() {
        // if points_for_team is null return -1 just to designate null
        if (this.data.get(Event.POINTS_FOR_TEAM) == null)
            return -1;
        else
            return Integer.valueOf(this.data.get(Event.POINTS_FOR_TEAM));
    }

    /**
     * Uses the same -1 convention as getPointsFor, here for the opponent's score.
     */
    public int getPointsAgainst() {
        // if points_for_opponent is null return -1 just to designate null
        if (this.data.get(Event.POINTS_FOR_OPPONENT) == null)
            return -1;
        else
            return Integer.valueOf(this.data.get(Event.POINTS_FOR_OPPONENT));
    }

    public String getFormattedResults() {
        return this.data.get(Event.FORMATTED_RESULTS);
    }

    public String getResult() {
        return this.data.get(Event.RESULTS);
    }

    public String getRepeatingUuid() {
        return this.data.get(REPEATING_UUID);
    }

    public String getRepeatingInclude() {
        return this.data.get(REPEATING_INCLUDE);
    }

    public boolean isCancelled() {
        return Boolean.valueOf(this.data.get(IS_CANCELED));
    }

    @SuppressWarnings("unused")
    public String getEndDate() {
        return this.data.get(END_DATE);
    }

    /**
     * Converts the raw start text through DateHelper; getHeaderMonthString, getYear and compareTo
     * all test this result for null before using it.
     */
    public Date getEventDateStartAsLocalDate() {
        return DateHelper.toLocalDate(getStartDate());
    }

    @SuppressWarnings("unused")
    public Date getEventDateEndAsLocalDate() {
        return DateHelper.toLocalDate(getEndDate());
    }

    public String getLocationDetails() {
        return this.data.get(LOCATION_DETAILS);
    }

    @SuppressWarnings("unused")
    public String getTimeZone() {
        return this.data.get(TIME_ZONE);
    }

    @SuppressWarnings("unused")
    public String getTimeZoneDescription() {
        return this.data.get(TIME_ZONE_DESCRIPTION);
    }

    public String getTimeZoneIanaName() {
        return this.data.get(TIME_ZONE_IANA_NAME);
    }

    public String getSourceTimeZoneIanaName() {
        return this.data.get(SOURCE_TIME_ZONE_IANA_NAME);
    }

    @SuppressWarnings("unused")
    public String getTimeZoneOffset() {
        return this.data.get(TIME_ZONE_OFFSET);
    }

    /**
     * DateTimeZone.forID(null) returns the default zone, so an absent IANA name falls back to it.
     * Joda also reads a null start text as the current instant.
     */
    public DateTime getEventDateStartWithProperTimezone() {
        // Defaults to your current time zone
        DateTimeZone timeZone = DateTimeZone.forID(this.getTimeZoneIanaName());
        return new DateTime(getStartDate(), timeZone);
    }

    /**
     * Uses the same zone fallback as the start getter; an absent end date becomes the current
     * instant.
     */
    public DateTime getEventDateEndWithProperTimezone() {
        // Defaults to your current time zone
        DateTimeZone timeZone = DateTimeZone.forID(this.getTimeZoneIanaName());
        return new DateTime(getEndDate(), timeZone);
    }

    /**
     * Uses the same zone fallback; an absent arrival date becomes the current instant.
     */
    public DateTime getEventArrivalDateWithProperTimezone() {
        // Defaults to your current time zone
        DateTimeZone timeZone = DateTimeZone.forID(this.getTimeZoneIanaName());
        return new DateTime(getArrivalDate(), timeZone);
    }

    /**
     * Returns the same instant as getEventDateStartWithProperTimezone, because a TBD event is
     * still keyed on its start date.
     */
    public DateTime getEventTBDDateWithProperTimezone() {
        // Defaults to your current time zone
        DateTimeZone timeZone = DateTimeZone.forID(this.getTimeZoneIanaName());
        return new DateTime(getStartDate(), timeZone);
    }

    /**
     * A missing value means no early arrival, so this returns 0 rather than the -1 used for
     * scores; setArrivalTime writes this same key.
     */
    public int getMinutesToArriveEarly() {
        // Check for null and return 0 for that case
        if (this.data.get(MINUTES_TO_ARRIVE_EARLY) == null)
            return 0;
        else
            return Integer.valueOf(this.data.get(MINUTES_TO_ARRIVE_EARLY));
    }

    public boolean tracksAvailability() {
        return Boolean.valueOf(this.data.get(TRACKS_AVAILABILITY));
    }

    /**
     * Gives the full month name from the pattern MMMM in the default locale, or an empty string
     * when the start date cannot be converted.
     */
    public String getHeaderMonthString() {
        String month = "";
        if (getEventDateStartAsLocalDate() != null)
            month = new SimpleDateFormat("MMMM").format(getEventDateStartAsLocalDate());
        return month;
    }

    public String getUniform() {
        return this.data.get(UNIFORM);
    }

    public String getDisplayIcon() {
        return this.data.get(ICON_COLOR);
    }

    @SuppressWarnings("SpellCheckingInspection")
    public int getEventFlag(String displayIcon, boolean isGame) {
        int resid = isGame ? R.drawable.icon_location_orange_filledin : R.drawable.icon_location_blue_filledin;

        if (displayIcon != null) {
            if (displayIcon.equalsIgnoreCase("default")) {
            } else if (displayIcon.equalsIgnoreCase("blue"))
                resid = R.drawable.icon_location_blue_filledin;
            else if (displayIcon.equalsIgnoreCase("yellow"))
                resid = R.drawable.icon_location_yellow_filledin;
            else if (displayIcon.equalsIgnoreCase("orange"))
                resid = R.drawable.icon_location_orange_filledin;
            else if (displayIcon.equalsIgnoreCase("purple"))
                resid = R.drawable.icon_location_purple_filledin;
            else if (displayIcon.equalsIgnoreCase("green"))
                resid = R.drawable.icon_location_green_filledin;
            else if (displayIcon.equalsIgnoreCase("checkered"))
                resid = R.drawable.icon_location_checkered_filledin;
            else if (displayIcon.equalsIgnoreCase("red"))
                resid = R.drawable.icon_location_red_filledin;
        }

        return resid;
    }

    public String getNotes() {
        return this.data.get(NOTES);
    }

    /**
     * The raw start text stored here feeds every start-date converter above, so it must be in a
     * form DateHelper and Joda can parse.
     */
    public void setStartDate(String time) {
        this.data.put(START_DATE, time);
    }

    public void setOpponentId(String opponentId) {
        this.data.put(OPPONENT_ID, opponentId);
    }

    public void setLocationId(String locationId) {
        this.data.put(LOCATION_ID, locationId);
    }

    /**
     * Booleans are stored as the text "true" or "false" so that isGame can read them back through
     * Boolean.valueOf.
     */
    public void setIsGame(boolean isGame) {
        this.data.put(IS_GAME, String.valueOf(isGame));
    }

    public void setTeamId(String teamId) {
        this.data.put(TEAM_ID, teamId);
    }

    public void setName(String name) {
        this.data.put(NAME, name);
    }

    public void setIsTbd(boolean isTbd) {
        this.data.put(Event.IS_TBD, String.valueOf(isTbd));
    }

    public void setEndDate(String time) {
        this.data.put(END_DATE, time);
    }

    public void setLabel(String label) {
        this.data.put(LABEL, label);
    }

    /**
     * Writes the minutes_to_arrive_early key, the value that getMinutesToArriveEarly reads back.
     */
    public void setArrivalTime(String value) {
        this.data.put(MINUTES_TO_ARRIVE_EARLY, value);
    }

    /**
     * Stored as given, without parsing; getDurationInMinutes later parses the minutes value with
     * Integer.valueOf.
     */
    public void setDurationInHours(String value) {
        this.data.put(DURATION_IN_HOURS, value);
    }

    public void setDurationInMinutes(String value) {
        this.data.put(DURATION_IN_MINUTES, value);
    }

    public void setIconColor(String icon) {
        this.data.put(ICON_COLOR, icon);
    }

    public void setUniform(String uniform) {
        this.data.put(UNIFORM, uniform);
    }

    public void setNotes(String notes) {
        this.data.put(NOTES, notes);
    }

    public void setTrackAvailability(boolean tracksAvailability) {
        this.data.put(TRACKS_AVAILABILITY, String.valueOf(tracksAvailability));
    }

    /**
     * The flag is stored inverted under doesnt_count_towards_record: passing true here writes
     * "false".
     */
    public void setForStandings(boolean forStandings) {
        this.data.put(DOESNT_COUNT_TOWARDS_RECORD, String.valueOf(!forStandings));
    }

    public void setNotifyTeam(boolean notifyTeam) {
        this.data.put(NOTIFY_TEAM, String.valueOf(notifyTeam));
    }

    public void setCancelled(boolean isCancelled) {
        this.data.put(IS_CANCELED, String.valueOf(isCancelled));
    }

    /**
     * Game type codes: 1 when home and 2 when not home; setIsUnknown writes 0, and
     * isUnknownHomeAway reads these codes back.
     */
    public void setIsHome(boolean isHome) {
        if (isHome)
            this.data.put(GAME_TYPE_CODE, "1");
        else
            this.data.put(GAME_TYPE_CODE, "2");
    }

    public void setIsUnknown() {
        this.data.put(GAME_TYPE_CODE, "0");
    }

    /**
     * Inverts the stored flag back. When the key is absent, Boolean.valueOf gives false, so the
     * event counts towards standings by default.
     */
    public boolean getForStandings() {
        boolean doesnt_count_towards_record = Boolean.valueOf(this.data.get(DOESNT_COUNT_TOWARDS_RECORD));
        return !doesnt_count_towards_record;
    }

    public boolean getNotifyTeam() {
        return Boolean.valueOf(this.data.get(NOTIFY_TEAM));
    }

    @SuppressWarnings("unused")
    public int getDurationInMinutes() {
        return Integer.valueOf(this.data.get(DURATION_IN_MINUTES));
    }

    /**
     * Gives the four-digit year of the start date from the pattern yyyy, or an empty string when
     * the date cannot be converted.
     */
    public String getYear() {
        String year = "";
        if (getEventDateStartAsLocalDate() != null)
            year = new SimpleDateFormat("yyyy").format(getEventDateStartAsLocalDate());
        return year;
    }

    /**
     * Parses updated_at with Joda's ISO date-time parser.
     */
    public DateTime getUpdatedAt() {
        return DateTime.parse(this.data.get(UPDATED_AT));
    }

    public String getDivisionLocationId() {
        return this.data.get(DIVISION_LOCATION_ID);
    }

    @SuppressWarnings("unused")
    public boolean isLeagueControlled() {
        return Boolean.valueOf(this.data.get(IS_LEAGUE_CONTROLLED));
    }

    /**
     * True whenever a division location id is present, the same value getLocationId falls back to.
     */
    public boolean hasLeagueLocation() {
        return getDivisionLocationId() != null;
    }

    @Override
    public int compareTo(Event event2) {
        Date startDate = this.getEventDateStartAsLocalDate();
        Date startDate2 = event2.getEventDateStartAsLocalDate();
        if (startDate == null || startDate2 == null)
            return 0;
        return -1 * startDate.compareTo(startDate2); // Descending order by start date
    }

    /**
     * Treats an absent code as unknown, as well as the explicit code 0 written by setIsUnknown.
     */
    public boolean isUnknownHomeAway() {
        return data.get(GAME_TYPE_CODE) == null || data.get(GAME_TYPE_CODE).equals("0");
    }

    public void setTimezone(String timezone) {
        this.data.put(TIME_ZONE, timezone);
    }

    public void setLocationDetails(String locationDetails) {
        this.data.put(Event.LOCATION_DETAILS, locationDetails);
    }

    @SuppressWarnings("unused")
    public boolean isOT() {
        return Boolean.valueOf(this.data.get(IS_OVERTIME));
    }

    @SuppressWarnings("unused")
    public boolean isSO() {
        return Boolean.valueOf(this.data.get(IS_SHOOTOUT));
    }

    public String getResultsURL() {
        return this.data.get(RESULTS_URL);
    }

    /**
     * Uses the same -1 convention as the regular score getters, here for the team's shootout
     * points.
     */
    public int getShootoutPointsFor() {
        // if shootout_points_for_team is null return -1 just to designate null
        if (this.data.get(Event.SHOOTOUT_POINTS_FOR_TEAM) == null)
            return -1;
        else
            return Integer.valueOf(this.data.get(Event.SHOOTOUT_POINTS_FOR_TEAM));
    }

    /**
     * Uses the same -1 convention, here for the opponent's shootout points.
     */
    public int getShootoutPointsAgainst() {
        // if shootout_points_for_opponent is null return -1 just to designate null
        if (this.data.get(Event.SHOOTOUT_POINTS_FOR_OPPONENT) == null)
            return -1;
        else
            return Integer.valueOf(this.data.get(Event.SHOOTOUT_POINTS_FOR_OPPONENT));
    }

    // Integer.MIN_VALUE marks a score left empty: the value is cleared and the team is not notified
    public void setPointsFor(int pointsFor) {
        if (pointsFor == Integer.MIN_VALUE) {
            this.data.put(Event.POINTS_FOR_TEAM, null);
            setNotifyTeam(false);
        } else {
            this.data.put(Event.POINTS_FOR_TEAM, String.valueOf(pointsFor));
        }
    }

    /**
     * Uses the same Integer.MIN_VALUE sentinel as setPointsFor: it clears the opponent score and
     * turns off team notification.
     */
    public void setPointsAgainst(int pointsAgainst) {
        if (pointsAgainst == Integer.MIN_VALUE) {
            this.data.put(Event.POINTS_FOR_OPPONENT, null);
            setNotifyTeam(false);
        } else {
            this.data.put(Event.POINTS_FOR_OPPONENT, String.valueOf(pointsAgainst));
        }
    }

    /**
     * Uses the same sentinel rule for the team's shootout points.
     */
    public void setShootoutPointsFor(int shootout_points_for_team) {
        if (shootout_points_for_team == Integer.MIN_VALUE) {
            this.data.put(Event.SHOOTOUT_POINTS_FOR_TEAM, null);
            setNotifyTeam(false);
        } else {
            this.data.put(Event.SHOOTOUT_POINTS_FOR_TEAM, String.valueOf(shootout_points_for_team));
        }
    }

    /**
     * Uses the same sentinel rule for the opponent's shootout points.
     */
    public void setShootoutPointsAgainst(int shootout_points_for_opp) {
        if (shootout_points_for_opp == Integer.MIN_VALUE) {
            this.data.put(Event.SHOOTOUT_POINTS_FOR_OPPONENT, null);
            setNotifyTeam(false);
        } else {
            this.data.put(Event.SHOOTOUT_POINTS_FOR_OPPONENT, String.valueOf(shootout_points_for_opp));
        }
    }

    /**
     * Stored with Boolean.toString, the same text form the other boolean setters produce.
     */
    public void setIsSO(boolean isSO) {
        this.data.put(IS_SHOOTOUT, Boolean.toString(isSO));
    }

    public void setIsOT(boolean isOT) {
        this.data.put(IS_OVERTIME, Boolean.toString(isOT));
    }

    public void setRepeatingInclude(String repeating_include) {
        this.data.put(REPEATING_INCLUDE, repeating_include);
    }

    /**
     * Truncates now to the start of its day in now's own zone, so an event that began earlier
     * today still counts as upcoming. For example, with now at 15:00, an event that started at
     * 09:00 the same day is after midnight and returns true.
     */
    public boolean isUpcoming(DateTime now) {
        DateTime time =
                now
                        .withHourOfDay(0)
                        .withMinuteOfHour(0)
                        .withSecondOfMinute(0)
                        .withMillisOfSecond(0);

        return getEventDateStartWithProperTimezone().isAfter(time);
    }

    public String getTeamId() {
        return this.data.get(TEAM_ID);
    }

    public void setDivisionLocationId(String divisionLocationId) {
        this.data.put(DIVISION_LOCATION_ID, divisionLocationId);
    }

    @Override
    public String toString() {
        return "Id: " + this.getId();
    }

    /**
     * A series is recognised only by the presence of repeating_uuid; the type code and the until
     * date are not checked.
     */
    public boolean isRepeating() {
        return this.data.get(REPEATING_UUID) != null;
    }

    public void setRepeatingUuid(String uuid) {
        data.put(REPEATING_UUID, uuid);
    }

    /**
     * Joda reads a null value as the current instant, so an absent until date yields now.
     */
    public DateTime getRepeatsUntil() {
        return new DateTime(data.get(REPEATING_UNTIL));
    }

    /**
     * Repeating type codes: 1 is daily and 2 is weekly; any other code matches neither method.
     */
    public boolean repeatsDaily() {
        return "1".equals(data.get(REPEATING_TYPE_CODE));
    }

    public boolean repeatsWeekly() {
        return "2".equals(data.get(REPEATING_TYPE_CODE));
    }

    public void setRepeatingTypeCode(String repeatType) {
        data.put(REPEATING_TYPE_CODE, repeatType);
    }

    public void setRepeatsUntil(String repeatsDate) {
        data.put(REPEATING_UNTIL, repeatsDate);
    }

    public boolean hasEndDate() {
        return data.get(END_DATE) != null;
    }

    public void setResults(String results) {
        data.put(RESULTS, results);
    }

    public void setResultsURL(String resultsUrl) {
        this.data.put(Event.RESULTS_URL, resultsUrl);
    }

    public String getOpponentName() {
        return data.get(OPPONENT_NAME);
    }
}
