package com.cyratia.cyratia.features.payments

import android.content.DialogInterface
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.InvoicingTest
import com.cyratia.cyratia.features.payments.view.PaymentsByFeeActivity
import com.cyratia.cyratia.features.payments.view.PaymentsListActivity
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 69: the team's dues (invoicing-data.json: Tigers' plan has payments, three members, no fees yet). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp-xxhdpi")
class PaymentsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start(InvoicingTest.data) }
    }

    @Before fun start() {
        StubBackend.start(InvoicingTest.data)
        Providers.start()
    }

    @After fun stop() = SignIn.stopApp()

    /** Job 69: the team menu's Payments row, the add button and the new fee's form: the fee is due from every member. */
    @Test
    fun createsAFeeDueFromEachMember() {
        val list = InvoicingTest.fromTeamMenu(R.string.overflow_menu_feature_payments) as PaymentsListActivity
        SignIn.waitFor("the empty dues") { Screen.shows(Screen.string(R.string.payments_list_empty_text_manager_or_owner)) }
        Screen.click(R.id.floatingActionButton_payments_list)
        SignIn.waitFor("the fee's form") { Screen.shows(R.id.validationTextInputLayout_payments_amount) }
        Screen.type(R.id.validationTextInputLayout_payments_description, "Season dues")
        Screen.type(R.id.validationTextInputLayout_payments_amount, "40")
        // the form's Save, as the dialog's own button
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignIn.waitFor("the new fee") { Screen.shows(R.id.relativeLayout_payments_list_row) && Screen.shows("Season dues") }
        println("SCREEN " + Screen.texts())
        val fee = StubBackend.items("team_fees").single()
        assertEquals(3, StubBackend.items("member_payments").count { it.optString("team_fee_id") == fee.optString("id") })

        Screen.click(R.id.relativeLayout_payments_list_row)
        SignIn.next()
        SignIn.waitFor("the fee's members") { Screen.shows("Pat Player") }
        println("SCREEN " + Screen.texts())
    }
}
