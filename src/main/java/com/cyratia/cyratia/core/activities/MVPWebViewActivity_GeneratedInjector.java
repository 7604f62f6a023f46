/*
 * Declares the method that Hilt's activity component implements to fill MVPWebViewActivity's
 * @Inject fields.
 */
package com.cyratia.cyratia.core.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MVPWebViewActivity_GeneratedInjector {
  void injectMVPWebViewActivity(MVPWebViewActivity mvpWebViewActivity);
}
