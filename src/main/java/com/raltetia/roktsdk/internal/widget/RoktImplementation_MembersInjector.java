/*
 * Fills four fields of a RoktImplementation instance from providers: an activity observer, the
 * init and execute request handlers, and the application state repository. injectMembers fetches
 * each dependency and assigns it through a public static helper, always in that order. The fields
 * are written directly, not through a constructor, so the target instance must already exist. Each
 * helper can also set a single field on its own.
 */
package com.raltetia.roktsdk.internal.widget;

import com.raltetia.roktsdk.internal.requestutils.ExecuteRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.InitRequestHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoktImplementation_MembersInjector
    implements MembersInjector<RoktImplementation> {
  private final Provider<ActivityObserver> activityObserverProvider;

  private final Provider<InitRequestHandler> initRequestHandlerProvider;

  private final Provider<ExecuteRequestHandler> executeRequestHandlerProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  public RoktImplementation_MembersInjector(
      Provider<ActivityObserver> activityObserverProvider,
      Provider<InitRequestHandler> initRequestHandlerProvider,
      Provider<ExecuteRequestHandler> executeRequestHandlerProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    this.activityObserverProvider = activityObserverProvider;
    this.initRequestHandlerProvider = initRequestHandlerProvider;
    this.executeRequestHandlerProvider = executeRequestHandlerProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MembersInjector<RoktImplementation> create(
      Provider<ActivityObserver> activityObserverProvider,
      Provider<InitRequestHandler> initRequestHandlerProvider,
      Provider<ExecuteRequestHandler> executeRequestHandlerProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    return new RoktImplementation_MembersInjector(
        activityObserverProvider,
        initRequestHandlerProvider,
        executeRequestHandlerProvider,
        applicationStateRepositoryProvider);
  }

  /**
   * Nothing in this class calls this automatically. It must run before RoktImplementation reads
   * the four fields.
   */
  @Override
  public void injectMembers(RoktImplementation instance) {
    // Each provider is asked once per injectMembers call, so injecting two instances calls every
    // provider twice.
    injectActivityObserver(instance, activityObserverProvider.get());
    injectInitRequestHandler(instance, initRequestHandlerProvider.get());
    injectExecuteRequestHandler(instance, executeRequestHandlerProvider.get());
    injectApplicationStateRepository(instance, applicationStateRepositoryProvider.get());
  }

  public static void injectActivityObserver(
      RoktImplementation instance, ActivityObserver activityObserver) {
    // This writes the field directly, so the field must be visible from this package. Making it
    // private would break injection.
    instance.activityObserver = activityObserver;
  }

  public static void injectInitRequestHandler(
      RoktImplementation instance, InitRequestHandler initRequestHandler) {
    instance.initRequestHandler = initRequestHandler;
  }

  public static void injectExecuteRequestHandler(
      RoktImplementation instance, ExecuteRequestHandler executeRequestHandler) {
    instance.executeRequestHandler = executeRequestHandler;
  }

  public static void injectApplicationStateRepository(
      RoktImplementation instance, ApplicationStateRepository applicationStateRepository) {
    // Overwrites any existing value, so calling injectMembers again replaces all four references.
    instance.applicationStateRepository = applicationStateRepository;
  }
}
