/*
 * Drives one step of a team-creation wizard: it loads reference data, fills a form, validates it
 * and creates a team on the server. getData fetches the root, then the current user, then sports,
 * time zones and countries in parallel, sorts them, and calls setView on the main thread, which
 * fills the three spinners and shows the content. onCreateView must bind the views first, and
 * togglePostalCode relies on the two postal-code validators built in onAttach, swapping them each
 * time the country changes. onNext validates and runs createTeam, a chained request that creates
 * the team, resolves the user's member, contact, plan and role, stores the new ids in the shared
 * wizard values, preferences and session, then opens the invite-coach step.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.cyratia.api.models.Contacts;
import com.cyratia.api.models.Countries;
import com.cyratia.api.models.Me;
import com.cyratia.api.models.Members;
import com.cyratia.api.models.Personas;
import com.cyratia.api.models.Plans;
import com.cyratia.api.models.Root;
import com.cyratia.api.models.Sports;
import com.cyratia.api.models.Teams;
import com.cyratia.api.models.Timezones;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.items.Country;
import com.cyratia.api.models.items.Member;
import com.cyratia.api.models.items.Plan;
import com.cyratia.api.models.items.Sport;
import com.cyratia.api.models.items.Team;
import com.cyratia.api.models.items.Timezone;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.adapters.SpinnerHintAdapter;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.managers.RoleManager;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.core.utils.RxTuples;
import com.cyratia.core.utils.Utils;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.di.Injector;
import com.cyratia.cyratia.features.team.tabs.LegacyTeamRepositories;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads and writes the values bundle shared through getValues from the base controller; the ids
 * put there during createTeam are the result of this step.
 */
public class TeamWizardTeamController extends TeamWizardBaseController {

    private static final String TAG = TeamWizardTeamController.class.getSimpleName();

    /**
     * DEFAULT_COUNTRY_ID equals UNITED_STATES_ID, so the country spinner opens on the United
     * States entry and togglePostalCode starts in ZIP code mode.
     */
    private static final String DEFAULT_COUNTRY_ID = "840";

    private static final String DEFAULT_SPORT_ID = "2";
    private static final String DEFAULT_ZIP_CODE = "00000";

    private static final String UNITED_STATES_ID = "840";
    private static final String CANADA_ID = "124";
    
    /**
     * IANA id used only when reading the device's default zone throws, not when the device zone is
     * simply missing from the list.
     */
    private static final String DEFAULT_TIME_ZONE = "America/Denver";

    /**
     * For groups the sport spinner is preset to this id and hidden, so createTeam reads this id as
     * the team's sport.
     */
    private static final String NON_SPORT_GROUP_ID = "52";
    /**
     * Key under which "true" is put into the wizard values when the chosen sport reports
     * isNonSport.
     */
    private static final String IS_GROUP = "is_group";

    /**
     * getScreenName picks the sign-up name only for the SIGNUP wizard type and the standalone name
     * for every other type.
     */
    private static final String GA_SCREEN_NAME_SIGNUP = "Sign Up Create Team";
    private static final String GA_SCREEN_NAME_STANDALONE = "Create Team";

    /**
     * Filled by the view binder; they are null before binding and after unbind, which is why
     * isValid and isDomesticCountry check for null first.
     */
    public BaseContainerView mBaseContainer;
    Toolbar mToolbar;
    protected ValidationTextInputLayout mTeamName;
    protected ValidationTextInputLayout mCountrySpinner;
    protected ValidationTextInputLayout mSportSpinner;
    protected ValidationTextInputLayout mTimezoneSpinner;

    protected ValidationTextInputLayout mPostalCodeValidation;

    /**
     * Set together in getData's tuple step and sorted in place there; hasData is true only once
     * all three are non-null.
     */
    private Sports mSports;
    private Timezones mTimezones;
    private Countries mCountries;

    /**
     * Built in onAttach; togglePostalCode removes both and then adds at most one, depending on the
     * selected country.
     */
    private ValidationTextInputLayout.RegExValidator usValidator;
    private ValidationTextInputLayout.RegExValidator canadaValidator;

    /**
     * Set only by the three-argument constructor; the no-argument constructor leaves it false.
     */
    private boolean mIsGroup;

    /**
     * mRoot and mMe come from getData and supply the links createTeam follows; mTeam, memberId and
     * roleId are filled while createTeam's chain runs and are read again when it completes.
     */
    private Root mRoot;
    private Me mMe;
    private Team mTeam;
    private String roleId;
    private String memberId;

    /**
     * Standalone entry point with zero previous steps shown.
     */
    public static TeamWizardTeamController newInstance(boolean isGroup) {
        return newInstance(TeamWizardType.STANDALONE, 0, isGroup);
    }

    public static TeamWizardTeamController newInstance(TeamWizardType wizardType, int stepsShown) {
        return newInstance(wizardType, stepsShown, false);
    }

    public static TeamWizardTeamController newInstance(TeamWizardType wizardType, int stepsShown, boolean isGroup) {
        return new TeamWizardTeamController(wizardType, stepsShown, isGroup);
    }

    /**
     * Keeps the wizard type and step count in base-controller fields; onCreateView later copies
     * them into the shared wizard values.
     */
    public TeamWizardTeamController(TeamWizardType wizardType, int stepsShown, boolean isGroup) {
        super();

        mTeamWizardType = wizardType;
        mStepsShown = stepsShown;
        mIsGroup = isGroup;
    }

    public TeamWizardTeamController() {
        super();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_team_wizard_team, container, false);
        // Binding must precede the toolbar and hint calls below, which would otherwise dereference
        // null fields.
        ButterKnife.bind(this, view);

        // Groups get their own title, name hint and ZIP hint; ordinary teams change only the title
        // and keep the layout's hints.
        if (mIsGroup) {
            mToolbar.setTitle(getString(R.string.team_wizard_group_title));
            mTeamName.setHint(getString(R.string.team_wizard_team_group_hint));
            mPostalCodeValidation.setHint(getString(R.string.team_wizard_team_settings_zip_hint));
        } else {
            mToolbar.setTitle(getString(R.string.team_wizard_team_title));
        }

        mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        mToolbar.setNavigationOnClickListener(v -> handleBack());

        // Publishes the wizard type and step count into the shared values bundle each time the
        // view is created.
        getValues().putSerializable(TEAM_WIZARD_TYPE, mTeamWizardType);
        getValues().putInt(TEAM_WIZARD_PREVIOUS_STEPS_SHOWN, mStepsShown);

        // The loading state stays until setView calls showContent, which happens only after
        // getData completes.
        mBaseContainer.showLoading();
        return view;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Accepts five digits with an optional dash and four more digits, e.g. "12345" or
        // "12345-6789".
        usValidator = new ValidationTextInputLayout.RegExValidator(
                "^\\d{5}(-\\d{4})?",
                getString(R.string.team_wizard_error_zipcode));


        // Letter, digit, letter, optional space, digit, letter, digit, upper case only, e.g. "A1B
        // 2C3"; the lookahead rejects D, F, I, O, Q and U anywhere, and the first letter also
        // excludes W and Z.
        canadaValidator = new ValidationTextInputLayout.RegExValidator(
                "^(?!.*[DFIOQU])[A-VXY][0-9][A-Z] ?[0-9][A-Z][0-9]$",
                getString(R.string.team_wizard_error_postalcode)
        );
    }

    /**
     * Needs mSports loaded; it is called only from setView.
     */
    private void initSportsSpinner() {


        // Adapter over the name-sorted list produced by getData, labelled with each sport's name.
        SpinnerHintAdapter<Sport> adapter = new SpinnerHintAdapter<Sport>(mSports.getSortedSports()) {
            @Override
            public String getItemLabel(int i) {
                return getItem(i).getName();
            }

            @Override
            public boolean isEnabled(int position) {
                // the item at position 6 can't be selected
                return position != 6;
            }

        };

        mSportSpinner.setAdapter(adapter);

        // A group does not choose a sport: the preset id is what createTeam later reads, and
        // hiding the spinner keeps the user from changing it.
        if (mIsGroup) {
            mSportSpinner.setSelectedItemId(NON_SPORT_GROUP_ID);
            mSportSpinner.setVisibility(View.GONE);
        }
    }

    private void initCountrySpinner() {
        // Shows countries in getData's order, with United States and Canada first.
        SpinnerHintAdapter<Country> adapter = new SpinnerHintAdapter<Country>(mCountries.get()) {
            @Override
            public String getItemLabel(int i) {
                return getItem(i).getName();
            }
        };

        mCountrySpinner.setAdapter(adapter);
        // Every pick re-runs togglePostalCode so the postal field's visibility, validator, hint
        // and keyboard follow the selected country.
        mCountrySpinner.setOnItemClickedListener((parent, view, position, id) -> {
            togglePostalCode();
        });

        // setView calls togglePostalCode after this, so the postal field matches the preset
        // country whether or not this call fires the listener.
        mCountrySpinner.setSelectedItemId(DEFAULT_COUNTRY_ID);
    }

    private void initTimezoneSpinner() {
        // Labels use the formatted form, and createTeam maps the selected label back to an IANA
        // name by matching this same formatted text.
        SpinnerHintAdapter<Timezone> adapter = new SpinnerHintAdapter<Timezone>(mTimezones.getSortedTimezones()) {
            @Override
            public String getItemLabel(int i) {
                return getItem(i).getFormattedTimezone();
            }
        };

        mTimezoneSpinner.setAdapter(adapter);

        Timezone defaultTimezone;
        // Looks up the device zone id; e.g. a device on "Europe/Paris" preselects that entry if
        // the list contains it.
        try {
            defaultTimezone = mTimezones.findTimezoneWithIanaName(
                    java.util.TimeZone.getDefault().getID());
        } catch (Exception e) {
            defaultTimezone = mTimezones.findTimezoneWithIanaName(
                    DEFAULT_TIME_ZONE);
        }

        // A failed lookup leaves the id null, and because equals(null) is false the loop below
        // then selects nothing.
        String defaultTimezoneId = defaultTimezone != null ?
                defaultTimezone.getTimezoneId() : null;

        // Scans the same sorted list the adapter shows, so index i is also the spinner position.
        for (int i = 0; i < mTimezones.getSortedTimezones().size(); i++) {
            if (mTimezones.getSortedTimezones().get(i).getTimezoneId().equals(defaultTimezoneId)) {
                mTimezoneSpinner.setSelectedPosition(i);
                break;
            }
        }
    }

    /**
     * Runs on the main thread once getData completes. initCountrySpinner must run before
     * togglePostalCode, which reads the country spinner's selection.
     */
    private void setView() {
        if (mMe != null && mMe.getIsEligibleForFreeTrial()) {
            displayTrialDialog();
        }

        initSportsSpinner();
        initTimezoneSpinner();

        initCountrySpinner();

        togglePostalCode();

        mBaseContainer.showContent();
    }

    private void displayTrialDialog() {
        Activity activity = getActivity();

        // Handle null activity cases
        if (activity == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Inflate the content of the Trial Dialog
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_trial, null);
        builder.setView(view);

        // Dismiss the dialog
        builder.setPositiveButton("Let's Go!", (dialog, which) -> {
            dialog.dismiss();
        });

        // A user who already has teams can cancel, which finishes the activity; with zero teams
        // the dialog is not cancelable and its only button dismisses it, keeping the user in the
        // wizard.
        if (mMe.getTeamsCount() != 0) {
            builder.setNegativeButton("Cancel", (dialog, which) -> {
                getActivity().finish();
            });

            builder.setCancelable(true);
        } else {
            builder.setCancelable(false);
        }

        builder.show();
    }

    /**
     * Turns the selected numeric id into a decimal string and compares it with the two country
     * ids, so only United States and Canada count as domestic.
     */
    protected boolean isDomesticCountry() {
        if (mCountrySpinner == null) {
            return false;
        }

        return Objects.equals(Long.toString(mCountrySpinner.getSelectedItemId()), UNITED_STATES_ID) ||
                Objects.equals(Long.toString(mCountrySpinner.getSelectedItemId()), CANADA_ID);
    }

    /**
     * Each call starts from a neutral state (no validators, not required, text input, 10dp top
     * padding on the country spinner), so switching from United States to Canada never leaves the
     * ZIP validator attached.
     */
    protected void togglePostalCode() {
        // Always reset values
        mPostalCodeValidation.removeValidation(usValidator);
        mPostalCodeValidation.removeValidation(canadaValidator);

        // Reset every time we call this method
        mPostalCodeValidation.isRequired(false);

        // Reset every time we call this method regardless what country we selected
        mPostalCodeValidation.setInputType(InputType.TYPE_CLASS_TEXT);
        mCountrySpinner.setPadding(0, Utils.dpToPx(10), 0, 0);

        // Outside the two countries the field is hidden and emptied, so no stale code stays in it.
        if (!isDomesticCountry()) {
            mPostalCodeValidation.setVisibility(View.GONE);
            mPostalCodeValidation.setText("");
        } else {
            mPostalCodeValidation.isRequired(true);
            mPostalCodeValidation.setVisibility(View.VISIBLE);

            if (Objects.equals(Long.toString(mCountrySpinner.getSelectedItemId()), UNITED_STATES_ID)) {
                mPostalCodeValidation.addValidation(usValidator);
                mPostalCodeValidation.setHint(getString(R.string.team_wizard_team_settings_zip_hint));
                mPostalCodeValidation.setRequiredError(getString(R.string.team_wizard_error_zipcode));
                // Only the ZIP case switches to a phone keypad and drops the country spinner's
                // padding; Canada keeps text input because its codes contain letters.
                mPostalCodeValidation.setInputType(InputType.TYPE_CLASS_PHONE);
                mCountrySpinner.setPadding(0, 0, 0, 0);
            } else if (Objects.equals(Long.toString(mCountrySpinner.getSelectedItemId()), CANADA_ID)) {
                mPostalCodeValidation.addValidation(canadaValidator);
                mPostalCodeValidation.setHint(getString(R.string.team_wizard_team_settings_postal_code_hint));
                mPostalCodeValidation.setRequiredError(getString(R.string.team_wizard_error_postalcode));
            }
        }
    }

    @Override
    public boolean isValid() {
        // The && terms guard against null fields, while the non-short-circuit & makes every
        // field's isValid run even after one has failed.
        return mTeamName != null && mPostalCodeValidation != null && mTimezoneSpinner != null &&
                mSportSpinner != null && mCountrySpinner != null &&
                mTeamName.isValid() & mSportSpinner.isValid() & mPostalCodeValidation.isValid()
                & mCountrySpinner.isValid() & mTimezoneSpinner.isValid();
    }

    @Override
    public void onNext() {
        // Show progress dialog animation
        showSaving();

        if (isValid()) {
            createTeam();
        }
    }

    @Override
    public void onPrevious() {
        // Not used
    }

    @Override
    public void onSkip() {
        // Not used
    }

    /**
     * Creates the team, then loads the new member, its contacts, the personas, the plans and the role
     * in one chained request before moving to the next step.
     */
    private void createTeam() {
        // Show progress dialog
        showSaving();

        // Set team attributes
        Team team = new Team();
        // Field values are read through each input's toString.
        team.setName(mTeamName.toString());
        team.setLocationPostalCode(mPostalCodeValidation.toString());
        team.setSportId(Long.toString(mSportSpinner.getSelectedItemId()));

        // Maps the selected formatted label back to an IANA name through mTimezones.get(); if no
        // label matches, the team gets no time zone.
        String selectedTimezoneString = mTimezoneSpinner.toString();
        for (int i = 0; i < mTimezones.get().size(); i++) {
            if (mTimezones.get(i).getFormattedTimezone().equals(selectedTimezoneString)) {
                team.setTimeZone(mTimezones.get(i).getIanaName());
                break;
            }
        }

        // Finds the country by its displayed name and stores that country's name as the team's
        // location country.
        team.setLocationCountry(mCountries.findCountryWithName(mCountrySpinner.toString()).getName());

        // The session is fetched once here because the chain's lambdas use it both for the
        // repositories and on completion.
        AppSession session = Injector.obtainAppComponent(getActivity()).appSession();

        // Add first step in rx chain, create the team
        final Observable<Object> chainedRequests = mDataManager
                .create(Teams.class, mRoot.getLink("teams"), new Template(team.data))
                .switchMap(teams -> {
                    //Update user roles and active teams
                    mTeam = teams.get(0);
                    // The role and active-team refreshes are subscribed separately on RxJava 2's
                    // io scheduler, so their errors are only logged and never stop this chain.
                    LegacyTeamRepositories.userRepository(session.userSession().getUserId()).rxUserRoles(null, true).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(ignored -> { }, throwable -> Log.e(TAG, "Error refreshing roles " + throwable.getMessage()));
                    LegacyTeamRepositories.userRepository(session.userSession().getUserId()).rxActiveTeams(true).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(ignored -> { }, throwable -> Log.e(TAG, "Error refreshing active teams " + throwable.getMessage()));

                    // The first returned team's id goes into the wizard values; the preferences
                    // write later reads it back from there.
                    getValues().putString(TEAM_WIZARD_NEW_TEAM_ID, teams.get(0).getId());

                    if (mMe.getIsEligibleForFreeTrial()) {
                        // refresh the locally cached me
                        mDataManager.getAPI(Me.class, mRoot.getLink("me"))
                                .subscribeOn(Schedulers.io())
                                .subscribe(ignored -> { }, throwable -> Log.e(TAG, "Error refreshing me " + throwable.getMessage()));
                    }

                    // The next step needs the new team's member list to find the current user's
                    // membership.
                    return mDataManager.get(Members.class, teams.get(0).getLink("members"));
                })
                // Next switchMap multiple API calls to run in parallel
                .switchMap(members -> {
                    // Picks the member whose user id matches mMe; memberId is kept for the session
                    // update on completion.
                    final Member member = members.findMemberWithUserId(mMe.getUserId());
                    memberId = member.getId();
                    getValues().putString(TEAM_WIZARD_NEW_MEMBER_ID, memberId);
                    // Contacts, personas and plans are requested together; zip emits once each has
                    // emitted, as a triplet in that order.
                    return Observable.zip(
                            mDataManager.getAPI(Contacts.class, member.getLink("contacts")),
                            mDataManager.getAPI(Personas.class, mMe.getMyPersonasHref()),
                            mDataManager.get(Plans.class, mRoot.getLink("plans")),
                            RxTuples::toTriplet
                    );
                })
                // Next switchMap team, persona, contact and role into one object for the next zip
                .switchMap(prepareTriplet -> {
                    // Use the first contact's id as the role id
                    roleId = prepareTriplet.getValue0().get(0).getId();
                    getValues().putString(TEAM_WIZARD_NEW_CONTACT_ID, roleId);

                    // Saves the new team and role ids in the app preferences; apply writes them
                    // asynchronously.
                    getActivity().getApplicationContext().getSharedPreferences(getString(R.string.app_preferences), Context.MODE_PRIVATE).edit()
                            .putString("last_team_id4.7", getValues().getString(TEAM_WIZARD_NEW_TEAM_ID))
                            .putString("last_role_id4.7", roleId)
                            .apply();

                    // check if a non-sport group was created
                    Sport selectedSport = mSports.findSportWithId(team.getSportId());
                    // A non-sport sport marks the result as a group even when the wizard was not
                    // opened in group mode.
                    if (selectedSport != null && selectedSport.isNonSport()) {
                        getValues().putString(IS_GROUP, "true");
                    }

                    // pass the message to be shown in the chat bot
                    if (mIsGroup) {
                        getValues().putString(WIZARD_MESSAGE, getString(R.string.team_wizard_message_group_created));
                    } else {
                        getValues().putString(WIZARD_MESSAGE, getString(R.string.team_wizard_message_team_created));
                    }

                    // Get the plan by looking at selected id
                    Plan plan = prepareTriplet.getValue2().findPlanWithId(mTeam.getPlanId());

                    Analytics.INSTANCE.sendTransactionAndItem(
                            String.valueOf(mTeam.getId()),
                            plan.getName(),
                            String.valueOf(plan.getId()),
                            plan.getPlatform(),
                            plan.getMonthlyPrice(),
                            1L,
                            ""
                    );


                    // Re-fetches the team and the personas; the pair only gates the next step, and
                    // the role request that follows uses mMe and roleId.
                    return Observable.zip(mDataManager.getAPI(Teams.class, mTeam.href),
                            mDataManager.getAPI(Personas.class, mMe.getMyPersonasHref()),
                            RxTuples::toPair);
                })
                .switchMap(prepareRole -> RoleManager.getInstance().getAPIRole(mMe, roleId))
                // No emitted value to the subscribers of the RoleObservable; rather, relay
                // the completed or error events
                .switchMap(prepareFinish -> Observable.empty());

        // Requests are subscribed on the io scheduler and results observed on the main thread, so
        // doOnCompleted can navigate and use the activity.
        chainedRequests
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    // Any wizard type other than SIGNUP logs under "New Team".
                    String eventCategory = mTeamWizardType == TeamWizardType.SIGNUP ? "Sign Up" : "New Team";
                    Analytics.INSTANCE.logEvent(eventCategory, "New Team");

                    // Double-brace map carrying the team id as the AppsFlyer event parameter.
                    Map<String, Object> eventValue = new HashMap<String, Object>() {{
                        put("AFEventParam1", mTeam.getId());
                    }};
                    AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(mTeam.getId()));
                    AppsFlyerLib.getInstance().logEvent(getActivity(), "new_team_created", eventValue);

                    // Makes the new team the session's active team with the stored role and member
                    // ids before opening the invite step.
                    session.userSession().setTeam(mTeam.getId(), roleId, memberId);

                    nextController(TeamWizardInviteCoachController.newInstance(), TeamWizardInviteCoachController.class.getName());
                })
                .doOnError(throwable -> Log.e(TAG, "Error creating team " + throwable.getMessage()))
                .subscribe(ignored -> { }, throwable -> showProgress());
    }


    /**
     * *****************************************************
     * <p/>
     * Data methods
     * <p/>
     * *****************************************************
     */

    @Override
    public boolean hasData() {
        // All three are assigned in the same step of getData, so this turns true only after that
        // step has run.
        return mSports != null && mTimezones != null && mCountries != null;
    }


    @Override
    public void getData() {

        // The chain goes root, me, three parallel lists, sorting; it ends in Observable.empty, so
        // no item is emitted and completion alone triggers setView.
        mDataManager
                .get(Root.class, CoreApplication.Companion.getRootLink())
                .switchMap(root -> {
                    // Store the root
                    mRoot = root;
                    return mDataManager.get(Me.class, root.getLink("me"));
                })
                .switchMap(me -> {
                    // Store the me
                    mMe = me;

                    return Observable.zip(
                            mDataManager.get(Sports.class, mRoot.getLink("sports")),
                            mDataManager.get(Timezones.class, mRoot.getLink("time_zones")),
                            mDataManager.get(Countries.class, mRoot.getLink("countries")),
                            (sports, timezones, countries) ->
                                    RxTuples.toTriplet(sports, timezones, countries)
                    );
                })
                .switchMap(tuple -> {
                    //  Sort sports
                    Sports sports = mSports = tuple.getValue0();

                    // Sorts in place by name, ignoring case, e.g. "basketball" before "Cricket".
                    Collections.sort(sports.get(), (lhs, rhs) ->
                            lhs.getName().compareToIgnoreCase(rhs.getName()));

                    // Store the timezones
                    mTimezones = tuple.getValue1();

                    // Sort countries, United States and Canada first
                    Countries countries = mCountries = tuple.getValue2();
                    // United States sorts before everything, Canada next, the rest by name
                    // ignoring case; e.g. Mexico, Canada, United States, Brazil becomes United
                    // States, Canada, Brazil, Mexico.
                    Collections.sort(countries.get(), (lhs, rhs) -> {
                        if (lhs.getId().equals(UNITED_STATES_ID))
                            return -1;
                        if (rhs.getId().equals(UNITED_STATES_ID))
                            return 1;
                        if (lhs.getId().equals(CANADA_ID))
                            return -1;
                        if (rhs.getId().equals(CANADA_ID))
                            return 1;

                        return lhs.getName().compareToIgnoreCase(rhs.getName());
                    });


                    return Observable.empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    setView();
                })
                .doOnError(throwable -> Log.e(TAG, "Error loading data " + throwable.getMessage()))
                .subscribe(ignored -> { }, throwable -> { });
    }

    @Override
    public void refreshData() {
        // Re-runs the whole load, which re-sorts the lists and rebuilds the spinners through
        // setView.
        getData();
    }

    /**
     * *****************************************************
     * <p/>
     * Analytics methods
     * <p/>
     * *****************************************************
     */
    @Override
    protected String getScreenName() {
        if (mTeamWizardType == TeamWizardType.SIGNUP) {
            return GA_SCREEN_NAME_SIGNUP;
        } else {
            return GA_SCREEN_NAME_STANDALONE;
        }
    }

    /**
     * *****************************************************
     * <p/>
     * Footer methods
     * <p/>
     * *****************************************************
     */

    @Override
    public boolean allowExit() {
        return true;
    }

    /**
     * Matches onSkip doing nothing: the footer offers exit but never skip.
     */
    @Override
    public boolean allowSkip() {
        return false;
    }

    @Override
    public boolean hasFooter() {
        return true;
    }

}
