/*
 * Declares team lookups by id and from the current user, each returned asynchronously.
 */
package com.cyratia.core.managers.team;

import com.cyratia.api.models.Me;
import com.cyratia.api.models.Teams;

import rx.Observable;

@Deprecated
public interface ITeamManager {
    Observable<Teams> getTeamWithId(String teamId);
    Observable<Teams> getMyTeams(Me me);
}
