/*
 * A Hilt entry point installed in the activity component, through which TeamEditActivity receives
 * its field injection.
 */
package com.cyratia.cyratia.features.teamedit.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TeamEditActivity_GeneratedInjector {
  void injectTeamEditActivity(TeamEditActivity teamEditActivity);
}
