/*
 * Hilt entry point installed in the activity component; its single method is how that component
 * injects a PaymentsByFeeActivity's fields.
 */
package com.cyratia.cyratia.features.payments.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentsByFeeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaymentsByFeeActivity_GeneratedInjector {
  void injectPaymentsByFeeActivity(PaymentsByFeeActivity paymentsByFeeActivity);
}
