/*
 * Entry point through which a TeamListFragment instance receives its injected dependencies.
 */
package com.cyratia.cyratia.features.teamlist;

public interface TeamListFragment_GeneratedInjector {
  void injectTeamListFragment(TeamListFragment teamListFragment);
}
