/*
 * Registers MuteConversationViewModel with Hilt's view model support through two Dagger modules
 * keyed by the same class: BindsModule puts the view model into a map of ViewModel, and KeyModule
 * puts true under that key.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MuteConversationViewModel_HiltModules {
  private MuteConversationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by class name, the string recorded in the matching LazyMapKey
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MuteConversationViewModel.class)
    public abstract ViewModel binds(MuteConversationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MuteConversationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
