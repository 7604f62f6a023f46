package com.cyratia.cyratia.features.invoicing.viewmodel;

/**
 * A class to represent the key used by the Dagger Hilt multibinding map for the
 * {@link PaymentDetailViewModel} type.
 */
public final class PaymentDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal PaymentDetailViewModel's fully qualified name, since lookups compare this string.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.PaymentDetailViewModel";

  /**
   * Never read; keeps the class referenced so this name stays resolvable.
   */
  static PaymentDetailViewModel keepFieldType;
}
