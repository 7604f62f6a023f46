/*
 * Writes the analytics, session and incident-status dependencies into the fields of an already
 * constructed LoginFragment. create stores three Dagger providers, and injectMembers pulls one
 * value from each and passes it to the matching static setter, which assigns the fragment's field
 * directly. LoginFragment_Factory calls these same static setters, so both construction paths set
 * the fields the same way.
 */
package com.cyratia.cyratia.features.login;

import com.cyratia.incidents.data.IncidentStatusApi;
import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<IncidentStatusApi> incidentStatusApiProvider;

  private LoginFragment_MembersInjector(Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<AppSession> appSessionProvider,
      Provider<IncidentStatusApi> incidentStatusApiProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.appSessionProvider = appSessionProvider;
    this.incidentStatusApiProvider = incidentStatusApiProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Fields are set in a fixed order: analytics, then session, then incident API. If a provider
    // throws, the fields after it stay unset.
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    injectAppSession(instance, appSessionProvider.get());
    injectIncidentStatusApi(instance, incidentStatusApiProvider.get());
  }

  public static MembersInjector<LoginFragment> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<AppSession> appSessionProvider,
      Provider<IncidentStatusApi> incidentStatusApiProvider) {
    return new LoginFragment_MembersInjector(cyraTiaAnalyticsProvider, appSessionProvider, incidentStatusApiProvider);
  }

  /**
   * Static, so a caller that already holds a fragment can set one field without building an
   * injector.
   */
  public static void injectCyraTiaAnalytics(LoginFragment instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }

  public static void injectAppSession(LoginFragment instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectIncidentStatusApi(LoginFragment instance,
      IncidentStatusApi incidentStatusApi) {
    instance.incidentStatusApi = incidentStatusApi;
  }
}
