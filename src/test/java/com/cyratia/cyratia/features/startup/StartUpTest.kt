package com.cyratia.cyratia.features.startup

import com.cyratia.cyratia.features.login.WalkthroughActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.SignIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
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
