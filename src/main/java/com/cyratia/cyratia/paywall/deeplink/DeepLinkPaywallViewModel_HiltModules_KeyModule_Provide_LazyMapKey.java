/*
 * Pairs the fully qualified class name of DeepLinkPaywallViewModel, as a string, with a static
 * field typed as that class.
 */
package com.cyratia.cyratia.paywall.deeplink;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkPaywallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.paywall.deeplink.DeepLinkPaywallViewModel";

  static DeepLinkPaywallViewModel keepFieldType;
}
