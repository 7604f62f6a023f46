/*
 * Holds, as a string, the class key used by KeyModule's lazy map binding for
 * StripeFinancialReviewViewModel.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = StripeFinancialReviewViewModel_HiltModules.KeyModule.class
)
public final class StripeFinancialReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name; renaming the class without updating this
   * string breaks the match.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.StripeFinancialReviewViewModel";

  static StripeFinancialReviewViewModel keepFieldType;
}
