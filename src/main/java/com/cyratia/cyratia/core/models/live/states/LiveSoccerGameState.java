/*
 * Holds the live state of a soccer game, keyed by a short period code, and reads it out of a
 * scoreboard snapshot to tell when the period moves on. getSoccerGameState turns either a typed
 * object or a Gson map into this class, and isPeriodChange compares two such snapshots. Equality
 * and hashing rest only on version and period.
 */
package com.cyratia.cyratia.core.models.live.states;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.cyratia.cyratia.core.models.live.LiveScoreboard;

import java.io.Serializable;
import java.util.HashMap;

public class LiveSoccerGameState extends LiveGameState implements Serializable {

    private String period;
    private boolean isOurTeamHome;
    private int version;
    private int timeOfGoal;
    private int shotsOnGoal;
    private int goalByRosterId;

    /**
     * Sets pre-game defaults: period "Pre", version 1, our team home, and 1 for goal time, shots
     * and scorer id.
     */
    public static LiveSoccerGameState newInstance() {
        LiveSoccerGameState state = new LiveSoccerGameState();
        state.setPeriod("Pre");
        state.setVersion(1);
        state.setIsOurTeamHome(true);
        state.setTimeOfGoal(1);
        state.setShotsOnGoal(1);
        state.setGoalByRosterId(1);
        return state;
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
     * Turns the period code into display text, and any unlisted code such as "2" becomes
     * "Beginning of 2". period must be non-null, since a switch on a null String throws
     * NullPointerException.
     */
    public String getPeriodText() {
        switch (period) {
            case "Pre":
                return "Pre-game";
            case "Half":
                return "Halftime";
            case "Int":
                return "Intermission";
            case "ET":
                return "Extra Time";
            case "PK":
                return "Penalty Kicks";
            case "OT":
                return "Overtime";
            case "Final":
                return "Final";
            case "SO":
                return "Shootout";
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

    public void setIsOurTeamHome(boolean ourTeamHome) {
        isOurTeamHome = ourTeamHome;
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

    /**
     * Returns the same value as isOurTeamHome(); the push payload reads this one.
     */
    public boolean getIsOurTeamHome() {
        return this.isOurTeamHome;
    }

    /**
     * Only version and period decide equality, so states that differ only in goals or shots are
     * equal. getClass rather than instanceof keeps subclasses unequal, and the other state's
     * period must be non-null.
     */
    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (otherObject == null || getClass() != otherObject.getClass()) return false;
        final LiveSoccerGameState other = (LiveSoccerGameState) otherObject;
        return other.getVersion() == version && other.getPeriod().equals(period);
    }

    @Override
    public int hashCode() {
        int result = version;
        result = 31 * result + (period != null ? period.hashCode() : 0);
        return result;
    }

    /**
     * Works the same way as the baseball lookup. A null scoreboard or null state yields null, and
     * a Gson map is rebuilt into this class through a JSON round trip.
     */
    public static LiveSoccerGameState getSoccerGameState(LiveScoreboard scoreboard) {
        if (scoreboard == null) {
            return null;
        } else if (scoreboard.getGameState() instanceof LiveSoccerGameState) {
            return (LiveSoccerGameState) scoreboard.getGameState();
        } else if (scoreboard.getGameState() instanceof LinkedTreeMap) {
            LinkedTreeMap gameState = (LinkedTreeMap) scoreboard.getGameState();
            if (gameState != null) {
                Gson gson = new GsonBuilder().create();
                return gson.fromJson(gson.toJson(gameState), LiveSoccerGameState.class);
            }
        } else {
            HashMap<String, Object> gameState = (HashMap<String, Object>)scoreboard.getGameState();
            if (gameState != null) {
                Gson gson = new GsonBuilder().create();
                return gson.fromJson(gson.toJson(gameState), LiveSoccerGameState.class);
            }
        }
        return null;
    }

    /**
     * Returns false when either snapshot is missing or the current period is "Pre". Otherwise any
     * change of code, e.g. "1" to "Half", is true, and both periods must be non-null for the
     * equals calls.
     */
    public static boolean isPeriodChange(LiveScoreboard prevScoreboard, LiveScoreboard currScoreboard) {
        LiveSoccerGameState prev = getSoccerGameState(prevScoreboard);
        LiveSoccerGameState curr = getSoccerGameState(currScoreboard);

        if (prev == null || curr == null || curr.getPeriod().equals("Pre")) {
            return false;
        } else {
            return !prev.getPeriod().equals(curr.getPeriod());
        }
    }
}
