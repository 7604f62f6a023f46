package com.cyratia.cyratia.features.roster.quickadd;

import javax.annotation.processing.Generated;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = QuickAddRosterViewModel.class
)
@Generated("dagger.internal.codegen.ComponentProcessor")
public final class QuickAddRosterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static QuickAddRosterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.roster.quickadd.QuickAddRosterViewModel";
}
