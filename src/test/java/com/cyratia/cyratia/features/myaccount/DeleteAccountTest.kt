/*
 * Drives a signed-in owner through the whole account-deletion flow on Robolectric against the stub
 * backend, and checks each outcome both on screen and in the backend's stored state. The drawer
 * item leads to the request screen, then the team-ownership screen, then a confirmation that needs
 * a typed phrase. A wrong phrase must leave the backend untouched; an accepted one must store the
 * request and return to the team home. After a restart, the drawer must offer to cancel, and
 * cancelling must clear the request from the backend.
 */
package com.cyratia.cyratia.features.myaccount

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.fragment.TeamFragment
import com.cyratia.cyratia.features.teamlist.TeamListTest
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the account drawer of a team's home, an owner asks for the account's deletion (past the team-ownership
 * screen, typing the confirmation), and cancels the request from the drawer the next time the app starts.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    companion object {
        /**
         * The backend starts with the team-list test's data, where the signed-in user owns Tigers;
         * the ownership step below depends on that.
         */
        @BeforeClass @JvmStatic fun server() { StubBackend.start(TeamListTest.data) }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /**
     * A missing view and a view that is not shown both give false, so this can be polled before
     * the screen exists.
     */
    private fun FragmentActivity.shown(id: Int) = findViewById<View>(id)?.isShown == true

    /**
     * Waits for the view before tapping, because each screen in the flow replaces the last one
     * asynchronously; the `!!` fails the test if the id is not on the screen after all.
     */
    private fun FragmentActivity.click(id: Int, what: String) {
        SignIn.waitFor(what) { shown(id) }
        Screen.tap(findViewById<TextView>(id)!!)
    }

    /**
     * Searches the backend's whole serialized state for the quoted value, so a REQUESTED status
     * stored in any field counts.
     */
    private fun requested() = "\"REQUESTED\"" in StubBackend.state()

    @Test
    fun requestAccountDeletionThenCancelIt() {
        SignIn.signIn()
        val activity = SignIn.startApp() as FragmentActivity
        // Tigers can be listed while rows are still loading, so the wait also requires that no
        // "Loading" text remains.
        SignIn.waitFor("the team list") { Screen.shows("Tigers") && "Loading" !in Screen.texts() }
        Screen.click("Tigers")
        SignIn.waitFor("the owner's drawer") { Screen.shows(Screen.string(R.string.account_drawer_delete_account)) }
        Screen.openDrawer()
        Screen.click(Screen.string(R.string.account_drawer_delete_account))
        activity.click(R.id.tv_delete_account_request_btn, "the delete-account screen")
        // Casey owns Tigers: the team-ownership screen comes before the confirmation.
        activity.click(R.id.tv_team_ownership_delete_account_btn, "the team-ownership screen")
        SignIn.waitFor("the confirmation screen") { activity.shown(R.id.tv_delete_confirmation_request_btn) }

        val code = activity.findViewById<TextInputLayout>(R.id.delete_account_verification_code)!!
        Screen.enter(code.editText!!, "delete my account")
        Screen.tap(activity.findViewById<TextView>(R.id.tv_delete_confirmation_request_btn)!!)
        // A wrong phrase must show the mismatch error on the field itself and send no request to
        // the backend.
        assertEquals(Screen.string(R.string.verification_code_not_match), code.error)
        assertFalse(requested())

        // The accepted phrase carries leading and trailing spaces, so the comparison must ignore
        // that padding.
        Screen.enter(code.editText!!, " delete account ")
        Screen.tap(activity.findViewById<TextView>(R.id.tv_delete_confirmation_request_btn)!!)
        // Both conditions are needed: the request reaches the backend asynchronously, and the team
        // home returns only after that.
        SignIn.waitFor("the request on the server and team home again") {
            requested() && activity.supportFragmentManager.fragments.last() is TeamFragment
        }

        // The next start reads the pending request: the drawer offers to cancel it.
        SignIn.stopApp()
        SignIn.startApp()
        SignIn.waitFor("the cancel item in the drawer") { Screen.shows(Screen.string(R.string.account_drawer_cancel_delete_account)) }
        Screen.openDrawer()
        Screen.click(Screen.string(R.string.account_drawer_cancel_delete_account))
        // Cancelling must both remove the stored request and show the "cancelled" item.
        SignIn.waitFor("the request gone from the server and the drawer saying so") {
            !requested() && Screen.shows(Screen.string(R.string.account_drawer_delete_account_canceled))
        }
    }
}
