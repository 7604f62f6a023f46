/*
 * Registers ConversationDetailViewModel in Hilt's view model maps: BindsModule maps its class key
 * to the instance as a ViewModel, and KeyModule maps the same key to true.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversationDetailViewModel_HiltModules {
  private ConversationDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds has no body; Dagger uses the view model's own binding as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConversationDetailViewModel.class)
    public abstract ViewModel binds(ConversationDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConversationDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
