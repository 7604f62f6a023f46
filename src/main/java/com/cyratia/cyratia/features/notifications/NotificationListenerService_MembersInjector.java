/*
 * Fills the injected fields of an already built NotificationListenerService. create stores
 * providers for AppSession and ConversationsRepository, and injectMembers draws one value from
 * each and writes it straight into the service's fields through the two static inject methods. The
 * service is constructed elsewhere, so only field injection is possible here.
 */
package com.cyratia.cyratia.features.notifications;

import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds no per-instance state besides the two providers, so one injector can fill any number of
 * services.
 */
public final class NotificationListenerService_MembersInjector implements MembersInjector<NotificationListenerService> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private NotificationListenerService_MembersInjector(Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    this.appSessionProvider = appSessionProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
  }

  @Override
  public void injectMembers(NotificationListenerService instance) {
    // The session is set before the repository; each provider is read on every injectMembers call,
    // so a later call may assign different objects if the providers do not cache.
    injectAppSession(instance, appSessionProvider.get());
    injectConversationsRepository(instance, conversationsRepositoryProvider.get());
  }

  public static MembersInjector<NotificationListenerService> create(
      Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    // Returned as the MembersInjector interface, so callers depend only on injectMembers.
    return new NotificationListenerService_MembersInjector(appSessionProvider, conversationsRepositoryProvider);
  }

  public static void injectAppSession(NotificationListenerService instance, AppSession appSession) {
    // Direct assignment needs the field to be accessible from this package; a null value is stored
    // as is, without a check.
    instance.appSession = appSession;
  }

  public static void injectConversationsRepository(NotificationListenerService instance,
      ConversationsRepository conversationsRepository) {
    // Also public and static, so a single field can be set without building an injector.
    instance.conversationsRepository = conversationsRepository;
  }
}
