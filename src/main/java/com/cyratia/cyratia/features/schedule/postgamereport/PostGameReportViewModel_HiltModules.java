/*
 * Registers PostGameReportViewModel with Hilt under a lazy class key. BindsModule puts the view
 * model into the map of ViewModel bindings, and KeyModule puts a true entry under the same key in
 * a separate map of Boolean values.
 */
package com.cyratia.cyratia.features.schedule.postgamereport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PostGameReportViewModel_HiltModules {
  private PostGameReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PostGameReportViewModel.class)
    public abstract ViewModel binds(PostGameReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PostGameReportViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
