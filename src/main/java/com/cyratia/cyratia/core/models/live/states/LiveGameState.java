package com.cyratia.cyratia.core.models.live.states;

/**
 * This empty base lets a scoreboard hold any sport's state. All fields, equality and change checks
 * live in the subclasses.
 */
public class LiveGameState {
    public LiveGameState() {
    }

    // Each new sport can implement their own type of gameState by extending this class.
    // Helper methods can be implemented on the game state class to help determine different
    // types of game state changes specific to the sport. Please name the methods based on what sport
    // they apply to to avoid confusion.  ie. isBallChange(prevScoreboard, currScoreboard) and
    // isPeriodChange(prevScoreboard, currScoreboard) will be used specifically for their sports
    // respectively.
}
