/*
 * Declares the single method that hands StoreActivity its injected dependencies.
 */
package com.cyratia.cyratia.features.store.view;

public interface StoreActivity_GeneratedInjector {
  void injectStoreActivity(StoreActivity storeActivity);
}
