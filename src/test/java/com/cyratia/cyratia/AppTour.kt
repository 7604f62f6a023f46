/*
 * Walks the app's chain of screens under Robolectric. It starts LauncherActivity, lets each
 * activity run, draws its window to a PNG named by step and activity, and then opens whichever
 * activity that screen started. It stops when no activity is started or after 12 screens. Images
 * go to the folder in the tour.dir system property, or to target/tour when it is unset.
 */
package com.cyratia.cyratia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.cyratia.cyratia.features.startup.LauncherActivity
import com.cyratia.cyratia.testing.Providers
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not a test: starts the app from LauncherActivity, follows each
 * activity it starts, and saves a PNG of every screen reached under target/tour/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTour {
    @Test
    fun tour() {
        Providers.start()
        val app = RuntimeEnvironment.getApplication()
        val dir = File(System.getProperty("tour.dir", "target/tour")).apply { mkdirs() }
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, LauncherActivity::class.java.name)
        var step = 0
        // The cap of 12 ends the walk even if screens keep starting one another.
        while (intent != null && step < 12) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Twenty rounds of 100 ms on the main looper plus 50 ms of real sleep give 2 s of
            // looper time and 1 s of wall time. This lets posted work and background threads
            // deliver before the window is drawn.
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            val view = activity.window.decorView
            // A window that was never laid out has zero size, and createBitmap rejects zero
            // dimensions, so such a screen is only logged.
            if (view.width > 0 && view.height > 0) {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // Step 0 on LauncherActivity gives 00-LauncherActivity.png; the two-digit step
                // keeps files in visit order.
                File(dir, "%02d-%s.png".format(step, type.simpleName)).outputStream().use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
            println("screen $step: ${type.name}")
            // Takes the next intent that the app started, or null, which ends the loop.
            intent = shadowOf(app).nextStartedActivity
            step++
        }
    }
}
