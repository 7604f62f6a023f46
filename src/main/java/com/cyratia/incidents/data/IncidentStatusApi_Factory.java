/*
 * Builds an IncidentStatusApi from a Gson provider. Each get() fetches a Gson and passes it to
 * newInstance, so nothing is cached and each call yields a new API object.
 */
package com.cyratia.incidents.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IncidentStatusApi_Factory implements Factory<IncidentStatusApi> {
  private final Provider<Gson> gsonProvider;

  private IncidentStatusApi_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IncidentStatusApi get() {
    return newInstance(gsonProvider.get());
  }

  /**
   * Only factory path, since the constructor is private; the provider is not called until get().
   */
  public static IncidentStatusApi_Factory create(Provider<Gson> gsonProvider) {
    return new IncidentStatusApi_Factory(gsonProvider);
  }

  public static IncidentStatusApi newInstance(Gson gson) {
    return new IncidentStatusApi(gson);
  }
}
