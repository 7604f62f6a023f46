/*
 * Declares the hook a Hilt component uses to inject the fields of an ActionatorActivity.
 */
package com.cyratia.cyratia.features.invoicing.view;

public interface ActionatorActivity_GeneratedInjector {
  void injectActionatorActivity(ActionatorActivity actionatorActivity);
}
