/*
 * Interface through which a Hilt component injects a StatsTabActivity's fields.
 */
package com.cyratia.cyratia.features.statistics.view;

public interface StatsTabActivity_GeneratedInjector {
  void injectStatsTabActivity(StatsTabActivity statsTabActivity);
}
