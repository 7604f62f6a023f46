package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

/**
 * A unique class key to use for {@link dagger.multibindings.LazyClassKey @LazyClassKey} with the
 * {@link SignUpPasswordViewModel_HiltModules.KeyModule}.
 *
 * <p>It is unsafe to reference the class name for this key because it may be renamed by obfuscation, so we "lazily"
 * parse the known fully-qualified name instead.
 */
public final class SignUpPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    /**
     * The typed field ties this key to the real view model class, so the class stays referenced
     * alongside its name.
     */
    static SignUpPasswordViewModel keepFieldType;
    public static String lazyClassKeyName = "com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpPasswordViewModel";
}
