/*
 * Binds each repository interface to its implementation as a singleton. Every implementation
 * receives the shared RepositoryErrorUtils plus the Retrofit service or services it calls. The
 * services come from ServiceModule and all run over the one MojitoRetrofit, so the repositories
 * differ only in which endpoints they reach. Because the providers are @Singleton in
 * SingletonComponent, each repository is created once, on first injection, and then reused
 * app-wide.
 */
package com.cyratia.android.mojito.library.di

import com.cyratia.android.mojito.library.data.repository.LibraryRepository
import com.cyratia.android.mojito.library.data.repository.LibraryRepositoryImpl
import com.cyratia.android.mojito.library.data.repository.StartRepository
import com.cyratia.android.mojito.library.data.repository.StartRepositoryImpl
import com.cyratia.android.mojito.library.data.repository.SubscriptionRepository
import com.cyratia.android.mojito.library.data.repository.SubscriptionRepositoryImpl
import com.cyratia.android.mojito.library.data.repository.SurveyRepository
import com.cyratia.android.mojito.library.data.repository.SurveyRepositoryImpl
import com.cyratia.android.mojito.library.data.repository.TSOneRepository
import com.cyratia.android.mojito.library.data.repository.TSOneRepositoryImpl
import com.cyratia.android.mojito.library.data.repository.TeamRepository
import com.cyratia.android.mojito.library.data.repository.TeamRepositoryImpl
import com.cyratia.android.mojito.library.data.repository.UserRepository
import com.cyratia.android.mojito.library.data.repository.UserRepositoryImpl
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils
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

@Module
@InstallIn(SingletonComponent::class)
public object RepositoryModule {

    /**
     * Adding a repository takes a provider here that returns the interface type, plus a matching
     * service provider in ServiceModule if it calls a new service.
     */
    @Singleton
    @Provides
    public fun provideLibraryRepository(
        repositoryErrorUtils: RepositoryErrorUtils,
        libraryService: LibraryService,
    ): LibraryRepository {
        // Named arguments keep this call correct even if the implementation's constructor
        // parameters are reordered.
        return LibraryRepositoryImpl(
            repositoryErrorUtils = repositoryErrorUtils,
            libraryService = libraryService,
        )
    }

    /**
     * Injecting UserRepository anywhere yields this one instance, so any state it holds is shared
     * by all callers.
     */
    @Singleton
    @Provides
    public fun provideUserRepository(
        repositoryErrorUtils: RepositoryErrorUtils,
        userService: UserService,
    ): UserRepository {
        return UserRepositoryImpl(
            repositoryErrorUtils = repositoryErrorUtils,
            userService = userService,
        )
    }

    @Singleton
    @Provides
    public fun provideTeamRepository(
        repositoryErrorUtils: RepositoryErrorUtils,
        teamService: TeamService,
    ): TeamRepository {
        return TeamRepositoryImpl(
            repositoryErrorUtils = repositoryErrorUtils,
            teamService = teamService,
        )
    }

    /**
     * The only provider here that takes two services. It passes both the subscription service and
     * its V2 counterpart to a single implementation.
     */
    @Singleton
    @Provides
    public fun provideSubscriptionRepository(
        repositoryErrorUtils: RepositoryErrorUtils,
        subscriptionService: SubscriptionService,
        subscriptionV2Service: SubscriptionV2Service,
    ): SubscriptionRepository {
        return SubscriptionRepositoryImpl(
            repositoryErrorUtils = repositoryErrorUtils,
            subscriptionService = subscriptionService,
            subscriptionV2Service = subscriptionV2Service,
        )
    }

    /**
     * StartRepository follows the single-service pattern, so its errors go through the same shared
     * RepositoryErrorUtils as the rest.
     */
    @Singleton
    @Provides
    public fun provideStartRepository(
        repositoryErrorUtils: RepositoryErrorUtils,
        startService: StartService,
    ): StartRepository {
        return StartRepositoryImpl(
            repositoryErrorUtils = repositoryErrorUtils,
            startService = startService,
        )
    }

    /**
     * The provider's function name plays no part in injection. Hilt matches on the returned
     * TSOneRepository type.
     */
    @Singleton
    @Provides
    public fun proviteTSOneRepository(
        repositoryErrorUtils: RepositoryErrorUtils,
        tsOneService: TSOneService,
    ): TSOneRepository {
        return TSOneRepositoryImpl(
            repositoryErrorUtils = repositoryErrorUtils,
            tsOneService = tsOneService,
        )
    }

    /**
     * Like every provider here, it takes no qualifier, so only one unqualified binding of
     * SurveyRepository may exist in the component.
     */
    @Singleton
    @Provides
    public fun provideSurveyRepository(
        repositoryErrorUtils: RepositoryErrorUtils,
        surveyService: SurveyService,
    ): SurveyRepository {
        return SurveyRepositoryImpl(
            repositoryErrorUtils = repositoryErrorUtils,
            surveyService = surveyService,
        )
    }

}
