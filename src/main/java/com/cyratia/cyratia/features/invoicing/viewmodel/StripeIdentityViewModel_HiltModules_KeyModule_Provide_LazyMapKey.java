/*
 * Holds, as a string, the class key used by KeyModule's lazy map binding for
 * StripeIdentityViewModel.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = StripeIdentityViewModel_HiltModules.KeyModule.class
)
public final class StripeIdentityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name; renaming the class without updating it
   * breaks the match.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.StripeIdentityViewModel";

  static StripeIdentityViewModel keepFieldType;
}
