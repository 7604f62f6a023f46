/*
 * Empty base class that the baseball and soccer game states extend.
 */
package com.cyratia.core.models.live.states;

public class LiveGameState {
	public LiveGameState() {

	}
}
