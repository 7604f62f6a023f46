/*
 * Collects opponents from several batches and returns, for a given team, those that are not league
 * controlled.
 */
package com.cyratia.api.models.items;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UnifiedOpponents {
    /**
     * Accumulates across addOpponent calls, keeping duplicates.
     */
    private List<Opponent> mOpponents = new ArrayList<>();

    public void addOpponent(List<? extends Opponent> opponents) {
        mOpponents.addAll(opponents);
    }

    /**
     * Matches team ids with Objects.equals, so null matches null, and then drops league-controlled
     * opponents. The result is a new list in insertion order, empty if nothing qualifies.
     */
    public List<Opponent> findOpponentsForTeamId(String teamId) {
        List<Opponent> opponents = new ArrayList<>();
        for(Opponent opponent : mOpponents) {
            if(Objects.equals(opponent.getTeamId(), teamId)) {
                if(!opponent.isLeagueControlled()) {
                    opponents.add(opponent);
                }
            }
        }
        return opponents;
    }
}
