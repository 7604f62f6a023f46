/*
 * Declares the single method through which a component injects fields into a
 * RegistrationInsuranceActivity.
 */
package com.cyratia.cyratia.features.overflow;

public interface RegistrationInsuranceActivity_GeneratedInjector {
  void injectRegistrationInsuranceActivity(RegistrationInsuranceActivity registrationInsuranceActivity);
}
