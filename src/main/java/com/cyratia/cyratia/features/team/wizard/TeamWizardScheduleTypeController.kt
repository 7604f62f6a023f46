/*
 * Wizard step where the user chooses to add a game or an event to a team's schedule, or skips on.
 * onAttach reads the team id and wizard type from the shared values before calling the base
 * attach. getData chains loads of the root, the current user, the team with the sports list, and
 * then the plan, members and optional partner preferences, storing results in fields. setupViews
 * runs on the main thread only once that chain completes. onSkip reads the plan and partner flag
 * that getData stored to pick the next screen.
 */
package com.cyratia.cyratia.features.team.wizard

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.Toolbar

import com.cyratia.cyratia.R
import com.cyratia.api.models.Me
import com.cyratia.api.models.Members
import com.cyratia.api.models.PartnersPreferences
import com.cyratia.api.models.Plans
import com.cyratia.api.models.Root
import com.cyratia.api.models.Sports
import com.cyratia.api.models.items.Plan
import com.cyratia.api.models.items.Team
import com.cyratia.core.CoreApplication
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.managers.TeamManager
import com.cyratia.core.utils.RxTuples

import org.javatuples.Triplet

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class TeamWizardScheduleTypeController : TeamWizardBaseController() {

    private var teamId: String? = null
    private var root: Root? = null
    private var me: Me? = null
    private var team: Team? = null
    /**
     * Stays false unless the team's sport is found and marked non-sport; when true, the add-game
     * button is hidden.
     */
    private var isNonSportGroup: Boolean = false
    /**
     * Stays false when the team has no partner-preferences link or its first preference is null;
     * when true, skipping goes to the partner step.
     */
    private var canDisplayPartnerFlipgive: Boolean = false
    /**
     * First item of the team's plans; while null, skipping leads to the payment step.
     */
    private var plan: Plan? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.controller_team_wizard_schedule_type, container, false)
        val toolbar = view.findViewById<View>(R.id.toolbar_team_wizard_schedule_type) as Toolbar
        toolbar.setTitle(getString(R.string.team_wizard_schedule_type_title))

        return view
    }

    override fun onAttach(view: View) {
        // Both values are read before super.onAttach(view), so they are already set for any work
        // the base attach starts.
        teamId = values.getString(TeamWizardBaseController.TEAM_WIZARD_NEW_TEAM_ID)
        mTeamWizardType = values.get(TeamWizardBaseController.TEAM_WIZARD_TYPE) as TeamWizardBaseController.TeamWizardType?
        super.onAttach(view)
    }

    override fun getData() {
        mDataManager.get(Root::class.java, CoreApplication.rootLink)
                .switchMap { root ->
                    this@TeamWizardScheduleTypeController.root = root
                    // The root is kept in a field because a later step reads its sports link
                    // through root!!.
                    mDataManager.get(Me::class.java, root.getLink("me"))
                }
                .switchMap { me ->
                    this@TeamWizardScheduleTypeController.me = me
                    // The user's id and email are copied into the shared values bundle as soon as
                    // the user loads.
                    values.putString(TeamWizardBaseController.TEAM_WIZARD_USER_ID, me.userId)
                    values.putString(TeamWizardBaseController.TEAM_WIZARD_USER_EMAIL, me.email)
                    // The zip emits a pair only after both the team lookup and the sports list
                    // have emitted, so the next step gets both together.
                    Observable.zip(TeamManager.getInstance().getTeamWithId(this@TeamWizardScheduleTypeController.teamId), mDataManager.get(Sports::class.java, this@TeamWizardScheduleTypeController.root!!.getLink("sports")), RxTuples::toPair)
                }
                .switchMap { pair ->
                    val team = pair.value0.findTeamWithId(this@TeamWizardScheduleTypeController.teamId)
                    val sports = pair.value1

                    // If the team id is not found, team!! throws and the error reaches doOnError.
                    // An unknown sport id falls back to false.
                    this@TeamWizardScheduleTypeController.isNonSportGroup = sports.findSportWithId(team!!.sportId)?.isNonSport ?: false
                    // Partner preferences are only requested when the team exposes the link; otherwise a null slot is zipped in
                    Observable.zip(mDataManager.get(Plans::class.java, team.getLink("plan")), mDataManager.get(Members::class.java, team.getLink("members")), if (team.getLink("partners_preferences_flip_give") != null) {Log.d(TAG, "***=> PartnerPreferences link is present")
                        mDataManager.get(PartnersPreferences::class.java, team.getLink("partners_preferences_flip_give"))} else {Observable.just(null)}, RxTuples::toTriplet)
                }
                .switchMap { triplet: Triplet<Plans, Members, PartnersPreferences?> ->
                    this@TeamWizardScheduleTypeController.plan = triplet.value0[0]

                    // value2 is null when the team had no partner-preferences link and the null
                    // slot was zipped in.
                    if (triplet.value2 != null) {
                        Log.d(TAG, "***=> triplet.getValue2() != null")
                        val partnersPreferences = (triplet.value2 as PartnersPreferences)
                        val partnerPreference = partnersPreferences[0]
                        if (partnerPreference != null){
                            Log.d(TAG, "***=> PartnerPreferences == partnersPreference.getCanDisplayPartner()" + partnerPreference.canDisplayPartner)
                            canDisplayPartnerFlipgive = partnerPreference.canDisplayPartner
                        }
                    }

                    // The step emits no items, so the only outcome is completion (or an error),
                    // which drives doOnCompleted.
                    Observable.empty<Nothing>()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { throwable -> Log.e(TAG, "Error getting data " + throwable.message) }
                .doOnCompleted { this.setupViews() }
                .subscribe({ _ -> }, { _ -> })
    }

    private fun setupViews() {
        // The view can be null if the controller is detached before the data arrives; in that case
        // nothing is set up.
        val view = view
        if (view != null) {
            val addGameButton = view.findViewById<View>(R.id.button_team_wizard_schedule_type_add_game) as Button
            addGameButton.visibility = if (isNonSportGroup) View.GONE else View.VISIBLE
            addGameButton.setOnClickListener {
                Analytics.logEvent(if (mTeamWizardType == TeamWizardType.SIGNUP) "Sign Up" else "New Team", "Add Game")
                // The flag passed to newInstance tells the next screen the choice: true for a game
                // here, false for an event below.
                nextController(TeamWizardScheduleController.newInstance(true), TeamWizardScheduleController::class.java.simpleName)
            }

            val addEventButton = view.findViewById<View>(R.id.button_team_wizard_schedule_type_add_event) as Button
            addEventButton.visibility = View.VISIBLE
            addEventButton.setOnClickListener {
                Analytics.logEvent(if (mTeamWizardType == TeamWizardType.SIGNUP) "Sign Up" else "New Team", "Add Event")
                nextController(TeamWizardScheduleController.newInstance(false), TeamWizardScheduleController::class.java.simpleName)
            }
        }
    }

    override fun hasFooter(): Boolean {
        return true
    }

    override fun onPrevious() {
        router.popCurrentController()
    }

    override fun allowSkip(): Boolean {
        return true
    }

    override fun onSkip() {
        // The partner step comes first. Without it, a trial plan ends the wizard and any other
        // case goes to payment. Example: no partner link and a trial plan leads to endWizard().
        if (canDisplayPartnerFlipgive) {
            nextController(TeamWizardPartnerFlipGiveController.newInstance(), TeamWizardPartnerFlipGiveController::class.java.name)
        } else {
            if (null != plan && plan!!.isTrial) {
                endWizard()
            } else {
                nextController(PlanPaymentController.newInstance(), PlanPaymentController::class.java.name)
            }
        }
    }

    override fun onNext() {
    }

    override fun getScreenName(): String {
        // The analytics screen name depends on whether the wizard was opened from sign-up or from
        // team creation.
        return if (mTeamWizardType === TeamWizardBaseController.TeamWizardType.SIGNUP) GA_SCREEN_NAME_SIGNUP else GA_SCREEN_NAME_STANDALONE
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun backOutTitle(): Int {
        return R.string.team_wizard_coach_dialog_title
    }

    override fun backOutMessage(): Int {
        return R.string.team_wizard_coach_dialog_message
    }

    override fun backOutPositiveButton(): Int {
        return R.string.team_wizard_coach_dialog_pos
    }

    override fun backOutNegativeButton(): Int {
        return R.string.team_wizard_coach_dialog_neg
    }

    override fun allowExit(): Boolean {
        return true
    }

    companion object {

        fun newInstance(): TeamWizardScheduleTypeController {
            return TeamWizardScheduleTypeController()
        }

        private val GA_SCREEN_NAME_SIGNUP = "Sign Up Add Schedule"
        private val GA_SCREEN_NAME_STANDALONE = "Create Team Add Schedule"
        internal val TAG = TeamWizardScheduleTypeController::class.java.simpleName
    }
}
