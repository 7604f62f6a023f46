/*
 * Declares the Hilt entry point in the activity component through which a SignupHelpViewActivity
 * instance receives its member injection.
 */
package com.cyratia.cyratia.features.onboarding.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SignupHelpViewActivity_GeneratedInjector {
  void injectSignupHelpViewActivity(SignupHelpViewActivity signupHelpViewActivity);
}
