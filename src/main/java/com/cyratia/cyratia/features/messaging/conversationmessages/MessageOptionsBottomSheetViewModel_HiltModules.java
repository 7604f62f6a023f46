/*
 * Registers MessageOptionsBottomSheetViewModel with Dagger multibindings. BindsModule adds it to a
 * map of ViewModel, and KeyModule adds a true flag to a map of boolean; both entries are keyed
 * lazily by its class.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageOptionsBottomSheetViewModel_HiltModules {
  private MessageOptionsBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MessageOptionsBottomSheetViewModel.class)
    public abstract ViewModel binds(MessageOptionsBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessageOptionsBottomSheetViewModel.class)
    public static boolean provide() {
      // The value is constant; what this entry contributes is its class key.
      return true;
    }
  }
}
