/*
 * Declares the method an injector implements to inject TeamFragment.
 */
package com.cyratia.cyratia.features.team.fragment;

public interface TeamFragment_GeneratedInjector {
  void injectTeamFragment(TeamFragment teamFragment);
}
