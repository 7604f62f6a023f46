/*
 * Supplies an OkHttpClient for injection by calling AppModule.provideNetworkClient with a
 * DebugUtils and a Logger taken from their providers. get fetches both dependencies again on every
 * call and delegates to the static provideNetworkClient, which rejects a null result. create is a
 * static shortcut for the constructor.
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

import com.raltetia.roktsdk.internal.util.DebugUtils;
import com.raltetia.roktsdk.internal.util.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideNetworkClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<DebugUtils> debugUtilsProvider;

  private final Provider<Logger> loggerProvider;

  public AppModule_ProvideNetworkClientFactory(
      AppModule module, Provider<DebugUtils> debugUtilsProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.debugUtilsProvider = debugUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call asks both providers again, so any reuse of instances depends on the providers
    // themselves.
    return provideNetworkClient(module, debugUtilsProvider.get(), loggerProvider.get());
  }

  public static AppModule_ProvideNetworkClientFactory create(
      AppModule module, Provider<DebugUtils> debugUtilsProvider, Provider<Logger> loggerProvider) {
    return new AppModule_ProvideNetworkClientFactory(module, debugUtilsProvider, loggerProvider);
  }

  public static OkHttpClient provideNetworkClient(
      AppModule instance, DebugUtils debugUtils, Logger logger) {
    // A null from the module method throws NullPointerException with this message rather than
    // reaching whatever depends on the client.
    return Preconditions.checkNotNull(
        instance.provideNetworkClient(debugUtils, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
