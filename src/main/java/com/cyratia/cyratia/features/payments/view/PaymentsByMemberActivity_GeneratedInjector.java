/*
 * Declares the hook through which the activity component injects PaymentsByMemberActivity. It is
 * installed in ActivityComponent and linked to that activity by OriginatingElement.
 */
package com.cyratia.cyratia.features.payments.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PaymentsByMemberActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaymentsByMemberActivity_GeneratedInjector {
  void injectPaymentsByMemberActivity(PaymentsByMemberActivity paymentsByMemberActivity);
}
