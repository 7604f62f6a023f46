/*
 * Builds ContentLibraryRepository instances for Dagger from an app session and a content library
 * client. Both dependencies are kept as Providers and resolved only inside get, which hands them
 * to newInstance. Each get call therefore builds a new repository, while whether the session and
 * client are shared depends on how their providers are scoped. newInstance also allows
 * construction without Dagger.
 */
package com.cyratia.cyratia.features.contentlibrary;

import com.cyratia.shared.network.client.ContentLibraryClient;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentLibraryRepository_Factory implements Factory<ContentLibraryRepository> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<ContentLibraryClient> contentLibraryClientProvider;

  public ContentLibraryRepository_Factory(Provider<AppSession> appSessionProvider,
      Provider<ContentLibraryClient> contentLibraryClientProvider) {
    this.appSessionProvider = appSessionProvider;
    this.contentLibraryClientProvider = contentLibraryClientProvider;
  }

  @Override
  public ContentLibraryRepository get() {
    return newInstance(appSessionProvider.get(), contentLibraryClientProvider.get());
  }

  public static ContentLibraryRepository_Factory create(Provider<AppSession> appSessionProvider,
      Provider<ContentLibraryClient> contentLibraryClientProvider) {
    return new ContentLibraryRepository_Factory(appSessionProvider, contentLibraryClientProvider);
  }

  public static ContentLibraryRepository newInstance(AppSession appSession,
      ContentLibraryClient contentLibraryClient) {
    return new ContentLibraryRepository(appSession, contentLibraryClient);
  }
}
