/*
 * Declares the single method a Dagger component implements to inject an ImportContactsFragment's
 * fields.
 */
package com.cyratia.cyratia.features.imports.contacts;

public interface ImportContactsFragment_GeneratedInjector {
  void injectImportContactsFragment(ImportContactsFragment importContactsFragment);
}
