/*
 * Declares one method that hands a TeamMediaFragment to the injector.
 */
package com.cyratia.cyratia.features.media.teammedia;

public interface TeamMediaFragment_GeneratedInjector {
  void injectTeamMediaFragment(TeamMediaFragment teamMediaFragment);
}
