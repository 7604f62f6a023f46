package com.cyratia.cyratia.features.live.fragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LivePhotoGridViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LivePhotoGridViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LivePhotoGridViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LivePhotoGridViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LivePhotoGridViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
