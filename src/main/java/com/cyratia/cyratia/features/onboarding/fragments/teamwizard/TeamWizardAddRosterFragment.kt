/*
 * Adds members to a team's roster during the onboarding wizard by one of three routes: quick
 * manual entry, import from phone contacts, or import from another team. Each route starts its own
 * activity under a separate request code. onActivityResult adds the returned "member_count" to a
 * running total, refreshes the label and asks the hosting OnboardingActivity to show its next
 * action. The contacts route first goes through a READ_CONTACTS check, an optional rationale
 * dialog and onRequestPermissionsResult. The footer moves on to scheduling, skips to it or pops
 * back, using team, member, signup and group values from the activity-scoped view model.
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
import com.cyratia.cyratia.databinding.FragmentTeamWizardAddRosterBinding
import com.cyratia.cyratia.features.imports.contacts.ImportContactsActivity
import com.cyratia.cyratia.features.imports.members.ImportMembersActivity
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardInviteCoachViewModel
import com.cyratia.cyratia.features.roster.quickadd.QuickAddRosterActivity
import com.cyratia.cyratia.features.onboarding.fragments.signup.WizardFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.EnumSet
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(WizardFragment::class)
class TeamWizardAddRosterFragment @Inject constructor() : Hilt_TeamWizardAddRosterFragment(),
    FooterButton.FooterConfiguration, FooterButton.OnFooterActionListener {

    /**
     * Runs in the constructor, so the status-bar setting is applied before any view lifecycle
     * callback.
     */
    init {
        setStatusBarIconsDark(false)
    }

    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics
    /**
     * Scoped to the hosting activity, so other fragments in the same activity share this instance;
     * it is filled from this fragment's arguments in onViewCreated.
     */
    private val viewModel: TeamWizardInviteCoachViewModel by activityViewModels()
    /**
     * Set in onCreateView and only read from view callbacks and activity results after that.
     */
    private var binding: FragmentTeamWizardAddRosterBinding by autoCleared()
    /**
     * Running total across all three routes, held only in memory and starting at 0 for each
     * fragment instance. For example, a quick add returning 3 and then a contacts import returning
     * 2 makes the label show 5.
     */
    private var addedCount: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeamWizardAddRosterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before isGroup, teamId, memberId and fromSignup are read below and in the click
        // handlers.
        viewModel.initialize(arguments.toArgs())
        binding.textViewTeamWizardRosterSubtitle.setText(if (viewModel.isGroup) R.string.team_wizard_roster_group_subtitle else R.string.team_wizard_roster_subtitle)
        binding.buttonTeamWizardRosterManual.setOnClickListener {
            cyraTiaAnalytics.track(
                RosterAddModeSelected(RosterAddModeSelected.RosterAddMode.ROSTER_QUICK_ADD)
            )
            navigateToManualRoster(
                viewModel.teamId,
                viewModel.memberId,
                viewModel.fromSignup
            )
        }
        binding.buttonTeamWizardRosterImport.setOnClickListener {
            cyraTiaAnalytics.track(
                RosterAddModeSelected(RosterAddModeSelected.RosterAddMode.IMPORT_FROM_PHONE_CONTACTS)
            )
            checkContactsPermission()
        }

        // In the signup flow the another-team import is hidden and gets no listener, so only the
        // manual and contacts routes are offered.
        if (viewModel.fromSignup) {
            binding.buttonTeamWizardTeamImport.visibility = View.GONE
        } else {
            binding.buttonTeamWizardTeamImport.setOnClickListener {
                cyraTiaAnalytics.track(
                    RosterAddModeSelected(RosterAddModeSelected.RosterAddMode.IMPORT_FROM_ANOTHER_TEAM)
                )
                navigateToImportMembers(viewModel.teamId, viewModel.memberId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from a launched import or quick-add activity
        // logs the screen again.
        cyraTiaAnalytics.track(
            ScreenViewed(ScreenViewed.ScreenName.ONBOARDING_ADD_YOUR_ROSTER)
        )
    }

    /**
     * Each request code is paired with the success code its activity reports. Quick add counts
     * only on RESULT_OK, and both imports count only on RESULT_UPDATED. Any other result, such as
     * a cancel, leaves the count and label unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_MANUAL_ROSTER) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or a missing extra adds 0, but a matching success code still
                // updates the label and triggers the next action.
                addedCount += data?.extras?.getInt("member_count") ?: 0
                binding.textViewTeamWizardRosterMembersAdded.text =
                    String.format(getString(R.string.team_wizard_roster_members_added), addedCount)
                (activity as? OnboardingActivity)?.showNextAction()
            }
        } else if (requestCode == REQUEST_CODE_IMPORT_CONTACTS) {
            // The import screens report new members with result code RESULT_UPDATED
            if (resultCode == BaseMVPActivity.RESULT_UPDATED) {
                addedCount += data?.extras?.getInt("member_count") ?: 0
                binding.textViewTeamWizardRosterMembersAdded.text =
                    String.format(getString(R.string.team_wizard_roster_members_added), addedCount)
                (activity as? OnboardingActivity)?.showNextAction()
            }
        } else if (requestCode == REQUEST_CODE_IMPORT_MEMBERS) {
            // Import from another team reports new members with the same result code RESULT_UPDATED as the
            // contacts import.
            if (resultCode == BaseMVPActivity.RESULT_UPDATED) {
                addedCount += data?.extras?.getInt("member_count") ?: 0
                binding.textViewTeamWizardRosterMembersAdded.text =
                    String.format(getString(R.string.team_wizard_roster_members_added), addedCount)
                (activity as? OnboardingActivity)?.showNextAction()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_CONTACTS_PERMISSION) {
            // An empty grantResults, as happens when the request is interrupted, is handled as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                importContacts()
            } else {
                // Every denial shows the same message, whether or not the user chose not to be
                // asked again.
                Notify.info(view, R.string.import_contacts_permission_never_ask_again)
            }
        }
    }

    override fun configureFooter(footer: FooterButton) {
        footer.visibility = View.VISIBLE
        // Reads the raw "from_signup" argument rather than the view model. Absent arguments or a
        // missing key fall back to false and show 45.
        footer.showProgress(if (arguments?.getBoolean("from_signup") == true) 70 else 45)
        footer.showBack()
        // The right action starts as skip, while ACTION_NEXT is still handled in onFooterAction.
        footer.setRightActionLabel(FooterButton.ACTION_SKIP)
    }

    override fun onFooterAction(action: String) {
        // Actions other than next, skip and back are ignored.
        when (action) {
            FooterButton.ACTION_NEXT -> onNext()
            FooterButton.ACTION_SKIP -> {
                cyraTiaAnalytics.track(
                    OnboardingButtonClicked(OnboardingButtonClicked.OnboardingButtonName.SKIP, OnboardingButtonClicked.ScreenName.ONBOARDING_ADD_YOUR_ROSTER)
                )
                onSkip()
            }
            FooterButton.ACTION_BACK -> {
                // Returns to the previous wizard step, which this fragment's back stack entry
                // belongs to.
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Leads to the same schedule step as onSkip; only the snackbar text and the analytics differ.
     */
    private fun onNext() {
        Notify.info(view, "Your roster has been created. Woohoo!")
        (activity as? OnboardingActivity)?.navigateToSchedule(viewModel.fromSignup, viewModel.isGroup)
    }

    private fun onSkip() {
        Notify.info(view, "Don 't worry, you can add roster members later.")
        (activity as? OnboardingActivity)?.navigateToSchedule(viewModel.fromSignup, viewModel.isGroup)
    }

    /**
     * Flow: if the permission is already granted, the import starts at once. If the user has
     * declined before, a rationale dialog is shown and the request is made only when OK is tapped.
     * Otherwise the permission is requested directly. Answers arrive in onRequestPermissionsResult
     * under REQUEST_CODE_CONTACTS_PERMISSION. Nothing happens while the fragment is detached from
     * an activity.
     */
    private fun checkContactsPermission() {
        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        it,
                        Manifest.permission.READ_CONTACTS
                    )
                ) {
                    AlertDialog.Builder(it)
                        .setMessage(R.string.import_contacts_permission_explanation)
                        .setTitle(R.string.import_contacts_permission_title)
                        .setPositiveButton(getString(R.string.global_ok).uppercase(Locale.getDefault())) { _, _ ->
                            requestPermissions(
                                arrayOf(Manifest.permission.READ_CONTACTS),
                                REQUEST_CODE_CONTACTS_PERMISSION
                            )
                        }
                        .show()
                } else {
                    // Uses the fragment's requestPermissions so the result is delivered to this
                    // fragment's onRequestPermissionsResult.
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        REQUEST_CODE_CONTACTS_PERMISSION
                    )
                }
            } else {
                importContacts()
            }
        }
    }

    private fun importContacts() {
        navigateToImportContacts(viewModel.teamId, viewModel.memberId)
    }

    /**
     * The member id is passed as notifyAsMemberId, and contacts are imported with the
     * IMPORT_PLAYER flag only.
     */
    private fun navigateToImportContacts(teamId: String, notifyAsMemberId: String) {
        val intent = ImportContactsActivity.newIntent(
            activity, teamId, notifyAsMemberId, EnumSet.of(
                ImportContactsActivity.ImportContactsFlag.IMPORT_PLAYER
            )
        )
        // The result comes back through onActivityResult under REQUEST_CODE_IMPORT_CONTACTS.
        startActivityForResult(
            intent,
            REQUEST_CODE_IMPORT_CONTACTS
        )
    }

    private fun navigateToManualRoster(teamId: String, memberId: String, fromSignup: Boolean) {
        val intent = QuickAddRosterActivity.newIntent(activity, teamId, fromSignup, memberId, false)
        // Launched from the fragment so onActivityResult here receives the RESULT_OK and
        // member_count.
        startActivityForResult(intent, REQUEST_CODE_MANUAL_ROSTER)
    }

    private fun navigateToImportMembers(teamId: String, notifyAsMemberId: String) {
        val intent = ImportMembersActivity.newIntent(activity, teamId, notifyAsMemberId)
        // Result comes back under REQUEST_CODE_IMPORT_MEMBERS with RESULT_UPDATED when members
        // were added.
        startActivityForResult(intent, REQUEST_CODE_IMPORT_MEMBERS)
    }

    companion object {
        /**
         * Request codes must stay distinct, because onActivityResult and
         * onRequestPermissionsResult choose their branch by comparing against them.
         */
        private const val REQUEST_CODE_MANUAL_ROSTER = 100
        private const val REQUEST_CODE_IMPORT_CONTACTS = 101
        private const val REQUEST_CODE_IMPORT_MEMBERS = 102
        private const val REQUEST_CODE_CONTACTS_PERMISSION = 200
    }
}
