/*
 * Builds MuteConversationFragment objects for Dagger. get() takes a ViewModelProvider.Factory from
 * the injected provider and passes it to the fragment constructor through newInstance. create
 * wraps a provider, and newInstance builds from a factory that is already resolved.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuteConversationFragment_Factory implements Factory<MuteConversationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MuteConversationFragment_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public MuteConversationFragment get() {
    // Each call builds a new fragment, so callers should not expect to get back the same instance.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static MuteConversationFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MuteConversationFragment_Factory(viewModelFactoryProvider);
  }

  public static MuteConversationFragment newInstance(ViewModelProvider.Factory viewModelFactory) {
    return new MuteConversationFragment(viewModelFactory);
  }
}
