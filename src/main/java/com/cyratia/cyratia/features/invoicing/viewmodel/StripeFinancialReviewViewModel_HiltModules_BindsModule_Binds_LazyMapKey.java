/*
 * Holds, as a string, the class key used by BindsModule's lazy map binding for
 * StripeFinancialReviewViewModel.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = StripeFinancialReviewViewModel_HiltModules.BindsModule.class
)
public final class StripeFinancialReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name; renaming the class without updating this
   * string breaks the match.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.StripeFinancialReviewViewModel";

  static StripeFinancialReviewViewModel keepFieldType;
}
