/*
 * Flattens a LiveSoccerGameState into the fields of a live push message, keyed for Gson by the
 * SerializedName values. The constructor copies each state value once through the setters.
 */
package com.cyratia.cyratia.core.models.live.push;

import com.google.gson.annotations.SerializedName;
import com.cyratia.cyratia.core.models.live.states.LiveSoccerGameState;

public class LiveSoccerGameStatePushPayload {
    @SerializedName("version")
    private int mVersion;

    @SerializedName("period")
    private String mPeriod;

    @SerializedName("is_home_team")
    private int mIsOurTeamHome;

    @SerializedName("time_of_goal")
    private int mTimeOfGoal;

    @SerializedName("shots_on_goal")
    private int mShotsOnGoal;

    @SerializedName("goal_by_roster_id")
    private int mGoalByRosterId;

    public LiveSoccerGameStatePushPayload(LiveSoccerGameState soccerGameState) {
        setVersion(soccerGameState.getVersion());
        setTimeOfGoal(soccerGameState.getTimeOfGoal());
        setGoalByRosterId(soccerGameState.getGoalByRosterId());
        setIsOurTeamHome(soccerGameState.getIsOurTeamHome());
        setPeriod(soccerGameState.getPeriod());
        setShotsOnGoal(soccerGameState.getShotsOnGoal());
    }

    public void setVersion(int version) {
        mVersion = version;
    }

    /**
     * The period code, such as "Pre" or "Half", is passed through as is, not as the display text
     * from getPeriodText.
     */
    public void setPeriod(String period) {
        mPeriod = period;
    }

    /**
     * Stores true as 1 and false as 0, since the payload carries the home flag as a number.
     */
    public void setIsOurTeamHome(boolean isOurTeamHome) {
        mIsOurTeamHome = isOurTeamHome ? 1 : 0;
    }

    public void setTimeOfGoal(int timeOfGoal) {
        mTimeOfGoal = timeOfGoal;
    }

    public void setShotsOnGoal(int shotsOnGoal) {
        mShotsOnGoal = shotsOnGoal;
    }

    public void setGoalByRosterId(int goalByRosterId) {
        mGoalByRosterId = goalByRosterId;
    }
}
