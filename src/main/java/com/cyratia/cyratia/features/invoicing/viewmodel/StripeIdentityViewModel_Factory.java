/*
 * Builds StripeIdentityViewModel objects for Dagger. Each get call takes an AppSession from the
 * provider captured by create and passes it to the constructor. newInstance builds one directly
 * from an AppSession already at hand.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StripeIdentityViewModel_Factory implements Factory<StripeIdentityViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private StripeIdentityViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public StripeIdentityViewModel get() {
    // The provider is asked again on every call, so whether calls share one AppSession depends on
    // how that binding is scoped.
    return newInstance(appSessionProvider.get());
  }

  public static StripeIdentityViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new StripeIdentityViewModel_Factory(appSessionProvider);
  }

  public static StripeIdentityViewModel newInstance(AppSession appSession) {
    return new StripeIdentityViewModel(appSession);
  }
}
