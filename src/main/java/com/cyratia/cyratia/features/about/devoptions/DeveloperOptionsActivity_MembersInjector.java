/*
 * Fills the fragment field of a DeveloperOptionsActivity from a provider. injectMembers pulls one
 * DeveloperOptionsFragment from the provider and passes it to the static injectFragment, which
 * does the field assignment and can also be called on its own.
 */
package com.cyratia.cyratia.features.about.devoptions;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeveloperOptionsActivity_MembersInjector implements MembersInjector<DeveloperOptionsActivity> {
  private final Provider<DeveloperOptionsFragment> fragmentProvider;

  public DeveloperOptionsActivity_MembersInjector(
      Provider<DeveloperOptionsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static MembersInjector<DeveloperOptionsActivity> create(
      Provider<DeveloperOptionsFragment> fragmentProvider) {
    return new DeveloperOptionsActivity_MembersInjector(fragmentProvider);
  }

  @Override
  public void injectMembers(DeveloperOptionsActivity instance) {
    // The provider is asked again on every call, so whether each activity gets a new fragment or a
    // shared one depends on that provider.
    injectFragment(instance, fragmentProvider.get());
  }

  public static void injectFragment(DeveloperOptionsActivity instance,
      DeveloperOptionsFragment fragment) {
    instance.fragment = fragment;
  }
}
