/*
 * Builds the worker's nested Factory type for Dagger, handing it a RemoteConfigRepository taken
 * from a provider. The provider is stored at construction and is asked for a repository only when
 * get() runs. Each get() call therefore builds a fresh Factory object with whatever repository the
 * provider yields at that moment.
 */
package com.cyratia.cyratia.features.notifications.registrationinsurance;

import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationInsuranceNotificationWorker_Factory_Factory implements Factory<RegistrationInsuranceNotificationWorker.Factory> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public RegistrationInsuranceNotificationWorker_Factory_Factory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public RegistrationInsuranceNotificationWorker.Factory get() {
    // The repository is resolved on every call, and no Factory instance is cached here.
    return newInstance(remoteConfigRepositoryProvider.get());
  }

  public static RegistrationInsuranceNotificationWorker_Factory_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new RegistrationInsuranceNotificationWorker_Factory_Factory(remoteConfigRepositoryProvider);
  }

  public static RegistrationInsuranceNotificationWorker.Factory newInstance(
      RemoteConfigRepository remoteConfigRepository) {
    return new RegistrationInsuranceNotificationWorker.Factory(remoteConfigRepository);
  }
}
