package com.cyratia.cyratia.features.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.os.Bundle
import android.os.PersistableBundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.notifications.anniversary.AnniversaryNotificationJobService
import com.cyratia.cyratia.features.notifications.registrationinsurance.RegistrationInsuranceNotificationWorker
import com.cyratia.cyratia.features.teamlist.TeamListFragment
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.google.firebase.FirebaseApp
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The team-anniversary reminder, scheduled from the team list and shown when the system runs its job; the
 * registration-insurance reminder, run as work from the team home.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            // Tigers was made a year ago less a week: its anniversary reminder is due a week from now
            val created = DateTime.now().minusYears(1).plusDays(21).toString()
            assertEquals(200, StubBackend.call("PUT", "v3/teams/10", """{"template":{"data":[{"name":"created_at","value":"$created"}]}}"""))
        }
    }

    @Before fun start() = Providers.start()

    @After fun stop() {
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork()
        SignIn.stopApp()
        StubBackend.remoteConfig()
    }

    private val notifications get() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    private val jobs get() = RuntimeEnvironment.getApplication().getSystemService(JobScheduler::class.java)

    /** Runs the pending [job] as the system does when it is due (JobParameters is the system's to make). */
    private fun run(job: android.app.job.JobInfo) {
        val make = JobParameters::class.java.constructors.maxBy { it.parameterCount }
        val params = make.newInstance(*make.parameterTypes.map {
            when (it) {
                Int::class.javaPrimitiveType -> job.id
                Boolean::class.javaPrimitiveType -> false
                PersistableBundle::class.java -> job.extras
                Bundle::class.java -> Bundle()
                String::class.java -> null
                else -> null
            }
        }.toTypedArray()) as JobParameters
        Robolectric.buildService(AnniversaryNotificationJobService::class.java).create().get().onStartJob(params)
    }

    @Test
    fun teamListSchedulesTheAnniversaryReminderThatTheSystemShows() {
        SignIn.signIn()
        Screen.waitFor<TeamListFragment>(SignIn.startApp() as UserActivity)
        SignIn.waitFor("the reminder scheduled") { jobs.allPendingJobs.any { it.id == "10".hashCode() } }
        val job = jobs.allPendingJobs.single { it.id == "10".hashCode() }
        assertTrue(job.minLatencyMillis in 6L * 86_400_000..8L * 86_400_000)

        run(job)
        val notification = notifications.single()
        assertEquals(Screen.string(R.string.anniversary_notification_title, "Tigers"), notification.extras.getString(Notification.EXTRA_TITLE))
        // and next year's is scheduled in its place
        assertTrue(jobs.allPendingJobs.single { it.id == "10".hashCode() }.minLatencyMillis > 360L * 86_400_000)
    }

    /**
     * Remote Config was fetched less than its minimum interval (an hour) ago, so the worker's fetch is answered from
     * the device's cache (the Remote Config server can't be reached here); the values are the defaults set. As on a
     * device, this app's Firebase is its own (not the one an earlier test's app started in this JVM), so that Remote
     * Config keeps its fetch state in this app's preferences.
     */
    private fun remoteConfigFetchedJustNow(vararg values: Pair<String, Any>) {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        StubBackend.remoteConfig(*values)
        app.getSharedPreferences("frc_${Screen.string(R.string.google_app_id)}_firebase_settings", 0)
            .edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit()
    }

    private val insuranceReminders get() =
        notifications.filter { it.extras.getString(Notification.EXTRA_TITLE) == Screen.string(R.string.registration_insurance_notification_title) }

    @Test
    fun teamHomeRunsTheRegistrationInsuranceReminderThatOpensTheTeam() {
        Providers.runWork()
        remoteConfigFetchedJustNow("registration_insurance_notification_enabled" to 1L)
        SignIn.startOnTeam()
        SignIn.waitFor("the insurance reminder") { insuranceReminders.isNotEmpty() }
        val notification = insuranceReminders.single()
        assertEquals("https://links.sportsapp.example/home?team_id=10&role_id=30&arg_role_member_id=20",
            shadowOf(notification.contentIntent).savedIntent.dataString)
    }

    @Test
    fun theInsuranceReminderStaysOffUnlessRemoteConfigTurnsItOn() {
        Providers.runWork()
        remoteConfigFetchedJustNow()
        SignIn.startOnTeam()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        SignIn.waitFor("the reminder's work") {
            work.getWorkInfosByTag(RegistrationInsuranceNotificationWorker::class.java.name).get().any { it.state == WorkInfo.State.SUCCEEDED }
        }
        assertTrue(insuranceReminders.isEmpty())
    }
}
