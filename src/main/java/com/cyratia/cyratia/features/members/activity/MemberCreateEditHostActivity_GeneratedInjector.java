/*
 * Declares one method that hands a MemberCreateEditHostActivity to the injector.
 */
package com.cyratia.cyratia.features.members.activity;

public interface MemberCreateEditHostActivity_GeneratedInjector {
  void injectMemberCreateEditHostActivity(MemberCreateEditHostActivity memberCreateEditHostActivity);
}
