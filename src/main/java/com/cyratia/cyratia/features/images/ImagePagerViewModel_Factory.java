/*
 * Builds ImagePagerViewModel instances for Dagger. create wraps an AppSession provider, get asks
 * that provider for a session on every call, and newInstance lets a caller pass a session
 * directly.
 */
package com.cyratia.cyratia.features.images;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImagePagerViewModel_Factory implements Factory<ImagePagerViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private ImagePagerViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public ImagePagerViewModel get() {
    // The provider is queried on each get, so each view model receives whatever AppSession the
    // binding yields at that moment.
    return newInstance(appSessionProvider.get());
  }

  public static ImagePagerViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new ImagePagerViewModel_Factory(appSessionProvider);
  }

  public static ImagePagerViewModel newInstance(AppSession appSession) {
    return new ImagePagerViewModel(appSession);
  }
}
