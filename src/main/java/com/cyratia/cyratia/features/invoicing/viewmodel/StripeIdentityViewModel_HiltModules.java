/*
 * Registers StripeIdentityViewModel in two Dagger map bindings keyed lazily by its class.
 * BindsModule maps the key to the instance, typed as ViewModel. KeyModule maps the same key to a
 * flag.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = StripeIdentityViewModel.class
)
public final class StripeIdentityViewModel_HiltModules {
  /**
   * The private constructor means the class only groups the two nested modules.
   */
  private StripeIdentityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding to the ViewModel supertype lets one map hold different view model classes under a
     * single value type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StripeIdentityViewModel.class)
    public abstract ViewModel binds(StripeIdentityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so this entry carries information only through its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StripeIdentityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
