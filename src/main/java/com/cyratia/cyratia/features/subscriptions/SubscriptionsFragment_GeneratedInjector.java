/*
 * Declares the method an injector implements to inject a SubscriptionsFragment.
 */
package com.cyratia.cyratia.features.subscriptions;

public interface SubscriptionsFragment_GeneratedInjector {
  void injectSubscriptionsFragment(SubscriptionsFragment subscriptionsFragment);
}
