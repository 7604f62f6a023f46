/*
 * Holds the live state of a baseball game: the count, outs, inning and half, which team is home,
 * and the roster ids on each base and at bat. It also compares two scoreboard snapshots to spot
 * game events. Each is*Change helper first pulls the state out of both scoreboards with
 * getBaseballGameState, which accepts either a typed object or a Gson map, and it answers false
 * whenever a side is missing. equals and hashCode cover all eleven fields, so two states differ if
 * any single value differs, version included.
 */
package com.cyratia.cyratia.core.models.live.states;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.cyratia.cyratia.core.models.live.LiveScoreboard;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class LiveBaseballGameState extends LiveGameState implements Serializable {

    private int balls;
    private int strikes;
    private int outs;
    /**
     * Besides real inning numbers, 0 means pre-game and -1 means final, as getInningText and
     * isInningChange read it.
     */
    private int inning;
    private boolean isOurTeamHome;
    private boolean isTopInning;
    private int version;
    /**
     * newInstance sets this, the other two bases and the at-bat id to 0.
     */
    private int rosterIdOnFirst;
    private int rosterIdOnSecond;
    private int rosterIdOnThird;
    private int atBatRosterId;

    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }

    /**
     * Starts at version 1.
     */
    public static LiveBaseballGameState newInstance(){
        return newInstance(1);
    }

    /**
     * Builds a pre-game state stamped with the given version: inning 0, top half, our team home, a
     * zero count and zero for every roster id.
     */
    public static LiveBaseballGameState newInstance(int version) {
        LiveBaseballGameState state = new LiveBaseballGameState();
        state.setAtBatRosterId(0);
        state.setBalls(0);
        state.setInning(0);
        state.setIsTopInning(true);
        state.setIsOurTeamHome(true);
        state.setOuts(0);
        state.setRosterIdOnFirst(0);
        state.setRosterIdOnSecond(0);
        state.setRosterIdOnThird(0);
        state.setStrikes(0);
        state.setVersion(version);
        return state;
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
        return isTopInning;
    }

    public void setIsTopInning(boolean topInning) {
        isTopInning = topInning;
    }

    public boolean getIsOurTeamHome() {
        return isOurTeamHome;
    }

    public void setIsOurTeamHome(boolean ourTeamHome) {
        isOurTeamHome = ourTeamHome;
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
        return this.atBatRosterId;
    }

    public void setAtBatRosterId(int atBatRosterId) {
        this.atBatRosterId = atBatRosterId;
    }

    /**
     * Maps inning -1 to "Final" and 0 to "Pre-game". Any other value reads as the half and the
     * number, e.g. inning 3 with isTopInning false gives "Bottom of 3".
     */
    public String getInningText() {
        if (inning == -1) {
            return "Final";
        } else if (inning == 0) {
            return "Pre-game";
        } else {
            return (getIsTopInning() ? "Top" : "Bottom") + " of " + inning;
        }
    }

    /**
     * Only counts above 1 take the plural, so 2 gives "2 outs" and 1 gives "1 out".
     */
    public String getOutsText() {
        if (outs > 1) {
            return Integer.toString(outs) + " outs";
        }
        return Integer.toString(outs) + " out";
    }

    @Override
    public String toString() {
        return "BaseballGameState" +
                " atBatRosterId: " + atBatRosterId +
                " balls " + balls +
                " strikes " + strikes +
                " outs " + outs +
                " rosterIdOnFirst " + rosterIdOnFirst +
                " rosterIdOnSecond " + rosterIdOnSecond +
                " rosterIdOnThird " + rosterIdOnThird +
                " inning " + inning +
                " isTopInning " + isTopInning +
                " isOurTeamHome " + isOurTeamHome +
                " version " + version;
    }

    /**
     * Returns null for a null scoreboard. It also returns null when the game state is null,
     * because null fails both instanceof tests and reaches the last branch as a null map.
     */
    public static LiveBaseballGameState getBaseballGameState(LiveScoreboard scoreboard) {
        if (scoreboard == null) {
            return null;
        } else if (scoreboard.getGameState() instanceof LiveBaseballGameState) {
            return (LiveBaseballGameState) scoreboard.getGameState();
        } else if (scoreboard.getGameState() instanceof LinkedTreeMap) {
            LinkedTreeMap gameState = (LinkedTreeMap) scoreboard.getGameState();
            if (gameState != null) {
                Gson gson = new GsonBuilder().create();
                return gson.fromJson(gson.toJson(gameState), LiveBaseballGameState.class);
            }
        } else {
            HashMap<String, Object> gameState = (HashMap<String, Object>)scoreboard.getGameState();
            if (gameState != null) {
                Gson gson = new GsonBuilder().create();
                return gson.fromJson(gson.toJson(gameState), LiveBaseballGameState.class);
            }
        }
        return null;
    }

    /**
     * Unlike the other helpers, a missing previous state still counts as a change if the current
     * state already shows at least one out.
     */
    public static boolean isOutChange(LiveScoreboard prevScoreboard, LiveScoreboard currScoreboard) {
        LiveBaseballGameState curr = getBaseballGameState(currScoreboard);
        LiveBaseballGameState prev = prevScoreboard == null ? null : getBaseballGameState(prevScoreboard);

        if (prev == null && curr == null) {
            return false;
        } else if (curr == null) {
            return false;
        } else {
            if (prev == null) {
                return curr.getOuts() >= 1;
            }

            // Only a move to 1 or 2 outs counts: 0→1 and 1→2 are true, while 2→3 and a reset from
            // 2 to 0 are false.
            return (prev.getOuts() != curr.getOuts())
                    && (curr.getOuts() == 1 || curr.getOuts() == 2);
        }
    }

    /**
     * True when the inning number moves to a new value other than pre-game, e.g. 3→4 or 9→-1. A
     * return to 0, or a straight jump from 0 to -1, is ignored.
     */
    public static boolean isInningChange(LiveScoreboard prevScoreboard, LiveScoreboard currScoreboard) {
        LiveBaseballGameState prev = getBaseballGameState(prevScoreboard);
        LiveBaseballGameState curr = getBaseballGameState(currScoreboard);

        if (prev == null && curr == null) {
            return false;
        } else if (prev == null || curr == null) {
            return false;
        } else if (curr.getInning() == 0 || prev.getInning() == curr.getInning()
                || (curr.getInning() == -1 && prev.getInning() == 0)) {
            return false;
        }
        return true;
    }

    /**
     * Compares only the top/bottom flag, so top of 1 to bottom of 1 is true but top of 1 to top of
     * 2 is false. A current inning of 0 never counts.
     */
    public static boolean isInningTopBottomChange(LiveScoreboard prevScoreboard, LiveScoreboard currScoreboard) {
        LiveBaseballGameState prev = getBaseballGameState(prevScoreboard);
        LiveBaseballGameState curr = getBaseballGameState(currScoreboard);

        if (prev == null && curr == null) {
            return false;
        } else if (prev == null || curr == null) {
            return false;
        } else if (curr.getInning() == 0) {
            return false;
        }

        return prev.getIsTopInning() != curr.getIsTopInning();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveBaseballGameState)) {
            return false;
        }
        LiveBaseballGameState otherGame = (LiveBaseballGameState) other;
        return balls == otherGame.balls
                && strikes == otherGame.strikes
                && outs == otherGame.outs
                && inning == otherGame.inning
                && isTopInning == otherGame.isTopInning
                && isOurTeamHome == otherGame.isOurTeamHome
                && rosterIdOnFirst == otherGame.rosterIdOnFirst
                && rosterIdOnSecond == otherGame.rosterIdOnSecond
                && rosterIdOnThird == otherGame.rosterIdOnThird
                && atBatRosterId == otherGame.atBatRosterId
                && version == otherGame.version;
    }

    /**
     * Starts at 17 and multiplies by 31 before adding each of the same eleven fields that equals
     * compares, so equal states hash alike.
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

    /**
     * Copies every field of the given state into a new object. A null argument yields the default
     * pre-game state with version 1.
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
     * Compares the three base occupants position by position. A runner moving from first to
     * second, e.g. {5,0,0} to {0,5,0}, counts as a change even though the same player is on base.
     */
    public static boolean isBaseChange(LiveScoreboard prevScoreboard, LiveScoreboard currScoreboard) {
        LiveBaseballGameState prev = getBaseballGameState(prevScoreboard);
        LiveBaseballGameState curr = getBaseballGameState(currScoreboard);

        if (prev == null && curr == null) {
            return false;
        } else if (prev == null || curr == null) {
            return false;
        }

        int[] previousBases = {prev.getRosterIdOnFirst(), prev.getRosterIdOnSecond(), prev.getRosterIdOnThird()};
        int[] currentBases = {curr.getRosterIdOnFirst(), curr.getRosterIdOnSecond(), curr.getRosterIdOnThird()};

        return !Arrays.equals(previousBases, currentBases);
    }

    /**
     * Any difference in balls counts, including a drop back to 0, e.g. 3→0.
     */
    public static boolean isBallChange(LiveScoreboard prevScoreboard, LiveScoreboard currScoreboard) {
        LiveBaseballGameState prev = getBaseballGameState(prevScoreboard);
        LiveBaseballGameState curr = getBaseballGameState(currScoreboard);

        if (prev == null && curr == null) {
            return false;
        } else if (prev == null || curr == null) {
            return false;
        }

        return prev.getBalls() != curr.getBalls();
    }

    /**
     * Works like isBallChange but for strikes, so 2→0 also counts.
     */
    public static boolean isStrikeChange(LiveScoreboard prevScoreboard, LiveScoreboard currScoreboard) {
        LiveBaseballGameState prev = getBaseballGameState(prevScoreboard);
        LiveBaseballGameState curr = getBaseballGameState(currScoreboard);

        if (prev == null && curr == null) {
            return false;
        } else if (prev == null || curr == null) {
            return false;
        }

        return prev.getStrikes() != curr.getStrikes();
    }
}
