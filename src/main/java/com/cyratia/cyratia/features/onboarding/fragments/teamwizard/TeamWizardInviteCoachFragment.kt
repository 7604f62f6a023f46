/*
 * Lets the user add managers or coaches to a team during the setup wizard, either by importing
 * phone contacts or by quick-adding them by hand. Each button records an analytics event and then
 * starts another activity for a result. The contacts path first passes through a READ_CONTACTS
 * permission check. Successful results add the returned member count to a running total, update
 * the summary text and ask the hosting OnboardingActivity to show its next action. The footer's
 * next and skip actions, and the exit dialog, hand navigation back to that activity.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.OnboardingButtonClicked
import com.cyratia.cyratia.analytics.ampli.RosterAddModeSelected
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.core.utils.Notify
import com.cyratia.cyratia.core.views.ui.FooterButton
import com.cyratia.cyratia.databinding.FragmentTeamWizardInviteCoachBinding
import com.cyratia.cyratia.features.imports.contacts.ImportContactsActivity
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardInviteCoachViewModel
import com.cyratia.cyratia.features.roster.quickadd.QuickAddRosterActivity
import com.cyratia.cyratia.features.onboarding.fragments.signup.WizardFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.EnumSet
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt generates Hilt_TeamWizardInviteCoachFragment on top of WizardFragment, which is why the
 * class extends the generated type rather than WizardFragment directly.
 */
@AndroidEntryPoint(WizardFragment::class)
class TeamWizardInviteCoachFragment @Inject constructor(

) : Hilt_TeamWizardInviteCoachFragment(), OnboardingActivity.OnboardingExitListener, FooterButton.FooterConfiguration, FooterButton.OnFooterActionListener {

    /**
     * Scoped to the host activity, so every fragment in that activity shares this instance;
     * teamId, memberId, fromSignup and isGroup are read from it after initialize runs in
     * onViewCreated.
     */
    private val viewModel: TeamWizardInviteCoachViewModel by activityViewModels()

    /**
     * Field-injected by Hilt during attach, so it can be used from the click listeners, onResume
     * and onFooterAction.
     */
    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    /**
     * Assigned in onCreateView; onActivityResult also writes through it, so those result handlers
     * rely on the view still existing.
     */
    private var binding: FragmentTeamWizardInviteCoachBinding by autoCleared()

    /**
     * Running total across both result paths, kept only in memory. For example, a manual add
     * returning 2 followed by an import returning 3 shows 5. A new fragment instance starts again
     * at 0.
     */
    private var addedCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTeamWizardInviteCoachBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the click listeners can fire, because both launch paths pass the
        // viewModel's ids.
        viewModel.initialize(arguments.toArgs())
        binding.buttonTeamWizardInviteCoachImport.setOnClickListener {
            cyraTiaAnalytics.track(
                RosterAddModeSelected(RosterAddModeSelected.RosterAddMode.IMPORT_FROM_PHONE_CONTACTS)
            )
            // The event is tracked before the permission check, so the choice is recorded even if
            // access is later denied.
            checkContactsPermission()
        }
        binding.buttonTeamWizardInviteCoachManual.setOnClickListener {
            cyraTiaAnalytics.track(
                RosterAddModeSelected(RosterAddModeSelected.RosterAddMode.ROSTER_QUICK_ADD)
            )
            navigateToManualRoster(viewModel.teamId, viewModel.memberId, viewModel.fromSignup)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including when the user comes back from the import or quick-add
        // activity.
        cyraTiaAnalytics.track(ScreenViewed(ScreenViewed.ScreenName.ONBOARDING_MANAGER_TEAM_SETUP_WIZARD))
    }

    init {
        // Runs at construction, before any lifecycle callback.
        setStatusBarIconsDark(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes other than the two below are ignored.
        when (requestCode) {
            REQUEST_CODE_MANUAL_ROSTER -> {
                if (resultCode == Activity.RESULT_OK) {
                    // With no extras or no member_count key this adds 0, but the text is still
                    // refreshed and the next action is still shown.
                    addedCount += data?.extras?.getInt("member_count") ?: 0
                    binding.textViewTeamWizardInviteCoachManagersAdded.text = String.format(getString(R.string.team_wizard_coach_managers_added), addedCount)
                    (activity as? OnboardingActivity)?.showNextAction()
                }
            }

            REQUEST_CODE_IMPORT_CONTACTS -> {
                // Result code returned by the contacts import screen after a successful import
                if (resultCode == BaseMVPActivity.RESULT_UPDATED) {
                    addedCount += data?.extras?.getInt("member_count") ?: 0
                    binding.textViewTeamWizardInviteCoachManagersAdded.text = String.format(getString(R.string.team_wizard_coach_managers_added), addedCount)
                    (activity as? OnboardingActivity)?.showNextAction()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_CONTACTS_PERMISSION -> {
                // An empty grantResults array, as when the request is interrupted, is treated the
                // same as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    importContacts()
                } else {
                    // The same message is shown whether the denial is one-time or permanent.
                    Notify.info(view, R.string.import_contacts_permission_never_ask_again)
                }
            }
        }
    }

    override fun onExit() {
        showExitDialog()
    }

    override fun configureFooter(footer: FooterButton) {
        footer.visibility = View.VISIBLE
        // Reads the argument directly rather than the viewModel: 60 when from_signup is true,
        // otherwise 30, including when arguments or the key are absent.
        footer.showProgress(if (arguments?.getBoolean("from_signup") == true) 60 else 30)
        footer.hideBack()
        footer.setRightActionLabel(FooterButton.ACTION_SKIP)
    }

    override fun onFooterAction(action: String) {
        // Unrecognised footer actions fall through with no effect.
        when (action) {
            FooterButton.ACTION_NEXT -> {
                onNext()
            }
            FooterButton.ACTION_SKIP -> {
                cyraTiaAnalytics.track(
                    OnboardingButtonClicked(
                        OnboardingButtonClicked.OnboardingButtonName.SKIP,
                        OnboardingButtonClicked.ScreenName.ONBOARDING_MANAGER_TEAM_SETUP_WIZARD
                    )
                )
                onSkip()
            }
        }
    }

    private fun onNext() {
        // onNext and onSkip differ only in the message; both navigate with the same fromSignup and
        // isGroup values.
        Notify.info(view, "Help is on the way. Invites have been sent.")
        (activity as? OnboardingActivity)?.navigateToAddRoster(viewModel.fromSignup, viewModel.isGroup)
    }

    private fun onSkip() {
        Notify.info(view, "Don 't worry, you can add a manager later on.")
        (activity as? OnboardingActivity)?.navigateToAddRoster(viewModel.fromSignup, viewModel.isGroup)
    }

    private fun checkContactsPermission() {
        // When the fragment is not attached to an activity, the tap does nothing.
        activity?.let { activity ->
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                // When a rationale is due, the permission is requested only after the user taps
                // OK; dismissing the dialog sends no request and no callback.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder(activity)
                        .setMessage(R.string.import_contacts_permission_explanation)
                        .setTitle(R.string.import_contacts_permission_title)
                        .setPositiveButton(getString(R.string.global_ok).uppercase(Locale.getDefault())) { _, _ ->
                            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CODE_CONTACTS_PERMISSION)
                        }
                        .show()
                } else {
                    // The fragment's own requestPermissions is used, so the outcome arrives in
                    // this fragment's onRequestPermissionsResult under
                    // REQUEST_CODE_CONTACTS_PERMISSION.
                    requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CODE_CONTACTS_PERMISSION)
                }
            } else {
                // If permission is already granted, the import screen opens straight away without
                // a dialog.
                importContacts()
            }
        }
    }

    private fun importContacts() {
        navigateToImportContacts(viewModel.teamId, viewModel.memberId, viewModel.fromSignup)
    }

    private fun navigateToImportContacts(teamId: String, memberId: String, fromSignup: Boolean) {
        val intent = ImportContactsActivity.newIntent(
            activity,
            teamId,
            memberId,
            if (fromSignup) {
                // Exactly one flag is passed, chosen by fromSignup, to tell the signup flow apart
                // from standalone team creation.
                EnumSet.of(ImportContactsActivity.ImportContactsFlag.SIGNUP_IMPORT_MANAGER_COACH)
            } else {
                EnumSet.of(ImportContactsActivity.ImportContactsFlag.STANDALONE_CREATE_TEAM_IMPORT_MANAGER_COACH)
            }
        )

        startActivityForResult(intent, REQUEST_CODE_IMPORT_CONTACTS)
    }

    private fun navigateToManualRoster(teamId: String, memberId: String, fromSignup: Boolean) {
        val intent = QuickAddRosterActivity.newIntent(
            activity,
            teamId,
            fromSignup,
            memberId,
            true
        )

        // The result comes back to onActivityResult under REQUEST_CODE_MANUAL_ROSTER.
        startActivityForResult(intent, REQUEST_CODE_MANUAL_ROSTER)
    }

    private fun showExitDialog() {
        // Only the positive button leaves the wizard, through navigateToUserActivity; the negative
        // button just closes the dialog and keeps the user on this step.
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.team_wizard_coach_dialog_title)
            .setMessage(R.string.team_wizard_coach_dialog_message)
            .setPositiveButton(R.string.team_wizard_coach_dialog_pos) { dialog, _ ->
                dialog.dismiss()
                (activity as? OnboardingActivity)?.navigateToUserActivity()
            }
            .setNegativeButton(R.string.team_wizard_coach_dialog_neg) { dialog, _ ->
                dialog.dismiss()
            }

        alertDialog.show()
    }

    companion object {
        /**
         * The three values only need to be distinct from one another so that onActivityResult and
         * onRequestPermissionsResult can route each callback.
         */
        private const val REQUEST_CODE_MANUAL_ROSTER = 100
        private const val REQUEST_CODE_IMPORT_CONTACTS = 101
        private const val REQUEST_CODE_CONTACTS_PERMISSION = 200
    }
}
