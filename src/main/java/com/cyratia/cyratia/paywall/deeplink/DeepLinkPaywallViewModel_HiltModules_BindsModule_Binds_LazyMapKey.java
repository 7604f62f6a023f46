/*
 * Holds the fully qualified name of DeepLinkPaywallViewModel as a string, plus a static field
 * declared with that type.
 */
package com.cyratia.cyratia.paywall.deeplink;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkPaywallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.paywall.deeplink.DeepLinkPaywallViewModel";

  static DeepLinkPaywallViewModel keepFieldType;
}
