/*
 * Declares the one call that injects an existing ProcessMagicLinkFragment's dependencies.
 */
package com.cyratia.cyratia.features.login;

public interface ProcessMagicLinkFragment_GeneratedInjector {
  void injectProcessMagicLinkFragment(ProcessMagicLinkFragment processMagicLinkFragment);
}
