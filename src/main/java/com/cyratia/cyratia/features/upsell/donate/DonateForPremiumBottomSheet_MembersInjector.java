/*
 * Fills the bottom sheet's renderer field from a Dagger provider. create builds the injector, and
 * injectMembers fetches a renderer and assigns it through injectRenderer.
 */
package com.cyratia.cyratia.features.upsell.donate;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DonateForPremiumBottomSheet_MembersInjector implements MembersInjector<DonateForPremiumBottomSheet> {
  private final Provider<DonateForPremiumRenderer> rendererProvider;

  private DonateForPremiumBottomSheet_MembersInjector(
      Provider<DonateForPremiumRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public void injectMembers(DonateForPremiumBottomSheet instance) {
    // The provider is asked anew on every injection; whether it returns the same renderer each
    // time depends on how that binding is scoped.
    injectRenderer(instance, rendererProvider.get());
  }

  public static MembersInjector<DonateForPremiumBottomSheet> create(
      Provider<DonateForPremiumRenderer> rendererProvider) {
    return new DonateForPremiumBottomSheet_MembersInjector(rendererProvider);
  }

  public static void injectRenderer(DonateForPremiumBottomSheet instance,
      DonateForPremiumRenderer renderer) {
    // Writes the field directly, so renderer must stay non-private and visible from this package.
    instance.renderer = renderer;
  }
}
