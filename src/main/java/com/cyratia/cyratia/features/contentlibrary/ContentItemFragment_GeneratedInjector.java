/*
 * Declares the one method a component uses to inject a ContentItemFragment's dependencies.
 */
package com.cyratia.cyratia.features.contentlibrary;

public interface ContentItemFragment_GeneratedInjector {
  void injectContentItemFragment(ContentItemFragment contentItemFragment);
}
