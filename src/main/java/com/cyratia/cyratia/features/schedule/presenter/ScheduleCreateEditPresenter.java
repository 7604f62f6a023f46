/*
 * Drives the form for creating, editing or copying a schedule event or game, sitting between a
 * view that holds the form fields and a data wrapper that loads and saves. setup must supply the
 * wrapper first. getData then loads everything on an IO thread and caches it in fields, and
 * dataCompleted uses those fields to configure the view, filling it from the existing event when
 * there is one. While the user edits, the selection setters and click handlers update the
 * presenter's state. onSave turns that state plus the view's current values into an event template
 * and hands it to the wrapper, whose success and failure callbacks close or restore the form and
 * clear the guard that blocks a second save.
 */
package com.cyratia.cyratia.features.schedule.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyratia.cyratia.api.models.snapi.internal.Template;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.cyratia.core.data.templatefactory.EventTemplateFactory;
import com.cyratia.cyratia.core.extensions.EventExtKt;
import com.cyratia.cyratia.core.models.EventColor;
import com.cyratia.cyratia.core.models.snapi.Event;
import com.cyratia.cyratia.core.models.snapi.Location;
import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.models.snapi.Plan;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.models.snapi.Timezone;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.mvp.ICreateEditPresenter;
import com.cyratia.cyratia.core.utils.TimeZoneUtils;
import com.cyratia.cyratia.features.schedule.data.ScheduleCreateEditDataWrapper;
import com.cyratia.cyratia.features.schedule.view.ScheduleCreateEditView;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ScheduleCreateEditPresenter extends BasePresenter<ScheduleCreateEditView> implements ICreateEditPresenter {

    /**
     * Parses the view's date text alone, used for TBD events and repeat-until dates, with month
     * names read in the device's default locale.
     */
    private final static SimpleDateFormat DATE_MMM_D_YYYY_FORMAT = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
    /**
     * Parses the view's date and 12-hour time joined by a space, in the device's default locale.
     */
    private final static SimpleDateFormat COMPLETE_TIME_FORMAT = new SimpleDateFormat("MMM d, yyyy hh:mm a", Locale.getDefault());

    /**
     * Set by setup; getData and onSave both call into it, so setup has to run before either.
     */
    private ScheduleCreateEditDataWrapper dataWrapper;

    /**
     * Read once from the launch bundle; a missing key leaves a String null and a boolean false.
     */
    private String mTeamId;
    private String mRoleId;
    private String mEventId;
    private boolean mIsGame;
    private boolean mIsCopy;
    /**
     * When a repeating event is edited, this is sent as the repeat type, and any value other than
     * "none" locks the date field.
     */
    private String mRepeatingInclude;

    /**
     * These ids, not the objects, are what the template sends; the *Id setters can change them
     * without changing the matching object.
     */
    private String mSelectedLocationId;
    private String mSelectedOpponentId;
    /**
     * Starts as the team's zone in setTimezone, may be replaced by the event's zone in initEdit,
     * and supplies the zone the entered date is read in.
     */
    private Timezone mSelectedTimezone;

    private Plan mPlan;
    private Team mTeam;
    private List<Timezone> mTimezones;
    private TeamRole mRole;
    private TeamsPreference mTeamsPreference;
    private Opponent mSelectedOpponent;
    private Location mSelectedLocation;
    private List<Location> mLocations;
    private List<Opponent> mOpponents;
    private List<Event> mRepeatingEventSeries;
    private Event mEvent;
    /**
     * Zero means no duration is sent; onDurationSelected and initEdit set it.
     */
    private int mDurationMinutes;
    private EventColor mSelectedEventColor;
    private boolean mTeamHasAvailabilities;
    /**
     * Assignments typed by the user; onQuickAssignmentsAdded replaces this together with the
     * suggested map below.
     */
    private List<String> customAssignments = new ArrayList<>();
    /**
     * Keys are suggested assignment descriptions and values their analytics labels, so only the
     * keys reach the saved list.
     */
    private Map<String, String> suggestedAssignmentsAnalyticsLabelMap = new HashMap<>();
    /**
     * True from the start of onSave until a callback runs, so repeated save taps send only one
     * request.
     */
    private Boolean isCreatingEvent = false;
    private String campaignUrl;

    public ScheduleCreateEditPresenter(Bundle savedArguments) {
        this.mTeamId = savedArguments.getString("team_id");
        this.mRoleId = savedArguments.getString("role_id");
        this.mEventId = savedArguments.getString("event_id");
        this.mIsGame = savedArguments.getBoolean("is_game");
        this.mIsCopy = savedArguments.getBoolean("event_copy");
        this.mRepeatingInclude = savedArguments.getString("repeating_include");
        this.campaignUrl = savedArguments.getString("analytics_campaign_url");
    }

    public void setup(ScheduleCreateEditDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    /**
     * fromCallable defers the wrapper call until subscription, and subscribeOn runs it on the IO
     * scheduler. showLoading, however, runs at once on the caller's thread. switchMap copies every
     * loaded part into fields and emits only the team. doOnError logs the error and still lets it
     * reach the subscriber.
     */
    @Override
    public Observable getData(boolean forceRefresh) {
        mView.showLoading();

        return Observable.fromCallable(() ->
            dataWrapper.getData(
                new ScheduleCreateEditDataWrapper.GetParam(
                    forceRefresh,
                    mEventId,
                    mRoleId
                )
            )
        ).switchMap(data -> {
            mEvent = data.getEvent();
            mLocations = data.getLocations();
            mOpponents = data.getOpponents();
            mRepeatingEventSeries = data.getRepeatingEventSeries();
            mPlan = data.getPlan();
            mRole = data.getRole();
            mTeam = data.getTeam();
            mTeamHasAvailabilities = data.getTeamHasAvailabilities();
            mTeamsPreference = data.getTeamsPreference();
            mTimezones = data.getTimeZones();

            return Observable.just(mTeam);
        }).doOnError(this::onGetDataError).subscribeOn(Schedulers.io());
    }

    /**
     * The order matters. Defaults and game or event settings are applied first, then initEdit
     * overwrites them with the saved event's values, including its own zone over the team zone set
     * just before. The assignment card is decided after that.
     */
    @Override
    public void dataCompleted() {
        mView.initEventColors(EventColor.getColorsForEvent(mIsGame));

        setLocations(mLocations);
        mView.initTimezones(mTimezones);
        mView.initRepeats();
        mView.initTime();
        mView.initDuration();
        mView.initArriveEarly();

        setTimezone(mTimezones, mTeam);

        // The repeats-until field stays usable only if it already has a date or repeating is
        // switched on.
        if (TextUtils.isEmpty(mView.getRepeatsUntilDate()) && !mView.eventRepeats()) {
            mView.disableRepeatsUntil();
        }

        setPlan(mPlan);
        setTeamsPreference(mTeamsPreference);
        setIsGame(mIsGame, mOpponents);

        if (mEvent != null) {
            initEdit();
        }
        handleAssignments(mPlan, mTeamsPreference);

        // Only an existing repeating event gets series bounds; everything else clears the
        // validator with three nulls.
        if (mEvent != null && mEvent.isRepeating()) {
            setRepeating(mRepeatingEventSeries, mEvent);
        } else {
            mView.setRepeatsUntilValidator(null, null, null);
        }

        setTitle(mIsGame, mIsCopy, mEvent);

        setHomeAwayListener(mIsGame);
        mView.showContent();
        mView.setupAssignments(mRoleId, mTeamId);
        mView.setAssignmentButtonTitle(getSavedAssignmentsCount());
    }

    /**
     * Replaces both collections rather than adding to them, so the latest pick from the
     * assignments screen wins.
     */
    public void onQuickAssignmentsAdded(List<String> assignmentDescriptionStrings, Map<String, String> suggestedAssignmentAnalyticsLabelMap) {
        customAssignments.clear();
        suggestedAssignmentsAnalyticsLabelMap.clear();
        customAssignments.addAll(assignmentDescriptionStrings);
        suggestedAssignmentsAnalyticsLabelMap.putAll(suggestedAssignmentAnalyticsLabelMap);
    }

    /**
     * Sums both collections; for example 2 typed plus 3 suggested gives 5, which is the number
     * shown on the assignments button.
     */
    public int getSavedAssignmentsCount() {
        return customAssignments.size() + suggestedAssignmentsAnalyticsLabelMap.size();
    }

    /**
     * Typed entries come first, then the suggested descriptions in HashMap iteration order, which
     * is not their insertion order.
     */
    public List<String> getSavedAssignmentsListAsStrings() {
        List<String> allDescriptions = new ArrayList<>(getSavedAssignmentsCount());
        allDescriptions.addAll(customAssignments);

        for (Map.Entry<String, String> mapEntry : suggestedAssignmentsAnalyticsLabelMap.entrySet()) {
            allDescriptions.add(mapEntry.getKey());
        }

        return allDescriptions;
    }

    /**
     * Editing an existing event (not a copy) always hides the card. Otherwise the card appears
     * only when the plan has assignments, the preference enables them for this kind (games or
     * events), and the assignments tab is shown.
     */
    private void handleAssignments(Plan plan, TeamsPreference teamsPreference) {
        if (mEvent != null && !mIsCopy) {
            mView.hideAssignmentsCard();
            return;
        }

        boolean hasAssignments = plan.getHasAssignments();
        boolean showTab = mIsGame ? teamsPreference.isAssignmentsEnabledForGames() : teamsPreference.isAssignmentsEnabledForEvents();
        showTab = showTab && teamsPreference.getAssignmentsShowTab();

        if (hasAssignments && showTab) {
            mView.showAssignmentsCard();
        } else {
            mView.hideAssignmentsCard();
        }
    }

    /**
     * Can only turn availability tracking off; it never switches it back on.
     */
    public void setTeamsPreference(TeamsPreference teamsPreference) {
        if (!teamsPreference.getAvailabilitiesShowTab()) {
            mView.disableTracksAvailability();
        }
    }

    public void setLocations(List<Location> locations) {
        mView.initLocations(locations);
    }

    public void setPlan(Plan plan) {
        if (plan.getHasAvailabilities()) {
            mView.setTracksAvailability(true);
        } else {
            mView.disableTracksAvailability();
        }
    }

    /**
     * Looks up the team's IANA zone name in the loaded list, and that zone becomes the default for
     * reading the entered date.
     */
    public void setTimezone(List<Timezone> timezones, Team team) {
        this.mSelectedTimezone = TimeZoneUtils.Companion.findTimezoneWithIanaName(team.getTimeZoneIanaName(), timezones);
        mView.setTimeZone(mSelectedTimezone.getDisplayName());
    }

    /**
     * Needs at least two events in the series; the first and last list entries give the bounds the
     * validator checks against the event's own start.
     */
    public void setRepeating(List<Event> repeatingEventSeries, Event mEvent) {
        DateTime startDate = mEvent.getStartDate();

        if (repeatingEventSeries != null && repeatingEventSeries.size() > 1) {
            DateTime firstDate = repeatingEventSeries.get(0).getStartDate();
            DateTime lastDate = repeatingEventSeries.get(repeatingEventSeries.size() - 1).getStartDate();
            mView.setRepeatsUntilValidator(startDate, firstDate, lastDate);
        }
    }

    /**
     * Games require an opponent and hide repeat frequency; events require a name and turn off
     * opponent, uniform, standings and home/away.
     */
    public void setIsGame(boolean isGame, List<Opponent> opponents) {
        if (isGame) {
            mView.initOpponents(opponents);
            mView.setGameLabel();
            mView.disableName();
            mView.setOpponentRequired();
            mView.hideRepeatFrequency();
            mView.setGameCardTitles();
        } else {
            mView.disableOpponent();
            mView.disableUniform();
            mView.disableForStandings();
            mView.setEventLabel();
            mView.setNameRequired();
            mView.disableHomeAway();
            mView.setEventCardTitles();
        }
    }

    /**
     * Editing a game gives "Edit Game", while copying or creating an event gives "New Event".
     */
    public void setTitle(boolean isGame, boolean isCopy, Event event) {
        String prefixText = (event != null && !isCopy) ? "Edit " : "New ";
        String title = isGame ? prefixText + "Game" : prefixText + "Event";

        mView.setTitle(title);
    }

    public void setHomeAwayListener(boolean isGame) {
        if (isGame) {
            mView.setHomeAwayListener();
        }
    }

    /**
     * Keeps both the object and its id so the two stay in step.
     */
    public void setSelectedOpponent(Opponent opponent) {
        this.mSelectedOpponent = opponent;
        this.mSelectedOpponentId = opponent.getId();
    }

    public void setSelectedOpponentId(String opponentId) {
        this.mSelectedOpponentId = opponentId;
    }

    public void setSelectedLocation(Location location) {
        this.mSelectedLocation = location;
        this.mSelectedLocationId = location.getId();
    }

    public void setSelectedLocationId(String locationId) {
        this.mSelectedLocationId = locationId;
    }

    public void setEventColor(EventColor selectedColor) {
        this.mSelectedEventColor = selectedColor;
    }

    public void setSelectedTimezone(Timezone timezone) {
        this.mSelectedTimezone = timezone;
    }

    /**
     * Requires mEvent and the loaded opponents, locations and time zones. It copies the saved
     * event into the form and sets the selected opponent, location, color and zone from it.
     */
    @Override
    public void initEdit() {

        mView.setDate(mEvent.getStartDateWithZone());
        this.mDurationMinutes = mEvent.getDurationInMinutes();

        if (mEvent.isTbd()) {
            mView.setIsTBD(true);
        } else {
            mView.setTime(mEvent.getStartDateWithZone());
        }

        // With repeat scope "none" only this occurrence changes, so its date stays editable.
        if (mEvent.isRepeating() && !mRepeatingInclude.equals("none")) {
            mView.disableDate();
        }

        mView.disableRepeatsUntil();
        mView.hideRepeatFrequency();

        if (mEvent.isGame()) {
            // Has no break, so if several opponents share the id, the last one matching wins; the
            // location loop below behaves the same way.
            for (Opponent o: mOpponents) {
                if (o.getId().equals(mEvent.getOpponentId())) {
                    mSelectedOpponent = o;
                    mSelectedOpponentId = o.getId();
                }
            }

            if (mSelectedOpponent != null) {
                mView.setOpponentName(mSelectedOpponent.getName());
            }

            mView.setUniform(mEvent.getUniform());
        } else {
            mView.setEventName(mEvent.getName());
            mView.disableUniform();
        }

        for (Location l: mLocations) {
            if (l.getId().equals(mEvent.getLocationId())) {
                mSelectedLocation = l;
                mSelectedLocationId = l.getId();
            }

        }
        if (mSelectedLocation != null) {
            mView.setLocationName(mSelectedLocation.getName());
        }

        mView.setLabel(mEvent.getLabel());
        mView.setNotes(mEvent.getNotes());

        if (!mTeamHasAvailabilities) {
            mView.disableTracksAvailability();
        }

        mView.setTracksAvailability(mEvent.getTracksAvailability());
        mView.setNotForStandings(mEvent.getNotForStandings());
        // A copy always starts not cancelled, whatever the source event's state.
        mView.setCancelled(mIsCopy ? false : mEvent.isCanceled());

        int minutesEarly = mEvent.getMinutesToArriveEarly();
        // TBD events and a stored value of 0 or less leave the arrive-early field at its default.
        if (!mEvent.isTbd() && minutesEarly > 0) {
            mView.setMinutesToArriveEarly(minutesEarly);
        }

        // The view keeps its default when the stored duration is not positive, even though
        // mDurationMinutes has already taken that value.
        if (mEvent.getDurationInMinutes() > 0) {
            int durationInMinutes = mEvent.getDurationInMinutes();
            mView.setDuration(durationInMinutes);
        }

        EventColor[] eventColors = EventColor.getColorsForEvent(mIsGame);
        // Matches the stored color by API name among this kind's colors and stops at the first
        // match; no match leaves the selection unchanged.
        for (EventColor color: eventColors) {
            if (color.getApiName().equals(mEvent.getIconColor())) {
                mView.setEventColor(color.getDisplayName());
                mSelectedEventColor = color;
                break;
            }
        }

        // Home wins first; a game that is neither home nor of unknown side is shown as away, and
        // an unknown side sets nothing.
        if (mEvent.isGame() && mEvent.isHomeGame()) {
            mView.setHome();
        } else if (mEvent.isGame() && !EventExtKt.isUnknownHomeAway(mEvent)) {
            mView.setAway();
        }

        // The event's own zone overrides the team default, but only if it is found in the loaded
        // list.
        Timezone timezone = TimeZoneUtils.Companion.findTimezoneWithIanaName(mEvent.getTimeZoneIanaName(), mTimezones);
        if (timezone != null) {
            mView.setTimeZone(timezone.getDisplayName());
            setSelectedTimezone(timezone);
        }

        mView.setLocationDetails(mEvent.getAdditionalLocationDetails());
    }

    /**
     * Returns silently before data or view is ready, or while a save is already running. The guard
     * is set before the asynchronous call and cleared in the success or failure callback.
     */
    @Override
    public void onSave() {
        if (mRole == null || mView == null || isCreatingEvent) {
            return;
        }

        isCreatingEvent = true;
        mView.showSaving();

        EventTemplateFactory.EventTemplate eventTemplate = generateEventTemplate();

        // A date or time that can't be read gives no start: the save stops and the form says so.
        if (eventTemplate == null) {
            isCreatingEvent = false;
            mView.showContent();
            mView.showSubmitError(mEventId == null);
            return;
        }

        // A copy passes no event, so the wrapper receives only a template and no existing event to
        // change.
        ScheduleCreateEditDataWrapper.CreateEditParam params = new ScheduleCreateEditDataWrapper.CreateEditParam(
                mRole,
                (mIsCopy) ? null : mEvent,
                getSavedAssignmentsListAsStrings(),
                eventTemplate,
                mView.hasRepeatsUntilChanged(),
                mRepeatingEventSeries,
                mView.getRepeatsUntilDate(),
                getSavedAssignmentsListAsStrings()
        );

        dataWrapper.createEditEvent(
                params,
                this::onCreateEditSuccess,
                this::onCreateEditFailure,
                this::logCreatedAssignment
        );
    }

    // Helpers
    private Unit logCreatedAssignment(String assignmentStr) {
        return Unit.INSTANCE;
    }

    private String suggestedAssignmentsAnalyticsLabel(String suggestion) {
        return this.suggestedAssignmentsAnalyticsLabelMap.get(suggestion);
    }

    /**
     * Reads every field from the view and returns null only when no start date and time could be
     * built.
     */
    private EventTemplateFactory.EventTemplate generateEventTemplate() {
        // With no chosen color, "default" is sent.
        String iconColor = mSelectedEventColor != null ? mSelectedEventColor.getApiName() : "default";
        // Arrive-early is sent only when it is set, a time is entered and the event isn't TBD;
        // otherwise it is 0.
        int arriveEarly =
                (mView.isMinutesToArriveEarlySet() && !mView.getTime().isEmpty() && !mView.isTBD())
                ? mView.getArriveEarly()
                : 0;

        String eventName = mIsGame ? null : mView.getName();
        String repeatFrequency = null;
        String repeatUntilDate = null;
        String repeatType = null;
        String repeatingUuid = null;
        String startDate = null;
        DateTime combinedDateTime = null;

        try {
            // The date is read as wall-clock time: parsing uses the device zone, then
            // withZoneRetainFields keeps the same fields in the selected zone. For example 07:30
            // PM stays 19:30 in the selected zone whatever zone the device is in.
            SimpleDateFormat sdf = mView.isTBD() ? DATE_MMM_D_YYYY_FORMAT : COMPLETE_TIME_FORMAT;
            String dateStr = mView.isTBD() ? mView.getDate() : mView.getDate() + " " + mView.getTime();

            combinedDateTime = new DateTime(sdf.parse(dateStr.trim()))
                    .withZoneRetainFields(DateTimeZone.forID(mSelectedTimezone.getIanaName()));

            // dont send the start_date if the event date hasn't been changed
            if (mEvent != null && !mIsCopy && mEvent.getStartDate().isEqual(combinedDateTime)) {
                startDate = null;
            } else {
                // Printed as ISO-8601 in UTC, so 19:30 in a UTC-5 zone goes out as 00:30 of the
                // next day with a Z suffix.
                startDate = ISODateTimeFormat.dateTime().withZoneUTC().print(combinedDateTime);
            }

            // Only a new event with repeating on and an until date sends repeat settings: type
            // "all", and frequency "1" for "Daily" or "2" for any other choice.
            if (mEvent == null && mView.eventRepeats() && !TextUtils.isEmpty(mView.getRepeatsUntilDate())) {
                repeatType = "all";

                String repeatUntilStr = mView.getRepeatsUntilDate();

                repeatFrequency = mView.getRepeatFrequency().equals("Daily") ? "1" : "2";
                repeatUntilDate = defineRepeatUntilDate(repeatUntilStr, combinedDateTime);

                // A non-empty series takes the time of day for the until date from its first event
                // instead of the entered start.
                if (!mRepeatingEventSeries.isEmpty()) {
                    repeatUntilDate = defineRepeatUntilDate(repeatUntilStr, mRepeatingEventSeries.get(0).getStartDate());
                }
            } else if (mEvent != null && mEvent.isRepeating()) {
                repeatingUuid = mEvent.getRepeatingUuid();
                repeatType = mRepeatingInclude;
                repeatUntilDate = defineRepeatUntilDate(mView.getRepeatsUntilDate(), combinedDateTime);
            }
        } catch (Exception anyException) {
            anyException.printStackTrace();
        }

        if (combinedDateTime == null) {
            return null;
        }


        // Sent only for games: "1" for home, "2" for away, "0" when neither is chosen.
        String homeAway = null;

        if (mIsGame) {
            homeAway = mView.isHome() ? "1" : mView.isAway() ? "2" : "0";
        }

        // Empty ids become null and a zero duration becomes null. Availability tracking is forced
        // true when the team has no availabilities.
        return EventTemplateFactory.INSTANCE
                .getCreateUpdateEventTemplate(
                        mTeamId,
                        mIsGame,
                        mView.isTBD(),
                        !TextUtils.isEmpty(mSelectedLocationId) ? mSelectedLocationId : null,
                        !TextUtils.isEmpty(mSelectedOpponentId) ? mSelectedOpponentId: null,
                        startDate,
                        mSelectedTimezone.getIanaName(),
                        mDurationMinutes > 0 ? mDurationMinutes : null,
                        repeatingUuid,
                        repeatFrequency,
                        repeatUntilDate,
                        repeatType,
                        iconColor,
                        mView.getLocationDetails(),
                        mView.getUniform(),
                        arriveEarly,
                        mView.getNotes(),
                        !mTeamHasAvailabilities || mView.getTracksAvailability(),
                        homeAway,
                        mView.getNotForStandings(),
                        eventName,
                        mView.getCancelled(),
                        mView.getNotifyTeam(),
                        mView.getLabel()
                );
    }

    /**
     * Parses the until date, moves its fields into the reference's zone and copies in the
     * reference's hour, minute and second. The result is printed in UTC, so an until day plus
     * 19:30 in a UTC-5 zone prints as 00:30Z on the following day. A date it cannot read throws
     * ParseException to the caller.
     */
    public String defineRepeatUntilDate(String repeatUntilStr, DateTime combinedDateTime) throws ParseException {
        DateTime repeatingCombinedTime = new DateTime(DATE_MMM_D_YYYY_FORMAT.parse(repeatUntilStr))
                .withZoneRetainFields(combinedDateTime.getZone())
                .withHourOfDay(combinedDateTime.getHourOfDay())
                .withMinuteOfHour(combinedDateTime.getMinuteOfHour())
                .withSecondOfMinute(combinedDateTime.getSecondOfMinute());;

        return ISODateTimeFormat.dateTime().withZoneUTC().print(repeatingCombinedTime);
    }

    public void importOpponentClicked() {
        mView.startViewForImportOpponents(mTeamId, mRoleId);
    }

    public void newOpponentClicked() {
        mView.startViewForNewOpponent(mTeamId);
    }

    public void importLocationClicked() {
        mView.startViewForImportLocations(mTeamId);
    }

    public void newLocationClicked() {
        mView.startViewForNewLocation(mTeamId);
    }

    /**
     * Replaces the uniform only when it is blank or still equals a global home or away uniform
     * (trimmed, ignoring case). A typed custom uniform survives switching sides, and clearing the
     * side empties an automatic uniform.
     */
    public void homeAwayClicked() {
        if (mIsGame) {
            String uniform = mView.getUniform();

            if (!TextUtils.isEmpty(uniform) && !uniform.trim().equalsIgnoreCase(mTeamsPreference.getGlobalUniformAway()) && !uniform.trim().equalsIgnoreCase(mTeamsPreference.getGlobalUniformHome())) {
                return;
            }

            if (mView.isHome()) {
                mView.setUniform(mTeamsPreference.getGlobalUniformHome());
            } else if (mView.isAway()) {
                mView.setUniform(mTeamsPreference.getGlobalUniformAway());
            } else {
                mView.setUniform("");
            }
        }
    }

    /**
     * Opponents are needed only for games, so an event form is ready without them.
     */
    @Override
    public boolean hasData() {
        return
            mTeam != null &&
            mTimezones != null &&
            mLocations != null &&
            mPlan != null &&
            (!mIsGame || mOpponents != null);
    }

    @Override
    public Template generateFromView() {
        return null;
    }

    /**
     * Makes hasData false until the lists are loaded again, for example after a location or
     * opponent has been added.
     */
    public void clearLocations () { mLocations = null; }
    public void clearOpponents () {
        mOpponents = null;
    }

    /**
     * Pointing repeats-until at the series' last start only applies to an existing repeating
     * event. Turning repeating on hides assignments; turning it off decides the card again through
     * handleAssignments.
     */
    public void repeatFrequencySelected(boolean isRepeating) {
        if (mView != null) {
            // Show the last date of the existing series
            if (mEvent != null && mEvent.isRepeating()) {
                DateTime lastDate = getRepeatsUntilDate();
                if (lastDate != null) {
                    mView.setRepeatsUntil(lastDate);
                }
            }

            if (isRepeating) {
                mView.enableRepeatsUntil();
                mView.hideAssignmentsCard();
            } else {
                mView.disableRepeatsUntil();
                handleAssignments(mPlan, mTeamsPreference);
            }
        }
    }

    /**
     * Returns the start of the last entry in the series list, or null when there is no series.
     */
    private DateTime getRepeatsUntilDate() {
        if (mRepeatingEventSeries != null && mRepeatingEventSeries.size() > 0) {
            return mRepeatingEventSeries.get(mRepeatingEventSeries.size() - 1).getStartDate();
        }

        return null;
    }

    /**
     * Splits the stored minutes for the dialog, so 95 becomes 1 hour and 35 minutes.
     */
    public void onDurationClicked() {
        int hours = mDurationMinutes / 60;
        int mins = mDurationMinutes % 60;
        mView.showDurationDialog(hours, mins);
    }

    /**
     * Rebuilds minutes from the dialog, so 1 hour and 35 minutes gives 95.
     */
    public void onDurationSelected(int hours, int mins) {
        mDurationMinutes = (hours * 60) + mins;
    }

    private Unit onCreateEditSuccess(Event event, List<String> assignmentDescriptionStrings) {
        if (mView != null) {
            // && binds tighter than ||. The view closes with RESULT_UPDATED for any repeating event, or
            // for a non-copy with assignments that failed. Otherwise saveComplete handles it.
            if (
                event.isRepeating() ||
                assignmentDescriptionStrings != null &&
                !assignmentDescriptionStrings.isEmpty() &&
                !mIsCopy
            ) {
                mView.setViewResult(BaseMVPActivity.RESULT_UPDATED);
                mView.finishView();
            } else {
                mView.saveComplete(event.getId(), event.isGame(), mTeamId, mIsCopy);
            }
        }

        // Cleared even if the view has gone, so a later save is not blocked.
        isCreatingEvent = false;

        return Unit.INSTANCE;
    }

    /**
     * Treats the save as a creation when no event id came in the bundle, which picks both the log
     * text and the error shown.
     */
    private Unit onCreateEditFailure(Throwable t) {
        boolean isNewEvent = mEventId == null;
        String logMessage;

        if (isNewEvent) {
            logMessage = String.format("Error creating a new event. teamId: %s", mTeamId);
        } else {
            logMessage = String.format("Error editing event. eventId: %1$s. teamId: %2$s", mEventId, mTeamId);
        }

        new Lumberjack().log(logMessage, t, "ScheduleCreateEditPresenter");

        if (mView != null) {
            mView.showContent();
            mView.showSubmitError(isNewEvent);
        }

        isCreatingEvent = false;

        return Unit.INSTANCE;
    }

    /**
     * Only logs; because it runs through doOnError, the error still reaches getData's subscriber.
     */
    private Unit onGetDataError(Throwable t) {
        new Lumberjack().log(
            String.format(
                "Error getting Schedule Create / Edit data. teamId: %1$s. roleId: %2$s. eventId: %3$s. isGame: %4$s",
                mTeamId,
                mRoleId,
                mEventId,
                mIsGame
            ),
            t,
            "ScheduleCreateEditPresenter"
        );

        return Unit.INSTANCE;
    }
}
