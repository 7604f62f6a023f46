/*
 * Interface through which a Hilt component injects a PlayerStatsFragment's fields.
 */
package com.cyratia.cyratia.features.statistics.view;

public interface PlayerStatsFragment_GeneratedInjector {
  void injectPlayerStatsFragment(PlayerStatsFragment playerStatsFragment);
}
