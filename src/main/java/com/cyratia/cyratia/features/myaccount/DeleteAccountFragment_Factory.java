/*
 * Supplies DeleteAccountFragment objects to Dagger: create stores a Router provider, and each
 * get() takes a Router from it and passes it to the fragment's constructor through newInstance.
 */
package com.cyratia.cyratia.features.myaccount;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteAccountFragment_Factory implements Factory<DeleteAccountFragment> {
  private final Provider<Router> routerProvider;

  private DeleteAccountFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public DeleteAccountFragment get() {
    // The provider is read on every call and nothing is cached here, so each call returns a new
    // fragment.
    return newInstance(routerProvider.get());
  }

  public static DeleteAccountFragment_Factory create(Provider<Router> routerProvider) {
    return new DeleteAccountFragment_Factory(routerProvider);
  }

  public static DeleteAccountFragment newInstance(Router router) {
    return new DeleteAccountFragment(router);
  }
}
