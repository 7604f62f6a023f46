/*
 * Fills ImportLocationActivity's injected fields from two providers. injectMembers obtains a value
 * from each provider and assigns appSession and then adContextProvider through the static inject
 * methods, which write the activity's package-visible fields directly. create is the only way to
 * build an instance, because the constructor is private.
 */
package com.cyratia.cyratia.features.imports.locations.view;

import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ImportLocationActivity_MembersInjector implements MembersInjector<ImportLocationActivity> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AdContextProvider> adContextProvider;

  private ImportLocationActivity_MembersInjector(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider) {
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
  }

  @Override
  public void injectMembers(ImportLocationActivity instance) {
    // Each call asks the providers again, so whether the activity gets a shared or a new object
    // depends on how they are scoped.
    injectAppSession(instance, appSessionProvider.get());
    injectAdContextProvider(instance, adContextProvider.get());
  }

  public static MembersInjector<ImportLocationActivity> create(
      Provider<AppSession> appSessionProvider, Provider<AdContextProvider> adContextProvider) {
    return new ImportLocationActivity_MembersInjector(appSessionProvider, adContextProvider);
  }

  public static void injectAppSession(ImportLocationActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectAdContextProvider(ImportLocationActivity instance,
      AdContextProvider adContextProvider) {
    instance.adContextProvider = adContextProvider;
  }
}
