/*
 * Declares the hook Hilt uses to inject dependencies into a HelpActivity.
 */
package com.cyratia.cyratia.features.help;

public interface HelpActivity_GeneratedInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}
