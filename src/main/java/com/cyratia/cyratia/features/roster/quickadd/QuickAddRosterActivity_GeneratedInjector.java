/*
 * Declares the entry point through which the activity component injects dependencies into
 * QuickAddRosterActivity.
 */
package com.cyratia.cyratia.features.roster.quickadd;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuickAddRosterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface QuickAddRosterActivity_GeneratedInjector {
  /**
   * Receives the activity instance whose dependencies are to be filled in.
   */
  void injectQuickAddRosterActivity(QuickAddRosterActivity quickAddRosterActivity);
}
