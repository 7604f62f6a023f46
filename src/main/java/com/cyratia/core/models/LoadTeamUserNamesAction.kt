/*
 * An Action that needs a teamId string; its refresh flag defaults to false.
 */
package com.cyratia.core.models

class LoadTeamUserNamesAction(val teamId: String, val userRequestedRefresh: Boolean = false) : Action
