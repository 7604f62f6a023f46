/*
 * Declares the hook a Hilt component uses to inject the fields of a MembersListFragment.
 */
package com.cyratia.cyratia.features.invoicing.view;

public interface MembersListFragment_GeneratedInjector {
  void injectMembersListFragment(MembersListFragment membersListFragment);
}
