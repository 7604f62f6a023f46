/*
 * Hilt entry point in the activity component. The generated base activity calls its single method
 * to inject LocationDetailActivity's fields.
 */
package com.cyratia.cyratia.features.locations.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocationDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LocationDetailActivity_GeneratedInjector {
  void injectLocationDetailActivity(LocationDetailActivity locationDetailActivity);
}
