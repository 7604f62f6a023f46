/*
 * Enters InvoicingCreateInvoiceViewModel into two class-keyed Dagger map multibindings:
 * BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the same key to
 * true.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoicingCreateInvoiceViewModel_HiltModules {
  private InvoicingCreateInvoiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvoicingCreateInvoiceViewModel.class)
    public abstract ViewModel binds(InvoicingCreateInvoiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InvoicingCreateInvoiceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
