/*
 * Entry point through which the dependency graph injects an ImportMembersFragment.
 */
package com.cyratia.cyratia.features.imports.members;

public interface ImportMembersFragment_GeneratedInjector {
  void injectImportMembersFragment(ImportMembersFragment importMembersFragment);
}
