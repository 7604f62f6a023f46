/*
 * Builds MessageReactionsDetailBottomSheet objects for Dagger. get() takes a
 * ViewModelProvider.Factory from the injected provider and gives it to the constructor through
 * newInstance. create wraps a provider in a new factory, and newInstance builds directly from a
 * factory that is already resolved.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageReactionsDetailBottomSheet_Factory implements Factory<MessageReactionsDetailBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MessageReactionsDetailBottomSheet_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public MessageReactionsDetailBottomSheet get() {
    // Builds a new bottom sheet on each call, asking the provider again each time.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static MessageReactionsDetailBottomSheet_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MessageReactionsDetailBottomSheet_Factory(viewModelFactoryProvider);
  }

  public static MessageReactionsDetailBottomSheet newInstance(
      ViewModelProvider.Factory viewModelFactory) {
    return new MessageReactionsDetailBottomSheet(viewModelFactory);
  }
}
