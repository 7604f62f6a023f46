/*
 * Decides from an event's start and end dates and the current clock whether it is upcoming,
 * active, live, final or past, and derives posting permissions and sport scorepad styles from
 * those answers. The live and final checks share two windows: an event counts as started 60
 * minutes before its start, and it becomes final once now passes its end plus 0 hours, or its
 * start plus 2 hours when there is no positive duration. The can-post methods test liveness first,
 * then finality, and otherwise return false. Calendar-day checks use Joda LocalDate in the
 * device's default time zone. Sport styles come from fixed lists of sport ID strings.
 */
package com.cyratia.core.rules;

import android.text.format.DateUtils;
import android.util.Log;

import com.cyratia.core.models.snapi.Event;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDate;

public class LiveRulesEngine {
    private static final String TAG = LiveRulesEngine.class.getSimpleName();

    /**
     * A start this many minutes ahead already counts as started; for example, a 19:00 start is
     * treated as started from 18:00.
     */
    static final int EVENT_IS_LIVE_MINUTES_BEFORE_START = 60;
    /**
     * Look-ahead window for isWithinTodayAndTimeInterval: a future start less than 48 hours away
     * counts as active.
     */
    static final int ACTIVE_INTERVAL_HOURS = 48;
    /**
     * Zero means an event with a real duration is final as soon as its end time passes.
     */
    static final int DECLARE_FINAL_HOURS_FOR_SPECIFIED_END = 0;
    /**
     * With no usable end date, an event becomes final 2 hours after its start.
     */
    static final int DECLARE_FINAL_HOURS_FOR_UNSPECIFIED_END = 2;

    /**
     * 60 minutes times 60 seconds times 1000 milliseconds.
     */
    static final long HOURS_TO_MILLISECONDS = 3600000L;

    private static final String SOCCER_STYLE_SCOREPAD_ICON = "\u26bd"; // unicode for soccer ball
    private static final String BASEBALL_STYLE_SCOREPAD_ICON = "\uD83C\uDFBE"; // unicode for racket and ball

    private static final String COW_TIPPING_STYLE_SCOREPAD_ICON = "\uD83D\uDC2E"; // unicode for cow face

    /**
     * IDs are matched by exact string equality through List.contains. The four lists share no ID,
     * so the order of the style checks below never changes which style matches.
     */
    private static final List<String> baseballStyleSports = Arrays.asList("4", "5", "18", "61");
    private static final List<String> soccerStyleSports = Collections.singletonList("2");

    private static final List<String> cowTippingStyleSports = Collections.singletonList("54");
    private static final List<String> countdownStyleSports = Arrays.asList("1", "7", "9", "10", "15", "16", "17", "23", "26", "39", "40", "44", "49",
                                                                        "51", "60", "62");

    public static final String SPORT_STYLE_GENERIC = "generic";
    public static final String SPORT_STYLE_BASEBALL = "baseball";
    public static final String SPORT_STYLE_COW_TIPPING = "cow tipping";
    public static final String SPORT_STYLE_SOCCER = "soccer";

    // verifies whether an event starts today or not; depends on whether the passed in date is adjusted with the right timezone offset;
    public static boolean doesEventStartToday(Date startDate) {
        // Compares calendar days, not instants, so an event at 23:30 yesterday is not today even
        // if it started under an hour ago.
        LocalDate todaysDate = LocalDate.now();
        LocalDate eventStartDate = LocalDate.fromDateFields(startDate);

        return eventStartDate.equals(todaysDate);
    }

    public static boolean isEventActive(Date startDate, Date endDate) {
        // Active means it starts today, starts within the next 48 hours, or has started and is not
        // yet final.
        return doesEventStartToday(startDate) || isWithinTodayAndTimeInterval(startDate, endDate);
    }

    // determines whether an event start date is between the range of now and
    // ACTIVE_INTERVAL_HOURS from now
    public static boolean isWithinTodayAndTimeInterval(Date startDate, Date endDate) {
        DateTime eventDateStart = new DateTime(startDate);

        // A future start is active only inside the look-ahead; a start 50 hours away gives false.
        if (eventDateStart.isAfterNow()) {
            return eventDateStart.isBefore(new DateTime()
                    .plusHours(ACTIVE_INTERVAL_HOURS));
        }

        // A start at or before now already passes hasEventStarted, so this reduces to whether the
        // event is not yet final.
        return hasEventStarted(startDate) && !isEventFinal(startDate, endDate);
    }

    public static boolean isEventLive(Date startDate, Date endDate, Boolean isTBD) {
        // isTBD is unboxed, so a null value throws NullPointerException. TBD events are never live
        // here.
        return !isTBD && hasEventStarted(startDate) && !isEventFinal(startDate, endDate);
    }

    public static boolean isEventLive(Event event) {
        // Canceled or TBD events cannot go live through the date windows.
        boolean isGame = !(event.isTbd() || event.isCanceled());
        boolean endDateExists = (event.getEndDate() != null);
        // Joda's isBefore compares instants, so the zone given to now does not change the result;
        // the window opens 60 minutes before the start.
        boolean isEventLiveByStartDate = isGame && event.getStartDate().minusMinutes(EVENT_IS_LIVE_MINUTES_BEFORE_START).isBefore(DateTime.now(DateTimeZone.forID(event.getTimeZoneIanaName())));
        boolean isEventLiveByEndDate = false;

        if (endDateExists) {
            Log.d(TAG, "Event end date: " + event.getEndDate());
            // With 0 extra hours, the event stays live until its end time passes.
            isEventLiveByEndDate = isEventLiveByStartDate && event.getEndDate().plusHours(DECLARE_FINAL_HOURS_FOR_SPECIFIED_END).isAfter(DateTime.now());
        } else {
            // Example: a start at 18:00 with no end date is live from 17:00 until 20:00.
            isEventLiveByEndDate = isEventLiveByStartDate && event.getStartDate().plusHours(DECLARE_FINAL_HOURS_FOR_UNSPECIFIED_END).isAfter(DateTime.now());
        }
        // A TBD event dated today counts as live whatever the windows or the canceled flag say.
        // DateUtils.isToday uses the device's default time zone.
        if (event.isTbd() && DateUtils.isToday(event.getStartDate().getMillis())) {
            return true;
        }

        return isEventLiveByEndDate;
    }

    public static boolean hasEventStarted(com.cyratia.api.models.items.Event event) {
        return hasEventStarted(event.getEventDateStartAsLocalDate());
    }

    public static boolean hasEventStarted(Date startDate) {
        return new DateTime(startDate).minusMinutes(
                EVENT_IS_LIVE_MINUTES_BEFORE_START).isBeforeNow();
    }

    public static boolean isEventFinal(Date startDate, Date endDate) {
        // Duration is end minus start, or 0 when there is no end date.
        long durationInMillis = getEventDuration(startDate, endDate); // get duration

        // A zero or negative duration falls back to the start-based rule. For example, a start at
        // 18:00 with an end at 17:00 becomes final only after 20:00.
        if (hasDuration(durationInMillis)) {
            return exceedsFinalInterval(endDate, DECLARE_FINAL_HOURS_FOR_SPECIFIED_END);
        } else {
            return exceedsFinalInterval(startDate, DECLARE_FINAL_HOURS_FOR_UNSPECIFIED_END);
        }
    }

    public static boolean isEventFinal(com.cyratia.api.models.items.Event event) {
        // A TBD event dated today is never final, which matches the TBD override in
        // isEventLive(Event).
        if (event.isTbd() && DateUtils.isToday(event.getEventDateStartAsLocalDate().getTime())) {
            return false;
        }
        return isEventFinal(event.getEventDateStartAsLocalDate(), event.getEventDateEndAsLocalDate());
    }

    public static boolean exceedsFinalInterval(Date endDate, int pushFinalHours) {
        DateTime convertedEventDate = new DateTime(endDate);
        DateTime endDateAddedHours = convertedEventDate.plusHours(pushFinalHours);
        // The comparison is strict, so an event is not final at the exact boundary instant.
        return new DateTime().isAfter(endDateAddedHours);
    }

    public static long getEventDuration(Date startDate, Date endDate) {
        // A missing end yields 0, which makes isEventFinal use the start-plus-2-hours rule.
        if (endDate == null) {
            return 0;
        }
        DateTime fromDate = new DateTime(startDate);
        DateTime toDate = new DateTime(endDate);
        Duration duration = new Duration(fromDate, toDate);
        return duration.getMillis();
    }

    public static boolean isEventInThePast(Date startDate) {
        // The comparison is strictly before today's date, so events that start today are not past.
        return LocalDate.fromDateFields(startDate).isBefore(LocalDate.now());
    }

    /**
     * Removes events from the given list in place through its iterator, so the list must support
     * removal; the returned list is that same instance.
     */
    public static List<com.cyratia.api.models.items.Event> filterEventsList(List<com.cyratia.api.models.items.Event> events, boolean isActiveListRequest) {
        if (events.isEmpty()) {
            return events;
        }

        Iterator<com.cyratia.api.models.items.Event> eventIterator = events.iterator();
        while (eventIterator.hasNext()) {
            com.cyratia.api.models.items.Event event = eventIterator.next();

            // Canceled events are dropped in both modes.
            if (event.isCancelled()) {
                eventIterator.remove();
            } else if (isActiveListRequest) {
                if (!isEventActive(event.getEventDateStartAsLocalDate(), event.getEventDateEndAsLocalDate())) {
                    eventIterator.remove();
                }
            } else {
                // Past mode keeps only events whose start day is before today.
                if (!isEventInThePast(event.getEventDateStartAsLocalDate())) {
                    eventIterator.remove();
                }
            }
        }

        // Only the past list is sorted; the active list keeps its input order.
        return !isActiveListRequest ? sortPastEvents(events) : events;
    }

    private static List<com.cyratia.api.models.items.Event> sortPastEvents(List<com.cyratia.api.models.items.Event> events) {
        Collections.sort(events, new Comparator<com.cyratia.api.models.items.Event>() {
            @Override
            public int compare(com.cyratia.api.models.items.Event left, com.cyratia.api.models.items.Event right) {
                // Comparing right against left reverses the natural order, so the newest start
                // comes first.
                return right.getEventDateStartAsLocalDate().compareTo(left.getEventDateStartAsLocalDate());
            }
        });
        return events;
    }

    public static boolean canPostToRoom(Date startDate, Date endDate, boolean isTbd) {
        if (isEventLive(startDate, endDate, isTbd)) {
            return true;
        } else if (isEventFinal(startDate, endDate)) {
            // A final event still accepts posts for the rest of its start day; for example, a game
            // ending 21:00 allows posts until local midnight.
            return doesEventStartToday(startDate);
        } else {
            return false;
        }
    }

    public static boolean canPostScore(Date startDate, Date endDate, boolean isTbd, boolean userIsOwnerOrManager, boolean userCanEditLiveGame) {
        if (isEventLive(startDate, endDate, isTbd)) {
            return true;
        } else if (isEventFinal(startDate, endDate)) {
            // After the event is final, only users with owner or manager rights, or live-game edit
            // rights, may post a score.
            return userIsOwnerOrManager || userCanEditLiveGame;
        } else {
            return false;
        }
    }

    public static boolean canPostMessage(Date startDate, Date endDate, boolean isTbd) {
        if (isEventLive(startDate, endDate, isTbd)) {
            return true;
        } else if (isEventFinal(startDate, endDate)) {
            // Uses the same rules as canPostToRoom.
            return doesEventStartToday(startDate);
        } else {
            return false;
        }
    }

    public static boolean isBaseballSportStyle(String sportId) {
        // A null ID matches no style; the other style checks behave the same way.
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

    public static boolean hasSportStyleScorepad(String sportId) {
        // Cow-tipping IDs get no scorepad.
        return isBaseballSportStyle(sportId) || isSoccerSportStyle(sportId) || isCountdownStyleSport(sportId);
    }

    public static String getSportStyleScorepadIcon(String sportId) {
        // Countdown-style IDs are not tested here, so they get an empty icon.
        if (isBaseballSportStyle(sportId)) {
            return BASEBALL_STYLE_SCOREPAD_ICON;
        } else if (isCowTippingSportStyle(sportId)) {
            return COW_TIPPING_STYLE_SCOREPAD_ICON;
        } else if (isSoccerSportStyle(sportId)) {
            return SOCCER_STYLE_SCOREPAD_ICON;
        } else {
            return "";
        }
    }

    public static String getSportStyle(String sportId) {
        if (isBaseballSportStyle(sportId)) {
            return SPORT_STYLE_BASEBALL;
        } else if (isSoccerSportStyle(sportId) || isCountdownStyleSport(sportId)) {
            return SPORT_STYLE_SOCCER;
        } else if (isCowTippingSportStyle(sportId)) {
            return SPORT_STYLE_COW_TIPPING;
        } else {
            return SPORT_STYLE_GENERIC;
        }
    }

    private static long convertHoursToMilliseconds(int hours) {
        // The int hours value is promoted to long before the multiplication, so large hour counts
        // do not overflow int.
        return hours * HOURS_TO_MILLISECONDS;
    }

    private static boolean hasDuration(long durationInMillis) {
        // Zero and negative durations both count as no duration.
        return durationInMillis > 0;
    }
}
