/*
 * Gives classes that Hilt does not construct, such as the startup initializers, access to
 * application-wide singletons. Callers use EntryPointAccessors.fromApplication with this
 * interface, and Hilt generates the accessors on the singleton component. Each property returns
 * the binding from that component, so every initializer sees the same instances the rest of the
 * app gets injected.
 */
package com.cyratia.cyratia.startup

import com.instacart.truetime.time.TrueTime
import com.cyratia.android.mojito.library.data.repository.manager.RepositoryManager
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.di.ApplicationCoroutineScope
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.deeplink.RemoteDeepLinkManager
import com.cyratia.cyratia.paywall.PaywallManager
import com.cyratia.cyratia.subscription.SubscriptionManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope

@EntryPoint
@InstallIn(SingletonComponent::class)
interface InitializerEntryPoint {
    val appSession: AppSession
    val paywallManager: PaywallManager
    val repositoryManager: RepositoryManager
    val cyraTiaAnalytics: CyraTiaAnalytics
    val remoteConfigRepository: RemoteConfigRepository
    @get:ApplicationCoroutineScope
    val applicationCoroutineScope: CoroutineScope
    val trueTime: TrueTime
    val remoteDeepLinkManager: RemoteDeepLinkManager
    val subscriptionManager: SubscriptionManager
}
