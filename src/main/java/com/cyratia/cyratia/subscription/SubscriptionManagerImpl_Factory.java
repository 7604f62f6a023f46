/*
 * Constructs SubscriptionManagerImpl for Dagger from six providers: application Context,
 * CoroutineScope, SubscriptionRepository, UserRepository, RemoteConfigRepository and AppPrefs.
 * create() stores the providers without resolving them, and get() reads each provider once per
 * call and passes the results positionally to newInstance, which calls the SubscriptionManagerImpl
 * constructor. The factory caches nothing, so repeated get() calls each produce a new manager, and
 * any sharing of dependencies comes entirely from the providers supplied.
 */
package com.cyratia.cyratia.subscription;

import android.content.Context;

import com.cyratia.android.mojito.library.data.repository.SubscriptionRepository;
import com.cyratia.android.mojito.library.data.repository.UserRepository;
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionManagerImpl_Factory implements Factory<SubscriptionManagerImpl> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  // Private constructor: callers go through create(), which returns the concrete factory type so
  // it can be used wherever a Factory<SubscriptionManagerImpl> is expected.
  private SubscriptionManagerImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public SubscriptionManagerImpl get() {
    // Provider calls run left to right in the order the constructor declares its parameters; if
    // one provider throws, later ones are not called and no manager is created.
    return newInstance(applicationContextProvider.get(), applicationCoroutineScopeProvider.get(), subscriptionRepositoryProvider.get(), userRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), appPrefsProvider.get());
  }

  public static SubscriptionManagerImpl_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new SubscriptionManagerImpl_Factory(applicationContextProvider, applicationCoroutineScopeProvider, subscriptionRepositoryProvider, userRepositoryProvider, remoteConfigRepositoryProvider, appPrefsProvider);
  }

  // Builds a manager straight from already resolved values, bypassing providers; get() is a thin
  // wrapper around it.
  public static SubscriptionManagerImpl newInstance(Context applicationContext,
      CoroutineScope applicationCoroutineScope, SubscriptionRepository subscriptionRepository,
      UserRepository userRepository, RemoteConfigRepository remoteConfigRepository,
      AppPrefs appPrefs) {
    return new SubscriptionManagerImpl(applicationContext, applicationCoroutineScope, subscriptionRepository, userRepository, remoteConfigRepository, appPrefs);
  }
}
