/*
 * Supplies UploadManager for Dagger from two dependencies, a Context and a NetworkingManager.
 * create stores both providers. Each get call fetches the Context first and then the
 * NetworkingManager, then passes them to AppModule.Companion.providesUploadManager in that order.
 * providesUploadManager can also be called directly with both objects.
 */
package com.cyratia.cyratia.base.di.module;

import android.content.Context;

import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.managers.UploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_Companion_ProvidesUploadManagerFactory implements Factory<UploadManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkingManager> networkingManagerProvider;

  private AppModule_Companion_ProvidesUploadManagerFactory(Provider<Context> contextProvider,
      Provider<NetworkingManager> networkingManagerProvider) {
    this.contextProvider = contextProvider;
    this.networkingManagerProvider = networkingManagerProvider;
  }

  @Override
  public UploadManager get() {
    return providesUploadManager(contextProvider.get(), networkingManagerProvider.get());
  }

  public static AppModule_Companion_ProvidesUploadManagerFactory create(
      Provider<Context> contextProvider, Provider<NetworkingManager> networkingManagerProvider) {
    return new AppModule_Companion_ProvidesUploadManagerFactory(contextProvider, networkingManagerProvider);
  }

  public static UploadManager providesUploadManager(Context context,
      NetworkingManager networkingManager) {
    // checkNotNullFromProvides throws NullPointerException if providesUploadManager returns null,
    // so callers never receive a null UploadManager.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesUploadManager(context, networkingManager));
  }
}
