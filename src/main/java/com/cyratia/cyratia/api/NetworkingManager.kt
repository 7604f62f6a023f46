/*
 * Builds the OkHttp clients and four Retrofit instances (main API, Hoyle, auth, payments) during
 * construction and hands the Retrofits to RetrofitClientManager, whose service clients the getters
 * pass through. Main-client requests go through the tracing, authentication, header and logging
 * interceptors and a shared disk cache, while auth requests skip authentication and caching. Token
 * and cookie state lives in CyraTiaPrefs. Initializers and init blocks run top to bottom, so
 * configure runs last and clientManager is set before any getter is reachable.
 */
package com.cyratia.cyratia.api

import com.google.gson.Gson
import com.cyratia.android.mojito.library.authentication.AuthenticationInterceptor
import com.cyratia.android.mojito.library.di.MojitoExternalQualifier
import com.cyratia.cyratia.api.adapter.NetworkResponseAdapterFactory
import com.cyratia.cyratia.api.adapter.NullConverterFactory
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
import com.cyratia.cyratia.api.interceptors.SnapiPhotoFilesNetworkInterceptor
import com.cyratia.cyratia.api.manager.RetrofitClientManager
import com.cyratia.cyratia.api.sharedprefs.CyraTiaPrefs
import com.cyratia.shared.network.factory.BaseUrlFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class NetworkingManager @Inject internal constructor(@MojitoExternalQualifier.HeaderInterceptor private val headerInterceptor : Interceptor,
                                            @MojitoExternalQualifier.TracingInterceptor private val tracingInterceptor: Interceptor,
                                            private val authenticationInterceptor: AuthenticationInterceptor,
                                            private val cache: Cache,
                                            private val cyraTiaPrefs: CyraTiaPrefs,
                                            val gson : Gson) {

    private val httpLoggingInterceptor = HttpLoggingInterceptor()

    init {
        // NONE makes this interceptor log nothing; every client here holds this same instance, so
        // raising the level turns logging on for all of them.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Application interceptors act on each request in the order added, so logging runs last and
     * sees the headers set before it. The photo-files interceptor is a network interceptor and
     * runs only for calls that reach the network, not for cache hits; the authenticator is called
     * when a response comes back 401.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .cache(cache)
            .addNetworkInterceptor(SnapiPhotoFilesNetworkInterceptor())
            .addInterceptor(tracingInterceptor)
            .authenticator(authenticationInterceptor)
            .addInterceptor(authenticationInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    val authOkHttpClient: OkHttpClient by lazy{ //Client without the authentication interceptor and without a cache
        OkHttpClient.Builder()
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .addInterceptor(tracingInterceptor)
            .addInterceptor{ chain -> //Disable caching on these requests
                val originalRequest = chain.request()
                // This client has no Cache, so no-cache only tells the server and any caches
                // between to revalidate instead of serving stored copies.
                val cacheControl = CacheControl.Builder()
                    .noCache()
                    .build()

                chain.proceed(originalRequest.newBuilder()
                    .cacheControl(cacheControl)
                    .build())

            }
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    /**
     * Same instance as okHttpClient, not a copy: downloads share its cache, interceptors and
     * dispatcher, so cancelAll and hasRequestsInProgress cover them. Reading it here also builds
     * the lazy client during construction.
     */
    val downloaderClient : OkHttpClient = okHttpClient

    private lateinit var clientManager : RetrofitClientManager

    /**
     * Copied from prefs once at construction; assigning it does not write back, and deauthorize
     * clears the stored cookie without changing this value.
     */
    var cookie : String? = cyraTiaPrefs.cookie

    companion object {
        /**
         * Seconds; used by both base clients and inherited by the payments client through
         * newBuilder, while the connect timeout stays at OkHttp's default.
         */
        private const val READ_TIMEOUT = 20L
        private const val WRITE_TIMEOUT = 60L
    }

    /**
     * Read from prefs on every access, so setToken and deauthorize take effect on the next read.
     */
    val token: String?
        get() = cyraTiaPrefs.token

    fun setToken(token: String) {
        cyraTiaPrefs.token = token
    }

    fun deauthorize() {
        cyraTiaPrefs.token = null
        cyraTiaPrefs.cookie = null
    }

    val advertisementsClient: AdvertisementsClient
        get() = clientManager.advertisementsClient

    val eventsClient: EventsClient
        get() = clientManager.eventsClient

    val hoyleClient: HoyleClient
        get() = clientManager.hoyleClient

    val membersClient: MembersClient
        get() = clientManager.membersClient

    val snapiClient: SnapiClient
        get() = clientManager.snapiClient

    val authorizationClient: AuthorizationClient
        get() = clientManager.authorizationClient

    val teamsClient: TeamsClient
        get() = clientManager.teamsClient

    val usersClient: UsersClient
        get() = clientManager.usersClient

    val messagesClient: MessagesClient
        get() = clientManager.messagesClient

    val paymentsClient: PaymentsClient
        get() = clientManager.paymentsClient

    val partnersClient: PartnersClient
        get() = clientManager.partnersClient

    val invoicesClient: InvoicesClient
        get() = clientManager.invoicesClient

    val mediaClient: MediaClient
        get() = clientManager.mediaClient

    val healthCheckClient: HealthCheckClient
        get() = clientManager.healthCheckClient

    val firebaseClient: FirebaseClient
        get() = clientManager.firebaseClient

    /**
     * The client getters read the lateinit clientManager, which would throw if read before this
     * call sets it.
     */
    init {
        configure()
    }

    private fun configure() {
        // Retrofit tries call adapter factories in the order added, so RxJava return types go to
        // the Rx factory and the rest fall through to NetworkResponseAdapterFactory.
        val retrofit = Retrofit.Builder()
            .baseUrl(BaseUrlFactory.local("https://api.cyratia.com/v3/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()

        // Without the Rx factory, Hoyle service methods are limited to
        // NetworkResponseAdapterFactory or Retrofit's built-in return types.
        val hoyleRetrofit = Retrofit.Builder()
            .baseUrl(BaseUrlFactory.local("https://hoyle.cyratia.com/", "hoyle/"))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()

        // NullConverterFactory is asked before the Gson converter, so Gson only handles bodies it
        // declines.
        val authRetrofit = Retrofit.Builder()
            .baseUrl(BaseUrlFactory.local("https://auth.cyratia.com/", "auth/"))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(NullConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(authOkHttpClient)
            .build()

        // newBuilder shares the base client's dispatcher, cache and interceptors, so payments
        // calls count in hasRequestsInProgress and stop on cancelAll. The logging interceptor
        // appended is the one already inherited, so above NONE each payments call logs twice,
        // before and after the Accept header.
        val paymentsRetrofit = Retrofit.Builder()
            .baseUrl(BaseUrlFactory.local("https://staging-payments-api.cyratia.com/", "payments/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient.newBuilder()
                .addInterceptor { chain ->
                    val original = chain.request()
                    val builder = original.headers.newBuilder()
                    // add appends rather than replaces, so an Accept header already on the request
                    // stays and this value is sent beside it.
                    builder.add("Accept", "application/vnd.api.v1.0.0+json")
                    val request = original.newBuilder()
                        .headers(builder.build())
                        .build()
                    chain.proceed(request)
                }.addInterceptor(httpLoggingInterceptor).build()).build()

        clientManager = RetrofitClientManager(retrofit, authRetrofit, hoyleRetrofit, paymentsRetrofit)
    }

    /**
     * Counts running and queued calls on the shared dispatcher; authOkHttpClient has its own
     * dispatcher, so auth calls are not counted.
     */
    fun hasRequestsInProgress() : Boolean {
        return okHttpClient.dispatcher.runningCallsCount() > 0 || okHttpClient.dispatcher.queuedCallsCount() > 0
    }

    /**
     * Cancels every running and queued call on that dispatcher, failing them with an IOException;
     * auth calls continue.
     */
    fun cancelAll() {
        okHttpClient.dispatcher.cancelAll()
    }
}
