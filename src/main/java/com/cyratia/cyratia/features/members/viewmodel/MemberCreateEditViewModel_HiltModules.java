/*
 * Registers MemberCreateEditViewModel in two Dagger maps keyed by its class. BindsModule exposes
 * the concrete view model as a ViewModel, and KeyModule puts true under the same key to mark that
 * the class has an entry.
 */
package com.cyratia.cyratia.features.members.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MemberCreateEditViewModel_HiltModules {
  private MemberCreateEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MemberCreateEditViewModel.class)
    public abstract ViewModel binds(MemberCreateEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /** Returns the key corresponding to the ViewModel. */
    @Provides
    @IntoMap
    @LazyClassKey(MemberCreateEditViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
