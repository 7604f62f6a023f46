/*
 * Requests that active teams be loaded; the flag marks a refresh the user asked for.
 */
package com.cyratia.cyratia.core.models

class LoadActiveTeamsAction(val userRequestedRefresh: Boolean = false) : Action
