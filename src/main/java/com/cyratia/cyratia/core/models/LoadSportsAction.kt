/*
 * Requests that sports be loaded; the flag marks a refresh the user asked for.
 */
package com.cyratia.cyratia.core.models

class LoadSportsAction(val userRequestedRefresh: Boolean = false) : Action
