/*
 * Injects LocationCreateEditActivity's appSession field. injectMembers takes an AppSession from
 * the provider passed to create and writes it through the static injectAppSession, which generated
 * component code can also call directly.
 */
package com.cyratia.cyratia.features.locations.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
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
public final class LocationCreateEditActivity_MembersInjector implements MembersInjector<LocationCreateEditActivity> {
  // Queried on every injectMembers call instead of once at construction.
  private final Provider<AppSession> appSessionProvider;

  private LocationCreateEditActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(LocationCreateEditActivity instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<LocationCreateEditActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new LocationCreateEditActivity_MembersInjector(appSessionProvider);
  }

  // Assigns the field directly, which is why Dagger field injection needs appSession to be
  // non-private in the activity.
  @InjectedFieldSignature("com.cyratia.cyratia.features.locations.view.LocationCreateEditActivity.appSession")
  public static void injectAppSession(LocationCreateEditActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
