/*
 * Holds the live baseball situation (count, outs, inning and half, runners and batter as roster
 * ids, and a version) plus static helpers that compare the states of two scoreboards. Each
 * comparison first recovers typed states through getBaseballGameState, which accepts either an
 * already typed object or a Gson-decoded map that it round-trips through JSON. All comparisons
 * except isOutChange return false when either state is missing. Inning 0 means pre-game and -1
 * means final, the same encoding getInningText turns into labels.
 */
package com.cyratia.core.models.live.states;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.cyratia.core.models.live.LiveScoreboard;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class LiveBaseballGameState extends LiveGameState implements Serializable {
	private int balls;
	private int strikes;
	private int outs;
	private int inning;
	private boolean isTopInning;
	private boolean isOurTeamHome;
	private int rosterIdOnFirst;
	private int rosterIdOnSecond;
	private int rosterIdOnThird;
	private int atBatRosterId;
	private int version;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public static LiveBaseballGameState newInstance() {
		return newInstance(1);
	}

	/**
	 * Builds the pre-game state: inning 0, which getInningText shows as "Pre-game", top of the
	 * inning, our team at home, zero count and outs, and 0 for every roster id.
	 */
	public static LiveBaseballGameState newInstance(int version) {
		LiveBaseballGameState gameState = new LiveBaseballGameState();
		gameState.setAtBatRosterId(0);
		gameState.setBalls(0);
		gameState.setInning(0);
		gameState.setIsTopInning(true);
		gameState.setIsOurTeamHome(true);
		gameState.setOuts(0);
		gameState.setRosterIdOnFirst(0);
		gameState.setRosterIdOnSecond(0);
		gameState.setRosterIdOnThird(0);
		gameState.setStrikes(0);
		gameState.setVersion(version);

		return gameState;
	}

	public int getBalls() {
		return balls;
	}

	public void setBalls(int balls) {
		this.balls = balls;
	}

	public int getStrikes() {
		return strikes;
	}

	public void setStrikes(int strikes) {
		this.strikes = strikes;
	}

	public int getOuts() {
		return outs;
	}

	public void setOuts(int outs) {
		this.outs = outs;
	}

	public int getInning() {
		return inning;
	}

	public void setInning(int inning) {
		this.inning = inning;
	}

	public boolean getIsTopInning() {
		return this.isTopInning;
	}

	public void setIsTopInning(boolean isTopInning) {
		this.isTopInning = isTopInning;
	}

	public boolean getIsOurTeamHome() {
		return this.isOurTeamHome;
	}

	public void setIsOurTeamHome(boolean isOurTeamHome) {
		this.isOurTeamHome = isOurTeamHome;
	}

	public int getRosterIdOnFirst() {
		return rosterIdOnFirst;
	}

	public void setRosterIdOnFirst(int rosterIdOnFirst) {
		this.rosterIdOnFirst = rosterIdOnFirst;
	}

	public int getRosterIdOnSecond() {
		return rosterIdOnSecond;
	}

	public void setRosterIdOnSecond(int rosterIdOnSecond) {
		this.rosterIdOnSecond = rosterIdOnSecond;
	}

	public int getRosterIdOnThird() {
		return rosterIdOnThird;
	}

	public void setRosterIdOnThird(int rosterIdOnThird) {
		this.rosterIdOnThird = rosterIdOnThird;
	}

	public int getAtBatRosterId() {
		return atBatRosterId;
	}

	public void setAtBatRosterId(int atBatRosterId) {
		this.atBatRosterId = atBatRosterId;
	}

	@Override
	public String toString() {
		return "BaseballGameState" +
				" atBatRosterId: " + this.atBatRosterId +
				" balls " + this.balls +
				" strikes " + this.strikes +
				" outs " + this.outs +
				" rosterIdOnFirst " + this.rosterIdOnFirst +
				" rosterIdOnSecond " + this.rosterIdOnSecond +
				" rosterIdOnThird " + this.rosterIdOnThird +
				" inning " + this.inning +
				" isTopInning " + this.isTopInning +
				" isOurTeamHome " + this.isOurTeamHome +
				" version " + this.version;
	}

	/*************************************************************************************************************
	 * Static Methods And Logic
	 *************************************************************************************************************/
	public static LiveBaseballGameState getBaseballGameState(LiveScoreboard scoreboard) {
		// A typed instance is returned as the same object, not a copy, while a map is serialized
		// back to JSON and parsed as LiveBaseballGameState, so its keys must match this class's
		// field names; a null scoreboard yields null.
		if (scoreboard == null) {
			return null;
		}

		LiveBaseballGameState gameState = null;

		// Gson produces a LinkedTreeMap when it decodes JSON into an untyped field, so the middle
		// branch covers game states decoded without their concrete class.
		if (scoreboard.getGameState() instanceof LiveBaseballGameState) {
			gameState = (LiveBaseballGameState) scoreboard.getGameState();
		} else if (scoreboard.getGameState() instanceof LinkedTreeMap) {
			LinkedTreeMap linkedTreeMap = (LinkedTreeMap) scoreboard.getGameState();

			if (linkedTreeMap != null) {
				Gson gson = new GsonBuilder().create();
				String tmpString = gson.toJson(linkedTreeMap);   // convert LinkedTreeMap to JSON
				gameState = gson.fromJson(tmpString, LiveBaseballGameState.class);     // convert JSON to game state
			}
		} else {
			// Any other value is cast to HashMap; a null game state also lands here, the cast of
			// null succeeds, and the method returns null.
			HashMap hashMap = (HashMap) scoreboard.getGameState();

			if (hashMap != null) {
				Gson gson = new GsonBuilder().create();
				String tmpString = gson.toJson(hashMap);   // convert HashMap to JSON
				gameState = gson.fromJson(tmpString, LiveBaseballGameState.class);     // convert JSON to game state
			}
		}

		return gameState;
	}

	/**
	 * True when the current inning is set and differs from the previous one, e.g. 3 to 4, or 9 to
	 * -1 (final); 0 to 1 also counts. A move to 0 is ignored, and so is 0 to -1, a jump from
	 * pre-game straight to final.
	 */
	public static boolean isInningChange(LiveScoreboard previous, LiveScoreboard current) {
		LiveBaseballGameState previousGameState = getBaseballGameState(previous);
		LiveBaseballGameState currentGameState = getBaseballGameState(current);

		if ((previousGameState == null) && (currentGameState == null)) {
			return false;
		}
		if ((previousGameState == null) || (currentGameState == null)) {
			return false;
		}

		if ((currentGameState.getInning() != 0) &&
				(previousGameState.getInning() != currentGameState.getInning()) &&
				!((currentGameState.getInning() == -1) && (previousGameState.getInning() == 0))) {
			return true;
		}

		return false;
	}

	/**
	 * True when the top/bottom flag flips while the current inning is not 0, e.g. top of 5 to
	 * bottom of 5; a flip seen while the current inning is 0 is ignored.
	 */
	public static boolean isInningTopBottomChange(LiveScoreboard previous, LiveScoreboard current) {
		LiveBaseballGameState previousGameState = getBaseballGameState(previous);
		LiveBaseballGameState currentGameState = getBaseballGameState(current);

		if ((previousGameState == null) && (currentGameState == null)) {
			return false;
		}
		if ((previousGameState == null) || (currentGameState == null)) {
			return false;
		}

		// now safe to compare
		if (currentGameState.getInning() == 0) {
			return false;
		} else {
			if (previousGameState.getIsTopInning() != currentGameState.getIsTopInning()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * A missing previous state still counts here: the result is true if the current state already
	 * has at least one out. Otherwise only a change that lands on 1 or 2 outs counts, so 0 to 1
	 * and 1 to 2 are true while 2 to 3 and 2 to 0 are false.
	 */
	public static boolean isOutChange(LiveScoreboard previous, LiveScoreboard current) {
		LiveBaseballGameState previousGameState = (previous == null) ? null : getBaseballGameState(previous);
		LiveBaseballGameState currentGameState = getBaseballGameState(current);

		if ((previousGameState == null) && (currentGameState == null)) {
			return false;
		}
		if (currentGameState == null) {
			return false;
		}

		if (previousGameState == null) {
			return currentGameState.getOuts() >= 1;
		}

		// now safe to compare
		if (previousGameState.getOuts() != currentGameState.getOuts()) {
			// only a change to 1 or 2 outs counts
			if ((currentGameState.getOuts() == 1) || (currentGameState.getOuts() == 2)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * True for any change in the strike count, including a drop such as 2 to 0; false if either
	 * state is missing.
	 */
	public static boolean isStrikeChange(LiveScoreboard previous, LiveScoreboard current) {
		LiveBaseballGameState previousGameState = getBaseballGameState(previous);
		LiveBaseballGameState currentGameState = getBaseballGameState(current);

		if ((previousGameState == null) && (currentGameState == null)) {
			return false;
		}

		if (previousGameState == null) {
			return false;
		} else if (currentGameState == null) {
			return false;
		} else {
			return previousGameState.getStrikes() != currentGameState.getStrikes();
		}
	}

	/**
	 * Same rule as isStrikeChange applied to balls: any difference, e.g. 3 to 0, is a change.
	 */
	public static boolean isBallChange(LiveScoreboard previous, LiveScoreboard current) {
		LiveBaseballGameState previousGameState = getBaseballGameState(previous);
		LiveBaseballGameState currentGameState = getBaseballGameState(current);

		if ((previousGameState == null) && (currentGameState == null)) {
			return false;
		}

		if (previousGameState == null) {
			return false;
		} else if (currentGameState == null) {
			return false;
		} else {
			return previousGameState.getBalls() != currentGameState.getBalls();
		}
	}

	/**
	 * Compares the runners' roster ids base by base in first, second, third order, so a runner
	 * moving (id 12 from first to second) or any new id on a base counts, while batter and count
	 * are ignored.
	 */
	public static boolean isBaseChange(LiveScoreboard previous, LiveScoreboard current) {
		LiveBaseballGameState previousGameState = getBaseballGameState(previous);
		LiveBaseballGameState currentGameState = getBaseballGameState(current);

		if ((previousGameState == null) && (currentGameState == null)) {
			return false;
		}
		if ((previousGameState == null) || (currentGameState == null)) {
			return false;
		}

		// now safe to compare
		int previousBases[] = new int[]{
				previousGameState.getRosterIdOnFirst(),
				previousGameState.getRosterIdOnSecond(),
				previousGameState.getRosterIdOnThird()
		};

		int currentBases[] = new int[]{
				currentGameState.getRosterIdOnFirst(),
				currentGameState.getRosterIdOnSecond(),
				currentGameState.getRosterIdOnThird()
		};

		return !Arrays.equals(previousBases, currentBases);
	}

	/**
	 * Copies every field of the given state into a fresh instance; a null argument returns the
	 * newInstance() defaults with version 1 instead of null.
	 */
	public static LiveBaseballGameState newInstanceFromGameState(LiveBaseballGameState gameState) {
		LiveBaseballGameState newGameState = LiveBaseballGameState.newInstance();

		if (gameState != null) {
			newGameState.setStrikes(gameState.getStrikes());
			newGameState.setBalls(gameState.getBalls());
			newGameState.setOuts(gameState.getOuts());
			newGameState.setInning(gameState.getInning());
			newGameState.setIsTopInning(gameState.getIsTopInning());
			newGameState.setIsOurTeamHome(gameState.getIsOurTeamHome());
			newGameState.setRosterIdOnFirst(gameState.getRosterIdOnFirst());
			newGameState.setRosterIdOnSecond(gameState.getRosterIdOnSecond());
			newGameState.setRosterIdOnThird(gameState.getRosterIdOnThird());
			newGameState.setAtBatRosterId(gameState.getAtBatRosterId());
			newGameState.setVersion(gameState.getVersion());
		}

		return newGameState;
	}

	/**
	 * Maps the inning encoding to a label: -1 gives "Final", 0 gives "Pre-game", and inning 3 with
	 * isTopInning false gives "Bottom of 3".
	 */
	public String getInningText() {
		if (inning == -1) {
			return "Final";
		} else if (inning == 0) {
			return "Pre-game";
		} else {
			String text = "Bottom of ";

			if (getIsTopInning()) {
				text = "Top of ";
			}

			return text + inning;
		}
	}

	/**
	 * Pluralizes only above one, so 2 gives "2 outs" and 1 gives "1 out".
	 */
	public String getOutsText() {
		return (outs > 1) ? Integer.toString(outs) + " outs" : Integer.toString(outs) + " out";
	}

	/**
	 * Compares all eleven fields including version, so two states describing the same situation
	 * with different versions are unequal; the instanceof test lets subclass instances compare
	 * equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LiveBaseballGameState)) {
			return false;
		}

		LiveBaseballGameState that = (LiveBaseballGameState) o;

		return balls == that.balls
				&& strikes == that.strikes
				&& outs == that.outs
				&& inning == that.inning
				&& isTopInning == that.isTopInning
				&& isOurTeamHome == that.isOurTeamHome
				&& rosterIdOnFirst == that.rosterIdOnFirst
				&& rosterIdOnSecond == that.rosterIdOnSecond
				&& rosterIdOnThird == that.rosterIdOnThird
				&& atBatRosterId == that.atBatRosterId
				&& version == that.version;
	}

	/**
	 * Combines the same eleven fields as equals, starting at 17 and multiplying by 31 per field
	 * with booleans as 1 or 0, so equal states hash alike.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + balls;
		result = 31 * result + strikes;
		result = 31 * result + outs;
		result = 31 * result + inning;
		result = 31 * result + (isTopInning ? 1 : 0);
		result = 31 * result + (isOurTeamHome ? 1 : 0);
		result = 31 * result + rosterIdOnFirst;
		result = 31 * result + rosterIdOnSecond;
		result = 31 * result + rosterIdOnThird;
		result = 31 * result + atBatRosterId;
		result = 31 * result + version;
		return result;
	}
}
