/*
 * Creates MemberCreateEditViewModel for Dagger through its constructor. create wraps three
 * providers, and each get call pulls an AppSession, a ContentResolver and an UploadManager and
 * passes them, in that order, to the view model's constructor.
 */
package com.cyratia.cyratia.features.members.viewmodel;

import android.content.ContentResolver;

import com.cyratia.cyratia.core.managers.UploadManager;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MemberCreateEditViewModel_Factory implements Factory<MemberCreateEditViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private MemberCreateEditViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<UploadManager> uploadManagerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.uploadManagerProvider = uploadManagerProvider;
  }

  @Override
  public MemberCreateEditViewModel get() {
    // Java evaluates the arguments left to right, so if a provider throws, the providers after it
    // are never asked. Every call returns a new view model.
    return newInstance(appSessionProvider.get(), contentResolverProvider.get(), uploadManagerProvider.get());
  }

  public static MemberCreateEditViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<UploadManager> uploadManagerProvider) {
    return new MemberCreateEditViewModel_Factory(appSessionProvider, contentResolverProvider, uploadManagerProvider);
  }

  /**
   * Static so callers that already hold the three dependencies can build the view model without
   * wrapping them in providers.
   */
  public static MemberCreateEditViewModel newInstance(AppSession appSession,
      ContentResolver contentResolver, UploadManager uploadManager) {
    return new MemberCreateEditViewModel(appSession, contentResolver, uploadManager);
  }
}
