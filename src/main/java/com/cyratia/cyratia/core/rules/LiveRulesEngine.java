/*
 * Time and sport rules for live events. isEventLive combines a start window that opens 60 minutes
 * early with an end cutoff. The cutoff is the end date, or two hours after the start when no end
 * date is set. A whole-day rule covers TBD events. The sport checks sort string sport ids into
 * fixed groups that pick a scoring style.
 */
package com.cyratia.cyratia.core.rules;

import android.text.format.DateUtils;
import android.util.Log;

import com.cyratia.cyratia.core.models.snapi.Event;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class LiveRulesEngine {

    /**
     * hasEventStarted uses this too, so an event counts as started an hour before its start time.
     */
    static final int EVENT_IS_LIVE_MINUTES_BEFORE_START = 60;
    //Hours after the end (or after the start, if no end is set) at which an event is declared final
    static final int DECLARE_FINAL_HOURS_FOR_SPECIFIED_END = 0;
    static final int DECLARE_FINAL_HOURS_FOR_UNSPECIFIED_END = 2;

    public static final String SPORT_STYLE_BASEBALL = "baseball";
    public static final String SPORT_STYLE_SOCCER = "soccer";
    public static final String SPORT_STYLE_COW_TIPPING = "cow tipping";
    public static final String SPORT_STYLE_GENERIC = "generic";

    private static final String TAG = "LiveRulesEngine";

    /**
     * Ids are compared as strings; a null id matches no group.
     */
    private static final List<String> baseballStyleSports = Arrays.asList("4", "5", "18", "61");
    private static final List<String> soccerStyleSports = Arrays.asList("2", "6", "8", "14", "27", "29", "43");
    private static final List<String> cowTippingStyleSports = Collections.singletonList("54");
    private static final List<String> countdownStyleSports = Arrays.asList("1", "7", "9", "10", "15", "16", "17", "23", "26", "39", "40", "44", "49", "51", "60", "62");

    /**
     * Event is live when it has started or is within an hour (60 minutes) of starting.. and hasn't yet been declared "over".
     * A TBD event is live on the day of its start date.
     * Everything is done with joda to ensure dates are both in the same reference frame.
     */
    public static boolean isEventLive(Event event) {

        // TBD and canceled events never pass this test.
        boolean isThisEventNearStartTime = !event.isTbd() && !event.isCanceled() && event.getStartDate().minusMinutes(EVENT_IS_LIVE_MINUTES_BEFORE_START).isBefore(DateTime.now(DateTimeZone.forID(event.getTimeZoneIanaName())));
        boolean isThisEventLive = false;

        // Example: a start at 19:00 with no end date is live from 18:00 to 21:00. With an end at
        // 20:30 it is live from 18:00 to 20:30, because the extra hours are zero.
        if (event.getEndDate() != null) { //we have end date
            Log.d(TAG, "Event end date: " + event.getEndDate());
            isThisEventLive = isThisEventNearStartTime && event.getEndDate().plusHours(DECLARE_FINAL_HOURS_FOR_SPECIFIED_END).isAfter(DateTime.now());
        } else { //no end date, count from the start
            isThisEventLive = isThisEventNearStartTime && event.getStartDate().plusHours(DECLARE_FINAL_HOURS_FOR_UNSPECIFIED_END).isAfter(DateTime.now());
        }

        // A TBD event is live all day on its start date by device time, whatever the checks above
        // found. This holds even when the event is canceled.
        if (event.isTbd()) {
            if (DateUtils.isToday(event.getStartDate().getMillis())) {
                isThisEventLive = true;
            }
        }

        return isThisEventLive;
    }

    public static boolean hasEventStarted(Event event) {
        return hasEventStarted(event.getStartDate().toDate());
    }

    public static boolean hasEventStarted(Date date) {
        // Example: a start at 15:00 returns true from 14:00 onward, and it stays true after the
        // event ends.
        return new DateTime(date).minusMinutes(EVENT_IS_LIVE_MINUTES_BEFORE_START).isBeforeNow();
    }

    public static boolean isBaseballSportStyle(String sportId) {
        if (sportId != null) {
            return baseballStyleSports.contains(sportId);
        } else {
            return false;
        }
    }

    public static boolean isCowTippingSportStyle(String sportId) {
        if (sportId != null) {
            return cowTippingStyleSports.contains(sportId);
        } else {
            return false;
        }
    }

    public static boolean isSoccerSportStyle(String sportId) {
        if (sportId != null) {
            return soccerStyleSports.contains(sportId);
        } else {
            return false;
        }
    }

    public static boolean isCountdownStyleSport(String sportId) {
        if (sportId != null) {
            return countdownStyleSports.contains(sportId);
        } else {
            return false;
        }
    }

    /**
     * Cow tipping and generic sports have no scorepad.
     */
    public static boolean hasSportStyleScorepad(String sportId) {
        return isBaseballSportStyle(sportId) || isSoccerSportStyle(sportId) || isCountdownStyleSport(sportId);
    }

    public static String getSportStyle(String sportId) {
        if (isBaseballSportStyle(sportId)) {
            return SPORT_STYLE_BASEBALL;
        } else if (isSoccerSportStyle(sportId) || isCountdownStyleSport(sportId)) {
            // Countdown sports share the soccer style, so getSportStyle never returns a separate
            // countdown value.
            return SPORT_STYLE_SOCCER;
        } else if (isCowTippingSportStyle(sportId)) {
            return SPORT_STYLE_COW_TIPPING;
        } else {
            // Unknown or null ids fall through to generic.
            return SPORT_STYLE_GENERIC;
        }
    }

}
