/*
 * Holds the fully qualified name of SignUpNonCoachViewModel as the string form of its lazy class
 * key for the ViewModel map binding.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

public final class SignUpNonCoachViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    static SignUpNonCoachViewModel keepFieldType;
    public static String lazyClassKeyName = "com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpNonCoachViewModel";
}
