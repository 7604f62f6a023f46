/*
 * Declares the hook a Hilt component uses to inject the fields of a BatchesListFragment.
 */
package com.cyratia.cyratia.features.invoicing.view;

public interface BatchesListFragment_GeneratedInjector {
  void injectBatchesListFragment(BatchesListFragment batchesListFragment);
}
