/*
 * Declares the single method through which a component injects a DeleteAccountFragment's members.
 */
package com.cyratia.cyratia.features.myaccount;

public interface DeleteAccountFragment_GeneratedInjector {
  void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment);
}
