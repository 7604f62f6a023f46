/*
 * Assembles the data for the member create/edit form in one blocking call. The team is fetched
 * first. Seven loaders then run concurrently while emails are read, and once all are awaited the
 * two league lookups run on the IO dispatcher. Their results are kept only when the team is in a
 * league.
 */
package com.cyratia.cyratia.features.members.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal fun MemberCreateEditDataWrapper.getData(
    getDataParam: MemberCreateEditDataWrapper.GetDataParam
): MemberCreateEditDataWrapper.CreateEditMemberData {

    return runBlocking {
        // Fetched before the async blocks because loadSport takes the team and isInLeague decides
        // whether league data is kept.
        val team = getTeam(getDataParam.teamId, getDataParam.forceRefresh)

        val customFields = async {
            loadCustomFields(getDataParam)
        }
        val sportDeferred = async {
            loadSport(team, getDataParam)
        }
        val role = async {
            loadRole(getDataParam)
        }
        val rawCustomDatapoints = async {
            loadRawCustomDatapoints(getDataParam)
        }
        val statDefs = async {
            loadStatDefs(getDataParam)
        }
        val icoTypes = async {
            loadIcoTypes(getDataParam)
        }

        val icoEditableTypes = async {
            loadIcoEditableTypes(getDataParam)
        }

        val emailAddresses = getEmails(getDataParam)

        val customFieldsResult = customFields.await()
        val sportResult = sportDeferred.await()
        val roleAwait = role.await()
        val statDefsResult = statDefs.await()
        val icoTypesResult = icoTypes.await()
        val rawCustomDatapointsResult = rawCustomDatapoints.await()
        val icoEditableTypesResult = icoEditableTypes.await()

        // The lookup runs either way, and takeIf then swaps in an empty list when the team is not
        // in a league.
        val leagueMemberCustomFields = withContext(Dispatchers.IO) {
            loadLeagueCustomFields(teamRepo, getDataParam.forceRefresh)
        }.takeIf { team.isInLeague } ?: listOf()

        val leagueMemberCustomData = withContext(Dispatchers.IO) {
            loadLeagueCustomData(memberRepo, getDataParam.selectedMemberId, getDataParam.forceRefresh)
        }.takeIf { team.isInLeague } ?: listOf()
        // The awaited role is also stored on the wrapper as a side effect.
        this@getData.role = roleAwait

        // League custom fields are appended after the raw datapoints, so 3 datapoints plus 2
        // league fields give a list of 5.
        MemberCreateEditDataWrapper.CreateEditMemberData(
            team,
            customFieldsResult,
            sportResult,
            roleAwait,
            emailAddresses,
            statDefsResult,
            icoTypesResult,
            rawCustomDatapointsResult + leagueMemberCustomFields,
            icoEditableTypesResult.toMutableList(),
            leagueMemberCustomData.toMutableList()
        )
    }
}
