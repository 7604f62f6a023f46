/*
 * Supplies a new RecipientsReducer on each get(); since the reducer needs no dependencies, one
 * shared factory object serves all callers.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecipientsReducer_Factory implements Factory<RecipientsReducer> {
  @Override
  public RecipientsReducer get() {
    return newInstance();
  }

  public static RecipientsReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecipientsReducer newInstance() {
    return new RecipientsReducer();
  }

  // The holder defers creating that shared factory until create() first reads it, and class
  // initialization runs this only once.
  private static final class InstanceHolder {
    static final RecipientsReducer_Factory INSTANCE = new RecipientsReducer_Factory();
  }
}
