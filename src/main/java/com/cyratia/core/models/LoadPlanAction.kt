/*
 * An Action with a single userRequestedRefresh flag that defaults to false.
 */
package com.cyratia.core.models

class LoadPlanAction(val userRequestedRefresh: Boolean = false) : Action
