package com.cyratia.cyratia.features.live.fragments;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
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
public final class LivePhotoGridViewModel_Factory implements Factory<LivePhotoGridViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private LivePhotoGridViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public LivePhotoGridViewModel get() {
    return newInstance(appSessionProvider.get());
  }

  public static LivePhotoGridViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new LivePhotoGridViewModel_Factory(appSessionProvider);
  }

  public static LivePhotoGridViewModel newInstance(AppSession appSession) {
    return new LivePhotoGridViewModel(appSession);
  }
}
