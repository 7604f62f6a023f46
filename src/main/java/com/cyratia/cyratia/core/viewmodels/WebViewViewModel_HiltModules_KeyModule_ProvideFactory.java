/*
 * Supplies the WebViewViewModel key string to Dagger's set binding. A single factory instance is
 * shared through a lazily loaded holder class, and provide() throws if KeyModule.provide() returns
 * null.
 */
package com.cyratia.cyratia.core.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebViewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
