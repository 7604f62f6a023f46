/*
 * Flattens a LiveBaseballGameState into the field set of a live push message, and Gson writes each
 * field under its snake_case key. The constructor copies every value from the state through the
 * setters and turns the two booleans into 0/1 numbers. The fields are only written here, so the
 * object is built once from a state and then serialized.
 */
package com.cyratia.cyratia.core.models.live.push;

import com.google.gson.annotations.SerializedName;
import com.cyratia.cyratia.core.models.live.states.LiveBaseballGameState;

public class LiveBaseballGameStatePushPayload {
    @SerializedName("is_home_team")
    private int mIsHomeTeam;

    @SerializedName("balls")
    private int mBalls;

    @SerializedName("strikes")
    private int mStrikes;

    @SerializedName("outs")
    private int mOuts;

    @SerializedName("inning")
    private int mInning;

    @SerializedName("is_bottom_of_inning")
    private long mIsBottomOfInning;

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

    /**
     * Passes getIsTopInning into setIsBottomOfInning, which inverts it. A state at the top of the
     * 3rd inning therefore yields is_bottom_of_inning 0.
     */
    public LiveBaseballGameStatePushPayload(LiveBaseballGameState gameState) {
        setIsHomeTeam(gameState.getIsOurTeamHome());
        setBalls(gameState.getBalls());
        setStrikes(gameState.getStrikes());
        setOuts(gameState.getOuts());
        setInning(gameState.getInning());
        setIsBottomOfInning(gameState.getIsTopInning());
        setAtBatRosterId(gameState.getAtBatRosterId());
        setRosterIdOnFirst(gameState.getRosterIdOnFirst());
        setRosterIdOnSecond(gameState.getRosterIdOnSecond());
        setRosterIdOnThird(gameState.getRosterIdOnThird());
        setVersion(gameState.getVersion());
    }

    /**
     * Encodes the flag as 1 for true and 0 for false, since the payload carries it as a number.
     */
    public void setIsHomeTeam(boolean isHomeTeam) {
        if (isHomeTeam) {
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

    /**
     * Takes the top-of-inning flag, not the bottom one, and stores its opposite: true gives 0 and
     * false gives 1.
     */
    public void setIsBottomOfInning(boolean isTopOfInning) {
        if (isTopOfInning) {
            mIsBottomOfInning = 0;
        } else {
            mIsBottomOfInning = 1;
        }
    }

    /**
     * The int roster id is widened into the long field; setRosterIdOnSecond, setRosterIdOnThird
     * and setAtBatRosterId do the same.
     */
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
