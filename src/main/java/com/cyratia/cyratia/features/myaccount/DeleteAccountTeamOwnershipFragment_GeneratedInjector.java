/*
 * Declares the single method through which a component injects a
 * DeleteAccountTeamOwnershipFragment's members.
 */
package com.cyratia.cyratia.features.myaccount;

public interface DeleteAccountTeamOwnershipFragment_GeneratedInjector {
  void injectDeleteAccountTeamOwnershipFragment(
      DeleteAccountTeamOwnershipFragment deleteAccountTeamOwnershipFragment);
}
