/*
 * Declares the one method that fills a ComputerSetupFragment's dependencies.
 */
package com.cyratia.cyratia.features.roster.computersetup;

public interface ComputerSetupFragment_GeneratedInjector {
  void injectComputerSetupFragment(ComputerSetupFragment fragment);
}
