package com.cyratia.cyratia.features.myaccount;

/**
 * Map key that is a unique identifier for the {@link DeleteAccountViewModel} type to be used
 * in the {@link dagger.MapKey} of a {@link ViewModel} bound with {@link
 * dagger.multibindings.IntoMap}.
 */
public final class DeleteAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    // Unused field that references the ViewModel class so that tools
    // (like R8) know that this class is used.
    static DeleteAccountViewModel keepFieldType;

    /**
     * The fully qualified class name that will be used as the map key for the {@link ViewModel} class.
     */
    public static String lazyClassKeyName = "com.cyratia.cyratia.features.myaccount.DeleteAccountViewModel";
}
