/*
 * Supplies the constant true entry for InvoicingInvoiceDetailViewModel's key map: get boxes
 * provide's result, provide calls KeyModule.provide, and create hands back one shared instance.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.internal.Factory;

public final class InvoicingInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoicingInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoicingInvoiceDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds the shared instance once, on the first create call, and guards
   * concurrent first calls.
   */
  private static final class InstanceHolder {
    static final InvoicingInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoicingInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
