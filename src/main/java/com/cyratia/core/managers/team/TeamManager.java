/*
 * Fetches team collections through a data service picked by the type given at construction. One
 * path searches under the root link for a single id and checks that the team is present. The other
 * follows the teams link taken from the current user.
 */
package com.cyratia.core.managers.team;

import com.cyratia.api.models.Me;
import com.cyratia.api.models.Teams;
import com.cyratia.api.models.items.Team;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.events.TeamNotFoundEvent;
import com.cyratia.core.services.data.DataServiceFactory;
import com.cyratia.core.services.data.DataServiceType;
import com.cyratia.core.services.data.IDataService;

import rx.Observable;

@Deprecated
public class TeamManager implements ITeamManager {

    private final DataServiceType mType;

    public TeamManager(DataServiceType type){
        mType = type;
    }

    @Override
    public Observable<Teams> getTeamWithId(String teamId){
        IDataService service = new DataServiceFactory().getDataService(mType);
        return service.get(Teams.class, CoreApplication.Companion.getRootLink() + "teams/search?id=" + teamId)
                .switchMap(teams -> {
                    Team team = teams.findTeamWithId(teamId);

                    if(team == null){
                        EventBus.getInstance().post(new TeamNotFoundEvent(teamId));
                        // never() neither emits nor completes, unlike the empty result of the role
                        // lookup, so a subscriber waiting for completion keeps waiting after the
                        // not-found event.
                        return Observable.never();
                    }

                    // The whole collection is passed on, not just the matched team.
                    return Observable.just(teams);
                });
    }

    @Override
    public Observable<Teams> getMyTeams(Me me){
        String teamsURL = me.getMyTeamsHref();
        IDataService service = new DataServiceFactory().getDataService(mType);
        return service.get(Teams.class, teamsURL);
    }

}
