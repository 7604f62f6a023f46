/*
 * Supplies FirebaseRemoteConfig for Dagger by calling
 * AppModule.Companion.providesFirebaseRemoteConfig, which takes no arguments. Because there is
 * nothing to store, create returns a single shared factory from a nested holder class that is
 * initialized on first use.
 */
package com.cyratia.cyratia.base.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return providesFirebaseRemoteConfig();
  }

  public static AppModule_Companion_ProvidesFirebaseRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig providesFirebaseRemoteConfig() {
    // A null result from the provides method is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesFirebaseRemoteConfig());
  }

  private static final class InstanceHolder {
    static final AppModule_Companion_ProvidesFirebaseRemoteConfigFactory INSTANCE = new AppModule_Companion_ProvidesFirebaseRemoteConfigFactory();
  }
}
