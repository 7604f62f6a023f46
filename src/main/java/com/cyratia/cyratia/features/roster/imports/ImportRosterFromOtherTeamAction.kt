/*
 * Requests importing the listed member ids, optionally inviting them to join.
 */
package com.cyratia.cyratia.features.roster.imports

import com.cyratia.cyratia.core.models.Action

class ImportRosterFromOtherTeamAction(val memberIds: List<String>, val inviteToJoin: Boolean) : Action
