/*
 * Deprecated singleton that forwards each team lookup to a new team.TeamManager and returns its
 * Observable unchanged. It chooses the WATERFALL data service for getTeamWithId and getMyTeams,
 * and FORCE_API for their getAPI counterparts. The instance holds no state, so clear only makes
 * the next getInstance build a new object.
 */
package com.cyratia.core.managers;

import com.cyratia.api.models.Me;
import com.cyratia.api.models.Teams;
import com.cyratia.core.services.data.DataServiceType;

import rx.Observable;

@Deprecated
public class TeamManager {

    private static TeamManager sInstance;

    public static TeamManager getInstance() {
        if (sInstance == null)
            sInstance = new TeamManager();
        return sInstance;
    }

    public void clear() {
        sInstance = null;
    }

    public Observable<Teams> getTeamWithId(String teamId) {
        com.cyratia.core.managers.team.TeamManager manager = new com.cyratia.core.managers.team.TeamManager(DataServiceType.WATERFALL);
        return manager.getTeamWithId(teamId);
    }

    public Observable<Teams> getAPITeamWithId(String teamId) {
        com.cyratia.core.managers.team.TeamManager manager = new com.cyratia.core.managers.team.TeamManager(DataServiceType.FORCE_API);
        return manager.getTeamWithId(teamId);
    }

    /**
     * Unlike the role lookups, the Me value is passed on to the team manager.
     */
    public Observable<Teams> getMyTeams(Me me) {
        com.cyratia.core.managers.team.TeamManager manager = new com.cyratia.core.managers.team.TeamManager(DataServiceType.WATERFALL);
        return manager.getMyTeams(me);
    }

    public Observable<Teams> getAPIMyTeams(Me me) {
        com.cyratia.core.managers.team.TeamManager manager = new com.cyratia.core.managers.team.TeamManager(DataServiceType.FORCE_API);
        return manager.getMyTeams(me);
    }
}
