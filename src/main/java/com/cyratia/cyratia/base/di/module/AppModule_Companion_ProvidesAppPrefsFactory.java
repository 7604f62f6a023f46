/*
 * Supplies AppPrefs for Dagger through AppModule.Companion.providesAppPrefs. The factory keeps
 * only a Context provider, fetches a Context from it on each get call, and forwards it to that
 * provides method.
 */
package com.cyratia.cyratia.base.di.module;

import android.content.Context;

import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_Companion_ProvidesAppPrefsFactory implements Factory<AppPrefs> {
  private final Provider<Context> contextProvider;

  private AppModule_Companion_ProvidesAppPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPrefs get() {
    return providesAppPrefs(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesAppPrefsFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesAppPrefsFactory(contextProvider);
  }

  public static AppPrefs providesAppPrefs(Context context) {
    // A null result from the provides method raises NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesAppPrefs(context));
  }
}
