/*
 * Supplies ReverseGeocoderImpl objects to Dagger by wrapping a Geocoder provider, so each get()
 * call builds a new instance around whatever Geocoder that provider returns at that moment.
 */
package com.cyratia.cyratia.core.location;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReverseGeocoderImpl_Factory implements Factory<ReverseGeocoderImpl> {
  private final Provider<Geocoder> geocoderProvider;

  private ReverseGeocoderImpl_Factory(Provider<Geocoder> geocoderProvider) {
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public ReverseGeocoderImpl get() {
    return newInstance(geocoderProvider.get());
  }

  public static ReverseGeocoderImpl_Factory create(Provider<Geocoder> geocoderProvider) {
    return new ReverseGeocoderImpl_Factory(geocoderProvider);
  }

  /**
   * Lets callers build the object without going through a provider.
   */
  public static ReverseGeocoderImpl newInstance(Geocoder geocoder) {
    return new ReverseGeocoderImpl(geocoder);
  }
}
