/*
 * Builds MessageOptionsBottomSheet objects for Dagger. get() takes a ViewModelProvider.Factory
 * from the injected provider and passes it to the constructor through newInstance. create wraps a
 * provider in a new factory, and newInstance builds directly from a factory that is already
 * resolved.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageOptionsBottomSheet_Factory implements Factory<MessageOptionsBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MessageOptionsBottomSheet_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public MessageOptionsBottomSheet get() {
    // Asks the provider on every call, so each get() builds a new bottom sheet. Whether the
    // view-model factory is shared depends on how the provider is bound.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static MessageOptionsBottomSheet_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MessageOptionsBottomSheet_Factory(viewModelFactoryProvider);
  }

  public static MessageOptionsBottomSheet newInstance(ViewModelProvider.Factory viewModelFactory) {
    return new MessageOptionsBottomSheet(viewModelFactory);
  }
}
