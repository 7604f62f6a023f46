/*
 * Builds a RemoteConfigRepositoryImpl from a DevPrefs and a Gson taken from two providers. Each
 * get() asks both providers again and constructs a new repository, passing the two values in
 * constructor order.
 */
package com.cyratia.cyratia.core.data.repository;

import com.google.gson.Gson;
import com.cyratia.cyratia.core.data.sharedprefs.DevPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigRepositoryImpl_Factory implements Factory<RemoteConfigRepositoryImpl> {
  private final Provider<DevPrefs> devPrefsProvider;

  private final Provider<Gson> gsonProvider;

  private RemoteConfigRepositoryImpl_Factory(Provider<DevPrefs> devPrefsProvider,
      Provider<Gson> gsonProvider) {
    this.devPrefsProvider = devPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteConfigRepositoryImpl get() {
    return newInstance(devPrefsProvider.get(), gsonProvider.get());
  }

  public static RemoteConfigRepositoryImpl_Factory create(Provider<DevPrefs> devPrefsProvider,
      Provider<Gson> gsonProvider) {
    return new RemoteConfigRepositoryImpl_Factory(devPrefsProvider, gsonProvider);
  }

  // Lets callers that already hold both dependencies build the repository directly.
  public static RemoteConfigRepositoryImpl newInstance(DevPrefs devPrefs, Gson gson) {
    return new RemoteConfigRepositoryImpl(devPrefs, gson);
  }
}
