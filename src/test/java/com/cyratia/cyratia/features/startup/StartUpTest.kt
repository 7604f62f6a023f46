package com.cyratia.cyratia.features.startup

import android.content.Intent
import android.os.Looper
import com.cyratia.cyratia.features.login.WalkthroughActivity
import com.cyratia.cyratia.testing.Providers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun next(): Intent {
        repeat(50) {
            app.peekNextStartedActivity()?.let { return app.nextStartedActivity }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return app.nextStartedActivity
    }

    @Before
    fun setUp() = Providers.start()

    @Test
    fun signedOutLaunchReachesTheLoginScreen() {
        Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val startUp = next()
        assertEquals(StartUpActivity::class.java.name, startUp.component!!.className)

        Robolectric.buildActivity(StartUpActivity::class.java, startUp).setup()
        assertEquals(WalkthroughActivity::class.java.name, next().component!!.className)
    }
}
