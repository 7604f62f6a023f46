/*
 * Lets the injection graph obtain a ContentLibraryClient through CoreModule.Companion. get fetches
 * a CyraTiaPrefs from its provider at call time and hands it to the static helper.
 */
package com.cyratia.cyratia.core.di;

import com.cyratia.shared.network.client.ContentLibraryClient;
import com.cyratia.cyratia.api.sharedprefs.CyraTiaPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds ContentLibraryClient from CyraTiaPrefs. Nothing is cached here: each get produces a
 * fresh result from the module method.
 */
public final class CoreModule_Companion_ProvideContentLibraryClientFactory implements Factory<ContentLibraryClient> {
  private final Provider<CyraTiaPrefs> tsPrefsProvider;

  private CoreModule_Companion_ProvideContentLibraryClientFactory(
      Provider<CyraTiaPrefs> tsPrefsProvider) {
    this.tsPrefsProvider = tsPrefsProvider;
  }

  @Override
  public ContentLibraryClient get() {
    // The prefs are resolved anew on each get, so their scoping decides whether successive clients
    // see the same prefs object.
    return provideContentLibraryClient(tsPrefsProvider.get());
  }

  public static CoreModule_Companion_ProvideContentLibraryClientFactory create(
      Provider<CyraTiaPrefs> tsPrefsProvider) {
    return new CoreModule_Companion_ProvideContentLibraryClientFactory(tsPrefsProvider);
  }

  /**
   * Usable without a factory instance; it throws if the module method returns null.
   */
  public static ContentLibraryClient provideContentLibraryClient(CyraTiaPrefs tsPrefs) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideContentLibraryClient(tsPrefs));
  }
}
