/*
 * Builds StripeFinancialReviewViewModel objects for Dagger. Each get call takes an AppSession from
 * the provider given to create and passes it to the view model's constructor. newInstance builds
 * the view model directly when an AppSession is already at hand.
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
public final class StripeFinancialReviewViewModel_Factory implements Factory<StripeFinancialReviewViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private StripeFinancialReviewViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public StripeFinancialReviewViewModel get() {
    // The provider is asked again on every call, so whether calls share one AppSession depends on
    // how that binding is scoped.
    return newInstance(appSessionProvider.get());
  }

  public static StripeFinancialReviewViewModel_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new StripeFinancialReviewViewModel_Factory(appSessionProvider);
  }

  public static StripeFinancialReviewViewModel newInstance(AppSession appSession) {
    return new StripeFinancialReviewViewModel(appSession);
  }
}
