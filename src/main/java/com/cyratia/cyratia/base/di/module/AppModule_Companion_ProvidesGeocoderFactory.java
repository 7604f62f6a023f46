/*
 * Supplies a Geocoder for Dagger by passing a Context to AppModule.Companion.providesGeocoder.
 * create stores the Context provider; each get call fetches a Context and runs the provides method
 * again.
 */
package com.cyratia.cyratia.base.di.module;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_Companion_ProvidesGeocoderFactory implements Factory<Geocoder> {
  private final Provider<Context> contextProvider;

  private AppModule_Companion_ProvidesGeocoderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return providesGeocoder(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesGeocoderFactory create(Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesGeocoderFactory(contextProvider);
  }

  public static Geocoder providesGeocoder(Context context) {
    // checkNotNullFromProvides turns a null Geocoder into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesGeocoder(context));
  }
}
