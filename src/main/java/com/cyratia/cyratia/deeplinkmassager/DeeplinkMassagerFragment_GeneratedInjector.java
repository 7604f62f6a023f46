/*
 * Declares the entry point that fills a DeeplinkMassagerFragment's dependencies.
 */
package com.cyratia.cyratia.deeplinkmassager;

public interface DeeplinkMassagerFragment_GeneratedInjector {
  void injectDeeplinkMassagerFragment(DeeplinkMassagerFragment deeplinkMassagerFragment);
}
