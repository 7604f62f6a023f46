/*
 * Dagger factory that supplies the Boolean map entry for SignUpNonCoachViewModel by delegating to
 * its KeyModule provider; it keeps no state, so create() hands out one shared instance.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import dagger.internal.Factory;

public final class SignUpNonCoachViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Autoboxes the primitive result of provide() to meet the Factory<Boolean> contract.
        return provide();
    }

    public static SignUpNonCoachViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SignUpNonCoachViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Holder idiom: the shared instance is built only when create() first touches this class, and
     * JVM class initialization makes that one-time creation thread-safe.
     */
    private static final class InstanceHolder {
        static final SignUpNonCoachViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpNonCoachViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
