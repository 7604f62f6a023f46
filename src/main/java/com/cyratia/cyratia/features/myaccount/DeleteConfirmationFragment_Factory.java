/*
 * Supplies DeleteConfirmationFragment objects to Dagger: create stores a Router provider, and each
 * get() takes a Router from it and passes it to the fragment's constructor through newInstance.
 */
package com.cyratia.cyratia.features.myaccount;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteConfirmationFragment_Factory implements Factory<DeleteConfirmationFragment> {
  private final Provider<Router> routerProvider;

  private DeleteConfirmationFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public DeleteConfirmationFragment get() {
    // The provider is read on every call and nothing is cached, so each call returns a new
    // fragment.
    return newInstance(routerProvider.get());
  }

  public static DeleteConfirmationFragment_Factory create(Provider<Router> routerProvider) {
    return new DeleteConfirmationFragment_Factory(routerProvider);
  }

  public static DeleteConfirmationFragment newInstance(Router router) {
    return new DeleteConfirmationFragment(router);
  }
}
