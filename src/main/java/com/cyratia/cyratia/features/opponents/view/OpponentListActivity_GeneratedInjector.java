/*
 * Hook through which the dependency graph injects an OpponentListActivity.
 */
package com.cyratia.cyratia.features.opponents.view;

public interface OpponentListActivity_GeneratedInjector {
  void injectOpponentListActivity(OpponentListActivity opponentListActivity);
}
