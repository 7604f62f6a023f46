/*
 * Entry point through which the dependency graph injects an ImportMembersActivity.
 */
package com.cyratia.cyratia.features.imports.members;

public interface ImportMembersActivity_GeneratedInjector {
  void injectImportMembersActivity(ImportMembersActivity importMembersActivity);
}
