/*
 * Declares the single hook through which a component injects TeamMenuFragment's members.
 */
package com.cyratia.cyratia.features.moremenu;

public interface TeamMenuFragment_GeneratedInjector {
  void injectTeamMenuFragment(TeamMenuFragment teamMenuFragment);
}
