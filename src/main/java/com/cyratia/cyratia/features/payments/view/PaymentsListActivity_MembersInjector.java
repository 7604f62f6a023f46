/*
 * Fills a PaymentsListActivity's AppSession field from a provider when the activity is injected.
 * create wraps the provider, and injectMembers asks it for a session and writes that into the
 * instance.
 */
package com.cyratia.cyratia.features.payments.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class PaymentsListActivity_MembersInjector implements MembersInjector<PaymentsListActivity> {
  private final Provider<AppSession> appSessionProvider;

  private PaymentsListActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(PaymentsListActivity instance) {
    // The provider is queried on every injection; whether each call yields the same session
    // depends on how AppSession is bound.
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<PaymentsListActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new PaymentsListActivity_MembersInjector(appSessionProvider);}

  @InjectedFieldSignature("com.cyratia.cyratia.features.payments.view.PaymentsListActivity.appSession")
  public static void injectAppSession(PaymentsListActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
