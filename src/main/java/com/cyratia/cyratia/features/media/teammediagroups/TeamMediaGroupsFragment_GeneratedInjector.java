/*
 * Declares one method that hands a TeamMediaGroupsFragment to the injector.
 */
package com.cyratia.cyratia.features.media.teammediagroups;

public interface TeamMediaGroupsFragment_GeneratedInjector {
  void injectTeamMediaGroupsFragment(TeamMediaGroupsFragment teamMediaGroupsFragment);
}
