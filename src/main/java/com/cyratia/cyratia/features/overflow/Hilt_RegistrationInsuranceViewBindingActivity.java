/*
 * Hilt base class that injects a RegistrationInsuranceViewBindingActivity once its context is
 * available. The constructor registers a listener that calls inject. inject casts the activity to
 * the component holder, gets the generated component and asks it to inject this activity.
 */
package com.cyratia.cyratia.features.overflow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cyratia.cyratia.features.webview.WebViewViewBindingActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegistrationInsuranceViewBindingActivity extends WebViewViewBindingActivity {
  private boolean injected = false;

  Hilt_RegistrationInsuranceViewBindingActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns repeat calls into no-ops, so each instance is injected at most once.
    if (!injected) {
      injected = true;
      ((RegistrationInsuranceViewBindingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectRegistrationInsuranceViewBindingActivity(UnsafeCasts.<RegistrationInsuranceViewBindingActivity>unsafeCast(this));
    }
  }
}
