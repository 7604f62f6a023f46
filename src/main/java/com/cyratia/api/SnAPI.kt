/*
 * Builds and holds the network stack: token and header managers, one OkHttp client that every
 * Retrofit instance shares, and a RetrofitClientManager for the selected environment. init calls
 * configure, which builds one Retrofit for baseUrl and one for hoyleBaseUrl, creates the client
 * manager, and hands its authorization client to authManager. Setting selectedEnvironment stores
 * it in preferences and runs configure again, so the client getters return the new environment's
 * clients from then on.
 */
package com.cyratia.api

import com.google.gson.Gson
import com.cyratia.api.adapter.NetworkResponseAdapterFactory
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
import com.cyratia.api.interceptors.SnapiPhotoFilesNetworkInterceptor
import com.cyratia.api.manager.AuthorizationManager
import com.cyratia.api.manager.HeaderManager
import com.cyratia.api.manager.ITokenManager
import com.cyratia.api.manager.RetrofitClientManager
import com.cyratia.api.manager.SnapiTokenManager
import com.cyratia.api.preferences.PreferenceRepositoryFactory
import com.cyratia.api.preferences.SnAPIPreferencesRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Entry point of the legacy api: holds the tokens, the selected environment and the retrofit
 * clients, which are built for the selected environment and rebuilt when it changes.
 */
@Singleton
class SnAPI @Inject constructor(
    private val gson: Gson,
    @Named("user_agent") userAgent: String,
    @Named("api_key") apiKey: String,
    @Named("api_secret") apiSecret: String,
    preferenceRepositoryFactory: PreferenceRepositoryFactory,
    private val cache: Cache
) {

    /**
     * The same token manager feeds both headerManager and authManager.
     */
    private val tokenManager: ITokenManager = SnapiTokenManager(apiKey, apiSecret, preferenceRepositoryFactory)

    private val headerManager = HeaderManager(tokenManager, userAgent)

    private val preferencesRepository = SnAPIPreferencesRepository(preferenceRepositoryFactory)

    /**
     * Its authClient is assigned on every configure, so it follows environment changes.
     */
    val authManager = AuthorizationManager(tokenManager, gson)

    /**
     * Every request carries the current headers, so a new token applies from the next request on.
     */
    val downloaderClient: OkHttpClient = OkHttpClient.Builder()
        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
        .cache(cache)
        .addNetworkInterceptor(SnapiPhotoFilesNetworkInterceptor())
        .addInterceptor { chain ->
            val builder = chain.request().newBuilder()
            // getHeaders is read for each request, and header() replaces any value already set
            // under the same name.
            headerManager.getHeaders().forEach { (name, value) -> builder.header(name, value) }
            chain.proceed(builder.build())
        }
        .build()

    /**
     * Assigned by configure from init, so it is set before the constructor returns.
     */
    private lateinit var clientManager: RetrofitClientManager

    /**
     * The initial value comes from preferences. The setter assigns field before configure, so
     * configure builds for the new environment.
     */
    var selectedEnvironment: Environment = preferencesRepository.getSelectedEnvironment()
        set(environment) {
            field = environment
            preferencesRepository.setSelectedEnvironment(environment)
            configure()
        }

    /**
     * Each getter reads clientManager on every call; a client obtained before an environment
     * change keeps its old Retrofit.
     */
    val advertisementsClient: AdvertisementsClient get() = clientManager.advertisementsClient
    val androidSubscriptionsClient: AndroidSubscriptionsClient get() = clientManager.androidSubscriptionsClient
    val eventsClient: EventsClient get() = clientManager.eventsClient
    val hoyleClient: HoyleClient get() = clientManager.hoyleClient
    val membersClient: MembersClient get() = clientManager.membersClient
    val snapiClient: SnapiClient get() = clientManager.snapiClient
    val teamsClient: TeamsClient get() = clientManager.teamsClient
    val usersClient: UsersClient get() = clientManager.usersClient
    val authorizationClient: AuthorizationClient get() = clientManager.authorizationClient
    val messagesClient: MessagesClient get() = clientManager.messagesClient
    val paymentsClient: PaymentsClient get() = clientManager.paymentsClient
    val healthCheckClient: HealthCheckClient get() = clientManager.healthCheckClient
    val partnersClient: PartnersClient get() = clientManager.partnersClient
    val firebaseClient: FirebaseClient get() = clientManager.firebaseClient
    val invoicesClient: InvoicesClient get() = clientManager.invoicesClient

    /**
     * Placed after the property initializers, which Kotlin runs in order, so downloaderClient and
     * selectedEnvironment exist when configure uses them.
     */
    init {
        configure()
    }

    private fun configure() {
        val retrofit = build(selectedEnvironment.baseUrl)
        val hoyleRetrofit = build(selectedEnvironment.hoyleBaseUrl)
        // The main Retrofit fills three of the four arguments, and the hoyle Retrofit fills the
        // third.
        clientManager = RetrofitClientManager(retrofit, retrofit, hoyleRetrofit, retrofit)
        authManager.authClient = clientManager.authorizationClient
    }

    private fun build(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(downloaderClient)
        .build()

    companion object {
        // Both timeouts are in seconds.
        private const val READ_TIMEOUT = 20L
        private const val WRITE_TIMEOUT = 60L
    }
}
