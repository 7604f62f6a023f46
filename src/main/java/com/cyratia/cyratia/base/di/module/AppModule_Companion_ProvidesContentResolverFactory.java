/*
 * Supplies the ContentResolver for Dagger by handing a Context to
 * AppModule.Companion.providesContentResolver. create keeps the Context provider. get resolves a
 * Context each time it is called and invokes the provides method with it.
 */
package com.cyratia.cyratia.base.di.module;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_Companion_ProvidesContentResolverFactory implements Factory<ContentResolver> {
  private final Provider<Context> contextProvider;

  private AppModule_Companion_ProvidesContentResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return providesContentResolver(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesContentResolverFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesContentResolverFactory(contextProvider);
  }

  public static ContentResolver providesContentResolver(Context context) {
    // checkNotNullFromProvides rejects a null ContentResolver with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesContentResolver(context));
  }
}
