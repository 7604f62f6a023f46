/*
 * Holds the live soccer state (a period code, home flag, goal time, shots on goal, scorer roster
 * id and a version) and turns the period code into display text. getSoccerGameState recovers a
 * typed state from a scoreboard, round-tripping Gson-decoded maps through JSON, and isPeriodChange
 * builds on it to compare two scoreboards. Equality and hashing look only at version and period.
 */
package com.cyratia.core.models.live.states;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.cyratia.core.models.live.LiveScoreboard;

import java.io.Serializable;
import java.util.HashMap;

public class LiveSoccerGameState extends LiveGameState implements Serializable {

	private static final String STATE_STOPPED = "stopped";
	private static final String STATE_RUNNING = "running";
	private static final String STATE_PAUSED = "paused";

	private String period;
	private boolean isOurTeamHome;
	private int timeOfGoal;
	private int shotsOnGoal;
	private int goalByRosterId;
	private int version;

	/**
	 * Starts in the "Pre" period at version 1, with our team at home and 1 for goal time, shots
	 * and scorer roster id.
	 */
	public static LiveSoccerGameState newInstance() {
		LiveSoccerGameState gameState = new LiveSoccerGameState();
		gameState.setPeriod("Pre");
		gameState.setVersion(1);
		gameState.setIsOurTeamHome(true);
		gameState.setTimeOfGoal(1);
		gameState.setShotsOnGoal(1);
		gameState.setGoalByRosterId(1);

		return gameState;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getPeriod() {
		return period;
	}

	/**
	 * Maps known period codes to labels and prefixes any other code, e.g. "2" gives "Beginning of
	 * 2". The period must be non-null, since a switch on a null String throws
	 * NullPointerException.
	 */
	public String getPeriodText() {
		switch (period) {
			case "Pre":
				return "Pre-game";
			case "Int":
				return "Intermission";
			case "Half":
				return "Halftime";
			case "OT":
				return "Overtime";
			case "ET":
				return "Extra Time";
			case "PK":
				return "Penalty Kicks";
			case "SO":
				return "Shootout";
			case "Final":
				return "Final";
			default:
				return "Beginning of " + period;
		}
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public boolean isOurTeamHome() {
		return isOurTeamHome;
	}

	public void setIsOurTeamHome(boolean isOurTeamHome) {
		this.isOurTeamHome = isOurTeamHome;
	}

	public int getTimeOfGoal() {
		return timeOfGoal;
	}

	public void setTimeOfGoal(int timeOfGoal) {
		this.timeOfGoal = timeOfGoal;
	}

	public int getShotsOnGoal() {
		return shotsOnGoal;
	}

	public void setShotsOnGoal(int shotsOnGoal) {
		this.shotsOnGoal = shotsOnGoal;
	}

	public int getGoalByRosterId() {
		return goalByRosterId;
	}

	public void setGoalByRosterId(int goalByRosterId) {
		this.goalByRosterId = goalByRosterId;
	}

	public boolean getIsOurTeamHome() {
		return isOurTeamHome;
	}

	/**
	 * Only version and period decide equality, so states that differ only in goal time, shots or
	 * home flag are equal; the getClass test rules out subclasses. The other state's period must
	 * be non-null because equals is called on it.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LiveSoccerGameState that = (LiveSoccerGameState) o;

		return that.getVersion() == version && that.getPeriod().equals(period);
	}

	/**
	 * Hashes the same two fields as equals, with a null period contributing 0.
	 */
	@Override
	public int hashCode() {
		int result = version;
		result = 31 * result + (period != null ? period.hashCode() : 0);
		return result;
	}

	/************************************************************************************************************************
	 * Helper methods
	 ************************************************************************************************************************/
	public static LiveSoccerGameState getSoccerGameState(LiveScoreboard scoreboard) {
		// Same conversion as the baseball helper: a typed state is returned as-is, and a Gson map
		// is re-serialized and parsed as this class. A null scoreboard or a null game state yields
		// null.
		if (scoreboard == null) {
			return null;
		}

		LiveSoccerGameState gameState = null;

		if (scoreboard.getGameState() instanceof LiveSoccerGameState) {
			gameState = (LiveSoccerGameState) scoreboard.getGameState();
		} else if (scoreboard.getGameState() instanceof LinkedTreeMap) {
			LinkedTreeMap linkedTreeMap = (LinkedTreeMap) scoreboard.getGameState();

			if (linkedTreeMap != null) {
				Gson gson = new GsonBuilder().create();
				String tmpString = gson.toJson(linkedTreeMap);   // convert LinkedTreeMap to JSON
				gameState = gson.fromJson(tmpString, LiveSoccerGameState.class);     // convert JSON to game state
			}
		} else {
			HashMap hashMap = (HashMap) scoreboard.getGameState();

			if (hashMap != null) {
				Gson gson = new GsonBuilder().create();
				String tmpString = gson.toJson(hashMap);   // convert HashMap to JSON
				gameState = gson.fromJson(tmpString, LiveSoccerGameState.class);     // convert JSON to game state
			}
		}

		return gameState;
	}

	/**
	 * False when either state is missing or the current period is "Pre", so a reset to pre-game
	 * never counts; otherwise any code difference, e.g. "1" to "Half", is a change. The previous
	 * state's period must be non-null.
	 */
	public static boolean isPeriodChange(LiveScoreboard previous, LiveScoreboard current) {
		LiveSoccerGameState previousGameState = getSoccerGameState(previous);
		LiveSoccerGameState currentGameState = getSoccerGameState(current);

		if ((previousGameState == null) || (currentGameState == null) || (currentGameState.getPeriod().equals("Pre"))) {
			return false;
		}

		return !previousGameState.getPeriod().equals(currentGameState.getPeriod());
	}

}
