/*
 * Extends a live message with a game score against an opponent, the sport id, its score style and
 * an untyped per-sport game state. The static isScoreChange compares two scoreboards by score
 * alone. Four excluded flags hold per-change markers that never reach Firebase.
 * newInstanceFromScoreboard copies a scoreboard and rebuilds its game state by score style or
 * sport id, using LiveRulesEngine to classify the id. Equality, hashing and toString rest on the
 * Firebase id only.
 */
package com.cyratia.cyratia.core.models.live;

import com.google.firebase.database.Exclude;
import com.cyratia.cyratia.core.models.live.states.LiveBaseballGameState;
import com.cyratia.cyratia.core.models.live.states.LiveSoccerGameState;
import com.cyratia.cyratia.core.rules.LiveRulesEngine;

@SuppressWarnings({"unused", "WeakerAccess"})
public class LiveScoreboard extends LiveMessage {

    private long scoreFor;
    private long scoreAgainst;
    private long opponentId;
    private String opponentName;
    private String teamName;
    private long sportId;

    private String sportScoreStyle;

    /**
     * LiveBaseballGameState for baseball, LiveSoccerGameState for soccer and countdown sports
     */
    private Object gameState;

    // @Exclude keeps these flags out of Firebase reads and writes. Each starts false and is set
    // only through its setter.
    @Exclude
    private boolean isOutsChange = false;

    @Exclude
    private boolean isInningChange = false;

    @Exclude
    private boolean isScoreChange = false;

    @Exclude
    private boolean isBasesChange = false;

    public LiveScoreboard() {
    }

    // Short form: the opponent, team name, sport, score style and game state stay null or 0.
    public LiveScoreboard(long userId, String userName, long teamId, long scoreFor, long scoreAgainst) {
        super(userId, userName);
        setScoreAgainst(scoreAgainst);
        setScoreFor(scoreFor);
        setTeamId(teamId);
    }

    public LiveScoreboard(long userId,
                          String userName,
                          long teamId,
                          long scoreFor,
                          long scoreAgainst,
                          long opponentId,
                          String opponentName,
                          String teamName,
                          int sportId,
                          String sportScoreStyle,
                          Object gameState) {
        super(userId, userName);
        setScoreAgainst(scoreAgainst);
        setScoreFor(scoreFor);
        setTeamId(teamId);
        setOpponentId(opponentId);
        setOpponentName(opponentName);
        setTeamName(teamName);
        setSportId(sportId);
        setGameState(gameState);
        setSportScoreStyle(sportScoreStyle);
    }

    public long getScoreFor() {
        return scoreFor;
    }

    public void setScoreFor(long scoreFor) {
        this.scoreFor = scoreFor;
    }

    public long getScoreAgainst() {
        return scoreAgainst;
    }

    public void setScoreAgainst(long scoreAgainst) {
        this.scoreAgainst = scoreAgainst;
    }

    public long getOpponentId() {
        return opponentId;
    }

    public void setOpponentId(long opponentId) {
        this.opponentId = opponentId;
    }

    public String getOpponentName() {
        return opponentName;
    }

    public void setOpponentName(String opponentName) {
        this.opponentName = opponentName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public long getSportId() {
        return sportId;
    }

    public void setSportId(long sportId) {
        this.sportId = sportId;
    }

    public String getSportScoreStyle() {
        return sportScoreStyle;
    }

    public void setSportScoreStyle(String sportScoreStyle) {
        this.sportScoreStyle = sportScoreStyle;
    }

    public Object getGameState() {
        return gameState;
    }

    public void setGameState(Object gameState) {
        this.gameState = gameState;
    }

    /**
     * Only the two scores are compared.
     */
    public static boolean isScoreChange(LiveScoreboard prevScoreboard, LiveScoreboard currentScoreboard) {
        // A change on either side counts: 2-1 to 2-2 gives true, and 2-1 to 2-1 gives false. Both
        // arguments must be non-null.
        if (prevScoreboard.getScoreAgainst() != currentScoreboard.getScoreAgainst() || prevScoreboard.getScoreFor() != currentScoreboard.getScoreFor()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // By the Firebase ID alone, as LiveMessage hashes, so that scoreboards equal by ID hash alike.
        return super.hashCode();
    }

    @Exclude
    public boolean isOutsChange() {
        return isOutsChange;
    }

    @Exclude
    public void setIsOutsChange(boolean isOutsChange) {
        this.isOutsChange = isOutsChange;
    }

    @Exclude
    public boolean isInningChange() {
        return isInningChange;
    }

    @Exclude
    public void setIsInningChange(boolean isInningChange) {
        this.isInningChange = isInningChange;
    }

    @Exclude
    public boolean isScoreChange() {
        return isScoreChange;
    }

    @Exclude
    public void setIsScoreChange(boolean isScoreChange) {
        this.isScoreChange = isScoreChange;
    }

    @Exclude
    public boolean isBasesChange() {
        return isBasesChange;
    }

    @Exclude
    public void setIsBasesChange(boolean isBasesChange) {
        this.isBasesChange = isBasesChange;
    }

    /**
     * Creates a copy of the given scoreboard, with a game state matching its sport style
     */
    public static LiveScoreboard newInstanceFromScoreboard(LiveScoreboard scoreboard) {
        // The copy carries the score, inning and outs flags, the scores, the opponent, the team
        // name, the sport fields and the Firebase id. Other message fields, such as user, teamId,
        // text and post time, are left at their defaults.
        LiveScoreboard scoreboardNew = new LiveScoreboard();
        scoreboardNew.setIsScoreChange(scoreboard.isScoreChange);
        scoreboardNew.setIsInningChange(scoreboard.isInningChange);
        scoreboardNew.setIsOutsChange(scoreboard.isOutsChange);

        scoreboardNew.setScoreAgainst(scoreboard.getScoreAgainst());
        scoreboardNew.setScoreFor(scoreboard.getScoreFor());
        scoreboardNew.setOpponentId(scoreboard.getOpponentId());
        scoreboardNew.setOpponentName(scoreboard.getOpponentName());
        scoreboardNew.setTeamName(scoreboard.getTeamName());
        scoreboardNew.setSportId(scoreboard.getSportId());
        scoreboardNew.setSportScoreStyle(scoreboard.getSportScoreStyle());
        scoreboardNew.setFirebaseId(scoreboard.getFirebaseId());

        // The sport id is turned into text for the LiveRulesEngine checks, so 5 becomes "5".
        String sportId = Long.toString(scoreboardNew.getSportId());

        // The stored score style is tested before the sport id, and it must be non-null or equals
        // throws NullPointerException. Baseball gets a state built by
        // LiveBaseballGameState.newInstanceFromGameState. Soccer and countdown sports get the
        // soccer state taken from the source. Any other sport gets no state.
        if (scoreboard.getSportScoreStyle().equals("baseball") || LiveRulesEngine.isBaseballSportStyle(sportId)) {
            scoreboardNew.setGameState(LiveBaseballGameState.newInstanceFromGameState(LiveBaseballGameState.getBaseballGameState(scoreboard)));
        } else if (scoreboard.getSportScoreStyle().equals("soccer")
                || LiveRulesEngine.isSoccerSportStyle(sportId)
                || LiveRulesEngine.isCountdownStyleSport(sportId)) {
            scoreboardNew.setGameState(LiveSoccerGameState.getSoccerGameState(scoreboard));
        } else {
            scoreboardNew.setGameState(null);
        }

        return scoreboardNew;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof LiveScoreboard)) {
            return false;
        }
        // Requires a LiveScoreboard, then compares only the Firebase id, which is also what
        // hashCode uses.
        return java.util.Objects.equals(((LiveScoreboard) o).getFirebaseId(), this.getFirebaseId());
    }

    @Override
    public String toString() {
        // Returns only the Firebase id, which is null until it is set.
        return this.getFirebaseId();
    }

}
