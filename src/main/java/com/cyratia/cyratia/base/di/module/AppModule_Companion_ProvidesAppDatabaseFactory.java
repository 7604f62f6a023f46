/*
 * Supplies AppDatabase for Dagger by passing a Context to AppModule.Companion.providesAppDatabase.
 * create only stores the Context provider, and each get fetches a Context and calls the provides
 * method again.
 */
package com.cyratia.cyratia.base.di.module;

import android.content.Context;

import com.cyratia.cyratia.core.data.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_Companion_ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  private AppModule_Companion_ProvidesAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return providesAppDatabase(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesAppDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase providesAppDatabase(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the provides method returns null, so
    // a null database is never handed out.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesAppDatabase(context));
  }
}
