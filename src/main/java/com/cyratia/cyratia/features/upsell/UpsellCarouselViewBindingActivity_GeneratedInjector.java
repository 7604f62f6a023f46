/*
 * Declares the one method that injects fields into an UpsellCarouselViewBindingActivity.
 */
package com.cyratia.cyratia.features.upsell;

public interface UpsellCarouselViewBindingActivity_GeneratedInjector {
  void injectUpsellCarouselViewBindingActivity(
      UpsellCarouselViewBindingActivity upsellCarouselViewBindingActivity);
}
