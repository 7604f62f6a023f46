/*
 * Builds ContentItemViewModel from an AppSession and a LibraryRepository. Each get() asks both
 * providers, session first, and passes the values to newInstance, which calls the constructor.
 * create only stores the providers, so nothing is resolved until get() runs.
 */
package com.cyratia.cyratia.features.contentlibrary;

import com.cyratia.android.mojito.library.data.repository.LibraryRepository;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContentItemViewModel_Factory implements Factory<ContentItemViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private ContentItemViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    this.appSessionProvider = appSessionProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  @Override
  public ContentItemViewModel get() {
    // Every call returns a new view model. Whether the session and repository are shared depends
    // on how their providers are scoped.
    return newInstance(appSessionProvider.get(), libraryRepositoryProvider.get());
  }

  public static ContentItemViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    return new ContentItemViewModel_Factory(appSessionProvider, libraryRepositoryProvider);
  }

  public static ContentItemViewModel newInstance(AppSession appSession,
      LibraryRepository libraryRepository) {
    return new ContentItemViewModel(appSession, libraryRepository);
  }
}
