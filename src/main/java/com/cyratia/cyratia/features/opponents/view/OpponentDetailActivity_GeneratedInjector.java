/*
 * Hook through which the dependency graph injects an OpponentDetailActivity.
 */
package com.cyratia.cyratia.features.opponents.view;

public interface OpponentDetailActivity_GeneratedInjector {
  void injectOpponentDetailActivity(OpponentDetailActivity opponentDetailActivity);
}
