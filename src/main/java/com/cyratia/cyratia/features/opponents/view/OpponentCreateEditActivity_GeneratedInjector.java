/*
 * Hook through which the dependency graph injects an OpponentCreateEditActivity.
 */
package com.cyratia.cyratia.features.opponents.view;

public interface OpponentCreateEditActivity_GeneratedInjector {
  void injectOpponentCreateEditActivity(OpponentCreateEditActivity opponentCreateEditActivity);
}
