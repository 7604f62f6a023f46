package com.cyratia.cyratia.features.live.activities;

import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LivePhotoGridActivity_MembersInjector implements MembersInjector<LivePhotoGridActivity> {
  private final Provider<NetworkingManager> networkingManagerProvider;

  private final Provider<AppSession> appSessionProvider;

  private LivePhotoGridActivity_MembersInjector(
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<AppSession> appSessionProvider) {
    this.networkingManagerProvider = networkingManagerProvider;
    this.appSessionProvider = appSessionProvider;
  }

  public static MembersInjector<LivePhotoGridActivity> create(
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<AppSession> appSessionProvider) {
    return new LivePhotoGridActivity_MembersInjector(networkingManagerProvider, appSessionProvider);
  }

  @Override
  public void injectMembers(LivePhotoGridActivity instance) {
    injectNetworkingManager(instance, networkingManagerProvider.get());
    injectAppSession(instance, appSessionProvider.get());
  }

  // These setters assign fields directly, so the fields must stay non-private and keep the names
  // in the signature strings.
  @InjectedFieldSignature("com.cyratia.cyratia.features.live.activities.LivePhotoGridActivity.networkingManager")
  public static void injectNetworkingManager(LivePhotoGridActivity instance,
      NetworkingManager networkingManager) {
    instance.networkingManager = networkingManager;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.live.activities.LivePhotoGridActivity.appSession")
  public static void injectAppSession(LivePhotoGridActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
