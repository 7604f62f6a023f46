package com.cyratia.cyratia.features.team

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.AppInitializer
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.startup.FirebaseRemoteConfigInitializer
import com.cyratia.cyratia.startup.SubscriptionInitializer
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The team-home tests' way into the app: signs the sample coach in through the app's own
 * AuthorizationRepository and SnapiRepository (as SignUpPasswordViewModel.login does), selects the team
 * (as the team list's destination does), then starts UserActivity with the intent StartupFragment.goToTeamTab
 * gives. Compose screens are read through their semantics tree.
 */
object TeamApp {
    private val app get() = RuntimeEnvironment.getApplication()
    lateinit var token: String

    /** What an install and the manifest's providers do on a device, which Robolectric leaves out. */
    private fun installLikeADevice() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        AppInitializer.getInstance(app).initializeComponent(FirebaseRemoteConfigInitializer::class.java)
        AppInitializer.getInstance(app).initializeComponent(SubscriptionInitializer::class.java)
    }

    fun idle(steps: Int = 30) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** Signs in and selects team 10 with the coach's role (contact 30 of member 20). */
    fun signIn(teamId: String = "10", roleId: String = "30", memberId: String = "20") {
        installLikeADevice()
        val session = CyraTiaApplication.instance.appSession
        runBlocking {
            val auth = session.authorizationRepository.login("coach@example.org", "letmein1") as NetworkResponse.Success
            token = auth.body!!.accessToken
            session.authorizationRepository.persistAuthInformation(token, auth.headers)
            val user = session.snapiRepository.currentUserResource.firstSuccessOrNullData(true)!!
            session.setUser(user.id, "5f0e6f8e-0000-4000-8000-000000000001", user.email)
        }
        idle(5)
        session.userSession().setTeam(teamId, roleId, memberId)
    }

    fun startTeamHome(): UserActivity {
        val intent = Intent(app, UserActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return Robolectric.buildActivity(UserActivity::class.java, intent).setup().get().also { idle(50) }
    }

    /** Lays the window's Compose views out and returns every semantics node they hold. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(activity: Activity): List<SemanticsNode> {
        val root = activity.window.decorView
        fun owners(v: View): List<ViewRootForTest> = when {
            v is ViewRootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { owners(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        owners(root).forEach { it.measureAndLayoutForTest() }
        idle(3)
        return owners(root).flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    fun SemanticsNode.label(): String? =
        config.getOrNull(SemanticsProperties.Text)?.joinToString()
            ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()

    fun texts(activity: Activity): List<String> = nodes(activity).mapNotNull { it.label() }

    /** Clicks the nearest clickable node holding [label] (text or content description). */
    fun click(activity: Activity, label: String) {
        var node: SemanticsNode? = nodes(activity).first { it.label() == label }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
