/*
 * Dagger factory for the Boolean map entry keyed by SignUpPasswordViewModel, delegating to
 * KeyModule.provide(); being stateless, it is shared through a lazily created single instance.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import dagger.internal.Factory;

public final class SignUpPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Boxes the constant true that KeyModule.provide() returns.
        return provide();
    }

    public static SignUpPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SignUpPasswordViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Loaded on the first create() call, so the instance is built once and thread-safely by class
     * initialization.
     */
    private static final class InstanceHolder {
        static final SignUpPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
