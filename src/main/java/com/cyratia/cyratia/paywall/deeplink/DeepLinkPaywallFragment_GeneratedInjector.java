/*
 * Declares the hook through which a DeepLinkPaywallFragment receives its injected members.
 */
package com.cyratia.cyratia.paywall.deeplink;

// Injection method for autoinjection.
public interface DeepLinkPaywallFragment_GeneratedInjector {
  void injectDeepLinkPaywallFragment(DeepLinkPaywallFragment deepLinkPaywallFragment);
}
