/*
 * Declares one method that hands a TeamMediaActivity to the injector.
 */
package com.cyratia.cyratia.features.media.teammedia;

public interface TeamMediaActivity_GeneratedInjector {
  void injectTeamMediaActivity(TeamMediaActivity teamMediaActivity);
}
