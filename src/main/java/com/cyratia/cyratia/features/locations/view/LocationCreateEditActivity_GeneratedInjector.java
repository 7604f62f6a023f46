/*
 * Hilt entry point installed in the activity component. The generated base activity calls its
 * method to fill LocationCreateEditActivity's @Inject fields, such as appSession.
 */
package com.cyratia.cyratia.features.locations.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocationCreateEditActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LocationCreateEditActivity_GeneratedInjector {
  void injectLocationCreateEditActivity(LocationCreateEditActivity locationCreateEditActivity);
}
