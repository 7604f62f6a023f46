/*
 * Base class for the team wizard steps. It picks the exit dialog text by wizard type, runs the
 * exit and finish flow, works out the progress percentage, saves and restores per-step state, and
 * reacts to unrecoverable errors. Steps pass data through the shared getValues() bundle under the
 * TEAM_WIZARD_* keys: wizard type, the new team, member and contact ids, and the user id and
 * email. endWizard either logs the user in and opens the new team, or falls back to logOut, which
 * signs out only for SIGNUP and then finishes the activity.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cyratia.api.models.ImportableMembers;
import com.cyratia.api.models.Me;
import com.cyratia.api.models.Members;
import com.cyratia.api.models.Root;
import com.cyratia.api.models.Teams;
import com.cyratia.api.models.items.Team;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.events.UnrecoverableEvent;
import com.cyratia.core.managers.TeamManager;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.session.UserSession;
import com.cyratia.core.utils.Notify;
import com.cyratia.core.views.ui.WizardStep;
import com.cyratia.lumberjack.Lumberjack;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.SignoutHelper;
import com.cyratia.cyratia.base.WizardBaseController;
import com.cyratia.cyratia.base.session.AppSessionLegacyLoginKt;
import com.cyratia.cyratia.base.di.Injector;
import com.cyratia.cyratia.features.team.tabs.LegacyTeamRepositories;
import com.cyratia.cyratia.features.user.UserActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class TeamWizardBaseController extends WizardBaseController implements WizardStep {
    /**
     * Any type other than STANDALONE is treated as following earlier signup steps when progress is
     * worked out.
     */
    public enum TeamWizardType {
        STANDALONE,
        SIGNUP,
        SIGNUP_EXISTING_USER
    }

    private static final String TAG = TeamWizardBaseController.class.getSimpleName();

    /**
     * These are keys into the shared wizard values bundle, read and written by every step.
     */
    public static String TEAM_WIZARD_TYPE = "team_wizard_type";
    public static String TEAM_WIZARD_NEW_TEAM_ID = "team_wizard_new_team_id";
    public static String TEAM_WIZARD_NEW_MEMBER_ID = "team_wizard_new_member_id";
    public static String TEAM_WIZARD_NEW_CONTACT_ID = "team_wizard_new_contact_id";
    public static String TEAM_WIZARD_USER_ID = "team_wizard_user_id";
    public static String TEAM_WIZARD_USER_EMAIL = "team_wizard_user_email";
    public static String TEAM_WIZARD_PREVIOUS_STEPS_SHOWN = "team_wizard_previous_steps_shown";

    /**
     * Set partway through the refreshCache chain so that a later stage can read the user id.
     */
    private Me mMe;

    /**
     * Saved and restored with instance state. getProgress reads the previous-step count from the
     * values bundle, not from this field.
     */
    protected int mStepsShown;
    protected TeamWizardType mTeamWizardType;

    protected TeamWizardBaseController() {
    }

    @Override
    protected boolean hasData() {
        return false;
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void refreshData() {
    }

    /**
     * False by default, so a step only reports itself valid when it overrides this.
     */
    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public int backOutMessage() {
        // A missing type (null), STANDALONE and SIGNUP_EXISTING_USER all get the team wizard
        // strings. Only SIGNUP gets the signup wording, and the same test picks the text in the
        // three methods below.
        return (getValues().get(TEAM_WIZARD_TYPE) == TeamWizardType.SIGNUP) ? R.string.signup_dialog_message : R.string.team_wizard_dialog_message;
    }

    @Override
    public int backOutTitle() {
        return (getValues().get(TEAM_WIZARD_TYPE) == TeamWizardType.SIGNUP) ? R.string.signup_dialog_title : R.string.team_wizard_dialog_title;
    }

    @Override
    public int backOutPositiveButton() {
        return (getValues().get(TEAM_WIZARD_TYPE) == TeamWizardType.SIGNUP) ? R.string.signup_dialog_pos : R.string.team_wizard_dialog_pos;
    }

    @Override
    public int backOutNegativeButton() {
        return (getValues().get(TEAM_WIZARD_TYPE) == TeamWizardType.SIGNUP) ? R.string.signup_dialog_neg : R.string.team_wizard_dialog_neg;
    }

    @Override
    protected void showExitDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(backOutTitle())
                .setMessage(backOutMessage())
                .setPositiveButton(
                        backOutPositiveButton(),
                        (dialog, which) -> {
                            // The analytics action tells a cancel on the first team step apart
                            // from leaving the setup on a later step. The category is "Sign Up"
                            // only for SIGNUP.
                            if (TeamWizardBaseController.this instanceof TeamWizardTeamController) {
                                if (getValues().get(TEAM_WIZARD_TYPE) == TeamWizardType.SIGNUP) {
                                    Analytics.INSTANCE.logEvent("Sign Up", "Cancel Creating Team", "Dialog");
                                } else {
                                    Analytics.INSTANCE.logEvent("New Team", "Cancel Creating Team", "Dialog");
                                }
                            } else {
                                if (getValues().get(TEAM_WIZARD_TYPE) == TeamWizardType.SIGNUP) {
                                    Analytics.INSTANCE.logEvent("Sign Up", "Exit Team Setup", "Dialog");
                                } else {
                                    Analytics.INSTANCE.logEvent("New Team", "Exit Team Setup", "Dialog");
                                }
                            }

                            // The dialog is dismissed before endWizard, which may finish the
                            // activity or start another one.
                            dialog.dismiss();
                            endWizard();
                        }
                )
                .setNegativeButton(
                        backOutNegativeButton(),
                        (dialog, which) -> dialog.dismiss()
                )
                .create()
                .show();
    }

    @Override
    protected void endWizard() {
        // Both ids must be in the values bundle, so a team was created and the user has a member
        // record in it. Otherwise the wizard simply exits through logOut.
        if (getValues().containsKey(TEAM_WIZARD_NEW_TEAM_ID) && getValues().containsKey(TEAM_WIZARD_NEW_MEMBER_ID)) {
            // Runs asynchronously, and the code below goes on without waiting for it.
            refreshCache(getValues().getString(TEAM_WIZARD_NEW_TEAM_ID));
            String userId = getValues().getString(TEAM_WIZARD_USER_ID);

            AppSession session = Injector.obtainAppComponent(getApplicationContext()).appSession();
            // The session is set up from the stored user id and email, and isLoggedIn is checked
            // next to see whether that worked.
            AppSessionLegacyLoginKt.setUserAfterLogin(session, getApplicationContext(), userId, getValues().getString(TEAM_WIZARD_USER_EMAIL));

            if (session.isLoggedIn()) {
                UserSession userSession = session.userSession();
                // The user's active teams are cleared before the new team is recorded as the
                // session's current team.
                LegacyTeamRepositories.userRepository(userId).clearActiveTeams();

                userSession.setTeam(
                        getValues().getString(TEAM_WIZARD_NEW_TEAM_ID),
                        getValues().getString(TEAM_WIZARD_NEW_CONTACT_ID),
                        getValues().getString(TEAM_WIZARD_NEW_MEMBER_ID)
                );

                Intent intent = new Intent(getActivity(), UserActivity.class);
                // NEW_TASK with CLEAR_TASK drops the wizard and everything under it, so back from
                // UserActivity does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                logOut();
            }

        } else {
            logOut();
        }
    }

    private void logOut() {
        // Only a SIGNUP wizard starts the sign-out intent. Every type finishes the activity.
        if (getValues().getSerializable(TEAM_WIZARD_TYPE) == TeamWizardType.SIGNUP) {
            Intent intent = SignoutHelper.prepSignout(getActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        getActivity().finish();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The fields are written before super runs, and onRestoreInstanceState reads them after
        // super, so the two stay symmetric.
        outState.putSerializable(TEAM_WIZARD_TYPE, mTeamWizardType);
        outState.putInt(TEAM_WIZARD_PREVIOUS_STEPS_SHOWN, mStepsShown);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mTeamWizardType = (TeamWizardType)savedInstanceState.getSerializable(TEAM_WIZARD_TYPE);
        mStepsShown = savedInstanceState.getInt(TEAM_WIZARD_PREVIOUS_STEPS_SHOWN);
    }

    /**
     * Re-fetches the user's teams, the new team's members and its importable members
     * so the data cache reflects the newly created team.
     */
    public void refreshCache(String teamId) {
        mDataManager
                .get(Root.class, CoreApplication.Companion.getRootLink())
                .switchMap(root -> mDataManager.get(Me.class, root.getLink("me")))
                .switchMap(me -> {
                    mMe = me;
                    return TeamManager.getInstance().getAPIMyTeams(me);
                })
                .switchMap((Teams teams) -> {
                    Team team;
                    team = teams.findTeamWithId(teamId);
                    return mDataManager.getAPI(Members.class, team.getLink("members"));
                })
                .switchMap((Members members) -> mDataManager.getAPI(ImportableMembers.class, members.getQuery("importable_members") + "?user_id=" + mMe.getUserId()))
                .switchMap((ImportableMembers importable) -> Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> { }, throwable -> Log.e(TAG, "Cache refresh failed", throwable));
    }

    /**
     * Percentage for the progress bar, using integer division. Standalone: steps = 4. Back stack 1
     * gives 20, back stack 2 gives 100*2/4 = 50, and back stack 4 or more gives 90. Signup with 3
     * earlier steps and back stack 1: current 4, steps 7, 100*4/7 = 57. The current == 1 case is
     * checked first, and the bar never reaches 100.
     */
    @Override
    protected int getProgress() {
        int step = 0;
        int steps = 0;

        TeamWizardType type = (TeamWizardType) getValues().getSerializable(TEAM_WIZARD_TYPE);

        if (type != TeamWizardType.STANDALONE) {
            // getInt returns 0 when no earlier step count was stored.
            int previous = getValues().getInt(TEAM_WIZARD_PREVIOUS_STEPS_SHOWN);
            step = previous;
            steps = previous + 4;
        } else {
            steps = 4;
        }
        int current = step + getRouter().getBackstackSize();

        if (current == 1) {
            return 20;
        } else if (current < steps) {
            return 100 * current / steps;
        } else {
            return 90;
        }
    }

    @Override
    protected void handleUnrecoverableEvent(UnrecoverableEvent unrecoverableEvent) {
        // The error is logged first, then a severe-error notice is shown, and navigation happens
        // 2.5 seconds later so the notice can be seen.
        new Lumberjack().log("Error in TeamWizard", unrecoverableEvent.throwable, "SingleUploadError", true, true);

        Notify.info(getView(), R.string.global_error_severe);
        Observable.timer(2500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // The controller may have lost its activity during the delay, and in that case nothing
            // is done.
            if (getActivity() == null) {
                return;
            }
            // The branch uses the mTeamWizardType field, not the values bundle. Signup just
            // finishes, while other types go back to the team list with CLEAR_TOP.
            if (mTeamWizardType == TeamWizardType.SIGNUP) {
                getActivity().finish();
            } else {
                Intent intent = CoreApplication.Companion.getInstance().getIntentForTeamList(getActivity());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });

    }
}
