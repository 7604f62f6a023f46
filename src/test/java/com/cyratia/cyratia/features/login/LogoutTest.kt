package com.cyratia.cyratia.features.login

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.cyratia.shared.database.SharedDB
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** "Log out" in the team home's account drawer clears the user's data and opens onboarding. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StubBackend.start() }
    }

    @Before
    fun start() = Providers.start()

    @After
    fun stop() = SignIn.stopApp()

    @Test
    fun logOutFromTheAccountDrawer() {
        // Signed in with the sample team selected, the program starts on the team home.
        val home = SignIn.startOnTeam()
        val logOut = RuntimeEnvironment.getApplication().getString(R.string.account_drawer_log_out)
        SignIn.waitFor("the account drawer") { Screen.shows(logOut) }
        val app = CyraTiaApplication.instance
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        Screen.openDrawer()
        Screen.click(logOut)

        SignIn.waitFor("the logout") { !app.appSession.isLoggedIn() && home.isFinishing }
        assertEquals(OnboardingActivity::class.java.name, SignIn.nextStarted().component!!.className)
        assertNull(app.networkingManager.token)
        assertNull(app.appPrefs.lastUserId)
        assertNull(app.appPrefs.lastTeamId)
    }

    /** After an update from a version whose shared database was at version 5, "Log out" still signs the user out. */
    @Test
    fun logOutAfterAnUpdate() {
        // The older version's database, as its own steps built it; the app upgrades it when it first opens it.
        val older = object : SqlSchema<QueryResult.Value<Unit>> {
            override val version = 5L
            override fun create(driver: SqlDriver) = SharedDB.Schema.migrate(driver, 0, 5)
            override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) = QueryResult.Unit
        }
        AndroidSqliteDriver(older, RuntimeEnvironment.getApplication(), "shared-db.db")
            .apply { execute(null, "DELETE FROM ApnDeviceData", 0) }.close()
        logOutFromTheAccountDrawer()
    }
}
