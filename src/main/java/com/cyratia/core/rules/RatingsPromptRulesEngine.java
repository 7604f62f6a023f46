/*
 * Decides whether to show the app-rating card after a win, for sport teams that track points.
 */
package com.cyratia.core.rules;

import com.cyratia.api.models.items.Event;

import java.util.List;

public class RatingsPromptRulesEngine {

    public static boolean shouldShowRatingsCard(List<Event> lastEvents, boolean isNonSport, boolean tracksPoints, long numberOfSessions, boolean hasRatedApp) {
        return  !isNonSport &&
             	tracksPoints && 
                lastEvents.size() > 0 && // sanity check for empty events
                isLastGameAWin(lastEvents.get(0)) && 
                !hasRatedApp && 
                numberOfSessions > 1;
    }

    /**
     * A tie is not a win.
     */
    public static boolean isLastGameAWin(Event mostRecentEvent) {
        return mostRecentEvent.isGame() && mostRecentEvent.getPointsFor() > mostRecentEvent.getPointsAgainst(); 
    }
}
