/*
 * Implements Dagger's Factory for ReverseGeocoderImpl. get pulls a Geocoder from the stored
 * provider on every call and passes it to newInstance, so each call yields a new
 * ReverseGeocoderImpl, while create wraps a provider in a factory.
 */
package com.cyratia.core.location;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReverseGeocoderImpl_Factory implements Factory<ReverseGeocoderImpl> {
  private final Provider<Geocoder> geocoderProvider;

  public ReverseGeocoderImpl_Factory(Provider<Geocoder> geocoderProvider) {
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public ReverseGeocoderImpl get() {
    return newInstance(geocoderProvider.get());
  }

  public static ReverseGeocoderImpl_Factory create(Provider<Geocoder> geocoderProvider) {
    return new ReverseGeocoderImpl_Factory(geocoderProvider);
  }

  public static ReverseGeocoderImpl newInstance(Geocoder geocoder) {
    return new ReverseGeocoderImpl(geocoder);
  }
}
