/*
 * Registers ForumPostCreateViewModel in Hilt's view model maps under a lazy class key. KeyModule
 * contributes a true entry for the class, and BindsModule maps the same key to the instance Dagger
 * builds.
 */
package com.cyratia.cyratia.features.messages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForumPostCreateViewModel_HiltModules {
  private ForumPostCreateViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ForumPostCreateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ForumPostCreateViewModel.class)
    public abstract ViewModel binds(ForumPostCreateViewModel vm);
  }
}
