/*
 * Creates the app's typed Retrofit service proxies from four Retrofit instances. Hoyle,
 * authorization and payments clients each use their own instance, and every other client shares
 * the general one. Each proxy is built by Retrofit.create on first read and reused afterward.
 * Because Kotlin's default lazy is synchronized, concurrent first reads still create only one
 * proxy per property.
 */
package com.cyratia.cyratia.api.manager

import com.cyratia.cyratia.api.client.AdvertisementsClient
import com.cyratia.cyratia.api.client.AuthorizationClient
import com.cyratia.cyratia.api.client.EventsClient
import com.cyratia.cyratia.api.client.FirebaseClient
import com.cyratia.cyratia.api.client.HealthCheckClient
import com.cyratia.cyratia.api.client.HoyleClient
import com.cyratia.cyratia.api.client.InvoicesClient
import com.cyratia.cyratia.api.client.MediaClient
import com.cyratia.cyratia.api.client.MembersClient
import com.cyratia.cyratia.api.client.MessagesClient
import com.cyratia.cyratia.api.client.PartnersClient
import com.cyratia.cyratia.api.client.PaymentsClient
import com.cyratia.cyratia.api.client.SnapiClient
import com.cyratia.cyratia.api.client.TeamsClient
import com.cyratia.cyratia.api.client.UsersClient
import retrofit2.Retrofit

class RetrofitClientManager(
    private val retrofit: Retrofit,
    private val authorizationRetrofit: Retrofit,
    private val hoyleRetrofit: Retrofit,
    private val paymentsRetrofit: Retrofit
) {
    /**
     * Reading this property calls create once. Later reads return the same proxy, and a client
     * that is never read is never built.
     */
    val advertisementsClient: AdvertisementsClient by lazy { retrofit.create(AdvertisementsClient::class.java) }

    val eventsClient: EventsClient by lazy { retrofit.create(EventsClient::class.java) }
    /**
     * Uses hoyleRetrofit, so requests follow that instance's base URL and settings rather than
     * those of the general retrofit.
     */
    val hoyleClient: HoyleClient by lazy { hoyleRetrofit.create(HoyleClient::class.java) }

    val membersClient: MembersClient by lazy { retrofit.create(MembersClient::class.java) }
    val snapiClient: SnapiClient by lazy { retrofit.create(SnapiClient::class.java) }

    val teamsClient: TeamsClient by lazy { retrofit.create(TeamsClient::class.java) }
    val usersClient: UsersClient by lazy { retrofit.create(UsersClient::class.java) }
    /**
     * Built from authorizationRetrofit, which keeps authorization requests on a separately
     * configured instance.
     */
    val authorizationClient: AuthorizationClient by lazy { authorizationRetrofit.create(AuthorizationClient::class.java) }

    val messagesClient: MessagesClient by lazy { retrofit.create(MessagesClient::class.java) }
    /**
     * Uses paymentsRetrofit. All clients below return to the shared general instance.
     */
    val paymentsClient: PaymentsClient by lazy { paymentsRetrofit.create(PaymentsClient::class.java) }

    val partnersClient: PartnersClient by lazy { retrofit.create(PartnersClient::class.java) }
    val firebaseClient: FirebaseClient by lazy { retrofit.create(FirebaseClient::class.java) }

    val invoicesClient: InvoicesClient by lazy { retrofit.create(InvoicesClient::class.java) }
    val mediaClient: MediaClient by lazy { retrofit.create(MediaClient::class.java) }
    val healthCheckClient: HealthCheckClient by lazy { retrofit.create(HealthCheckClient::class.java) }

}
