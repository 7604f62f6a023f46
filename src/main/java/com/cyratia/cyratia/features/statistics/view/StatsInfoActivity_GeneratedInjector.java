package com.cyratia.cyratia.features.statistics.view;

/**
 * Hilt entry point that injects appSession into StatsInfoActivity.
 */
public interface StatsInfoActivity_GeneratedInjector {
  void injectStatsInfoActivity(StatsInfoActivity statsInfoActivity);
}
