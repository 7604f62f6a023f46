package com.cyratia.cyratia.features.startup

import com.cyratia.cyratia.features.login.WalkthroughActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    companion object {
        // The start calls the backend too; pointed at the stub server before the app's first start in this JVM,
        // which is when the older API (Environment) reads the setting.
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before
    fun setUp() = Providers.start()

    @After
    fun stop() = SignIn.stopApp()

    @Test
    fun signedOutLaunchReachesTheLoginScreen() {
        // LauncherActivity -> StartUpActivity -> (signed out) the walkthrough.
        assertTrue(SignIn.startApp() is WalkthroughActivity)
    }
}
