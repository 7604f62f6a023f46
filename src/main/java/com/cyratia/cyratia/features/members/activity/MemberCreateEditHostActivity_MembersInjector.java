/*
 * Fills the fragment field of an existing MemberCreateEditHostActivity. injectMembers takes a
 * MemberCreateEditFragment from the provider at call time and passes it to injectFragment.
 * injectFragment writes the field directly from this class, so the field must not be private and
 * must stay visible within the activity's package.
 */
package com.cyratia.cyratia.features.members.activity;

import com.cyratia.cyratia.features.members.fragment.MemberCreateEditFragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MemberCreateEditHostActivity_MembersInjector implements MembersInjector<MemberCreateEditHostActivity> {
  private final Provider<MemberCreateEditFragment> fragmentProvider;

  private MemberCreateEditHostActivity_MembersInjector(
      Provider<MemberCreateEditFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public void injectMembers(MemberCreateEditHostActivity instance) {
    injectFragment(instance, fragmentProvider.get());
  }

  public static MembersInjector<MemberCreateEditHostActivity> create(
      Provider<MemberCreateEditFragment> fragmentProvider) {
    return new MemberCreateEditHostActivity_MembersInjector(fragmentProvider);
  }

  public static void injectFragment(MemberCreateEditHostActivity instance,
      MemberCreateEditFragment fragment) {
    instance.fragment = fragment;
  }
}
