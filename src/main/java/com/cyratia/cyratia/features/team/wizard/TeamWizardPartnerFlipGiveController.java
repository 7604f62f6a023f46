/*
 * Wizard step that offers to enable fundraising with a partner for the new team. getData chains
 * requests for the root, the current user, the team with its enable_fundraising command, and the
 * team's plan. Enable, either from the button or from onNext, posts that command with the team id
 * and a default goal. Skip records a different wizard message. After a successful enable or a
 * skip, the flow goes to plan payment when the plan is not a trial and otherwise ends the wizard.
 * The terms text is built from URLs that the app settings repository may override.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.api.models.Me;
import com.cyratia.api.models.Plans;
import com.cyratia.api.models.Root;
import com.cyratia.api.models.Teams;
import com.cyratia.api.models.internal.Command;
import com.cyratia.api.models.items.Plan;
import com.cyratia.api.models.items.Team;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.data.repository.AppSettingsRepository;
import com.cyratia.core.managers.TeamManager;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.di.Injector;
import com.cyratia.cyratia.features.team.tabs.LegacyTeamRepositories;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamWizardPartnerFlipGiveController extends TeamWizardBaseController  {
    private static final String TAG = TeamWizardPartnerFlipGiveController.class.getSimpleName();
    private static final String GA_SCREEN_NAME_SIGNUP = "Sign Up Partner FlipGive";
    private static final String GA_SCREEN_NAME_STANDALONE = "Create Team Partner FlipGive";
    /**
     * Goal sent with the enable command: 200000 cents, which is 2000.00 in the currency's major
     * unit.
     */
    private static final int DEFAULT_GOAL_AMOUNT_CENTS = 200000;

    private Root mRoot;
    private Me mMe;
    private Team mTeam;
    private Plan mPlan;
    private String mTeamId;
    /**
     * Built-in URLs that stay in use when setRemoteConfigDefaults cannot read the repository.
     */
    private String mTermsLink = "https://www.flipgive.com/pages/terms-of-use";
    private String mPrivacyLink = "https://www.flipgive.com/pages/privacy";
    /**
     * Taken from the team list in getData; enablePartner builds its request URL from this
     * command's href.
     */
    private Command mEnableFundraisingCommand;

    Toolbar mToolbar;

    Button mEnableButton;

    TextView mNoThanksLink;

    TextView mTermsOfUse;

    public static TeamWizardPartnerFlipGiveController newInstance() {
        return new TeamWizardPartnerFlipGiveController();
    }

    @Override protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_team_wizard_partner_flipgive, container, false);
        ButterKnife.bind(this, view);
        mToolbar.setTitle(getString(R.string.team_wizard_partner_flipgive_title));
        return view;
    }

    /**
     * This step places no conditions: it is always valid and always allows exit and skip, and it
     * shows a footer.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean allowExit() {
        return true;
    }

    @Override
    public boolean allowSkip() {
        return true;
    }

    @Override
    public boolean hasFooter() {
        return true;
    }

    /**
     * String resources for the back-out dialog, used as its title, message and buttons.
     */
    @Override
    public int backOutMessage() {
        return R.string.team_wizard_partner_flipgive_dialog_message;
    }

    @Override
    public int backOutNegativeButton() {
        return R.string.team_wizard_partner_flipgive_dialog_neg;
    }

    @Override
    public int backOutPositiveButton() {
        return R.string.team_wizard_partner_flipgive_dialog_pos;
    }

    @Override
    public int backOutTitle() {
        return R.string.team_wizard_partner_flipgive_dialog_title;
    }

    @Override
    public void onPrevious() {}

    /**
     * Any exception while reading the repository is logged, and the URLs keep their earlier
     * values, the built-in ones on first attach.
     */
    private void setRemoteConfigDefaults() {
        try {
            AppSettingsRepository appSettingsRepository = LegacyTeamRepositories.appSettingsRepository();

            mTermsLink = appSettingsRepository.getFlipGiveTermsUrl();
            mPrivacyLink = appSettingsRepository.getFlipGivePrivacyUrl();

        } catch (Exception e) {
            // If we could not connect to Remote Config, just log and use default values
            Log.i(TAG, "***=> Could not connect to remote config - Using default values");
            Log.i(TAG, "Exception " + e.toString());
        }
    }

    @Override
    protected void onAttach(View view) {
        // The team id and wizard type are read from the shared wizard values before
        // super.onAttach, so they are set before the base class runs.
        mTeamId = getValues().getString(TEAM_WIZARD_NEW_TEAM_ID);
        mTeamWizardType = (TeamWizardBaseController.TeamWizardType) getValues().get(TEAM_WIZARD_TYPE);
        super.onAttach(view);

        // The enable button and the no-thanks link run the same paths as onNext and onSkip, except
        // that the button does not show the saving state.
        mEnableButton.setOnClickListener(click -> {
                    Analytics.INSTANCE.logEvent("FlipGive Setup", "Click Enable Team Funding");
                    enablePartner();
                }
        );

        mNoThanksLink.setOnClickListener(click -> {
            Analytics.INSTANCE.logEvent("FlipGive Setup", "Click No Thanks");
            onSkip();
        });

        // Must run before the blurb is formatted, since the format uses mTermsLink and
        // mPrivacyLink.
        setRemoteConfigDefaults();

        // The blurb receives the terms URL first and the privacy URL second; it is parsed as HTML,
        // and LinkMovementMethod makes its links open on tap.
        String termsPrivacy = String.format(
                getString(R.string.team_wizard_partner_flipgive_terms_and_conditions_blurb),
                mTermsLink, mPrivacyLink);

        mTermsOfUse.setText(Html.fromHtml(termsPrivacy));
        mTermsOfUse.setClickable(true);
        mTermsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
        mTermsOfUse.setLinkTextColor(getResources().getColor(R.color.text_link));
    }

    @Override
    public void onNext() {
        // Shows the saving state, then sends the same enable request that the button sends.
        showSaving();
        enablePartner();
    }

    @Override
    public void onSkip() {
        // Stores the message that a later wizard step can show, then picks the next step from the
        // plan, so mPlan must already be loaded.
        getValues().putString(TeamWizardBaseController.WIZARD_MESSAGE,
                "Don 't worry, you can enable FlipGive later on.");

        if (!mPlan.isTrial()) {
            nextController(PlanPaymentController.newInstance(), PlanPaymentController.class.getName());
        } else {
            endWizard();
        }
    }

    @Override
    protected boolean hasData() {
        // All four requests in the getData chain must have finished before the step counts as
        // having data.
        return mRoot != null &&
                mMe != null &&
                mTeam != null &&
                mPlan != null;
    }

    @Override
    protected void getData() {
        // Each request depends on the one before: the root gives the me link, and the plan link
        // comes from the team found by id.
        mDataManager
                .get(Root.class, CoreApplication.Companion.getRootLink())
                .switchMap(root -> {
                    mRoot = root;
                    return mDataManager.get(Me.class, mRoot.getLink("me"));
                })
                .switchMap(me -> {
                    mMe = me;
                    return TeamManager
                            .getInstance()
                            .getTeamWithId(mTeamId);
                })
                .switchMap(teams -> {
                    // Picks this team out of the returned list and keeps the list's
                    // enable_fundraising command for enablePartner.
                    mTeam = teams.findTeamWithId(mTeamId);
                    mEnableFundraisingCommand = teams.getCommand("enable_fundraising");
                    return mDataManager
                            .get(Plans.class, mTeam.getLink("plan"));
                })
                .switchMap(plans -> {
                    // Only the first plan in the list is used; returning an empty observable
                    // simply completes the chain.
                    mPlan = plans.get(0);
                    return Observable.empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable ->
                        Log.e(TAG, "Error getting data " + throwable.getMessage()))
                .doOnCompleted(() -> {})
                .subscribe();
    }

    @Override
    protected String getScreenName() {
        // Sign-up flows get their own analytics screen name; every other wizard type uses the
        // standalone name.
        if (mTeamWizardType == TeamWizardType.SIGNUP) {
            return GA_SCREEN_NAME_SIGNUP;
        } else {
            return GA_SCREEN_NAME_STANDALONE;
        }
    }

    private void enablePartner() {
        // The parameters go in the query string, e.g. the command's href followed by
        // ?team_id=<id>&goal_cents=200000, and the create call sends a null body.
        StringBuilder postData = new StringBuilder()
                .append("team_id=").append(mTeamId)
                .append("&")
                .append("goal_cents=").append(DEFAULT_GOAL_AMOUNT_CENTS);

        Log.d(TAG, "***=> Sending command " + postData.toString());

        String url = mEnableFundraisingCommand.getHref() + "?" + postData.toString();

        mDataManager
            .create(Teams.class, url, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap(response -> {
                // On success the message records that fundraising is on, and the same trial check
                // as onSkip picks the next step. Errors are only logged, so the screen stays where
                // it is.
                getValues().putString(TeamWizardBaseController.WIZARD_MESSAGE,
                        "FlipGive has been enabled.");

                if (!mPlan.isTrial()) {
                    nextController(PlanPaymentController.newInstance(), PlanPaymentController.class.getName());
                } else {
                    endWizard();
                }
                return Observable.empty();
            })
            .doOnError(throwable ->
                    Log.e(TAG, "Error enabling FlipGive " + throwable.getMessage()))
            .subscribe();
    }
}
