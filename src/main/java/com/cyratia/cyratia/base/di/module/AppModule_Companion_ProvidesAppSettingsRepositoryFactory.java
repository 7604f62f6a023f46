/*
 * Supplies an AppSettingsRepository to Dagger by taking a DevPrefs and a SettingsRepositoryFactory
 * from their providers and passing both to the AppModule companion's provides method. The create
 * method only wraps the two providers. The get method resolves them each time it runs. The static
 * providesAppSettingsRepository can also be called directly with instances you already have, and
 * it rejects a null result.
 */
package com.cyratia.cyratia.base.di.module;

import com.cyratia.cyratia.core.data.repository.AppSettingsRepository;
import com.cyratia.cyratia.core.data.repository.SettingsRepositoryFactory;
import com.cyratia.cyratia.core.data.sharedprefs.DevPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesAppSettingsRepositoryFactory implements Factory<AppSettingsRepository> {
  private final Provider<DevPrefs> devPrefsProvider;

  private final Provider<SettingsRepositoryFactory> settingsRepositoryFactoryProvider;

  public AppModule_Companion_ProvidesAppSettingsRepositoryFactory(
      Provider<DevPrefs> devPrefsProvider,
      Provider<SettingsRepositoryFactory> settingsRepositoryFactoryProvider) {
    this.devPrefsProvider = devPrefsProvider;
    this.settingsRepositoryFactoryProvider = settingsRepositoryFactoryProvider;
  }

  @Override
  public AppSettingsRepository get() {
    // The providers are resolved on every get call, in argument order, so whether the same
    // DevPrefs is reused depends on how its provider is scoped.
    return providesAppSettingsRepository(devPrefsProvider.get(), settingsRepositoryFactoryProvider.get());
  }

  public static AppModule_Companion_ProvidesAppSettingsRepositoryFactory create(
      Provider<DevPrefs> devPrefsProvider,
      Provider<SettingsRepositoryFactory> settingsRepositoryFactoryProvider) {
    return new AppModule_Companion_ProvidesAppSettingsRepositoryFactory(devPrefsProvider, settingsRepositoryFactoryProvider);
  }

  public static AppSettingsRepository providesAppSettingsRepository(DevPrefs devPrefs,
      SettingsRepositoryFactory settingsRepositoryFactory) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesAppSettingsRepository(devPrefs, settingsRepositoryFactory));
  }
}
