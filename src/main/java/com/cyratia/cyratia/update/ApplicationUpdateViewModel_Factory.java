/*
 * Builds ApplicationUpdateViewModel objects for Dagger from a single ApplicationUpdateManager
 * provider. The create method wraps the provider, and get resolves the manager and hands it to
 * newInstance, which calls the view model's constructor.
 */
package com.cyratia.cyratia.update;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationUpdateViewModel_Factory implements Factory<ApplicationUpdateViewModel> {
  private final Provider<ApplicationUpdateManager> applicationUpdateManagerProvider;

  private ApplicationUpdateViewModel_Factory(
      Provider<ApplicationUpdateManager> applicationUpdateManagerProvider) {
    this.applicationUpdateManagerProvider = applicationUpdateManagerProvider;
  }

  @Override
  public ApplicationUpdateViewModel get() {
    // No instance is kept, so each call resolves the manager again and returns a new view model.
    return newInstance(applicationUpdateManagerProvider.get());
  }

  public static ApplicationUpdateViewModel_Factory create(
      Provider<ApplicationUpdateManager> applicationUpdateManagerProvider) {
    return new ApplicationUpdateViewModel_Factory(applicationUpdateManagerProvider);
  }

  public static ApplicationUpdateViewModel newInstance(
      ApplicationUpdateManager applicationUpdateManager) {
    return new ApplicationUpdateViewModel(applicationUpdateManager);
  }
}
