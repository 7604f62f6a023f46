/*
 * Sets the walkthrough activity's incident status API field from a provider when the activity is
 * injected.
 */
package com.cyratia.cyratia.features.login;

import com.cyratia.incidents.data.IncidentStatusApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughActivity_MembersInjector implements MembersInjector<WalkthroughActivity> {
  private final Provider<IncidentStatusApi> incidentStatusApiProvider;

  public WalkthroughActivity_MembersInjector(
      Provider<IncidentStatusApi> incidentStatusApiProvider) {
    this.incidentStatusApiProvider = incidentStatusApiProvider;
  }

  public static MembersInjector<WalkthroughActivity> create(
      Provider<IncidentStatusApi> incidentStatusApiProvider) {
    return new WalkthroughActivity_MembersInjector(incidentStatusApiProvider);
  }

  @Override
  public void injectMembers(WalkthroughActivity instance) {
    // The provider is asked once per injection.
    injectIncidentStatusApi(instance, incidentStatusApiProvider.get());
  }

  public static void injectIncidentStatusApi(WalkthroughActivity instance,
      IncidentStatusApi incidentStatusApi) {
    // Direct field assignment means the field must be non-private and reachable from this package.
    instance.incidentStatusApi = incidentStatusApi;
  }
}
