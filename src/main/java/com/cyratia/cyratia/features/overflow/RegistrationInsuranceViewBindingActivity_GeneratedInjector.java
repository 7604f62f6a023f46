/*
 * Entry point the Hilt component implements so the activity base class can have its fields
 * injected.
 */
package com.cyratia.cyratia.features.overflow;

public interface RegistrationInsuranceViewBindingActivity_GeneratedInjector {
  void injectRegistrationInsuranceViewBindingActivity(
      RegistrationInsuranceViewBindingActivity registrationInsuranceViewBindingActivity);
}
