package com.cyratia.cyratia.features.imports.contacts;

import com.cyratia.cyratia.core.advertising.context.AdContextProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ImportContactsActivity_MembersInjector implements MembersInjector<ImportContactsActivity> {
  private final Provider<AdContextProvider> adContextProvider;

  private ImportContactsActivity_MembersInjector(Provider<AdContextProvider> adContextProvider) {
    this.adContextProvider = adContextProvider;
  }

  @Override
  public void injectMembers(ImportContactsActivity instance) {
    // A value is taken from the provider each time an activity instance is injected.
    injectAdContextProvider(instance, adContextProvider.get());
  }

  public static MembersInjector<ImportContactsActivity> create(
      Provider<AdContextProvider> adContextProvider) {
    return new ImportContactsActivity_MembersInjector(adContextProvider);
  }

  /**
   * This writes the field directly, so adContextProvider must stay visible to this package and
   * must not be final.
   */
  public static void injectAdContextProvider(ImportContactsActivity instance,
      AdContextProvider adContextProvider) {
    instance.adContextProvider = adContextProvider;
  }
}
