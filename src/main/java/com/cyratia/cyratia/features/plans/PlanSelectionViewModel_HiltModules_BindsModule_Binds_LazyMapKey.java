package com.cyratia.cyratia.features.plans;

/**
 * A generated key that can be used by {@link dagger.multibindings.LazyClassKey}.
 */
public final class PlanSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Field that keeps the {@code PlanSelectionViewModel} type referenced.
   */
  static PlanSelectionViewModel keepFieldType;

  /** The lazy class name keyed */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.plans.PlanSelectionViewModel";
}
