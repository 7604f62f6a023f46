/*
 * Action to load user roles; the refresh flag defaults to false when omitted.
 */
package com.cyratia.cyratia.core.models

class LoadUserRolesAction(val userRequestedRefresh: Boolean = false): Action
