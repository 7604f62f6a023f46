/*
 * Declares the hook a Hilt component uses to inject the fields of a BatchDetailActivity.
 */
package com.cyratia.cyratia.features.invoicing.view;

public interface BatchDetailActivity_GeneratedInjector {
  void injectBatchDetailActivity(BatchDetailActivity batchDetailActivity);
}
