/*
 * Supplies MemberDetailActivity with an AppSession and a ConversationsRepository. injectMembers
 * asks each provider for a value on every call, session first and repository second. It stores
 * them through static setters, which other code can also call to assign a single field.
 */
package com.cyratia.cyratia.features.members.view;

import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MemberDetailActivity_MembersInjector implements MembersInjector<MemberDetailActivity> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private MemberDetailActivity_MembersInjector(Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    this.appSessionProvider = appSessionProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
  }

  public static MembersInjector<MemberDetailActivity> create(Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    return new MemberDetailActivity_MembersInjector(appSessionProvider, conversationsRepositoryProvider);
  }

  @Override
  public void injectMembers(MemberDetailActivity instance) {
    // The two assignments do not depend on each other. The order only decides which provider is
    // asked first, so if the repository provider throws, the session is already set and the
    // repository is left unset.
    injectAppSession(instance, appSessionProvider.get());
    injectConversationsRepository(instance, conversationsRepositoryProvider.get());
  }

  public static void injectAppSession(MemberDetailActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectConversationsRepository(MemberDetailActivity instance,
      ConversationsRepository conversationsRepository) {
    instance.conversationsRepository = conversationsRepository;
  }
}
