/*
 * Dagger factory for LocationDetailViewModel. create captures providers for the session and the
 * reverse geocoder, and each get call pulls a value from both and builds a new view model through
 * newInstance. newInstance is static so component code can construct the view model from instances
 * it already holds.
 */
package com.cyratia.cyratia.features.locations.view;

import com.cyratia.cyratia.core.location.ReverseGeocoder;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationDetailViewModel_Factory implements Factory<LocationDetailViewModel> {
  // Both providers are read on every get, not at construction, so each view model receives
  // whatever instances they supply at that moment.
  private final Provider<AppSession> appSessionProvider;

  private final Provider<ReverseGeocoder> reverseGeocoderProvider;

  private LocationDetailViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<ReverseGeocoder> reverseGeocoderProvider) {
    this.appSessionProvider = appSessionProvider;
    this.reverseGeocoderProvider = reverseGeocoderProvider;
  }

  @Override
  public LocationDetailViewModel get() {
    return newInstance(appSessionProvider.get(), reverseGeocoderProvider.get());
  }

  public static LocationDetailViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<ReverseGeocoder> reverseGeocoderProvider) {
    return new LocationDetailViewModel_Factory(appSessionProvider, reverseGeocoderProvider);
  }

  public static LocationDetailViewModel newInstance(AppSession appSession,
      ReverseGeocoder reverseGeocoder) {
    return new LocationDetailViewModel(appSession, reverseGeocoder);
  }
}
