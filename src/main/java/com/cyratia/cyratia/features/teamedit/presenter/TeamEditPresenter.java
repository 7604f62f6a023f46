/*
 * Drives the team edit screen. getData() loads countries, sports, timezones, the team and its
 * preferences on the io scheduler and caches them in fields. dataCompleted() then pushes those
 * fields into the view, and save() reads the edited values back to build updated Team and
 * TeamsPreference objects. Display names from the view are mapped back to stored values by
 * case-insensitive matching against the cached lists. setup() must run before getData() or save(),
 * because both use dataWrapper. Update results arrive through onUpdateSuccess() and
 * onUpdateError(), which check that the view is still attached.
 */
package com.cyratia.cyratia.features.teamedit.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyratia.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.cyratia.core.models.snapi.Country;
import com.cyratia.cyratia.core.models.snapi.Sport;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.models.snapi.Timezone;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.utils.TimeZoneUtils;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.features.teamedit.data.TeamEditDataWrapper;
import com.cyratia.cyratia.features.teamedit.view.TeamEditView;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.List;

import kotlin.Unit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TeamEditPresenter extends BasePresenter<TeamEditView> {

    /**
     * Compared against the upper-cased country from the view; only these two countries count as
     * domestic for postal code handling.
     */
    private static final String UNITED_STATES = "UNITED STATES";
    private static final String CANADA = "CANADA";

    private TeamEditDataWrapper dataWrapper;

    private Team mTeam;
    private List<Country> mCountries;

    private List<Timezone> mTimezones;

    private List<Sport> mSports;
    private TeamsPreference mTeamsPreference;

    /**
     * When true, save() skips the sport lookup and the view is set up as a non-sports group.
     */
    private boolean mIsNonSportGroup = false;
    private String mTeamId;

    public TeamEditPresenter(Bundle bundle) {
        // Used only in log messages; Bundle.getString returns null when the key is absent.
        mTeamId = bundle.getString("team_id");
    }

    public void setup(TeamEditDataWrapper dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    @Override
    public Observable getData(boolean forceRefresh) {
        // Runs when getData() is called, on the caller's thread, before anything subscribes to the
        // returned Observable.
        mView.showLoading();

        // fromCallable defers the data load until subscription, and subscribeOn moves that load
        // onto the io scheduler.
        return Observable.fromCallable(() ->
                dataWrapper.getData(new TeamEditDataWrapper.GetParam(forceRefresh)))
                .switchMap(data -> {
                    // All cached fields are assigned together, but only the country list is
                    // emitted. dataCompleted() reads the other fields afterwards.
                    mCountries = data.getCountries();
                    mIsNonSportGroup = data.isNonSportGroup();
                    mSports = data.getSports();
                    mTeam = data.getTeam();
                    mTeamsPreference = data.getTeamsPreference();
                    mTimezones = data.getTimeZones();
                    return Observable.just(mCountries);
                })
                .doOnError(this::onGetDataError)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dataCompleted() {
        // Precondition: mTeam and mTeamsPreference are non-null, which hasData() checks.
        // initCountries() must run before initPostalCode(), because togglePostalCode() reads the
        // country from the view.
        initCountries(mCountries, mTeam.getLocationCountry());
        initSports(mSports, mTeam);
        initAlternateSport(mTeamsPreference);
        // Looks the timezone up by its IANA name; when no timezone matches, the view receives a
        // null display name.
        Timezone timezone = TimeZoneUtils.Companion.findTimezoneWithIanaName(mTeam.getTimeZoneIanaName(), mTimezones);
        initTimezones(mTimezones, timezone != null ? timezone.getDisplayName() : null);
        initViewForType(mIsNonSportGroup);
        initTeamName(mTeam.getName());
        initPostalCode(mTeam.getLocationPostalCode());
        initMemberListSort(mTeamsPreference);
        initGender(mTeamsPreference.getGender());
        initAgeGroup(mTeamsPreference);
        initSkillLevel(mTeamsPreference);
        mView.showContent();
    }

    public void initCountries(List<Country> countries, String teamCountry) {
        mView.configureCountries(countries);
        mView.setCountry(teamCountry);
    }

    public void initSports(List<Sport> sports, Team team) {
        // A null sport list skips both configuring the sports and selecting one.
        if (sports != null) {
            mView.configureSports(sports);

            if (team != null) {
                for (Sport sport : sports) {
                    // Every matching sport is passed to setSport, so if several share the id the
                    // last one stays selected; if none match, no sport is set.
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
        // The age group is title-cased only for display; save() writes the view's value back
        // unchanged.
        mView.setAge(Utils.toTitleCase(teamsPreference.getAgeGroup()));
    }

    public void initSkillLevel(TeamsPreference teamsPreference) {
        mView.setSkill(teamsPreference.getSkillLevel());
    }

    public void initMemberListSort(TeamsPreference teamsPreference) {
        // Starts from the raw stored value and replaces it with the display labels only for first-
        // or last-name sorting. These labels must match the strings that save() compares.
        String memberSortOrder = teamsPreference.getMemberSortOrder();

        if (teamsPreference.isMemberSortOrderFirstName()) {
            memberSortOrder = "First Name";
        } else if (teamsPreference.isMemberSortOrderLastName()) {
            memberSortOrder = "Last Name";
        }

        mView.setMemberListSortOrder(memberSortOrder);
    }

    public void initTeamName(String name) {
        mView.setTeamName(name);
    }

    public void initGender(String gender) {
        mView.setGender(gender);
    }

    public void initPostalCode(String postalCode) {
        mView.setPostalCode(postalCode);
        togglePostalCode();
    }

    @Override
    public boolean hasData() {
        // All five fields are assigned together in getData(), so they are either all loaded or any
        // may still be null.
        return mTeam != null && mTeamsPreference != null &&
                mSports != null && mTimezones != null && mCountries != null;
    }

    public void save() {
        mView.showSaving();

        // A timezone-only edit sends just the IANA name and skips building the team and preference
        // objects.
        if (mView.isOnlyTimezoneChange()) {
            updateTimeZone();
        } else {
            // Starts from the cached team so that fields the screen does not edit keep their
            // values.
            Team.Builder teamBuilder = new Team.Builder(mTeam);
            teamBuilder.name(mView.getTeamName());
            teamBuilder.locationPostalCode(mView.getPostalCode());

            // Stores the list's own spelling of the name, so "canada" in the view saves as the
            // list's entry. If nothing matches, the country from mTeam is kept.
            for (Country country : mCountries) {
                if (country.getName().equalsIgnoreCase(mView.getCountry())) {
                    teamBuilder.locationCountry(country.getName());
                }
            }

            if (!mIsNonSportGroup) {
                for (Sport sport : mSports) {
                    if (sport.getName().equalsIgnoreCase(mView.getSport())) {
                        teamBuilder.sportId(sport.getId());
                    }
                }
            }
            Team team = teamBuilder.build();

            TeamsPreference.Builder teamsPreferenceBuilder = new TeamsPreference.Builder(mTeamsPreference);
            teamsPreferenceBuilder.setAgeGroup(mView.getAge());
            teamsPreferenceBuilder.setAlternateSportName(mView.getAlternateSportName());
            teamsPreferenceBuilder.setGender(mView.getGender());
            String skill = mView.getSkill();
            // An empty skill leaves the stored skill level unchanged.
            if (!skill.isEmpty()) {
                teamsPreferenceBuilder.setSkillLevel(skill);
            }

            String memberListSortOrder = mView.getMemberListSortOrder();
            // For example, "First Name" is saved as "first". Any other label leaves the stored
            // sort order unchanged.
            if (memberListSortOrder.equals("First Name")) {
                teamsPreferenceBuilder.setMemberSortOrder("first");
            } else if (memberListSortOrder.equals("Last Name")) {
                teamsPreferenceBuilder.setMemberSortOrder("last");
            }

            TeamsPreference teamsPreference = teamsPreferenceBuilder.build();

            // The timezone is sent as an IANA name, or an empty string if nothing matched. The
            // callbacks report the result back to the view.
            dataWrapper.updateTeam(
                    new TeamEditDataWrapper.UpdateParam(team, teamsPreference, getSelectedTimeZone()),
                    this::onUpdateSuccess, this::onUpdateError
            );
        }
    }

    public void togglePostalCode() {
        // For example, "canada" upper-cases to CANADA, which counts as domestic: the view gets the
        // domestic layout but not the US validation.
        if (!isDomesticCountry()) {
            mView.configureNonDomesticCountry();
        } else {
            mView.configureDomesticCountry();
            if (mView.getCountry().toUpperCase().equals(UNITED_STATES)) {
                mView.setUSPostalCodeValidation();
            }
        }
    }

    /**
     * Result code RESULT_UPDATED is set in both branches. The name sent back is read from the view.
     */
    public void onSaveComplete(boolean hasTeamNameChanged) {
        if (hasTeamNameChanged) {
            Intent intent = new Intent();
            // The caller reads the new name under the "new_team_name" extra.
            intent.putExtra("new_team_name", mView.getTeamName());
            mView.setViewResult(BaseMVPActivity.RESULT_UPDATED, intent);
        } else {
            mView.setViewResult(BaseMVPActivity.RESULT_UPDATED);
        }
        mView.finishView();
    }

    public void onCloseClicked(boolean hasChanged) {
        // The caller decides whether anything changed; this method only chooses between showing
        // the dialog and closing.
        if (hasChanged) {
            mView.showConfirmDiscardDialog();
        } else {
            mView.finishView();
        }
    }

    private String getSelectedTimeZone() {
        String selectedTimezone = mView.getTimezone();
        // Returns an empty string when no display name matches; if several match, the last one
        // wins.
        String ianaName = "";
        for (Timezone timezone : mTimezones) {
            if (timezone.getDisplayName().equalsIgnoreCase(selectedTimezone)) {
                ianaName = timezone.getIanaName();
            }
        }
        return ianaName;
    }

    private void updateTimeZone() {
        dataWrapper.updateTimezone(getSelectedTimeZone(),
                this::onUpdateSuccess,
                this::onUpdateError
        );
    }

    private boolean isDomesticCountry() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing country is not
        // domestic.
        return !TextUtils.isEmpty(mView.getCountry()) && (mView.getCountry().toUpperCase().equals(UNITED_STATES)
                || mView.getCountry().toUpperCase().equals(CANADA));
    }

    private void onGetDataError(Throwable throwable) {
        // A missing team id is formatted as "null" in the message.
        new Lumberjack().log(
                String.format("Error getting Team Edit data. teamId: %1$s.", mTeamId),
                throwable,
                "TeamEditPresenter"
        );
    }

    /**
     * Returns Unit so it can serve as a Kotlin function callback. The null check covers a view
     * that detached before the update finished.
     */
    private Unit onUpdateSuccess() {
        if (mView != null) {
            mView.saveComplete();
        }

        return Unit.INSTANCE;
    }

    /**
     * Logs the failure before telling the view, so the error is recorded even when no view is
     * attached.
     */
    private Unit onUpdateError(Throwable throwable) {
        new Lumberjack().log(
                String.format("Error updating team. teamId: %1$s.", mTeamId),
                throwable,
                "TeamEditPresenter"
        );
        if (mView != null) {
            mView.showUpdateError();
        }

        return Unit.INSTANCE;
    }
}
