/*
 * Flattens a LiveBaseballGameState into the JSON shape sent as a push payload, with Gson writing
 * each field under its @SerializedName key. The constructor reads the game state once and pushes
 * each value through the setters below. Those setters turn the two booleans into 0/1 numbers and
 * widen the int roster ids to long.
 */
package com.cyratia.core.models.live.push;

import com.google.gson.annotations.SerializedName;
import com.cyratia.core.models.live.states.LiveBaseballGameState;

public class LiveBaseballGameStatePushPayload {
	@SerializedName("strikes")
	private int mStrikes;
	@SerializedName("outs")
	private int mOuts;
	@SerializedName("inning")
	private int mInning;
	/**
	 * Stored inverted relative to the state: 1 means bottom of the inning and 0 means top.
	 */
	@SerializedName("is_bottom_of_inning")
	private long mIsBottomOfInning;
	@SerializedName("balls")
	private int mBalls;
	@SerializedName("is_home_team")
	private int mIsHomeTeam;
	@SerializedName("roster_id_on_first")
	private long mRosterIdOnFirst;
	@SerializedName("roster_id_on_second")
	private long mRosterIdOnSecond;
	@SerializedName("roster_id_on_third")
	private long mRosterIdOnThird;
	@SerializedName("at_bat_roster_id")
	private long mAtBatRosterId;
	@SerializedName("version")
	private int mVersion;

	public LiveBaseballGameStatePushPayload(LiveBaseballGameState gameState) {
		setIsHomeTeam(gameState.getIsOurTeamHome());
		setBalls(gameState.getBalls());
		setStrikes(gameState.getStrikes());
		setOuts(gameState.getOuts());
		setInning(gameState.getInning());
		// Passes the top-of-inning flag, which setIsBottomOfInning inverts, so a state with
		// isTopInning true sends is_bottom_of_inning 0.
		setIsBottomOfInning(gameState.getIsTopInning());
		setAtBatRosterId(gameState.getAtBatRosterId());
		setRosterIdOnFirst(gameState.getRosterIdOnFirst());
		setRosterIdOnSecond(gameState.getRosterIdOnSecond());
		setRosterIdOnThird(gameState.getRosterIdOnThird());
		setVersion(gameState.getVersion());
	}

	/**
	 * Encoded as 1 for true and 0 for false, so the payload carries a number rather than a JSON
	 * boolean.
	 */
	public void setIsHomeTeam(boolean isHomeTeam) {
		if(isHomeTeam) {
			mIsHomeTeam = 1;
		} else {
			mIsHomeTeam = 0;
		}
	}

	public void setBalls(int balls) {
		mBalls = balls;
	}

	public void setStrikes(int strikes) {
		mStrikes = strikes;
	}

	public void setOuts(int outs) {
		mOuts = outs;
	}

	public void setInning(int inning) {
		mInning = inning;
	}

	public void setIsBottomOfInning(boolean isTopOfInning) {
		if (isTopOfInning) {
			mIsBottomOfInning = 0;
		} else {
			mIsBottomOfInning = 1;
		}
	}

	public void setRosterIdOnFirst(int rosterIdOnFirst) {
		mRosterIdOnFirst = rosterIdOnFirst;
	}

	public void setRosterIdOnSecond(int rosterIdOnSecond) {
		mRosterIdOnSecond = rosterIdOnSecond;
	}

	public void setRosterIdOnThird(int rosterIdOnThird) {
		mRosterIdOnThird = rosterIdOnThird;
	}

	public void setAtBatRosterId(int atBatRosterId) {
		mAtBatRosterId = atBatRosterId;
	}

	public void setVersion(int version) {
		mVersion = version;
	}
}
