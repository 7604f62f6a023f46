/*
 * Sets the fragment field of a DeveloperOptionsViewBindingActivity. injectMembers takes a
 * DeveloperOptionsFragment from the provider and passes it to injectFragment, which assigns it to
 * the field.
 */
package com.cyratia.cyratia.features.about.devoptions;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeveloperOptionsViewBindingActivity_MembersInjector implements MembersInjector<DeveloperOptionsViewBindingActivity> {
  private final Provider<DeveloperOptionsFragment> fragmentProvider;

  private DeveloperOptionsViewBindingActivity_MembersInjector(
      Provider<DeveloperOptionsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public void injectMembers(DeveloperOptionsViewBindingActivity instance) {
    // The provider is asked once per injection, so injecting the same activity twice replaces its
    // fragment with whatever the second call returns.
    injectFragment(instance, fragmentProvider.get());
  }

  public static MembersInjector<DeveloperOptionsViewBindingActivity> create(
      Provider<DeveloperOptionsFragment> fragmentProvider) {
    return new DeveloperOptionsViewBindingActivity_MembersInjector(fragmentProvider);
  }

  public static void injectFragment(DeveloperOptionsViewBindingActivity instance,
      DeveloperOptionsFragment fragment) {
    // Writes the field directly, so it needs at least package visibility.
    instance.fragment = fragment;
  }
}
