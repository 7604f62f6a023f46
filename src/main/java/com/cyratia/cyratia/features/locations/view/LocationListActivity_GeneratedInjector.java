/*
 * Hilt entry point in the activity component. The generated base activity calls its single method
 * to inject LocationListActivity's fields.
 */
package com.cyratia.cyratia.features.locations.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocationListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LocationListActivity_GeneratedInjector {
  void injectLocationListActivity(LocationListActivity locationListActivity);
}
