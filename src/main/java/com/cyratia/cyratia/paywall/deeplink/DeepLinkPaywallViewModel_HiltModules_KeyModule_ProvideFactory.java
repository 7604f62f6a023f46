/*
 * Supplies KeyModule's boolean map entry: get() boxes the result of provide(), which forwards to
 * KeyModule.provide() and so returns true.
 */
package com.cyratia.cyratia.paywall.deeplink;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkPaywallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeepLinkPaywallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeepLinkPaywallViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM creates the single shared factory only when create() first touches this
  // class.
  private static final class InstanceHolder {
    static final DeepLinkPaywallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeepLinkPaywallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
