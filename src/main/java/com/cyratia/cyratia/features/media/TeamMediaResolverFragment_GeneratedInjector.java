/*
 * Declares the one call that injects an existing TeamMediaResolverFragment's dependencies.
 */
package com.cyratia.cyratia.features.media;

public interface TeamMediaResolverFragment_GeneratedInjector {
  void injectTeamMediaResolverFragment(TeamMediaResolverFragment teamMediaResolverFragment);
}
