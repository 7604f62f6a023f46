/*
 * Registers RecipientsViewModel with Hilt through two Dagger modules keyed by the same lazy class
 * key; the outer class only groups them.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecipientsViewModel_HiltModules {
  private RecipientsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecipientsViewModel.class)
    public abstract ViewModel binds(RecipientsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true under the same key BindsModule uses, so the key map names this view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RecipientsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
