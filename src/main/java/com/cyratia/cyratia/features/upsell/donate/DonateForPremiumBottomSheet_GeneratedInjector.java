/*
 * Declares the hook that injects dependencies into a DonateForPremiumBottomSheet instance.
 */
package com.cyratia.cyratia.features.upsell.donate;

public interface DonateForPremiumBottomSheet_GeneratedInjector {
  void injectDonateForPremiumBottomSheet(DonateForPremiumBottomSheet donateForPremiumBottomSheet);
}
