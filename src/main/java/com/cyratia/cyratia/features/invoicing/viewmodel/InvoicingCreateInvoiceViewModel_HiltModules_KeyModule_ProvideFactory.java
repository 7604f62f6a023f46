/*
 * Supplies the constant true entry for InvoicingCreateInvoiceViewModel's key map: get boxes
 * provide's result, provide calls KeyModule.provide, and create hands back one shared instance.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.internal.Factory;

public final class InvoicingCreateInvoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoicingCreateInvoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoicingCreateInvoiceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds the shared instance once, on the first create call, and guards
   * concurrent first calls.
   */
  private static final class InstanceHolder {
    static final InvoicingCreateInvoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoicingCreateInvoiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
