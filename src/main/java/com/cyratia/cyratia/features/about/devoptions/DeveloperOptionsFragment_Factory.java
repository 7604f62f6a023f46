/*
 * Creates a DeveloperOptionsFragment by passing it an AppPrefs through its constructor. get()
 * reads the AppPrefs from its provider and hands it to newInstance, which builds the fragment.
 */
package com.cyratia.cyratia.features.about.devoptions;

import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeveloperOptionsFragment_Factory implements Factory<DeveloperOptionsFragment> {
  private final Provider<AppPrefs> appPrefsProvider;

  private DeveloperOptionsFragment_Factory(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public DeveloperOptionsFragment get() {
    // Builds a new fragment on every call and queries the provider each time, so that provider's
    // scoping decides whether AppPrefs is shared.
    return newInstance(appPrefsProvider.get());
  }

  public static DeveloperOptionsFragment_Factory create(Provider<AppPrefs> appPrefsProvider) {
    return new DeveloperOptionsFragment_Factory(appPrefsProvider);
  }

  public static DeveloperOptionsFragment newInstance(AppPrefs appPrefs) {
    return new DeveloperOptionsFragment(appPrefs);
  }
}
