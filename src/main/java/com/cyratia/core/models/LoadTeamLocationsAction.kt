/*
 * An Action with a userRequestedRefresh flag, which is false when it is omitted.
 */
package com.cyratia.core.models

class LoadTeamLocationsAction(val userRequestedRefresh: Boolean = false) : Action
