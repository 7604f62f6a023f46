/*
 * Sets up app-level dependencies in Hilt's singleton component. The abstract @Binds methods map
 * interfaces to their implementations, and the companion @Provides methods build objects that need
 * setup code: the shared database, three repositories and a content library client. Each
 * repository and the client reads the current token from CyraTiaPrefs when its provider runs and
 * passes it in as a value. Providers without @Singleton run again on every injection, so each
 * consumer of SharedDB or a repository gets its own newly built instance.
 */
package com.cyratia.cyratia.core.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import com.cyratia.shared.database.SharedDB
import com.cyratia.shared.database.shareddb.DBDriverFactory
import com.cyratia.shared.database.shareddb.DatabaseFactory
import com.cyratia.shared.network.client.ContentLibraryClient
import com.cyratia.shared.repositories.AuthChallengeRepository
import com.cyratia.shared.repositories.PrivacySettingsRepository
import com.cyratia.shared.repositories.TeamsRepository
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.CyraTiaAnalyticsImpl
import com.cyratia.cyratia.api.sharedprefs.CyraTiaPrefs
import com.cyratia.cyratia.core.data.ApiClientConfigurations
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.utils.StoreUrlProvider
import com.cyratia.cyratia.core.utils.StoreUrlProviderImpl
import com.cyratia.cyratia.core.utils.TeamPlanUrlProvider
import com.cyratia.cyratia.core.utils.TeamPlanUrlProviderImpl
import com.cyratia.cyratia.deeplink.RemoteDeepLinkManager
import com.cyratia.cyratia.deeplink.RemoteDeepLinkManagerImpl
import com.cyratia.cyratia.subscription.SubscriptionManager
import com.cyratia.cyratia.subscription.SubscriptionManagerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@InstallIn(SingletonComponent::class)
@Module
abstract class CoreModule {

    @Binds
    @Singleton
    abstract fun bindsCyraTiaAnalytics(impl: CyraTiaAnalyticsImpl): CyraTiaAnalytics

    @Binds
    abstract fun bindsStoreUrlProvider(impl: StoreUrlProviderImpl): StoreUrlProvider

    @Binds
    abstract fun bindsTeamPlanUrlProvider(impl: TeamPlanUrlProviderImpl): TeamPlanUrlProvider

    @Binds
    @Singleton
    abstract fun bindsSubscriptionManager(impl: SubscriptionManagerImpl): SubscriptionManager

    @Binds
    @Singleton
    abstract fun bindsRemoteDeepLinkManager(impl: RemoteDeepLinkManagerImpl): RemoteDeepLinkManager

    companion object {
        /**
         * SupervisorJob keeps a failing child coroutine from cancelling its siblings or the scope
         * itself. No dispatcher is set, so launches that don't name one run on
         * Dispatchers.Default. Nothing here cancels the scope, so it lives as long as the
         * singleton component.
         */
        @ApplicationCoroutineScope
        @Singleton
        @Provides
        fun provideApplicationCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob())

        /**
         * Each call creates a new driver and wraps it in a new database object. Nothing here
         * caches or shares that instance across injections.
         */
        @Provides
        fun provideSharedDB(context: Context): SharedDB {
            val driver = DBDriverFactory(context).createDriver()
            return DatabaseFactory(driver).database
        }

        /**
         * The token is read at provision time. A repository created before the stored token
         * changes keeps the value it was built with.
         */
        @Provides
        fun provideAuthChallengeRepository(
            db: SharedDB,
            tsPrefs: CyraTiaPrefs
        ): AuthChallengeRepository =
            AuthChallengeRepository(db, ApiClientConfigurations.webAuth(tsPrefs.token), Dispatchers.IO)

        /**
         * The user id is taken from the current user session when this runs. This repository is
         * the only one built with snapiConfig rather than webAuth or mobileApiConfig.
         */
        @Provides
        internal fun providePrivacySettingsRepository(
            appSession: AppSession,
            db: SharedDB,
            tsPrefs: CyraTiaPrefs
        ): PrivacySettingsRepository =
            PrivacySettingsRepository(db, appSession.userSession().userId, ApiClientConfigurations.snapiConfig(tsPrefs.token), Dispatchers.IO)

        /**
         * Builds the same mobileApiConfig from the current token as the content library client
         * below, and runs its work on Dispatchers.IO.
         */
        @Provides
        fun provideTeamsRepository(
            db: SharedDB,
            tsPrefs: CyraTiaPrefs
        ): TeamsRepository =
            TeamsRepository(db, ApiClientConfigurations.mobileApiConfig(tsPrefs.token), Dispatchers.IO)

        /**
         * Unlike the repositories, the client gets no database and no dispatcher, only the API
         * configuration.
         */
        @Provides
        fun provideContentLibraryClient(tsPrefs: CyraTiaPrefs): ContentLibraryClient =
            ContentLibraryClient(ApiClientConfigurations.mobileApiConfig(tsPrefs.token))
    }
}
