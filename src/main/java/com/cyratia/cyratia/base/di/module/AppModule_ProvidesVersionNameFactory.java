/*
 * Supplies a version name string from AppModule, using a Context fetched from the provider at each
 * get rather than at construction. A null name is rejected before it reaches any injection site.
 */
package com.cyratia.cyratia.base.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesVersionNameFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesVersionNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesVersionName(contextProvider.get());
  }

  public static AppModule_ProvidesVersionNameFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesVersionNameFactory(contextProvider);
  }

  public static String providesVersionName(Context context) {
    // A String result can be null, unlike the int version code, so it is checked and a null throws
    // a NullPointerException.
    return Preconditions.checkNotNull(
        AppModule.providesVersionName(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
