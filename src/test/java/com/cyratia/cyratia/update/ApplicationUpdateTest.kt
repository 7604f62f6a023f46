package com.cyratia.cyratia.update

import android.content.Intent
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.login.LoginFragment
import com.cyratia.cyratia.features.onboarding.OnboardingScreens
import com.cyratia.cyratia.features.onboarding.remoteConfig
import com.cyratia.cyratia.firebase.FirebaseRemoteConfigKey
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 4: the update prompt on the login screen, from the remote-config minimum versions (this build is 7.63.0). */
@RunWith(RobolectricTestRunner::class)
class ApplicationUpdateTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StubBackend.start() }
    }

    @Before
    fun start() = OnboardingScreens.startApp()

    @After
    fun remoteConfigDefaults() {
        OnboardingScreens.closeAll()
        minimumVersions()
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun minimumVersions(required: String = "", recommended: String = "") = remoteConfig(
        FirebaseRemoteConfigKey.ANDROID_REQUIRED_MINIMUM_VERSION.key to required,
        FirebaseRemoteConfigKey.ANDROID_RECOMMENDED_MINIMUM_VERSION.key to recommended,
    )

    private fun loginScreen() = OnboardingScreens().apply { waitForScreen<LoginFragment>() }

    @Test
    fun requiredUpdateSendsTheUserToTheStore() {
        // Required wins over recommended.
        minimumVersions(required = "7.64.0", recommended = "8.0.0")
        val s = loginScreen()
        s.waitForText(string(R.string.application_update_dialog_required_title))
        s.tap(string(R.string.application_update_dialog_required_positive))
        val store = s.waitForStartedActivity()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${RuntimeEnvironment.getApplication().packageName}", store.dataString)
    }

    @Test
    fun recommendedUpdateCanBeDeclinedForGood() {
        minimumVersions(recommended = "7.70.0")
        val s = loginScreen()
        s.waitForText(string(R.string.application_update_dialog_recommended_title_new))
        s.tap(string(R.string.application_update_dialog_declined_positive))
        s.idle(300)
        assertFalse(s.texts().contains(string(R.string.application_update_dialog_recommended_title_new)))
        assertEquals("7.70.0", CyraTiaApplication.instance.appPrefs.lastDeclinedRecommendedMinimumVersion)

        // Declined: not asked again for that version; nor for versions this build already has.
        val again = loginScreen()
        again.idle(500)
        assertFalse(again.texts().contains(string(R.string.application_update_dialog_recommended_title_new)))
        minimumVersions(recommended = "7.63.0")
        val current = loginScreen()
        current.idle(500)
        assertFalse(current.texts().contains(string(R.string.application_update_dialog_recommended_title_new)))
    }
}
