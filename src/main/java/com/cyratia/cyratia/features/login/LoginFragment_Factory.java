/*
 * Builds ready-to-use LoginFragment objects for Dagger. get() constructs one through the
 * no-argument constructor, then fills its analytics, session and incident-status fields, in that
 * order, through the static setters of LoginFragment_MembersInjector. The fragment takes no
 * constructor arguments, so all three dependencies arrive as field writes after construction.
 */
package com.cyratia.cyratia.features.login;

import com.cyratia.incidents.data.IncidentStatusApi;
import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginFragment_Factory implements Factory<LoginFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<IncidentStatusApi> incidentStatusApiProvider;

  private LoginFragment_Factory(Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<AppSession> appSessionProvider,
      Provider<IncidentStatusApi> incidentStatusApiProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.appSessionProvider = appSessionProvider;
    this.incidentStatusApiProvider = incidentStatusApiProvider;
  }

  @Override
  public LoginFragment get() {
    // Each call builds a new fragment; this class keeps no instance between calls.
    LoginFragment instance = newInstance();
    LoginFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    LoginFragment_MembersInjector.injectAppSession(instance, appSessionProvider.get());
    LoginFragment_MembersInjector.injectIncidentStatusApi(instance, incidentStatusApiProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; none is queried until get() runs.
   */
  public static LoginFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<AppSession> appSessionProvider,
      Provider<IncidentStatusApi> incidentStatusApiProvider) {
    return new LoginFragment_Factory(cyraTiaAnalyticsProvider, appSessionProvider, incidentStatusApiProvider);
  }

  public static LoginFragment newInstance() {
    return new LoginFragment();
  }
}
