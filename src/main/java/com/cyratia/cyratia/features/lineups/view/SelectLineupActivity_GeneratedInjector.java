/*
 * Entry point installed in Hilt's activity component, so that component exposes a method that
 * injects SelectLineupActivity's fields.
 */
package com.cyratia.cyratia.features.lineups.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectLineupActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectLineupActivity_GeneratedInjector {
  void injectSelectLineupActivity(SelectLineupActivity selectLineupActivity);
}
