/*
 * Declares the single method through which a component injects a NiftBottomSheet's members.
 */
package com.cyratia.cyratia.features.nift;

public interface NiftBottomSheet_GeneratedInjector {
  void injectNiftBottomSheet(NiftBottomSheet niftBottomSheet);
}
