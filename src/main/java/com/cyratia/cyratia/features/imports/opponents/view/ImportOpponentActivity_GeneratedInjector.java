package com.cyratia.cyratia.features.imports.opponents.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated class from Hilt aggregated deps for ImportOpponentActivity.
 *
 * You should instead use the generated {@code Hilt_ImportOpponentActivity} as the superclass for
 * {@code ImportOpponentActivity}.
 */
@OriginatingElement(
    topLevelClass = ImportOpponentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImportOpponentActivity_GeneratedInjector {
  /**
   * Hilt calls this to set appSession and adContextProvider on the activity. The entry point lives
   * in ActivityComponent.
   */
  void injectImportOpponentActivity(ImportOpponentActivity importOpponentActivity);
}
