/*
 * Declares the one method that fills a RosterImportFragment's dependencies.
 */
package com.cyratia.cyratia.features.roster.imports;

public interface RosterImportFragment_GeneratedInjector {
  void injectRosterImportFragment(RosterImportFragment fragment);
}
