/*
 * Extends the live message model with a game's score, opponent, team name, sport ID, score style
 * and a sport-specific game state. Four change flags, excluded from the database, mark what
 * differs from a scoreboard shown earlier. The static isScoreChange compares the scores of two
 * boards. newInstanceFromScoreboard builds a copy whose game state type is chosen by score style
 * or sport ID. Equality, hashing and toString all rest on the Firebase ID.
 */
package com.cyratia.core.models.live;

import com.google.firebase.database.Exclude;
import com.cyratia.core.models.live.states.LiveBaseballGameState;
import com.cyratia.core.models.live.states.LiveSoccerGameState;
import com.cyratia.core.rules.LiveRulesEngine;

/**
 * A scoreboard model used for displaying the current scoreboard for the game.
 */
public class LiveScoreboard extends LiveMessage {

    private long scoreFor;
    private long scoreAgainst;
    private long opponentId;
    private String opponentName;
    private String teamName;
    private long sportId;
    /**
     * Untyped, so it can hold whatever state a sport needs; newInstanceFromScoreboard puts a
     * LiveBaseballGameState, a LiveSoccerGameState or null here.
     */
    private Object gameState;
    /**
     * Compared with "baseball" and "soccer" when copying, so it must be non-null there.
     */
    private String sportScoreStyle;

    // Instance variables used when there are diffs of previously displaying scoreboards.
    @Exclude
    private boolean isOutsChange = false;
    @Exclude
    private boolean isInningChange = false;
    @Exclude
    private boolean isScoreChange = false;
    @Exclude
    private boolean isBasesChange = false;

    public LiveScoreboard() {}

    /**
     * Sets only the user, the scores and the team ID; opponent, sport and game state keep their
     * defaults, and the style stays null.
     */
    public LiveScoreboard(long userId, String userName, long teamId, long scoreFor, long scoreAgainst) {
        super(userId, userName);
        setScoreAgainst(scoreAgainst);
        setScoreFor(scoreFor);
        setTeamId(teamId);
    }

    /**
     * sportId arrives as an int and is widened to long by setSportId.
     */
    public LiveScoreboard(long userId, String userName, long teamId, long scoreFor, long scoreAgainst,
                          long opponentId, String opponentName, String teamName, int sportId,
                          String sportStyle, Object gameState) {
        super(userId, userName);
        setScoreAgainst(scoreAgainst);
        setScoreFor(scoreFor);
        setTeamId(teamId);
        setOpponentId(opponentId);
        setOpponentName(opponentName);
        setTeamName(teamName);
        setSportId(sportId);
        setGameState(gameState);
        setSportScoreStyle(sportStyle);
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

    public void setSportScoreStyle(String style) {
        sportScoreStyle = style;
    }

    public Object getGameState() {
        return gameState;
    }

    public void setGameState(Object gameState) {
        this.gameState = gameState;
    }

    /**
     * True when either side's score differs: 2-1 then 2-2 gives true, and 3-1 then 3-1 gives
     * false. Neither argument may be null.
     */
    public static boolean isScoreChange(LiveScoreboard firstScoreboard, LiveScoreboard lastScoreboard) {
        boolean isChange = false;
        if (firstScoreboard.getScoreAgainst() != lastScoreboard.getScoreAgainst() ||
                firstScoreboard.getScoreFor() != lastScoreboard.getScoreFor()) {
            isChange = true;
        }
        return isChange;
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
     * Create a new scoreboard instance from a previous instance.
     *
     * @param oldInstance to clone
     * @return newly instantiated scoreboard
     */
    public static LiveScoreboard newInstanceFromScoreboard(LiveScoreboard oldInstance) {
        // Copies the scores, opponent, team name, sport ID, style, Firebase ID and the score,
        // inning and outs flags; the bases flag and inherited fields such as user, team ID, text
        // and timestamp stay at their defaults.
        LiveScoreboard scoreboard = new LiveScoreboard();

        scoreboard.setIsScoreChange(oldInstance.isScoreChange);
        scoreboard.setIsInningChange(oldInstance.isInningChange);
        scoreboard.setIsOutsChange(oldInstance.isOutsChange);
        scoreboard.setScoreAgainst(oldInstance.getScoreAgainst());
        scoreboard.setScoreFor(oldInstance.getScoreFor());
        scoreboard.setOpponentId(oldInstance.getOpponentId());
        scoreboard.setOpponentName(oldInstance.getOpponentName());
        scoreboard.setTeamName(oldInstance.getTeamName());
        scoreboard.setSportId(oldInstance.getSportId());
        scoreboard.setSportScoreStyle(oldInstance.getSportScoreStyle());
        scoreboard.setFirebaseId(oldInstance.getFirebaseId());

        // The style string is tested before the sport ID, so a "baseball" style takes this branch
        // whatever the ID says; the old style must be non-null.
        if (oldInstance.getSportScoreStyle().equals("baseball") ||
                LiveRulesEngine.isBaseballSportStyle(Long.toString(scoreboard.getSportId()))) {
            LiveBaseballGameState gameState = LiveBaseballGameState.getBaseballGameState(oldInstance);
            // Unlike the soccer branch, the state read from the old board is passed through
            // newInstanceFromGameState before it is stored.
            LiveBaseballGameState newCopy = LiveBaseballGameState.newInstanceFromGameState
                    (gameState);
            scoreboard.setGameState(newCopy);
        } else if (oldInstance.getSportScoreStyle().equals("soccer") ||
                LiveRulesEngine.isSoccerSportStyle(Long.toString(scoreboard.getSportId())) ||
                LiveRulesEngine.isCountdownStyleSport(Long.toString(scoreboard.getSportId()))) {
            // Covers the soccer style and the soccer and countdown sport IDs; the state is stored
            // exactly as getSoccerGameState returns it.
            LiveSoccerGameState gameState = LiveSoccerGameState.getSoccerGameState(oldInstance);
            scoreboard.setGameState(gameState);
        } else {
            // Any other style and sport gets no game state.
            scoreboard.setGameState(null);
        }

        return scoreboard;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (!(object instanceof LiveScoreboard)) {
            return false;
        }
        // Equal when Firebase IDs match; a scoreboard not yet saved (no ID) equals only another unsaved one.
        return java.util.Objects.equals(((LiveScoreboard) object).getFirebaseId(), getFirebaseId());
    }

    /**
     * @return returns the firebase id of the scoreboard
     */
    @Override
    public String toString() {
        // Returns null when no Firebase ID has been set.
        return getFirebaseId();
    }
}
