/*
 * Hands out typed API clients that Retrofit builds from four separately configured Retrofit
 * instances. Each client is created on its first read, and the same object is returned after that.
 * Kotlin's default lazy is synchronized, so concurrent first reads still create only one client.
 * Most clients share the general instance, while the authorization, Hoyle and payments clients use
 * their own and take whatever base URL and converters those instances were built with.
 */
package com.cyratia.api.manager

import com.cyratia.api.client.AdvertisementsClient
import com.cyratia.api.client.AndroidSubscriptionsClient
import com.cyratia.api.client.AuthorizationClient
import com.cyratia.api.client.EventsClient
import com.cyratia.api.client.FirebaseClient
import com.cyratia.api.client.HealthCheckClient
import com.cyratia.api.client.HoyleClient
import com.cyratia.api.client.InvoicesClient
import com.cyratia.api.client.MembersClient
import com.cyratia.api.client.MessagesClient
import com.cyratia.api.client.PartnersClient
import com.cyratia.api.client.PaymentsClient
import com.cyratia.api.client.SnapiClient
import com.cyratia.api.client.TeamsClient
import com.cyratia.api.client.UsersClient

import retrofit2.Retrofit

/**
 * Only these four instances decide where each client's requests go; the manager adds no
 * configuration of its own.
 */
class RetrofitClientManager(
    private val retrofit: Retrofit,
    private val authorizationRetrofit: Retrofit,
    private val hoyleRetrofit: Retrofit,
    private val paymentsRetrofit: Retrofit
) {
    val advertisementsClient by lazy { retrofit.create(AdvertisementsClient::class.java) }

    val androidSubscriptionsClient by lazy {
        retrofit.create(
            AndroidSubscriptionsClient::class.java
        )
    }

    val eventsClient by lazy { retrofit.create(EventsClient::class.java) }

    /**
     * Hoyle requests go through hoyleRetrofit rather than the shared instance, so moving a client
     * to another instance changes its endpoint.
     */
    val hoyleClient by lazy { hoyleRetrofit.create(HoyleClient::class.java) }

    val membersClient by lazy { retrofit.create(MembersClient::class.java) }

    val snapiClient by lazy { retrofit.create(SnapiClient::class.java) }

    val teamsClient by lazy { retrofit.create(TeamsClient::class.java) }

    val usersClient by lazy { retrofit.create(UsersClient::class.java) }

    val authorizationClient by lazy {
        authorizationRetrofit.create(
            AuthorizationClient::class.java
        )
    }

    val messagesClient by lazy {
        retrofit.create(
            MessagesClient::class.java
        )
    }

    /**
     * Payments also use their own Retrofit instance.
     */
    val paymentsClient by lazy {
        paymentsRetrofit.create(
            PaymentsClient::class.java
        )
    }

    val healthCheckClient by lazy {
        retrofit.create(HealthCheckClient::class.java)
    }

    val partnersClient by lazy {
        retrofit.create(PartnersClient::class.java)
    }

    val firebaseClient by lazy {
        retrofit.create(FirebaseClient::class.java)
    }

    val invoicesClient by lazy {
        retrofit.create(InvoicesClient::class.java)
    }
}
