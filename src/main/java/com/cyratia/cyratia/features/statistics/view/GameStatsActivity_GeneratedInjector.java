/*
 * Hilt entry point in the activity component through which a GameStatsActivity receives its
 * injected members.
 */
package com.cyratia.cyratia.features.statistics.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GameStatsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GameStatsActivity_GeneratedInjector {
  void injectGameStatsActivity(GameStatsActivity gameStatsActivity);
}
