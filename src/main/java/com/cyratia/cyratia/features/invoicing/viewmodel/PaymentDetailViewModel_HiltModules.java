/*
 * Registers PaymentDetailViewModel with Hilt under its class key: BindsModule, installed in
 * ViewModelComponent, maps the class to the ViewModel, while KeyModule, installed in
 * ActivityRetainedComponent, maps the class to true.
 */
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
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The HiltViewModelMap qualifier places this entry in Hilt's ViewModel map rather than in an
     * unqualified map of ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentDetailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(PaymentDetailViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The KeySet qualifier keeps this boolean entry in a map separate from the ViewModel map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentDetailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
