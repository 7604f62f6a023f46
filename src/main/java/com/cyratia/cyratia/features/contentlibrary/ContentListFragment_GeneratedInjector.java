/*
 * Declares the one method a component uses to inject a ContentListFragment's dependencies.
 */
package com.cyratia.cyratia.features.contentlibrary;

public interface ContentListFragment_GeneratedInjector {
  void injectContentListFragment(ContentListFragment contentListFragment);
}
