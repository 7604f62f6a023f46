package com.cyratia.cyratia.features.invoicing.viewmodel;

/**
 * A class to represent the key used by the Dagger Hilt multibinding map for the
 * {@link PaymentDetailViewModel} type.
 */
public final class PaymentDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the binds module key for the same class.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.PaymentDetailViewModel";

  /**
   * Unread field whose type keeps PaymentDetailViewModel from being stripped.
   */
  static PaymentDetailViewModel keepFieldType;
}
