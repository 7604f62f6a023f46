/*
 * Supplies a Dagger graph with the Android context, the base URL, the app config and one shared
 * OkHttp client, all built from the two values passed to this module's constructor. Each request
 * through that client first passes through a header interceptor that adds JSON content headers and
 * SDK, OS, device, package, tag and UI-locale details, then through whatever interceptors
 * DebugUtils returns. Named providers expose a debug flag fixed at false and a 9000 ms request
 * timeout, while the Gson instance lives in the companion object outside the graph.
 */
package com.raltetia.roktsdk.internal.dagger.singleton

import android.content.Context
import android.os.Build

import com.google.gson.Gson
import com.raltetia.roktsdk.internal.util.DebugUtils
import com.raltetia.roktsdk.internal.util.Logger
import com.raltetia.roktsdk.internal.util.Utils

import dagger.Provides

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

@dagger.Module(includes = [BindingModule::class, NetworkModule::class])
internal class AppModule(
    private val baseUrl: String,
    private val appConfig: RoktAppConfig
) {
    @Provides
    fun context(): Context {
        return appConfig.application
    }

    @Provides
    @Named("BaseUrl")
    fun provideBaseUrl(): String {
        return baseUrl
    }

    @Provides
    fun provideRoktAppConfig(): RoktAppConfig {
        return appConfig
    }

    @Provides
    @Singleton
    fun provideNetworkClient(
        debugUtils: DebugUtils,
        logger: Logger
    ): OkHttpClient {
        // All three timeouts are 30 seconds and no response cache is set; the header interceptor
        // is added before the debug ones, so OkHttp runs it first and debug interceptors see the
        // headers already in place.
        val client = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .cache(null)
            .addInterceptor(getRequestHeaderInterceptor(logger)).apply {
                debugUtils.getNetworkInterceptors().forEach {
                    this.addInterceptor(it)
                }
            }
            .build()

        return client
    }

    /**
     * A new interceptor object is built on each call, and it reads appConfig on every request
     * rather than capturing the values once.
     */
    private fun getRequestHeaderInterceptor(logger: Logger) = object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            logger.log("NETWORK", "LAUNCHING REQUEST")
            val original = chain.request()
            val requestBuilder = original.newBuilder()
            requestBuilder.addHeader("Accept", "application/json")
            requestBuilder.addHeader("Content-Type", "application/json")
            requestBuilder.addHeader("rokt-sdk-version", "3.6.7")
            requestBuilder.addHeader("rokt-os-type", "Android")
            requestBuilder.addHeader("rokt-os-version", Build.VERSION.RELEASE)
            // A null device name is sent as "N/A" so the header is never left out.
            requestBuilder.addHeader(
                "rokt-device-model",
                Utils.deviceName ?: "N/A"
            )
            requestBuilder.addHeader("rokt-package-name", appConfig.clientPackageName)
            requestBuilder.addHeader("rokt-package-version", appConfig.appVersion)
            requestBuilder.addHeader("rokt-tag-id", appConfig.roktTagId)
            // Takes the first, highest-priority locale of the app's resources configuration, so a
            // value such as en_US goes into the header.
            val uiLocale = appConfig.application.resources.configuration.locales.get(0)
            requestBuilder.addHeader("rokt-ui-locale", uiLocale.toString())
            // addHeader appends rather than replaces, so a header the caller already set is sent
            // with both values.
            return chain.proceed(requestBuilder.build())
        }
    }

    @Provides
    @Named("DebugBuild")
    @Singleton
    fun provideDebugBuildStatus(): Boolean = false

    /**
     * This value is not applied to the client above, whose timeouts stay at 30 seconds each.
     */
    @Provides
    @Named("RequestTimeoutMillis")
    fun provideRequestTimeoutMillis(): Long {
        return 9000L
    }

    companion object {
        val gson: Gson = Gson()
    }
}
