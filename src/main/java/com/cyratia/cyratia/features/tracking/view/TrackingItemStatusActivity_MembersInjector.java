/*
 * Fills the activity's appSession field: injectMembers takes one AppSession from the provider on
 * each call and assigns it through injectAppSession.
 */
package com.cyratia.cyratia.features.tracking.view;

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
public final class TrackingItemStatusActivity_MembersInjector implements MembersInjector<TrackingItemStatusActivity> {
  // get is called once per injectMembers call, so each injection receives whatever the provider
  // hands out at that moment.
  private final Provider<AppSession> appSessionProvider;

  private TrackingItemStatusActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(TrackingItemStatusActivity instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<TrackingItemStatusActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new TrackingItemStatusActivity_MembersInjector(appSessionProvider);
  }

  // Writes the field directly, which works only because appSession in the activity is
  // package-private rather than private.
  @InjectedFieldSignature("com.cyratia.cyratia.features.tracking.view.TrackingItemStatusActivity.appSession")
  public static void injectAppSession(TrackingItemStatusActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
