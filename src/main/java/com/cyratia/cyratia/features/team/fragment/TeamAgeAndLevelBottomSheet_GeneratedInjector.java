/*
 * Declares the method an injector implements to inject TeamAgeAndLevelBottomSheet.
 */
package com.cyratia.cyratia.features.team.fragment;

public interface TeamAgeAndLevelBottomSheet_GeneratedInjector {
  void injectTeamAgeAndLevelBottomSheet(TeamAgeAndLevelBottomSheet teamAgeAndLevelBottomSheet);
}
