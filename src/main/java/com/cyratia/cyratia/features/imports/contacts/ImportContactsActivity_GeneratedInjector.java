package com.cyratia.cyratia.features.imports.contacts;

public interface ImportContactsActivity_GeneratedInjector {
  void injectImportContactsActivity(ImportContactsActivity importContactsActivity);
}
