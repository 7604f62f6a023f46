/*
 * Adds ContentListViewModel to two multibinding maps keyed lazily by class. KeyModule adds a
 * constant true under that key, and BindsModule binds the view model as a ViewModel under the same
 * key.
 */
package com.cyratia.cyratia.features.contentlibrary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContentListViewModel_HiltModules {
  private ContentListViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContentListViewModel.class)
    public static boolean provide() {
      // The constant carries no data; the map key alone identifies the class.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContentListViewModel.class)
    public abstract ViewModel binds(ContentListViewModel vm);
  }
}
