/*
 * A team-wizard step that lets the user schedule a first game or event and create it on the
 * server. On attach it reads the team id and wizard type from the shared wizard values. getData
 * then chains Rx requests for root, me, the team, personas, sports, plans, members and the
 * optional partner preferences, and caches the results in fields. onNext validates the inputs and
 * calls createEvent, which creates a location, then an opponent when it is a game, then the event.
 * It then routes to the partner screen or the payment screen, or ends the wizard. onSkip uses the
 * same routing without creating anything, and isGame() turns game mode off for teams whose sport
 * is a non-sport group.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.api.models.Events;
import com.cyratia.api.models.Locations;
import com.cyratia.api.models.Me;
import com.cyratia.api.models.Members;
import com.cyratia.api.models.Opponents;
import com.cyratia.api.models.PartnersPreferences;
import com.cyratia.api.models.Personas;
import com.cyratia.api.models.Plans;
import com.cyratia.api.models.Root;
import com.cyratia.api.models.Sports;
import com.cyratia.api.models.Teams;
import com.cyratia.api.models.internal.Template;
import com.cyratia.api.models.items.Event;
import com.cyratia.api.models.items.Location;
import com.cyratia.api.models.items.Member;
import com.cyratia.api.models.items.Opponent;
import com.cyratia.api.models.items.PartnersPreference;
import com.cyratia.api.models.items.Plan;
import com.cyratia.api.models.items.Team;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.managers.TeamManager;
import com.cyratia.core.utils.RxTuples;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.format.ISODateTimeFormat;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamWizardScheduleController extends TeamWizardBaseController
{
    private static final String TAG = TeamWizardScheduleController.class.getSimpleName();

    /**
     * getScreenName picks one of these four from the wizard type and isGame().
     */
    private static final String GA_SCREEN_NAME_SIGNUP_EVENT = "Sign Up Add Event";
    private static final String GA_SCREEN_NAME_SIGNUP_GAME = "Sign Up Add Game";
    private static final String GA_SCREEN_NAME_STANDALONE_EVENT = "Create Team Add Event";
    private static final String GA_SCREEN_NAME_STANDALONE_GAME = "Create Team Add Game";

    /**
     * The date-only pattern parses mDate alone. The full pattern parses the date and time joined
     * by a space, with a 12-hour clock and an AM/PM marker. Neither is given a locale, so month
     * names and markers follow the device default.
     */
    private static final SimpleDateFormat DATE_MMM_D_YYYY_FORMAT = new SimpleDateFormat("MMM d, yyyy");
    private static final SimpleDateFormat COMPLETE_TIME_FORMAT = new SimpleDateFormat("MMM d, yyyy hh:mm a");

    public static TeamWizardScheduleController newInstance(boolean isGame)
    {
        return new TeamWizardScheduleController(isGame);
    }

    /**
     * Defaults to event mode, the same as newInstance(false).
     */
    public TeamWizardScheduleController()
    {
        this(false);
    }

    public TeamWizardScheduleController(final boolean isGame)
    {
        this.isGame = isGame;
    }

    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs and nulled again on unbind.
     */
    Toolbar mToolbar;

    ValidationTextInputLayout mOpponent;

    ValidationTextInputLayout mLocation;

    ValidationTextInputLayout mAddress;

    ValidationTextInputLayout mDate;

    ValidationTextInputLayout mTime;

    /**
     * Game mode as requested at construction. isGame() may still override it for non-sport groups.
     */
    private final boolean isGame;

    /**
     * Both are set by getData. The first flips isGame() to false, and the second sends both onSkip
     * and createEvent to the partner screen first.
     */
    private boolean mIsNonSportGroup = false;
    private boolean canDisplayPartnerFlipgive = false;

    /**
     * Cached by getData; hasData reports loaded only when these four are present.
     */
    private Root mRoot;
    private Team mTeam;
    private Teams mTeams;
    private Me mMe;
    private Member mMember;

    /**
     * mTeamId comes from the wizard values; the other two are ids returned by createEvent's server
     * creates and used to link the event.
     */
    private String mOpponentId;
    private String mLocationId;
    private String mTeamId;

    /**
     * The team's first plan; whether it is a trial decides between the payment screen and ending
     * the wizard.
     */
    private Plan mPlan;

    private Event mEvent;

    /**
     * Until getData has set mIsNonSportGroup this returns the constructor's value. Afterwards a
     * non-sport group always yields false, so its event is created without an opponent.
     */
    private boolean isGame()
    {
        if (mIsNonSportGroup)
        {
            return false;
        }

        return isGame;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        // Not attached to the container here; the controller framework attaches the returned view.
        View view = inflater.inflate(R.layout.controller_team_wizard_schedule, container, false);

        // Runs the generated TeamWizardScheduleController$$ViewBinder, which fills mToolbar and
        // the five input fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onAttach(View view)
    {
        // Read before super.onAttach so mTeamId and mTeamWizardType are set before the base
        // class's attach logic runs.
        mTeamId = getValues().getString(TEAM_WIZARD_NEW_TEAM_ID);
        mTeamWizardType = (TeamWizardType)getValues().get(TEAM_WIZARD_TYPE);

        super.onAttach(view);

        // Only these three fields switch the footer between Next and Skip; edits to address or
        // time do not change the label.
        mOpponent.setOnTextChangedListener(mOnTextChangedListener);
        mLocation.setOnTextChangedListener(mOnTextChangedListener);
        mDate.setOnTextChangedListener(mOnTextChangedListener);
    }

    @Override
    public boolean isValid()
    {
        // All five fields must pass their own validation before anything is sent to the server.
        return mOpponent.isValid() && mLocation.isValid() && mDate.isValid() &&
               mAddress.isValid() && mTime.isValid();
    }

    @Override
    public void onNext()
    {
        // showSaving comes first. On invalid input showProgress is called, as on the create-error
        // path, and no request is made.
        showSaving();
        if (!isValid())
        {
            showProgress();

            return;
        }

        createEvent();
    }

    @Override
    public void onPrevious()
    {
        // Goes back one wizard step by removing this controller from the router.
        getRouter().popCurrentController();
    }

    @Override
    public void onSkip()
    {
        // Go on to the partner screen, the payments screen or finish
        if (canDisplayPartnerFlipgive)
        {
            // The partner screen takes precedence over any plan. When the partner flag is false
            // and mPlan is still null, for example before getData has finished, skipping does
            // nothing.
            nextController(TeamWizardPartnerFlipGiveController.newInstance(), TeamWizardPartnerFlipGiveController.class.getName());
        }
        else if (mPlan != null)
        {
            // A non-trial plan shows the payments screen
            if (!mPlan.isTrial())
            {
                nextController(PlanPaymentController.newInstance(), PlanPaymentController.class.getName());
            }
            // End the wizard on a trial plan
            else
            {
                endWizard();
            }
        }
    }

    @Override
    protected boolean hasData()
    {
        // mPlan and the two flags are not part of this check.
        return mRoot != null && mMe != null && mTeam != null && mMember != null;
    }

    @Override
    protected void getData()
    {
        // Each switchMap uses the previous response to build the next request: root gives the me
        // link, me gives the personas link, and the team gives the plan, members and partner
        // links. The final subscribe ignores items and errors, so failures surface only through
        // the doOnError log.
        mDataManager.get(Root.class, CoreApplication.Companion.getRootLink()).switchMap(
                root ->
                {
                    mRoot = root;

                    return mDataManager.get(Me.class, mRoot.getLink("me"));
                }).switchMap(
                me ->
                {
                    mMe = me;
                    // Stored in the shared wizard values so later wizard steps can read the user's
                    // id and email.
                    getValues().putString(TEAM_WIZARD_USER_ID, mMe.getUserId());
                    getValues().putString(TEAM_WIZARD_USER_EMAIL, mMe.getEmail());

                    // zip waits for one item from each of the three requests and combines them
                    // into a single triplet.
                    return Observable.zip(TeamManager.getInstance().getTeamWithId(mTeamId), mDataManager.get(Personas.class, mMe
                            .getMyPersonasHref()), mDataManager.get(Sports.class, mRoot.getLink("sports")),
                                          (teams, personas, sports) -> RxTuples.toTriplet(teams, personas, sports));
                }).switchMap(
                teamsPersonasSportsTriplet ->
                {
                    mTeam = teamsPersonasSportsTriplet.getValue0().findTeamWithId(mTeamId);

                    // Looks up the team's sport in the sports list; a non-sport sport makes
                    // isGame() return false from here on.
                    mIsNonSportGroup = teamsPersonasSportsTriplet.getValue2().findSportWithId(mTeam.getSportId()).isNonSport();

                    Observable<Plans> plansObservable = mDataManager.get(Plans.class, mTeam.getLink("plan"));
                    Observable<Members> membersObservable = mDataManager.get(Members.class, mTeam.getLink("members"));
                    // Emits a single null by default so the zip below still fires when the team
                    // has no partner-preferences link.
                    Observable<PartnersPreferences>  partnersPreferencesObservable =  Observable.just(null);
                    if (mTeam.getLink("partners_preferences_flip_give") != null) {
                        Log.d(TAG, "***=> PartnerPreferences link i spresent");
                        partnersPreferencesObservable = mDataManager.get(PartnersPreferences.class, mTeam.getLink("partners_preferences_flip_give"));
                    }

                    return Observable.zip(plansObservable, membersObservable, partnersPreferencesObservable,
                                          (plans, members, partnersPreferences) -> {
                                              return RxTuples.toTriplet(plans, members, partnersPreferences);
                                          });
                }).switchMap(
                triplet ->
                {
                    // Only the first plan of the team is used.
                    mPlan = triplet.getValue0().get(0);

                    // The member entry for the signed-in user, matched by the user id from me.
                    mMember = triplet.getValue1().findMemberWithUserId(mMe.getUserId());

                    // Null when the partner link was missing, so canDisplayPartnerFlipgive then
                    // keeps its false default.
                    if (triplet.getValue2() != null) {
                        Log.d(TAG, "***=> triplet.getValue2() != null");

                        PartnersPreference partnersPreference = triplet.getValue2().get(0);
                        if (partnersPreference != null) {
                            Log.d(TAG, "***=> PartnerPreferences == partnersPreference.getCanDisplayPartner()" + partnersPreference.getCanDisplayPartner());
                            canDisplayPartnerFlipgive = partnersPreference.getCanDisplayPartner();
                        }
                    }

                    // Completing without items means the subscriber gets no onNext; only the
                    // doOnCompleted block below updates the UI, on the main thread.
                    return Observable.empty();
                }).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> Log.e(TAG, "Error getting data " +
                                                                                       t.getMessage())).doOnCompleted(() ->
                                                                                                                      {
                                                                                                                          // Show event specific details
                                                                                                                          if (!isGame())
                                                                                                                          {
                                                                                                                              // In event mode the opponent field holds the event
                                                                                                                              // name, since createEvent uses its text as
                                                                                                                              // Event.setName, so its hint is relabeled.
                                                                                                                              mToolbar.setTitle(getString(R.string.signup_schedule_an_event));

                                                                                                                              mOpponent.setHint(getString(R.string.event_name));
                                                                                                                          }
                                                                                                                          // Show game specific details
                                                                                                                          else
                                                                                                                          {
                                                                                                                              mToolbar.setTitle(getString(R.string.team_wizard_schedule_title));
                                                                                                                          }
                                                                                                                      }
        ).subscribe(o -> {}, t -> {});
    }

    @Override
    public boolean allowSkip()
    {
        // Skipping is always offered on this step, while exiting the wizard never is.
        return true;
    }

    @Override
    public boolean allowExit()
    {
        return false;
    }

    @Override
    public boolean hasFooter()
    {
        return true;
    }

    @Override
    public int backOutMessage()
    {
        // This and the next three methods pick the sign-up wording when the wizard type in the
        // values is SIGNUP and the team-creation wording otherwise.
        if (getValues().get(TEAM_WIZARD_TYPE) == TeamWizardType.SIGNUP)
        {
            return R.string.signup_schedule_dialog_message;
        }

        return R.string.team_wizard_schedule_dialog_message;
    }

    @Override
    public int backOutTitle()
    {
        if (getValues().get(TEAM_WIZARD_TYPE) == TeamWizardType.SIGNUP)
        {
            return R.string.signup_schedule_dialog_title;
        }
        return R.string.team_wizard_schedule_dialog_title;
    }

    @Override
    public int backOutPositiveButton()
    {
        if (getValues().get(TEAM_WIZARD_TYPE) == TeamWizardType.SIGNUP)
        {
            return R.string.signup_schedule_dialog_pos;
        }

        return R.string.team_wizard_schedule_dialog_pos;
    }

    @Override
    public int backOutNegativeButton()
    {
        if (getValues().get(TEAM_WIZARD_TYPE) == TeamWizardType.SIGNUP)
        {
            return R.string.signup_schedule_dialog_neg;
        }

        return R.string.team_wizard_schedule_dialog_neg;
    }

    /**
     * Three server creates run in sequence because the event needs the ids returned by the
     * location and opponent creates.
     */
    private void createEvent()
    {
        Location location = new Location();
        // The address is sent only when entered, while the location name is always set from
        // mLocation.
        if (!mAddress.isEmpty())
        {
            location.setAddress(mAddress.toString());
        }
        location.setName(mLocation.toString());
        location.setTeamId(mTeamId);

        mDataManager.create(Locations.class, mRoot.getLink("locations"), new Template(location
                .data))
                    .switchMap(
                locations ->
                {
                    mLocationId = locations.get(0).getId();
                    // In event mode this emits null instead of creating an opponent, and the next
                    // step then leaves mOpponentId untouched.
                    if (!isGame())
                    {
                        return Observable.just(null);
                    }

                    // The opponent is named from the same text field that holds the event name in
                    // event mode.
                    Opponent opponent = new Opponent();
                    opponent.setName(mOpponent.toString());
                    opponent.setTeamId(mTeamId);

                    return mDataManager.create(Opponents.class, mRoot.getLink("opponents"), new Template(opponent.data));
                }).switchMap(
                opponents ->
                {
                    if (opponents != null)
                    {
                        mOpponentId = opponents.get(0).getId();
                    }

                    Event event = new Event();
                    event.setTeamId(String.valueOf(mTeamId));

                    event.setIsGame(isGame());
                    // A game is linked to the created opponent, while an event takes the field's
                    // text as its own name.
                    if (event.isGame())
                    {
                        event.setOpponentId(String.valueOf(mOpponentId));
                    }
                    else
                    {
                        event.setName(mOpponent.toString());
                    }

                    event.setLocationId(String.valueOf(mLocationId));

                    String stringDate;
                    // Without a time only the date text is parsed; otherwise the two are joined by
                    // a single space to match COMPLETE_TIME_FORMAT.
                    if (TextUtils.isEmpty(mTime.toString()))
                    {
                        stringDate = mDate.toString();
                    }
                    else
                    {
                        stringDate = mDate.toString() + " " + mTime.toString();
                    }

                    try
                    {
                        String serverFormatDate;
                        Date date;
                        // A date-only entry parses to local midnight and the event is marked TBD.
                        // On a device at UTC-5, that midnight prints below as 05:00 UTC on the
                        // same day.
                        if (TextUtils.isEmpty(mTime.toString()))
                        {
                            date = DATE_MMM_D_YYYY_FORMAT.parse(stringDate);
                            event.setIsTbd(true);
                        }
                        else
                        {
                            date = COMPLETE_TIME_FORMAT.parse(stringDate);
                        }

                        // Prints the parse result as ISO-8601 with milliseconds, converted to UTC,
                        // which is the form sent as the start date.
                        serverFormatDate = ISODateTimeFormat
                                .dateTime()
                                .withZoneUTC()
                                .print(date
                                        .getTime());

                        event.setStartDate(serverFormatDate);

                    }
                    catch (ParseException e)
                    {
                        e.printStackTrace();
                    }

                    // The event request runs on the io scheduler set below; only the step after
                    // observeOn runs on the main thread.
                    return mDataManager.create(Events.class, mRoot.getLink("events"), new Template(event.data));

                }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .switchMap(
                events ->
                {
                    // Runs on the main thread because of observeOn, since it navigates. The
                    // analytics category follows the wizard type and the action follows whether
                    // the server returned a game.
                    mEvent = events.get(0);
                    Analytics.INSTANCE.logEvent(mTeamWizardType == TeamWizardType.SIGNUP ? "Sign Up" :
                                              "New Team", mEvent
                                              .isGame() ? "New Game" : "New Event");

                    // Same order as onSkip: partner screen first, then payments for a non-trial
                    // plan, otherwise end the wizard.
                    if (canDisplayPartnerFlipgive)
                    {
                        nextController(TeamWizardPartnerFlipGiveController.newInstance(), TeamWizardPartnerFlipGiveController.class.getName());
                    }
                    else if (!mPlan.isTrial())
                    {
                        nextController(PlanPaymentController.newInstance(), PlanPaymentController.class.getName());
                    }
                    else
                    {
                        endWizard();
                    }

                    return Observable.empty();
                }).subscribe(o -> {}, t ->
                {
                    // An error at any of the three creates lands here. The user stays on this
                    // step, and showProgress is called as in the validation-failure path.
                    Log.e(TAG, "Error creating event " + t.getMessage());
                    showProgress();
                });
    }

    @Override
    protected String getScreenName()
    {
        // Four screen names result from the wizard type and isGame(); any type other than SIGNUP
        // counts as standalone.
        if (mTeamWizardType == TeamWizardType.SIGNUP)
        {
            return isGame() ? GA_SCREEN_NAME_SIGNUP_GAME : GA_SCREEN_NAME_SIGNUP_EVENT;
        }
        else
        {
            return isGame() ? GA_SCREEN_NAME_STANDALONE_GAME : GA_SCREEN_NAME_STANDALONE_EVENT;
        }
    }

    /**
     * Shared by the opponent, location and date fields. Adding characters without replacing any,
     * for example the first keystroke (before 0, count 1), switches the label to Next. Deleting
     * the last character of a field (before 1, count 0) switches it back to Skip, but only when
     * all three fields are then empty.
     */
    public ValidationTextInputLayout.OnTextChangedListener mOnTextChangedListener =
            new ValidationTextInputLayout.OnTextChangedListener()
            {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    if (count > 0 && before <= 0)
                    {
                        setFooterActionLabelCustom(getString(R.string.wizard_next));
                    }
                    else if (mOpponent.isEmpty() && mLocation.isEmpty() && mDate.isEmpty())
                    {
                        setFooterActionLabelCustom(getString(R.string.wizard_skip));
                    }
                }

                @Override
                public void onBeforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onAfterTextChanged(Editable s)
                {

                }
            };
}
