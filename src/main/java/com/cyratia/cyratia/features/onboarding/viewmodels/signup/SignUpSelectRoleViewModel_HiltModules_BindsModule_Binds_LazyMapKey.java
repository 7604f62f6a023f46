/*
 * Holds the fully qualified name of SignUpSelectRoleViewModel as the string form of its lazy class
 * key for the ViewModel map binding.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

public final class SignUpSelectRoleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    static SignUpSelectRoleViewModel keepFieldType;
    public static String lazyClassKeyName = "com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpSelectRoleViewModel";
}
