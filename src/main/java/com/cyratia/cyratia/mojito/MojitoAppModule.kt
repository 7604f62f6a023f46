/*
 * Hilt module, installed in the singleton component, that supplies the Mojito library's qualified
 * dependencies: its base URL, a header interceptor backed by HttpHeaderManager, a Datadog tracing
 * interceptor and the app's UserSessionProvider. Each binding is a singleton, so every consumer of
 * a qualifier shares one instance.
 */
package com.cyratia.cyratia.mojito

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.datadog.android.core.sampling.RateBasedSampler
import com.datadog.android.okhttp.DatadogInterceptor
import com.cyratia.android.mojito.library.authentication.UserSessionProvider
import com.cyratia.android.mojito.library.di.MojitoExternalQualifier
import com.cyratia.cyratia.network.HttpHeaderManager
import com.cyratia.shared.network.factory.BaseUrlFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor

@InstallIn(SingletonComponent::class)
@Module
abstract class MojitoAppModule {

    companion object {
        /**
         * Passed to RateBasedSampler; a rate of zero samples no requests for tracing.
         */
        private const val DATADOG_TRACE_INTERCEPTOR_SAMPLE_RATE = 0.0f

        @MojitoExternalQualifier.BaseUrl
        @Provides
        @Singleton
        fun provideMojitoBaseUrl(): String {
            return BaseUrlFactory.local("https://mobile-api.sportsapp.example", "mobile/")
        }

        @MojitoExternalQualifier.HeaderInterceptor
        @Provides
        @Singleton
        fun provideHeaderInterceptor(httpHeaderManager: HttpHeaderManager): Interceptor {
            return MojitoHeaderInterceptor(httpHeaderManager)
        }

        @MojitoExternalQualifier.TracingInterceptor
        @Provides
        @Singleton
        fun provideTracingInterceptor(): Interceptor {
            // The builder is given an empty host list.
            return DatadogInterceptor.Builder(emptyList<String>()).setTraceSampler(RateBasedSampler(DATADOG_TRACE_INTERCEPTOR_SAMPLE_RATE)).build()
        }
    }

    @Binds
    @Singleton
    @MojitoExternalQualifier.UserSessionProvider
    abstract fun provideUserSessionProvider(userSessionProviderImpl: UserSessionProviderImpl): UserSessionProvider
}
