/*
 * Dagger factory for the Boolean map entry keyed by TeamWizardAddRosterViewModel; it forwards to
 * KeyModule.provide() and, holding no state, is exposed as one lazily created shared instance.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import dagger.internal.Factory;

public final class TeamWizardAddRosterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Boxes the constant true returned by KeyModule.provide().
        return provide();
    }

    public static TeamWizardAddRosterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return TeamWizardAddRosterViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Class initialization on first create() builds the instance exactly once and thread-safely.
     */
    private static final class InstanceHolder {
        static final TeamWizardAddRosterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamWizardAddRosterViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
