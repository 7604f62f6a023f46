/*
 * Wraps a teams result; the reducer takes its first team as current.
 */
package com.cyratia.cyratia.features.roster.imports

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.results.GetTeamsResultCompat

class GetActiveTeamResult(val wrappedResult: GetTeamsResultCompat) : Result
