/*
 * Declares the one method that injects fields into a RosterLimitUpsellActivity.
 */
package com.cyratia.cyratia.features.upsell;

public interface RosterLimitUpsellActivity_GeneratedInjector {
  void injectRosterLimitUpsellActivity(RosterLimitUpsellActivity rosterLimitUpsellActivity);
}
