/*
 * Declares the one method that fills a RoktFragment's dependencies.
 */
package com.cyratia.cyratia.features.rokt;

public interface RoktFragment_GeneratedInjector {
  void injectRoktFragment(RoktFragment fragment);
}
