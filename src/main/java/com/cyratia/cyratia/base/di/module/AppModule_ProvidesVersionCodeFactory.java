/*
 * Supplies the app's version code by passing the Context taken from the provider to
 * AppModule.providesVersionCode on every get call.
 */
package com.cyratia.cyratia.base.di.module;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidesVersionCodeFactory implements Factory<Integer> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesVersionCodeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    return providesVersionCode(contextProvider.get());
  }

  public static AppModule_ProvidesVersionCodeFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesVersionCodeFactory(contextProvider);
  }

  /**
   * Returns a primitive int, so no null check is needed; get autoboxes it to Integer to satisfy
   * Factory<Integer>.
   */
  public static int providesVersionCode(Context context) {
    return AppModule.providesVersionCode(context);
  }
}
