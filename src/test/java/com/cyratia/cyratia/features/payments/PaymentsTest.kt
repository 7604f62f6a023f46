package com.cyratia.cyratia.features.payments

import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.InvoicingTest
import com.cyratia.cyratia.features.payments.view.PaymentsListActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner

/** The team's dues (invoicing-data.json: Tigers' plan has payments, three members, no fees yet). */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start(InvoicingTest.data) }
    }

    @Before fun start() {
        StubBackend.start(InvoicingTest.data)
        Providers.start()
    }

    @After fun stop() = SignIn.stopApp()

    /** The team menu's Payments row, the add button and the new fee's form: the fee is due from every member, and shows in a member's dues, where a note added to it is listed in its history. */
    @Test
    fun createsAFeeDueFromEachMember() {
        InvoicingTest.fromTeamMenu(R.string.overflow_menu_feature_payments) as PaymentsListActivity
        SignIn.waitFor("the empty dues") { Screen.shows(Screen.string(R.string.payments_list_empty_text_manager_or_owner)) }
        Screen.click(R.id.floatingActionButton_payments_list)
        SignIn.waitFor("the fee's form") { Screen.shows(R.id.validationTextInputLayout_payments_amount) }
        Screen.dialogShown()
        Screen.type(R.id.validationTextInputLayout_payments_description, "Season dues")
        Screen.type(R.id.validationTextInputLayout_payments_amount, "40")
        Screen.tap(Screen.string(R.string.global_save))
        SignIn.waitFor("each member's balance") { Screen.shows("$40") && Screen.shows("Pat Player") }
        val fee = StubBackend.items("team_fees").single()
        assertEquals(3, StubBackend.items("member_payments").count { it.optString("team_fee_id") == fee.optString("id") })

        // a member's row opens that member's dues, by fee
        Screen.click(R.id.relativeLayout_payments_list_row)
        SignIn.next()
        SignIn.waitFor("the member's fees") { Screen.shows("Season dues") }

        // the fee's menu (its row's overflow icon): a note added to the member's payment is listed in its history
        Screen.tapRow("\uf19b")
        Screen.tapRow("Add a note")
        Screen.dialogShown()
        Screen.type(R.id.validationTextInputLayout_payments_transaction_note, "Paid at practice")
        Screen.tap(Screen.string(R.string.global_save))
        SignIn.waitFor("the note saved") { Screen.shows(Screen.string(R.string.payments_note_saved)) }
        Screen.tapRow("\uf19b")
        Screen.tapRow("View history")
        SignIn.waitFor("the note in the history") { Screen.shows(Screen.string(R.string.payments_note, "Paid at practice")) }
    }

    /** A fee of zero is refused in the form with its message, and nothing is stored. */
    @Test
    fun feeOfZeroIsRefused() {
        InvoicingTest.fromTeamMenu(R.string.overflow_menu_feature_payments) as PaymentsListActivity
        SignIn.waitFor("the empty dues") { Screen.shows(R.id.floatingActionButton_payments_list) }
        Screen.click(R.id.floatingActionButton_payments_list)
        SignIn.waitFor("the fee's form") { Screen.shows(R.id.validationTextInputLayout_payments_amount) }
        Screen.dialogShown()
        Screen.type(R.id.validationTextInputLayout_payments_description, "Season dues")
        Screen.type(R.id.validationTextInputLayout_payments_amount, "0.00")
        Screen.tap(Screen.string(R.string.global_save))
        assertEquals(Screen.string(R.string.payments_fee_amount_cant_0), Screen.error(R.id.textInputLayout_payments_amount))
        assertEquals(0, StubBackend.items("team_fees").size)
    }

    /** A member's dues, scrolled to their end: the fees set before the member joined (no payment of theirs) show no amount and no menu. */
    @Test
    fun feesWithoutTheMembersPaymentShowNoAmount() {
        val data = JSONObject(java.io.File(InvoicingTest.data).readText())
            .put("team_fees", JSONArray((1..12).map { JSONObject().put("id", 100 + it).put("team_id", 10).put("description", "Fee ${'@' + it}").put("amount", 10 * it) }))
            .put("member_payments", JSONArray((1..9).map { JSONObject().put("id", 200 + it).put("team_id", 10).put("team_fee_id", 100 + it)
                .put("member_id", 20).put("amount_due", 10 * it).put("amount_paid", 0).put("is_applicable", true) }))
        StubBackend.start(java.io.File.createTempFile("payments", ".json").apply { deleteOnExit(); writeText(data.toString()) }.path)
        InvoicingTest.fromTeamMenu(R.string.overflow_menu_feature_payments)
        SignIn.waitFor("the members' balances") { Screen.shows("Pat Player") }
        Screen.click(R.id.relativeLayout_payments_list_row)
        SignIn.next()
        SignIn.waitFor("the member's fees") { Screen.shows("Fee A") }
        val list = Screen.view<RecyclerView>(R.id.recyclerView_payments_by_member_list)
        SignIn.waitFor("the end of the list") { !list.canScrollVertically(1) || false.also { list.scrollBy(0, list.height / 2) } }
        Screen.snap("the end of the member's fees")
        val shown = { fee: String -> list.children.single { it.findViewById<TextView>(R.id.textView_list_row_payments_text).text == fee }
            .allViews.filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }.toList() }
        for (fee in listOf("Fee J", "Fee K", "Fee L")) assertEquals(listOf(fee), shown(fee))
    }
}
