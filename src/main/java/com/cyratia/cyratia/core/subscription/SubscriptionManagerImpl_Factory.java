/*
 * Creates SubscriptionManagerImpl objects for Dagger from an application Context, a CoroutineScope
 * and CyraTiaPrefs, each held as a Provider. The create method stores the three providers. The get
 * method resolves them in that order and passes them to newInstance, which invokes the
 * constructor. You can also call newInstance on its own when the three values are already at hand.
 */
package com.cyratia.cyratia.core.subscription;

import android.content.Context;

import com.cyratia.cyratia.api.sharedprefs.CyraTiaPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionManagerImpl_Factory implements Factory<SubscriptionManagerImpl> {
  private final Provider<Context> applicationContextProvider;

  /**
   * This provider is resolved only inside get, so the scope used is whatever the provider returns
   * at that moment.
   */
  private final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<CyraTiaPrefs> cyraTiaPrefsProvider;

  public SubscriptionManagerImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<CyraTiaPrefs> cyraTiaPrefsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.cyraTiaPrefsProvider = cyraTiaPrefsProvider;
  }

  @Override
  public SubscriptionManagerImpl get() {
    // Every get call builds a fresh SubscriptionManagerImpl, so any single-instance behaviour must
    // come from the surrounding Dagger scoping.
    return newInstance(applicationContextProvider.get(), applicationCoroutineScopeProvider.get(), cyraTiaPrefsProvider.get());
  }

  public static SubscriptionManagerImpl_Factory create(Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<CyraTiaPrefs> cyraTiaPrefsProvider) {
    return new SubscriptionManagerImpl_Factory(applicationContextProvider, applicationCoroutineScopeProvider, cyraTiaPrefsProvider);
  }

  public static SubscriptionManagerImpl newInstance(Context applicationContext,
      CoroutineScope applicationCoroutineScope, CyraTiaPrefs cyraTiaPrefs) {
    return new SubscriptionManagerImpl(applicationContext, applicationCoroutineScope, cyraTiaPrefs);
  }
}
