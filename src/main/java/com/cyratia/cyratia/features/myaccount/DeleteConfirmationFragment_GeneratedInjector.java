/*
 * Declares the single method through which a component injects a DeleteConfirmationFragment's
 * members.
 */
package com.cyratia.cyratia.features.myaccount;

public interface DeleteConfirmationFragment_GeneratedInjector {
  void injectDeleteConfirmationFragment(DeleteConfirmationFragment deleteConfirmationFragment);
}
