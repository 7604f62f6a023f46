/*
 * Declares the method a Hilt component uses to inject a PostGameReportFragment.
 */
package com.cyratia.cyratia.features.schedule.postgamereport;

@SuppressWarnings("deprecation")
public interface PostGameReportFragment_GeneratedInjector {
  void injectPostGameReportFragment(PostGameReportFragment postGameReportFragment);
}
