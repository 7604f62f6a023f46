/*
 * Supplies DevPrefs for Dagger. Each get call takes a Context from the stored provider and calls
 * AppModule.Companion.providesDevPrefs with it; create builds the factory without creating any
 * DevPrefs.
 */
package com.cyratia.cyratia.base.di.module;

import android.content.Context;

import com.cyratia.cyratia.core.data.sharedprefs.DevPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_Companion_ProvidesDevPrefsFactory implements Factory<DevPrefs> {
  private final Provider<Context> contextProvider;

  private AppModule_Companion_ProvidesDevPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevPrefs get() {
    return providesDevPrefs(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesDevPrefsFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesDevPrefsFactory(contextProvider);
  }

  public static DevPrefs providesDevPrefs(Context context) {
    // Throws NullPointerException if providesDevPrefs returns null, so a null DevPrefs is never
    // returned.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesDevPrefs(context));
  }
}
