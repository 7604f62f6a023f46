/*
 * Drives the team settings edit screen. getData loads countries, sports, timezones, the team and
 * its preferences through the data wrapper on an IO thread and caches them in fields.
 * dataCompleted then pushes those values into the view, and save reads the edited values back from
 * the view to send an update. setup must be called before getData, and dataCompleted and save rely
 * on a finished load, because they dereference the cached team, preferences and lists without null
 * checks. Load and update failures are both logged with the team id.
 */
package com.cyratia.cyratia.features.team.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyratia.cyratia.core.models.snapi.Country;
import com.cyratia.cyratia.core.models.snapi.Sport;
import com.cyratia.cyratia.core.models.snapi.Timezone;
import com.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.core.mvp.BasePresenter;
import com.cyratia.core.services.data.DataServiceType;
import com.cyratia.cyratia.core.utils.TimeZoneUtils;
import com.cyratia.core.utils.Utils;
import com.cyratia.lumberjack.Lumberjack;
import com.cyratia.cyratia.features.team.data.TeamEditDataWrapper;
import com.cyratia.cyratia.features.team.view.TeamEditView;

import java.util.List;

import kotlin.Unit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TeamEditPresenter extends BasePresenter<TeamEditView> {

    private static final String UNITED_STATES = "UNITED STATES";
    private static final String CANADA = "CANADA";

    /**
     * Set by setup; getData, save and updateTimeZone all call it, so setup must come first.
     */
    private TeamEditDataWrapper dataWrapper;

    /**
     * The fields from here to mTimezones are filled together by the last successful load and read
     * by dataCompleted, save and hasData.
     */
    private List<Country> mCountries;
    private boolean mIsNonSportGroup = false;
    private List<Sport> mSports;
    private Team mTeam;
    private TeamsPreference mTeamsPreference;
    private List<Timezone> mTimezones;
    private String mTeamId;


    public TeamEditPresenter(Bundle bundle) {
        // Read from the screen's arguments and used only to tag the error logs.
        mTeamId = bundle.getString("team_id");
    }

    public void setup(TeamEditDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }


    /* --------------- Data ----------------- */

    @Override
    public Observable getData(DataServiceType dataServiceType) {
        // Shows the spinner at once on the calling thread, before anything subscribes to the
        // returned observable.
        mView.showLoading();
        // fromCallable defers the wrapper call until subscription; the force flag is true only for
        // FORCE_API, so every other type passes false.
        return Observable.fromCallable(() ->
                dataWrapper.getData(new TeamEditDataWrapper.GetParam(dataServiceType == DataServiceType.FORCE_API)))
                .switchMap(teamEditGetData -> {
                    // Caches every part of the result as a side effect, then emits only the
                    // country list; the other parts reach the rest of the presenter through the
                    // fields.
                    mCountries = teamEditGetData.getCountries();
                    mIsNonSportGroup = teamEditGetData.isNonSportGroup();
                    mSports = teamEditGetData.getSports();
                    mTeam = teamEditGetData.getTeam();
                    mTeamsPreference = teamEditGetData.getTeamsPreference();
                    mTimezones = teamEditGetData.getTimeZones();
                    return Observable.just(mCountries);
                })
                .doOnError(t -> onGetDataError(t))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        // Countries are pushed before initPostalCode runs, because togglePostalCode reads the
        // country back from the view to choose the domestic or non-domestic layout.
        initCountries(mCountries, mTeam.getLocationCountry());
        initSports(mSports, mTeam);
        initAlternateSport(mTeamsPreference);

        // Maps the team's stored IANA name to a list entry; when none matches, the view is given a
        // null timezone name.
        Timezone timezone = TimeZoneUtils.Companion.findTimezoneWithIanaName(mTeam.getTimeZoneIanaName(), mTimezones);
        String timezoneFormattedName = (timezone != null) ? timezone.getDisplayName() : null;
        initTimezones(mTimezones, timezoneFormattedName);

        initViewForType(mIsNonSportGroup);
        initTeamName(mTeam.getName());
        initPostalCode(mTeam.getLocationPostalCode());
        initMemberListSort(mTeamsPreference);
        initGender(mTeamsPreference.getGender());
        initAgeGroup(mTeamsPreference);
        initSkillLevel(mTeamsPreference);
        mView.showContent();
    }

    public void initCountries(List<Country> countries, String selectedCountryName) {
        mView.configureCountries(countries);
        mView.setCountry(selectedCountryName);
    }

    public void initSports(List<Sport> sports, Team team) {
        if (sports != null) {
            mView.configureSports(sports);

            if (team != null) {
                // There is no break, so if several sports share the team's sport id, the last
                // one's name ends up selected.
                for (Sport sport : sports) {
                    if (sport.getId().equals(mTeam.getSportId())) {
                        mView.setSport(sport.getName());
                    }
                }
            }
        }
    }

    public void initAlternateSport(TeamsPreference teamsPreference) {
        mView.setAlternateSportName(teamsPreference.getAlternateSportName());
    }

    public void initTimezones(List<Timezone> timezones, String timezoneFormattedName) {
        mView.configureTimezones(timezones);
        mView.setTimezone(timezoneFormattedName);
    }

    public void initViewForType(boolean isNonSportGroup) {
        if (isNonSportGroup) {
            mView.configureNonSportsGroupView();
        } else {
            mView.configureTeamView();
        }
    }

    public void initAgeGroup(TeamsPreference teamsPreference) {
        mView.setAge(Utils.toTitleCase(teamsPreference.getAgeGroup()));
    }

    public void initSkillLevel(TeamsPreference teamsPreference) {
        mView.setSkill(teamsPreference.getSkillLevel());
    }

    public void initMemberListSort(TeamsPreference teamsPreference) {
        String memberListSortOrder = teamsPreference.getMemberSortOrder();

        // Translates the stored order into the screen's label; any other stored value is shown
        // unchanged, and save maps the two labels back to "first" and "last".
        if (teamsPreference.isMemberSortOrderFirstName()) {
            memberListSortOrder = "First Name";
        } else if (teamsPreference.isMemberSortOrderLastName()) {
            memberListSortOrder = "Last Name";
        }

        mView.setMemberListSortOrder(memberListSortOrder);
    }

    public void initTeamName(String teamName) {
        mView.setTeamName(teamName);
    }

    public void initGender(String gender) {
        mView.setGender(gender);
    }

    public void initPostalCode(String postalCode) {
        mView.setPostalCode(postalCode);
        togglePostalCode();
    }

    /**
     * True only when all five cached values are non-null; mIsNonSportGroup is a primitive and is
     * not checked.
     */
    @Override
    public boolean hasData() {
        return (mTeam != null && mTeamsPreference != null && mSports != null &&
                mTimezones != null && mCountries != null);
    }


    /* --------------- Actions ----------------- */

    public void save() {
        mView.showSaving();
        // A timezone-only edit skips rebuilding the team and preferences and sends just the IANA
        // name.
        if (mView.isOnlyTimezoneChange()) {
            updateTimeZone();
        } else {
            // Starts from the loaded team's values, so fields the screen does not edit keep them.
            Team.Builder teamBuilder = new Team.Builder(mTeam);
            teamBuilder.name(mView.getTeamName());
            teamBuilder.locationPostalCode(mView.getPostalCode());
            // Matches case-insensitively and stores the list's own spelling, e.g. view text
            // "canada" is saved as "Canada" if the list spells it that way; with no match the
            // builder keeps the loaded country.
            for (Country country : mCountries) {
                if (country.getName().equalsIgnoreCase(mView.getCountry())) {
                    teamBuilder.locationCountry(country.getName());
                }
            }
            for (Sport sport : mSports) {
                if (sport.getName().equalsIgnoreCase(mView.getSport())) {
                    teamBuilder.sportId(sport.getId());
                }
            }

            Team team = teamBuilder.build();

            TeamsPreference.Builder teamsPreferenceBuilder = new TeamsPreference.Builder(mTeamsPreference);
            teamsPreferenceBuilder.setAgeGroup(mView.getAge());
            teamsPreferenceBuilder.setAlternateSportName((mView.getAlternateSportName()));
            teamsPreferenceBuilder.setGender(mView.getGender());
            String skillLevel = mView.getSkill();
            // An empty skill entry leaves the loaded skill level in place rather than clearing it.
            if (!skillLevel.isEmpty()) {
                teamsPreferenceBuilder.setSkillLevel(skillLevel);
            }

            String sortOrder = mView.getMemberListSortOrder();
            // Only the two known labels are mapped; any other label keeps the loaded sort order.
            if (sortOrder.equals("First Name")) {
                teamsPreferenceBuilder.setMemberSortOrder("first");
            } else if (sortOrder.equals("Last Name")) {
                teamsPreferenceBuilder.setMemberSortOrder("last");
            }

            TeamsPreference teamsPreferences = teamsPreferenceBuilder.build();

            dataWrapper.updateTeam(new TeamEditDataWrapper.UpdateParam(team, teamsPreferences, getSelectedTimeZone()),
                    () -> {
                        // mTeam is replaced only after the wrapper reports success, so
                        // onSaveComplete reports the saved name.
                        mTeam = team;
                        return onUpdateSuccess();
                    },
                    e -> onUpdateError(e)
            );
        }
    }

    public void togglePostalCode() {
        // The US and Canada count as domestic, compared case-insensitively; only the US also gets
        // US postal code validation, so "canada" gets the domestic layout without it.
        if (!isDomesticCountry()) {
            mView.configureNonDomesticCountry();
        } else {
            mView.configureDomesticCountry();
            if (mView.getCountry().toUpperCase().equals(UNITED_STATES)) {
                mView.setUSPostalCodeValidation();
            }
        }
    }

    public void onSaveComplete(boolean isTeamNameChanged) {
        Analytics.INSTANCE.logEvent("Manager", "Update Team Settings");

        if (isTeamNameChanged) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("new_team_name", mTeam.getName());
            // Result code RESULT_UPDATED is set on both paths. The intent adds the name held in mTeam.
            mView.setViewResult(BaseMVPActivity.RESULT_UPDATED, returnIntent);
        } else {
            mView.setViewResult(BaseMVPActivity.RESULT_UPDATED);
        }
        mView.finishView();
    }

    public void onCloseClicked(boolean hasTeamInfoChanged) {
        // A changed form asks before discarding; an unchanged one closes at once.
        if (hasTeamInfoChanged) {
            mView.showConfirmDiscardDialog();
        } else {
            mView.finishView();
        }
    }


    /* -------------------- Private -------------------- */

    private String getSelectedTimeZone() {
        String timezone = mView.getTimezone();
        String ianaName = "";
        // There is no break, so the last display-name match wins; with no match the initial empty
        // name is returned.
        for (Timezone timezone1 : mTimezones) {
            if (timezone1.getDisplayName().equalsIgnoreCase(timezone)) {
                ianaName = timezone1.getIanaName();
            }
        }

        return ianaName;
    }

    private void updateTimeZone() {

        // This path never touches mTeam, so the cached team keeps its old timezone name.
        dataWrapper.updateTimezone(getSelectedTimeZone(),
                () -> onUpdateSuccess(),
                e -> onUpdateError(e));
    }

    private boolean isDomesticCountry() {
        // TextUtils.isEmpty also covers null, so a missing country counts as non-domestic.
        return !TextUtils.isEmpty(mView.getCountry()) &&
                (mView.getCountry().toUpperCase().equals(UNITED_STATES) || mView.getCountry().toUpperCase().equals(CANADA));
    }

    private void onGetDataError(Throwable t) {
        // The message embeds the team id, e.g. "Error getting Team Edit data. teamId: 42."
        new Lumberjack().log(String.format("Error getting Team Edit data. teamId: %1$s.", mTeamId),
                t, TeamEditPresenter.class.getSimpleName(), true, true);
    }

    /**
     * Returns Unit so it can serve as a Kotlin function callback for the wrapper; the null check
     * skips the view if it is gone when the update finishes.
     */
    private Unit onUpdateSuccess() {
        if (mView != null) {
            mView.saveComplete();
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs first, then shows the error only if the view reference is still set.
     */
    private Unit onUpdateError(Throwable t) {
        new Lumberjack().log(String.format("Error updating team. teamId: %1$s.", mTeamId),
                t, TeamEditPresenter.class.getSimpleName(), true, true);
        if (mView != null) {
            mView.showUpdateError();
        }
        return Unit.INSTANCE;
    }


}
