/*
 * Declares the single hook that injects an UpsellCarouselActivity's dependencies.
 */
package com.cyratia.cyratia.features.upsell;

public interface UpsellCarouselActivity_GeneratedInjector {
  void injectUpsellCarouselActivity(UpsellCarouselActivity activity);
}
