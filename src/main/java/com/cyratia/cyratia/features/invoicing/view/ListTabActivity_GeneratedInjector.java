/*
 * Declares the hook a Hilt component uses to inject the fields of a ListTabActivity.
 */
package com.cyratia.cyratia.features.invoicing.view;

public interface ListTabActivity_GeneratedInjector {
  void injectListTabActivity(ListTabActivity listTabActivity);
}
