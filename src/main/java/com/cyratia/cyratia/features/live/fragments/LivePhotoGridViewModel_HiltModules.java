/*
 * Registers LivePhotoGridViewModel with Hilt's view model map. BindsModule, installed in the view
 * model component, binds the instance into the map under its class key. KeyModule, installed in
 * the activity-retained component, adds the same class key to the key set with the value true,
 * which marks the view model as available for Hilt to create. Neither holder class can be
 * instantiated.
 */
package com.cyratia.cyratia.features.live.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = LivePhotoGridViewModel.class
)
public final class LivePhotoGridViewModel_HiltModules {
  private LivePhotoGridViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LivePhotoGridViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LivePhotoGridViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LivePhotoGridViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
