/*
 * Action to load the user; the refresh flag defaults to false when omitted.
 */
package com.cyratia.cyratia.core.models

class LoadUserAction(val userRequestedRefresh: Boolean = false) : Action
