/*
 * Lets a Dagger component inject fields into an existing MemberDetailActivity.
 */
package com.cyratia.cyratia.features.members.view;

public interface MemberDetailActivity_GeneratedInjector {
  void injectMemberDetailActivity(MemberDetailActivity memberDetailActivity);
}
