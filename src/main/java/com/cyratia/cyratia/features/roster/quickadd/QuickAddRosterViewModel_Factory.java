/*
 * Builds QuickAddRosterViewModel instances for dependency injection, taking the app session from
 * the held provider at the moment each view model is made.
 */
package com.cyratia.cyratia.features.roster.quickadd;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickAddRosterViewModel_Factory implements Factory<QuickAddRosterViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private QuickAddRosterViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public QuickAddRosterViewModel get() {
    // Each get call constructs a new view model; this factory caches no instance.
    return newInstance(appSessionProvider.get());
  }

  public static QuickAddRosterViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new QuickAddRosterViewModel_Factory(appSessionProvider);
  }

  // Lets callers pass a session directly instead of going through the provider.
  public static QuickAddRosterViewModel newInstance(AppSession appSession) {
    return new QuickAddRosterViewModel(appSession);
  }
}
