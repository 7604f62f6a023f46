package com.cyratia.cyratia.features.invoicing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentDetailViewModel_HiltModules {
  private PaymentDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds PaymentDetailViewModel to the ViewModel map with a class-name key, so the class loads
     * only when requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentDetailViewModel.class)
    public abstract ViewModel binds(PaymentDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; only the key's presence in the map matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
