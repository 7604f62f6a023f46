/*
 * Provides a debug screen that reads and writes developer flags, shows the device's Firebase
 * installation token, and drives anniversary notifications by hand. Each checkbox starts from the
 * stored value of its debug option and writes the new value back when toggled. For anniversary
 * notifications, the team id and the date and time pickers are turned into a TeamData and
 * scheduled through JobSchedulerNotificationScheduler. A status text then lists the anniversary
 * jobs still pending in the system JobScheduler. That status is refreshed after every schedule or
 * cancel and once when the screen opens.
 */
package com.cyratia.cyratia.features.about.debugoptions

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.firebase.installations.FirebaseInstallations
import com.cyratia.core.debugoptions.DebugOptionEnablePlayerProfileTest
import com.cyratia.core.debugoptions.DebugOptionShowEventAsToast
import com.cyratia.core.debugoptions.DebugOptionTeamAgeAndLevelModal
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.notifications.anniversary.JobSchedulerNotificationScheduler
import com.cyratia.cyratia.features.notifications.anniversary.SystemDisplayAnniversaryNotification
import com.cyratia.cyratia.features.notifications.anniversary.models.AnniversaryNotification
import com.cyratia.cyratia.features.notifications.anniversary.models.TeamData
import org.joda.time.DateTime
import org.joda.time.LocalTime

class DeveloperOptionsActivity : AppCompatActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, DeveloperOptionsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer_options)
        // Passing true forces a fresh token instead of a cached one; the text view is filled only
        // when the task succeeds, after onCreate has returned.
        FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener {
            if (it.isSuccessful) {
                findViewById<TextView>(R.id.firebase_instance_id_text).text = it.result.token
            }
        }
        // Each setup method looks up views in the layout set above, so these calls must stay after
        // setContentView.
        setupAnniversaryNotification()
        setupAnalyticsToast()
        setupPlayerProfileTest()
        setupAgeAndLevelModal()
    }

    private fun setupAnalyticsToast() {
        val checked = DebugOptionShowEventAsToast.shouldShowEventsAsToast()
        // The stored state is applied before the listener is attached, so this initial assignment
        // does not fire a write back to the option.
        findViewById<AppCompatCheckBox>(R.id.dev_option_analytics_toasts_checkbox).isChecked = checked
        findViewById<AppCompatCheckBox>(R.id.dev_option_analytics_toasts_checkbox)
            .setOnCheckedChangeListener { _, isChecked ->
                DebugOptionShowEventAsToast.setShowEventAsToast(isChecked)
            }
    }

    private fun setupPlayerProfileTest() {
        val checked = DebugOptionEnablePlayerProfileTest.isPlayerProfileTestEnabled()
        findViewById<AppCompatCheckBox>(R.id.dev_option_enable_player_profile_test_checkbox).isChecked = checked
        findViewById<AppCompatCheckBox>(R.id.dev_option_enable_player_profile_test_checkbox)
            .setOnCheckedChangeListener { _, isChecked ->
                DebugOptionEnablePlayerProfileTest.setPlayerProfileTestEnabled(isChecked)
            }
    }

    private fun setupAgeAndLevelModal() {
        // As with the other checkboxes, the initial state is set before the listener exists, so
        // opening the screen never changes the flag.
        findViewById<AppCompatCheckBox>(R.id.dev_option_enable_team_age_and_level_modal_checkbox)
            .isChecked = DebugOptionTeamAgeAndLevelModal.isTeamAgeAndLevelModalEnabled

        findViewById<AppCompatCheckBox>(R.id.dev_option_enable_team_age_and_level_modal_checkbox)
            .setOnCheckedChangeListener { _, isChecked ->
                DebugOptionTeamAgeAndLevelModal.isTeamAgeAndLevelModalEnabled = isChecked
            }
    }

    private fun setupAnniversaryNotification() {
        val appSession = Injector.obtainAppComponent(this).appSession()
        val jobScheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler

        val teamIdEditText = findViewById<EditText>(R.id.about_debug_team_id)
        // With no selected team the id is null and the field shows no text, so the user has to
        // type an id before scheduling.
        val teamId: String? = if (appSession.userSession().hasSelectedTeam())
            appSession.userSession().teamSession().teamId else null
        teamIdEditText.setText(teamId)

        findViewById<View>(R.id.about_debug_schedule_anniv_30_sec).setOnClickListener {
            // A new scheduler is built on each click from the application-wide appPrefs, rather
            // than kept as a field.
            val notificationScheduler = JobSchedulerNotificationScheduler(com.cyratia.cyratia.CyraTiaApplication.instance.appPrefs)

            val timePicker = findViewById<TimePicker>(R.id.about_debug_time_picker)
            val datePicker = findViewById<DatePicker>(R.id.about_debug_date_picker)

            val teamTag = teamIdEditText.text.toString()
            // For a typed id of "42" this gives "42teamName".
            val teamName = "$teamTag" + "teamName"

            // DatePicker months are zero-based, Joda months start at 1
            val teamCreationDate = DateTime(
                datePicker.year,
                datePicker.month + 1,
                datePicker.dayOfMonth,
                12,
                0
            )
            // Only hour and minute come from the picker; seconds are always zero.
            val notifyTime = LocalTime(
                timePicker.currentHour,
                timePicker.currentMinute,
                0
            )

            Log.d(
                "Anniv",
                "teamId: $teamTag team creation date: $teamCreationDate time to notify: $notifyTime"
            )

            // The creation date is passed as its ISO string from DateTime.toString(), not as a
            // DateTime.
            notificationScheduler.scheduleAnniversary(
                this,
                TeamData(teamTag, teamName, teamCreationDate.toString(), notifyTime)
            )
            // Refreshing here makes the status list show the job that was just scheduled.
            updateAllNotificationText(jobScheduler)
        }

        findViewById<View>(R.id.about_debug_schedule_cancel_anniv).setOnClickListener {
            JobSchedulerNotificationScheduler(com.cyratia.cyratia.CyraTiaApplication.instance.appPrefs).cancelAllNotifications(this)
            updateAllNotificationText(jobScheduler)
        }

        findViewById<View>(R.id.about_debug_schedule_just_show).setOnClickListener {
            // Shows a notification straight away, with a fixed id and name and a time of 0L,
            // without going through the scheduler or JobScheduler.
            val notification = AnniversaryNotification("justShowId1", "justShowTeamName", 0L)
            SystemDisplayAnniversaryNotification().showAnniversaryNotification(this, notification)
        }

        // Fills the status once on open, so jobs scheduled earlier are visible before any button
        // is pressed.
        updateAllNotificationText(jobScheduler)
    }

    private fun updateAllNotificationText(jobScheduler: JobScheduler) {
        val statusTextView =
            findViewById<TextView>(R.id.about_debug_schedule_anniv_repo)
        statusTextView.text = getNotificationsString(jobScheduler)
    }

    private fun getNotificationsString(jobScheduler: JobScheduler): String {
        // Pending jobs whose extras make AnniversaryNotification.create return null are dropped,
        // so other jobs of the app do not show up; with none left the result is an empty string.
        val notifications = jobScheduler.allPendingJobs.mapNotNull {
            AnniversaryNotification.create(it.extras)
        }
        // Each entry is the notification's text plus its trigger time as a DateTime. Two jobs give
        // two lines, and the first ends with a comma.
        return notifications.joinToString(",\n") { "$it at ${DateTime(it.timeInMillis)}" }
    }
}
