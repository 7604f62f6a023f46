/*
 * Builds ContentLibraryViewModel from an AppSession, a LibraryRepository and a CyraTiaAnalytics.
 * One provider is kept for each dependency. get() resolves them in constructor order and passes
 * them to newInstance, which does the construction. create is where the providers are wired in.
 * newInstance can be used on its own when all three values are already available, without going
 * through any provider.
 */
package com.cyratia.cyratia.features.contentlibrary;

import com.cyratia.android.mojito.library.data.repository.LibraryRepository;
import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContentLibraryViewModel_Factory implements Factory<ContentLibraryViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private ContentLibraryViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.appSessionProvider = appSessionProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public ContentLibraryViewModel get() {
    // The providers are queried on every call, so each view model is a new object even if its
    // dependencies are shared.
    return newInstance(appSessionProvider.get(), libraryRepositoryProvider.get(), cyraTiaAnalyticsProvider.get());
  }

  public static ContentLibraryViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new ContentLibraryViewModel_Factory(appSessionProvider, libraryRepositoryProvider, cyraTiaAnalyticsProvider);
  }

  public static ContentLibraryViewModel newInstance(AppSession appSession,
      LibraryRepository libraryRepository, CyraTiaAnalytics cyraTiaAnalytics) {
    return new ContentLibraryViewModel(appSession, libraryRepository, cyraTiaAnalytics);
  }
}
