/*
 * Flattens a LiveSoccerGameState into a Gson-serialized push payload: the constructor copies
 * version, goal time, scorer roster id, home flag, period and shots through the setters, and only
 * the home flag is transformed, into 1 or 0.
 */
package com.cyratia.core.models.live.push;

import com.google.gson.annotations.SerializedName;
import com.cyratia.core.models.live.states.LiveSoccerGameState;

public class LiveSoccerGameStatePushPayload {
	@SerializedName("is_home_team")
	private int mIsOurTeamHome;
	@SerializedName("goal_by_roster_id")
	private int mGoalByRosterId;
	/**
	 * Copied as-is, so it holds the raw period code such as "Pre" or "Final" rather than the
	 * display text from getPeriodText.
	 */
	@SerializedName("period")
	private String mPeriod;
	@SerializedName("time_of_goal")
	private int mTimeOfGoal;
	@SerializedName("version")
	private int mVersion;
	@SerializedName("shots_on_goal")
	private int mShotsOnGoal;

	public LiveSoccerGameStatePushPayload(LiveSoccerGameState gameState) {
		setVersion(gameState.getVersion());
		setTimeOfGoal(gameState.getTimeOfGoal());
		setGoalByRosterId(gameState.getGoalByRosterId());
		setIsOurTeamHome(gameState.getIsOurTeamHome());
		setPeriod(gameState.getPeriod());
		setShotsOnGoal(gameState.getShotsOnGoal());
	}

	public void setVersion(int version) {
		mVersion = version;
	}

	public void setPeriod(String period) {
		mPeriod = period;
	}

	public void setIsOurTeamHome(boolean isOurTeamHome) {
		mIsOurTeamHome = isOurTeamHome ? 1 : 0;
	}

	public void setTimeOfGoal(int timeOfGoal) {
		mTimeOfGoal = timeOfGoal;
	}

	public void setShotsOnGoal(int shotsOnGoal) {
		mShotsOnGoal = shotsOnGoal;
	}

	public void setGoalByRosterId(int rosterId) {
		mGoalByRosterId = rosterId;
	}
}
