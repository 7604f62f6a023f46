/*
 * Spells out KeyModule's lazy class key for SignUpCreateAccountViewModel as a fully qualified
 * name, with a static field referencing that class.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

public final class SignUpCreateAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SignUpCreateAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpCreateAccountViewModel";
}
