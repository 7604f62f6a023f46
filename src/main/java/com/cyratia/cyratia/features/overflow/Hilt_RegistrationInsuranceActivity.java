/*
 * Injects dependencies into the registration insurance screen, which builds on the web view
 * activity. The constructor registers a listener that calls inject once the activity has a
 * context. The injected flag ensures the component's injector runs at most once per instance.
 */
package com.cyratia.cyratia.features.overflow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cyratia.cyratia.features.webview.WebViewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegistrationInsuranceActivity extends WebViewActivity {
  private boolean injected = false;

  Hilt_RegistrationInsuranceActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for this callback because the constructor runs before the activity has a
    // context.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_RegistrationInsuranceActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag stops a second call, from the listener or from elsewhere, from injecting again.
    if (!injected) {
      injected = true;
      ((RegistrationInsuranceActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRegistrationInsuranceActivity((RegistrationInsuranceActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
