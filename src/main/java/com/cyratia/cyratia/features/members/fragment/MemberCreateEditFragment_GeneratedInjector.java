/*
 * Lets a Dagger component inject fields into an existing MemberCreateEditFragment.
 */
package com.cyratia.cyratia.features.members.fragment;

public interface MemberCreateEditFragment_GeneratedInjector {
  void injectMemberCreateEditFragment(MemberCreateEditFragment fragment);
}
