/*
 * Fills six fields of a CyraTiaApplication from six providers, one provider per field.
 * injectMembers calls get() on each provider once, in a fixed order, and passes each result to a
 * matching static setter that writes the field. The private constructor leaves create as the only
 * way to build an injector. The static setters can also be called alone to set one field from a
 * value already in hand, with no provider involved.
 */
package com.cyratia.cyratia;

import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.base.di.factory.TSWorkerFactory;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.data.sharedprefs.DevPrefs;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.subscription.SubscriptionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Writes the six fields of CyraTiaApplication directly, so those fields must stay non-private and
 * keep these exact names for this same-package access to compile.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CyraTiaApplication_MembersInjector implements MembersInjector<CyraTiaApplication> {
  private final Provider<NetworkingManager> networkingManagerProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<DevPrefs> devPrefsProvider;

  private final Provider<TSWorkerFactory> tsWorkerFactoryProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  // Private so that instances come only from create; the providers are kept as given and are not
  // called until injectMembers runs.
  private CyraTiaApplication_MembersInjector(
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<AppSession> appSessionProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<DevPrefs> devPrefsProvider, Provider<TSWorkerFactory> tsWorkerFactoryProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.networkingManagerProvider = networkingManagerProvider;
    this.appSessionProvider = appSessionProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.devPrefsProvider = devPrefsProvider;
    this.tsWorkerFactoryProvider = tsWorkerFactoryProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public void injectMembers(CyraTiaApplication instance) {
    // Values are fetched at injection time, not at construction, so each call can get fresh or
    // shared objects depending on each provider; if one get() throws, the fields set before it
    // keep their new values and the later ones stay unchanged.
    injectNetworkingManager(instance, networkingManagerProvider.get());
    injectAppSession(instance, appSessionProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectDevPrefs(instance, devPrefsProvider.get());
    injectTsWorkerFactory(instance, tsWorkerFactoryProvider.get());
    injectSubscriptionManager(instance, subscriptionManagerProvider.get());
  }

  // Does no null checks on the providers; a null provider only fails, with a NullPointerException,
  // when injectMembers reaches it.
  public static MembersInjector<CyraTiaApplication> create(
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<AppSession> appSessionProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<DevPrefs> devPrefsProvider, Provider<TSWorkerFactory> tsWorkerFactoryProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new CyraTiaApplication_MembersInjector(networkingManagerProvider, appSessionProvider, appPrefsProvider, devPrefsProvider, tsWorkerFactoryProvider, subscriptionManagerProvider);
  }

  // No null check on either argument: a null value is written as is, and a null instance throws a
  // NullPointerException.
  public static void injectNetworkingManager(CyraTiaApplication instance,
      NetworkingManager networkingManager) {
    instance.networkingManager = networkingManager;
  }

  public static void injectAppSession(CyraTiaApplication instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectAppPrefs(CyraTiaApplication instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectDevPrefs(CyraTiaApplication instance, DevPrefs devPrefs) {
    instance.devPrefs = devPrefs;
  }

  public static void injectTsWorkerFactory(CyraTiaApplication instance,
      TSWorkerFactory tsWorkerFactory) {
    instance.tsWorkerFactory = tsWorkerFactory;
  }

  public static void injectSubscriptionManager(CyraTiaApplication instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }
}
