package com.cyratia.cyratia.features.invoicing

import android.app.Activity
import androidx.room.Room
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.features.invoicing.view.ActionatorActivity
import com.cyratia.cyratia.features.invoicing.view.BatchDetailActivity
import com.cyratia.cyratia.features.invoicing.view.CreateInvoiceActivity
import com.cyratia.cyratia.features.invoicing.view.InvoiceDetailActivity
import com.cyratia.cyratia.features.invoicing.view.ListTabActivity
import com.cyratia.cyratia.features.invoicing.view.ListTabActivityNoStripeMigration
import com.cyratia.cyratia.features.invoicing.view.MemberOverviewActivity
import com.cyratia.cyratia.features.invoicing.view.PaymentDetailActivity
import com.cyratia.cyratia.features.invoicing.view.SelectRecipientsActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The team's invoicing (invoicing-data.json: Tigers has an approved deposit account and the batch
 * "Spring fees" of one $25.00 invoice to Pat; Sam has none), reached from the team menu.
 */
@RunWith(RobolectricTestRunner::class)
class InvoicingTest {
    companion object {
        val data: String = listOf("../../src/test/resources", "src/test/resources")
            .map { java.io.File(it, "com/cyratia/cyratia/features/invoicing/invoicing-data.json") }.first { it.exists() }.path

        @JvmStatic @BeforeClass fun server() { StubBackend.start(data) }

        /** The team menu's row [title] (a string id), from the program's start; returns the activity it opens. */
        fun fromTeamMenu(title: Int): Activity {
            SignIn.startOnTeam()
            val menu = Screen.string(R.string.messages_action_team_menu)
            SignIn.waitFor("the team home") { Screen.shows("Tigers") && Screen.shows(menu) }
            Screen.click(menu)
            SignIn.waitFor("the team menu's row") { Screen.shows(Screen.string(title)) }
            Screen.click(Screen.string(title))
            return SignIn.next()
        }
    }

    @Before fun start() {
        StubBackend.start(data)
        Providers.start()
        // invoicing is offered where the payment processor's workflow is on, with its onboarding
        StubBackend.remoteConfig("use_stripe_identity" to true, "stripe_onboarding_enabled" to true)
    }

    @After fun stop() {
        SignIn.stopApp()
        StubBackend.remoteConfig()
    }

    private fun invoicing(): ListTabActivity = (fromTeamMenu(R.string.overflow_menu_feature_invoicing) as ListTabActivity).also {
        SignIn.waitFor("the members tab") { Screen.shows("Pat Player") }
    }

    /** Starts the activity [from] asked for (of [type]) and returns it. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        SignIn.waitFor("${type.simpleName} to be started") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return SignIn.start(type, intent)
    }

    /** Hands what [finished] set as its result back to [caller], as the system does once it finishes. */
    private fun result(finished: Activity, caller: Activity) {
        SignIn.waitFor("${finished.javaClass.simpleName} to finish") { finished.isFinishing }
        val started = shadowOf(caller).nextStartedActivityForResult ?: return
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    /** The batch "Spring fees" opened from the batches tab. */
    private fun batch(list: ListTabActivity): BatchDetailActivity {
        Screen.click(Screen.string(R.string.friendly_screens_invoicing_batches_list))
        SignIn.waitFor("the batches tab") { Screen.shows("Spring fees") }
        Screen.click("Spring fees")
        return opened(list, BatchDetailActivity::class.java).also { SignIn.waitFor("the batch") { Screen.shows("Pat Player") } }
    }

    /** The team menu's Invoicing row opens the members tab with what each owes, and the batches tab. */
    @Test
    fun teamMenuOpensInvoicing() {
        invoicing()
        assertTrue(Screen.shows(Screen.string(R.string.invoicing_all_members_with_amount, "$0.00", "$25.00")))
        assertTrue(Screen.shows("($0.00 of $25.00)"))
        Screen.click(Screen.string(R.string.friendly_screens_invoicing_batches_list))
        SignIn.waitFor("the batches tab") { Screen.shows("Spring fees") }
    }

    /** With the processor's onboarding off, the older invoicing list opens instead, with the same members tab. */
    @Test
    fun olderListShowsTheMembersTab() {
        StubBackend.remoteConfig("use_stripe_identity" to true, "stripe_onboarding_enabled" to false)
        assertTrue(fromTeamMenu(R.string.overflow_menu_feature_invoicing) is ListTabActivityNoStripeMigration)
        SignIn.waitFor("the members tab") { Screen.shows("($0.00 of $25.00)") }
    }

    /** The older list's Members and Invoices tabs sit side by side in one tab row; Invoices shows the batches. */
    @Test
    fun olderListShowsItsTabsInARow() {
        StubBackend.remoteConfig("use_stripe_identity" to true, "stripe_onboarding_enabled" to false)
        val list = fromTeamMenu(R.string.overflow_menu_feature_invoicing)
        SignIn.waitFor("the members tab") { Screen.shows("($0.00 of $25.00)") }
        assertEquals(topOf(list, Screen.string(R.string.friendly_screens_invoicing_member_list)),
            topOf(list, Screen.string(R.string.friendly_screens_invoicing_batches_list)), 1f)
        Screen.click(Screen.string(R.string.friendly_screens_invoicing_batches_list))
        SignIn.waitFor("the batches tab") { Screen.shows("Spring fees") }
    }

    /** Where on [activity]'s screen the top of the Compose element that reads [text] (as a user sees it, merged) lies. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun topOf(activity: Activity, text: String): Float {
        fun all(view: View): Sequence<View> = sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap(::all) ?: emptySequence())
        return all(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInWindow.top
    }

    /** The list's add button, a title, Sam picked as recipient, an amount and a due date: Send creates the batch. */
    @Test
    fun createsAndSendsABatch() {
        val list = invoicing()
        Screen.click("Add")
        val create = opened(list, CreateInvoiceActivity::class.java)
        SignIn.waitFor("the new invoice") { Screen.shows(Screen.string(R.string.invoicing_create_due_date_hint)) }
        Screen.type("invoicing_create_invoice_title", "Kit fee")
        Screen.type("invoicing_create_invoice_amount", "12.50")
        Screen.click(Screen.string(R.string.invoicing_create_due_date_hint))
        Screen.tap("28")
        Screen.tap("OK")
        Screen.click("invoicing_create_invoice_recipient")
        val pick = opened(create, SelectRecipientsActivity::class.java)
        SignIn.waitFor("the recipients") { Screen.shows("Sam Striker") }
        Screen.click("Sam Striker")
        Screen.click("done")
        result(pick, create)
        SignIn.waitFor("the recipient line") { Screen.shows("Sam Striker") }
        Screen.click("send")
        SignIn.waitFor("the invoice sent") { create.isFinishing }

        val batch = StubBackend.items("batch_invoices").single { it.optString("title") == "Kit fee" }
        val invoice = StubBackend.items("invoices").single { it.optString("batch_invoice_id") == batch.optString("id") }
        assertEquals("22", invoice.optString("member_id"))
        assertEquals(12.5, invoice.optDouble("sub_total"), 0.001)
    }

    /** A new invoice without a title, recipients or amount is refused on the screen with each field's message. */
    @Test
    fun newInvoiceNeedsItsFields() {
        val list = invoicing()
        Screen.click("Add")
        opened(list, CreateInvoiceActivity::class.java)
        SignIn.waitFor("the new invoice") { Screen.shows(Screen.string(R.string.invoicing_create_due_date_hint)) }
        Screen.click("send")
        SignIn.waitFor("the errors") { Screen.shows(Screen.string(R.string.invoicing_create_title_required_error)) }
        listOf(R.string.invoicing_create_recipients_required_error, R.string.invoicing_create_amount_due_required_error,
            R.string.invoicing_create_due_date_required_error).forEach { assertTrue(Screen.shows(Screen.string(it))) }
        assertEquals(1, StubBackend.items("batch_invoices").size)
    }

    /** Batch -> invoice -> a cash payment recorded offline: the invoice is paid; its payment's detail refunds part by check. */
    @Test
    fun recordsAnOfflinePayment() {
        val list = invoicing()
        val batch = batch(list)
        Screen.click("Pat Player", last = true)
        val invoice = opened(batch, InvoiceDetailActivity::class.java)
        SignIn.waitFor("the invoice") { Screen.shows("INVOICE #50") }
        Screen.clickIcon(invoice)
        SignIn.waitFor("the payment form") { Screen.shows("Amount") }
        Screen.type("Amount", "25")
        Screen.type("Note", "paid at practice")
        Screen.tap("Save")
        SignIn.waitFor("the payment") { ShadowToast.getTextOfLatestToast() == "Payment done" }
        val payment = StubBackend.items("invoice_payments").single()
        assertEquals("offline_cash", payment.optString("payment_type"))
        assertEquals("paid at practice", payment.optString("detail"))
        SignIn.waitFor("the invoice paid") { Screen.shows("Paid (offline_cash)") }

        Screen.click("Paid (offline_cash)", last = true)
        opened(invoice, PaymentDetailActivity::class.java)
        SignIn.waitFor("the payment's detail") { Screen.shows(Screen.string(R.string.invoicing_invoice_payment_detail_refund_button_label)) }
        Screen.click("invoicing_payment_detail_refund_button")
        SignIn.waitFor("the refund form") { Screen.shows("Cash") }
        // the refund form's fields and buttons show no label: its first field (the amount), then its last button
        Screen.inputUnlabelled("10")
        Screen.tap("Check")
        Screen.clickUnlabelledButton()
        SignIn.waitFor("the refund") { StubBackend.items("invoice_payment_transactions").any { it.optString("status") == "refunded" } }
        assertEquals("offline_check", StubBackend.items("invoice_payment_transactions").single { it.optString("status") == "refunded" }.optString("payment_type"))
    }

    /** A payment made online by card (Tigers' invoice to Pat, $10.00 of $25.00): its refund by Card is sent as an online refund. */
    @Test
    fun refundsACardPaymentOnline() {
        val card = JSONObject(java.io.File(data).readText())
            .put("invoice_payments", JSONArray("""[{"id": 70, "invoice_id": 50, "payment_type": "card", "amount": 10.0, "detail": "",
                "initial_payment_provider_name": "Online", "last_transacted_at": "2026-03-02T00:00:00Z"}]"""))
            .put("invoice_payment_transactions", JSONArray("""[{"id": 80, "invoice_id": 50, "invoice_payment_id": 70, "payment_type": "card",
                "status": "paid", "amount": 10.0, "amount_with_processing_fee": 10.0, "detail": "", "transacted_at": "2026-03-02T00:00:00Z"}]"""))
        StubBackend.start(java.io.File.createTempFile("invoicing-card", ".json").apply { deleteOnExit(); writeText(card.toString()) }.path)
        val batch = batch(invoicing())
        Screen.click("Pat Player", last = true)
        val invoice = opened(batch, InvoiceDetailActivity::class.java)
        SignIn.waitFor("the card payment") { Screen.shows("Paid (card)") }
        Screen.click("Paid (card)", last = true)
        opened(invoice, PaymentDetailActivity::class.java)
        SignIn.waitFor("the payment's detail") { Screen.shows(Screen.string(R.string.invoicing_invoice_payment_detail_refund_button_label)) }
        Screen.click("invoicing_payment_detail_refund_button")
        SignIn.waitFor("the refund form") { Screen.shows("Cash") }
        // Card, offered as the payment was made online, is the form's first choice
        Screen.inputUnlabelled("5")
        Screen.clickUnlabelledButton()
        SignIn.waitFor("the refund") { StubBackend.items("invoice_payment_transactions").any { it.optString("status") == "refunded" } }
        assertEquals("online_payment", StubBackend.items("invoice_payment_transactions").single { it.optString("status") == "refunded" }.optString("payment_type"))
    }

    /** A cash payment of $10.00 with $8.00 refunded: a refund of $5.00, refused by the server, is told and the payment shown again. */
    @Test
    fun aRefusedRefundIsToldAndThePaymentShownAgain() {
        val cash = JSONObject(java.io.File(data).readText())
            .put("invoice_payments", JSONArray("""[{"id": 70, "invoice_id": 50, "payment_type": "offline_cash", "amount": 10.0, "detail": "",
                "last_transacted_at": "2026-03-03T00:00:00Z"}]"""))
            .put("invoice_payment_transactions", JSONArray("""[{"id": 80, "invoice_id": 50, "invoice_payment_id": 70, "payment_type": "offline_cash",
                "status": "paid", "amount": 10.0, "amount_with_processing_fee": 10.0, "detail": "", "transacted_at": "2026-03-02T00:00:00Z"},
                {"id": 81, "invoice_id": 50, "invoice_payment_id": 70, "payment_type": "offline_cash", "status": "refunded", "amount": 8.0,
                "amount_with_processing_fee": 8.0, "detail": "", "transacted_at": "2026-03-03T00:00:00Z"}]"""))
        StubBackend.start(java.io.File.createTempFile("invoicing-cash", ".json").apply { deleteOnExit(); writeText(cash.toString()) }.path)
        val batch = batch(invoicing())
        Screen.click("Pat Player", last = true)
        val invoice = opened(batch, InvoiceDetailActivity::class.java)
        SignIn.waitFor("the cash payment") { Screen.shows("Partially refunded (offline_cash)") }
        Screen.click("Partially refunded (offline_cash)", last = true)
        opened(invoice, PaymentDetailActivity::class.java)
        val refund = Screen.string(R.string.invoicing_invoice_payment_detail_refund_button_label)
        SignIn.waitFor("the payment's detail") { Screen.shows(refund) }
        Screen.click("invoicing_payment_detail_refund_button")
        SignIn.waitFor("the refund form") { Screen.shows("Cash") }
        Screen.inputUnlabelled("5")
        Screen.clickUnlabelledButton()
        SignIn.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == Screen.string(R.string.invoicing_invoice_payment_detail_refund_error) }
        SignIn.waitFor("the payment's detail again") { Screen.shows(refund) }
        assertEquals(1, StubBackend.items("invoice_payment_transactions").count { it.optString("status") == "refunded" })
    }

    /** Pat's invoice cancelled from Pat's overview (members tab row -> invoice): back on the members tab, nothing is invoiced. */
    @Test
    fun membersTabShowsAChangeMadeFromTheMember() {
        val list = invoicing()
        Screen.click("Pat Player")
        val member = opened(list, MemberOverviewActivity::class.java)
        SignIn.waitFor("Pat's invoices") { Screen.shows(Screen.string(R.string.invoice_open_count_string, 1)) }
        Screen.click("($0.00 of $25.00)", last = true)
        val invoice = opened(member, InvoiceDetailActivity::class.java)
        SignIn.waitFor("the invoice") { Screen.shows("INVOICE #50") }
        Screen.click("more", last = true)
        Screen.click(Screen.string(R.string.invoicing_invoice_detail_menu_cancel_invoice))
        Screen.click("Yes")
        result(invoice, member)
        SignIn.waitFor("Pat's invoices again") {
            Screen.shows(Screen.string(R.string.invoice_open_count_string, 0)) && Screen.shows(Screen.string(R.string.invoicing_tab_all))
        }
        Screen.clickIcon(member)
        result(member, list)
        SignIn.waitFor("the members tab again") { Screen.shows(Screen.string(R.string.invoicing_all_members_with_amount, "$0.00", "$0.00")) }
    }

    /** The batch's Resend invoices, confirmed, offers its invoiced members as recipients. */
    @Test
    fun resendOffersTheInvoicedMembers() {
        val batch = batch(invoicing())
        Screen.click("more")
        Screen.click(Screen.string(R.string.invoicing_batch_detail_menu_resend_invoices))
        Screen.click(Screen.string(R.string.confirm))
        val resend = opened(batch, ActionatorActivity::class.java)
        val shown = Screen.texts().count { it.contains("Pat Player") }
        Screen.click("invoicing_actionator_recipients")
        opened(resend, SelectRecipientsActivity::class.java)
        SignIn.waitFor("Pat among the recipients") { Screen.texts().count { it.contains("Pat Player") } > shown }
    }

    /** A member's row in the members tab opens that member's invoices and balance. */
    @Test
    fun memberRowOpensTheMembersInvoices() {
        val list = invoicing()
        Screen.click("Pat Player")
        opened(list, MemberOverviewActivity::class.java)
        SignIn.waitFor("Pat's invoices") { Screen.shows(Screen.string(R.string.invoice_open_count_string, 1)) }
    }

    /** Cancelling an invoice drops its cached row, so it is read from the server again. */
    @Test
    fun cancelDropsTheCachedInvoice() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        val invoices = db.invoicingInvoiceDao()
        invoices.addInvoicingInvoice(Invoice("50", "1", "", "", "", "$25.00", "Spring fees", "", "5", "open", "", "", "0", "25", true, "", "25", ""))
        invoices.cancelInvoicingInvoice("50")
        assertNull(runBlocking { invoices.getInvoiceByInvoiceId("50").first() })
        db.close()
    }
}
