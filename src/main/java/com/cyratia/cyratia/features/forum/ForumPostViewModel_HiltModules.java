/*
 * Registers ForumPostViewModel for Hilt's view-model lookup with two map entries, both keyed
 * lazily by the view model's class. BindsModule binds the instance into a map of ViewModel, and
 * KeyModule puts true into a boolean map under the same key.
 */
package com.cyratia.cyratia.features.forum;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForumPostViewModel_HiltModules {
  private ForumPostViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ForumPostViewModel.class)
    public abstract ViewModel binds(ForumPostViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ForumPostViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
