/*
 * Hilt entry point in the activity component, through which an ImportLocationActivity instance
 * receives its injected fields.
 */
package com.cyratia.cyratia.features.imports.locations.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImportLocationActivity_GeneratedInjector {
  void injectImportLocationActivity(ImportLocationActivity importLocationActivity);
}
