/*
 * Registers MessageReactionsDetailBottomSheetViewModel with Dagger multibindings. BindsModule adds
 * it to a map of ViewModel, and KeyModule adds a true flag to a map of boolean; both entries are
 * keyed lazily by the view model's class.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageReactionsDetailBottomSheetViewModel_HiltModules {
  private MessageReactionsDetailBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MessageReactionsDetailBottomSheetViewModel.class)
    public abstract ViewModel binds(MessageReactionsDetailBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessageReactionsDetailBottomSheetViewModel.class)
    public static boolean provide() {
      // The value is constant; what this entry contributes is its class key.
      return true;
    }
  }
}
