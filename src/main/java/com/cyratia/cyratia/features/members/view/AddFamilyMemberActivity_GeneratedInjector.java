/*
 * Lets a Dagger component inject fields into an existing AddFamilyMemberActivity.
 */
package com.cyratia.cyratia.features.members.view;

public interface AddFamilyMemberActivity_GeneratedInjector {
  void injectAddFamilyMemberActivity(AddFamilyMemberActivity addFamilyMemberActivity);
}
