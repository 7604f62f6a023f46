/*
 * An Action whose only field, userRequestedRefresh, is false unless it is set.
 */
package com.cyratia.core.models

class LoadRoleAction(val userRequestedRefresh: Boolean = false) : Action
