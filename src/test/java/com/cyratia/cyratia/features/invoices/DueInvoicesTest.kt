/*
 * Starts the stub backend once with TeamListTest's data. Both tests sign in, wait for the team
 * list's invoices-due row and tap it. openedBy then turns each started intent into a running
 * activity. One test follows Pay to the payment page's web view. The other pins Joda-Time's clock
 * so the due date is shown with its year.
 */
package com.cyratia.cyratia.features.invoices

import android.app.Activity
import android.webkit.WebView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoices.view.DueInvoicesActivity
import com.cyratia.cyratia.features.invoices.view.InvoicePayNowActivityBase
import com.cyratia.cyratia.features.teamlist.TeamListTest
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The invoices-due row of the team list opens the due invoices; Pay opens the invoice's payment page. */
@RunWith(RobolectricTestRunner::class)
class DueInvoicesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubBackend.start(TeamListTest.data) }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /**
     * openedBy waits until [from] has queued a started intent, then takes it off the queue so the
     * next call sees the next one. It asserts that the intent targets exactly [type] and starts
     * that activity through SignIn.start, since Robolectric does not launch it by itself.
     */
    private fun <T : Activity> openedBy(from: Activity, type: Class<T>): T {
        SignIn.waitFor("${type.simpleName} to be started") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return SignIn.start(type, intent)
    }

    @Test
    fun payingADueInvoiceOpensItsPaymentPage() {
        SignIn.signIn()
        val userActivity = SignIn.startApp()
        SignIn.waitFor("the team list") { Screen.shows(Screen.string(R.string.team_list_invoices_due)) }
        Screen.click(Screen.string(R.string.team_list_invoices_due))
        val dueInvoices = openedBy(userActivity, DueInvoicesActivity::class.java)
        SignIn.waitFor("the due invoice") { Screen.shows("Spring fees") && Screen.shows("$25.00") }

        Screen.click(Screen.string(R.string.invoice_list_pay_now))
        val payNow = openedBy(dueInvoices, InvoicePayNowActivityBase::class.java)
        val webView = payNow.findViewById<WebView>(com.cyratia.cyratia.R.id.webView)
        // The payment page is checked by its exact address, which ends in the sample invoice's id,
        // 50.
        assertEquals("http://127.0.0.1/payments/invoices/50", shadowOf(webView).lastLoadedUrl)
    }

    /** Spring fees fall due on 2030-04-01, a year after 2029-04-02 and in the same week number: the row gives the date with its year, not a weekday. */
    @Test
    fun anInvoiceDueNextYearShowsItsDate() {
        SignIn.signIn()
        val userActivity = SignIn.startApp()
        SignIn.waitFor("the team list") { Screen.shows(Screen.string(R.string.team_list_invoices_due)) }
        // The clock is fixed only after the team list has shown, so sign-in and loading run on
        // real time and only the due-invoice screen formats against the fixed time.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2029, 4, 2, 12, 0).millis)
        try {
            Screen.click(Screen.string(R.string.team_list_invoices_due))
            openedBy(userActivity, DueInvoicesActivity::class.java)
            SignIn.waitFor("the due invoice") { Screen.shows("Spring fees") }
            // The screen's texts serve as the failure message, so a failed check shows how the
            // date was actually rendered.
            assertTrue(Screen.texts().toString(), Screen.shows("April 1, 2030"))
        } finally {
            // The system clock is restored in finally, so a failed assertion does not leave later
            // tests on the fixed time.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }
}
