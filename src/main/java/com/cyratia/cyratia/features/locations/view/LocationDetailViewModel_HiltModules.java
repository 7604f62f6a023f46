package com.cyratia.cyratia.features.locations.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A Dagger module that binds the {@link LocationDetailViewModel} into the map of
 * {@link ViewModel ViewModels} for Hilt.
 */
public final class LocationDetailViewModel_HiltModules  {
  private LocationDetailViewModel_HiltModules() {}

  /**
   * Binds LocationDetailViewModel into Hilt's multibound ViewModel map, keyed lazily by class
   * name.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(LocationDetailViewModel.class)
    public abstract ViewModel binds(LocationDetailViewModel vm);
  }

  /**
   * Supplies a true marker under the same key, listing LocationDetailViewModel as a Hilt view
   * model.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(LocationDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
