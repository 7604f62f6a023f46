/*
 * Defines what the schedule create/edit screen must offer its presenter for building or editing an
 * event or game. Getters read the current form input, mostly as strings. The set, init and disable
 * methods fill, prepare or lock the form's fields. The startViewFor methods open related screens
 * for adding or importing opponents and locations, and saveComplete reports the result of a save
 * back to the screen.
 */
package com.cyratia.cyratia.features.schedule.view;

import com.cyratia.cyratia.core.models.EventColor;
import com.cyratia.cyratia.core.models.snapi.Location;
import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.models.snapi.Timezone;
import com.cyratia.cyratia.core.mvp.IBaseContainerView;
import com.cyratia.cyratia.core.mvp.IToolbarView;
import com.cyratia.cyratia.core.mvp.IView;

import java.util.List;

import org.joda.time.DateTime;

public interface ScheduleCreateEditView extends IView, IToolbarView, IBaseContainerView {

    boolean getNotifyTeam();

    String getName();

    /**
     * Date and time are read back as text but set from a DateTime.
     */
    String getDate();

    String getTime();

    String getLocationDetails();

    String getNotes();

    void setEventName(String eventName);

    void setDate(DateTime dateTime);

    void setTime(DateTime dateTime);

    void setLocationName(String location);

    void setLocationDetails(String locationDetails);

    void setUniform(String uniform);

    /**
     * Duration is set as a single int, whereas showDurationDialog takes hours and minutes
     * separately.
     */
    void setDuration(int duration);

    void setNotes(String notes);

    void setOpponentName(String opponentName);

    void setHome();

    void setAway();

    void setNameRequired();

    void setOpponentRequired();

    void setIsTBD(boolean value);

    void setTimeZone(String timeZone);

    void setLabel(String label);

    boolean isAway();

    boolean isDurationSet();

    boolean isMinutesToArriveEarlySet();

    boolean isHome();

    boolean isTBD();

    void showDurationDialog(int hours, int minutes);

    void initTimezones(List<Timezone> timezones);

    void initOpponents(List<Opponent> opponents);

    void initLocations(List<Location> locations);

    void initEventColors(EventColor[] eventColors);

    void startViewForNewOpponent(String teamId);

    void startViewForNewLocation(String teamId);

    /**
     * Unlike the location import, the opponent import also takes a tag string alongside the team
     * id.
     */
    void startViewForImportOpponents(String teamId, String tag);

    void startViewForImportLocations(String teamId);

    void showSubmitError(Boolean isGame);

    void setEventLabel();

    void setEventColor(String color);

    void initDate();

    void initTime();

    void initDuration();

    void initArriveEarly();

    void initRepeats();

    void setEventCardTitles();

    void setGameLabel();

    void setGameCardTitles();

    void setHomeAwayListener();

    String getUniform();

    void setCancelled(boolean cancelled);

    boolean getCancelled();

    int getArriveEarly();

    void setMinutesToArriveEarly(int minutesToArriveEarly);

    void disableUniform();

    void disableForStandings();

    void disableHomeAway();

    void disableOpponent();

    void disableName();

    void disableTracksAvailability();

    void disableDate();

    String getRepeatFrequency();

    void setRepeatsUntil(DateTime dateTime);

    String getRepeatsUntilDate();

    void hideRepeatFrequency();

    void enableRepeatsUntil();

    void disableRepeatFrequency();

    void disableRepeatsUntil();

    void setRepeatFrequencyDaily();

    void setRepeatFrequencyWeekly();

    String getLabel();

    boolean getNotForStandings();

    boolean getTracksAvailability();

    void setNotifyTeam(boolean notifyTeam);

    void setNotForStandings(boolean value);

    void setTracksAvailability(boolean value);

    boolean hasDateChanged();

    boolean hasRepeatsUntilChanged();

    boolean eventRepeats();

    /**
     * Bounds the repeats-until date between the given minimum and maximum, with the third argument
     * as the current selection.
     */
    void setRepeatsUntilValidator(DateTime minimumDate, DateTime maximumDate, DateTime selectedRepeatsUntilDate);

    /**
     * Takes the team id and the team type string that the assignments card is configured with.
     */
    void setupAssignments(String teamId, String teamType);

    void setAssignmentButtonTitle(int title);

    void showAssignmentsCard();

    void hideAssignmentsCard();

    /**
     * Receives the saved event's id, whether it repeats, its repeat frequency string, and whether
     * it was newly created rather than edited.
     */
    void saveComplete(String eventId, boolean isEventRepeating, String repeatFrequency, boolean isCreating);
}
