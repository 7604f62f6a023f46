/*
 * Spells out KeyModule's lazy class key for SignUpInvitationViewModel as a fully qualified name,
 * with a static field typed to that class.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

public final class SignUpInvitationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SignUpInvitationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpInvitationViewModel";
}
