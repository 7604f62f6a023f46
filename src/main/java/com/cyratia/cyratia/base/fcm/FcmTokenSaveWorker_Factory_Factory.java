/*
 * Supplies the worker's nested Factory type to Dagger. create wraps an AppPrefs provider and a
 * NetworkingManager provider; each get call reads both and hands them to newInstance, which calls
 * the Factory constructor with them.
 */
package com.cyratia.cyratia.base.fcm;

import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FcmTokenSaveWorker_Factory_Factory implements Factory<FcmTokenSaveWorker.Factory> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<NetworkingManager> networkingManagerProvider;

  private FcmTokenSaveWorker_Factory_Factory(Provider<AppPrefs> appPrefsProvider,
      Provider<NetworkingManager> networkingManagerProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.networkingManagerProvider = networkingManagerProvider;
  }

  /**
   * The providers are read on every call rather than once in the constructor, so each call builds
   * a new Factory object.
   */
  @Override
  public FcmTokenSaveWorker.Factory get() {
    return newInstance(appPrefsProvider.get(), networkingManagerProvider.get());
  }

  public static FcmTokenSaveWorker_Factory_Factory create(Provider<AppPrefs> appPrefsProvider,
      Provider<NetworkingManager> networkingManagerProvider) {
    return new FcmTokenSaveWorker_Factory_Factory(appPrefsProvider, networkingManagerProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the object without going through
   * providers.
   */
  public static FcmTokenSaveWorker.Factory newInstance(AppPrefs appPrefs,
      NetworkingManager networkingManager) {
    return new FcmTokenSaveWorker.Factory(appPrefs, networkingManager);
  }
}
