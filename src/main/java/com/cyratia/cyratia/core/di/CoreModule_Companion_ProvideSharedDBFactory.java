/*
 * Obtains a SharedDB from an Android Context through CoreModule.Companion and rejects a null
 * result.
 */
package com.cyratia.cyratia.core.di;

import android.content.Context;

import com.cyratia.shared.database.SharedDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreModule_Companion_ProvideSharedDBFactory implements Factory<SharedDB> {
  private final Provider<Context> contextProvider;

  private CoreModule_Companion_ProvideSharedDBFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedDB get() {
    // Calls the module method again on every get, so whether one database object is reused depends
    // on that method or on scoping outside this factory.
    return provideSharedDB(contextProvider.get());
  }

  public static CoreModule_Companion_ProvideSharedDBFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_Companion_ProvideSharedDBFactory(contextProvider);
  }

  /**
   * Throws if the module method returns null.
   */
  public static SharedDB provideSharedDB(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideSharedDB(context));
  }
}
