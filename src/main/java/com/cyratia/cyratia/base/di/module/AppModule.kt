/*
 * Hilt module for the singleton component that wires app-wide objects. Abstract @Binds methods map
 * interfaces to implementations. Some of these are scoped to one instance, and others are
 * collected into multibound sets of deeplink and web-link resolvers. The companion's @Provides
 * methods build objects that need setup code, such as the Room database, preference stores, named
 * strings and a TrueTime clock. Bindings without @Singleton give every injection site a new
 * object. Every Context parameter resolves through the Application binding at the top.
 */
package com.cyratia.cyratia.base.di.module

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.location.Geocoder
import androidx.room.Room
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.instacart.truetime.TrueTimeEventListener
import com.instacart.truetime.time.TrueTime
import com.instacart.truetime.time.TrueTimeImpl
import com.instacart.truetime.time.TrueTimeParameters
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.base.navigation.weblinks.DLDeepLinkResolver
import com.cyratia.cyratia.base.navigation.weblinks.WebLinkHostDestinationResolver
import com.cyratia.cyratia.base.navigation.weblinks.WebLinkPathResolver
import com.cyratia.cyratia.base.session.AppSessionImpl
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepositoryImpl
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.MIGRATION_44_45
import com.cyratia.cyratia.core.data.room.MIGRATION_47_48
import com.cyratia.cyratia.core.data.room.MIGRATION_48_49
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.data.sharedprefs.DevPrefs
import com.cyratia.cyratia.core.location.ReverseGeocoder
import com.cyratia.cyratia.core.location.ReverseGeocoderImpl
import com.cyratia.cyratia.core.managers.UploadManager
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.forum.ForumDeeplinkResolver
import com.cyratia.cyratia.features.media.teammedia.TeamMediaDeeplinkResolver
import com.cyratia.cyratia.features.messaging.MessagingDeeplinkResolver
import com.cyratia.cyratia.features.roster.RosterDeeplinkResolver
import com.cyratia.cyratia.features.schedule.ScheduleDeepLinkResolver
import com.cyratia.cyratia.navigation.DeeplinkResolver
import com.cyratia.cyratia.paywall.PaywallManager
import com.cyratia.cyratia.paywall.PaywallManagerImpl
import com.cyratia.cyratia.update.ApplicationUpdateManager
import com.cyratia.cyratia.update.ApplicationUpdateManagerImpl
import com.vanniktech.rxpermission.RealRxPermission
import com.vanniktech.rxpermission.RxPermission
import com.cyratia.api.ApiModule
import com.cyratia.api.preferences.PreferenceRepositoryFactory
import com.cyratia.api.preferences.PreferenceRepositoryFactoryImpl
import com.cyratia.core.utils.KeyUtils
import com.cyratia.core.utils.toDecodedString
import com.cyratia.cyratia.core.data.repository.AppSettingsRepository
import com.cyratia.cyratia.core.data.repository.SettingsRepositoryFactory
import javax.inject.Named
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.net.InetAddress
import java.util.Date
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

@InstallIn(SingletonComponent::class)
@Module
abstract class AppModule {
    /**
     * Makes every Context in this graph, including those the providers below take, the Application
     * itself, so scoped objects never hold an Activity.
     */
    @Binds
    abstract fun bindsContext(application: Application): Context

    @Binds
    @Singleton
    abstract fun bindsRemoteConfigRepository(
        remoteConfigRepositoryImpl: RemoteConfigRepositoryImpl
    ): RemoteConfigRepository

    @Binds
    @IntoSet
    abstract fun bindsWebLinkDeeplinkResolver(
        webLinkHostDestinationResolver: WebLinkHostDestinationResolver
    ): DeeplinkResolver

    /**
     * One AppSessionImpl serves every AppSession consumer, so they all see the same session state.
     */
    @Binds
    @Singleton
    abstract fun bindsAppSession(
        appSessionImpl: AppSessionImpl
    ): AppSession

    @Binds
    @IntoSet
    abstract fun bindsMessagingDeeplinkResolver(
        messagingDeeplinkResolver: MessagingDeeplinkResolver
    ): DeeplinkResolver

    @Binds
    @IntoSet
    abstract fun bindsScheduleDeepLinkResolver(
        scheduleDeepLinkResolver: ScheduleDeepLinkResolver
    ): DeeplinkResolver

    @Binds
    abstract fun bindsReverseGeocoder(
        reverseGeocoderImpl: ReverseGeocoderImpl
    ): ReverseGeocoder

    /**
     * This adds to a separate Set<WebLinkPathResolver>, not to the DeeplinkResolver set.
     */
    @Binds
    @IntoSet
    abstract fun bindsDLDeepLinkResolver(
        dlDeepLinkResolver: DLDeepLinkResolver
    ): WebLinkPathResolver

    @Binds
    @Singleton
    abstract fun bindsApplicationUpdateManager(
        applicationUpdateManagerImpl: ApplicationUpdateManagerImpl
    ): ApplicationUpdateManager

    @Binds
    @Singleton
    abstract fun bindsPaywallManager(
        paywallManagerImpl: PaywallManagerImpl
    ): PaywallManager

    @Binds
    @IntoSet
    abstract fun bindsDeeplinkResolver(
        rosterDeeplinkResolver: RosterDeeplinkResolver
    ): DeeplinkResolver

    @Binds
    @IntoSet
    abstract fun bindTeamMediaGroupsDeeplinkResolver(
        teamMediaDeeplinkResolver: TeamMediaDeeplinkResolver
    ): DeeplinkResolver

    /**
     * Binding method names must stay distinct within a module. This name differs from the roster
     * binding's name by one letter, so renaming either one can cause a clash.
     */
    @Binds
    @IntoSet
    abstract fun bindDeeplinkResolver(
        forumDeeplinkResolver: ForumDeeplinkResolver
    ): DeeplinkResolver

    /**
     * Unscoped, so each consumer gets its own PreferenceRepositoryFactoryImpl.
     */
    @Binds
    abstract fun bindsPreferenceRepositoryFactory(
        preferenceRepositoryFactoryImpl: PreferenceRepositoryFactoryImpl
    ): PreferenceRepositoryFactory

    companion object {
        /**
         * Constructed directly from developer preferences and the settings factory, and scoped so
         * that one repository serves the whole app.
         */
        @Provides
        @Singleton
        fun providesAppSettingsRepository(devPrefs: DevPrefs, settingsRepositoryFactory: SettingsRepositoryFactory) =
            AppSettingsRepository(devPrefs, settingsRepositoryFactory)

        // SnAPI's client credentials and user agent, as the older sign-in screens build them.
        @Provides
        @Named("api_key")
        fun providesApiKey(): String = KeyUtils.getTsApiKey().toDecodedString()

        @Provides
        @Named("api_secret")
        fun providesApiSecret(): String = KeyUtils.getTsSecretKey().toDecodedString()

        /**
         * Delegates to a new ApiModule's user-agent builder, so this string matches what that
         * method returns. The provider is unscoped, so the builder runs again for each injection.
         */
        @Provides
        @Named("user_agent")
        fun providesUserAgent(): String = ApiModule().providesUserAgent()

        /**
         * Unscoped, so each injection constructs a new Geocoder on the application context with
         * the device's default locale.
         */
        @Provides
        fun providesGeocoder(context: Context): Geocoder {
            return Geocoder(context)
        }

        /**
         * Takes the Application binding directly rather than Context; being unscoped, it calls
         * getInstance on every injection.
         */
        @Provides
        fun providesPermissions(application: Application): RxPermission {
            return RealRxPermission.getInstance(application)
        }

        @Provides
        fun providesFirebaseRemoteConfig(): FirebaseRemoteConfig {
            return FirebaseRemoteConfig.getInstance()
        }

        /**
         * Scoped to the application, so every injection shares one AppDatabase instance over the
         * "app-db" file.
         */
        @Provides
        @Singleton
        fun providesAppDatabase(context: Context): AppDatabase {
            // Room chains the registered migrations up to the current schema; for example, a
            // version-47 database runs MIGRATION_47_48 and then MIGRATION_48_49. For any start
            // version these steps cannot bridge, the destructive fallback drops and recreates the
            // tables, and the stored data is lost.
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "app-db"
            )
                .addMigrations(
                    MIGRATION_44_45,
                    MIGRATION_47_48,
                    MIGRATION_48_49
                )
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * Scoped, so every injection shares one AppPrefs built on the application context.
         */
        @Provides
        @Singleton
        fun providesAppPrefs(context: Context) = AppPrefs(context)

        @Provides
        @Singleton
        fun providesDevPrefs(context: Context) = DevPrefs(context)

        /**
         * Taken from the application context, so the single instance is not tied to any activity.
         */
        @Provides
        @Singleton
        fun providesContentResolver(context: Context): ContentResolver = context.contentResolver

        @Provides
        @Singleton
        fun providesUploadManager(context: Context, networkingManager: NetworkingManager): UploadManager =
                UploadManager.getInstance(context, networkingManager)

        @Provides
        @Singleton
        fun provideTrueTime(): TrueTime {
            // Set to return rather than fail when no NTP sync has completed, with sync work run on
            // Dispatchers.IO.
            return TrueTimeImpl(
                TrueTimeParameters.Builder()
                    .returnSafelyWhenUninitialized(true)
                    .buildParams(),
                Dispatchers.IO,
                object : TrueTimeEventListener {
                    // Only the start, success and failure of initialization are logged; the other
                    // listener callbacks have empty bodies.
                    override fun initialize(params: TrueTimeParameters) {
                        Timber.d("TrueTime - Initializing.")
                    }

                    override fun initializeSuccess(ntpResult: LongArray) {
                        Timber.d("TrueTime - Initialization successful.")
                    }

                    override fun initializeFailed(e: java.lang.Exception) {
                        // Failures are logged at error level with the exception; reads still
                        // answer because of the returnSafelyWhenUninitialized setting above.
                        Timber.e(e, "TrueTime - Initialization failed.")
                    }

                    override fun storingTrueTime(ntpResult: LongArray) {}

                    override fun nextInitializeIn(delayInMillis: Long) {}

                    override fun resolvedNtpHostToIPs(ntpHost: String, ipList: List<InetAddress>) {}

                    override fun lastSntpRequestAttempt(ipHost: InetAddress) {}

                    override fun sntpRequest(address: InetAddress) {}

                    override fun sntpRequestSuccessful(address: InetAddress) {}

                    override fun sntpRequestFailed(address: InetAddress, e: java.lang.Exception) {}

                    override fun syncDispatcherException(t: Throwable) {}

                    override fun returningTrueTime(trueTime: Date) {}

                    override fun returningDeviceTime() {}

                    override fun sntpRequestFailed(e: java.lang.Exception) {}
                }
            )
        }
    }
}
