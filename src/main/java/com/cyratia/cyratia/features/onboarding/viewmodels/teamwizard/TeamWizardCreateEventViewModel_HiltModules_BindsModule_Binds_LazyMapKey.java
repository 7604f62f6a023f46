/*
 * Holds the fully qualified name of TeamWizardCreateEventViewModel as the string form of its lazy
 * class key for the ViewModel map binding.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

public final class TeamWizardCreateEventViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    static TeamWizardCreateEventViewModel keepFieldType;
    public static String lazyClassKeyName = "com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardCreateEventViewModel";
}
