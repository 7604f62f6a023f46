/*
 * Builds the library's networking stack as singletons: a Moshi from the generated Serializer, an
 * OkHttpClient carrying the injected interceptors, and a Retrofit that joins them under the
 * injected base URL. The service proxies and RepositoryErrorUtils all take this Retrofit, so they
 * share one client and one JSON setup.
 */
package com.cyratia.android.mojito.library.di

import com.squareup.moshi.Moshi
import com.cyratia.android.mojito.library.authentication.AuthenticationInterceptor
import com.cyratia.android.mojito.library.openapi.infrastructure.Serializer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
public object NetworkModule {

    @Singleton
    @Provides
    @MojitoMoshi
    public fun provideMoshi(): Moshi {
        return Serializer.moshiBuilder.build()
    }

    @Singleton
    @Provides
    @MojitoOkHttpClient
    public fun provideOkHttpClient(
        @MojitoExternalQualifier.TracingInterceptor tracingInterceptor: Interceptor,
        @MojitoExternalQualifier.HeaderInterceptor headerInterceptor: Interceptor,
        authenticationInterceptor: AuthenticationInterceptor,
    ): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // Application interceptors run in the order they are added, so tracing sees the
            // request first, then the header interceptor, then authentication.
            addInterceptor(tracingInterceptor)
            addInterceptor(headerInterceptor)
            // The same object also acts as OkHttp's Authenticator, which is called when a response
            // comes back with an authentication challenge such as 401.
            authenticator(authenticationInterceptor)
            addInterceptor(authenticationInterceptor)
            // Network interceptors run after all application interceptors, so the log shows the
            // headers they added. HEADERS level logs request and response lines and headers only.
            addNetworkInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.HEADERS
                    // Keep credentials out of the request log.
                    redactHeader("Authorization")
                }
            )
        }.build()
    }

    @Singleton
    @Provides
    @MojitoRetrofit
    public fun provideMojitoRetrofit(
        @MojitoExternalQualifier.BaseUrl
        mojitoBaseUrl: String,
        @MojitoMoshi
        moshi: Moshi,
        @MojitoOkHttpClient okHttpClient: OkHttpClient,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(mojitoBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
    }

}
