/*
 * A Dagger members injector that fills the activity's two @Inject fields. injectMembers takes one
 * instance from each provider on every call and assigns it through the static helpers. Those
 * helpers write the fields directly, which is why appSession and adContextProvider in the activity
 * cannot be private. create is the only way to build the injector, because the constructor is
 * private.
 */
package com.cyratia.cyratia.features.imports.opponents.view;

import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class ImportOpponentActivity_MembersInjector implements MembersInjector<ImportOpponentActivity> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AdContextProvider> adContextProvider;

  private ImportOpponentActivity_MembersInjector(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider) {
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
  }

  @Override
  public void injectMembers(ImportOpponentActivity instance) {
    // Each provider is asked for a value each time injection happens; whether that value is shared
    // depends on the provider's binding.
    injectAppSession(instance, appSessionProvider.get());
    injectAdContextProvider(instance, adContextProvider.get());
  }

  public static MembersInjector<ImportOpponentActivity> create(
      Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider) {
    return new ImportOpponentActivity_MembersInjector(appSessionProvider, adContextProvider);
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.imports.opponents.view.ImportOpponentActivity.appSession")
  public static void injectAppSession(ImportOpponentActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.imports.opponents.view.ImportOpponentActivity.adContextProvider")
  public static void injectAdContextProvider(ImportOpponentActivity instance,
      AdContextProvider adContextProvider) {
    instance.adContextProvider = adContextProvider;
  }
}
