/*
 * Hilt entry point in the fragment component through which a GameStatsFragment receives its
 * injected members.
 */
package com.cyratia.cyratia.features.statistics.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GameStatsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GameStatsFragment_GeneratedInjector {
  void injectGameStatsFragment(GameStatsFragment gameStatsFragment);
}
