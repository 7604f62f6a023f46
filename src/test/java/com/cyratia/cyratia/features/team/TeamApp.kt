package com.cyratia.cyratia.features.team

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import java.net.HttpURLConnection
import java.net.URL

/**
 * The team-home tests' start: the sample coach signs in, team 10 is selected with the coach's role
 * (contact 30 of member 20), as the team list's destination sets it, and the program starts from
 * LauncherActivity, which lands on UserActivity -> team().
 */
object TeamApp {
    fun start(shown: String = "Tigers"): Activity {
        Providers.start()
        SignIn.signIn().userSession().setTeam("10", "30", "20")
        return SignIn.startApp().also { waitFor(shown) }
    }

    /**
     * Lays out the Compose views of every window: a Compose view inside a fragment is measured again only
     * on the window's next traversal, and until then its semantics tree lacks what it newly shows.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun layout() {
        @Suppress("UNCHECKED_CAST")
        val windows = Class.forName("android.view.WindowManagerGlobal").let { g ->
            g.getDeclaredField("mViews").apply { isAccessible = true }.get(g.getMethod("getInstance").invoke(null)) as List<View>
        }
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        windows.toList().flatMap(::roots).forEach { it.measureAndLayoutForTest() }
    }

    fun shows(text: String): Boolean = layout().let { Screen.shows(text) }

    fun waitFor(text: String) = SignIn.waitFor("\"$text\" on screen") { shows(text) }

    fun click(text: String) {
        layout()
        Screen.click(text)
    }

    /** A call to the stub server as another client of the team would make it (signed in as the coach). */
    fun server(method: String, path: String, json: String? = null): Int {
        val token = Regex("\"access_token\":\"([^\"]+)\"").find(
            request("POST", "auth/oauth/token?grant_type=password&username=coach@example.org&password=letmein1", null, null)
        )!!.groupValues[1]
        val c = URL(System.getProperty("cyratia.backend") + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer $token")
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return c.responseCode
    }

    private fun request(method: String, path: String, token: String?, json: String?): String {
        val c = URL(System.getProperty("cyratia.backend") + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        return c.inputStream.bufferedReader().readText()
    }

    fun state(): String = StubBackend.state()
}
