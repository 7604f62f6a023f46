/*
 * Builds ContentListViewModel from an AppSession and a LibraryRepository. Each get() asks both
 * providers, session first, and passes the values to newInstance, which calls the constructor.
 * create only stores the providers, so nothing is resolved until get() runs.
 */
package com.cyratia.cyratia.features.contentlibrary;

import com.cyratia.android.mojito.library.data.repository.LibraryRepository;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContentListViewModel_Factory implements Factory<ContentListViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private ContentListViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    this.appSessionProvider = appSessionProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  @Override
  public ContentListViewModel get() {
    // Every call returns a new view model. Whether the session and repository are shared depends
    // on how their providers are scoped.
    return newInstance(appSessionProvider.get(), libraryRepositoryProvider.get());
  }

  public static ContentListViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    return new ContentListViewModel_Factory(appSessionProvider, libraryRepositoryProvider);
  }

  public static ContentListViewModel newInstance(AppSession appSession,
      LibraryRepository libraryRepository) {
    return new ContentListViewModel(appSession, libraryRepository);
  }
}
