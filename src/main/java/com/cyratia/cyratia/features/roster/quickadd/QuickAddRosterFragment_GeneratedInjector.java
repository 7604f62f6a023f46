package com.cyratia.cyratia.features.roster.quickadd;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuickAddRosterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QuickAddRosterFragment_GeneratedInjector {
  /**
   * Hilt calls this within the fragment component to set cyraTiaAnalytics, which onResume uses.
   */
  void injectQuickAddRosterFragment(QuickAddRosterFragment quickAddRosterFragment);
}
