/*
 * Registers ImagePagerViewModel in Hilt's view model maps. BindsModule puts the class into a map
 * of ViewModel bindings, and KeyModule puts a true marker under the same lazy class key.
 */
package com.cyratia.cyratia.features.images;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImagePagerViewModel_HiltModules {
  private ImagePagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract method with no body, so Dagger maps the injected view model itself under its
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ImagePagerViewModel.class)
    public abstract ViewModel binds(ImagePagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImagePagerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
