/*
 * Creates one Retrofit proxy per generated service interface, each from the MojitoRetrofit
 * instance. Every service therefore uses the same base URL, OkHttp client, interceptors and Moshi
 * converter. The proxies are singletons that RepositoryModule passes into the repository
 * implementations.
 */
package com.cyratia.android.mojito.library.di

import com.cyratia.android.mojito.library.openapi.service.LibraryService
import com.cyratia.android.mojito.library.openapi.service.StartService
import com.cyratia.android.mojito.library.openapi.service.SubscriptionService
import com.cyratia.android.mojito.library.openapi.service.SubscriptionV2Service
import com.cyratia.android.mojito.library.openapi.service.SurveyService
import com.cyratia.android.mojito.library.openapi.service.TSOneService
import com.cyratia.android.mojito.library.openapi.service.TeamService
import com.cyratia.android.mojito.library.openapi.service.UserService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
public object ServiceModule {

    @Singleton
    @Provides
    public fun provideLibraryService(@MojitoRetrofit retrofit: Retrofit): LibraryService {
        return retrofit.create(LibraryService::class.java)
    }

    @Singleton
    @Provides
    public fun provideUserService(@MojitoRetrofit retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

    @Singleton
    @Provides
    public fun provideTeamService(@MojitoRetrofit retrofit: Retrofit): TeamService {
        return retrofit.create(TeamService::class.java)
    }

    @Singleton
    @Provides
    public fun provideSubscriptionService(@MojitoRetrofit retrofit: Retrofit): SubscriptionService {
        // SubscriptionService and SubscriptionV2Service are separate interfaces but share the one
        // Retrofit, so both resolve their paths against the same base URL.
        return retrofit.create(SubscriptionService::class.java)
    }

    @Singleton
    @Provides
    public fun provideSubscriptionV2Service(@MojitoRetrofit retrofit: Retrofit): SubscriptionV2Service {
        return retrofit.create(SubscriptionV2Service::class.java)
    }

    @Singleton
    @Provides
    public fun provideStartService(@MojitoRetrofit retrofit: Retrofit): StartService {
        return retrofit.create(StartService::class.java)
    }

    @Singleton
    @Provides
    public fun provideTSOneService(@MojitoRetrofit retrofit: Retrofit): TSOneService {
        return retrofit.create(TSOneService::class.java)
    }

    @Singleton
    @Provides
    public fun provideSurveyService(@MojitoRetrofit retrofit: Retrofit): SurveyService {
        // A new service interface needs a provider like this one before any repository can inject
        // it.
        return retrofit.create(SurveyService::class.java)
    }

}
