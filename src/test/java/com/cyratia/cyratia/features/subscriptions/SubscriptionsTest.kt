package com.cyratia.cyratia.features.subscriptions

import android.content.Intent
import com.cyratia.cyratia.R
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account drawer's Subscriptions screen, against billing that can't be reached (nothing is bought or
 * restored) and, with the mobile API's entitlements switched on, the server's record of the user's plan.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before fun start() = Providers.start()

    @After fun stop() {
        SignIn.stopApp()
        StubBackend.remoteConfig()
    }

    private fun subscriptions() {
        SignIn.startOnTeam()
        Screen.openDrawer()
        Screen.click(Screen.string(R.string.account_drawer_subscriptions))
        SignIn.waitFor("the subscriptions screen") { Screen.shows(Screen.string(R.string.subscriptions_restore_purchases)) }
    }

    /** The drawer opens Subscriptions; restoring purchases finds none to restore and says so. */
    @Test
    fun drawerOpensSubscriptionsWhereRestoringFails() {
        subscriptions()
        Screen.click(Screen.string(R.string.subscriptions_restore_purchases))
        SignIn.waitFor("the restore error") { Screen.shows(Screen.string(R.string.subscriptions_purchase_restore_error_body)) }
        Screen.tap(Screen.string(R.string.alert_dialog_button_ok))
        SignIn.waitFor("the dialog gone") { !Screen.shows(Screen.string(R.string.subscriptions_purchase_restore_error_title)) }
        // billing never answered: the plan is unknown, so neither the offer nor the management row shows
        assertFalse(Screen.shows(Screen.string(R.string.subscriptions_ts_plus)))
    }

    /** With the mobile API's entitlements, a user without the ad-free capability is offered the plan. */
    @Test
    fun userWithoutThePlanIsOfferedIt() {
        StubBackend.remoteConfig("mobileapi_entitlements_enabled" to true)
        subscriptions()
        SignIn.waitFor("the offer") { Screen.shows(Screen.string(R.string.subscriptions_ts_plus)) }
        assertFalse(Screen.shows(Screen.string(R.string.subscriptions_manage_ts_plus_subscription)))
        // the paywall has no paywall to show for the placement: the screen stays
        Screen.click(Screen.string(R.string.subscriptions_ts_plus))
        SignIn.waitFor("still the subscriptions screen") { Screen.shows(Screen.string(R.string.subscriptions_restore_purchases)) }
    }

    /** A subscriber (the server's ad-free entitlement) gets the row that opens the store's management page. */
    @Test
    fun subscriberManagesThePlanInTheBrowser() {
        assertEquals(201, StubBackend.call("POST", "v3/entitlements", """{"user_id":1,"name":"ad_free"}"""))
        assertEquals(201, StubBackend.call("POST", "v3/subscriptions", """{"user_id":1,"managementUrl":"http://127.0.0.1/manage/plus",
            "willRenew":true,"featuresDisplayText":"No ads","name":"Plus","billingFrequency":"yearly","type":"premium"}"""))
        StubBackend.remoteConfig("mobileapi_entitlements_enabled" to true)
        try {
            subscriptions()
            SignIn.waitFor("the management row") { Screen.shows(Screen.string(R.string.subscriptions_manage_ts_plus_subscription)) }
            assertFalse(Screen.string(R.string.subscriptions_ts_plus) in Screen.texts())
            Screen.click(Screen.string(R.string.subscriptions_manage_ts_plus_subscription))
            val browser = SignIn.nextStarted()
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals("http://127.0.0.1/manage/plus", browser.dataString)
        } finally {
            StubBackend.items("entitlements").forEach { StubBackend.call("DELETE", "v3/entitlements/" + it.getLong("id")) }
            StubBackend.items("subscriptions").forEach { StubBackend.call("DELETE", "v3/subscriptions/" + it.getLong("id")) }
        }
    }
}
