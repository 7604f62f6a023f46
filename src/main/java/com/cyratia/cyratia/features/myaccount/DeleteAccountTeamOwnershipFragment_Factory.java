/*
 * Supplies DeleteAccountTeamOwnershipFragment objects to Dagger: create stores a Router provider,
 * and each get() takes a Router from it and builds a new fragment around it through newInstance.
 */
package com.cyratia.cyratia.features.myaccount;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteAccountTeamOwnershipFragment_Factory implements Factory<DeleteAccountTeamOwnershipFragment> {
  private final Provider<Router> routerProvider;

  private DeleteAccountTeamOwnershipFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public DeleteAccountTeamOwnershipFragment get() {
    // Because no instance is cached, two calls give two distinct fragments.
    return newInstance(routerProvider.get());
  }

  public static DeleteAccountTeamOwnershipFragment_Factory create(
      Provider<Router> routerProvider) {
    // The constructor is private, so create is the only way to get this factory.
    return new DeleteAccountTeamOwnershipFragment_Factory(routerProvider);
  }

  public static DeleteAccountTeamOwnershipFragment newInstance(Router router) {
    return new DeleteAccountTeamOwnershipFragment(router);
  }
}
