/*
 * Dependency-graph entry point that fills the injected fields of a TopStatisticsFragment.
 */
package com.cyratia.cyratia.features.statistics.view;

public interface TopStatisticsFragment_GeneratedInjector {
  void injectTopStatisticsFragment(TopStatisticsFragment topStatisticsFragment);
}
