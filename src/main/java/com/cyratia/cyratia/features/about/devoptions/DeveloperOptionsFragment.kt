/*
 * Builds a developer settings screen whose switches are stored in a separate "dev_prefs"
 * shared-preferences file. The screen shows account ids from the view model and reveals tokens on
 * tap. It also ties three feature switches to a remote-config override switch and offers buttons
 * for a test paywall, the NPS survey and anniversary notifications. onCreatePreferences must
 * inflate the XML before setupPreferences looks up its keys, and it then fills in the list of
 * pending anniversary jobs. The token visibility flags live in the view model, and each toggle
 * reads them to decide which way to switch.
 */
package com.cyratia.cyratia.features.about.devoptions

import android.content.Context
import android.app.job.JobScheduler
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.features.notifications.anniversary.JobSchedulerNotificationScheduler
import com.cyratia.cyratia.features.notifications.anniversary.SystemDisplayAnniversaryNotification
import com.cyratia.cyratia.features.notifications.anniversary.models.AnniversaryNotification
import com.cyratia.cyratia.features.notifications.anniversary.models.TeamData
import com.cyratia.cyratia.features.nps.NpsSurveyBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.LocalTime
import androidx.preference.PreferenceFragmentCompat

@AndroidEntryPoint(PreferenceFragmentCompat::class)
class DeveloperOptionsFragment @Inject constructor() : Hilt_DeveloperOptionsFragment() {

    /**
     * Injected by Hilt and passed to every JobSchedulerNotificationScheduler built in this
     * fragment.
     */
    @Inject
    lateinit var appPrefs: AppPrefs

    /**
     * Source of the displayed ids and tokens, and holder of the two token visibility flags that
     * the toggle methods read and flip.
     */
    private val viewModel by viewModels<DeveloperOptionsViewModel>()

    private lateinit var userIdPref: Preference
    private lateinit var userUuidPref: Preference
    private lateinit var teamIdPref: Preference
    private lateinit var roleIdPref: Preference
    private lateinit var memberIdPref: Preference
    private lateinit var snapiTokenPref: Preference
    private lateinit var overrideRemoteConfigPref: SwitchPreference
    private lateinit var firebaseTokenPref: Preference
    private lateinit var stripeWorkFlowPref: SwitchPreference
    private lateinit var copyEventsEnabledPref: SwitchPreference
    private lateinit var mobileApiEntitlementsEnabledPref: SwitchPreference
    private lateinit var triggerTestPaywall: Preference
    private lateinit var triggerNpsSurvey: Preference
    private lateinit var showAnniversaryNotificationPref: Preference
    private lateinit var scheduleAnniversaryNotificationPref: Preference
    private lateinit var scheduledAnniversaryNotificationsPref: Preference
    private lateinit var cancelAnniversaryNotificationPref: Preference

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before inflating so that the switch states are read from and written to "dev_prefs"
        // instead of the default shared preferences file.
        preferenceManager.sharedPreferencesName = "dev_prefs"
        setPreferencesFromResource(R.xml.developer_options, rootKey)
        setupPreferences()
        // Runs once on creation, so the list of scheduled notifications is filled in as soon as
        // the screen opens.
        updateScheduledAnniversaryNotifications()
    }

    private fun setupPreferences() {
        // Each lookup uses !!, so a key missing from R.xml.developer_options throws a
        // NullPointerException when the screen is created.
        userIdPref = preferenceScreen.findPreference("user_id")!!
        userUuidPref = preferenceScreen.findPreference("user_uuid")!!
        teamIdPref = preferenceScreen.findPreference("team_id")!!
        roleIdPref = preferenceScreen.findPreference("role_id")!!
        memberIdPref = preferenceScreen.findPreference("member_id")!!
        snapiTokenPref = preferenceScreen.findPreference("snapi_token")!!
        firebaseTokenPref = preferenceScreen.findPreference("firebase_token")!!
        overrideRemoteConfigPref = preferenceScreen.findPreference("override_remote_config")!!
        stripeWorkFlowPref = preferenceScreen.findPreference("new_stripe_workflow")!!
        copyEventsEnabledPref = preferenceScreen.findPreference("copy_events_enabled")!!
        mobileApiEntitlementsEnabledPref = preferenceScreen.findPreference("mobileapi_entitlements_enabled")!!
        triggerTestPaywall = preferenceScreen.findPreference("trigger_debug_test_paywall")!!
        triggerNpsSurvey = preferenceScreen.findPreference("open_nps_survey")!!
        showAnniversaryNotificationPref = preferenceScreen.findPreference("show_anniversary_notification")!!
        scheduleAnniversaryNotificationPref = preferenceScreen.findPreference("schedule_anniversary_notification")!!
        scheduledAnniversaryNotificationsPref = preferenceScreen.findPreference("scheduled_anniversary_notifications")!!
        cancelAnniversaryNotificationPref = preferenceScreen.findPreference("cancel_anniversary_notifications")!!

        userIdPref.summary = viewModel.userId
        userUuidPref.summary = viewModel.userUuid
        teamIdPref.summary = viewModel.teamId
        roleIdPref.summary = viewModel.roleId
        memberIdPref.summary = viewModel.memberId

        snapiTokenPref.setOnPreferenceClickListener {
            toggleSnapiTokenVisibility()
        }

        firebaseTokenPref.setOnPreferenceClickListener {
            toggleFirebaseTokenVisibility()
        }

        // By the time this listener runs, the switch has already toggled, so isChecked is the new
        // state. The three child switches are usable only while the override is on. Turning the
        // override off also unchecks them, so no child value stays stored while the override is
        // off.
        overrideRemoteConfigPref.setOnPreferenceClickListener {
            (it as SwitchPreference).also { switch ->
                stripeWorkFlowPref.isEnabled = switch.isChecked
                copyEventsEnabledPref.isEnabled = switch.isChecked
                mobileApiEntitlementsEnabledPref.isEnabled = switch.isChecked

                if (!switch.isChecked) {
                    stripeWorkFlowPref.isChecked = false
                    copyEventsEnabledPref.isChecked = false
                    mobileApiEntitlementsEnabledPref.isChecked = false
                }
            }

            false // So that it toggles
        }

        // The listener above only runs on later taps, so each child's enabled state is first
        // matched to the stored override value here.
        stripeWorkFlowPref.isEnabled = overrideRemoteConfigPref.isChecked
        stripeWorkFlowPref.setOnPreferenceClickListener {
            false // So that it toggles
        }

        copyEventsEnabledPref.isEnabled = overrideRemoteConfigPref.isChecked
        copyEventsEnabledPref.setOnPreferenceClickListener {
            false // So that it toggles
        }

        mobileApiEntitlementsEnabledPref.isEnabled = overrideRemoteConfigPref.isChecked
        mobileApiEntitlementsEnabledPref.setOnPreferenceClickListener {
            false // So that it toggles
        }

        // The toast appears before the view model is asked to trigger the paywall. Returning false
        // leaves the click unhandled.
        triggerTestPaywall.setOnPreferenceClickListener {
            Toast.makeText(requireContext(), "Triggering test paywall", Toast.LENGTH_LONG).show()
            viewModel.triggerTestPaywall()
            false
        }

        triggerNpsSurvey.setOnPreferenceClickListener {
            showNpsDialog()
            false
        }

        showAnniversaryNotificationPref.setOnPreferenceClickListener {
            showAnniversaryNotification()
        }

        scheduleAnniversaryNotificationPref.setOnPreferenceClickListener {
            scheduleAnniversaryNotification()
        }

        cancelAnniversaryNotificationPref.setOnPreferenceClickListener {
            cancelAnniversaryNotifications()
        }
    }

    private fun showNpsDialog() {
        // The activity's fragment manager is used, so the tag check below also finds a survey
        // dialog that was opened elsewhere in the same activity.
        val fragmentManager = requireActivity().supportFragmentManager

        // Prevent opening multiple dialogs
        if (fragmentManager.findFragmentByTag("NpsSurveyBottomSheetDialog") == null) {
            NpsSurveyBottomSheetDialog()
                .show(fragmentManager, "NpsSurveyBottomSheetDialog")
        }
    }

    /**
     * Flips between the warning text and the real token. Copying is turned on only while the token
     * itself is shown. Returns true so the click counts as handled.
     */
    private fun toggleSnapiTokenVisibility(): Boolean {
        if (viewModel.isSnapiTokenVisible) {
            snapiTokenPref.setSummary(R.string.dev_options_sensitive_info_warning)
            snapiTokenPref.isCopyingEnabled = false
            viewModel.isSnapiTokenVisible = false
        } else {
            snapiTokenPref.summary = viewModel.snapiToken
            snapiTokenPref.isCopyingEnabled = true
            viewModel.isSnapiTokenVisible = true
        }

        return true
    }

    private fun toggleFirebaseTokenVisibility(): Boolean {
        // A null Firebase token always takes this branch, so with no token, repeated taps keep the
        // warning shown and the flag false.
        if (viewModel.isFirebaseTokenVisible || viewModel.firebaseToken == null) {
            firebaseTokenPref.setSummary(R.string.dev_options_sensitive_info_warning)
            firebaseTokenPref.isCopyingEnabled = false
            viewModel.isFirebaseTokenVisible = false
        } else {
            firebaseTokenPref.summary = viewModel.firebaseToken
            firebaseTokenPref.isCopyingEnabled = true
            viewModel.isFirebaseTokenVisible = true
        }

        return true
    }

    private fun showAnniversaryNotification(): Boolean {
        // Shows a notification right away with fixed placeholder data and a time of 0L. Nothing is
        // scheduled with JobScheduler, so the pending list is not refreshed.
        SystemDisplayAnniversaryNotification()
            .showAnniversaryNotification(
                requireContext(),
                AnniversaryNotification(
                    "justShowId1",
                    "justShowTeamName",
                    0L
                )
            )
        return true
    }

    /**
     * Builds team data from the current team id, a fixed name, the current date-time as a string,
     * and a time of day five minutes ahead. For example, 14:58 gives 15:03, and Joda's LocalTime
     * wraps 23:58 to 00:03.
     */
    private fun scheduleAnniversaryNotification(): Boolean {
        // Manually create a team with a notification time of now + 5 minutes
        val newTeamData = TeamData(
            viewModel.teamId,
            "Test Notif",
            DateTime.now().toString(),
            LocalTime.now().plusMinutes(5)
        )
        // A new scheduler is created for each call, so any state it keeps comes from appPrefs, not
        // from this fragment.
        JobSchedulerNotificationScheduler(appPrefs)
            .scheduleAnniversary(requireContext(), newTeamData)

        // Refreshes the summary right after scheduling, so the new job shows up without reopening
        // the screen.
        updateScheduledAnniversaryNotifications()

        Toast.makeText(requireContext(), "Notification scheduled for 5 minutes from now", Toast.LENGTH_LONG).show()

        return true
    }

    private fun cancelAnniversaryNotifications(): Boolean {
        // Cancels through the same scheduler class that scheduled the jobs, then refreshes the
        // list so that it reflects what is still pending.
        JobSchedulerNotificationScheduler(appPrefs).cancelAllNotifications(requireContext())

        updateScheduledAnniversaryNotifications()

        return true
    }

    private fun updateScheduledAnniversaryNotifications() {
        // Reads every pending job of this app from JobScheduler. Jobs whose extras
        // AnniversaryNotification.create turns into null are dropped. Each remaining job becomes a
        // line of "team name - date-time", and if none remain the text is "None".
        val notifs = (requireContext().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler)
            .allPendingJobs
            .mapNotNull { AnniversaryNotification.create(it.extras) }
            .joinToString("\n") { "${it.teamName} - ${DateTime(it.timeInMillis)}" }
            .ifEmpty { "None" }

        // The summary is replaced whole each time, so cancelled jobs disappear from the text on
        // the next refresh.
        scheduledAnniversaryNotificationsPref.summary = notifs
    }

}
