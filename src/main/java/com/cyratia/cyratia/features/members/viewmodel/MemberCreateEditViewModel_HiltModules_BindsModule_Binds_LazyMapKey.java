/*
 * Names the view model class used as the BindsModule map key, as a plain string.
 */
package com.cyratia.cyratia.features.members.viewmodel;

public final class MemberCreateEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MemberCreateEditViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.members.viewmodel.MemberCreateEditViewModel";
}
